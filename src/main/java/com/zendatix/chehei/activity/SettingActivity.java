/*
 * Settings screen that wires up the back, sign-out, about, Bluetooth, address and logout controls
 * and a switch for automatic journey detection. The switch state is kept in a stored preference
 * flag that defaults to on; each change is copied into the shared journey config and sent to
 * JourneyManager. The logout button opens an action sheet, and the sign-out row opens a dialog
 * offering to call customer service. Address management and the logout button are only available
 * to a logged-in user, meaning one whose user id is above 0.
 */
package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.LogoutRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.LogoutRequest;
import com.zendatix.chehei.ui_elements.ActionSheetDialog;
import com.zendatix.chehei.util.PreferenceHelper;
import com.evvirix.journey.http.listener.JourneyManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private RelativeLayout aboutLayout;
	private RelativeLayout logoutLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout bluetoothLayout;
	private TextView titleView, helpView;
	Button logoutButton;
	
	/**
	 * Holds the sign-out dialog so that onDestroy can dismiss it.
	 */
	private AlertDialog dialog;

	private ImageView autoCheckView;
	/**
	 * Read once at setup to pick the switch image; the click listener reads the preference again
	 * and does not use this field.
	 */
	private boolean autoCheckEnabled;
	
	private String helpText = "设置帮助";

	private void initViews() {
		logoutButton=(Button) findViewById(R.id.button6);
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		helpView = (TextView) findViewById(R.id.setting_help);
		titleView.setText("设置");
		backButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		autoCheckView = (ImageView) findViewById(R.id.img_autocheck);
		autoCheckView.setOnClickListener(new AutoCheckClickListener());
		// The default is true, so with no stored value automatic detection counts as on.
		autoCheckEnabled = PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true);
		if (autoCheckEnabled) {
			autoCheckView.setImageResource(R.drawable.switch_on);
		} else {
			autoCheckView.setImageResource(R.drawable.switch_off);
		}

		bluetoothLayout=(RelativeLayout) findViewById(R.id.setting_bluetooth_layout);
		bluetoothLayout.setOnClickListener(this);
		addressLayout=(RelativeLayout) findViewById(R.id.rl_address);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
		logoutLayout=(RelativeLayout) findViewById(R.id.rl_signout);
		logoutLayout.setOnClickListener(this);

		aboutLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The sign-out row and button6 lead to different flows: the row opens the customer service
		// dialog, and the button opens the logout action sheet.
		switch (v.getId()) {
		
		case R.id.backButton:
			finish();
			break;
		case R.id.rl_signout:
			showLogoutDialog();
			break;
		case R.id.rl_about:
			intent = new Intent(this, AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_bluetooth_layout:
			intent = new Intent(this, BluetoothActivity.class);
			startActivity(intent);
			break;
		case R.id.button6:
			showLogoutSheet();
			break;
		case R.id.rl_address:
			// A user id above 0 means the user is logged in; otherwise a login prompt appears
			// instead of the address list.
			if(UserModel.getInstance().getUserId()>0){
				intent = new Intent(this, AddressListActivity.class);
				startActivity(intent);
			}else {
				showLoginPrompt();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_main);
		// initViews has to run first because initHelpAndLogout uses the helpView and logoutButton
		// it looks up.
		initViews();
		initHelpAndLogout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dialog is only assigned once the sign-out dialog has been shown, so it can still be null
		// here.
		if(dialog != null) {
			dialog.dismiss();
		}
	}
	
	

	/**
	 * 自动检测行程开关的点击监听
	 */
	private class AutoCheckClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The new state is decided by the stored flag, not by the image; the opposite value is
			// written to both the preference and the journey config.
			boolean isAutoCheck = PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true);
			if (isAutoCheck) {
				autoCheckView.setImageResource(R.drawable.switch_off);
				PreferenceHelper.getInstance().saveBoolean(false, "isautocheckjourney");
				AppConfig.journeyConfig.isAutoMode = false;
			} else {
				autoCheckView.setImageResource(R.drawable.switch_on);
				PreferenceHelper.getInstance().saveBoolean(true, "isautocheckjourney");
				AppConfig.journeyConfig.isAutoMode = true;
			}
			// Sends the changed config to JourneyManager so that the new mode takes effect.
			JourneyManager.getInstance().setConfigData(AppConfig.journeyConfig, getApplication());
		}

	}
	
	private void showLogoutSheet() {
		// Both ways of cancelling are turned off, and the single red item is handled by
		// SettingSheetItemClickListener.
		ActionSheetDialog sheetDialog = new ActionSheetDialog(this)
				.builder()
				.setTitle("确定要退出登录吗")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("退出登录", ActionSheetDialog.SheetItemColor.Red,
						new SettingSheetItemClickListener(this));
		sheetDialog.show();
	}
	
	private void showLogoutDialog() {
		// show() returns the dialog, and its message view and buttons only exist once it is
		// showing, so the styling below has to come after this call.
		dialog = new AlertDialog.Builder(this)
		.setMessage("为了您的账户安全，请将所有订单完成消费后拨打客服电话协助注销。账户注销后，您已完成的交易将无法处理")
		.setNegativeButton("取消", new SettingNoopClickListener(this))
		.setPositiveButton("拨打客服电话", new CallServiceDialogListener(this))
		.show();

		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		messageText.setTextSize(12f);
		messageText.setGravity(Gravity.CENTER_HORIZONTAL);

		Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		cancelButton.setTextColor(Color.parseColor("#1DA6DD")); // 取消按钮颜色

		Button confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		confirmButton.setTextColor(Color.parseColor("#8C8C8C")); // 确定按钮颜色
	}
	
	/**
	 * Opens the dialer with the number already filled in; ACTION_DIAL leaves placing the call to
	 * the user.
	 */
	final void dialPhone(String phoneNumber) {
		Uri uri = Uri.parse("tel:" + phoneNumber);
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(it);
	}
	
	/**
	 * Turns automatic detection off in both the preference and the journey config, and notifies
	 * JourneyManager only if it was on, so repeated calls do nothing.
	 */
	final void disableAutoCheck() {
		boolean isAutoCheck = PreferenceHelper.getInstance().getBoolean("isautocheckjourney", true);
		if (isAutoCheck) {
			PreferenceHelper.getInstance().saveBoolean(false, "isautocheckjourney");
			AppConfig.journeyConfig.isAutoMode = false;
			JourneyManager.getInstance().setConfigData(AppConfig.journeyConfig, getApplication());
		}
	}
	
	final void logout() {
		// Shows the loading dialog, then sends a signed logout request whose reply goes to
		// SettingLogoutCallback.
		showTransparentLoadingDialog();
		
		LogoutRequestModel model = new LogoutRequestModel();
		ApiRequest request = new LogoutRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new SettingLogoutCallback(this));
		request.send(SDApplication.appContext);
	}
	private void initHelpAndLogout(){
		SpannableString spString = new SpannableString(helpText);
		// The span covers the whole help text, so any tap on it is handled by HelpLinkSpan.
		spString.setSpan(new HelpLinkSpan(this), 0, helpText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		helpView.append(spString);
		// Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
		helpView.setMovementMethod(LinkMovementMethod.getInstance());
        // Checked once in onCreate, so a login made while this screen is open does not show the
        // button.
        if(UserModel.getInstance().getUserId()>0){
			logoutButton.setVisibility(View.VISIBLE);
		}else{
			logoutButton.setVisibility(View.GONE);
		}
	}
	private void showLoginPrompt() {
		// An empty title and a two-button login prompt; its button actions come from
		// SettingLoginClickListener and SettingDismissListener.
		confirmAlert("", "请先登录", "取消", "登录", new SettingLoginClickListener(this), new SettingDismissListener(this));
	}
}
