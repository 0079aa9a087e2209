package com.zendatix.chehei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirix.journey.location.Drive;

import cn.jpush.android.api.JPushService;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppApi;

/**
 * The host's part of a phone, under Robolectric: the Application from the manifest is already made by
 * Robolectric; this starts the manifest's launcher activity, then every Activity and Service the app
 * starts after it (Robolectric only records those Intents), keeps the back stack, and lets a user tap,
 * type, choose a list row and go back. The phone has an IMEI, its user allows what the app asks
 * permission for, and the system reports the shown activity as the top of the running task. It also
 * plays what the phone, the system and other apps do: a push opened, an SMS read, a picture picked.
 */
public final class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
    private int startId;
    /**
     * The permission request already answered, so the same request is not answered twice.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * How many toasts screen() has listed already: each toast shows in one screen only.
     */
    private int toastsSeen;
    /** The gallery pick, camera or crop the app asked for, with the activity that waits for it. */
    private Intent pictureAsked;
    /**
     * The activity that gets the picture's result, kept because another may be on top when the
     * answer comes.
     */
    private Activity pictureFor;

    /** The app ended its process (System.exit); Android starts it again for the task's screens. */
    static final class ProcessEnded extends SecurityException {
    }

    static {
        // The app ends its own process in places (after a re-login, when its web pages close); on a
        // phone Android starts the process again for the screens left in the task. Here the exit of
        // the app's code becomes ProcessEnded, and the phone goes on with those screens.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed; only the exit check below does anything.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Only an exit with a frame of the app's activity package on the stack is turned
                // into ProcessEnded; any other exit goes ahead.
                if (StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> f.getClassName().startsWith("com.zendatix.chehei.activity")))) {
                    throw new ProcessEnded();
                }
            }
        });
    }

    /** Runs a user's or the looper's action; a process the app ended goes on as Android starts it again. */
    private static boolean survive(java.util.function.BooleanSupplier action) {
        // survive returns true for an action cut short by the app's exit, as though it had run.
        try {
            return action.getAsBoolean();
        } catch (RuntimeException e) {
            // The exit can arrive wrapped, for instance by reflection or a looper task, so every
            // cause is checked.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ProcessEnded) {
                    return true;
                }
            }
            throw e;
        }
    }

    public Phone() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530912345678");
        // the Bluetooth permissions the manifest asks for are granted at install
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        // Android makes a new instance of a receiver the manifest declares for each broadcast it gets;
        // Robolectric registers one instance of each
        List<String> declared = new ArrayList<>();
        try {
            for (android.content.pm.ActivityInfo r : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
                declared.add(r.name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Only receivers the manifest declares get a fresh instance per broadcast; ones the app
        // registers in code keep their single instance, as on Android.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (declared.contains(w.broadcastReceiver.getClass().getName())) {
                // The wrapper's scheduler now routes each broadcast through FreshReceiver.
                w.scheduler = new FreshReceiver(w);
            }
        }
    }

    /** Posts each broadcast to a receiver instance of its own: a new one is put in place for the next. */
    private static final class FreshReceiver extends Handler {
        private final ShadowApplication.Wrapper wrapper;

        FreshReceiver(ShadowApplication.Wrapper wrapper) {
            // Broadcasts stay on the main looper, where Android delivers them.
            super(Looper.getMainLooper());
            this.wrapper = wrapper;
            renew();   // the one Robolectric made got the broadcasts of the app's start
        }

        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            // A new instance is put in place as each broadcast is posted.
            renew();
            return super.sendMessageAtTime(message, uptimeMillis);
        }

        private void renew() {
            try {
                // A receiver class without an accessible no-argument constructor fails the test
                // here.
                wrapper.broadcastReceiver = wrapper.broadcastReceiver.getClass().asSubclass(BroadcastReceiver.class)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A Bluetooth device (the car's) comes in range: the phone's radio reports it to the app's discovery. */
    public Phone bluetooth(String address, String name) {
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device));
        // settle runs the receiver now instead of leaving the broadcast queued.
        return settle();
    }

    /** Starts the launcher activity, as the home screen does. */
    public Phone launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        // With several launcher activities, the first one resolved is started.
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        return open(main);
    }

    /** Sends an Intent as another app or the system would (a deep link, a push tap). */
    public Phone open(Intent intent) {
        start(intent);
        return settle();
    }

    public Activity current() {
        // push adds at the head, so peek is the top of the back stack.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The service the app started, if it runs. */
    public Service service(Class<? extends Service> type) {
        return services.get(type.getName());
    }

    /** Taps the view with that id name, or else the one that takes the tap for that visible text. */
    public Phone tap(String target) {
        View v = find(target);
        if (v == null) {
            return tapText(target);
        }
        // Only a shown, enabled view is tapped, as a user could; otherwise the step fails naming
        // the target.
        if (!v.isShown()) {
            throw new IllegalStateException(target + " is not shown");
        }
        if (!v.isEnabled()) {
            throw new IllegalStateException(target + " is not enabled");
        }
        // performClick returns false when the view has no click listener.
        if (!survive(v::performClick)) {
            throw new IllegalStateException(target + " takes no tap");
        }
        return settle();
    }

    /** The text's nearest clickable ancestor, or the list row that holds it. */
    private Phone tapText(String text) {
        View v = null;
        // Exact matches across every window come first, so a whole text below beats a partial
        // match on top.
        for (View root : roots()) {
            v = v != null ? v : withText(root, text, true);
        }
        for (View root : roots()) {
            v = v != null ? v : withText(root, text, false);
        }
        if (v == null) {
            throw new IllegalStateException("no view named or showing \"" + text + "\" on " + screen());
        }
        // The climb stops at the nearest clickable ancestor; a list row is not clickable itself,
        // so it is clicked through its AdapterView.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            ViewParent p = at.getParent();
            if (at.isClickable()) {
                if (!at.isEnabled()) {
                    throw new IllegalStateException("\"" + text + "\" is not enabled");
                }
                survive(at::performClick);
                return settle();
            }
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int position = list.getPositionForView(at);
                View row = at;
                survive(() -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                return settle();
            }
        }
        throw new IllegalStateException("\"" + text + "\" takes no tap");
    }

    /** The first visible TextView whose text is the given one (or holds it). */
    private View withText(View v, String text, boolean whole) {
        // Invisible or gone subtrees are skipped; their texts can't be tapped.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (whole ? t.equals(text) : t.contains(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What shows on top first: the dialogs from the top (one opened from a popup shows over it), a popup, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) {
            // dialogs() is bottom to top; inserting each at the front puts the top first: [A, B]
            // becomes [B, A].
            roots.add(0, d.getWindow().getDecorView());
        }
        PopupWindow popup = popup();
        if (popup != null) {
            // A popup ranks below the dialogs and above the activity.
            roots.add(popup.getContentView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private PopupWindow popup() {
        // Only the latest popup is searched; an older one still showing is not.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** JPush brings a notification with that alert and extras (JSON), and the user opens it. */
    public Phone push(String extras, String alert) {
        int id = JPushService.deliver(app, alert, extras);
        settle();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // The delivered notification is found by identity, not by its content.
            if (n == shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id)) {
                try {
                    n.contentIntent.send();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return settle();
    }

    /** The system starts a screen of the app by its class name (or the end of it), with string extras. */
    public Phone open(String activity, String... extras) throws Exception {
        // The leading dot makes the name match at a package boundary: "SettingActivity" gives
        // ".SettingActivity", which "UserSettingActivity" does not end with. A "/" in the name
        // stands for a package dot.
        String wanted = "." + activity.replace('/', '.');
        String name = null;
        for (android.content.pm.ActivityInfo a : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The first match in manifest order is kept.
            name = name == null && ("." + a.name).endsWith(wanted) ? a.name : name;
        }
        if (name == null) {
            throw new IllegalArgumentException("the manifest has no activity " + activity);
        }
        // NEW_TASK as for a start from outside an activity; without CLEAR_TASK the back stack
        // stays.
        Intent intent = new Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String e : extras) {
            // Split at the first "=" only: "a=b=c" gives key a, value "b=c"; a bare key gets the
            // empty string.
            String[] kv = e.split("=", 2);
            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return open(intent);
    }

    /** The user waits for the SMS the stand-in sends (its first reply can take a while) and types its code. */
    public Phone sms(String idName) {
        AppApi sms = TestSupport.server().module(AppApi.class);
        // The latest code sent to any number, not only this phone's.
        TestSupport.waitUntil(() -> sms.lastCode() != null, 10);
        return type(idName, sms.lastCode());
    }

    /** The user answers the app's gallery pick, camera or crop with the picture in that file. */
    public Phone picture(File file) throws Exception {
        if (pictureAsked == null) {
            throw new IllegalStateException("the app asked for no picture");
        }
        Uri out = pictureAsked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A camera or crop request that names EXTRA_OUTPUT gets the picture copied there;
        // otherwise the given file itself is returned.
        File given = out != null && out.getPath() != null ? new File(out.getPath()) : file;
        // Reference comparison: the two differ only when a new File was made above.
        if (given != file) {
            given.getParentFile().mkdirs();
            Files.copy(file.toPath(), given.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        Intent asked = pictureAsked;
        // Cleared before the result is delivered, since the result may ask for another picture
        // (the crop), which start() then records.
        pictureAsked = null;
        shadowOf(pictureFor).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(given)));
        return settle();
    }

    /** Calls a method of a JavaScript bridge of the shown WebView, as the page's script does. */
    public Phone js(String bridge, String method, String... args) throws Exception {
        // The first WebView in a depth-first walk of the current activity.
        WebView web = webView(current().getWindow().getDecorView());
        Object target = web == null ? null : shadowOf(web).getJavascriptInterface(bridge);
        if (target == null) {
            throw new IllegalStateException("no bridge " + bridge + " on " + screen());
        }
        for (Method m : target.getClass().getMethods()) {
            // Matched by name and argument count only; with two such overloads, whichever
            // getMethods lists first is called.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> t = m.getParameterTypes()[i];
                    // Only int and boolean arguments are converted; any other type is passed the
                    // String.
                    values[i] = t == int.class ? Integer.valueOf(args[i]) : t == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                // Needed when the bridge's class is not public, or its public methods can't be
                // invoked by reflection.
                m.setAccessible(true);
                m.invoke(target, values);
                return settle();
            }
        }
        throw new IllegalArgumentException(bridge + " has no " + method + " of " + args.length + " arguments");
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    public Phone type(String idName, String text) {
        View v = view(idName);
        if (!(v instanceof EditText)) {   // a form row (such as ItemEditCommon): the field inside it
            // The first EditText among the row's focusables; a view with none stays as it is, and
            // the cast below fails.
            v = v.getFocusables(View.FOCUS_FORWARD).stream().filter(f -> f instanceof EditText).findFirst().orElse(v);
        }
        // as the keyboard enters it: the field's filters (its inputType's accepted characters) apply
        ((EditText) v).getText().replace(0, ((EditText) v).length(), text);
        return settle();
    }

    public Phone row(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) view(idName);
        shadowOf(list).populateItems();
        // getChildAt counts from the first visible row, so the position must be among the rows
        // drawn.
        survive(() -> list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position)));
        return settle();
    }

    public Phone back() {
        List<Dialog> shown = dialogs();
        // The last shown dialog is the top one and takes the back first.
        Dialog d = shown.isEmpty() ? null : shown.get(shown.size() - 1);
        if (d != null) {
            survive(() -> { d.onBackPressed(); return true; });
        } else if (current() != null) {
            survive(() -> { current().onBackPressed(); return true; });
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
        // Opened like any outside Intent, so WXEntryActivity goes onto the back stack and its
        // screens follow.
        return open(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("", 1, "com.tencent.mm")));
    }

    /**
     * Lets the given seconds pass: the main looper's clock moves on in steps of 100 ms (so timers and
     * countdowns fire); before each step the replies of the requests in flight arrive, however slow
     * the machine, and a short real pause lets the app's other background work go on.
     */
    public Phone await(int seconds) {
        // 30 seconds beyond the time asked: await(2) stops waiting for replies after 32 real
        // seconds.
        long end = System.currentTimeMillis() + 30_000 + seconds * 1000L;   // for a request that hangs
        // Ten steps of 100 ms per second asked.
        for (int step = 0; step < seconds * 10; step++) {
            replies(end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
            // The 10 ms real pause lets background threads run between steps.
            pause(10);
        }
        replies(end);
        return this;
    }

    /** Frames of a thread that sends a request and hands on its reply (HTTP clients, the FTP upload). */
    private static final String[] REQUEST_FRAMES = {"okhttp3.RealCall", "com.loopj.android.http.AsyncHttpRequest",
        "org.xutils.http.HttpTask", "org.xutils.common.task.TaskProxy", "sun.net.www.protocol.http.HttpURLConnection",
        "com.zendatix.chehei.util.FtpUtil", "org.apache.commons.net"};

    /** Runs the main looper until no request the app sent is in flight (or the time given has come). */
    private void replies(long end) {
        // Two quiet checks in a row are needed: one alone can fall in the gap between one request
        // ending and the next it sets off.
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
            settle();
            quiet = inFlight() ? 0 : quiet + 1;
            pause(quiet == 0 ? 10 : 2);
        }
        settle();
    }

    /**
     * The app each request thread was first seen in flight under, until it is seen idle. One an
     * earlier test's app left waiting on that app's main looper, which is gone, never ends: it is
     * not this phone's.
     */
    private static final Map<Thread, Application> SENDERS = new WeakHashMap<>();

    private static boolean inFlight() {
        boolean any = false;
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            boolean sending = false;
            // The calling thread is skipped: it is the one waiting here.
            for (StackTraceElement frame : t.getKey() == Thread.currentThread() ? new StackTraceElement[0] : t.getValue()) {
                for (String client : REQUEST_FRAMES) {
                    // Prefixes, so "org.apache.commons.net" covers every class of that FTP client.
                    sending |= frame.getClassName().startsWith(client);
                }
            }
            if (!sending) {
                // A thread seen idle is forgotten, so a pool thread used again later is attributed
                // afresh.
                SENDERS.remove(t.getKey());
            } else if (SENDERS.computeIfAbsent(t.getKey(), k -> RuntimeEnvironment.getApplication()) == RuntimeEnvironment.getApplication()) {
                // Robolectric makes a new Application per test; a thread first seen under an
                // earlier one never counts as busy again.
                any = true;
            }
        }
        return any;
    }

    private static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored for the caller to see.
            Thread.currentThread().interrupt();
        }
    }

    /** Takes the phone on a short drive (Drive.shortDrive): the SDK detects the journey and uploads it. */
    public Phone drive() throws Exception {
        Drive.shortDrive();
        return settle();
    }

    /** The visible view with that id name: in a showing popup or dialog first, then in the current activity. */
    public View view(String idName) {
        // A name with no id at all throws IllegalArgumentException, while a known id not on screen
        // throws IllegalStateException, which the polling helpers take as "not yet".
        idOf(idName);
        View v = find(idName);
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + screen());
        }
        return v;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // A bare name such as "message" also resolves among the framework's ids.
        id = id != 0 ? id : app.getResources().getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        // An unknown name searches nothing and gives null, so tap falls back to the visible text.
        for (View root : id == 0 ? new ArrayList<View>() : roots()) {
            withId(root, id, found);
        }
        // the first that shows (a tab's fragment that is hidden holds the same ids), else the first
        return found.stream().filter(View::isShown).findFirst().orElse(found.isEmpty() ? null : found.get(0));
    }

    private static void withId(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            withId(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The screen: the activity, then each visible text with its id name, then a showing dialog's texts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), out, "  ");
        }
        for (Dialog d : dialogs()) {
            out.append("  -- dialog ").append(d.getClass().getSimpleName()).append('\n');
            texts(d.getWindow().getDecorView(), out, "    ");
        }
        PopupWindow popup = popup();
        if (popup != null) {
            out.append("  -- popup\n");
            texts(popup.getContentView(), out, "    ");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            out.append("  -- toast\n");
            if (t.getView() != null) {
                texts(t.getView(), out, "    ");
            } else {
                // A toast made from text alone has no view; its text is read from the shadow's
                // field.
                out.append("    ").append((Object) org.robolectric.util.ReflectionHelpers.getField(shadowOf(t), "text")).append('\n');
            }
        }
        return out.toString();
    }

    /** The dialogs showing over the current activity, bottom to top (one over a screen below stays hidden). */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {   // the latest show first: it is on top
            Dialog d = all.get(i);
            Context c = d.getContext();
            // A dialog's context may be wrapped, by a theme for instance; unwrapping finds the
            // Activity it belongs to.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // A dialog on a non-activity context shows over any screen. The contains check keeps a
            // dialog shown twice from being listed twice.
            if (!shown.contains(d) && d.isShowing() && d.getWindow() != null && (!(c instanceof Activity) || c == current())) {
                shown.add(0, d);
            }
        }
        return shown;
    }

    private void texts(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof WebView) {
            out.append(indent).append(nameOf(v)).append(": [web page] ").append(((WebView) v).getUrl()).append('\n');
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            // An empty field shows its hint in brackets.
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
        // At most 50 rounds: an app that keeps starting screens ends the loop instead of hanging
        // the test.
        for (int round = 0; round < 50; round++) {
            // idle runs only what is due now; the clock does not move.
            survive(() -> { shadowOf(Looper.getMainLooper()).idle(); return true; });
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
                survive(() -> done.pause().stop().destroy() != null);
                if (!stack.isEmpty()) {
                    // The activity below is reported on top before its result arrives, so its
                    // result handler sees itself on top.
                    showOnTop(stack.peek().get().getComponentName());
                    deliverResult(done.get(), stack.peek().get());
                    // It was paused and stopped when the next one started, so it is restarted
                    // before it resumes.
                    stack.peek().restart().start().resume();
                }
                moved = true;
            }
            // A copy, since the loop removes from the stack.
            for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.get().isFinishing()) {
                    stack.remove(below);   // one that finished under the top (it started the next, then finished)
                    below.destroy();
                    moved = true;
                }
            }
            // Answering a permission counts as a change, as the callback may start screens.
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
            // receiveResult throws when the caller did not start this activity for a result.
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: no result is owed
        }
    }

    /** The user taps "allow" on the app's permission request. */
    private boolean allowPermissions() {
        Activity a = current();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        // Each request is a new object, so a later request from the same activity is still
        // answered.
        if (r == null || r == answered) {
            return false;
        }
        answered = r;
        // Granted before the callback, so a permission check inside it succeeds.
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
            // An Intent with no component is resolved among the app's own activities; null means
            // an outside app's screen.
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r == null) {
                // another app's screen (a browser, the dialer, a map app, the gallery): not rebuilt here;
                // a picture asked for is answered by the picture step
                if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                        || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                        || "com.android.camera.action.CROP".equals(intent.getAction())) {
                    pictureAsked = intent;
                    pictureFor = current();
                }
                return;
            }
            c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A class not on the test's classpath is not started.
            return;
        }
        int flags = intent.getFlags();
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        // CLEAR_TASK counts only with NEW_TASK, and CLEAR_TOP only when an instance of that class
        // is on the stack.
        boolean clearTop = !clearTask && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(a -> a.get().getClass() == type);
        if (!stack.isEmpty()) {
            // The current screen is paused and stopped before anything is cleared or started.
            stack.peek().pause().stop();
        }
        // CLEAR_TASK finishes the task's activities, CLEAR_TOP those above the instance that runs (and
        // that one too, unless it is single top: then it takes the Intent), before the new one starts
        while (clearTask && !stack.isEmpty() || clearTop && stack.peek().get().getClass() != type) {
            // Pops until the class is on top for CLEAR_TOP; for CLEAR_TASK, until the stack is
            // empty.
            close(stack.pop());
        }
        showOnTop(c);
        // Single top by the flag or by the manifest's launchMode: the instance kept gets the
        // Intent through onNewIntent.
        if (clearTop && singleTop(c, flags)) {
            survive(() -> stack.peek().restart().start().newIntent(intent).resume() != null);
            return;
        }
        if (clearTop) {
            // Not single top: the found instance closes too and a new one is built.
            close(stack.pop());
        }
        // setup takes the new activity through create, start, resume and makes it visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private boolean singleTop(ComponentName c, int flags) {
        try {
            return (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                    || app.getPackageManager().getActivityInfo(c, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Finishes a stopped activity of the task and destroys it. */
    private void close(ActivityController<? extends Activity> done) {
        // finish before destroy, so the activity sees itself finishing while it is torn down.
        done.get().finish();
        survive(() -> done.destroy() != null);
    }

    private void startService(Intent intent) {
        ComponentName c = intent.getComponent();
        // A service Intent with no component is not started.
        if (c == null) {
            return;
        }
        Service s = services.get(c.getClassName());
        try {
            if (s == null) {
                s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), intent)
                        .create().get();
                // One instance per class, as on Android; later starts reach the same object.
                services.put(c.getClassName(), s);
            }
        } catch (ClassNotFoundException e) {
            return;
        }
        // startId goes up from 1 over the phone's life.
        s.onStartCommand(intent, 0, ++startId);
    }

    /** The texts of every screen shown while a list of steps runs. */
    public static List<String> run(Phone phone, List<String> steps) {
        List<String> shown = new ArrayList<>();
        run(phone, steps, shown::add);
        return shown;
    }

    /** Runs the steps, handing on each screen as soon as its step has run; a failing step ends the run. */
    public static void run(Phone phone, List<String> steps, Consumer<String> out) {
        out.accept(phone.screen());
        for (String step : steps) {
            String line = step.trim();
            // Blank lines and lines starting with "#" are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                phone.step(line);
            } catch (Exception | Error e) {
                out.accept("> " + line + "\n!! failed: " + e + "\n" + phone.screen());
                throw new AssertionError("step failed: " + line, e);
            }
            out.accept("> " + line + "\n" + phone.screen());
        }
    }

    private void step(String line) throws Exception {
        // w keeps at most three parts so the text a type step enters keeps its spaces; rest splits
        // every word for open and js.
        String[] w = line.split("\\s+", 3);
        String[] rest = line.split("\\s+");
        switch (w[0]) {
            // tap takes everything after "tap", so the target text may contain spaces.
            case "tap": tap(line.substring(4).trim()); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "row": row(w[1], Integer.parseInt(w[2])); break;
            case "back": back(); break;
            case "wait": await(Integer.parseInt(w[1])); break;
            // The extras come from one word, so the push JSON can't contain spaces.
            case "push": push(w[1], w.length > 2 ? w[2] : ""); break;
            case "open": open(w[1], java.util.Arrays.copyOfRange(rest, 2, rest.length)); break;
            case "sms": sms(w[1]); break;
            case "picture": picture(new File(w[1])); break;
            case "bluetooth": bluetooth(w[1], w.length > 2 ? w[2] : ""); break;
            case "js": js(rest[1], rest[2], java.util.Arrays.copyOfRange(rest, 3, rest.length)); break;
            case "drive": drive(); break;
            case "wechat": wechat(Integer.parseInt(w[1])); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }
}
