package com.zendatix.chehei.activity.Mains;

import android.util.Log;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

/**
 * The gift could not be opened: logged, and the user told to try again.
 */
class GiftErrorConsumer implements Consumer<Throwable> {
    final OpenGiftActivity activity;

    GiftErrorConsumer(OpenGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // The gift stays unopened, so open can be pressed again to retry.
        Log.e("失败", throwable.toString());
        Toast.makeText(activity.mContext, "网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
