/*
 * Brings the push client and, for a logged-in user, the central background service back up
 * whenever a broadcast arrives, logging the broadcast's action first. JPush is initialised and its
 * registration ID is saved into UserModel before the login check runs.
 */
package com.zendatix.chehei.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.FileLogger;
import com.zendatix.chehei.util.StringUtils;

public class AlarmManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FileLogger.log("AlarmManagerReceiver", "restart action == " + intent.getAction());

        startPushAndService(context);
    }

    // 保存设备token
    private void saveDeviceToken(Context context) {
        UserModel.getInstance().setmDeviceToken(JPushInterface.getRegistrationID(context));
        UserModel.getInstance().save();
    }


    public void startPushAndService(Context context) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        saveDeviceToken(context);

        // Both a non-empty secret key and a non-zero user ID are required. Without them only the
        // push registration is refreshed, and CentralService is not started.
        if (!StringUtils.isEmpty(UserModel.getInstance().getSecretKey()) && UserModel.getInstance().getUserId() != 0) {
            Intent service = new Intent(context, CentralService.class);
            context.startService(service);
        }
    }
}
