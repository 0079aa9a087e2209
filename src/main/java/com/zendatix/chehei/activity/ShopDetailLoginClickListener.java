/*
 * Dialog button handler for ShopDetailActivity: pressing the button starts the Login activity from
 * the shop detail screen and then dismisses the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ShopDetailLoginClickListener implements DialogInterface.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailLoginClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(activity, Login.class);
        activity.startActivity(it);
        dialog.dismiss();
    }
}
