/*
 * Shows a web page in a WebView built in code and added to a container layout. The URL comes from
 * the linkUrl extra, with a fixed fallback. The back key steps back through page history before
 * closing, and on destroy the view is torn down and the process exits.
 */
package com.zendatix.chehei.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private String linkUrl;
	private WebView webView;
	private LinearLayout webContainer;

	private void loadPage() {
		linkUrl = getIntent().getStringExtra("linkUrl");
		if(StringUtils.isEmpty(linkUrl)){
			// An empty or missing linkUrl falls back to a fixed portal page.
			linkUrl="http://www.vehicle-portal.example/";
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// Cached copies are used whenever they exist, even expired ones, and the network is used
		// only when nothing is cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl(linkUrl);
		webView.setWebViewClient(new WebViewActivityClient(WebViewActivity.this));
		webView.setWebChromeClient(new WebViewChromeClient2(WebViewActivity.this));
	}
	/**
	 * 初始化 WebView
	 */
	private void initWebView() {
		webContainer = (LinearLayout) findViewById(R.id.weview_layout);
		webView = new WebView(this);
		// Since the view is added here, onDestroy detaches it from the container itself.
		webContainer.addView(webView);
	}
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity_layout);
		initWebView();
		loadPage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.clearCache(true);
			// The order differs by API level: from 21 the view is detached before destroy, and
			// below 21 after.
			if (Build.VERSION.SDK_INT >= 21) {
				if (webContainer!= null) {
					webContainer.removeView(webView);
				}
				webView.removeAllViews();
				webView.destroy();
				webView = null;
			} else {
				webView.removeAllViews();
				webView.destroy();
				if (webContainer!= null) {
					webContainer.removeView(webView);
				}
				webView = null;
			}
		}
		// Ends the web pages' own process (":web" in the manifest), not just this screen, each time
		// this activity is destroyed.
		System.exit(0);
	}

}
