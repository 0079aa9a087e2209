/*
 * Forwards each debounced click to ChooseCarModelActivity.onViewClicked and passes the clicked
 * view unchanged, so the activity can branch on its id; the ButterKnife base class drops rapid
 * repeat taps.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCarModelClickListener extends DebouncingOnClickListener {
    final ChooseCarModelActivity activity;
    final ChooseCarModelActivity_ViewBinding binding;

    ChooseCarModelClickListener(ChooseCarModelActivity_ViewBinding binding, ChooseCarModelActivity owner) {
        this.binding = binding;
        this.activity = owner;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
