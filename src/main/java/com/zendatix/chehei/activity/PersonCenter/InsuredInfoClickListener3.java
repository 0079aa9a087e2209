/*
 * Routes a click on a view bound by InsuredInfoActivity_ViewBinding into the activity's
 * onViewClicked, handing over the view that was clicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoClickListener3 extends DebouncingOnClickListener {

    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity activity;

    InsuredInfoClickListener3(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    /**
     * Only reached through the base class's debounce, so a fast double tap produces a single call.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
