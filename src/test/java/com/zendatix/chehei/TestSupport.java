package com.zendatix.chehei;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.StringUtils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.Users;

/** What the tests share: the backend stand-in, and waiting while its replies reach the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    public static StubServer server() {
        try {
            return StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Another installed app (com.example.other) sends the broadcast. */
    public static void broadcastFromAnotherApp(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        app.createPackageContext(other.packageName, 0).sendBroadcast(intent);
    }

    /** Gives the user an address (isDefault "0": the default), as if the user had added it; returns it. */
    public static JsonObject address(Users.User user, String name, String tel, String area, String street, String isDefault) {
        JsonObject address = new JsonObject();
        address.addProperty("addressId", server().users.nextItemId());
        address.addProperty("userName", name);
        address.addProperty("tel", tel);
        address.addProperty("area", area);
        address.addProperty("address", street);
        address.addProperty("isDefault", isDefault);
        user.addresses.add(address);
        return address;
    }

    /**
     * The phone the app runs on has an IMEI and lets the app read it (the welcome screen asks):
     * requests send it as "uuid" (ApiRequest, DeviceUtils).
     */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530912345678");
    }

    /**
     * A user's password login from the program's start (splash, guide, password login) to MainActivity,
     * its first-visit gift closed. No one is logged in before: the user model and the session are static.
     */
    public static Phone login(Users.User user) {
        StringUtils.logout();
        user.password = "secret" + user.id;
        Phone phone = new Phone().launch();
        Phone.run(phone, Arrays.asList("wait 8", "tap login_button", "tap tv_pass_login", "type username " + user.tel,
                "type password " + user.password, "tap loginBtn", "wait 3", "back", "wait 1"));
        return phone;
    }

    /** The steps of start/main.txt up to its last (back, which leaves the app): the seeded account's login from the program's start. */
    public static Phone loginSeeded() throws Exception {
        UserModel.getInstance().logout();   // an earlier test's user stays in memory
        Phone phone = new Phone().launch();
        List<String> steps = Files.readAllLines(Paths.get("start/main.txt"));
        Phone.run(phone, steps.subList(0, steps.lastIndexOf("back")));
        return phone;
    }

    /** Runs the main looper until the condition holds; fails after the given seconds. */
    public static void waitUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + seconds + " s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
