/*
 * Passes a click through the Butter Knife debouncing base class, which drops rapid repeats, then
 * hands it to ViolationQueryActivity.onViewClicked together with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViolationQueryProvinceListener extends DebouncingOnClickListener {
  final ViolationQueryActivity_ViewBinding binding;

  final ViolationQueryActivity activity;

  ViolationQueryProvinceListener(ViolationQueryActivity_ViewBinding binding,
      ViolationQueryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
