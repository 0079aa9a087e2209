/*
 * RxJava error handler for a PersonBindCarInfoActivity request. It logs the throwable and closes
 * the transparent loading dialog, without showing a toast or retrying.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class PersonBindCarInfoErrorConsumer2 implements Consumer<Throwable> {
    final PersonBindCarInfoActivity activity;

    PersonBindCarInfoErrorConsumer2(PersonBindCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable accept) {
        Log.e("失败", accept.toString());
        activity.dismissTransparentLoadingDialog();
    }

}
