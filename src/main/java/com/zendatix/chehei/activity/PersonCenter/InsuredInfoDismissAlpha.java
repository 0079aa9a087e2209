/*
 * Click listener that closes the activity's photoPopup and does nothing else.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class InsuredInfoDismissAlpha implements View.OnClickListener {
    final InsuredInfoActivity activity;

    InsuredInfoDismissAlpha(InsuredInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup field is read at click time, not captured when the listener is built.
        activity.photoPopup.dismiss();
    }
}
