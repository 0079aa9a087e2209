package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

/**
 * The "spent" filter of the points detail popup: closes the popup and shows the chosen type.
 */
class ConsumeTypeClickListener implements View.OnClickListener {
    final IntgerDetailsActivity activity;

    ConsumeTypeClickListener(IntgerDetailsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        // Only the popup and the label change here; this listener does not reload the list.
        this.activity.tvPointType.setText("消耗");
    }
}
