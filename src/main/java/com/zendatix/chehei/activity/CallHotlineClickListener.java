/*
 * Dialog button handler that opens the dialer on a fixed tel: URI through an ACTION_VIEW intent,
 * then closes the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallHotlineClickListener implements DialogInterface.OnClickListener {
    final FKOilCardTransactHistoryActivity activity;

    CallHotlineClickListener(FKOilCardTransactHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
