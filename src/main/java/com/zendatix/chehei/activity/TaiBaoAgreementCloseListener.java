/*
 * Click handler that closes the agreement screen it holds by finishing it, with no result set.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class TaiBaoAgreementCloseListener implements View.OnClickListener {
    final TaiBaoUserAgreementActivity activity;

    TaiBaoAgreementCloseListener(TaiBaoUserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
