/*
 * Tests the car-insurance screens against the stub server. J22 runs from the insurance centre
 * through the insured form and car model choice to the plan page. J23 lists orders by status tab.
 * Other tests cover the insurer list's city and sort, the module token check, and saving the
 * insured details. `until` advances the phone one `await` step per poll, because replies take real
 * time. The `user(entered)` helper writes id, secret and "token" preferences, and `insuredForm`
 * then opens the form so its startup request runs under that state. Orders for J23 are added
 * straight into `InsureApi`'s list rather than through the app.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.activity.CarInsuranceCompanyActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.activity.PersonCenter.ChooseCarModelActivity;
import com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.InsureApi;
import stubserver.StubServer;
import stubserver.Users;

/** J22 car insurance, J23 insurance orders, and the rules of the insurance module's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /** Lets time pass on the phone until the condition holds (network replies take real time). */
    static Phone until(Phone phone, BooleanSupplier condition) {
        // Each poll first lets the phone run one `await` step and then checks the condition,
        // giving up after 20.
        TestSupport.waitUntil(() -> {
            phone.await(1);
            return condition.getAsBoolean();
        }, 20);
        return phone;
    }

    /**
     * J22: the insurance centre lists Shanghai's insurers; the first one's screen, its insured
     * details with a car model of its list, then "立即投保" opens its plan page with the module's token.
     */
    @Test
    public void j22TheInsuredDetailsAndCarModelLeadToThePlanPage() throws Exception {
        // After a seeded login, the list's first insurer is expected to be the one tapped below.
        Phone phone = TestSupport.loginSeeded().tap("insurance_centre_icon");
        until(phone, () -> phone.screen().contains("insurer_name_text: 太平洋保险")).tap("insurer_item_layout");
        until(phone, () -> phone.screen().contains("price_value_text: 太平洋保险")).tap("my_info_layout");
        assertEquals(InsuredInfoActivity.class, phone.current().getClass());
        phone.type("ownerName", "张三");
        phone.type("ownerCardNumber", "11010519491231002X");
        phone.type("ownerPhone", "13800000000");
        phone.tap("ll_insured").tap("ll_beinsured_likecar");
        phone.type("carNumber", "沪A12345");
        phone.type("brandCar", "宝来");
        phone.tap("brandQuery");
        assertEquals(ChooseCarModelActivity.class, phone.current().getClass());
        // Tapping a model row returns to the insured form, with `brandCar` now holding the model's
        // code instead of the typed brand.
        until(phone, () -> phone.screen().contains("宝来 1.6L 自动")).tap("一汽大众 宝来 1.6L 自动 舒适型");
        until(phone, () -> phone.current() instanceof InsuredInfoActivity);
        assertEquals("大众FV7160FBDBG", ((ItemEditImagCommon) phone.view("brandCar")).editText.getText().toString());
        phone.tap("re_sava");
        until(phone, () -> phone.current() instanceof CarInsuranceCompanyActivity).tap("btn_invoice");
        until(phone, () -> phone.current() instanceof WebViewNoHeadActivity);

        InsureApi insure = TestSupport.server().module(InsureApi.class);
        String link = phone.current().getIntent().getStringExtra("linkUrl");
        // The link must carry the order number between "&" separators. `get()` throws if no order
        // matches, so a missing number fails the test here.
        InsureApi.Order order = insure.orders.stream().filter(o -> link.contains("&orderNo=" + o.orderNo + "&")).findFirst().get();
        assertTrue(link, link.startsWith("https://service.example/pingjia_app/dist/index.html#/main/plan?token="));
        assertTrue(link, link.contains("&cityCode=310100&companyId=CPIC&"));
        assertEquals(UserModel.getInstance().getUserId(), order.userId);
        // A new order placed from the plan page has status 1.
        assertEquals(1, order.status);
        assertEquals(950 + 3163, order.trafficPremium + order.businessPremium);   // 119800 × 3% × 0.88
        assertEquals("张三", insure.insured(order.userId).get("insuranceOwnerName").getAsString());
    }

    /**
     * J23: the "me" tab's 车险订单 lists the user's orders by status tab; a row opens the order's
     * page with the module's token; a tab without orders shows the empty state.
     */
    @Test
    public void j23TheOrdersShowByStatusAndOpenTheirPage() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        InsureApi insure = TestSupport.server().module(InsureApi.class);
        Users.User user = TestSupport.server().users.get(UserModel.getInstance().getUserId());
        // Two orders go straight into the module's list, one with status 1 and one with status 2.
        // Each number comes from "PJ" plus the plate's `hashCode`, so the same plate gives the
        // same number.
        order(insure, user, "PICC", "沪B54321", 1);
        InsureApi.Order done = order(insure, user, "PAIC", "沪C67890", 2);
        phone.tap("iv_person_tab").tap("car_order_layout");
        until(phone, () -> phone.screen().contains("tv_number: 沪B54321"));
        assertTrue(phone.screen().contains("tv_currency: 交强险：950元"));
        // No order has the cancelled status, so that tab must show the empty-state view.
        until(phone.tap("已取消"), () -> phone.view("re_no_data").isShown());
        phone.tap("已完成");
        until(phone, () -> phone.screen().contains("tv_number: 沪C67890"));
        assertFalse(phone.screen().contains("沪B54321"));
        // Tapping the row by its insurer's name opens the detail page, whose link carries the
        // user's token, the order number as orderId, and the insurer's code.
        phone.tap("平安保险");
        assertEquals("https://service.example/pingjia_app/dist/index.html#/detail/order?token=" + insure.token(user)
                + "&orderId=" + done.orderNo + "&companyId=PAIC", phone.current().getIntent().getStringExtra("linkUrl"));
    }

    /**
     * The monitor on `insure` is held while adding to its shared orders list.
     */
    private static InsureApi.Order order(InsureApi insure, Users.User user, String orgCode, String plate, int status) {
        InsureApi.Order o = new InsureApi.Order("PJ" + plate.hashCode(), user.id, insure.insurer(orgCode), "310100");
        o.carPlateNo = plate;
        o.carOwnerName = "李四";
        o.trafficPremium = 950;
        o.businessPremium = 2800;
        o.status = status;
        synchronized (insure) {
            insure.orders.add(o);
        }
        return o;
    }

    /** Rule: the insurer list is the chosen city's, ranked best first or cheapest first. */
    @Test
    public void theInsurerListFollowsTheCityAndTheSort() throws Exception {
        Phone phone = TestSupport.loginSeeded().tap("insurance_centre_icon");
        // The default order, then the reverse after sorting by price, then only two insurers once
        // Beijing is chosen.
        until(phone, () -> insurers(phone).equals("太平洋保险 人保财险 平安保险"));
        phone.tap("price_sort_button");
        until(phone, () -> insurers(phone).equals("平安保险 人保财险 太平洋保险"));
        phone.tap("city_layout");
        until(phone, () -> phone.screen().contains("city_name: 北京市")).tap("北京市");
        until(phone, () -> insurers(phone).equals("人保财险 平安保险"));
        assertEquals("北京市", ((TextView) phone.view("city_text")).getText().toString());
    }

    /** The names in the insurer list as shown. */
    private static String insurers(Phone phone) {
        // Only the child views currently laid out are read, so this gives the names of the visible
        // rows in screen order, separated by single spaces.
        RecyclerView list = (RecyclerView) phone.view("insurer_listview");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(R.id.insurer_name_text)).getText());
        }
        return names.toString();
    }

    /** A user who has logged in (as the login saves it), with the insurance module's token if given. */
    private static Users.User user(boolean entered) {
        StubServer server = TestSupport.server();
        Users.User user = server.users.create();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPreference(app, "userId", user.id + "");
        PreferenceUtils.putPreference(app, "token", entered ? server.module(InsureApi.class).token(user) : "");
        return user;
    }

    /**
     * The one-second `await` lets the form's startup request for saved details run.
     */
    private static Phone insuredForm() {
        Application app = RuntimeEnvironment.getApplication();
        Phone phone = new Phone().open(new Intent(app, InsuredInfoActivity.class));
        phone.await(1);
        return phone;
    }

    /** Rule: a call without the module's token, or with another user's, is refused. */
    @Test
    public void aCallWithoutTheModulesTokenIsRefused() {
        TestSupport.phone();
        // First the current user has no token, then the other user's token, and both are refused
        // with the same toast. Only the user's own token reaches the empty-details toast.
        Users.User other = user(true);
        user(false);
        insuredForm();
        TestSupport.waitUntil(() -> "车险服务授权已失效，请重新进入车险中心".equals(ShadowToast.getTextOfLatestToast()), 10);
        // The reset keeps the next wait from passing on the toast already shown.
        ShadowToast.reset();
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "token",
                TestSupport.server().module(InsureApi.class).token(other));
        insuredForm();
        TestSupport.waitUntil(() -> "车险服务授权已失效，请重新进入车险中心".equals(ShadowToast.getTextOfLatestToast()), 10);
        user(true);
        insuredForm();
        TestSupport.waitUntil(() -> "暂无投保信息，请填写".equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    /** Rule: the saved insured details come back when the form opens again; a bad ID number is not saved. */
    @Test
    public void savedInsuredDetailsComeBack() {
        TestSupport.phone();
        Users.User user = user(true);
        Phone phone = insuredForm();
        phone.type("ownerName", "王五");
        // This ID number differs from the accepted one only in its last character. The form
        // refuses it, and the server then stores nothing for the user.
        phone.type("ownerCardNumber", "110105194912310021");
        phone.type("carNumber", "京A12345");
        phone.tap("ll_insured").tap("ll_beinsured_likecar").tap("re_sava");
        TestSupport.waitUntil(() -> "车主身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertNull(TestSupport.server().module(InsureApi.class).insured(user.id));
        phone.type("ownerCardNumber", "11010519491231002X");
        phone.tap("re_sava");
        // A successful save closes the form, which leaves the phone without a current screen.
        until(phone, () -> phone.current() == null);
        Phone again = insuredForm();
        // The reopened form shows the saved values in the views the save produced, with the name
        // and ID under their own ids.
        until(again, () -> "王五".equals(((ItemEditImagCommon) again.view("InsuredName")).editText.getText().toString()));
        assertEquals("11010519491231002X", ((ItemEditImagCommon) again.view("BeInsuredCardNumber")).editText.getText().toString());
        assertEquals("京A12345", ((ItemEditImagCommon) again.view("carNumber")).editText.getText().toString());
    }
}
