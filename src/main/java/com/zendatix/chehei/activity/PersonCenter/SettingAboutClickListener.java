package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the "about" row to the settings screen's shared click handler.
 */
class SettingAboutClickListener extends DebouncingOnClickListener {
    final SettingZendatix_ViewBinding binding;
    final SettingZendatix target;

    SettingAboutClickListener(SettingZendatix_ViewBinding binding, SettingZendatix target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Which action runs is decided inside onViewClicked from this view; this listener adds
        // only the debounce.
        target.onViewClicked(view);
    }
}
