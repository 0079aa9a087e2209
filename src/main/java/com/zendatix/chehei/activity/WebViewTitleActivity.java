/*
 * Shows a web page from the intent's "linkUrl" extra under a title bar, and lets the user share
 * the current page to WeChat as a chat message or timeline post. onCreate must run initViews
 * before initWebView, because initWebView configures the WebView that initViews looks up. The
 * history list is a stack of page titles. Back navigation pops that stack in step with the
 * WebView's own back history. The share button builds a reusable dialog whose buttons route back
 * into onClick, which picks the WeChat scene and then calls sendToWeChat.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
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

public class WebViewTitleActivity extends BaseActivity implements View.OnClickListener {


    WebView webView;
    private ImageButton backButton;
    TextView titleView;
    private TextView closeView;
    private ImageButton shareButton;
    private IWXAPI wxApi;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private Dialog shareDialog;
    private LinearLayout container;
    private String linkUrl;
    /**
     * Stack of titles whose last entry is the one currently shown; it is set to null once the
     * activity finishes through back navigation.
     */
    List<String> history;
    /**
     * WeChat target scene; onClick sets it before each sendToWeChat call, so the default 0 is used
     * only if sendToWeChat runs some other way.
     */
    private int scene = 0;
    Map<String, String> headers;
    private void initWebView() {
        linkUrl = getIntent().getStringExtra("linkUrl");
        headers = new HashMap<>();
        // The page request carries its own URL as the Referer header.
        headers.put("Referer", linkUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when expired, and goes to the network
        // only for resources that are not cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存模式
        webView.loadUrl(linkUrl, headers);
        webView.setWebViewClient(new LoveCarDialogHolder( this));
        webView.setWebChromeClient(new WebTitleChromeClient(this));

        // 长按监听
        webView.setOnLongClickListener(new ImageLongClickListener2(this));
    }

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (history == null)   history = new ArrayList<>();
        webView = (WebView) findViewById(R.id.webView);
        titleView = (TextView) findViewById(R.id.activity_title);
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        closeView = (TextView) findViewById(R.id.close);
        closeView.setOnClickListener(this);
        shareButton = (ImageButton) findViewById(R.id.activity_btn);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // When the WebView has history, it steps back and the title stack drops its top entry. For
        // example, ["A","B"] becomes ["A"] and the title shows "A". With one entry left, the title
        // is left as is, so the stack never empties here.
        if (webView.canGoBack()) {
            webView.goBack();
            if (history.size() > 1) {
                history.remove(history.size() - 1);
                titleView.setText(history.get(history.size() - 1));
            }
        } else {
            finish();
            if (history != null) {
                history.clear();
                history = null;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
            case R.id.activity_btn:
                // When imageUrl is set, loadThumbnail fills thumbnail on a background thread, and
                // the dialog opens without waiting. If sharing happens before that finishes,
                // sendToWeChat falls back to the bundled logo.
                if (thumbnail == null) {
                    loadThumbnail();
                }
                showShareDialog();
                break;
            // The dialog's cancel and close buttons both just dismiss it.
            case R.id.close_dialog_title:
                dismissDialog();
                break;
            case R.id.to_dialog_cancel_line1:
                dismissDialog();
                break;
            case R.id.to_dialog_circle_friend:
                scene = SendMessageToWX.Req.WXSceneTimeline;
                sendToWeChat();
                dismissDialog();
                break;
            case R.id.to_dialog_wechat:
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
        setContentView(R.layout.webview_layout_title);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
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
        // Shares the page currently loaded, or the starting link if the WebView reports no URL
        // yet.
        shareUrl = webView.getUrl() != null ? webView.getUrl() : linkUrl;
        shareTitle = titleView.getText().toString();
        // The description repeats the visible title text.
        shareContent = shareTitle;
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareTitle;
        msg.description = shareContent;
        if (thumbnail == null) {
            thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.share_do);
        }
        // The thumbnail is scaled to a fixed 150x150 before compression, whatever the size of the
        // source bitmap.
        Bitmap bitmap = Bitmap.createScaledBitmap(thumbnail, 150, 150, true);
        msg.thumbData = BitmapUtils.compressBitmap(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id, so two requests
        // in the same millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }


    String imageUrl;

    // 加载Thumbnail的bitmap
    Bitmap thumbnail = null;
    Handler handler = new SaveImageHandler(this);
    private void loadThumbnail() {
        // With an empty imageUrl, the logo is decoded synchronously, so thumbnail is set before
        // showShareDialog runs.
        if (StringUtils.isEmpty(imageUrl)) {
            // 若没有imageUrl,则默认使用自带logo
            thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.share_do);
        } else {
            // 在后台线程加载图片
            Thread thread = new Thread(new WebViewTitleLoader(this));
            thread.start();
        }
    }

    /**
     * Follows the same steps as onBackPressed, so the title-bar back button and the system back
     * key behave alike.
     */
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            if (history.size() > 1) {
                history.remove(history.size() - 1);
                titleView.setText(history.get(history.size() - 1));
            }
        } else {
            finish();
            if (history != null) {
                history.clear();
                history = null;
            }
        }

    }

    public void dismissDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    public void showShareDialog() {
        // The dialog is built once and reused on later taps. All four of its buttons use this
        // activity as their listener, so their clicks arrive in onClick.
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.MyDialog);
            shareDialog.setCanceledOnTouchOutside(true);
            Window window = shareDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The x and y offsets are set together with a full-width, content-high window.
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
}
