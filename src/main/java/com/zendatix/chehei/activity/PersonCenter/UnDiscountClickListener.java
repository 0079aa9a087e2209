/*
 * Debounced click listener that calls UnDiscountActivity.onViewClicked after ButterKnife's
 * repeat-tap filtering.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnDiscountClickListener extends DebouncingOnClickListener {
    final UnDiscountActivity_ViewBinding binding;
    final UnDiscountActivity activity;

    UnDiscountClickListener(UnDiscountActivity_ViewBinding binding, UnDiscountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Unlike the other forwarders, no view is passed, so the activity's handler takes no
        // argument and cannot tell views apart.
        activity.onViewClicked();
    }
}
