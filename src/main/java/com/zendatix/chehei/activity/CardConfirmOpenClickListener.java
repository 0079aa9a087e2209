/*
 * Opens LoveCarVLCardActivity from the confirmation screen, then finishes the confirmation so that
 * Back from the card screen does not return to it.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class CardConfirmOpenClickListener implements View.OnClickListener {
    final LoveCarVLCardConfirmActivity activity;

    CardConfirmOpenClickListener(final LoveCarVLCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity,LoveCarVLCardActivity.class);
        activity .startActivity(intent);
        activity.finish();
    }
}
