/*
 * Closes the violation-query activity's popup window on click; the window must already exist, or
 * the call throws.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class ViolationQueryPopupDismissListener implements View.OnClickListener {
  final ViolationQueryActivity activity;

  ViolationQueryPopupDismissListener(ViolationQueryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.popupWindow.dismiss();
  }
}
