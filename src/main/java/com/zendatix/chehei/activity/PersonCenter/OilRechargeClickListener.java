/*
 * Relays clicks on a view bound by OilRechargeActivity_ViewBinding to
 * OilRechargeActivity.onViewClicked with the clicked view, while ButterKnife's debouncing base
 * class filters rapid repeat taps.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OilRechargeClickListener extends DebouncingOnClickListener
{
    final OilRechargeActivity_ViewBinding binding;
    final OilRechargeActivity target;

    OilRechargeClickListener(OilRechargeActivity_ViewBinding binding, OilRechargeActivity target)
    {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        this.target.onViewClicked(view);
    }
}
