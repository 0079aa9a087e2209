/*
 * Forwards clicks on ServiceOrderActivity views to its onViewClicked with the clicked view,
 * keeping the view binding alongside the activity.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceOrderClickListener extends DebouncingOnClickListener {
  final ServiceOrderActivity_ViewBinding binding;

  final ServiceOrderActivity activity;

   ServiceOrderClickListener(ServiceOrderActivity_ViewBinding activity$ViewBinding, ServiceOrderActivity serviceOrderActivity) {
    super();
    this.binding = activity$ViewBinding;
    this.activity = serviceOrderActivity;
  }

  /**
   * Runs only for clicks that pass ButterKnife's debounce check.
   */
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
