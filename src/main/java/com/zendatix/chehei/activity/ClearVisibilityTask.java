/*
 * Delayed task posted by CityLetterChangeListener. It hides the city picker's letter overlay,
 * reaching the activity through its owning listener.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class ClearVisibilityTask implements Runnable {
    final CityLetterChangeListener owner;

    ClearVisibilityTask(CityLetterChangeListener cityLetterChangeListener) {
        owner = cityLetterChangeListener;
    }

    @Override
    public void run() {
        owner.activity.emptyTextView.setVisibility(View.GONE);
    }
}
