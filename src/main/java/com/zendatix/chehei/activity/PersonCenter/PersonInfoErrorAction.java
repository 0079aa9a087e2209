/*
 * RxJava error consumer for PersonInfoActivity: when the stream fails, it first hides the
 * transparent loading dialog, then logs the throwable's text at error level.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class PersonInfoErrorAction implements Consumer<Throwable> {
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
