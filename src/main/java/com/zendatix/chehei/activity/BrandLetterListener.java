/*
 * Moves the brand list to the first entry whose first letter matches the letter touched on the
 * side slide bar, and shows that letter in a tip view while the touch lasts.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.models.CarBrandBean;
import com.zendatix.chehei.ui_elements.SlideBar;

class BrandLetterListener implements SlideBar.OnTouchLetterChangeListenner {

    final LoveCarChooseBrandActivity activity;

    BrandLetterListener(LoveCarChooseBrandActivity activity) { this.activity = activity; }

    @Override
    public void onTouchLetterChange(boolean isTouched, String letter) {
        activity.tipView.setText(letter);
        if (isTouched) {
            activity.tipView.setVisibility(View.VISIBLE);
        } else {
            // On release, HideLoadingRunnable is posted to run 100 ms later instead of acting at
            // once.
            activity.tipView.postDelayed(new HideLoadingRunnable(this), 100);
        }
        // Defaults to 0, so an empty brand list skips the loop and selects the top. With a
        // non-empty list and no match, the method returns without scrolling.
        int position = 0;
        for (int i=0; i<activity.brands.size(); i++) {
            if (activity.brands.get(i).firstLetter.equals(letter)) {
                position = i;
                break;
            } else if (activity.brands.size()-1 == i) {
                return;
            }
        }
        activity.brandList.setSelection(position);
    }
}
