/*
 * Click handler that closes SystemMessageActivity, whichever view was clicked.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SystemMessageActivity activity;

    FinishClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
