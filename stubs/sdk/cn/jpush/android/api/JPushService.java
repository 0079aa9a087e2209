package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush service on the phone (part of the JPush stand-in): a push the push server
 * sends arrives here. It shows the notification, tells the app's receiver that it arrived, and the
 * notification's tap tells the receiver that the user opened it, as JPush does. The push server is a
 * host not rebuilt: the start command's push step plays it.
 */
public final class JPushService {

    private static final String CHANNEL = "jpush";
    private static int lastId;

    private JPushService() {
    }

    /** Shows a pushed notification with its alert text and its extras (JSON); returns its id. */
    public static synchronized int deliver(Context context, String alert, String extras) {
        int id = ++lastId;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getBroadcast(context, id,
                broadcast(context, JPushInterface.ACTION_NOTIFICATION_OPENED, id, alert, extras),
                PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentText(alert)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(id, n);
        context.sendBroadcast(broadcast(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, id, alert, extras));
        return id;
    }

    private static Intent broadcast(Context context, String action, int id, String alert, String extras) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        return intent;
    }
}
