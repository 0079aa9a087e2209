/*
 * Error handler for the personal-info screen: logs the failure's string form at error level and
 * dismisses the activity's transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class PersonInfoErrorConsumer2 implements Consumer<Throwable> {
    final PersonInfoActivity activity;

    PersonInfoErrorConsumer2(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
