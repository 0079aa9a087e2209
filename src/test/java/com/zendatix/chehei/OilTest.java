package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.Mains.OpenGiftActivity;
import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.activity.PaymentResultActivity;
import com.zendatix.chehei.activity.PaymentSucceedActivity;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.home.HomeFragment;
import com.zendatix.chehei.models.OilRechargeInfoBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.AddOilCardRequestModel;
import com.zendatix.chehei.models.requestModels.CancelOilOrderRequestModel;
import com.zendatix.chehei.models.requestModels.CrazyOilOrderRequestModel;
import com.zendatix.chehei.models.requestModels.OilRechargeInfoRequestModel;
import com.zendatix.chehei.models.requestModels.PayOilOrderRequestModel;
import com.zendatix.chehei.request.AddFkOilOrder;
import com.zendatix.chehei.request.AddOilCardRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CancelOilOrderRequest;
import com.zendatix.chehei.request.PayOilOrderRequest;
import com.zendatix.chehei.request.QueryFkOilBaseInfo;
import com.zendatix.chehei.ui_elements.OilFeedbackDialog;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppApi;
import stubserver.JourneyApi;
import stubserver.OilApi;
import stubserver.StubServer;
import stubserver.Users;

/** J24 ordinary oil-card recharge, J25 the discount fuel card, J26 payment, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class OilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final StubServer server = TestSupport.server();
    private final OilApi oil = server.module(OilApi.class);

    @After
    public void unpaid() {
        PayTask.answerPaidForTest(false);
        HomeFragment.drivingScore = 0;
        OilRechargeInfoBean.getInstance().setFkOilCoupon(0);   // the app keeps the voucher chosen while its page lives
        OilRechargeInfoBean.getInstance().setCouponId("");
    }

    /** A new user logged in on the phone, at MainActivity as the app starts. */
    private Phone startAs(Users.User user) {
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        SessionStore.clearAll();   // as a new process: no address chosen (the store is static)
        Phone phone = new Phone().launch();
        until(phone, () -> phone.current() instanceof OpenGiftActivity);   // after the splash's countdown
        return phone.back();   // the first-visit gift over MainActivity is closed
    }

    /** Lets the phone's time pass, a second a step, until the condition holds (the replies have come). */
    private static Phone until(Phone phone, BooleanSupplier done) {
        for (int s = 0; s < 20 && !done.getAsBoolean(); s++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            phone.await(1);
        }
        assertTrue(phone.screen(), done.getAsBoolean());
        return phone;
    }

    /** Whether the view shows the text (false while there is no such view). */
    private static BooleanSupplier shows(Phone phone, String id, String expected) {
        return () -> {
            try {
                return text(phone, id).equals(expected);
            } catch (IllegalStateException notShown) {
                return false;
            }
        };
    }

    /** Whether no loading dialog (or other) shows: the replies asked for have come. */
    private static boolean loaded() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Whether the list shows rows. */
    private static BooleanSupplier listed(Phone phone, String id) {
        return () -> {
            try {
                return ((ListView) phone.view(id)).getAdapter().getCount() > 0;
            } catch (IllegalStateException notShown) {
                return false;
            }
        };
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Sends one of the app's requests, signed as the app signs it, and returns the reply. */
    private static JSONObject send(ApiRequest request) {
        ApiRequest[] done = new ApiRequest[1];
        request.setNeedSignature(true);
        request.setCallback(r -> done[0] = r);
        request.send(RuntimeEnvironment.getApplication());
        TestSupport.waitUntil(() -> done[0] != null, 10);
        return done[0].getResponseJson();
    }

    /** The user's ordinary card, added as OilCardEditActivity adds it. */
    private static void addCard(String cardNo) {
        AddOilCardRequestModel card = new AddOilCardRequestModel();
        card.oilCardNo = cardNo;
        card.tel = "13900000001";
        send(new AddOilCardRequest(card));
    }

    /** The oil push opens the oil page on its tab (where: 0 the fuel card, urlParam 2; 1 the oil card, urlParam 3). */
    private Phone oilPage(Phone phone, int where) {
        phone.push("{\"pingjia\":{\"urlType\":\"3\",\"urlParam\":\"" + (where + 2) + "\"}}", "加油优惠");
        return until(phone, where == 1 ? () -> !text(phone, "sale_price0").isEmpty() : () -> !text(phone, "oil_discount_price0").isEmpty());
    }

    /** Taps the button of the showing dialog that has the text. */
    private static void tapDialogButton(Phone phone, String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        View button = d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), label);
        assertTrue(phone.screen(), button != null);
        button.performClick();
    }

    private static View find(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An order of the first product (100 yuan at a score under 75) on the user's first card. */
    private String orderRecharge(Users.User user) {
        PayOilOrderRequestModel order = new PayOilOrderRequestModel();
        order.oilCardId = oil.account(user.id).cards.get(0).get("oilCardId").getAsInt();
        order.productId = 1;
        order.usePrice = "99.00";
        return send(new PayOilOrderRequest(order)).optJSONObject("data").optString("orderId");
    }

    /**
     * A top-up of oriPrice on a card given to the user, paying discountPrice and saving economize,
     * paid on OnlinePaymentActivity with Alipay answering paid: the phone once 确认支付 is tapped.
     */
    private Phone payTopUp(Users.User user, int oriPrice, int discountPrice, int economize) {
        oil.giveCard(user);
        Phone phone = startAs(user);
        send(new QueryFkOilBaseInfo(new OilRechargeInfoRequestModel()));
        CrazyOilOrderRequestModel topUp = new CrazyOilOrderRequestModel();
        topUp.fkOilCardId = oil.account(user.id).fkCards.get(0).get("oilCardId").getAsInt();
        topUp.scoreDiscount = "9.9折";
        topUp.couponId = "";
        topUp.oriPrice = oriPrice;
        topUp.discountPrice = discountPrice;
        topUp.economize = economize;
        String orderId = send(new AddFkOilOrder(topUp)).optJSONObject("data").optString("orderId");
        PayTask.answerPaidForTest(true);
        assertTrue(oil.paid(orderId));
        return phone.open(new Intent(app, OnlinePaymentActivity.class).putExtra("orderId", orderId)).tap("payButton");
    }

    /** The user's fuel-card orders, latest last. */
    private JsonObject lastFkOrder(Users.User user) {
        java.util.List<JsonObject> orders = oil.account(user.id).fkOrders;
        return orders.get(orders.size() - 1);
    }

    /**
     * J24: the oil push opens the oil-card tab; the user adds a card in the chooser, picks it, sees
     * the products at the score's price, orders one and pays; Alipay answers unpaid, and the order
     * stays unpaid on the server.
     */
    @Test
    public void j24AddACardAndOrderARecharge() {
        Users.User user = server.users.create();
        Phone phone = oilPage(startAs(user), 1);
        assertEquals("售价：99.00元", text(phone, "sale_price0"));
        until(phone.tap("choose_card_layout"), listed(phone, "oil_card_list"));
        ListView list = (ListView) phone.view("oil_card_list");
        shadowOf(list).populateItems();
        list.getChildAt(list.getCount() - 1).performClick();   // "+ 添加加油卡"
        until(phone, shows(phone, "titleText", "添加加油卡")).type("cardNoEdit", "1000113100099990001")
                .type("confirmCardNoEdit", "1000113100099990001").type("phoneEdit", "13900000001").tap("submitBtn");
        until(phone, shows(phone, "oil_card_company_text", "手机号：13900000001")).row("oil_card_list", 0);
        until(phone, () -> loaded() && text(phone, "sale_price0").equals("售价：99.00元"));   // the card checked
        assertEquals("1000113100099990001", text(phone, "oil_card_no"));
        assertEquals("立即充值", text(phone, "purchase_text"));   // the order button
        until(phone.tap("price_layout2").tap("purchase_text"), () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：495.00元", text(phone, "payButton"));
        until(phone.tap("payButton"), () -> phone.screen().contains("支付未完成"));
        assertEquals(0, oil.account(user.id).orders.get(0).get("orderStatus").getAsInt());
        assertEquals("495.00", oil.account(user.id).orders.get(0).get("usePrice").getAsString());
    }

    /**
     * J25: the fuel-card tab of a user with an issued card; a 500 top-up at the score's 9.9折 (495),
     * less a 10 yuan voucher, is ordered (no journey yet: the app explains the low discount first)
     * and paid at its amount; Alipay answers unpaid, the result screen says so and 重新支付 pays it again.
     */
    @Test
    public void j25TopUpWithAVoucher() {
        Users.User user = server.users.create();
        oil.giveCard(user);
        Phone phone = oilPage(startAs(user), 0);
        assertEquals("折后：495元", text(phone, "oil_discount_price3"));
        assertTrue(phone.view("choose_card_row").isShown() && phone.view("card_number_txt").isShown());   // a holder's page
        until(phone.tap("choose_card_row"), listed(phone, "oil_card_list")).row("oil_card_list", 0);
        assertEquals("1000113100012345678", text(phone, "card_number_txt"));
        until(phone.tap("btn3").tap("coupon_row"), shows(phone, "oil_coupon_status_text", "使用")).tap("action_btn");
        assertEquals("实付485元", text(phone, "pay_amount_txt"));
        until(phone.tap("submit_btn"), () -> ShadowDialog.getLatestDialog() instanceof OilFeedbackDialog);
        tapDialogButton(phone, "确定");
        until(phone, () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：485元", text(phone, "payButton"));
        until(phone.tap("payButton"), shows(phone, "status", "支付失败"));
        assertEquals(PaymentResultActivity.class, phone.current().getClass());
        until(phone.tap("button"), () -> phone.current() instanceof OnlinePaymentActivity);   // 重新支付
        assertEquals("确认支付：485元", text(phone, "payButton"));
        assertEquals(485, lastFkOrder(user).get("discountPrice").getAsInt());
        assertEquals(0, lastFkOrder(user).get("orderStatus").getAsInt());
    }

    /** J25 rule: a top-up submitted with the card chosen but no amount asks for an amount. */
    @Test
    public void topUpWithoutAnAmountAsksForOne() {
        Users.User user = server.users.create();
        oil.giveCard(user);
        Phone phone = oilPage(startAs(user), 0);
        until(phone.tap("choose_card_row"), listed(phone, "oil_card_list")).row("oil_card_list", 0);
        phone.tap("submit_btn").await(2);
        assertEquals("请选择充值金额", AddressTest.toast());
    }

    /**
     * J26: paid (Alipay answers paid and tells the server): an oil-card order leads to
     * PaymentSucceedActivity and back to MainActivity; the order is paid on the server.
     */
    @Test
    public void j26PaidOrderLeadsBackToMain() {
        Users.User user = server.users.create();
        Phone phone = startAs(user);
        addCard("1000113100099990002");
        until(oilPage(phone, 1).tap("choose_card_layout"), listed(phone, "oil_card_list")).row("oil_card_list", 0);
        until(phone, () -> loaded() && text(phone, "oil_card_no").equals("1000113100099990002"));   // the card checked
        until(phone.tap("price_layout0").tap("purchase_text"), () -> phone.current() instanceof OnlinePaymentActivity);
        String orderId = oil.account(user.id).orders.get(0).get("orderId").getAsString();
        PayTask.answerPaidForTest(true);
        assertTrue(oil.paid(orderId));
        until(phone.tap("payButton"), () -> phone.current() instanceof PaymentSucceedActivity);
        assertEquals("支付成功", text(phone, "payStatus"));
        phone.tap("backMain");
        if (phone.current() instanceof OpenGiftActivity) {
            phone.back();   // the new MainActivity's home tab may open the first-visit gift again
        }
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals(1, oil.account(user.id).orders.get(0).get("orderStatus").getAsInt());
    }

    /**
     * J24/J25 rule: the price follows the score the app sends (recharge: 90 and up 0.97; fuel card:
     * 90 and up 9.3折) and the voucher; an order at another score's price is refused. With a journey
     * the top-up goes to payment at its price without the low-discount dialog.
     */
    @Test
    public void priceFollowsTheScoreAndTheVoucher() {
        Users.User user = server.users.create();
        oil.giveCard(user);
        HomeFragment.drivingScore = 95;
        Phone phone = oilPage(startAs(user), 1);
        assertEquals("售价：97.00元", text(phone, "sale_price0"));
        oilPage(phone, 0);
        assertEquals("折后：465元", text(phone, "oil_discount_price3"));
        assertEquals("95分", text(phone, "risk_score0"));
        addCard("1000113100099990003");
        PayOilOrderRequestModel order = new PayOilOrderRequestModel();
        order.oilCardId = oil.account(user.id).cards.get(0).get("oilCardId").getAsInt();
        order.productId = 1;
        order.scr = 95;
        order.usePrice = "99.00";   // the price of a score under 75
        assertEquals(1, send(new PayOilOrderRequest(order)).optInt("status"));
        until(phone.tap("choose_card_row"), listed(phone, "oil_card_list")).row("oil_card_list", 0);
        until(phone.tap("btn5").tap("coupon_row"), shows(phone, "oil_coupon_status_text", "使用")).tap("action_btn");   // 10 off 1000 at 9.3折
        assertEquals("实付920元", text(phone, "pay_amount_txt"));
        JourneyApi.Trip trip = new JourneyApi.Trip();   // a journey: no dialog, straight to payment
        trip.userId = user.id;
        server.module(JourneyApi.class).store(trip);
        until(phone.tap("submit_btn"), () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：920元", text(phone, "payButton"));
    }

    /**
     * J24 rule: an unpaid order can be cancelled (its list's cancel, confirmed) and then is not paid;
     * a paid one can't be cancelled.
     */
    @Test
    public void unpaidOrderCancelsAndACancelledOneIsNotPaid() {
        Users.User user = server.users.create();
        Phone phone = startAs(user);
        addCard("1000113100099990004");
        String unpaid = orderRecharge(user);
        until(oilPage(phone, 1).tap("tv_history"), listed(phone, "listView")).tap("cancelButton");
        tapDialogButton(phone, "确定");
        until(phone, () -> oil.account(user.id).orders.get(0).get("orderStatus").getAsInt() == 4);
        until(phone, () -> {
            shadowOf((ListView) phone.view("listView")).populateItems();
            return text(phone, "actionButton").equals("已取消");
        });
        assertFalse(oil.paid(unpaid));

        String paid = orderRecharge(user);
        assertTrue(oil.paid(paid));
        CancelOilOrderRequestModel cancel = new CancelOilOrderRequestModel();
        cancel.orderId = paid;
        assertEquals("该订单无法取消", send(new CancelOilOrderRequest(cancel)).optString("msg"));
    }

    /**
     * J25/J26 rule: a paid top-up shows on PaymentResultActivity; its share, which WeChat reports
     * done, earns one lottery chance (another app's report earns none), and sharing it again earns no more.
     */
    @Test
    public void shareRewardIsGivenOnce() throws Exception {
        Users.User user = server.users.create();
        Phone phone = payTopUp(user, 100, 99, 1);
        until(phone, shows(phone, "status", "支付成功"));
        TestSupport.broadcastFromAnotherApp(new Intent("WXEntry_OK"));   // not WeChat's answer: no reward
        phone.await(2);
        assertEquals(0, oil.account(user.id).drawNum);

        until(phone.wechat(0), shows(phone, "shareContent", "分享可获得1次抽奖机会，您现在还有1次抽奖机会"));
        until(phone.wechat(0), () -> phone.screen().contains("该订单已领取过分享奖励"));
        assertEquals(1, oil.account(user.id).drawNum);
    }

    /** J26: a paid top-up's result screen shows what was paid and saved, and the lottery chances. */
    @Test
    public void j26PaidTopUpResultShowsItsSaving() {
        Users.User user = server.users.create();
        Phone phone = payTopUp(user, 200, 198, 2);
        until(phone, shows(phone, "shareTitle", "成功为油卡充值198元，评驾为您节省2元"));
        assertEquals("分享可获得1次抽奖机会，您现在还有0次抽奖机会", text(phone, "shareContent"));
    }

    /**
     * J25: applying for the other company's card from the chooser's free slot: the SMS code sent to
     * the phone (a wrong one refused with the stand-in's message), the stored address, a prepaid
     * amount; the application waits for payment, and once paid the card is being made.
     */
    @Test
    public void j25ApplyForACard() throws Exception {
        Users.User user = server.users.create();
        oil.giveCard(user);
        TestSupport.address(user, "张三", "13900000005", "上海市黄浦区", "世纪大道100号", "0");
        Phone phone = oilPage(startAs(user), 0);
        until(phone.tap("choose_card_row"), listed(phone, "oil_card_list")).row("oil_card_list", 1);
        until(phone, shows(phone, "et_addr", "上海市黄浦区世纪大道100号"));
        phone.type("et_name", "张三").type("et_tel_number", "13900000005").tap("btn_auth_code");
        until(phone, () -> server.module(AppApi.class).sentCode("13900000005") != null);
        phone.type("et_auth_code", "000000").tap("layout_option_one").tap("btn_fkoil_card_online_submit");
        until(phone, () -> phone.screen().contains("验证码错误"));
        phone.back().type("et_auth_code", server.module(AppApi.class).sentCode("13900000005")).tap("btn_fkoil_card_online_submit");
        until(phone, () -> phone.current() instanceof OnlinePaymentActivity);
        assertEquals("确认支付：465元", text(phone, "payButton"));
        until(phone.open("FKOilCardTransactHistoryActivity"), () -> phone.screen().contains("待付款"));
        assertEquals("取消订单", text(phone, "action_detail_btn"));   // the unpaid application's cancel button
        JsonObject application = lastFkOrder(user);
        assertEquals("上海市黄浦区世纪大道100号", application.get("address").getAsString());
        assertEquals(465, application.get("discountPrice").getAsInt());
        assertTrue(oil.paid(application.get("orderId").getAsString()));
        assertEquals(1, oil.account(user.id).fkCards.get(1).get("status").getAsInt());   // being made
    }
}
