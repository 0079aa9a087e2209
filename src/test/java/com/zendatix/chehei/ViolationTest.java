package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.activity.WeizhangShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: traffic violations, from the home tab's tile, answered from the records the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {

    @Test
    public void j21ThePlatesViolationsAreListed() throws Exception {
        Phone phone = InsuranceTest.loggedIn().tap("violation_query_layout").type("et_CarNum", "A12345");
        ((ItemEditImagCommon) phone.view("vin")).editText.setText("2123456");
        ((ItemEditImagCommon) phone.view("Engine")).editText.setText("2111234");
        phone.tap("re_save");
        InsuranceTest.until(phone, () -> phone.current() instanceof WeizhangShowActivity);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("item_violation_type: 驾驶机动车违反道路交通信号灯通行的"));
        assertTrue(screen, screen.contains("item_violation_point: 扣分：6分"));
        assertTrue(screen, screen.contains("item_violation_data: 北京市海淀区中关村大街,机动车违反规定停放"));
        assertEquals(2, phone.current().<android.support.v7.widget.RecyclerView>findViewById(R.id.id_recyclerView)
                .getAdapter().getItemCount());
    }
}
