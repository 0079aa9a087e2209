/*
 * Dialog button handler that closes the WebViewShareActivity held by the client; the dialog itself
 * is not dismissed here.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final ShareWebViewClient client;

    RetryClickListener(ShareWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        client.shareActivity.closeActivity();
    }
}
