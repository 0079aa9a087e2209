package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendatix.chehei.activity.PointDetailActivity;
import com.zendatix.chehei.activity.Mains.OpenGiftActivity;
import com.zendatix.chehei.activity.PersonCenter.MyWalletActivity;
import com.zendatix.chehei.models.UserModel;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Users;
import stubserver.WalletApi;

/** J28 points and tasks, J29 the wallet: each from the program's start, logged in with a password. */
@RunWith(RobolectricTestRunner.class)
public class PointsWalletTest {
    private final StubServer server = TestSupport.server();

    /** Each test starts the phone with no user logged in (the model is a static singleton). */
    @Before
    public void loggedOut() {
        UserModel.getInstance().logout();
    }

    /** A user of its own for the test, then the phone from its start through the login to the me tab. */
    public static Phone login(Users.User user) {
        user.password = "pw123456";
        Phone phone = new Phone().launch();
        Phone.run(phone, Arrays.asList("wait 8", "tap login_button", "tap tv_pass_login", "type username " + user.tel,
                "type password pw123456", "tap loginBtn"));
        // the home tab opens the first-visit gift over MainActivity; back closes it
        until(phone, () -> phone.current() instanceof OpenGiftActivity);
        phone.back().tap("iv_person_tab").await(1);
        return phone;
    }

    public static Users.User user(StubServer server, String tel) {
        Users.User user = server.users.create();
        user.tel = tel;
        return user;
    }

    /**
     * Lets time pass on the phone until the condition holds: the phone's seconds, with real pauses between
     * them for the replies that come over the network (at most 20 s real time).
     */
    public static void until(Phone phone, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            phone.await(1);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The screen's loading indicator (the latest dialog) is gone: its replies have come. */
    public static boolean loaded() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    public static String text(Phone phone, String idName) {
        return ((TextView) phone.view(idName)).getText().toString();
    }

    /** The latest toast's text, a plain one or the app's own (showSafeToast). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView own = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tv_info);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * J28: me → points; the user's 100 points (a journey's reward) buy the 90-point good in its popup,
     * and the points' records, newest first, show the exchange and the reward; the earned filter
     * shows the reward only.
     */
    @Test
    public void j28PointsExchangeAGoodAndListTheRecords() {
        Users.User user = user(server, "13500000028");
        user.addPoints(100, "驾驶行程奖励");
        Phone phone = login(user).tap("integral_layout");
        until(phone, PointsWalletTest::loaded);
        phone.tap("btn_ninety");
        phone.tap("exchange_points_button");
        until(phone, () -> "兑换成功".equals(toast()));
        assertEquals(10, user.usablePoint);

        phone.tap("toolbar_subtitle");
        assertEquals(PointDetailActivity.class, phone.current().getClass());
        ListView list = (ListView) phone.view("lv_point_item");
        until(phone, () -> list.getAdapter().getCount() == 2);
        assertEquals("兑换平台津贴劵90金币 -90", row(list, 0));
        assertEquals("驾驶行程奖励 +100", row(list, 1));
        phone.tap("btn_top_other");
        phone.tap("txt_point_filter_get");
        until(phone, () -> list.getAdapter().getCount() == 1);
        assertEquals("驾驶行程奖励 +100", row(list, 0));
    }

    /** J28 rule: a filter lists its records from the first page (20 a page), whatever page was shown before. */
    @Test
    public void j28AFilterListsItsFirstPage() {
        Users.User user = user(server, "13917170228");
        for (int i = 0; i < 21; i++) {
            user.addPoints(1, "驾驶行程奖励");
        }
        Phone phone = login(user).tap("integral_layout");
        until(phone, PointsWalletTest::loaded);
        phone.tap("toolbar_subtitle");
        ListView list = (ListView) phone.view("lv_point_item");
        until(phone, () -> records(list) == 20);
        list.getAdapter().getView(20, null, list).performClick();   // the footer brings the next page
        until(phone, () -> records(list) == 21);
        phone.tap("btn_top_other");
        phone.tap("txt_point_filter_get");
        until(phone, () -> loaded() && records(list) == 20);
    }

    private static int records(ListView list) {
        ListAdapter shown = list.getAdapter();
        return shown instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) shown).getWrappedAdapter().getCount() : shown.getCount();
    }

    private static String row(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.txt_point_item_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_point_item)).getText();
    }

    /** J28 rule: an exchange takes the good's points once and writes its record; too few points take none. */
    @Test
    public void j28AnExchangeTakesItsPointsOnceAndTooFewPointsAreRefused() {
        Users.User user = user(server, "13917170128");
        user.addPoints(50, "驾驶行程奖励");
        Phone phone = login(user).tap("integral_layout");
        until(phone, PointsWalletTest::loaded);
        phone.tap("btn_ninety");
        phone.tap("exchange_points_button");
        until(phone, () -> "积分不足，无法兑换".equals(toast()));
        phone.tap("btn_fourty");
        phone.tap("exchange_points_button");
        until(phone, () -> "兑换成功".equals(toast()));
        assertEquals(10, user.usablePoint);
        assertEquals(2, user.pointRecords.size());
        assertEquals(-40, user.pointRecords.get(1).get("point").getAsInt());
    }

    /**
     * J29: me → wallet shows the balance and the amount to come; a withdrawal of 30 to an Alipay account
     * is stored, and back on the wallet the balance is 70.
     */
    @Test
    public void j29WalletWithdrawalLowersTheBalance() {
        Users.User user = user(server, "13500000029");
        Phone phone = login(user).tap("wallet_layout");
        until(phone, () -> "100".equals(text(phone, "tv_name")));
        assertEquals("待入账金币：30", text(phone, "tv_amountToEnter"));
        phone.tap("ll_withdraw").type("ed_money", "30");
        phone.type("alipay", "pay@example.com").type("realName", "张三");
        phone.tap("btn_commit");
        until(phone, () -> phone.current() instanceof MyWalletActivity && "70".equals(text(phone, "tv_name")));
        assertEquals("pay@example.com", server.module(WalletApi.class).wallet(user.id).withdrawals.get(0)
                .get("withdrawAccount").getAsString());
    }

    /**
     * J29 rule: a withdrawal over the usable amount is refused, by the app's check against the balance
     * it shows, and by the server when the balance fell meanwhile (another withdrawal of 50).
     */
    @Test
    public void j29AWithdrawalOverTheUsableAmountIsRefused() {
        Users.User user = user(server, "13917170129");
        Phone phone = login(user).tap("wallet_layout");
        until(phone, () -> "100".equals(text(phone, "tv_name")));
        phone.tap("ll_withdraw");
        phone.type("alipay", "pay@example.com").type("realName", "张三");
        assertEquals("125", text(phone.type("ed_money", "12.5"), "ed_money"));   // whole numbers only, as parseInt reads them
        phone.type("ed_money", "9999999999").tap("btn_commit");   // beyond int range
        assertEquals("提现金额不能大于总余额", toast());
        phone.type("ed_money", "150").tap("btn_commit");
        assertEquals("提现金额不能大于总余额", toast());

        WalletApi.Wallet wallet = server.module(WalletApi.class).wallet(user.id);
        wallet.withdrawals.add(withdrawal(50));
        phone.type("ed_money", "80").tap("btn_commit");
        until(phone, () -> "提现金额不能大于可提现余额".equals(toast()));
        assertEquals(1, wallet.withdrawals.size());
        assertTrue(phone.view("btn_commit").isShown());
    }

    private static com.google.gson.JsonObject withdrawal(int amount) {
        com.google.gson.JsonObject w = new com.google.gson.JsonObject();
        w.addProperty("amount", amount);
        w.addProperty("withdrawAccount", "other@example.com");
        w.addProperty("statusCode", 0);
        w.addProperty("time", System.currentTimeMillis());
        return w;
    }
}
