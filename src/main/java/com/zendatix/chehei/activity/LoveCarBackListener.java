/*
 * Click handler that closes LoveCarChooseSeriesActivity by calling finish on it.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class LoveCarBackListener implements View.OnClickListener {

    final LoveCarChooseSeriesActivity activity;
    LoveCarBackListener(LoveCarChooseSeriesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
