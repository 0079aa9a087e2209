/*
 * Debounced click listener that forwards the tapped view to PersonInfoActivity.onViewClicked.
 * ButterKnife's base class filters out rapid repeat taps first.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoClickEta extends DebouncingOnClickListener {
    final PersonInfoActivity_ViewBinding binding;
    final PersonInfoActivity activity;

    PersonInfoClickEta(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets the activity's handler branch on which control fired.
        activity.onViewClicked(view);
    }
}
