package com.zendatix.chehei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvirix.journey.utils.JourneyConfig;
import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.Login;
import com.zendatix.chehei.activity.SettingActivity;
import com.zendatix.chehei.activity.UserSettingActivity;
import com.zendatix.chehei.activity.PersonCenter.PersonInfoActivity;
import com.zendatix.chehei.activity.PersonCenter.SettingZendatix;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.home.PersonFragment;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ImageApi;
import stubserver.StubServer;
import stubserver.Users;

/** J15-J17: the "me" tab, the profile, settings and logout, as a user of the start command reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final StubServer server = TestSupport.server();

    /** A user with a password, logged in from the start as start/main.txt does, on the me tab. */
    private Phone loggedIn(Users.User user) {
        user.tel = String.format("139%08d", user.id);
        user.password = "secret" + user.id;
        Phone phone = new Phone().launch();
        Phone.run(phone, Arrays.asList("wait 8", "tap login_button", "tap tv_pass_login", "type username " + user.tel,
                "type password " + user.password, "tap loginBtn", "wait 3", "back", "wait 1", "tap iv_person_tab", "wait 2"));
        return phone;
    }

    /** A text on the screen; on MainActivity, the me tab's (the home tab has views of the same names). */
    private String text(Phone phone, String id) {
        for (Fragment f : phone.current().getFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return ((TextView) f.getView().findViewById(phone.current().getResources().getIdentifier(id, "id",
                        phone.current().getPackageName()))).getText().toString();
            }
        }
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** A picture file, as the phone's gallery holds one. */
    private File picture() throws Exception {
        File file = tmp.newFile("picture" + tmp.getRoot().list().length + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The gallery, camera or crop app answers the app's pending request with the picture. */
    private void answer(Phone phone, File picture) throws Exception {
        ShadowActivity shown = shadowOf(phone.current());
        Intent request = shown.getNextStartedActivityForResult().intent;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shown.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        phone.await(2);
    }

    /** J15: the me tab shows the user's name, points and plate and the point tasks; its entries open their screens. */
    @Test
    public void j15MeTabShowsTheProfileAndOpensItsEntries() {
        Users.User user = server.users.create();
        user.nickName = "老王";
        user.addPoints(120, "注册奖励");
        JsonObject car = new JsonObject();
        car.addProperty("carId", server.users.nextItemId());
        car.addProperty("carNo", "沪A12345");
        user.cars.add(car);

        Phone phone = loggedIn(user);
        assertEquals("老王", text(phone, "nichen_text"));
        assertEquals("120", text(phone, "points_text"));
        assertEquals("沪A12345", text(phone, "hint_text"));
        assertTrue(phone.screen().contains("开始首次行程"));
        phone.tap("person_info_layout");
        assertEquals(PersonInfoActivity.class, phone.current().getClass());
        phone.back().tap("setting_icon");
        assertEquals(SettingZendatix.class, phone.current().getClass());
    }

    /**
     * J16: the profile's new head picture from the gallery is uploaded and becomes the portrait; in
     * the older screen a too short nickname is refused, a good one saved (the me tab then shows it),
     * and a picture goes by FTP and becomes the portrait.
     */
    @Test
    public void j16HeadPictureAndNicknameAreSaved() throws Exception {
        FtpServer ftp = FtpHost.start(tmp.newFolder("ftp"));
        Users.User user = server.users.create();
        Phone phone = loggedIn(user);
        phone.tap("person_info_layout").tap("rl_head");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_change_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // 从相册选择
        phone.await(1);
        File picked = picture();
        answer(phone, picked);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.module(ImageApi.class).picture(user.portrait).bytes);

        phone.back().open(new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        phone.tap("activity_user_info_headlayout").type("nameInput", "王").tap("confirmButton");
        assertEquals("用户名长度为2~10位", ShadowToast.getTextOfLatestToast());
        phone.type("nameInput", "新名字").tap("confirmButton").await(2);
        assertEquals("新名字", user.nickName);
        String before = user.portrait;
        phone.tap("changeAvatarLayout").tap("pickphoto");
        answer(phone, picture());   // the gallery
        answer(phone, picture());   // the crop
        TestSupport.waitUntil(() -> !user.portrait.equals(before), 10);
        phone.back().await(2);
        assertEquals("新名字", text(phone, "nichen_text"));
        ftp.stop();
    }

    /** The view of the showing dialog with that text (an action sheet's rows have no ids). */
    private View row(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * J17: settings open about (version, agreements) and my car; the older settings screen logs out:
     * the server ends the session, the device logs in anonymously and the me tab shows no user; the
     * address entry then asks for a login.
     */
    @Test
    public void j17SettingsAboutAndLogout() {
        Users.User user = server.users.create();
        Phone phone = loggedIn(user);
        phone.tap("setting_icon").tap("my_car");
        assertEquals(AddCarPrimaryActivity.class, phone.current().getClass());
        phone.back().tap("about");
        assertTrue(text(phone, "tvAppCode").startsWith("评驾保宝V"));
        // the agreement's page asks the web view; leaving it ends the process (System.exit), so it stays unopened here
        phone.view("softAgreement").performClick();
        assertEquals(AppConfig.privacyUrl + "102", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("linkUrl"));
        String secret = user.secret;

        phone.back().back().open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).tap("button6");
        row("退出登录").performClick();
        phone.await(3);
        assertTrue(UserModel.getInstance().getUserId() < 0);
        assertTrue(!secret.equals(user.secret) && !user.oldSecrets.contains(secret));
        phone.tap("rl_address");
        assertEquals("请先登录", text(phone, "android:id/message"));
        phone.tap("android:id/button2").back().await(2);
        // the me tab: no user's name, and an entry asks for a login first
        assertEquals("", text(phone, "nichen_text"));
        phone.tap("setting_icon").tap("android:id/button1");
        assertEquals(Login.class, phone.current().getClass());
    }

    /**
     * J14: the older settings screen's Bluetooth list shows the device discovery finds; a tap saves it,
     * a tap on the saved one and "确定" deletes it; the switch turns auto detection off.
     */
    @Test
    public void j14BluetoothDeviceSavedAndDeletedAndAutoDetectionSwitchedOff() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        Phone phone = new Phone().launch().await(1).open(new Intent(app, SettingActivity.class)).tap("setting_bluetooth_layout");
        // the car's device answers the discovery
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(car).setName("车载蓝牙");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        phone.await(1).tap("layout_device");
        SharedPreferences saved = app.getSharedPreferences("risk_bluetooth_store_key", Context.MODE_PRIVATE);
        assertEquals("车载蓝牙!x@i#a~o%00:11:22:33:44:55!w@a#n~g%", saved.getString("risk_bluetooth_store_key", ""));
        ((RecyclerView) phone.view("saved_device_listview")).getChildAt(0).findViewById(R.id.layout_device).performClick();
        phone.tap("android:id/button2");   // 确定
        assertEquals("", saved.getString("risk_bluetooth_store_key", ""));

        phone.back().tap("img_autocheck");
        assertFalse(PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true));
        assertFalse(JourneyConfig.journeyConfigData.isAutoMode);
    }
}
