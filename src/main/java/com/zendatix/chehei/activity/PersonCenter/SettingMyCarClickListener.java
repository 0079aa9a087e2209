package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on a SettingZendatix view to its onViewClicked; the binding reference
 * is held but not used here.
 */
class SettingMyCarClickListener extends DebouncingOnClickListener {
    final SettingZendatix_ViewBinding binding;
    final SettingZendatix target;

    SettingMyCarClickListener(SettingZendatix_ViewBinding binding, SettingZendatix target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Debounced before it gets here: a second quick tap on any ButterKnife-bound view is
        // dropped until the main thread re-enables clicks.
        target.onViewClicked(view);
    }
}
