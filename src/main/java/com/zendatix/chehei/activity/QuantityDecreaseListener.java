/*
 * Lowers the count of one order confirmation row by one and redraws the list.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    final OrderConfirmationActivity.ItemAdapter holder;
    final int position;

    QuantityDecreaseListener(OrderConfirmationActivity.ItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A count of 1 is the floor: the tap does nothing, so counts never drop below 1 through
        // this listener.
        if (holder.activity.counts.get(position) == 1) {
            return;
        }
        holder.activity.counts.set(position, holder.activity.counts.get(position) - 1);
        holder.activity.adapter.notifyDataSetChanged();
        // Each decrease that goes through re-enables increases by setting stockEnough back to
        // true.
        holder.activity.stockEnough = true;
    }
}
