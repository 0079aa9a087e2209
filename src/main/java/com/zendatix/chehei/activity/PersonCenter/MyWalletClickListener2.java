/*
 * Click handler from MyWalletActivity_ViewBinding. A click that passes ButterKnife's debounce is
 * handed straight to MyWalletActivity.onViewClicked with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener2 extends DebouncingOnClickListener {
    final MyWalletActivity_ViewBinding binding;
    final MyWalletActivity target;

     MyWalletClickListener2(MyWalletActivity_ViewBinding binding, MyWalletActivity myWalletActivity) {
        this.binding = binding;
        this.target = myWalletActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
