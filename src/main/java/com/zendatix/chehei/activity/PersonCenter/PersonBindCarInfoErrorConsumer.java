/*
 * Handles a failed bound-car request for PersonBindCarInfoActivity by logging the error's text and
 * dismissing the activity's transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class PersonBindCarInfoErrorConsumer implements Consumer<Throwable>
{
    final PersonBindCarInfoActivity activity;

    PersonBindCarInfoErrorConsumer(PersonBindCarInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void accept(final Throwable error)
    {
        Log.e("失败", error.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
