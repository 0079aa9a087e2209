package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.models.UserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
    }

    /** A new user logged in on the phone, at MainActivity as the app starts. */
    private Phone startAs(Users.User user) {
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        return new Phone().launch().await(4).back();   // the splash counts down, the first-visit gift is closed
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * J24: the oil push opens the oil-card tab; the user adds a card in the chooser, picks it, sees
     * the products at the score's price, orders one and pays; Alipay answers unpaid, and the order
     * stays unpaid on the server.
     */
    @Test
    public void j24AddACardAndOrderARecharge() {
        Users.User user = server.users.create();
        Phone phone = startAs(user).open(new Intent(app, OilIndexActivity.class).putExtra("where", 1));
        phone.await(1);
        assertEquals("售价：99.00元", text(phone, "sale_price0"));
        phone.tap("choose_card_layout").await(1);
        ListView list = (ListView) phone.view("oil_card_list");
        shadowOf(list).populateItems();
        list.getChildAt(list.getCount() - 1).performClick();   // "+ 添加加油卡"
        phone.await(1).type("cardNoEdit", "1000113100099990001").type("confirmCardNoEdit", "1000113100099990001")
                .type("phoneEdit", "13900000001").tap("submitBtn").await(1).row("oil_card_list", 0).await(1);
        assertEquals("1000113100099990001", text(phone, "oil_card_no"));
        phone.tap("price_layout2").tap("purchase_text").await(1);
        assertEquals(OnlinePaymentActivity.class, phone.current().getClass());
        phone.tap("payButton").await(1);
        assertTrue(phone.screen(), phone.screen().contains("支付未完成"));
        assertEquals(0, oil.account(user.id).orders.get(0).get("orderStatus").getAsInt());
        assertEquals("495.00", oil.account(user.id).orders.get(0).get("usePrice").getAsString());
    }
}
