/*
 * Close-button click handler for LoveCarVLCardConfirmActivity; like the back handler, it only
 * calls finish on the held activity.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CardConfirmCloseClickListener implements View.OnClickListener {
    final LoveCarVLCardConfirmActivity activity;

    CardConfirmCloseClickListener(final LoveCarVLCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
