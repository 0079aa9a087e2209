/*
 * Passes each click on its view of the about screen to aboutZendatix.onViewClicked, after
 * ButterKnife's debouncing base class has filtered out rapid repeat taps; binding and target are
 * set once, at construction.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClickListener extends DebouncingOnClickListener {
  final aboutZendatix_ViewBinding binding;
  final com.zendatix.chehei.activity.PersonCenter.aboutZendatix target;

  AboutBackClickListener(aboutZendatix_ViewBinding binding, com.zendatix.chehei.activity.PersonCenter.aboutZendatix target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
