/*
 * Sends a debounced click on DriverLicenseDetailActivity's btn_sure, which its binding attaches,
 * to onViewClicked, passing the view so the activity can switch on its id.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverLicenseSureClickListener extends DebouncingOnClickListener {
  final DriverLicenseDetailActivity_ViewBinding binding;
  final DriverLicenseDetailActivity activity;

  DriverLicenseSureClickListener(DriverLicenseDetailActivity_ViewBinding binding,
      DriverLicenseDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
