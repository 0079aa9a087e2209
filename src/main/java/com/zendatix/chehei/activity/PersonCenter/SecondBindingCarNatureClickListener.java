/*
 * Relays a click to SecondBindingCar.onViewClicked with the view that was tapped, so the
 * activity's shared handler does the work.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondBindingCarNatureClickListener extends DebouncingOnClickListener {
  final SecondBindingCar_ViewBinding binding;
  final com.zendatix.chehei.activity.PersonCenter.SecondBindingCar target;

  SecondBindingCarNatureClickListener(SecondBindingCar_ViewBinding binding, com.zendatix.chehei.activity.PersonCenter.SecondBindingCar target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  /**
   * Reached only through DebouncingOnClickListener.onClick, which lets one click through and
   * ignores the rest until it re-enables on the main thread.
   */
  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
