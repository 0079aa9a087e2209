package com.zendatix.chehei.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendatix.chehei.activity.KeepLiveActivity;

/**
 * Keeps the process in the foreground while the screen is off, so a journey keeps being
 * recorded: the one-pixel KeepLiveActivity opens when the screen goes off and closes when it
 * comes back on.
 */
class KeepLiveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // SCREEN_OFF and SCREEN_ON reach only receivers registered in code, not in the manifest;
        // any other action is ignored.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            KeepLiveActivity.startKeepLive();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            KeepLiveActivity.stopKeepLive();
        }
    }
}
