package com.zendatix.chehei.activity;

class DevicSIMTimeoutRunnable implements Runnable {
    final DevicSIMAttestationActivity activity;

    DevicSIMTimeoutRunnable(DevicSIMAttestationActivity devicSIMAttestationActivity) {
        activity = devicSIMAttestationActivity;
    }

    /**
     * The count of uploaded photos: 3 means the upload finished; any other count becomes -1 (so a
     * late upload cannot complete it) with a retry prompt.
     */
    @Override
    public void run() {
        // Upload not finished in time: reset the state and offer a retry
        if (activity.pollCount != 3) {
            activity.dismissTransparentLoadingDialog();
            activity.pollCount = -1;
            activity.errorAlert("网络超时", "请检查你的网络连接是否正常", "重新上传", "取消上传", new UploadRetryListener(this), new UploadCancelListener(this));
        }
    }
}
