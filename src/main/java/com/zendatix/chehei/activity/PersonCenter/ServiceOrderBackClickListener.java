/*
 * Passes each debounced click on its view to ServiceOrderActivity.onViewClicked with that view,
 * holding the binding only as a field.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceOrderBackClickListener extends DebouncingOnClickListener {
  final ServiceOrderActivity_ViewBinding binding;

  final ServiceOrderActivity activity;

   ServiceOrderBackClickListener(ServiceOrderActivity_ViewBinding activity$ViewBinding, ServiceOrderActivity serviceOrderActivity) {
    super();
    this.binding = activity$ViewBinding;
    this.activity = serviceOrderActivity;
  }

  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
