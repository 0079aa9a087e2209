/*
 * Routes debounced clicks on the view it is attached to into InsuredInfoActivity.onViewClicked,
 * handing over the clicked view so the activity can switch on its id.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoClickListener5 extends DebouncingOnClickListener {
    final InsuredInfoActivity activity;
    final InsuredInfoActivity_ViewBinding binding;

    InsuredInfoClickListener5(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity owner) {
        this.binding = binding;
        this.activity = owner;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
