/*
 * Shows a titled web page. It reads a title and a url from the launching Intent's extras, sets the
 * toolbar title and configures the WebView. It then picks what to load by comparing the title with
 * three fixed titles, each mapped to the same fixed page.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String title = "";
    private String url = "";

    @BindView(R.id.web_view)
    WebView webView;

    private void initWebView() {
        // The launching Intent must carry extras; getExtras() returns null when none were added,
        // and this line would then throw.
        title = getIntent().getExtras().getString("title");
        Log.e("title", title);

        toolbarTitle.setText(title);


        // The url extra is stored, but the page loaded below is chosen by title alone.
        url = getIntent().getExtras().getString("url");


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);

        // Pinch zoom comes from the built-in controls enabled below, while this line keeps their
        // on-screen buttons hidden.
        webSettings.setDisplayZoomControls(false);


        webSettings.setJavaScriptEnabled(true); //允许js代码
        webSettings.setAllowFileAccess(true); //允许访问文件
        webSettings.setBuiltInZoomControls(true); //启用内置缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadWithOverviewMode(true);
        //设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        webView.getBackground().setAlpha(255);

        // With the software layer type, the WebView draws without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A title that matches none of the three leaves the WebView with nothing loaded.
        if ("服务协议".equals(title)) {
            webView.loadUrl("https://www.baidu.com");
        } else if ("隐私政策".equals(title)) {
            webView.loadUrl("https://www.baidu.com");
        } else if ("使用协议".equals(title)) {
            webView.loadUrl("https://www.baidu.com");
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding comes first because initWebView writes to toolbarTitle and configures webView.
        ButterKnife.bind(this);
        initWebView();

        onPostBind();
    }

    @OnClick({R.id.toolbar_ic_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.toolbar_title:
                break;
        }
    }


    private void onPostBind() {
    }
}
