/*
 * Receives broadcasts that switch journey tracking on or off and, while a journey is active,
 * counts screen unlocks and attaches a call state listener. Each accepted broadcast loads the
 * phone usage data from the store file into JourneyConfig.phoneInfoData, updates it and saves it
 * back. Static fields carry state across receiver instances: the journey flag, the last unlock
 * time, the telephony manager and the registered listener, plus the call flag and start time that
 * PhoneCallStateListener reads and writes.
 */
package com.evvirix.journey.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evvirix.journey.model.PhoneInfoData;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.JourneyConfig;

public class PhoneReceiver extends BroadcastReceiver {
    public static TelephonyManager telephonyManager;
    public Context context;
    /**
     * Each receiver instance makes its own listener bound to itself, so the listener can reach the
     * context stored in onReceive.
     */
    PhoneStateListener phoneStateListener = new PhoneCallStateListener(this);
    /**
     * Static so a later receiver instance can unregister the listener an earlier one attached.
     */
    private static PhoneStateListener registeredListener;

    public static boolean isCalling;
    public static long callStartTime;
    public static long lastUnlockTime;
    public static boolean journeyActive;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Only the journey status broadcast changes the flag; other broadcasts rely on the value
        // kept from earlier ones.
        if (intent.getAction().equals("com.evvirix.journey.Journey_Status_Change_Action"))
            journeyActive = intent.getBooleanExtra("com.evvirix.journey.Journey_Status_Change_Action", false);

        // Nothing is counted or registered until a journey has been marked active.
        if (!journeyActive)
            return;

        JourneyConfig.phoneInfoData = (PhoneInfoData)ObjectFileStore.load("PingJiaPendingPhoneData.sdf", context);
        if (JourneyConfig.phoneInfoData == null)
            JourneyConfig.phoneInfoData = new PhoneInfoData();
        try {
            // The IMEI is read only when the manager is first fetched in this process.
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                JourneyConfig.phoneInfoData.imei = telephonyManager.getDeviceId();
            }
            if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)){
                Log.d("PhoneReceiver", "解锁======================================");
                Log.d("PhoneReceiver", "System.currentTimeMillis() == " + System.currentTimeMillis());
                Log.d("PhoneReceiver", "lastUnlockTime1 == " + lastUnlockTime);

                Log.d("PhoneReceiver", "System.currentTimeMillis() - lastUnlockTime == " + (System.currentTimeMillis() - lastUnlockTime));

                // Unlocks within 1000 ms of the previous one count once; e.g. unlocks at 5000 and
                // 5600 give one increment, yet lastUnlockTime still moves to 5600.
                if(lastUnlockTime == 0 || System.currentTimeMillis() - lastUnlockTime >1000) {//防止连续两次刷屏
                    JourneyConfig.phoneInfoData.unlockCount++;
                    Log.d("PhoneReceiver", "SDKConstants.phoneInfoData.unlockCount" + JourneyConfig.phoneInfoData.unlockCount);
                }
                lastUnlockTime = System.currentTimeMillis();
                Log.d("PhoneReceiver", "lastUnlockTime2 == " + lastUnlockTime);
            } else if (intent.getAction().equals(
                    Intent.ACTION_NEW_OUTGOING_CALL)){
                Log.d("PhoneReceiver", "去电======================================");
            }else{
                Log.d("PhoneReceiver", "来电======================================");
                // Any other action re-registers call state listening, removing the previous
                // listener first so only one listener receives call events.
                if (registeredListener != null)
                    telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
                registeredListener = phoneStateListener;
                telephonyManager.listen(phoneStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
            }
            ObjectFileStore.save(JourneyConfig.phoneInfoData, "PingJiaPendingPhoneData.sdf", context);
        } catch (SecurityException e){
            e.printStackTrace();
        }
    }
}
