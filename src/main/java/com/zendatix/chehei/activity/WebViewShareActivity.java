/*
 * Shows a web page whose link, title, summary and image URL arrive as intent extras, and lets the
 * user share that link to a WeChat chat or to the WeChat timeline. onCreate runs initViews first,
 * which creates the WeChat API and wires the buttons. It then runs initWebView, which reads the
 * extras, reports a click record, asks the server for share details when no image URL was given,
 * appends tracking parameters and loads the page. The share button opens a dialog that is built on
 * first use, and its buttons route back into onClick, which sets scene and calls sendToWeChat.
 * Page scripts reach the activity through JsBridge.
 */
package com.zendatix.chehei.activity;

import android.app.Dialog;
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.GetH5ShareRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.H5HrefRequest;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WebViewShareActivity extends BaseActivity implements View.OnClickListener {

    // Object Properties Section
    WebView webView;
    /**
     * shareTitle and shareContent become the WeChat message title and description; they stay null
     * when the extras are missing.
     */
    String shareTitle;
    String shareContent;
    /**
     * Comes from the narrowImageUrl extra; when it is empty, loadThumbnail uses the bundled
     * share_do image and initWebView asks the server for share details.
     */
    String imageUrl;
    private ImageButton backButton;
    private TextView titleView;
    private ImageButton shareButton;
    private IWXAPI wxApi;
    private Dialog shareDialog;
    private RelativeLayout container;
    private String linkUrl;
    List<String> history;
    /**
     * WeChat target scene; it starts at 0 and is overwritten by the dialog's chat or timeline
     * button just before sendToWeChat reads it.
     */
    private int scene = 0;
    /**
     * Sent with the first load; its Referer is the link exactly as received, before appendParams
     * adds parameters or the fallback address replaces it.
     */
    Map<String, String> headers;
    String narrowImageUrl;
    // Load the bitmap of Thumbnail
    Bitmap thumbnail = null;
    Handler handler = new ShareImageHandler(this);

    /**
     * Fills thumbnail. With no image URL it decodes the bundled image at once on the calling
     * thread. Otherwise it starts a new thread running WebViewShareLoader and returns immediately,
     * so thumbnail may still be null when the caller continues.
     */
    final void loadThumbnail() {
        if (StringUtils.isEmpty(imageUrl)) {
            thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.share_do);
        } else {
            // 在后台线程加载图片
            Thread thread = new Thread(new WebViewShareLoader(this));
            thread.start();
        }
    }

    private void initWebView() {

        // Each extra is null when absent; an exception here is printed, leaves the later fields
        // unread, and the method carries on.
        try {
            linkUrl = getIntent().getStringExtra("linkUrl");
            shareTitle = getIntent().getStringExtra("title");
            shareContent = getIntent().getStringExtra("content");
            imageUrl = getIntent().getStringExtra("narrowImageUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportClick("P0009C0001");// 页面点击事件
        headers = new HashMap<>();
        headers.put("Referer", linkUrl);

        // The share details request receives the link as received, before the fallback address or
        // appendParams is applied.
        if (StringUtils.isEmpty(imageUrl)) {
            fetchShareInfo(linkUrl);
        }

        // Check if url is empty
        if (StringUtils.isEmpty(linkUrl)) {
            // With no link the page falls back to a fixed home address, which is loaded without
            // the tracking parameters.
            linkUrl = "http://www.home.example/";
        } else {
            linkUrl = appendParams(linkUrl);
        }

        // Web Settings (JavaScript has to be enabled!)
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // Exposed to page scripts as the global jsObj; it is registered before loadUrl so it is
        // present for the first page.
        webView.addJavascriptInterface(new JsBridge(), "jsObj");
        settings.setJavaScriptEnabled(true);
        // Cached resources are used even when stale, and the network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(linkUrl, headers);
        webView.setWebViewClient(new ShareWebViewClient(this));
        webView.setWebChromeClient(new ShareChromeClient(this));
        // Long press handling
        webView.setOnLongClickListener(new ImageLongClickListener( this));

    }

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        history = new ArrayList<>();
        webView = (WebView) findViewById(R.id.webView);
        backButton = (ImageButton) findViewById(R.id.back_button);
        shareButton = (ImageButton) findViewById(R.id.share_btn);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.close);
        titleView.setVisibility(View.GONE);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        if (history != null) {
            history.clear();
            history = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                closeActivity();
                break;
            case R.id.share_btn:
                // A load starts when thumbnail is still null, but the dialog opens at once without
                // waiting; if the background load has not finished when a target is tapped,
                // sendToWeChat falls back to the bundled image.
                if (thumbnail == null) {
                    loadThumbnail();
                }
                showShareDialog();
                break;
            case R.id.close_dialog_title:
                dismissDialog();
                break;
            case R.id.to_dialog_cancel_line1:
                dismissDialog();
                break;
            // Both share targets report the same component id and differ only in the scene given
            // to sendToWeChat; the dialog closes after the request is handed to WeChat.
            case R.id.to_dialog_circle_friend:
                reportClick("P0009C0002");
                scene = SendMessageToWX.Req.WXSceneTimeline;
                sendToWeChat();
                dismissDialog();
                break;
            case R.id.to_dialog_wechat:
                reportClick("P0009C0002");
                scene = SendMessageToWX.Req.WXSceneSession;
                sendToWeChat();
                dismissDialog();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout_share);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The thumbnail bitmap is recycled here, so it must not be used after this point.
            if (thumbnail != null) thumbnail.recycle();
            webView.clearCache(true);
            // On API 21 and later the view is detached from its container before being destroyed;
            // on older versions it is destroyed first and then detached.
            if (Build.VERSION.SDK_INT >= 21) {
                if (container != null)
                    container.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (container != null)
                    container.removeView(webView);
            }
            webView = null;
        }
        System.exit(0);
    }

    private void sendToWeChat() {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareTitle;
        msg.description = shareContent;
        if (thumbnail == null) {
            thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.share_do);
        }
        // WeChat receives a 150 by 150 copy scaled with filtering, and BitmapUtils turns that copy
        // into bytes; the thumbnail field itself is left at its size.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumbnail, 150, 150, true);
        msg.thumbData = BitmapUtils.compressBitmap(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction tag, so requests sent in different
        // milliseconds get distinct tags.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    private void reportClick(String pageComponentId) {
        // The GET carries the channel id, the user id in the tel parameter and the component id;
        // the reply goes to LoggingRequestCallback.
        String reportUrl = "https://stats.example/pjms/third/addUserClickRecord?channelId=" + AppConfig.channelId + "&tel=" + UserModel.getInstance().getUserId() + "&pageComponentId=" + pageComponentId;
        RequestParams params = new RequestParams(reportUrl);
        x.http().get(params, new LoggingRequestCallback(this));
    }

    private String appendParams(final String url) {
        String newUrl = url;
        if (!url.contains("channelId")) {
            newUrl = url + (url.contains("?") ? "&" : "?") + "channelId=" + AppConfig.channelId;
        }
        newUrl = newUrl + "&appId=" + UserModel.getInstance().getUserId();
        return newUrl;
    }

    public void showShareDialog() {
        // Built once and reused. Its four buttons share this activity's onClick, so their ids are
        // handled in the same switch as the toolbar buttons.
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.MyDialog);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 120;
            lp.y = 100;
            window.setAttributes(lp);
            shareDialog.setContentView(R.layout.c_dialog_share_items);
            shareDialog.findViewById(R.id.to_dialog_wechat).setOnClickListener(this);
            shareDialog.findViewById(R.id.to_dialog_circle_friend).setOnClickListener(this);
            shareDialog.findViewById(R.id.to_dialog_cancel_line1).setOnClickListener(this);
            shareDialog.findViewById(R.id.close_dialog_title).setOnClickListener(this);
        }
        shareDialog.show();
    }

    /**
     * Same effect as onBackPressed: it finishes the activity and drops the history list.
     */
    void closeActivity() {
        finish();
        if (history != null) {
            history.clear();
            history = null;
        }
    }

    public void dismissDialog() {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * Request url share format
     */
    private void fetchShareInfo(String url) {

        // A signed request; WebViewShareRequestCallback receives the reply, and the application
        // context rather than the activity is passed to send.
        GetH5ShareRequestModel model = new GetH5ShareRequestModel();
        model.url = url;
        ApiRequest request = new H5HrefRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new WebViewShareRequestCallback(this));
        request.send(SDApplication.getAppContext());
    }

    class JsBridge {
        /**
         * Holds the enclosing activity for code that receives this bridge.
         */
        final WebViewShareActivity activity = WebViewShareActivity.this;

        private JsBridge() {
        }

        // Called by the page's JavaScript
        @JavascriptInterface
        public void WebviewShare() {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // the work is posted to the UI thread.
            runOnUiThread(new ShareRetryRunnable(this));
        }
    }
}
