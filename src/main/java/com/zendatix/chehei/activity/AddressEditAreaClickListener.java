/*
 * Advances a cascading area picker by one level for each tapped row. The tapped name is appended
 * to the activity's selectedArea and then looked up, first in cityMap and then in districtMap. A
 * non-empty result becomes the next list shown through areaAdapter. When neither map has children,
 * the joined text goes into areaTextView, the confirm button appears, and the list is hidden and
 * reset to provinces for the next pick.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class AddressEditAreaClickListener implements View.OnClickListener {

    final AddressEditActivity.AddressEditAreaSelector outer;
    /**
     * Position of this row in outer.areaNames, fixed when the listener is built for that row.
     */
    final int index;

    AddressEditAreaClickListener(AddressEditActivity.AddressEditAreaSelector outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Names are joined with no separator, so tapping A, then B, then C leaves selectedArea as
        // "ABC"; nothing in this listener clears it.
        outer.activity.selectedArea += outer.areaNames[index];

        // 根据所选区域，找到对应的下级列表
        outer.activity.currentAreas = outer.activity.cityMap.get(outer.areaNames[index]);

        if (outer.activity.currentAreas != null && outer.activity.currentAreas.length > 0) {
            // 说明找到了
            outer.activity.areaAdapter.setAreas(outer.activity.currentAreas);
            outer.activity.areaAdapter.notifyDataSetChanged();

        } else {
            // A null or empty city array does not end the pick; the same name is tried next as a
            // key of districtMap.
            outer.activity.currentAreas = outer.activity.districtMap.get(outer.areaNames[index]);

            if (outer.activity.currentAreas != null && outer.activity.currentAreas.length > 0) {
                // 说明找到了
                outer.activity.areaAdapter.setAreas(outer.activity.currentAreas);
                outer.activity.areaAdapter.notifyDataSetChanged();

            } else {
                // 没有找到下级区域，则表示已是最后一级
                outer.activity.areaTextView.setText(outer.activity.selectedArea);

                outer.activity.confirmButton.setVisibility(View.VISIBLE);
                outer.activity.areaListLayout.setVisibility(View.GONE);

                // 列表恢复为顶级区域
                outer.activity.currentAreas = outer.activity.provinces;
                outer.activity.areaAdapter.setAreas(outer.activity.currentAreas);
                outer.activity.areaAdapter.notifyDataSetChanged();

            }
        }
    }
}
