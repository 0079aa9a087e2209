/*
 * Hosts a web page under a titled header with back, close and share buttons, and lets the page's
 * script call native code. onCreate binds the views, then configureWebView takes the link from the
 * intent, rewrites it according to which substring it contains (appending the user id or a signed
 * query from buildUrlWithSignature and buildSignature), applies WebView settings and loads it with
 * a Referer header. The header back button and the system back key both step back through web
 * history and pop titleStack, or finish when no history is left. The share button lazily builds a
 * bottom dialog whose items send the page to WeChat using the share fields and thumbBitmap.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.GetH5ShareRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.H5HrefRequest;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.DeviceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.map.MapLauncher;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class WebViewHaveHeadActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = WebViewHaveHeadActivity.class.getSimpleName();
    /**
     * Scene for the next share request; the two dialog share items set it just before each
     * shareToWeChat call, so its initial value is never sent.
     */
    int shareScene = 0;
    private LinearLayout contentLayout;

    WebView webView;
    TextView titleView;
    TextView closeView;
    private ImageButton backButton;
    ImageButton shareButton;
    /**
     * Page titles used as a stack: the last element is the title shown for the current page, and
     * back navigation pops it. It is set to null when the screen finishes through back, which is
     * why readers check for null.
     */
    List<String> titleStack;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_have_head);
        // initViews must run first because configureWebView reads the webView field that it
        // assigns.
        initViews();
        configureWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            // From API 21 the view is detached from its parent before it is destroyed; older
            // levels destroy it first and detach it afterwards. In both cases the field is then
            // cleared so later null checks skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                if (contentLayout != null) {
                    contentLayout.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (contentLayout != null) {
                    contentLayout.removeView(webView);
                }
            }
            webView = null;
        }
        // Ends the whole process after cleanup, not only this screen.
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // Example: with titles [A, B, C] and history, a press goes back, leaves [A, B], shows B
        // and keeps the close view visible; another press leaves [A], shows A and hides it. With
        // no history the view is destroyed and the screen finishes.
        if (webView.canGoBack()) {
            webView.goBack();//返回上一个页面
            // Pops only while more than one title remains, so the first page's title is never
            // removed and get(size - 1) always finds an element.
            if (titleStack != null && titleStack.size() > 1) {
                titleStack.remove(titleStack.size() - 1);
                titleView.setText(titleStack.get(titleStack.size() - 1));
                if (titleStack.size() > 1) {
                    closeView.setVisibility(View.VISIBLE);
                } else {
                    closeView.setVisibility(View.GONE);
                }
            }
        } else {
            webView.destroy();
            finish();//返回上个页面
            if (titleStack != null) {
                titleStack.clear();
                titleStack = null;
            }
        }
    }

    /**
     * Extra request headers, sent only with the initial loadUrl call.
     */
    private Map<String, String> headers;
    private String webUrl;

    private void configureWebView() {
        // Referer, shareUrl and the share-info key are taken from the link exactly as it was
        // passed in, before any of the rewrites below change webUrl.
        webUrl = getIntent().getStringExtra("linkUrl");
        headers = new HashMap<>();
        headers.put("Referer", webUrl);
        extraInfoKey = "Referer";
        shareUrl = webUrl;
        //设置参数
        WebSettings settings = webView.getSettings();
        // Without a link a fixed home page is loaded and no share info is requested. Otherwise the
        // substrings are tested in order and only the first match applies, so a link containing
        // several markers gets only the earliest branch.
        if (StringUtils.isEmpty(webUrl)) {
            webUrl = "http://www.home.example/";
        } else {
            if (webUrl.contains("czb365")) {
                // The user id is appended directly, so the link must already end where the id
                // belongs; the user agent also gains a suffix the page can detect.
                webUrl += UserModel.getInstance().getUserId();
                Log.e(TAG, "webUrl = " + webUrl);
                String ua = webView.getSettings().getUserAgentString();
                Log.d(TAG, "ua = " + ua);
                webView.getSettings().setUserAgentString(ua + ";PJKJAndroid");
                Log.d(TAG, "UserAgent = " + webView.getSettings().getUserAgentString());
            } else if (webUrl.contains("1an") || webUrl.contains("alipay")) {

            } else if (webUrl.contains("rain_insurance")) {
                webUrl += UserModel.getInstance().getUserId();
            } else if (webUrl.contains("pjfe_refueling_recharge")) {
                // Share info is requested by this fixed key rather than by the full link, and
                // appId is appended as a further query parameter.
                fetchShareInfo("pjfe_refueling_recharge");
                webUrl += "&appId=" + UserModel.getInstance().getUserId();
            } else if (webUrl.contains("mp.weixin.qq.com")) {
                // Loads the page with a desktop browser user agent in place of the default mobile
                // one.
                String ua = "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_6_8; en-us) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50";
                settings.setUserAgentString(ua);
            } else {
                // Share info is requested with the unsigned link; the link that is loaded then
                // carries appId, uuid and signature from buildUrlWithSignature.
                fetchShareInfo(webUrl);
                webUrl = buildUrlWithSignature(webUrl);
            }
        }
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//自动打开窗口 子窗口
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置页面布局
        settings.setSupportZoom(true);   //是否支持缩放
        settings.setBuiltInZoomControls(true);  // 启用内置缩放控件
        settings.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        settings.setSupportMultipleWindows(true); //允许启动多窗口
        settings.setAppCacheEnabled(true); //使用缓存
        settings.setDomStorageEnabled(true);// / 开启 DOM storage API 功能,启动本地缓存数据就要调用这个方法
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//设置Application Cache的最大容量
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);//WebView是否加载插件。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        settings.setDefaultTextEncodingName("utf-8");
        // Cached resources are cleared each time the screen is configured, so the first load
        // fetches fresh content even though caching is enabled above.
        webView.clearCache(true); //清除缓存
        //设置定位数据库路径
        settings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // The bridge is registered before loadUrl so that script on the first page can already
        // reach it under the name czb.
        webView.addJavascriptInterface(new JsBridge(), "czb");
        webView.loadUrl(webUrl, headers);//加载url
        webView.setWebViewClient(new WebViewHeadClient(this));//设置Web视图
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setOnLongClickListener(new WebViewLongClickListener(this));
    }

    private IWXAPI wxApi;

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Created only when absent, keeping any titles already collected.
        if (titleStack == null)
            titleStack = new ArrayList<>();
        webView = (WebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        closeView = (TextView) findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        shareButton = (ImageButton) findViewById(R.id.btn_right);
        shareButton.setOnClickListener(this);
    }

    /**
     * Makes accessToken non-empty before signing, so the device-id branch of buildSignature is not
     * reached from here. Example: user id 42 and link U give
     * U?appId=42&uuid=<accessToken>&signature=<signature over appId and uuid>; the query always
     * starts with a question mark.
     */
    private String buildUrlWithSignature(String url) {
        if (AppConfig.accessToken.equals("")) {
            AppConfig.accessToken = DeviceUtils.getDeviceUuid();
        }
        String appId, deviceUuid, signature;
        appId = String.valueOf(UserModel.getInstance().getUserId());
        signature = buildSignature(appId);
        deviceUuid = AppConfig.accessToken;
        return url + "?appId=" + appId + "&uuid=" + deviceUuid + "&signature=" + signature;
    }

    /**
     * shareUrl starts as the incoming link before any rewriting; extraInfoKey starts as Referer
     * and, together with extraInfoValue, is replaced whenever the page calls setExtraInfoHead.
     */
    String shareTitle, shareDescription, shareImageUrl, shareUrl, extraInfoKey, extraInfoValue;
    int reserved;

    /**
     * Sends a signed request carrying the given url; the response goes to a ShareInfoCallback that
     * holds this activity.
     */
    private void fetchShareInfo(String url) {
        GetH5ShareRequestModel shareRequestModel = new GetH5ShareRequestModel();
        shareRequestModel.url = url;
        ApiRequest apiRequest = new H5HrefRequest(shareRequestModel);
        apiRequest.setNeedSignature(true);
        apiRequest.setCallback(new ShareInfoCallback(this));
        apiRequest.send(this);
    }

    /**
     * Builds a webpage message from the share fields. If no thumbnail is set yet, for instance
     * while the thread started by loadThumbnail is still running, the placeholder drawable is
     * used; the bitmap is then scaled to 150 by 150 and compressed into the thumbnail bytes.
     */
    private void shareToWeChat() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
        }

        byte[] thumbData = BitmapUtils.compressBitmap(Bitmap.createScaledBitmap(thumbBitmap, 150, 150, true), false);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so requests get distinct
        // ids unless two are sent within the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareScene;
        wxApi.sendReq(req);
    }

    Bitmap thumbBitmap = null;

    /**
     * With no image url the placeholder is decoded at once on the calling thread; otherwise the
     * work moves to a new thread running ResolveParamRunnable, so thumbBitmap may still be null
     * right after this returns.
     */
    private void loadThumbnail() {
        if (StringUtils.isEmpty(shareImageUrl)) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
        } else {
            new Thread(new ResolveParamRunnable(this)).start();
        }
    }

    /**
     * Methods here are called by page script through the name czb registered in configureWebView.
     */
    public class JsBridge {

        @JavascriptInterface
        public void setExtraInfoHead(String key, String value) {
            Log.d(TAG, "key = " + key + ", value = " + value);
            // Replaces the page-supplied extra header pair; until the page calls this, the key
            // stays Referer as set in configureWebView.
            extraInfoKey = key;
            extraInfoValue = value;
        }

        @JavascriptInterface
        public void startNavigate(String startLat, String startLon, String endLat, String endLon) {
            Log.d(TAG, "startLat = " + startLat + ", startLng = " + startLon + ", endLat = " + endLat + ", endLng = " + endLon);
            // A toast appears only when none of the three map packages is installed. Otherwise the
            // first installed one, in the fixed order below, is launched, and only the third also
            // receives the start coordinates.
            if (!MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.baidu.BaiduMap")
                    && !MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.autonavi.minimap")
                    && !MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.tencent.map")) {
                // the page calls on its script thread: the toast is posted to the main thread
                showSafeToast("请先安装导航软件");
            } else {
                if (MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.baidu.BaiduMap")) {
                    MapLauncher.launchBaiduNavigation(WebViewHaveHeadActivity.this, endLat, endLon);
                } else if (MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.autonavi.minimap")) {
                    MapLauncher.launchAmapNavigation(WebViewHaveHeadActivity.this, endLat, endLon);
                } else if (MapLauncher.isAppInstalled(WebViewHaveHeadActivity.this, "com.tencent.map")) {
                    MapLauncher.launchTencentNavigation(WebViewHaveHeadActivity.this, startLat, startLon, endLat, endLon);
                }
            }
        }
    }

    /**
     * Puts appId and uuid into a JSON object, sorts the keys (appId before uuid), turns each value
     * into text, joins the texts without separators and signs the result with the user's secret
     * key. If any step throws, the initial literal value is returned instead.
     */
    public String buildSignature(String appId) {
        String signature = "signature";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            if (!AppConfig.accessToken.equals("")) {
                jsonObject.put("uuid", AppConfig.accessToken);
            } else {
                // An empty token is replaced by the telephony device id and stored back into
                // AppConfig, so later calls reuse it.
                AppConfig.accessToken = ((TelephonyManager) SDApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                jsonObject.put("uuid", AppConfig.accessToken);
            }
            //按键名排序后拼接参数值再签名
            Iterator<String> i = jsonObject.keys();
            List<String> list = new ArrayList<>();
            while (i.hasNext()) {
                list.add(i.next());
            }
            // Sorting fixes the concatenation order by key name, whatever the insertion order was.
            Collections.sort(list);
            StringBuilder temp = new StringBuilder();
            for (String key : list) {
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    String stringTemp = value.toString();
                    if (stringTemp.contains("/Date(")) {
                        // A value shaped like /Date(ms)/ is cut between the six-character prefix
                        // and the two-character suffix, so /Date(1234)/ gives 1234, which is then
                        // formatted as yyyyMMddHHmmss in the default locale and time zone.
                        stringTemp = stringTemp.substring(6, stringTemp.length() - 2);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        stringTemp = dateFormat.format(new Date(Long.parseLong(stringTemp)));
                    }
                    // Spaces are stripped before URL-encoding, so "a b" contributes ab; booleans
                    // become True or False, and any other type is appended through its string
                    // form.
                    stringTemp = stringTemp.replaceAll(" ", "");
                    value = URLEncoder.encode(stringTemp, "UTF-8");
                } else if (value instanceof Boolean) {
                    value = ((Boolean) value).booleanValue() ? "True" : "False";
                }
                temp.append(value);
            }
            signature = SignatureUtils.sign(temp.toString(), UserModel.getInstance().getSecretKey());
        } catch (Exception e) {
        }
        return signature;
    }

    /**
     * Built on first use and reused afterwards.
     */
    private Dialog shareDialog;

    public void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new Dialog(WebViewHaveHeadActivity.this, R.style.BottomDialog);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 120;//设置x坐标
            lp.y = 100;//设置y坐标
            window.setAttributes(lp);
            shareDialog.setContentView(R.layout.dialog_share);
            // Item clicks go to this activity's onClick, so the dialog items and the header
            // buttons share one switch.
            shareDialog.findViewById(R.id.tv_wechat).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_moments).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_copy_link).setOnClickListener(this);
        }
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                goBack();
                break;
            case R.id.tv_close://退出webview
                finish();
                break;
            case R.id.btn_right:
                // A thumbnail load starts only when no bitmap exists, so once the bitmap is set,
                // repeated share taps start no further threads.
                if (thumbBitmap == null) {
                    loadThumbnail();
                }
                showShareDialog();
                break;
            case R.id.tv_wechat:
                shareScene = SendMessageToWX.Req.WXSceneSession;//发送到聊天界面
                shareToWeChat();
                dismissShareDialog();
                break;
            case R.id.tv_moments:
                shareScene = SendMessageToWX.Req.WXSceneTimeline;//发送到朋友圈
                shareToWeChat();
                dismissShareDialog();
                break;
            case R.id.tv_copy_link:
                // Copy link only closes the dialog within this switch.
                dismissShareDialog();
                break;
            case R.id.tv_cancel:
                dismissShareDialog();
                break;
            default:
                break;
        }
    }

    Handler handler = new MediaScanHandler(this);

    /**
     * Repeats the steps of onBackPressed for the header back button; a change to one should be
     * mirrored in the other.
     */
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();//返回上一个页面

            if (titleStack != null && titleStack.size() > 1) {
                titleStack.remove(titleStack.size() - 1);
                titleView.setText(titleStack.get(titleStack.size() - 1));
                if (titleStack.size() > 1) {
                    closeView.setVisibility(View.VISIBLE);
                } else {
                    closeView.setVisibility(View.GONE);
                }
            }

        } else {
            // With no web history left, the view is destroyed before the screen finishes, and
            // titleStack is dropped so later back handling sees null.
            webView.destroy();
            finish();//返回上个页面
            if (titleStack != null) {
                titleStack.clear();
                titleStack = null;
            }
        }
    }
}
