/*
 * Connects a pull-to-refresh gesture to MotorViolationActivity: each refresh calls
 * requestViolations(true) on the activity held since construction.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

class MotorViolationRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final MotorViolationActivity activity;

    MotorViolationRefreshListener(MotorViolationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestViolations(true);
    }
}
