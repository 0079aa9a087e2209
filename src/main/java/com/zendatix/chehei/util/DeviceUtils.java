package com.zendatix.chehei.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;

/**
 * The device id the requests send as "uuid".
 */
public class DeviceUtils {

    /**
     * The phone's device id (IMEI), or ANDROID_ID where there is none or it may not be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceUuid() {
        Context context = SDApplication.getAppContext();
        String id = null;
        try {
            // Throws SecurityException without READ_PHONE_STATE and may return null, e.g. on a
            // device without telephony.
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
        }
        // ANDROID_ID is the fallback whenever no device id was obtained.
        return id != null ? id : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * AppConfig.accessToken, filled from the device on first use (as ApiRequest does).
     */
    public static String getUuid() {
        // Filled once; later calls return the stored value, even one another class set.
        if (StringUtils.isEmpty(AppConfig.accessToken)) {
            AppConfig.accessToken = getDeviceUuid();
        }
        return AppConfig.accessToken;
    }
}
