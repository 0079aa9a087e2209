/*
 * Handles the other points filter choice: it dismisses the activity's popupWindow first, then
 * writes this option's own fixed label into tvPointType.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class IntgerDetailsGetFilterListener implements View.OnClickListener {
    final IntgerDetailsActivity activity;

    IntgerDetailsGetFilterListener(IntgerDetailsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        this.activity.tvPointType.setText("获取");
    }
}
