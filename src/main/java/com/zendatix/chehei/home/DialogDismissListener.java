/*
 * Dialog button handler that only dismisses its dialog, whichever button index it receives.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final OilRechargeFragment host;

    DialogDismissListener(OilRechargeFragment oilRechargeFragment) {
        host = oilRechargeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
    }
}
