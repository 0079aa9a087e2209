package com.zendatix.chehei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zendatix.chehei.Phone;
import com.zendatix.chehei.TestSupport;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.models.UserModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zendatix.chehei.PointsWalletTest.login;
import static com.zendatix.chehei.PointsWalletTest.loaded;
import static com.zendatix.chehei.PointsWalletTest.text;
import static com.zendatix.chehei.PointsWalletTest.toast;
import static com.zendatix.chehei.PointsWalletTest.until;
import static com.zendatix.chehei.PointsWalletTest.user;

import stubserver.ShopApi;
import stubserver.StubServer;
import stubserver.Users;

/** J27, the points mall: from the push that opens it, logged in with a password, an address stored (J18). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private final StubServer server = TestSupport.server();

    /** Each test starts as a new process: no user logged in, no address chosen (both are static). */
    @Before
    public void loggedOut() {
        UserModel.getInstance().logout();
        SessionStore.clearAll();
    }

    /** A user with 100 points (a journey's reward) and one address. */
    private Users.User shopper(String tel) {
        Users.User user = user(server, tel);
        user.addPoints(100, "驾驶行程奖励");
        TestSupport.address(user, "张三", tel, "上海市浦东新区", "世纪大道1号", "0");
        return user;
    }

    /** The user opens the mall's push (urlType 3, urlParam 6), then the good at the position and its order form. */
    private static Phone orderForm(Phone phone, int position) {
        phone.push("{\"pingjia\":\"{\\\"urlType\\\":\\\"3\\\",\\\"urlParam\\\":\\\"6\\\"}\"}", "评驾商城上新了");
        GridView grid = (GridView) phone.view("property_index_gridview");
        until(phone, () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);   // page 1 of the 12
        return goodForm(phone, position);
    }

    /** From the mall, the good at the position and its order form. */
    private static Phone goodForm(Phone phone, int position) {
        phone.row("property_index_gridview", position);
        until(phone, () -> loaded() && phone.current() instanceof ShopDetailActivity);
        phone.tap("property_detail_buy_layout");
        until(phone, () -> phone.current() instanceof OrderConfirmationActivity && text(phone, "address_receiver").equals("张三"));
        return phone;
    }

    /** The user's shop orders: me → (MyOrderActivity, which no code opens) → the mall's orders. */
    private static Phone orders(Phone phone) {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).tap("shop_order_transact");
        until(phone, () -> loaded() && ((ShopOrderActivity) phone.current()).orders.size() > 0);
        return phone;
    }

    /**
     * J27: a good for points only (20) is ordered to the stored address: the points are taken, the order is
     * paid and sent; in the orders it is confirmed received, and its detail shows the parcel's trace.
     */
    @Test
    public void j27OrderAGoodForPointsConfirmItAndTrackIt() {
        Users.User user = shopper("13917170027");
        Phone phone = orderForm(login(user), 0);
        assertEquals("20", text(phone, "order_price"));
        phone.tap("btn_submit_order");
        until(phone, () -> phone.current() instanceof PaymentSucceedActivity);
        assertEquals("支付成功", text(phone, "payStatus"));
        assertEquals(80, user.usablePoint);

        orders(phone);
        assertEquals("确认收货", text(phone, "pay_order"));
        assertTrue(phone.view("pay_order").isShown());
        phone.tap("order_list_second_action");   // 查看物流信息
        until(phone, () -> phone.screen().contains("traceStatus: 商家已发货，快件已揽收"));
        phone.back().tap("pay_order");
        until(phone, () -> loaded() && text(phone, "pay_order").equals("订单完成"));
        assertEquals(80, user.usablePoint);
    }

    /**
     * J27 rules of the order form: a money good's total keeps two decimals (good 2: 19.90 × 3 is 59.70); on a
     * points-and-money good (good 3: 40 points) whose next unit the user's 50 points can't cover, the points can
     * still be let go for the market price, and the order takes none.
     */
    @Test
    public void j27OrderFormTotalsAndThePointsToggle() {
        Users.User user = user(server, "13917170227");
        user.addPoints(50, "驾驶行程奖励");
        TestSupport.address(user, "张三", "13917170227", "上海市浦东新区", "世纪大道1号", "0");
        Phone phone = orderForm(login(user), 1);
        phone.tap("plus_button").tap("plus_button");
        assertEquals("¥59.70", text(phone, "order_price"));

        goodForm(phone.back().back(), 2).tap("score_toggle");   // back to the mall
        assertEquals("¥39.90", text(phone, "order_price"));
        phone.tap("btn_submit_order");
        until(phone, () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：39.90元", text(phone, "payButton"));
        assertEquals(50, user.usablePoint);
    }

    /**
     * J27 rules: an order takes its points once (written as a record) and gives them back once when it is
     * cancelled; a cancelled order can no longer be confirmed. The order here owes money beside its points
     * (good 3: 40 points and 29.90 yuan), so it waits unpaid at the payment screen (J26).
     */
    @Test
    public void j27PointsTakenOnceAndACancelledOrderIsNotConfirmed() {
        Users.User user = shopper("13917170127");
        Phone phone = orderForm(login(user), 2);
        phone.tap("btn_submit_order");
        until(phone, () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：29.90元", text(phone, "payButton"));   // the form's figure
        assertEquals(60, user.usablePoint);

        until(orders(phone).tap("pay_order"), () -> phone.current() instanceof OnlinePaymentActivity);   // 去支付
        assertEquals("确认支付：29.9元", text(phone, "payButton"));
        orders(phone);
        assertEquals("取消订单", text(phone, "order_list_second_action"));
        phone.tap("order_list_second_action").tap("确定");
        until(phone, () -> loaded() && text(phone, "pay_order").equals("已取消"));
        assertEquals(100, user.usablePoint);
        List<JsonObject> records = user.pointRecords;
        assertEquals(3, records.size());
        assertEquals(-40, records.get(1).get("point").getAsInt());
        assertEquals(40, records.get(2).get("point").getAsInt());

        ShopOrderActivity shown = (ShopOrderActivity) phone.current();
        shown.confirmReceipt(shown.orders.get(0).orderId);
        until(phone, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "订单已取消，不能确认收货".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(4, server.module(ShopApi.class).orders(user).get(0).get("orderStatus").getAsInt());
        assertEquals(100, user.usablePoint);
    }
}
