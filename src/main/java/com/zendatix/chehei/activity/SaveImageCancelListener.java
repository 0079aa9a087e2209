/*
 * Cancel button of the save-image prompt raised by WebViewLongClickListener. A click only
 * dismisses the prompt, and no download starts.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class SaveImageCancelListener implements DialogInterface.OnClickListener {
    final WebViewLongClickListener owner;

    SaveImageCancelListener(WebViewLongClickListener webViewLongClickListener) {
        owner = webViewLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
