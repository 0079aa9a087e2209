/*
 * Runs as the error callback of a request. The throwable's toString goes to the log under the tag
 * 失败, with no stack trace, and then the activity's loading dialog closes.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed price request and closes the loading dialog.
 */
class DocumentFolderErrorConsumer implements Consumer<Throwable> {
    final DocumentFolderActivity activity;

    DocumentFolderErrorConsumer(DocumentFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
