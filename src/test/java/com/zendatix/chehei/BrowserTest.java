package com.zendatix.chehei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zendatix.chehei.activity.WebViewActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.activity.WebViewTitleActivity;
import com.zendatix.chehei.models.UserModel;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.AppApi;
import stubserver.StartApi;
import stubserver.StubServer;
import stubserver.Users;
import stubserver.WebApi;

/** J35: the in-app browser: share texts and WeChat shares, the pages' bridges, saved pictures, map apps. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The toasts shown go away (ToastUtils keeps its toast until then, across tests too). */
    @After
    public void toastsGoAway() {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    private PackageInfo install(String name) {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(p);
        return p;
    }

    /**
     * The requests the page's WeChat API sends to the WeChat app (a host not rebuilt). The real SDK
     * refuses them here before they leave: Robolectric writes PNGs uncompressed, so the 150 x 150
     * thumbnail exceeds WeChat's 64 KB.
     */
    private static List<BaseReq> weChat(Activity page) throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        Field api = page.getClass().getDeclaredField("wxApi");
        api.setAccessible(true);
        api.set(page, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add((BaseReq) args[0]) : null));
        return sent;
    }

    private static Object bridge(Phone phone, String id, String name) {
        return shadowOf((WebView) phone.view(id)).getJavascriptInterface(name);
    }

    private static String loaded(Phone phone, String id) {
        return shadowOf((WebView) phone.view(id)).getLastLoadedUrl();
    }

    /** A classroom article, a page the server holds a share text for, shows share; a friend or moments gets it through WeChat. */
    @Test
    public void j35APageWithAShareTextSharesToWeChat() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.tap("classroom_layout").await(1).tap("layout_container");
        TestSupport.waitUntil(() -> phone.view("btn_right").getVisibility() == View.VISIBLE, 10);
        List<BaseReq> sent = weChat(phone.current());
        phone.tap("btn_right").tap("tv_moments");
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("车主课堂", req.message.title);
        assertEquals("https://h5.example/pingjia/classroom/", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** The pages' URLs carry appId, uuid and the HMAC of both with the user's secret; a later login elsewhere voids them. */
    @Test
    public void pageUrlsAreSignedWithTheUsersSecret() throws Exception {
        TestSupport.phone();
        Users.User user = server.users.create();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        WebApi pages = server.module(WebApi.class);
        Phone phone = new Phone().open(new Intent(app, WebViewHaveHeadActivity.class).putExtra("linkUrl", "https://h5.example/news.html"));
        String head = loaded(phone, "webview");
        phone.open(new Intent(app, WebViewNoHeadActivity.class).putExtra("linkUrl", "https://app.example/pingjia_app/dist/index.html#/invite/index?"));
        String noHead = loaded(phone, "webview");
        assertTrue(head, head.startsWith("https://h5.example/news.html?appId=" + user.id + "&uuid=867530912345678&signature="));
        assertEquals(user, pages.pageUser(head));
        assertEquals(user, pages.pageUser(noHead));
        assertTrue(noHead.endsWith("&channelId=pj_9999&signature=" + head.substring(head.lastIndexOf('=') + 1)));   // not the secret
        for (String forged : new String[] {head.replace("appId=" + user.id, "appId=" + server.users.create().id), head + "0"}) {
            try {
                pages.pageUser(forged);
                fail(forged);
            } catch (AppApi.Refused refused) {
                assertEquals(1, refused.reply.get("status").getAsInt());
            }
        }
        server.users.login(user);
        try {
            pages.pageUser(head);
            fail();
        } catch (AppApi.Refused refused) {
            assertEquals(102, refused.reply.get("status").getAsInt());
        }
    }

    /** The invitation page's insurancePJ: its share goes to a WeChat chat, goBackNative walks the page's history back. */
    @Test
    public void j35TheInvitationPagesBridgeSharesAndGoesBack() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.tap("iv_person_tab").tap("invite_layout");
        assertFalse(phone.screen().contains("分享"));   // headless: its script shares, no button does
        List<BaseReq> sent = weChat(phone.current());
        phone.js("insurancePJ", "WebviewShare", "邀请好友得积分", "一起用评驾保宝", StartApi.PICTURE, "https://app.example/invite").tap("tv_wechat");
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("邀请好友得积分", req.message.title);

        WebView web = (WebView) phone.view("webview");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/pingjia_app/dist/index.html#/invite/rules");
        shadowOf(web).setCanGoBack(true);
        phone.js("insurancePJ", "goBackNative");
        assertEquals(WebViewNoHeadActivity.class, phone.current().getClass());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** The share page (no caller: `open`) reports its opening and each share to the server's click records. */
    @Test
    public void j35TheSharePageRecordsItsClicks() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        int user = UserModel.getInstance().getUserId();
        WebApi pages = server.module(WebApi.class);
        int before = pages.clicks().size();
        phone.open("WebViewShareActivity", "linkUrl=https://h5.example/pingjia/modules/activity/summer.html").await(2);
        assertEquals("https://h5.example/pingjia/modules/activity/summer.html?channelId=pj_9999&appId=" + user, loaded(phone, "webView"));
        List<BaseReq> sent = weChat(phone.current());
        phone.js("jsObj", "WebviewShare").tap("to_dialog_wechat");
        assertEquals("夏日安全驾驶月", ((SendMessageToWX.Req) sent.get(0)).message.title);   // the server's share text
        TestSupport.waitUntil(() -> pages.clicks().size() == before + 2, 10);
        assertEquals("P0009C0001", pages.clicks().get(before).pageComponentId);
        assertEquals("P0009C0002", pages.clicks().get(before + 1).pageComponentId);
        assertEquals(user, pages.clicks().get(before + 1).userId);
    }

    /** The login's agreements open in the title page; the insurers' sites (BuyInsuranceActivity, no caller: `open`) in WebViewActivity. */
    @Test
    public void j35AgreementsAndInsurersSitesLoad() throws Exception {
        UserModel.getInstance().logout();
        Phone phone = new Phone().launch().await(8).tap("login_button").tap("btn_privacy_protocol");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertEquals("https://api.example/privacy_agreement/dist/index.html?channelId=pj_9999&type=100", loaded(phone, "webView"));
        phone.open("BuyInsuranceActivity").row("insurance_option_listview", 0);
        assertEquals(WebViewActivity.class, phone.current().getClass());
        WebView site = (WebView) ((LinearLayout) phone.view("weview_layout")).getChildAt(0);
        assertEquals("https://vicp.ecpic.com.cn/public/renew/plateNoInfo.html?source=YOUR_SOURCE_ID", shadowOf(site).getLastLoadedUrl());
    }

    /**
     * A long press on a page's picture offers to save it (each page with the offer); confirmed, the
     * picture is saved to Pictures/pingjia, then inserted in the gallery (MediaStore.insertImage), which
     * needs ImageDecoder, missing from Robolectric's legacy graphics: there the test sees the insert fail.
     */
    @Test
    public void j35APagesPictureIsSaved() throws Exception {
        TestSupport.phone();
        Phone phone = new Phone();
        String[][] pages = {{"WebViewHaveHeadActivity", "webview"}, {"WebViewTitleActivity", "webView"},
            {"WebViewShareActivity", "webView"}, {"WebViewNoHeadActivity", "webview"}};
        AlertDialog offer = null;
        for (String[] page : pages) {
            phone.open(new Intent().setClassName(app, "com.zendatix.chehei.activity." + page[0]).putExtra("linkUrl", "https://h5.example/a.html"));
            WebView web = (WebView) phone.view(page[1]);
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, StartApi.PICTURE));
            shadowOf(web).getOnLongClickListener().onLongClick(web);   // the user's long press
            offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(page[0], "保存图片到本地", shadowOf(offer).getMessage().toString());
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pingjia");
        shadowOf(Looper.getMainLooper()).idle();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();   // the button's message: the download starts
        for (int i = 0; i < 100 && (folder.listFiles() == null || folder.listFiles().length == 0); i++) {
            Thread.sleep(100);   // the download runs on its own thread
        }
        byte[] picture = new URL(StartApi.PICTURE).openStream().readAllBytes();
        Thread.sleep(200);
        assertArrayEquals(picture, Files.readAllBytes(folder.listFiles()[0].toPath()));
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the gallery insert ran");
        } catch (RuntimeException e) {
            // the saved picture goes on to the gallery's insert, which fails here for want of ImageDecoder
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("insertImage")));
        }
    }

    /**
     * czb.startNavigate: the first installed of Baidu, AMap and Tencent maps navigates; with none the page
     * says so. czb.setExtraInfoHead: the page's next link loads with that header.
     */
    @Test
    public void j35NavigationOpensAnInstalledMapApp() throws Exception {
        TestSupport.phone();
        Phone phone = new Phone().open(new Intent(app, WebViewHaveHeadActivity.class).putExtra("linkUrl", "https://h5.example/station.html"));
        phone.js("czb", "startNavigate", "31.2304", "121.4737", "31.2397", "121.4998");
        assertEquals("请先安装导航软件", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        String[][] apps = {{"com.tencent.map", "qqmap://map/routeplan?type=drive&fromcoord=31.2304,121.4737&tocoord=31.2397,121.4998"},
            {"com.autonavi.minimap", "androidamap://navi?sourceApplication=amap&lat="}, {"com.baidu.BaiduMap", "baidumap://map/direction?destination="}};
        for (String[] map : apps) {
            install(map[0]);
            ((WebViewHaveHeadActivity.JsBridge) bridge(phone, "webview", "czb")).startNavigate("31.2304", "121.4737", "31.2397", "121.4998");
            Intent navigate = shadowOf(app).getNextStartedActivity();
            assertEquals(map[0], navigate.getPackage());
            assertTrue(navigate.getDataString(), Uri.decode(navigate.getDataString()).startsWith(map[1]));
        }
        phone.js("czb", "setExtraInfoHead", "X-Station", "17");
        WebView web = (WebView) phone.view("webview");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/station/17.html");
        assertEquals("17", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Station"));
    }
}
