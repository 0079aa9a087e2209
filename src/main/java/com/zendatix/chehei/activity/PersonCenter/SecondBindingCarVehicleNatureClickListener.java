/*
 * Forwards a debounced click to SecondBindingCar.onViewClicked, passing the clicked view as it is,
 * so the activity decides what the tap does.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondBindingCarVehicleNatureClickListener extends DebouncingOnClickListener
{
    /**
     * Stored but not read here; only target is used.
     */
    final SecondBindingCar_ViewBinding binding;
    final SecondBindingCar target;

    SecondBindingCarVehicleNatureClickListener(SecondBindingCar_ViewBinding binding, SecondBindingCar target)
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
