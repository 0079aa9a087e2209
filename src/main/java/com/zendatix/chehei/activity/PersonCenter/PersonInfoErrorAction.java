package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import d.a.d.d_2;

/**
 * Error handler: closes the loading dialog so it does not stay open after a failure, then logs.
 */
class PersonInfoErrorAction implements d_2<Throwable> {
    final PersonInfoActivity activity;

    PersonInfoErrorAction(PersonInfoActivity owner) {
        this.activity = owner;
    }

    @Override
    public void accept(Throwable throwable) {
        this.activity.dismissTransparentLoadingDialog();
        Log.e("失败", throwable.toString());
    }
}
