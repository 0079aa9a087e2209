/*
 * Click handler that simply finishes the order detail screen it holds, with no result set.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class OrderDetailCloseListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCloseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
