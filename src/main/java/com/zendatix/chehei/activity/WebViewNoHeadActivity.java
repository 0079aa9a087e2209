/*
 * Hosts a full-screen WebView page whose address arrives in the "linkUrl" intent extra, and links
 * that page to native sharing and payment. onCreate runs initViews and then configureWebView.
 * configureWebView needs the webView and titleStack that initViews creates. configureWebView
 * usually signs the URL with appId, uuid, channelId and signature parameters, loads it with a
 * Referer header, and exposes JsBridge to page script as "insurancePJ". The page calls the bridge
 * to store share fields, which onClick and shareToWeChat later read to send a WeChat webpage
 * message.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.DeviceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.util.StringUtils;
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

@SuppressLint("Registered")
public class WebViewNoHeadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initViews and nulled in onDestroy; onBackPressed and goBack call it without a null
     * check, so they assume it is still set.
     */
    WebView webView;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initViews();
        configureWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Both SDK branches do the same teardown: clear the cache including disk files, detach
            // child views, then destroy the WebView.
            webView.clearCache(true);
            if (Build.VERSION.SDK_INT >= 21) {
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
            }
            webView = null;
        }
        // Ends the whole process after teardown, so any other activity in the app ends with it.
        System.exit(0);
    }

    @Override
    public void onBackPressed() {//监听back键
        // Each history step back drops the top title but always keeps one entry; with no history
        // left the WebView is destroyed, the activity finishes and the stack is released.
        if (webView.canGoBack()) {
            webView.goBack();//返回上一个页面

            if (titleStack != null && titleStack.size() > 1) {
                titleStack.remove(titleStack.size() - 1);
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
     * Created empty in initViews and set to null when the activity leaves, which is why every use
     * checks for null.
     */
    List<String> titleStack;

    private void configureWebView() {
        linkUrl = getIntent().getStringExtra("linkUrl");
        headers = new HashMap<>();
        // Referer and shareUrl take the raw extra before any signing, so sharing uses the unsigned
        // link, and Referer is null when no extra was given.
        headers.put("Referer", linkUrl);
        shareUrl = linkUrl;
        // With no extra a fixed home page loads unsigned; URLs containing "1an" or "alipay" are
        // also left as given, and every other URL goes through buildUrlWithSignature.
        if (StringUtils.isEmpty(linkUrl)) {
            linkUrl = "http://www.home.example/";
        } else {
            if (linkUrl.contains("1an") || linkUrl.contains("alipay")) {

            } else {
                linkUrl = buildUrlWithSignature(linkUrl);
            }
        }
        WebSettings settings = webView.getSettings();
        //允许HTTPS页面加载HTTP资源
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setter exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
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
        webView.clearCache(true); //清除缓存
        //设置定位数据库路径
        settings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // Registered before loadUrl so the page's script can reach the insurancePJ object on its
        // first load.
        webView.addJavascriptInterface(new JsBridge(), "insurancePJ");
        webView.loadUrl(linkUrl, headers);//加载url
        webView.setWebViewClient(new DialogOwner(this));//设置Web视图
        webView.setWebChromeClient(new WebViewNoHeadChromeClient(this));
        webView.setOnLongClickListener(new WebImageLongClickListener(this));
    }

    private IWXAPI wxApi;
    Handler mHandler = new PaymentResultHandler(this);

    private void initViews() {
        // This one handle is reused by every shareToWeChat call.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Allocates only when no stack exists, so an existing one is kept.
        if (titleStack == null)
            titleStack = new ArrayList<>();
        webView = (WebView) findViewById(R.id.webview);
    }

    /**
     * Written by JsBridge.WebviewShare from page script and read by shareToWeChat; shareUrl starts
     * as the raw linkUrl.
     */
    private String shareTitle, shareDescription;
    String shareImageUrl;
    private String shareUrl;
    private String linkUrl;

    public class JsBridge {
        final WebViewNoHeadActivity activity = WebViewNoHeadActivity.this;

        @JavascriptInterface
        public void WebviewShare(String shareTitleis, String shareDescriptionis, String shareImageis, String shareUrlis) {
            shareTitle = shareTitleis;
            shareDescription = shareDescriptionis;
            shareImageUrl = shareImageis;
            shareUrl = shareUrlis;
            // The four share fields are assigned on the bridge thread before WebViewInitRunnable
            // is posted to the UI thread with this bridge.
            runOnUiThread(new WebViewInitRunnable(this));
        }

        @JavascriptInterface
        public void goBackNative() {
            runOnUiThread(new WebViewReloadTask(this));
        }

        @JavascriptInterface
        public void pjAliPay(final String orderStr) {
            // An empty order string only shows a toast; no payment thread starts.
            if (StringUtils.isEmpty(orderStr)) {
                showSafeToast("获取支付信息异常");
                return;
            }
            Runnable aliPayRunnable = new AlipayPayRunnable(this, orderStr);
            Thread payThread = new Thread(aliPayRunnable);
            payThread.start();
        }
    }

    private String buildUrlWithSignature(String url) {
        // An empty token is replaced by the device UUID and stored back in AppConfig, so
        // buildSignature, which reads AppConfig.accessToken again, signs the same uuid that goes
        // into the URL.
        if (AppConfig.accessToken.equals("")) {
            AppConfig.accessToken = DeviceUtils.getDeviceUuid();
        }
        String appId, deviceUuid, signature;
        appId = String.valueOf(UserModel.getInstance().getUserId());
        deviceUuid = AppConfig.accessToken;
        signature = buildSignature(appId);
        // the page gets the signature, never the secret it is made with
        if (url.contains("?")) {
            return url + "&appId=" + appId + "&uuid=" + deviceUuid + "&channelId=" + AppConfig.channelId + "&signature=" + signature;
        }
        return url + "?appId=" + appId + "&uuid=" + deviceUuid + "&channelId=" + AppConfig.channelId + "&signature=" + signature;
    }

    public String buildSignature(String appId) {
        // Returned unchanged if any step below throws, since the catch leaves this initial value.
        String signature = "signature";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("uuid", AppConfig.accessToken);
            //按键名排序后拼接参数值再签名
            Iterator<String> i = jsonObject.keys();
            List<String> list = new ArrayList<>();
            while (i.hasNext()) {
                list.add(i.next());
            }
            // Sorting puts appId before uuid, so the signed text is the encoded appId value
            // followed directly by the encoded uuid value with no separator; appId "42" and uuid
            // "ab-c" give "42ab-c".
            Collections.sort(list);
            StringBuilder temp = new StringBuilder();
            for (String key : list) {
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    String stringTemp = value.toString();
                    if (stringTemp.contains("/Date(")) {
                        // A value like "/Date(1500000000000)/" loses its six leading and two
                        // trailing characters, leaving the millisecond count, which is then
                        // formatted as yyyyMMddHHmmss in the default time zone.
                        stringTemp = stringTemp.substring(6, stringTemp.length() - 2);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        stringTemp = dateFormat.format(new Date(Long.parseLong(stringTemp)));
                    }
                    // Spaces are removed before URL encoding, so "a b" is signed as "ab".
                    stringTemp = stringTemp.replaceAll(" ", "");
                    value = URLEncoder.encode(stringTemp, "UTF-8");
                } else if (value instanceof Boolean) {
                    // Booleans are written as True or False; any other non-string value is
                    // appended through its toString.
                    value = ((Boolean) value) ? "True" : "False";
                }
                temp.append(value);
            }
            signature = SignatureUtils.sign(temp.toString(), UserModel.getInstance().getSecretKey());
        } catch (Exception e) {
        }
        return signature;
    }

    /**
     * Null until loadThumbnail or shareToWeChat fills it; the share button loads it only while it
     * is null.
     */
    Bitmap thumbBitmap = null;

    final void loadThumbnail() {
        if (StringUtils.isEmpty(shareImageUrl)) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
        } else {
            // The download runs on a new thread, so thumbBitmap can still be null when the dialog
            // opens or a share is sent.
            new Thread(new WebViewLoadRunnable(this)).start();
        }
    }

    private void shareToWeChat() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        // A still-missing thumbnail falls back to the placeholder, so every message carries one.
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
        }
        // Scaled to 150 by 150 without keeping aspect ratio, then compressed to bytes for the
        // message.
        byte[] thumbData = BitmapUtils.compressBitmap(Bitmap.createScaledBitmap(thumbBitmap, 150, 150, true), false);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareScene is set by onClick just before this method runs.
        req.scene = shareScene;
        wxApi.sendReq(req);
    }

    private Dialog shareDialog;

    public void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public void showShareDialog() {
        // Built once and reused; later calls only show it again.
        if (shareDialog == null) {
            shareDialog = new Dialog(WebViewNoHeadActivity.this, R.style.BottomDialog);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 120;//设置x坐标
            lp.y = 100;//设置y坐标
            window.setAttributes(lp);
            shareDialog.setContentView(R.layout.dialog_share);
            // All four dialog buttons report back to this activity's onClick.
            shareDialog.findViewById(R.id.tv_wechat).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_moments).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
            shareDialog.findViewById(R.id.tv_copy_link).setOnClickListener(this);
        }
        shareDialog.show();
    }

    /**
     * Starts at 0 and is overwritten by the chat or moments button before every share.
     */
    private int shareScene = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share button starts the thumbnail load only when none is cached, then opens the
            // dialog.
            case R.id.btn_right:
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
            // Copy link only closes the dialog; nothing is copied here.
            case R.id.tv_copy_link:
                dismissShareDialog();
                break;
            case R.id.tv_cancel:
                dismissShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Same back logic as onBackPressed, callable without a key event.
     */
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();//返回上一个页面

            if (titleStack != null && titleStack.size() > 1) {
                titleStack.remove(titleStack.size() - 1);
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
     * Holds only the Referer entry, built once in configureWebView and sent with the first load.
     */
    private Map<String, String> headers;

    Handler handler = new ImageSaveHandler(this);
}
