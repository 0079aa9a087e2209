/*
 * Dialog button handler that starts online payment for the current order with its discounted
 * price, and closes this screen, when an order id exists.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.util.StringUtils;

class PayConfirmListener implements DialogInterface.OnClickListener {

    final FKOilCardTransactDetailsActivity activity;

    PayConfirmListener(FKOilCardTransactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!StringUtils.isEmpty(activity.orderId)) {
            Intent intent = new Intent(activity, OnlinePaymentActivity.class);
            intent.putExtra("orderId", activity.orderId);
            intent.putExtra("amount", activity.discountPrice);
            activity.startActivity(intent);
            activity.finish();
        }
        // The dialog is dismissed in both cases, so with an empty orderId the button only closes
        // it.
        dialog.dismiss();
    }
}
