/*
 * Closes the popup window held by PersonInfoActivity on click; the activity's popupWindow field
 * must be set before any click arrives.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class PersonInfoDismissListener implements View.OnClickListener {
  final PersonInfoActivity activity;

   PersonInfoDismissListener(PersonInfoActivity personInfoActivity) {
    this.activity = personInfoActivity;
  }

  public void onClick(View view) {
    this.activity.popupWindow.dismiss();
  }
}
