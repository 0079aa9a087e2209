/*
 * Passes debounced clicks on a view of the add-or-edit address screen to
 * AddAdressOrEditActivity.onViewClicked with the clicked view; ButterKnife's base class filters
 * rapid repeat taps first.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAdressOrEditBackClickListener extends DebouncingOnClickListener {
  final AddAdressOrEditActivity_ViewBinding binding;

  final AddAdressOrEditActivity activity;

  AddAdressOrEditBackClickListener(AddAdressOrEditActivity_ViewBinding binding,
      AddAdressOrEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
