/*
 * Back-button click handler for LoveCarVLCardConfirmActivity; calling finish returns to whatever
 * screen opened the confirmation.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CardConfirmBackClickListener implements View.OnClickListener {
    final LoveCarVLCardConfirmActivity activity;

    CardConfirmBackClickListener(final LoveCarVLCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
