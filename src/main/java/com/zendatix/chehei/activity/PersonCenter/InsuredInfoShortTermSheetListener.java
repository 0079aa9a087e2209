/*
 * Handles a tap in a certificate-validity action sheet for the person that type names: owner,
 * insured or beInsured. Item 2 sets that person's validity row to 短期, clears the matching
 * long-term flag, and shows the end-date row again.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.ui_elements.ActionSheetDialog;

class InsuredInfoShortTermSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
  final InsuredInfoActivity activity;

  final String type;

  InsuredInfoShortTermSheetListener(InsuredInfoActivity activity, String type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onClick(int which) {
    // Only index 2 acts; every other index, and any unmatched type, leaves the activity unchanged.
    if(which == 2){
      if(type.equals("owner")){
        activity.ownerCardDeadLine.setContent("短期");
        activity.ownerLongTerm = false;
        activity.ownerCardEnd.setVisibility(View.VISIBLE);
      }else if(type.equals("insured")){
        activity.insuredCardDeadLine.setContent("短期");
        activity.insuredCardEnd.setVisibility(View.VISIBLE);
        activity.insuredLongTerm = false;
      }else if(type.equals("beInsured")){
        activity.rBeInsuredCardDeadLine.setContent("短期");
        activity.beInsuredLongTerm = false;
        activity.rBeInsuredCardEnd.setVisibility(View.VISIBLE);
      }
    }
  }
}
