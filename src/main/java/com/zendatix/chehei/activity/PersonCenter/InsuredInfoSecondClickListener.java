/*
 * Debounced click handler that passes the tapped view on to the activity's onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoSecondClickListener extends DebouncingOnClickListener {
    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity activity;

    InsuredInfoSecondClickListener(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    /**
     * The base class ignores repeat clicks until it re-enables clicks on the main thread, so rapid
     * taps call this once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
