/*
 * Closes the code scan screen when a button of the attached dialog is pressed, whichever button it
 * is.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class CodeScanDialogOkListener implements DialogInterface.OnClickListener {

    final CodeScanActivity activity;

    CodeScanDialogOkListener(CodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
