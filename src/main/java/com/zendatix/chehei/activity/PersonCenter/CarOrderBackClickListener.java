/*
 * Forwards debounced clicks on a view of the car order screen to CarOrderActivity.onViewClicked
 * with the clicked view; ButterKnife's base class filters rapid repeat taps first.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarOrderBackClickListener extends DebouncingOnClickListener
{
    final CarOrderActivity_ViewBinding binding;
    final CarOrderActivity target;

    CarOrderBackClickListener(CarOrderActivity_ViewBinding binding, CarOrderActivity target)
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
