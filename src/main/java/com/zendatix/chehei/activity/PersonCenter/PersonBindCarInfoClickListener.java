/*
 * Forwards a debounced click from a view bound in PersonBindCarInfoActivity_ViewBinding to the
 * activity's onViewClicked, passing the clicked view so one handler can cover several views.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonBindCarInfoClickListener extends DebouncingOnClickListener {

    final PersonBindCarInfoActivity_ViewBinding binding;
    final PersonBindCarInfoActivity activity;

    PersonBindCarInfoClickListener(PersonBindCarInfoActivity_ViewBinding binding, PersonBindCarInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    /**
     * The ButterKnife base class calls this only after filtering out rapid repeat clicks.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
