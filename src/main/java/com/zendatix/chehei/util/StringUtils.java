package com.zendatix.chehei.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * 字符串、网络与登录状态的公共方法。
 */
public class StringUtils {

    /**
     * The action every BaseActivity listens to; each one then shows its "重新登录" dialog.
     */
    public static final String LOGIN_AGAIN_ACTION = "com.zendatix.chehei.LOGINAGAINBROADCAST";
    /**
     * The manifest's signature permission that the app's own broadcasts carry (LOGIN_AGAIN_ACTION, a
     * WeChat share done) and their receivers ask of the sender, so that no other app sends them.
     */
    public static final String OWN_BROADCAST_PERMISSION = "com.zendatix.chehei.permission.OWN_BROADCAST";

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Joins the parts with the separator, e.g. ["a", "b"] and "\n" give "a\nb".
     */
    public static String join(ArrayList<String> parts, String separator) {
        return TextUtils.join(separator, parts);
    }

    /**
     * Whether the request reached the server and came back as a JSON reply (HTTP 200). The
     * application status inside the reply ("status", 0 = ok) is the caller's to check; a 102
     * reply has already logged the user out in ApiRequest.processResponseJson.
     */
    public static boolean isSuccess(ApiRequest request) {
        return request != null && request.getStatusCode() == 200 && request.getResponseJson() != null;
    }

    /**
     * Ends the local session: the stored user (id, secret key) is replaced by an empty one and the
     * session values are cleared, so later requests go out unsigned and as user 0.
     */
    public static void logout() {
        UserModel.getInstance().logout();
        SessionStore.clearAll();
    }

    /**
     * Asks the user to log in again: every open screen shows its "重新登录" dialog, whose button
     * clears the session and opens the login screen.
     */
    public static void reLogin() {
        Intent intent = new Intent(LOGIN_AGAIN_ACTION);
        intent.putExtra("errcode", "登录状态已失效，请重新登录");
        SDApplication.getAppContext().sendBroadcast(intent, OWN_BROADCAST_PERMISSION);
    }

    /**
     * The file name without folder and extension, e.g. "/a/b/photo.jpg" gives "photo".
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName() {
        Context context = SDApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the system lets this app post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
