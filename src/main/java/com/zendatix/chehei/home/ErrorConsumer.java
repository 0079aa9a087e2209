/*
 * RxJava error handler for PersonFragment: it closes the loading dialog and logs the throwable's
 * text under the 失败 tag, showing nothing to the user.
 */
package com.zendatix.chehei.home;

import android.util.Log;

class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final PersonFragment fragment;

    ErrorConsumer(PersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.hideLoadingDialog();
        String error = throwable.toString();
        Log.e("失败", error);
    }
}
