/*
 * Click handler wired from InsuredInfoActivity_ViewBinding. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click is forwarded with the clicked view to
 * InsuredInfoActivity.onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoFirstClickListener2 extends DebouncingOnClickListener {
    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity target;

    InsuredInfoFirstClickListener2(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity insuredInfoActivity) {
        this.binding = binding;
        this.target = insuredInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
