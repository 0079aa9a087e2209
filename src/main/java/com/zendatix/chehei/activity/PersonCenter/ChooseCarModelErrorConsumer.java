package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * On error it only logs; no dialog is dismissed and the activity is not told.
 */
class ChooseCarModelErrorConsumer implements Consumer<Throwable> {
    final ChooseCarModelActivity activity;

    ChooseCarModelErrorConsumer(ChooseCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable accept) {
        Log.e("失败",accept.toString());
    }

}
