/*
 * Handles a failed request for WithDrawRecordActivity by logging the error's text and closing that
 * activity's transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class WithDrawErrorConsumer implements Consumer<Throwable> {
  final WithDrawRecordActivity activity;

  WithDrawErrorConsumer(WithDrawRecordActivity activity) {
    super();
    this.activity=activity;
  }

  @Override
  public void accept(Throwable throwable) {
    Log.e("失败", throwable.toString());
    activity.dismissTransparentLoadingDialog();
  }
}
