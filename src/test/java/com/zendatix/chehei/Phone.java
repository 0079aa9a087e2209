package com.zendatix.chehei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a phone, under Robolectric: the Application from the manifest is already made by
 * Robolectric; this starts the manifest's launcher activity, then every Activity and Service the app
 * starts after it (Robolectric only records those Intents), keeps the back stack, and lets a user tap,
 * type, choose a list row and go back. The phone has an IMEI, its user allows what the app asks
 * permission for, and the system reports the shown activity as the top of the running task.
 */
public final class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
    private int startId;
    private ShadowActivity.PermissionsRequest answered;

    public Phone() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530912345678");
    }

    /** Starts the launcher activity, as the home screen does. */
    public Phone launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        return open(main);
    }

    /** Sends an Intent as another app or the system would (a deep link, a push tap). */
    public Phone open(Intent intent) {
        start(intent);
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The service the app started, if it runs. */
    public Service service(Class<? extends Service> type) {
        return services.get(type.getName());
    }

    public Phone tap(String idName) {
        View v = view(idName);
        if (!v.performClick()) {
            throw new IllegalStateException(idName + " takes no tap");
        }
        return settle();
    }

    public Phone type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    public Phone row(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) view(idName);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        return settle();
    }

    public Phone back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        return settle();
    }

    /**
     * The WeChat app answers the app's last share (SendMessageToWX) with errCode (0 done, -2
     * cancelled): it opens the app's wxapi.WXEntryActivity with the result and its own checksum,
     * which the WeChat SDK's IWXAPI.handleIntent checks and reads.
     */
    public Phone wechat(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return open(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("", 1, "com.tencent.mm")));
    }

    /**
     * Lets the given seconds pass: the main looper's clock moves on in steps of 100 ms (so timers and
     * countdowns fire), with a short real pause in each so that network replies can arrive.
     */
    public Phone await(int seconds) {
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    /** The visible view with that id name: in a showing dialog first, then in the current activity. */
    public View view(String idName) {
        int id = idOf(idName);
        Dialog d = dialog();
        View v = null;
        if (d != null && d.getWindow() != null) {
            v = d.getWindow().getDecorView().findViewById(id);
        }
        if (v == null && current() != null) {
            v = current().getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + screen());
        }
        return v;
    }

    /** The screen: the activity, then each visible text with its id name, then a showing dialog's texts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), out, "  ");
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.append("  -- dialog\n");
            texts(d.getWindow().getDecorView(), out, "    ");
        }
        return out.toString();
    }

    /** The latest dialog, if it shows over the current activity (one over a screen below stays hidden). */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || c == current() ? d : null;
    }

    private void texts(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t.length() > 0 || hint != null) {
                out.append(indent).append(nameOf(v)).append(": ").append(t.length() > 0 ? t : "[" + hint + "]")
                        .append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out, indent);
            }
        }
    }

    private String nameOf(View v) {
        if (v.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }

    private int idOf(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + name);
        }
        return id;
    }

    /** Runs what is due on the main looper, then starts what the app asked for, until nothing is left. */
    private Phone settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = false;
            Intent s;
            while ((s = shadowOf(app).getNextStartedService()) != null) {
                startService(s);
                moved = true;
            }
            Deque<Intent> started = new ArrayDeque<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                started.push(next);   // Robolectric hands the latest first: they start in the app's order
            }
            for (Intent i : started) {
                start(i);
                moved = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    showOnTop(stack.peek().get().getComponentName());
                    deliverResult(done.get(), stack.peek().get());
                    stack.peek().restart().start().resume();
                }
                moved = true;
            }
            for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.get().isFinishing()) {
                    stack.remove(below);   // one that finished under the top (it started the next, then finished)
                    below.destroy();
                    moved = true;
                }
            }
            moved |= allowPermissions();
            if (!moved) {
                break;
            }
        }
        return this;
    }

    /** A finished activity's result goes to the one that started it for a result (or its fragment). */
    private void deliverResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: no result is owed
        }
    }

    /** The user taps "allow" on the app's permission request. */
    private boolean allowPermissions() {
        Activity a = current();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r == null || r == answered) {
            return false;
        }
        answered = r;
        shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        return true;
    }

    /** What ActivityManager.getRunningTasks tells the app is on top. */
    private void showOnTop(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(tasks);
    }

    private void start(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r == null) {
                return;   // another app's screen (a browser, the dialer, a map app): not rebuilt here
            }
            c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        showOnTop(c);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void startService(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            return;
        }
        Service s = services.get(c.getClassName());
        try {
            if (s == null) {
                s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), intent)
                        .create().get();
                services.put(c.getClassName(), s);
            }
        } catch (ClassNotFoundException e) {
            return;
        }
        s.onStartCommand(intent, 0, ++startId);
    }

    /** The texts of every screen shown while a list of steps runs. */
    public static List<String> run(Phone phone, List<String> steps) {
        List<String> shown = new ArrayList<>();
        shown.add(phone.screen());
        for (String step : steps) {
            String line = step.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                case "tap": phone.tap(w[1]); break;
                case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "row": phone.row(w[1], Integer.parseInt(w[2])); break;
                case "back": phone.back(); break;
                case "wait": phone.await(Integer.parseInt(w[1])); break;
                case "wechat": phone.wechat(Integer.parseInt(w[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            shown.add("> " + line + "\n" + phone.screen());
        }
        return shown;
    }
}
