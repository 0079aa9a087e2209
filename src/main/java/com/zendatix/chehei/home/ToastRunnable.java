/*
 * Posted to the UI thread by BaseFragment.showToast so a call from a background thread can still
 * show its message. It shows the toast with the application context, not the fragment's.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.ToastUtils;

class ToastRunnable implements Runnable {
    final BaseFragment fragment;
    final String message;

    ToastRunnable(BaseFragment baseFragment, String string) {
        this.fragment = baseFragment;
        this.message = string;
    }

    @Override
    public void run() {
        ToastUtils.showToast(SDApplication.appContext, this.message);
    }
}
