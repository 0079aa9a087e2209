/*
 * Debounced click handler that hands the tapped view to the wallet activity's onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletSecondClickListener extends DebouncingOnClickListener {
    final MyWalletActivity_ViewBinding binding;
    final MyWalletActivity activity;

    MyWalletSecondClickListener(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    /**
     * Repeat taps before the base class re-enables clicks never reach here, so one burst makes one
     * call.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
