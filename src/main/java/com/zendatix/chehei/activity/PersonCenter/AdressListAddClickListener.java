/*
 * Forwards debounced clicks on a view of the address list screen to
 * AdressListActivity.onViewClicked with the clicked view; ButterKnife's base class filters rapid
 * repeat taps first.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdressListAddClickListener extends DebouncingOnClickListener {
    final AdressListActivity_ViewBinding binding;
    final AdressListActivity target;

    AdressListAddClickListener(AdressListActivity_ViewBinding binding, AdressListActivity adressListActivity) {
        this.binding = binding;
        this.target = adressListActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
