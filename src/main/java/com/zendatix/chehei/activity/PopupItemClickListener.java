/*
 * Writes the province picked in the popup into the plate province view, looking up the activity's
 * provinces list by the tapped position, and then dismisses the province dialog.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class PopupItemClickListener implements OnItemClickListener {
    final AddCarPrimaryActivity activity;

    PopupItemClickListener(AddCarPrimaryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {
        activity.plateProvinceView.setText(activity.provinces.get(position));
        activity.provinceDialog.dismiss();
    }
}
