/*
 * Dialog button handler that restarts card selection by simulating a tap on OilRechargeFragment2's
 * chooseCardLayout view.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final OilRechargeFragment2 owner;

    RetryClickListener(OilRechargeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.chooseCardLayout.performClick();
    }
}
