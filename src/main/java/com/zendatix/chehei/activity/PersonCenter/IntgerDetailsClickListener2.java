/*
 * Second click bridge for IntgerDetailsActivity, with the same fields and behavior as the first:
 * each click goes to the activity's onViewClicked with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntgerDetailsClickListener2 extends DebouncingOnClickListener {
  final IntgerDetailsActivity_ViewBinding binding;

  final IntgerDetailsActivity activity;

   IntgerDetailsClickListener2(IntgerDetailsActivity_ViewBinding intgerDetailsActivity_ViewBinding, IntgerDetailsActivity intgerDetailsActivity) {
    super();
    this.binding = intgerDetailsActivity_ViewBinding;
    this.activity = intgerDetailsActivity;
  }

  /**
   * The view argument lets onViewClicked pick the action.
   */
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
