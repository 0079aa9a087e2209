/*
 * Debounced click handler that forwards the clicked view to SecondBindingCar.onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondBindingCarViewClickListener extends DebouncingOnClickListener {
    final SecondBindingCar_ViewBinding binding;
    final SecondBindingCar car;

    SecondBindingCarViewClickListener(SecondBindingCar_ViewBinding binding, SecondBindingCar car) {
        this.binding = binding;
        this.car = car;
    }


    @Override
    public void doClick(View view) {
        // The base class drops repeat taps until it re-enables clicks, so a burst calls this once.
        car.onViewClicked(view);
    }

}
