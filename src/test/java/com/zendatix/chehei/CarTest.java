/*
 * Robolectric tests of the car screens, driven through Phone, with results checked on the
 * server-side user.cars list of JSON objects. Two add flows are covered: AddCarPrimaryActivity
 * then SecondBindingCar, where the licence and ID card are read from gallery "photos"; and
 * LoveCarIndexActivity with LoveCarEditActivity. Both write to the same user.cars. Helpers come
 * from AddressTest (newUser, toast, until) and TestSupport.login.
 */
package com.zendatix.chehei;

import static com.zendatix.chehei.TestSupport.login;
import static com.zendatix.chehei.AddressTest.newUser;
import static com.zendatix.chehei.AddressTest.toast;
import static com.zendatix.chehei.AddressTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.AddCarPrimaryActivity;
import com.zendatix.chehei.activity.LoveCarChooseBrandActivity;
import com.zendatix.chehei.activity.LoveCarEditActivity;
import com.zendatix.chehei.activity.LoveCarIndexActivity;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.PersonCenter.PersonBindCarInfoActivity;
import com.zendatix.chehei.activity.PersonCenter.SecondBindingCar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.Users;

/** J19, J20: the user's cars, one list whichever flow added them. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    private final StubServer server = TestSupport.server();

    /**
     * Line-separated licence fields written as the photo's bytes; the test later waits for its
     * seventh line to show on screen.
     */
    static final String LICENCE = "京A12345\n小型轿车\n张三\n北京市东城区长安街1号\n非营运\n大众牌SVW7183\nLSVAA4181E2123456\n183456\n2015-05-01\n2015-05-01\n";
    /**
     * ID card fields in the same form; its sixth line is the number checked after binding.
     */
    static final String ID_CARD = "张三\n男\n汉\n1985年1月1日\n北京市东城区长安街1号\n110101198501010011\n";

    /** The user picks the document's photo from the gallery (the photo popup's, then the source dialog's second choice). */
    static void picture(Phone phone, String content) throws Exception {
        // The file holds only the given text; .jpg is just its name.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        phone.tap("tv_pick_photo");
        // the source dialog's row (a tap by its text finds the popup's same text below it first)
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // One second for the source dialog to close before the file is handed in as the chosen
        // picture.
        phone.await(1);
        phone.picture(photo);
    }

    /** Taps the picture of the car row showing the plate (the row's edit link). */
    static void tapCarImage(Phone phone, String plate) {
        RecyclerView list = (RecyclerView) phone.view("carList");
        // Only rows laid out as children are searched, so a plate scrolled off screen taps
        // nothing. Two rows with the same plate would both be tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.carNoView)).getText().toString().equals(plate)) {
                row.findViewById(R.id.carImage).performClick();
            }
        }
        phone.await(1);
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * J19: me → settings → my car: the car's plate, owner, insurance expiry and drive-scope city (a
     * missing owner refused first), then its licence and the owner's ID card read from photos and
     * bound; the car shows on the me tab and the car screen, which deletes it.
     */
    @Test
    public void j19AddBindShowAndDeleteTheCar() throws Exception {
        Users.User user = newUser(server, "13900000019");
        Phone phone = login(user);
        phone.tap("iv_person_tab").await(1).tap("setting_icon").tap("my_car");
        assertEquals(AddCarPrimaryActivity.class, phone.current().getClass());
        // tv_data and then OK accept the date picker's default date. tvZone opens the city picker,
        // whose provinces load before 上海 can be tapped.
        phone.type("et_car_num", "A12345").tap("tv_data").tap("OK").tap("tvZone");
        until(phone, () -> phone.screen().contains("上海"));
        phone.tap("上海");
        phone.tap("上海市");
        phone.tap("submitBtn");
        // The name is still empty, so the submit is refused by a toast.
        assertEquals("姓名不能为空", toast());
        phone.type("et_user_name", "张三").tap("submitBtn");
        until(phone, () -> phone.current() instanceof SecondBindingCar);
        // The stored plate carries a province prefix that was never typed; only "A12345" was
        // entered.
        JsonObject car = user.cars.get(0);
        assertEquals("京A12345", car.get("carNo").getAsString());
        assertEquals("上海市", car.get("cityName").getAsString());

        phone.tap("re_Entry_information");
        // Each document is picked, then the test waits for its recognised text on screen before
        // moving on.
        picture(phone, LICENCE);
        until(phone, () -> phone.screen().contains("LSVAA4181E2123456"));
        phone.tap("re_car_name");
        picture(phone, ID_CARD);
        until(phone, () -> phone.screen().contains("110101198501010011"));
        phone.tap("re_sava");
        until(phone, () -> phone.current() instanceof MainActivity && phone.screen().contains("京A12345"));
        // The car object fetched earlier is the server's own record, so the binding's owner data
        // shows in it.
        assertEquals("110101198501010011", car.getAsJsonObject("bindInfo").getAsJsonObject("owner").get("cardNo").getAsString());

        phone.tap("setting_icon").tap("my_car");
        until(phone, () -> phone.current() instanceof PersonBindCarInfoActivity && phone.screen().contains("上海市"));
        assertTrue(phone.screen().contains("京A12345"));
        phone.tap("btn_unbind");
        // Waits for both the server's list to empty and the app's return to MainActivity.
        until(phone, () -> user.cars.isEmpty() && phone.current() instanceof MainActivity);
    }

    /**
     * J20: my cars, old flow (the action centre's type-4 row opens the list): a car added with
     * province, plate, engine number (a short one refused first), VIN and violation city, listed
     * beside the car the new flow added, edited (engine number and city), deleted; the brands and a
     * brand's series.
     */
    @Test
    public void j20AddEditAndDeleteACarInTheOldFlow() {
        Users.User user = newUser(server, "13900000020");
        // A car seeded straight into the server record with a fresh id, without any screen.
        JsonObject first = new JsonObject();
        first.addProperty("carId", server.users.nextItemId());
        first.addProperty("carNo", "京A12345");
        user.cars.add(first);   // added in the new flow
        Phone phone = login(user);
        phone.open(new Intent(phone.current(), LoveCarIndexActivity.class));
        until(phone, () -> phone.screen().contains("京A12345"));

        phone.tap("addTextView").tap("provinceView");
        phone.tap("沪");
        // Lowercase "b67890" is listed later as "沪B67890". The three-digit engine number is the
        // one the submit refuses.
        phone.type("carNumberEdit", "b67890").type("engineNoEdit", "123").type("vinEdit", "LSVAA4183E2123457").tap("cityView");
        until(phone, () -> phone.screen().contains("江苏"));
        // Second province row, then its first city; the server then stores cityName 南京.
        phone.row("list_view", 1).row("list_view", 0);
        phone.tap("submit");
        assertEquals("请输入正确的发动机号", toast());
        phone.type("engineNoEdit", "678901").tap("submit");
        until(phone, () -> phone.current() instanceof LoveCarIndexActivity && phone.screen().contains("沪B67890"));
        // Index 1, because the seeded car is at 0.
        JsonObject car = user.cars.get(1);
        assertEquals("南京", car.get("cityName").getAsString());

        tapCarImage(phone, "沪B67890");
        until(phone, () -> phone.screen().contains("678901"));
        phone.type("engineNoEdit", "678999").tap("cityView");
        until(phone, () -> phone.screen().contains("江苏"));
        // First province, then its first city, which the check below expects stored with code
        // "SH".
        phone.row("list_view", 0).row("list_view", 0).tap("submit");
        until(phone, () -> phone.current() instanceof LoveCarIndexActivity && car.get("engineNo").getAsString().equals("678999"));
        assertEquals("SH", car.get("cityCode").getAsString());   // the code of the city picked on the edit screen

        tapCarImage(phone, "沪B67890");
        until(phone, () -> phone.screen().contains("678999"));
        phone.tap("deleteView").tap("确认");
        // Size 1: only the seeded car is left after the delete.
        until(phone, () -> user.cars.size() == 1 && phone.current() instanceof LoveCarIndexActivity && !phone.screen().contains("沪B67890"));

        phone.open(new Intent(phone.current(), LoveCarChooseBrandActivity.class));
        until(phone, () -> phone.screen().contains("大众"));
        phone.tap("大众");
        // The brand list is loaded from the server; tapping a brand loads its series.
        until(phone, () -> phone.screen().contains("帕萨特"));
    }

    /** J19, J20 rule: a car id of another user's is not changed. */
    @Test
    public void anotherUsersCarCannotBeChanged() {
        Users.User owner = newUser(server, "13900000029");
        JsonObject car = new JsonObject();
        car.addProperty("carId", server.users.nextItemId());
        car.addProperty("carNo", "苏A11111");
        car.addProperty("engineNo", "111111");
        owner.cars.add(car);
        // The whole JSON as a string, so a change to any field fails the final check.
        String before = car.toString();

        Phone phone = login(newUser(server, "13900000039"));
        // Opens the edit screen straight on the owner's carId while logged in as a second user.
        phone.open(new Intent(phone.current(), LoveCarEditActivity.class).putExtra("carId", car.get("carId").getAsString()));
        phone.tap("provinceView");
        phone.tap("苏");
        phone.type("carNumberEdit", "A22222").type("engineNoEdit", "222222").type("vinEdit", "LSVAA4185E2123458").tap("cityView");
        until(phone, () -> phone.screen().contains("江苏"));
        phone.row("list_view", 1).row("list_view", 0).tap("submit");
        // The refusal shows on screen, and the owner's record must equal its earlier snapshot.
        until(phone, () -> phone.screen().contains("车辆不存在"));
        assertEquals(before, car.toString());
    }
}
