/*
 * Hands a click on its view to AdressListActivity.onViewClicked with the clicked view, after the
 * Butter Knife debouncing base class has filtered out rapid repeat clicks.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdressListBackClickListener extends DebouncingOnClickListener {
  final AdressListActivity_ViewBinding binding;

  final AdressListActivity activity;

  AdressListBackClickListener(AdressListActivity_ViewBinding binding,
      AdressListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
