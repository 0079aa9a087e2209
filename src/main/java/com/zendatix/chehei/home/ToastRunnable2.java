/*
 * Runnable that InputDialogFragment.showToast posts to the UI thread, so a short toast of the held
 * message can be shown from a non-main thread.
 */
package com.zendatix.chehei.home;

import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;

class ToastRunnable2 implements Runnable {
    final InputDialogFragment fragment;
    final String message;

    ToastRunnable2(InputDialogFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(SDApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
