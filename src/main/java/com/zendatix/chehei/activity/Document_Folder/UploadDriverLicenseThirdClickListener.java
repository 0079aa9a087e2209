/*
 * Calls UploadDriverlicenseActivity.onViewClicked with the clicked view once
 * DebouncingOnClickListener lets the click through; the binding is held in a field beside the
 * activity.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadDriverLicenseThirdClickListener extends DebouncingOnClickListener {
  final UploadDriverlicenseActivity_ViewBinding binding;
  final UploadDriverlicenseActivity activity;

  UploadDriverLicenseThirdClickListener(UploadDriverlicenseActivity_ViewBinding binding,
      UploadDriverlicenseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
