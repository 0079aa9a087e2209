/*
 * Closes the claims process screen when the view is clicked.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

    final ClaimsProcessActivity activity;

    FinishClickListener2(ClaimsProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
