/*
 * Dialog click handler that submits the oil card order through the owning activity and then closes
 * the dialog, for any button index, since which is not read.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
	final FKOilCardTransactActivity activity;
	DialogConfirmListener(FKOilCardTransactActivity a) {
		this.activity = a;
	}

    @Override
    public void onClick(DialogInterface dialog, int which){
        activity.submitOrder();
        dialog.dismiss();
    }
}
