/*
 * Forwards clicks that ButterKnife's debouncing base class lets through, skipping rapid repeats,
 * to the wallet activity's onViewClicked along with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener3 extends DebouncingOnClickListener {
    final MyWalletActivity_ViewBinding binding;
    final MyWalletActivity activity;

    MyWalletClickListener3(MyWalletActivity_ViewBinding myWalletActivity_viewBinding, MyWalletActivity myWalletActivity) {
        binding = myWalletActivity_viewBinding;
        activity = myWalletActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
