/*
 * Sends a debounced click on the DriverLicenseDetailActivity back button to its onViewClicked;
 * DebouncingOnClickListener drops a repeat click that arrives before it re-enables clicks, then
 * calls doClick.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverLicenseBackClickListener extends DebouncingOnClickListener {
  final DriverLicenseDetailActivity_ViewBinding binding;
  final DriverLicenseDetailActivity activity;

  DriverLicenseBackClickListener(DriverLicenseDetailActivity_ViewBinding binding,
      DriverLicenseDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
