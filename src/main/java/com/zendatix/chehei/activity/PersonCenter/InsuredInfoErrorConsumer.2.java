package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Failed fetches are only logged; the loading dialog is not dismissed here.
 */
class InsuredInfoErrorConsumer implements Consumer<Throwable> {
  final InsuredInfoActivity activity;

  InsuredInfoErrorConsumer(InsuredInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Throwable throwable) {
    Log.e("失败",throwable.toString());
  }
}
