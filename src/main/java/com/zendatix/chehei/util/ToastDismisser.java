package com.zendatix.chehei.util;

/**
 * Cancels the shared toast and clears it, so the next show builds a new one.
 */
final class ToastDismisser implements Runnable {
    ToastDismisser() {
    }

    @Override
    public void run() {
        ToastUtils.currentToast.cancel();
        ToastUtils.currentToast = null;
    }
}
