package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.MotorViolationActivity;
import com.zendatix.chehei.activity.WeizhangShowActivity;
import com.zendatix.chehei.models.UserModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Users;

/** J21: traffic violations, from the home tab's tile, answered from the records the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {

    @Test
    public void j21ThePlatesViolationsAreListed() throws Exception {
        Phone phone = TestSupport.loginSeeded().tap("violation_query_layout").tap("ll_camera").tap("tv_pick_photo")
                .picture(new File("start/pictures/licence-jing-a12345.txt"));
        // re_save is tapped only after the screen shows the plate read from the picture, so the
        // save carries that plate.
        InsuranceTest.until(phone, () -> phone.screen().contains("et_CarNum: A12345")).tap("re_save");
        InsuranceTest.until(phone, () -> phone.current() instanceof WeizhangShowActivity);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("item_violation_type: 驾驶机动车违反道路交通信号灯通行的"));
        assertTrue(screen, screen.contains("item_violation_point: 扣分：6分"));
        assertTrue(screen, screen.contains("item_violation_data: 北京市海淀区中关村大街,机动车违反规定停放"));
        // There are exactly two rows, so the texts asserted above come from those two records.
        assertEquals(2, phone.current().<android.support.v7.widget.RecyclerView>findViewById(R.id.id_recyclerView)
                .getAdapter().getItemCount());
    }

    /**
     * J21, the older list a push opens (urlType 3, urlParam 1): the user's cars with the sums of
     * their untreated violations; a car without any shows none.
     */
    @Test
    public void j21ThePushedListSumsEachCarsViolations() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        Users.User user = TestSupport.server().users.get(UserModel.getInstance().getUserId());
        // Holds the user's lock while its car list is replaced, so code that synchronizes on the
        // same user never sees it half-changed.
        synchronized (user) {
            // Clearing first leaves exactly these two cars, so the pushed list has exactly two
            // rows.
            user.cars.clear();
            user.cars.add(car(TestSupport.server().users.nextItemId(), "京A12345"));
            user.cars.add(car(TestSupport.server().users.nextItemId(), "京B00001"));
        }
        // The payload nests a JSON string under "pingjia"; urlType 3 with urlParam 1 opens the
        // violation list.
        phone.push("{\"pingjia\":\"{\\\"urlType\\\":\\\"3\\\",\\\"urlParam\\\":\\\"1\\\"}\"}", "您有新的违章记录");
        // Waiting for the second plate means both rows are drawn before the screen is read.
        InsuranceTest.until(phone, () -> phone.current() instanceof MotorViolationActivity
                && phone.screen().contains("car_number: 京B00001"));
        String screen = phone.screen();
        // Each row's lines are matched together in one string, so the fine, points and count must
        // belong to that plate.
        assertTrue(screen, screen.contains("car_number: 京A12345\n  car_messages: 400元\n  car_fraction: 6分\n  automotive_image_show: 2次"));
        assertTrue(screen, screen.contains("car_number: 京B00001\n  car_messages: 0元\n  car_fraction: 0分\n  automotive_image_show: 0次"));
    }

    /**
     * Builds a car record with only the id and plate fields.
     */
    private static JsonObject car(int id, String plate) {
        JsonObject car = new JsonObject();
        car.addProperty("carId", id);
        car.addProperty("carNo", plate);
        return car;
    }
}
