/*
 * On click, passes the clicked view and the number 2 to the insured-info activity's
 * showSampleImagePopup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class InsuredInfoSampleTwoClickListener implements View.OnClickListener {
  final InsuredInfoActivity activity;

  InsuredInfoSampleTwoClickListener(InsuredInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showSampleImagePopup(v,2);
  }
}
