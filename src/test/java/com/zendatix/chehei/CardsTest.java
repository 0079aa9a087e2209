package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.activity.Document_Folder.Card_Detail_Activity;
import com.zendatix.chehei.activity.Document_Folder.payActivity;
import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.activity.PersonCenter.MyDiscountActivity;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.imageio.ImageIO;

import stubserver.CertificateApi;
import stubserver.CouponApi;
import stubserver.ServiceOrderApi;
import stubserver.StubServer;
import stubserver.Users;

/** J30 cards, coupons and the document folder; J31 service orders; the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private final StubServer server = TestSupport.server();

    /** A new account with a password, logged in from the program's start as start/main.txt does. */
    static Phone loggedIn(Users.User user) {
        return TestSupport.login(user).tap("iv_person_tab").await(1);
    }

    /** Lets time pass (at most 10 s) until the screen shows the text. */
    static Phone until(Phone phone, String text) {
        for (int s = 0; s < 10 && !phone.screen().contains(text); s++) {
            phone.await(1);
        }
        assertTrue(phone.screen(), phone.screen().contains(text));
        return phone;
    }

    /** Lets time pass (at most 10 s) until the screen is the given one. */
    static Phone until(Phone phone, Class<?> screen) {
        for (int s = 0; s < 10 && !screen.isInstance(phone.current()); s++) {
            phone.await(1);
        }
        assertEquals(screen, phone.current().getClass());
        return phone;
    }

    static Users.User user(StubServer server, String tel) {
        Users.User user = server.users.create();
        user.tel = tel;
        return user;
    }

    /** J30: me → cards shows the usable coupons; the folder's price → the order → payment. */
    @Test
    public void j30CardsShowCouponsAndTheFolderOrderGoesToPayment() {
        Users.User user = user(server, "13900030001");
        LocalDate today = LocalDate.now();
        server.module(CouponApi.class).give(user.id, CouponApi.coupon("平台通用券", 20, 200, "全平台可用", today, today.plusDays(9)));
        Phone phone = until(loggedIn(user).tap("discount_layout"), "tv_limit: 平台通用券");
        assertTrue(phone.screen().contains("tv_range: 满200元可用"));

        until(phone.tap("img_Pay"), "btn_ok: ¥9.90 开通证件夹");
        until(phone.tap("btn_ok"), "tvMoney: ¥9.90");
        until(phone.tap("pay"), OnlinePaymentActivity.class);
        CertificateApi.Order order = server.module(CertificateApi.class).orders(user.id).get(0);
        assertTrue(order.placed && !order.paid);
        assertEquals("ZJ" + order.certificateId, phone.current().getIntent().getStringExtra("orderId"));
        until(phone.back().tap("确认离开").await(2).back(), payActivity.class);   // the order list, then back
        assertFalse(phone.screen().contains("LoadingDialog"));
    }

    /** J30 rule: usable coupons on the card screen; used and expired ones (end date passed) on 失效券. */
    @Test
    public void couponsGoByStatusAndExpiry() {
        Users.User user = user(server, "13900030002");
        LocalDate today = LocalDate.now();
        CouponApi coupons = server.module(CouponApi.class);
        coupons.give(user.id, CouponApi.coupon("今日到期券", 5, 50, "", today.minusDays(3), today));
        coupons.give(user.id, CouponApi.coupon("昨日过期券", 6, 60, "", today.minusDays(3), today.minusDays(1)));
        com.google.gson.JsonObject used = CouponApi.coupon("已用券", 7, 70, "", today, today.plusDays(3));
        used.addProperty("used", true);
        coupons.give(user.id, used);

        Phone phone = until(loggedIn(user).tap("discount_layout"), "今日到期券");
        assertFalse(phone.screen().contains("昨日过期券") || phone.screen().contains("已用券"));
        String gone = until(phone.tap("tv_dicount"), "昨日过期券").screen();
        assertTrue(gone, gone.contains("已用券") && !gone.contains("今日到期券"));
    }

    /**
     * J30 rule: an ID card saved from the add form (the two sides as the upload screen hands them
     * over) comes back: its number and holder on the card screen, every detail on its detail screen.
     */
    @Test
    public void savedDocumentDetailsComeBack() throws Exception {
        Users.User user = user(server, "13900030003");
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "userId", user.id + "");
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), MyDiscountActivity.class));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), Card_Detail_Activity.class)
                .putExtra("positiveFile", picture("front").getPath()).putExtra("negativeFile", picture("back").getPath()));
        String[][] fields = {{"name", "张三"}, {"sex", "男"}, {"Nationality", "汉"}, {"bornDay", "1990-01-01"},
            {"adress", "上海市黄浦区"}, {"cardNumber", "310101199001011234"}, {"Issuingagency", "黄浦分局"}, {"effectiveDate", "2015.01.01-2035.01.01"}};
        for (String[] f : fields) {
            phone.type(f[0], f[1]);
        }
        until(phone.tap("btn_sure"), MyDiscountActivity.class);
        phone.tap("证件夹");
        until(phone, "tv_cardnumber: 310101199001011234");
        assertTrue(phone.screen().contains("tv_card_ower_name: 张三"));

        phone.tap("llcard");
        until(phone, "上海市黄浦区");
        for (String[] f : fields) {
            assertEquals(f[1], ((ItemEditCommon) phone.view(f[0])).contentEdit.getText().toString());
        }
    }

    private File picture(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** J31: me → service orders: the unpaid ones, then the paid tab, then the empty cancelled tab. */
    @Test
    public void j31ServiceOrdersByStatusTab() {
        Users.User user = user(server, "13900031001");
        ServiceOrderApi orders = server.module(ServiceOrderApi.class);
        int wash = orders.place(user.id, "精致洗车", 39.9, 1, 0);
        orders.place(user.id, "小保养套餐", 298, 1, 1);
        Phone phone = until(loggedIn(user).tap("service_order_layout"), "order_typeName: 精致洗车");
        assertFalse(phone.screen().contains("小保养套餐"));
        // a row: the order's detail page in the in-app browser
        until(phone.tap("精致洗车"), WebViewNoHeadActivity.class);
        assertTrue(phone.current().getIntent().getStringExtra("linkUrl").endsWith("#/detail/service?orderId=" + wash));
        until(phone.back().tap("已付款"), "order_typeName: 小保养套餐");
        until(phone.tap("已取消"), "tv_nodata: 暂无订单");
    }
}
