/*
 * Opens a table of "me"-tab, document and gift screens one at a time with a logged-in user whose
 * id and key are set directly. Each screen is built from an Intent carrying its string extras.
 * Each listed view id must exist, and its visibility must match the "!" mark. Where a path is
 * given, the stub server must receive that request. The first screen built, the profile, is kept
 * so the backend's nickname and phone can be checked on it after the loop.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.Users;

/**
 * The screens of the "me" tab (J16 profile, J19 car binding, J21 violations, J22 insurance form, J30
 * coupons and documents) and the home tab's gift (J9): each opens from the Intent its caller sends,
 * shows the views its code looks up (a "!" id: hidden as the code leaves it), and what it loads on
 * start reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensPersonTest {
    private final StubServer server = TestSupport.server();

    /** Screen (under activity.), its caller's extras, the ids it shows, the path it asks on start. */
    private static final String[][] SCREENS = {
        {"PersonCenter.PersonInfoActivity", "", "rl_head my_head nickname phone", "/pjms/user/user/v4_0/getMyData"},
        {"PersonCenter.PersonBindCarInfoActivity", "", "owercar_number owercar_name time adress btn_unbind",
            "/pjms/user/my_car/v4_0/getUserDefaultCarInfo"},
        {"PersonCenter.UnDiscountActivity", "", "toolbar_title discountrecycler", "/pjms/operation/user_coupon/v4_0/getUserCouponList"},
        {"PersonCenter.InsuredInfoActivity", "", "re_car_name ownerName ownerCardDeadLine ll_insured ll_insureds re_Insured_name "
            + "ll_beInsured re_Be_Insured_name re_car_info carNumber brandQuery re_sava", "/pjms/insure/insure_info/v4_0/getUserInsureInfo"},
        {"PersonCenter.SecondBindingCar", "", "re_Entry_information first_car_number first_date re_car_name first_name re_sava",
            "/pjms/user/my_car/v4_0/getUserCarInfo"},
        {"PersonCenter.ViolationQueryActivity", "", "tv_ChooseProvince et_CarNum vin Engine vehicleNature ll_camera re_save", ""},
        {"Mains.OpenGiftActivity", "", "tv_gift_content btn_open !btn_view img_close", ""},
        {"Mains.UserCommentsActivity", "orgCode=PICC", "tv_comment_count tv_comment", "/pjms/insure/insure/v4_0/getInsurerInfo"},
        {"Document_Folder.CertificatesFolderActivity", "", "ll_card ll_driving ll_driver ll_passport", ""},
        {"Document_Folder.Upload_Card_Activity", "", "pic_positive pic_negative btn_next !toolbar_subtitle", ""},
        {"Document_Folder.Card_Detail_Activity", "name=张三", "toolbar_subtitle name cardNumber img_positive img_nagative btn_sure",
            "/pjms/operation/certificate/idCard/getDetail"},
        {"Document_Folder.Card_Detail_Activity", "positiveFile=/sdcard/a.jpg negativeFile=/sdcard/b.jpg",
            "name effectiveDate img_positive btn_sure !toolbar_subtitle", ""},
        {"Document_Folder.Upload_XingShi_Document_Activity", "", "pic_positive pic_negative btn_next", ""},
        {"Document_Folder.XingShi_Document_DetailActivity", "name=张三", "cardNumber vin engine img_positive btn_sure",
            "/pjms/operation/certificate/drivingLicense/getDetail"},
        {"Document_Folder.UploadDriverlicenseActivity", "", "toolbar_subtitle pic_positive pic_negative btn_next", ""},
        {"Document_Folder.Upload_PassportActivity", "", "pic_positive pic_negative btn_next !toolbar_subtitle", ""},
        {"PersonCenter.IntgerDetailsActivity", "", "ib_left imgbtnText iv_piont ll_choose recycler", ""},
    };

    @Test
    public void screensOpenFromTheirCallersIntentShowTheirViewsAndLoad() throws Exception {
        TestSupport.phone();
        Application app = RuntimeEnvironment.getApplication();
        Users.User user = server.users.create();
        // These two values are what the profile is expected to show at the end.
        user.nickName = "老司机";
        user.tel = "13800138000";
        // The model and the "userId" preference are both set here, with no login screen involved.
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        PreferenceUtils.putPreference(app, "userId", user.id + "");
        Activity profile = null;
        for (String[] screen : SCREENS) {
            // asSubclass throws if a table entry names a class that is not an Activity.
            Class<? extends Activity> type = Class.forName("com.zendatix.chehei.activity." + screen[0]).asSubclass(Activity.class);
            Intent intent = new Intent(app, type);
            // Each extra is "key=value", separated by spaces; the empty column splits to [""] and
            // is skipped. "positiveFile=/sdcard/a.jpg negativeFile=/sdcard/b.jpg" gives two string
            // extras. A value holding a space or "=" would be cut.
            for (String extra : screen[1].split(" ")) {
                if (!extra.isEmpty()) {
                    intent.putExtra(extra.split("=")[0], extra.split("=")[1]);
                }
            }
            // setup() takes the screen through create, start and resume, where its loading on
            // start begins.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (String id : screen[2].split(" ")) {
                // getIdentifier returns 0 for an unknown name, so findViewById finds nothing and
                // the "has" assertion names the missing id.
                View view = activity.findViewById(app.getResources().getIdentifier(id.replace("!", ""), "id", app.getPackageName()));
                assertNotNull(screen[0] + " has " + id, view);
                // isShown is true only when the view and all its ancestors are visible; ids marked
                // "!" must be hidden.
                assertEquals(screen[0] + " shows " + id, !id.startsWith("!"), view.isShown());
            }
            if (!screen[3].isEmpty()) {
                // Screens with an empty path make no checked request and skip this wait.
                TestSupport.waitUntil(() -> server.requested().contains(screen[3]), 10);
            }
            // The table's first row is PersonInfoActivity, so profile holds the J16 screen.
            if (profile == null) {
                profile = activity;
            }
        }
        // J16: the profile shows what the backend holds for the user.
        ItemTextImageCommon nickname = profile.findViewById(R.id.nickname);
        // The nickname comes from the backend's reply, so this waits for it rather than reading it
        // once.
        TestSupport.waitUntil(() -> "老司机".equals(nickname.explainView.getText().toString()), 10);
        assertEquals("13800138000", ((ItemTextImageCommon) profile.findViewById(R.id.phone)).explainView.getText().toString());
    }
}
