/*
 * After the Butter Knife debouncing base class drops rapid repeat clicks, hands the click to
 * MyIntgerActivity.onViewClicked with the clicked view; the binding is only stored.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntgerClickListener1 extends DebouncingOnClickListener {
  final MyIntgerActivity_ViewBinding binding;

  final MyIntgerActivity activity;

  MyIntgerClickListener1(MyIntgerActivity_ViewBinding binding, MyIntgerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
