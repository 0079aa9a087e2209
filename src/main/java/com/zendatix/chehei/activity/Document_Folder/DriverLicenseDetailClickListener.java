/*
 * Wraps DriverLicenseDetailActivity's onViewClicked in the debouncing listener base, so rapid
 * repeated taps are dropped. The clicked view is passed on so the handler can switch on its id.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the driver licence screen's subtitle to onViewClicked.
 */
class DriverLicenseDetailClickListener extends DebouncingOnClickListener {
    final DriverLicenseDetailActivity_ViewBinding binding;
    final DriverLicenseDetailActivity activity;

    DriverLicenseDetailClickListener(DriverLicenseDetailActivity_ViewBinding binding, DriverLicenseDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
