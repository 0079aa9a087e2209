/*
 * Relays debounced clicks to OilRechargeRecordActivity.onViewClicked, which takes no argument, so
 * the clicked view is dropped and the handler receives no indication of which view fired.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OilRechargeRecordClickListener extends DebouncingOnClickListener
{
    final OilRechargeRecordActivity_ViewBinding binding;
    final OilRechargeRecordActivity target;

    OilRechargeRecordClickListener(OilRechargeRecordActivity_ViewBinding binding, OilRechargeRecordActivity target)
    {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        this.target.onViewClicked();
    }
}
