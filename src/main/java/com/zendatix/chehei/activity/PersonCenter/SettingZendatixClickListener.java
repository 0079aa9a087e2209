/*
 * Passes clicks that get through ButterKnife's debouncing to SettingZendatix.onViewClicked, with
 * the clicked view unchanged.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingZendatixClickListener extends DebouncingOnClickListener {
    /**
     * Stored by the constructor and not used by doClick.
     */
    final SettingZendatix_ViewBinding binding;
    final SettingZendatix zendatix;

    SettingZendatixClickListener(SettingZendatix_ViewBinding binding, SettingZendatix zendatix) {
        this.binding = binding;
        this.zendatix = zendatix;
    }

    @Override
    public void doClick(View view) {
        zendatix.onViewClicked(view);
    }
}
