/*
 * Item click handler for the province dialog. It copies the entry at the clicked position of
 * provinces into tvChooseProvince and closes provinceDialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class ProvinceItemClickListener implements OnItemClickListener {
    final ViolationQueryActivity activity;

    ProvinceItemClickListener(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into provinces, and the cast requires that element to be
        // a CharSequence.
        this.activity.tvChooseProvince.setText((CharSequence) this.activity.provinces.get(position));
        this.activity.provinceDialog.dismiss();
    }
}
