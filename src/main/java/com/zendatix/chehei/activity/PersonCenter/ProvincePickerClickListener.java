/*
 * Despite the class name, a tap opens a "请选择" picker over vehicleTypes that targets the text view
 * of vehicleNature. A new PickerPopup is created and stored in itemAdapter on every tap.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.Common.layout.PickerPopup;

class ProvincePickerClickListener implements View.OnClickListener {
    final ViolationQueryActivity activity;

    ProvincePickerClickListener(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.itemAdapter = new PickerPopup(this.activity.mContext);
        this.activity.itemAdapter.showPicker("请选择", this.activity.vehicleTypes, 0, this.activity.vehicleNature.textView, false, false);
    }
}
