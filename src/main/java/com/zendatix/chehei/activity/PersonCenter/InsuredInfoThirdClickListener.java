/*
 * Debounced click handler that forwards the tapped view to the activity's onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoThirdClickListener extends DebouncingOnClickListener {
    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity activity;

    InsuredInfoThirdClickListener(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    /**
     * Clicks are dropped by the base class until its posted re-enable runs, so a double tap
     * arrives here once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
