/*
 * Copies the tapped entry of activity.provinces into the province text view and closes the
 * province dialog; index is used directly as the position in that list.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class ProvinceClickListener implements OnItemClickListener {
    final LoveCarAddActivity activity;

    ProvinceClickListener(final LoveCarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        activity.provinceView.setText((CharSequence) activity.provinces.get(index));
        activity.provinceDialog.dismiss();
    }

}
