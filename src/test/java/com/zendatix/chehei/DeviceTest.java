/*
 * Checks device binding. The first test goes through the app's screens: a push notification opens
 * the device screen, the user picks a car, enters a device number, and submits the SIM's real-name
 * form. Its photos go to a local FTP server, which is stopped in `finally` even when an assertion
 * fails. The second test drives the scan screen directly to show that a device holds one owner
 * until it is unbound. `withCar`, `signIn` and `scan` set the shared state these flows need: a car
 * on the server-side user, and the id and secret in `UserModel` and preferences.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.BacrodeSucceedActivity;
import com.zendatix.chehei.activity.BindDeviceActivity;
import com.zendatix.chehei.activity.CodeScanActivity;
import com.zendatix.chehei.activity.DevicSIMAttestationActivity;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.ftpserver.FtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import stubserver.DeviceApi;
import stubserver.StubServer;
import stubserver.Users;

/** J32: a smart device bound to the user's car, its SIM registered under the user's real name. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * `TemporaryFolder` gives each test a fresh folder for the FTP root and the photos, and
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final StubServer server = TestSupport.server();

    /**
     * Adds one car with a fresh id from `nextItemId`. `scan` later reads the carId of
     * `cars.get(0)`, so the first car added is the one bound.
     */
    private static Users.User withCar(Users.User user, StubServer server, String plate) {
        JsonObject car = new JsonObject();
        car.addProperty("carId", server.users.nextItemId());
        car.addProperty("carNo", plate);
        user.cars.add(car);
        return user;
    }

    /** Push urlParam 5 → the device screen → choose the car → the device number → the SIM's real name. */
    @Test
    public void j32BindTheDeviceThenRegisterTheSimsRealName() throws Exception {
        // `FtpHost.start` picks a free port, writes it into `FtpUtil.port`, and sets the
        // `ftp.root` property. The app's upload therefore lands in this folder.
        File ftpRoot = tmp.newFolder("ftp");
        FtpServer ftp = FtpHost.start(ftpRoot);
        try {
            Users.User user = withCar(CardsTest.user(server, "13900032001"), server, "沪A32001");
            Phone phone = CardsTest.loggedIn(user);
            // Simulates the user opening a push notification. The category matches the package,
            // and the extra JSON carries urlType 3 and urlParam 5, which should lead to the device
            // screen checked next.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .addCategory("com.zendatix.chehei").putExtra(JPushInterface.EXTRA_EXTRA, "{\"pingjia\":{\"urlType\":\"3\",\"urlParam\":\"5\"}}"));
            CardsTest.until(phone, "item_device_title: 评驾智能盒子 PJ-OBD 2");
            CardsTest.until(phone.tap("device_detail_add"), "car_no: 沪A32001");
            CardsTest.until(phone.tap("car_icon").type("code_scan_input", "PJ860001").tap("code_scan_bind"), "real_name");
            DevicSIMAttestationActivity form = (DevicSIMAttestationActivity) phone.current();
            phone.type("real_name", "张三").type("id_card_number", "110101199001011234");
            // Each slot opens the photo option, but no real picker answers under Robolectric. The
            // result is instead fed straight to `onActivityResult` with request code 1,
            // `RESULT_OK`, and a file URI to a generated picture.
            for (String slot : new String[] {"pic1", "pic3", "face"}) {
                phone.tap(slot).tap("photo_option");
                form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(slot))));
            }
            // The five-second `await` gives the submission and photo upload time before the
            // success screen is expected.
            CardsTest.until(phone.tap("submit").tap("确认提交").await(5), BacrodeSucceedActivity.class);
            assertTrue(phone.screen().contains("实名制资料提交成功"));
            DeviceApi.Device device = server.module(DeviceApi.class).device("PJ860001");
            assertEquals(user.id, device.userId);
            assertEquals("张三", device.registration.get("userName").getAsString());
            // The registration stores only the face photo's file name. The file must exist under
            // `pingjia/<userId>` in the FTP root, which confirms where the upload went.
            assertTrue(new File(ftpRoot, "pingjia/" + user.id + "/" + device.registration.get("facePic").getAsString()).isFile());

            // the device screen again: the device and its SIM under review
            CardsTest.until(phone.back(), "device_detail_sim: 认证中");
            assertTrue(phone.screen().contains("device_detail_name: PJ860001"));
        } finally {
            ftp.stop();
        }
    }

    /** J32 rule: a device bound to one user can't be bound by another until it is unbound. */
    @Test
    public void aDeviceIsBoundToOneUserAtATime() {
        Users.User first = withCar(CardsTest.user(server, "13900032002"), server, "沪A32002");
        Users.User second = withCar(CardsTest.user(server, "13900032003"), server, "沪A32003");
        // The first user binds the device, and the second is refused while the server still
        // records the first as owner.
        CardsTest.until(scan(first, "PJ860003"), "恭喜您，绑定成功");
        CardsTest.until(scan(second, "PJ860003"), "该设备已被其他用户绑定");
        assertEquals(first.id, server.module(DeviceApi.class).device("PJ860003").userId);

        signIn(first);
        // The unbind goes through `BindDeviceActivity` as the first user. The wait until the
        // server's userId reads 0 ensures the second scan runs only after the unbind has been
        // recorded.
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), BindDeviceActivity.class));
        CardsTest.until(phone, "device_detail_name: PJ860003").tap("device_detail_unbind").tap("确定");
        TestSupport.waitUntil(() -> server.module(DeviceApi.class).device("PJ860003").userId == 0, 10);
        CardsTest.until(scan(second, "PJ860003"), "恭喜您，绑定成功");
    }

    /** The user's device number typed under the scan frame, for the user's first car. */
    private Phone scan(Users.User user, String deviceNo) {
        // Signs in before opening the screen, so the scan's request carries this user's id and
        // secret.
        signIn(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeScanActivity.class)
                .putExtra("carId", user.cars.get(0).get("carId").getAsString());
        return new Phone().open(intent).type("code_scan_input", deviceNo).tap("code_scan_bind");
    }

    /**
     * Sets both `UserModel` and the "userId" preference, since screens opened directly, without
     * the login flow, may read either one.
     */
    private static void signIn(Users.User user) {
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "userId", user.id + "");
    }

    /**
     * Writes a blank 64×48 PNG into the test's temporary folder, which is enough for the picker
     * result and the upload.
     */
    private File picture(String name) throws Exception {
        File file = tmp.newFile(name + ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
