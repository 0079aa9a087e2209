/*
 * Passes each click on a SecondBindingCar view to its onViewClicked; ButterKnife's
 * DebouncingOnClickListener drops a click arriving in the same frame as one it just handled.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondCarClickListener extends DebouncingOnClickListener {
  final SecondBindingCar_ViewBinding binding;

  final SecondBindingCar target;

  SecondCarClickListener(SecondBindingCar_ViewBinding binding, SecondBindingCar target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
