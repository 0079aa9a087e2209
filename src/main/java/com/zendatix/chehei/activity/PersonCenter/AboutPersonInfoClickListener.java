package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced forwarder into aboutZendatix.onViewClicked, used for a different bound view
 * than AboutBackClickListener.
 */
class AboutPersonInfoClickListener extends DebouncingOnClickListener {
  final aboutZendatix_ViewBinding binding;
  final com.zendatix.chehei.activity.PersonCenter.aboutZendatix target;

  AboutPersonInfoClickListener(aboutZendatix_ViewBinding binding, com.zendatix.chehei.activity.PersonCenter.aboutZendatix target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  /**
   * Called by the debouncing base class; onViewClicked gets the tapped view and branches on which
   * one it is.
   */
  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
