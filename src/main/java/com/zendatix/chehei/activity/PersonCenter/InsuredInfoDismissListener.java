/*
 * Click handler that only dismisses the samplePopup of InsuredInfoActivity, without touching any
 * form field or starting a request.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class InsuredInfoDismissListener implements View.OnClickListener {
    final InsuredInfoActivity activity;

    InsuredInfoDismissListener(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.samplePopup.dismiss();
    }
}
