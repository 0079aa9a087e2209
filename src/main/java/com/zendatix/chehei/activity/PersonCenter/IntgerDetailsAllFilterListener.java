/*
 * Handles one choice in the points filter popup: it closes the activity's popupWindow, then writes
 * this option's fixed label into tvPointType.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class IntgerDetailsAllFilterListener implements View.OnClickListener {
    final IntgerDetailsActivity activity;

    IntgerDetailsAllFilterListener(IntgerDetailsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        this.activity.tvPointType.setText("全部");
    }
}
