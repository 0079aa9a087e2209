/*
 * Opens each activity in this package the way its callers do and checks the views it shows, then
 * tests single screen rules against the stub server. The table test reads rows of an Intent,
 * id/text pairs and an optional request path. The rule tests type and tap, then wait on
 * server.lastBody or server.requested for what the screen sent. Toasts are read from the app's own
 * toast view, and region picking clicks rows of the picker's list. The WeChat test builds the
 * Intent WeChat sends back, so that WXEntryActivity accepts it.
 */
package com.zendatix.chehei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zendatix.chehei.Phone;
import com.zendatix.chehei.TestSupport;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.wxapi.WXEntryActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The activity package's screens: each opens from the Intent its caller sends (or, for a
 * screen nothing opens, as the host would) and shows its views; then the rules they rest on (J18
 * address editor, J32 device binding, J30 coupon gift, J20 licence scanner, J35 WeChat entry).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensActivityTest {
    /**
     * requested() and lastBody(path) on this server record what the screens sent.
     */
    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * An explicit Intent for the screen within the app; the tests chain their extras onto it.
     */
    private Intent to(Class<?> screen) {
        return new Intent(app, screen);
    }

    @Test
    public void eachScreenOpensFromItsCallersIntent() {
        // The whole Bundle goes in as the addressBean extra; isdefault travels as a string here.
        Bundle address = new Bundle();   // as AddressEditClickListener sends an address to edit
        address.putInt("id", 7);
        address.putString("userName", "张三");
        address.putString("tel", "13800000000");
        address.putString("area", "上海市浦东新区");
        address.putString("address", "世纪大道1号");
        address.putString("isdefault", "0");
        // Only carNo is set; the confirm screen shows it after its label.
        CarInfoBean car = new CarInfoBean();   // as LoveCarVLPictureCallback sends a read licence
        car.carNo = "沪A12345";
        // the Intent, then id/text pairs it shows (a null text: just shown), then the path its start requests
        Object[][] screens = {
            {to(AddressEditActivity.class).putExtra("type", "add"), "address_edit_title", "新增收货地址",
                "address_edit_area", "", "address_edit_confirm", null},
            {to(AddressEditActivity.class).putExtra("type", "modify").putExtra("addressBean", address),
                "address_edit_name", "张三", "address_edit_area", "上海市浦东新区", "address_edit_detail", "世纪大道1号"},
            {to(ClaimsProcessActivity.class), "claims_process_back", null, "claims_step_report", null},
            {to(CodeScanActivity.class).putExtra("carId", "12"), "code_scan_input", "", "code_scan_bind", null},
            {to(CouponDetailsActivity.class).putExtra("cardName", "加油代金券").putExtra("amountMoney", 50)
                .putExtra("rangeOfUse", "中石化加油卡充值").putExtra("effectiveTime", "2026-12-31")
                .putExtra("cardCouponsId", "C1"), "coupon_details_amount", "50元", "coupon_details_gift", null,
                "coupon_details_share", null, "/pjms/user/v3_0/crazyOil/queryCardCouponsShare"},
            {to(LoveCarVLCardActivity.class), "vl_card_mode_text", "当前为自动拍照识别模式", "vl_card_close", null},
            {to(LoveCarVLCardConfirmActivity.class).putExtra("carInfoBean", car), "vl_confirm_car_no", "号牌号码：沪A12345",
                "vl_confirm_retake", null},
            {to(TaiBaoUserAgreementActivity.class), "taibao_agreement_text", null, "taibao_agreement_close", null},
            {to(ChooseOilCardActivity.class), "header_title", "选择加油卡", "oil_card_list", null,
                "/pjms/user/v3_0/ordinaryOil/getOilCardList"},
            {to(CouponIndexActivity.class), "coupon_index_back", null, "coupon_index_list", null,
                "/pjms/user/v3_1/crazyOil/queryCardCouponsAndPoint"},
        };
        // A row holding just the Intent and pairs has odd length; one more entry makes it even,
        // and that last entry is the path to wait for.
        for (Object[] s : screens) {
            Intent intent = (Intent) s[0];
            Phone phone = new Phone().open(intent);
            // Checks that the Intent started the intended class and that no other screen took its
            // place.
            assertEquals(intent.getComponent().getClassName(), phone.current().getClass().getName());
            // i + 1 < s.length keeps a trailing path from being read as an id: with 8 entries, i
            // runs 1, 3, 5 and stops at 7.
            for (int i = 1; i + 1 < s.length; i += 2) {
                // Ids are looked up by name at run time, so the table can list them as strings.
                View v = phone.current().findViewById(app.getResources().getIdentifier((String) s[i], "id", app.getPackageName()));
                assertTrue(s[i] + " shown", v.isShown());
                if (s[i + 1] != null) {
                    assertEquals(s[i + 1], ((TextView) v).getText().toString());
                }
            }
            if (s.length % 2 == 0) {
                String path = (String) s[s.length - 1];
                // The screen's start-up request must reach the stub server before the next row
                // opens its screen.
                TestSupport.waitUntil(() -> server.requested().contains(path), 10);
            }
        }
    }

    /** The text of the app's toast (ToastUtils shows it in its own view). */
    private static String toast() {
        // Expects the app's own toast view; a plain toast or none at all would throw here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.zendatix.chehei.R.id.tv_info)).getText().toString();
    }

    private static void pick(Phone phone, String area) {
        ListView list = (ListView) phone.view("address_edit_area_list");
        // populateItems makes child views from the adapter's rows, so getChildAt works with no
        // layout pass.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is taken to be a TextView; a click on an exact match moves the picker to
            // the next level.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(area)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when the current level does not offer the region.
        throw new AssertionError(area + " not offered");
    }

    /** J18: the region is picked province, city, district; the new address goes to addAddressInfo. */
    @Test
    public void addressEditorPicksTheRegionLevelByLevelAndSavesTheAddress() {
        Phone phone = new Phone().open(to(AddressEditActivity.class).putExtra("type", "add"));
        // On an empty form, the name is the first field checked.
        phone.tap("address_edit_confirm");
        assertEquals("请输入收货人姓名", toast());

        phone.tap("address_edit_area");
        // While the picker is open, the confirm button is hidden.
        assertEquals(View.GONE, phone.view("address_edit_confirm").getVisibility());
        pick(phone, "广东省");
        pick(phone, "深圳市");
        pick(phone, "南山区");
        assertEquals("广东省深圳市南山区", ((TextView) phone.view("address_edit_area")).getText().toString());
        // Picking a district closes the picker.
        assertEquals(View.GONE, phone.view("address_edit_area_layout").getVisibility());
        // a municipality has its districts at the city level
        phone.tap("address_edit_area");
        // Here two picks finish the area, where the province needed three, and the new area
        // replaces the old one.
        pick(phone, "上海市");
        pick(phone, "浦东新区");
        assertEquals("上海市浦东新区", ((TextView) phone.view("address_edit_area")).getText().toString());

        phone.type("address_edit_name", "李四").type("address_edit_phone", "13900000000")
                .type("address_edit_detail", "世纪大道2号").tap("address_edit_confirm");
        String path = "/pjms/user/v3_0/find/addAddressInfo";
        // lastBody returns the latest body posted to this path, so it is parsed only once it
        // exists.
        TestSupport.waitUntil(() -> server.lastBody(path) != null, 10);
        JsonObject body = JsonParser.parseString(server.lastBody(path)).getAsJsonObject();
        assertEquals("李四", body.get("userName").getAsString());
        assertEquals("上海市浦东新区", body.get("area").getAsString());
        // The saved address is sent as default (1), though this test taps no default toggle.
        assertEquals(1, body.get("isdefault").getAsInt());
    }

    /** J32: the device number (the QR code's content) is typed and bound to the car from the Intent. */
    @Test
    public void codeScanBindsTheTypedDeviceToTheCar() {
        Phone phone = new Phone().open(to(CodeScanActivity.class).putExtra("carId", "12"));
        phone.tap("code_scan_bind");
        // An empty device number is refused before any request.
        assertEquals("请扫描或输入设备编号", toast());
        phone.type("code_scan_input", "OBD0001").tap("code_scan_bind");
        String path = "/pjms/device/v3_1/addDevice";
        TestSupport.waitUntil(() -> server.lastBody(path) != null, 10);
        JsonObject body = JsonParser.parseString(server.lastBody(path)).getAsJsonObject();
        assertEquals("OBD0001", body.get("deviceId").getAsString());
        // The carId from the Intent is sent as the string "12".
        assertEquals("12", body.get("carId").getAsString());
    }

    /** J30: a coupon is given to the account of the phone number typed in the gift dialog. */
    @Test
    public void couponGiftSendsThePhoneNumber() {
        Phone phone = new Phone().open(to(CouponDetailsActivity.class).putExtra("cardCouponsId", "C9").putExtra("amountMoney", 20));
        // The test waits for the share load first, so the alert it ends in shows before the dialog
        // is dismissed.
        TestSupport.waitUntil(() -> server.requested().contains("/pjms/user/v3_0/crazyOil/queryCardCouponsShare"), 10);
        phone.await(1);   // no coupon module answers here: the load ends in an alert
        // Dismissed only if one appeared, so the gift button below can be tapped.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The gift button opens the dialog with phone_edittext and confirm_button.
        phone.tap("coupon_details_gift").type("phone_edittext", "13700000000").tap("confirm_button");
        String path = "/pjms/user/v3_0/crazyOil/addCardCouponsShareDetail";
        TestSupport.waitUntil(() -> server.lastBody(path) != null, 10);
        JsonObject body = JsonParser.parseString(server.lastBody(path)).getAsJsonObject();
        assertEquals("13700000000", body.get("tel").getAsString());
        assertEquals("C9", body.get("cardCouponsId").getAsString());
    }

    /** J20: a licence photo the kernel reads opens the confirm screen with its fields. */
    @Test
    public void licencePhotoReadOpensTheConfirmScreen() throws Exception {
        Phone phone = new Phone().open(to(LoveCarVLCardActivity.class));
        LoveCarVLCardActivity scanner = (LoveCarVLCardActivity) phone.current();
        // Called by hand because the test shows no surface, so the scanner sets up as if its
        // preview surface had appeared.
        scanner.surfaceCreated(null);
        // The bytes given to the callback are newline-separated fields; the seventh line is the
        // one vl_confirm_vin shows.
        byte[] photo = "沪B54321\n小型轿车\n张三\n上海\n非营运\n大众\nLSVAA4180E2000001\nE123456\n2015-06-01\n"
                .getBytes(StandardCharsets.UTF_8);
        scanner.pictureCallback.onPictureTaken(photo, scanner.camera);
        // One phone-second lets the confirm screen start.
        phone.await(1);
        assertEquals(LoveCarVLCardConfirmActivity.class, phone.current().getClass());
        assertEquals("车辆识别代号：LSVAA4180E2000001", ((TextView) phone.view("vl_confirm_vin")).getText().toString());
    }

    private Intent fromWeChat(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode is the only field set; toBundle writes it into the extras.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // what WeChat adds to the Intent it sends back, with the SDK's own checksum
        return to(WXEntryActivity.class).putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("", 1, "com.tencent.mm"));
    }

    /**
     * J35: a share WeChat reports done is broadcast as WXEntry_OK, which PaymentResultActivity waits for
     * to claim the share's reward; a cancelled one is not.
     */
    @Test
    public void weChatEntryAnnouncesOnlyADoneShare() {
        // The result screen is opened first, so it is already listening for WXEntry_OK when the
        // entry screen broadcasts.
        Phone phone = new Phone().open(to(PaymentResultActivity.class).putExtra("orderId", "FK20240101000001").putExtra("result", true));
        phone.open(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        // Checked right after the cancelled entry: none of the broadcasts so far is WXEntry_OK.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "WXEntry_OK".equals(i.getAction())));
        phone.open(fromWeChat(BaseResp.ErrCode.ERR_OK));
        // The OK entry broadcasts, the result screen claims the reward, and the test passes once
        // that request reaches the server.
        TestSupport.waitUntil(() -> server.requested().contains("/pjms/user/v3_0/crazyOil/payShareSuccessCallback"), 10);
    }
}
