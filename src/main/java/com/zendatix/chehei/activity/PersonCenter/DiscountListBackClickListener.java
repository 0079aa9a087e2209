/*
 * Forwards debounced clicks on a view of the discount list screen to
 * DiscountListActivity.onViewClicked with the clicked view; ButterKnife's base class filters rapid
 * repeat taps first.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountListBackClickListener extends DebouncingOnClickListener {
    final DiscountListActivity_ViewBinding binding;
    final DiscountListActivity activity;

    DiscountListBackClickListener(DiscountListActivity_ViewBinding binding, DiscountListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
