package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.zendatix.chehei.activity.ActionCenterActivity;
import com.zendatix.chehei.activity.BindDeviceActivity;
import com.zendatix.chehei.activity.KnowledgeOfClassroomActivity;
import com.zendatix.chehei.activity.LoveCarIndexActivity;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.activity.Mains.OpenGiftActivity;
import com.zendatix.chehei.models.UserModel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.CampaignApi;
import stubserver.StubServer;

/** J34: the action centre, the campaign's prizes, the classroom, the invitations and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {
    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The toasts shown go away (ToastUtils keeps its toast until then, across tests too). */
    @After
    public void toastsGoAway() {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** The screen once it shows the text (the reply may take a moment). */
    static String shows(Phone phone, String text) {
        for (int s = 0; s < 10 && !phone.screen().contains(text); s++) {
            phone.await(1);
        }
        assertTrue(phone.screen(), phone.screen().contains(text));
        return phone.screen();
    }

    /** A push opens the action centre; each activity opens its screen by its type (1 its page, 2 oil, 3 device, 4 car). */
    @Test
    public void j34ActionCenterListsTheActivitiesAndEachOpensItsScreen() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.push(PushTest.extras("3", "4"), "新活动上线").await(2);
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        Class<?>[] opens = {OilIndexActivity.class, WebViewHaveHeadActivity.class, BindDeviceActivity.class, LoveCarIndexActivity.class};
        assertEquals(opens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < opens.length; i++) {
            list.scrollToPosition(i);
            phone.await(1);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivActionContent).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            if (opens[i] == WebViewHaveHeadActivity.class) {
                assertEquals("https://h5.example/pingjia/modules/activity/summer.html", started.getStringExtra("linkUrl"));
            }
        }
    }

    /** No screen opens the campaign: `open AdvertActivity`; its button follows href (3/4: the action centre); no campaign, it closes. */
    @Test
    public void j34TheCampaignShowsItsPrizesAndItsButtonLeadsOn() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.open("AdvertActivity").await(2);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("advert_item_name_text: 加油优惠券") && screen.contains("advert_right_button_text: 30天有效"));
        assertEquals(2, ((RecyclerView) phone.view("advert_list")).getAdapter().getItemCount());
        phone.tap("advert_go_btn").await(1);
        assertEquals(ActionCenterActivity.class, phone.current().getClass());

        CampaignApi campaign = server.module(CampaignApi.class);
        JsonArray prizes = campaign.prizes.deepCopy();
        campaign.prizes.remove(1);
        campaign.prizes.remove(0);
        try {
            phone.back().open("AdvertActivity").await(2);
            assertEquals(MainActivity.class, phone.current().getClass());
        } finally {
            campaign.prizes.addAll(prizes);
        }
    }

    /** Home's classroom tile: driving articles first, the other tab insurance ones, newest first; a row opens its page. */
    @Test
    public void j34TheClassroomListsArticlesByTypeAndOpensOne() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.tap("classroom_layout");
        assertEquals(KnowledgeOfClassroomActivity.class, phone.current().getClass());
        String screen = shows(phone, "急刹车为何扣分");
        assertTrue(screen, screen.indexOf("雨天行车，这几点要记牢") < screen.indexOf("急刹车为何扣分") && !screen.contains("交强险"));
        shows(phone.tap("btn_second_type"), "tv_description: 交强险和商业险有什么不同");
        // the tapped tab is the one that looks chosen
        assertEquals(0xFF2B9BF7, ((Button) phone.view("btn_second_type")).getCurrentTextColor());
        assertEquals(0xFF999999, ((Button) phone.view("btn_first_type")).getCurrentTextColor());
        phone.tap("layout_container");
        assertEquals(WebViewHaveHeadActivity.class, phone.current().getClass());
        assertTrue(shadowOf((WebView) phone.view("webview")).getLastLoadedUrl().startsWith("https://h5.example/pingjia/classroom/insurance.html?appId="));
    }

    /** The home tab opens the first-visit gift once after a new account's login (start/campaigns.txt); opened, it shows the new-user coupon. */
    @Test
    public void j34TheFirstVisitGiftShowsTheUsableCoupons() throws Exception {
        UserModel.getInstance().logout();
        List<String> login = Files.readAllLines(Paths.get("start/campaigns.txt"));
        Phone phone = new Phone().launch();
        Phone.run(phone, login.subList(0, login.indexOf("tap btn_open")));
        assertEquals(OpenGiftActivity.class, phone.current().getClass());
        shows(phone.tap("btn_open"), "tv_gift_content: 恭喜获得1张优惠券，共20元");
        phone.tap("img_close").await(1);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    /** The me tab's invitation page (signed, J35), the invitation screen and the FAQ (no callers: `open`). */
    @Test
    public void j34InvitationsAndTheQuestions() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.tap("iv_person_tab").tap("invite_layout");
        assertEquals(WebViewNoHeadActivity.class, phone.current().getClass());
        assertTrue(shadowOf((WebView) phone.view("webview")).getLastLoadedUrl()
                .startsWith("https://app.example/pingjia_app/dist/index.html#/invite/index?&appId="));

        assertTrue(phone.open("PersonCenter.InvitationGiftActivity").screen().contains("邀请有礼"));
        phone.back();
        phone.open("FamiliarQuestionActivity");   // no picture to show: it closes
        assertEquals(WebViewNoHeadActivity.class, phone.current().getClass());
        phone.open("FamiliarQuestionActivity", "imageUrl=https://api.vehicle.example/pjms/static/splash.png").tap("action_service");
        assertEquals("https://h5.example/pingjia/modules/singlepage/contactService.html", phone.current().getIntent().getStringExtra("linkUrl"));
    }
}
