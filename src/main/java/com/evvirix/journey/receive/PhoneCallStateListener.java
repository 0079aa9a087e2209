/*
 * Tracks call state while a journey runs, counting answered calls and adding call time to the
 * stored phone usage data. On every state change it reloads the data from the store file, updates
 * it and saves it back, so it shares that file and JourneyConfig.phoneInfoData with PhoneReceiver.
 * The static call flag and start time on PhoneReceiver carry state between events, and each move
 * into or out of a call is broadcast with the calling status action.
 */
package com.evvirix.journey.receive;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evvirix.journey.model.PhoneInfoData;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.JourneyConfig;

class PhoneCallStateListener extends PhoneStateListener {
    final PhoneReceiver receiver;

    PhoneCallStateListener(PhoneReceiver phoneReceiver) {
        this.receiver = phoneReceiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Intent singleCallIntent;
        super.onCallStateChanged(state, incomingNumber);

        // Reloading first picks up counts PhoneReceiver may have saved since the last event; when
        // load returns null, counting starts from a new object.
        JourneyConfig.phoneInfoData = (PhoneInfoData) ObjectFileStore.load("PingJiaPendingPhoneData.sdf", this.receiver.context);
        if (JourneyConfig.phoneInfoData == null)
            JourneyConfig.phoneInfoData = new PhoneInfoData();

        Log.d("PhoneReceiver", "callGetTime == " + PhoneReceiver.callStartTime);
        Log.d("PhoneReceiver", "isCallGet == " + PhoneReceiver.isCalling);

        switch (state) {
            //振铃:来电
            case TelephonyManager.CALL_STATE_RINGING:
                Log.d("PhoneReceiver", "响铃:来电号码======================================" + incomingNumber);

                break;
            //接听
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d("PhoneReceiver", "接听======================================");

                // An off-hook within 2000 ms of the recorded start is not counted again; e.g.
                // start at 10000 and off-hook at 11500 gives 1500, so no increment.
                if (PhoneReceiver.callStartTime == 0
                        || System.currentTimeMillis() - PhoneReceiver.callStartTime > 2000) {//防止连续两次刷屏
                    JourneyConfig.phoneInfoData.callCount++;
                }
                // Only the first off-hook of a call records the start time and broadcasts true, so
                // repeated off-hook events do not restart the timer.
                if (!PhoneReceiver.isCalling) {
                    PhoneReceiver.isCalling = true;
                    PhoneReceiver.callStartTime = System.currentTimeMillis();

                    singleCallIntent = new Intent("com.evvirix.journey.Calling_Status_Change_Action");
                    singleCallIntent.putExtra("com.evvirix.journey.Calling_Status_Change_Action", true);
                    this.receiver.context.sendBroadcast(singleCallIntent);

                }

                break;
            //无电话活动
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d("PhoneReceiver", "挂断======================================");
                if (PhoneReceiver.isCalling) {
                    // The difference is in milliseconds: callDuration adds it unchanged, while the
                    // broadcast extra below sends whole seconds, e.g. 65400 becomes 65.
                    long englapseTimeInSecond = System.currentTimeMillis() - PhoneReceiver.callStartTime;
                    JourneyConfig.phoneInfoData.callDuration += englapseTimeInSecond;
                    PhoneReceiver.isCalling = false;
                    // Clearing the start time lets the next call's first off-hook be counted
                    // without the 2000 ms check holding it back.
                    PhoneReceiver.callStartTime = 0;

                    singleCallIntent = new Intent("com.evvirix.journey.Calling_Status_Change_Action");
                    singleCallIntent.putExtra("com.evvirix.journey.Calling_Status_Change_Action", false);
                    singleCallIntent.putExtra("single_calling_duration", (englapseTimeInSecond/1000));
                    this.receiver.context.sendBroadcast(singleCallIntent);

                }

                break;
        }

        // Saving runs for every state, ringing included, so the store file holds the latest
        // counts.
        ObjectFileStore.save(JourneyConfig.phoneInfoData, "PingJiaPendingPhoneData.sdf", this.receiver.context);
    }
}
