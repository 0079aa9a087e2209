package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.activity.PersonCenter.UnDiscountActivity;
import com.zendatix.chehei.models.UserModel;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        user.password = "pingjia2024";
        UserModel.getInstance().logout();   // the model is static: no one is logged in at the start
        Phone phone = new Phone().launch();
        Phone.run(phone, Arrays.asList("wait 8", "tap login_button", "tap tv_pass_login", "type username " + user.tel,
                "type password pingjia2024", "tap loginBtn", "wait 3", "back", "wait 1", "tap iv_person_tab", "wait 1"));
        return phone;
    }

    /** Lets time pass (at most 10 s) until the screen shows the text. */
    static Phone until(Phone phone, String text) {
        for (int s = 0; s < 10 && !phone.screen().contains(text); s++) {
            phone.await(1);
        }
        assertTrue(phone.screen(), phone.screen().contains(text));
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
        Phone phone = loggedIn(user).tap("discount_layout").await(1);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("tv_limit: 平台通用券") && screen.contains("tv_range: 满200元可用"));

        phone.tap("img_Pay").await(1);
        assertTrue(phone.screen().contains("btn_ok: ¥9.90 开通证件夹"));
        phone.tap("btn_ok").await(1);
        assertTrue(phone.screen().contains("tvMoney: ¥9.90"));
        phone.tap("pay").await(1);
        assertEquals(OnlinePaymentActivity.class, phone.current().getClass());
        CertificateApi.Order order = server.module(CertificateApi.class).orders(user.id).get(0);
        assertTrue(order.placed && !order.paid);
        assertEquals("ZJ" + order.certificateId, phone.current().getIntent().getStringExtra("signStr"));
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

        Phone phone = loggedIn(user).tap("discount_layout").await(1);
        String usable = phone.screen();
        assertTrue(usable.contains("今日到期券"));
        assertFalse(usable.contains("昨日过期券") || usable.contains("已用券"));
        phone.tap("tv_dicount").await(1);
        assertEquals(UnDiscountActivity.class, phone.current().getClass());
        String gone = phone.screen();
        assertTrue(gone, gone.contains("昨日过期券") && gone.contains("已用券") && !gone.contains("今日到期券"));
    }

    /** J31: me → service orders: the unpaid ones, then the paid tab, then the empty cancelled tab. */
    @Test
    public void j31ServiceOrdersByStatusTab() {
        Users.User user = user(server, "13900031001");
        ServiceOrderApi orders = server.module(ServiceOrderApi.class);
        orders.place(user.id, "精致洗车", 39.9, 1, 0);
        orders.place(user.id, "小保养套餐", 298, 1, 1);
        Phone phone = loggedIn(user).tap("service_order_layout").await(1);
        String unpaid = phone.screen();
        assertTrue(unpaid, unpaid.contains("order_typeName: 精致洗车") && !unpaid.contains("小保养套餐"));
        phone.view("rd_pay").performClick();
        phone.await(1);
        assertTrue(phone.screen().contains("order_typeName: 小保养套餐"));
        phone.view("rd_failure").performClick();
        phone.await(1);
        assertTrue(phone.screen().contains("tv_nodata"));
    }
}
