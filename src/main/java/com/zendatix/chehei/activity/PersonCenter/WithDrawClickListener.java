/*
 * Forwards clicks that ButterKnife's debouncing base class lets through, skipping rapid repeats,
 * to the withdrawal activity's onViewClicked along with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawClickListener extends DebouncingOnClickListener {
    final WithDrawActivity_ViewBinding binding;
    final WithDrawActivity activity;

    WithDrawClickListener(WithDrawActivity_ViewBinding withDrawActivity_viewBinding, WithDrawActivity withDrawActivity) {
        binding = withDrawActivity_viewBinding;
        activity = withDrawActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
