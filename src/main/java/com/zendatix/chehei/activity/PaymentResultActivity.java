/*
 * Shows the outcome of a payment read from the launching intent and offers the next step: after a
 * failure, a retry that reopens the payment screen, and after a success, sharing a web page to
 * WeChat. On success it also sends a signed query for the order's success details, with a callback
 * object that holds this activity. Sharing goes from the button to an optional thumbnail load,
 * then a bottom dialog, then a send request for the chosen scene. A receiver registered for
 * "WXEntry_OK" sends a signed share-success request carrying oilCardId, and it is unregistered in
 * onDestroy.
 */
package com.zendatix.chehei.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.PayShareSuccessCallbackRequest;
import com.zendatix.chehei.request.QueryFkOilPaySuccess;
import com.zendatix.chehei.models.requestModels.PayShareSuccessCallbackRequestModel;
import com.zendatix.chehei.models.requestModels.QueryFkOilPaySuccessRequestModel;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PaymentResultActivity extends BaseActivity implements View.OnClickListener {
	private Button actionButton;
	private ImageButton backButton;
	private ImageView statusIcon;
	private TextView statusView;
	private TextView titleView;
	TextView shareTitleView;
	TextView shareContentView;
	private boolean paymentSucceeded;
	private BroadcastReceiver wxResultReceiver;
	String orderId;
	private String shareTitle;
	private String shareDescription;
	private String shareUrl;
	String shareImageUrl;
	private IWXAPI wxApi;
	/**
	 * Starts at 0 and is overwritten by the session or timeline button just before each share,
	 * because shareToWeChat reads this field rather than taking a parameter.
	 */
	private int shareScene = 0;
	private Dialog shareDialog;
	/**
	 * Filled lazily, either by decoding the bundled icon or by the background loader thread.
	 */
	Bitmap shareThumb = null;
	String oilCardId;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button:
			// 成功支付跳转立即分享按钮
			if (paymentSucceeded) {
				// Without a share URL the dialog is never opened, and only a toast is shown.
				if (!StringUtils.isEmpty(shareUrl)) {
					// With an image URL the load runs on a new thread, so the dialog can open
					// before the thumbnail is ready.
					if (shareThumb == null) {
						loadShareThumb();
					}
					showShareDialog();
				} else {
					showSafeToast("分享参数异常");
				}
			} else {
				// 支付失败, 跳转重新支付
				Intent intent = new Intent(this, OnlinePaymentActivity.class);
				// The retry screen receives the same order id and the amount extra copied
				// unchanged from this activity's own intent, and finish() drops this result screen
				// from the back stack.
				intent.putExtra("orderId", orderId);
				intent.putExtra("amount", getIntent().getStringExtra("amount"));
				startActivity(intent);
				finish();
			}
			break;
		case R.id.back:
			onBackPressed();
			break;
		case R.id.ccl:
		case R.id.cancel:
			dismissShareDialog();
			break;
		case R.id.comfirm:
			// The scene must be set before shareToWeChat runs; the sheet is then dismissed whether
			// or not WeChat opens.
			shareScene = SendMessageToWX.Req.WXSceneSession;
			shareToWeChat();
			dismissShareDialog();
			break;
		case R.id.comfirm2:
			shareScene = SendMessageToWX.Req.WXSceneTimeline;
			shareToWeChat();
			dismissShareDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_result);
		initViews();
		// applyResultState uses the views found in initViews, so this order is required.
		applyResultState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initViews always registers the receiver from onCreate, so each created instance has one
		// to unregister here.
		unregisterReceiver(wxResultReceiver);
	}
	
	private void applyResultState() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		// A missing "result" extra reads as false, so the screen falls back to the failure and
		// retry state.
		paymentSucceeded = intent.getBooleanExtra("result", false);
		actionButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		if (paymentSucceeded) {
			statusIcon.setImageResource(R.drawable.icon_succeed);
			statusView.setText("支付成功");
			actionButton.setText("立即分享");
			actionButton.setTextColor(getResources().getColor(R.color.logoRed_2));
			actionButton.setBackgroundResource(R.drawable.button_red_border);
			// Only a successful payment triggers the detail query.
			queryOilPaySuccess(orderId);
		} else {
			statusIcon.setImageResource(R.drawable.icon_failed);
			statusView.setText("支付失败");
			actionButton.setText("重新支付");
			actionButton.setTextColor(getResources().getColor(R.color.lightGray));
			actionButton.setBackgroundResource(R.drawable.button_gray_border);
		}
	}

	private void initViews() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		statusView = (TextView) findViewById(R.id.status);
		shareTitleView = (TextView) findViewById(R.id.shareTitle);
		shareContentView = (TextView) findViewById(R.id.shareContent);
		statusIcon = (ImageView) findViewById(R.id.statusIcon);
		actionButton = (Button) findViewById(R.id.button);
		titleView.setText("支付结果");
		wxResultReceiver = new WxResultReceiver();
		// only the app's own WXEntryActivity reports a share done
		registerReceiver(wxResultReceiver, new IntentFilter("WXEntry_OK"), StringUtils.OWN_BROADCAST_PERMISSION, null);
	}
	
	/**
	 * The share-success report is signed, and its response goes to a callback object built with
	 * this activity.
	 */
	private void requestShareCallback() {
		PayShareSuccessCallbackRequestModel model = new PayShareSuccessCallbackRequestModel();
		model.oilCardId = oilCardId;
		ApiRequest request = new PayShareSuccessCallbackRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new PaymentResultRequestCallback(this));
		request.send(SDApplication.appContext);
	}
	
	private class WxResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// This compares the action string even though the filter registered in initViews
			// already matches only this action.
			if (intent.getAction().equals("WXEntry_OK")) {
				requestShareCallback();
			}
		}
	}
	
	private void shareToWeChat() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = shareTitle;
		msg.description = shareDescription;
		// Falls back to the bundled icon when no bitmap exists yet, for example when there is no
		// image URL or the loader thread has not finished.
		if (shareThumb == null) {
			shareThumb = BitmapFactory.decodeResource(
					getResources(), R.mipmap.shareicon);
		}
		// The thumbnail is always scaled to 150×150 with filtering, then compressed into the
		// message's thumbData bytes.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(shareThumb, 150, 150, true);
		msg.thumbData = BitmapUtils.compressBitmap(thumbBmp, false);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds, as a string, gives each send request its own
		// transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = shareScene;
		wxApi.sendReq(req);
	}
	
	private void loadShareThumb() {
		if (StringUtils.isEmpty(shareImageUrl)) {
			shareThumb = BitmapFactory.decodeResource(
					getResources(), R.mipmap.shareicon);
		} else {
			new Thread(new LoadBitmapRunnable(this)).start();
		}
	}
	
	public void showShareDialog() {
		// The dialog is built once and reused; all four buttons route back to onClick, which
		// branches on their ids.
		if(shareDialog == null){
	    	shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
	    	shareDialog.setCanceledOnTouchOutside(true);
	    	Window window = shareDialog.getWindow();
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// The layout params get x=120 and y=100, with full width and a height that wraps the
			// content.
			int top = 100;
			int left = 120;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.x = left;
			params.y = top;
			window.setAttributes(params);
	    	shareDialog.setContentView(R.layout.share_view);
	    	shareDialog.findViewById(R.id.comfirm).setOnClickListener(this);
	    	shareDialog.findViewById(R.id.comfirm2).setOnClickListener(this);
	    	shareDialog.findViewById(R.id.ccl).setOnClickListener(this);
	    	shareDialog.findViewById(R.id.cancel).setOnClickListener(this);
	    }
		shareDialog.show();
	}
	
	public void dismissShareDialog() {
		// Does nothing when the dialog was never built or is already hidden.
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
	}
	
	//请求订单支付成功回显详情
	final void queryOilPaySuccess(String orderNo) {
		QueryFkOilPaySuccessRequestModel model = new QueryFkOilPaySuccessRequestModel();
		model.orderNo = orderNo;
		ApiRequest request = new QueryFkOilPaySuccess(model);
		request.setNeedSignature(true);
		// The transparent loading dialog is shown before the request is sent.
		showTransparentLoadingDialog();
		request.setCallback(new PaymentResultDataCallback(this));
		request.send(SDApplication.appContext);
	}
}
