/*
 * Routes clicks on an IntgerDetailsActivity view to the activity's onViewClicked, passing the
 * clicked view so one handler can tell the views apart.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntgerDetailsClickListener extends DebouncingOnClickListener {
  final IntgerDetailsActivity_ViewBinding binding;

  final IntgerDetailsActivity activity;

   IntgerDetailsClickListener(IntgerDetailsActivity_ViewBinding intgerDetailsActivity_ViewBinding, IntgerDetailsActivity intgerDetailsActivity) {
    super();
    this.binding = intgerDetailsActivity_ViewBinding;
    this.activity = intgerDetailsActivity;
  }

  /**
   * Reached through ButterKnife's debouncing base class, which drops rapid repeat clicks.
   */
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
