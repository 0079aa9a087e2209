/*
 * Forwards a click on its view to InsuredInfoActivity.onViewClicked, passing the view so the
 * activity can branch on its id. The debouncing superclass calls doClick and filters rapid
 * repeated taps.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoClickListener2 extends DebouncingOnClickListener {
  final InsuredInfoActivity_ViewBinding binding;
  final com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity target;

  InsuredInfoClickListener2(InsuredInfoActivity_ViewBinding binding, com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
