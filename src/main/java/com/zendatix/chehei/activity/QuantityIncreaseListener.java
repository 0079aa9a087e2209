/*
 * Raises one row's count on the order confirmation screen while stockEnough is set; otherwise it
 * shows a toast saying the user's points are insufficient.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    final OrderConfirmationActivity.ItemAdapter holder;
    final int position;

    QuantityIncreaseListener(OrderConfirmationActivity.ItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // No upper limit is checked here, and this listener never clears stockEnough; it only
        // reads it.
        if(holder.activity.stockEnough){
            holder.activity.counts.set(position,holder.activity.counts.get(position)+1);
            holder.activity.adapter.notifyDataSetChanged();
        } else{
            holder.activity.showSafeToast("您的积分已经不足了");
        }
    }
}
