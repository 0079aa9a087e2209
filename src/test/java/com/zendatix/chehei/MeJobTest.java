package com.zendatix.chehei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.evvirix.journey.utils.JourneyConfig;
import com.google.gson.JsonObject;
import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.Login;
import com.zendatix.chehei.activity.PersonCenter.PersonInfoActivity;
import com.zendatix.chehei.activity.PersonCenter.SettingZendatix;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.home.PersonFragment;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ImageApi;
import stubserver.StubServer;
import stubserver.Users;

/** J14-J17: the "me" tab, the profile, the settings with logout and Bluetooth, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final StubServer server = TestSupport.server();
    /** A picture, as the phone's gallery holds one. */
    private final File picture = new File("src/main/res/drawable/app_image_log.png");

    /** A user with a password, logged in from the start as start/main.txt does, on the me tab. */
    private Phone loggedIn(Users.User user) {
        // The number is "139" and the id padded to eight digits, so id 42 gives 13900000042:
        // eleven digits, one per user.
        user.tel = String.format("139%08d", user.id);
        // Two seconds on the phone's clock let the me tab's requests answer before the texts are
        // read.
        return TestSupport.login(user).tap("iv_person_tab").await(2);
    }

    /** A text on the screen; on MainActivity, the me tab's (the home tab has views of the same names). */
    private String text(Phone phone, String id) {
        // MainActivity keeps the home and me tabs as fragments whose views share id names, so the
        // me tab's fragment is searched first; phone.view would return whichever match shows
        // first.
        for (Fragment f : phone.current().getFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return ((TextView) f.getView().findViewById(phone.current().getResources().getIdentifier(id, "id",
                        phone.current().getPackageName()))).getText().toString();
            }
        }
        // Any other screen has one such view: the first one that shows.
        return ((TextView) phone.view(id)).getText().toString();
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
        // The points shown are the sum of what was added to the user above.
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
        // The gallery's answer is the picture file; two seconds let the upload and its reply come
        // back.
        phone.tap("person_info_layout").tap("rl_head").tap("tv_change_head").tap("从相册选择").picture(picture).await(2);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // The server must hold the picked file byte for byte under the user's new portrait.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.module(ImageApi.class).picture(user.portrait).bytes);

        // A one-character nickname is refused at once: the rule allows 2 to 10 characters.
        phone.back().open("UserSettingActivity").tap("activity_user_info_headlayout").type("nameInput", "王").tap("confirmButton");
        assertEquals("用户名长度为2~10位", ShadowToast.getTextOfLatestToast());
        phone.type("nameInput", "新名字").tap("confirmButton").await(2);
        assertEquals("新名字", user.nickName);
        String before = user.portrait;
        phone.tap("changeAvatarLayout").tap("pickphoto").picture(picture).picture(picture);   // the gallery, then the crop
        // This avatar goes by FTP off the main looper, so the test polls for the portrait to
        // change, for up to ten seconds.
        TestSupport.waitUntil(() -> !user.portrait.equals(before), 10);
        phone.back().await(2);
        assertEquals("新名字", text(phone, "nichen_text"));
        ftp.stop();
    }

    /**
     * J17: settings open my car and about (version, agreements); the older settings screen logs out:
     * the server ends the session, the device logs in anonymously, the address entry and the me tab's
     * entries ask for a login.
     */
    @Test
    public void j17SettingsAboutAndLogout() throws Exception {
        Users.User user = server.users.create();
        Phone phone = loggedIn(user);
        TextView explain = ((ItemTextImageCommon) phone.tap("setting_icon").view("my_car")).explainView;
        assertTrue(explain.isShown() && "未添加".equals(explain.getText().toString()));   // the row's explanation: no car yet
        phone.tap("my_car");
        assertEquals(AddCarPrimaryActivity.class, phone.current().getClass());
        phone.back().tap("about");
        assertTrue(text(phone, "tvAppCode").startsWith("评驾保宝V"));
        phone.tap("softAgreement");
        assertEquals(AppConfig.privacyUrl + "102", phone.current().getIntent().getStringExtra("linkUrl"));
        // The secret before logout; afterwards it must be neither the current one nor among the
        // old ones, so the session is ended.
        String secret = user.secret;

        // Three backs leave the agreement, about and settings screens before the older settings
        // screen is opened.
        phone.back().back().back().open("SettingActivity").tap("button6").tap("退出登录").await(3);
        // A negative user id is how the anonymous login shows.
        assertTrue(UserModel.getInstance().getUserId() < 0);
        assertTrue(!secret.equals(user.secret) && !user.oldSecrets.contains(secret));
        phone.tap("rl_address");
        assertEquals("请先登录", text(phone, "android:id/message"));
        phone.tap("取消").back().await(2);
        // With no user logged in, the me tab's nickname is empty.
        assertEquals("", text(phone, "nichen_text"));
        phone.tap("setting_icon").tap("登录");
        assertEquals(Login.class, phone.current().getClass());
    }

    /**
     * J14: the older settings screen's Bluetooth list shows the car's device discovery finds; a tap
     * saves it, a tap on the saved one and "确定" delete it; the switch turns auto detection off.
     */
    @Test
    public void j14BluetoothDeviceSavedAndDeletedAndAutoDetectionSwitchedOff() throws Exception {
        // The device is reported only after the Bluetooth screen opens, so its discovery is
        // listening.
        Phone phone = new Phone().launch().await(1).open("SettingActivity").tap("setting_bluetooth_layout")
                .bluetooth("00:11:22:33:44:55", "车载蓝牙").tap("车载蓝牙");
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("risk_bluetooth_store_key", Context.MODE_PRIVATE);
        // One saved device: its name and address joined with the app's separators.
        assertEquals("车载蓝牙!x@i#a~o%00:11:22:33:44:55!w@a#n~g%", saved.getString("risk_bluetooth_store_key", ""));
        ((android.view.ViewGroup) phone.view("saved_device_listview")).getChildAt(0).findViewById(R.id.layout_device).performClick();
        // The tap on the first saved row's inner layout asks to delete it; 确定 confirms.
        phone.tap("确定");
        // Once the only device is deleted, the store holds the empty string.
        assertEquals("", saved.getString("risk_bluetooth_store_key", ""));

        phone.back().tap("img_autocheck");
        // The default is true, so false proves the switch wrote the preference; the journey SDK's
        // live config must turn off with it.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true));
        assertFalse(JourneyConfig.journeyConfigData.isAutoMode);
    }
}
