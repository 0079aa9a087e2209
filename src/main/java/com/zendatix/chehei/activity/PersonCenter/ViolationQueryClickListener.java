/*
 * Click handler created by ViolationQueryActivity_ViewBinding. ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks, and each remaining click calls
 * ViolationQueryActivity.onViewClicked with the tapped view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViolationQueryClickListener extends DebouncingOnClickListener {
    final ViolationQueryActivity_ViewBinding binding;
    final ViolationQueryActivity target;

    ViolationQueryClickListener(ViolationQueryActivity_ViewBinding binding, ViolationQueryActivity violationQueryActivity) {
        this.binding = binding;
        this.target = violationQueryActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
