/*
 * Forwards the events of an FtpUploader task back to it: completion calls its finishTransfer, and
 * each result list goes to its listener, if one is set, with code 1.
 */
package com.zendatix.chehei.util;

import java.util.List;

class TransferCallbackOne implements FtpUploader.TaskListener {
    final FtpUploader task;

    TransferCallbackOne(FtpUploader ftpUploader) {
        this.task = ftpUploader;
    }

    @Override
    public void onComplete() {
        this.task.finishTransfer();
    }

    @Override
    public void onResult(List<String> list) {
        if (this.task.listener != null) {
            this.task.listener.onResult(1, list);
        }
    }
}
