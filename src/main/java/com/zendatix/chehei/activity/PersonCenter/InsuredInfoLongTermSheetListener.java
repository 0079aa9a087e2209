/*
 * Handles a tap in a certificate-validity action sheet for the person that type names: owner,
 * insured or beInsured. Item 1 sets that person's validity row to 长期, sets the matching long-term
 * flag on the activity, and hides that person's end-date row.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.ui_elements.ActionSheetDialog;

class InsuredInfoLongTermSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
  final InsuredInfoActivity activity;

  final String type;

  InsuredInfoLongTermSheetListener(InsuredInfoActivity activity, String type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onClick(int which) {
    // Any other item index does nothing here, and so does a type string that matches none of the
    // three names.
    if(which ==1){
      if(type.equals("owner")){
        activity.ownerCardDeadLine.setContent("长期");
        activity.ownerCardEnd.setVisibility(View.GONE);
        activity.ownerLongTerm = true;
      }else if(type.equals("insured")){
        activity.insuredCardDeadLine.setContent("长期");
        activity.insuredLongTerm = true;
        activity.insuredCardEnd.setVisibility(View.GONE);
      }else if(type.equals("beInsured")){
        activity.rBeInsuredCardDeadLine.setContent("长期");
        activity.beInsuredLongTerm = true;
        activity.rBeInsuredCardEnd.setVisibility(View.GONE);
      }
    }
  }
}
