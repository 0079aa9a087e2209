/*
 * Passes each click on a MyWalletActivity view to its onViewClicked; ButterKnife's
 * DebouncingOnClickListener drops a click arriving in the same frame as one it just handled.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener extends DebouncingOnClickListener {
  final MyWalletActivity_ViewBinding binding;

  final MyWalletActivity target;

  MyWalletClickListener(MyWalletActivity_ViewBinding binding, MyWalletActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
