/*
 * Gives the view it is set on a click handler that does nothing.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final LoveCarIndexActivity.CarAdapter adapter;

    EmptyClickListener(LoveCarIndexActivity.CarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
