/*
 * Reacts to touches on the city picker's letter side bar. It shows the touched letter in an
 * overlay text view and hides it shortly after release. It also scrolls the city list to the first
 * row whose first letter matches.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.models.CityChooseBean;
import com.zendatix.chehei.ui_elements.SlideBar;

class CityLetterChangeListener implements SlideBar.OnTouchLetterChangeListenner {
    final InsuranceChooseCityActivity activity;

    CityLetterChangeListener(InsuranceChooseCityActivity insuranceChooseCityActivity) {
        activity = insuranceChooseCityActivity;
    }

    @Override
    public void onTouchLetterChange(boolean isTouch, String s) {
        activity.emptyTextView.setText(s);
        if (isTouch) {
            activity.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            // Hiding is deferred by 100 ms through ClearVisibilityTask, so the letter stays on
            // screen briefly after the finger lifts.
            activity.emptyTextView.postDelayed(new ClearVisibilityTask(this), 100);
        }
        int i = 0;
        while (i < activity.cityList.size()) {
            if (((CityChooseBean) activity.cityList.get(i)).getCityFirstLetter().equals(s)) {
                activity.cityListView.setSelection(i);
                return;
            } else if (activity.cityList.size() - 1 == i) {
                return;
            } else {
                i++;
            }
        }
        // Only reached when the list is empty
        activity.cityListView.setSelection(0);
    }
}
