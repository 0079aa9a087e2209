/*
 * Handles JPush broadcasts. Registration, custom-message, rich-push and connection events are only
 * logged. A received notification whose alert says the account signed in on another device forces
 * a logout. For an opened notification it always starts MainActivity with the push extras, then
 * reads urlType and urlParam from the pingjia object in the extra JSON and may start a second
 * activity on top. bundleToString builds the extras text for the debug log.
 */
package com.zendatix.chehei.listeners;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zendatix.chehei.activity.ActionCenterActivity;
import com.zendatix.chehei.activity.BindDeviceActivity;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.MotorViolationActivity;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.PingJiaCodeExplainActivity;
import com.zendatix.chehei.activity.PointDetailActivity;
import com.zendatix.chehei.activity.ShopIndexActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.util.PreferenceHelper;
import com.zendatix.chehei.util.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * The "0" defaults match no route, so an opened notification with no readable values shows
     * only MainActivity. Because they are fields, they keep earlier values if the same receiver
     * object handles another broadcast and the fallback parse finds nothing.
     */
    private String urlType = "0";
    private String urlParam = "0";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The bundle is used without a null check here and in every branch, so each broadcast is
        // expected to carry extras.
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            // The ID is read first so the same notification can be removed from the tray below.
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // Matches the alert text for the account being signed in on another device. The user
            // is logged out, the ishavemessage flag is saved as true, the notification is
            // cancelled and a toast asks for a new login. The literal 1 is the value of
            // Toast.LENGTH_LONG.
            if (bundle.getString(JPushInterface.EXTRA_ALERT).contains("其他设备登录")) {
                StringUtils.logout();
                PreferenceHelper.getInstance().saveBoolean(true, "ishavemessage");
                ((NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(notificationId);
                Toast.makeText(context,
                        "该账号已在其他设备登录，您需要重新登录", 1).show();
            }
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) { //通知打开
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            // NEW_TASK is required because the receiver's Context is not an Activity, and every
            // start in this method sets it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The regex removes every backslash. If pingjia is a nested object, optString returns
            // its JSON text and the second parse works. If it is an escaped string such as
            // "{\"urlType\":\"3\"}", stripping leaves raw quotes inside the outer string, so the
            // parse throws and the fallback below reads the values. A missing pingjia gives "" and
            // also throws.
            msg = msg.replaceAll("\\\\", "");

            try {
                JSONObject jsonObject = new JSONObject(msg);
                String pingjia = jsonObject.optString("pingjia");

                JSONObject pingjiaObject = new JSONObject(pingjia);
                urlType = pingjiaObject.optString("urlType");
                urlParam = pingjiaObject.optString("urlParam");

                Log.d("JPush", "自定义消息参数值为:-------" + urlType + ":" + urlParam);
            } catch (Exception e) {
                e.fillInStackTrace();
                // Fallback: spaces are removed, the text is split at each key name, and the value
                // is the third piece when the rest is split on quotes. Example:
                // {"pingjia":"{"urlType":"3","urlParam":"2"}"} leaves ":"3","urlParam":"2"}"}
                // after urlType, whose pieces are "", ":", "3", …, so urlType is "3". urlParam is
                // read the same way as "2". Spaces inside values are removed too.
                String newPingjia = msg.replaceAll(" ", "");
                // Both keys must be present; otherwise urlType and urlParam keep their earlier
                // values.
                if (newPingjia.contains("urlType") && newPingjia.contains("urlParam")) {
                    String[] split = newPingjia.split("urlType");
                    String[] split1 = split[1].split("\"");
                    urlType = split1[2];

                    String[] split2 = newPingjia.split("urlParam");
                    String[] split3 = split2[1].split("\"");
                    urlParam = split3[2];
                }
            }
            // urlType "2" opens a web page with urlParam as its link, and "3" picks a native
            // screen by urlParam. Any other value adds nothing on top of MainActivity.
            if ("2".equals(urlType)) {
                Intent intent1 = new Intent(context, WebViewHaveHeadActivity.class);
                //传递网址
                intent1.putExtra("linkUrl", urlParam);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            } else if ("3".equals(urlType)) {
                // Codes "1" to "8" each start one activity, and any other code starts nothing. "2"
                // and "3" both open OilIndexActivity, told apart by the where extra, 0 or 1.
                switch (urlParam) {
                    case "1":
                        Intent indexIntent = new Intent(context, MotorViolationActivity.class);
                        indexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(indexIntent);
                        break;
                    case "2":
                        Intent oilIntent = new Intent(context, OilIndexActivity.class);
                        oilIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        oilIntent.putExtra("where", 0);
                        context.startActivity(oilIntent);
                        break;
                    case "3":
                        Intent buyIntent = new Intent(context, OilIndexActivity.class);
                        buyIntent.putExtra("where", 1);
                        buyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(buyIntent);
                        break;
                    case "4":
                        Intent centerIntent = new Intent(context, ActionCenterActivity.class);
                        centerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(centerIntent);
                        break;
                    case "5":
                        Intent carIntent = new Intent(context, BindDeviceActivity.class);
                        carIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(carIntent);
                        break;
                    case "6":
                        Intent shopIntent = new Intent(context, ShopIndexActivity.class);
                        shopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(shopIntent);
                        break;
                    case "7":
                        Intent explainIntent = new Intent(context, PingJiaCodeExplainActivity.class);
                        explainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(explainIntent);
                        break;
                    case "8":
                        Intent pointIntent = new Intent(context, PointDetailActivity.class);
                        pointIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pointIntent);
                        break;
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The flag defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads each extra with the getter for its known type: the notification ID as int, the
     * connection flag as boolean, the extra JSON as one line per inner key, and all other keys as
     * strings. Example: an extra of {"a":"1"} adds the line "key:<extra key>, value: [a - 1]". An
     * empty extra JSON adds nothing and logs an info line, and invalid JSON logs an error and adds
     * nothing.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
