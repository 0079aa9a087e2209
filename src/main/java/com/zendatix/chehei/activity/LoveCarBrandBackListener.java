/*
 * Click handler that closes LoveCarChooseBrandActivity, returning to the screen beneath it.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class LoveCarBrandBackListener implements View.OnClickListener{
    final LoveCarChooseBrandActivity activity;

    LoveCarBrandBackListener(LoveCarChooseBrandActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
