/*
 * Forwards clicks that ButterKnife's debouncing base class lets through, skipping rapid repeats,
 * to the insured-info activity's onViewClicked along with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoClickListener6 extends DebouncingOnClickListener {
    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity activity;

    InsuredInfoClickListener6(InsuredInfoActivity_ViewBinding insuredInfoActivity_viewBinding, InsuredInfoActivity insuredInfoActivity) {
        binding = insuredInfoActivity_viewBinding;
        activity = insuredInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
