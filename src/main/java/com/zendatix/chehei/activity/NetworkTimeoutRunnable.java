/*
 * Acts as the upload timeout: if uploadStatus has not reached 1, it closes the loading dialog,
 * sets uploadStatus to -1 and shows an alert offering to retry.
 */
package com.zendatix.chehei.activity;

class NetworkTimeoutRunnable implements Runnable {

    final UserSettingActivity outer;

    NetworkTimeoutRunnable(UserSettingActivity outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.uploadStatus != 1) {
            outer.dismissTransparentLoadingDialog();
            outer.uploadStatus = -1;
            outer.errorAlert("网络超时", "请检查你的网络连接是否正常", "再连一次", "取消", new ConfirmDialogOkListener(this), new DialogDismissListener(this));
        }
    }
}
