/*
 * Hands clicks on its view to ChooseCarModelActivity.onViewClicked with the same view, so one
 * activity method can serve several buttons by id, while DebouncingOnClickListener filters out
 * quick repeated taps.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCarModelSubmitClickListener extends DebouncingOnClickListener {
    final ChooseCarModelActivity activity;
    final ChooseCarModelActivity_ViewBinding binding;

    ChooseCarModelSubmitClickListener(ChooseCarModelActivity_ViewBinding binding, ChooseCarModelActivity owner) {
        this.binding = binding;
        this.activity = owner;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
