/*
 * Item handler for LoveCarEditActivity's province picker: the clicked position indexes
 * activity.provinces, that entry is shown in provinceView, and the picker dialog closes.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class CarPickerItemClickListener implements OnItemClickListener {
    final LoveCarEditActivity activity;

    CarPickerItemClickListener(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.provinceView.setText(activity.provinces.get(i));
        activity.provinceDialog.dismiss();
    }
}
