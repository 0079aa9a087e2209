/*
 * Debounced click listener that passes the tapped view to MyDiscountActivity.onViewClicked.
 * ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps before doClick runs.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDiscountClickGamma extends DebouncingOnClickListener {
    final MyDiscountActivity_ViewBinding binding;
    final MyDiscountActivity activity;

    MyDiscountClickGamma(MyDiscountActivity_ViewBinding binding, MyDiscountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so the activity can tell which control was tapped.
        activity.onViewClicked(view);
    }
}
