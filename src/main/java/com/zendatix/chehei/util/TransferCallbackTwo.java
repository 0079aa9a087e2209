/*
 * Forwards the events of an FtpUploader task back to it: completion calls its startTransfer, and
 * each result list goes to its listener, if one is set, with code 1.
 */
package com.zendatix.chehei.util;

import java.util.List;

class TransferCallbackTwo implements FtpUploader.TaskListener {
    final FtpUploader task;

    TransferCallbackTwo(FtpUploader ftpUploader) {
        this.task = ftpUploader;
    }

    @Override
    public void onComplete() {
        this.task.startTransfer();
    }

    @Override
    public void onResult(List<String> list) {
        if (this.task.listener != null) {
            this.task.listener.onResult(1, list);
        }
    }
}
