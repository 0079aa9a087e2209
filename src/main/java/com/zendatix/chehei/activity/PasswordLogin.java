/*
 * Password login screen. onCreate inflates the layout, finds the views, then wires listeners and
 * pre-fills both fields from intent extras when both are given. The login button starts gray with
 * canLogin false. canLogin is package-private, leaving it to package classes such as the text
 * watchers to change. A permitted login click sends a quick login request under a loading dialog,
 * with the reply going to LoginCallback. Other clicks toggle password visibility, switch to the
 * Login screen, or open agreement pages in a web view.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QuickLoginRequest;
import com.zendatix.chehei.models.requestModels.LoginRequestModel;
import com.zendatix.chehei.util.StringUtils;

public class PasswordLogin extends BaseActivity implements View.OnClickListener {
	
	private TextView titleView;
	private TextView loginSwitchView;
	EditText usernameInput;
	EditText passwordInput;
	Button loginButton;
	private TextView forgetPasswordView;
	private int passwordVisibleState;
	private ImageView passwordToggleIcon;
	private ImageView backIcon;
	private TextView loginLinkView;
	private TextView userAgreementView;
	private TextView privacyPolicyView;
	private TextView aboutLinkView;
	private boolean agreementChecked = true;
	boolean canLogin = false;

	private void attemptLogin() {
		if (!agreementChecked) {
			showSafeToast("请同意用户服务协议");
		} else {
			LoginRequestModel model = new LoginRequestModel();
			// The username is trimmed, but the password is sent exactly as typed, spaces included.
			model.setUsername(usernameInput.getText().toString().trim());
			model.setPassword(passwordInput.getText().toString());
			ApiRequest request = new QuickLoginRequest(model);
			showTransparentLoadingDialog();
			request.setCallback(new LoginCallback(PasswordLogin.this));
			request.send(PasswordLogin.this);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.swapLogin:
				// Finishing here means switching screens does not leave this one on the back
				// stack.
				startActivity(new Intent(this, Login.class));
				finish();
				break;
			case R.id.forgetPassword:
				startActivity(new Intent(this, ForgetPasswordActivity.class));
				break;
			case R.id.backIcon:
				onBackPressed();
				break;
			case R.id.passwordVisible:
				// passwordVisibleState is 0 for masked and 1 for shown; each tap flips it together
				// with the transformation and the eye icon.
				if (passwordVisibleState == 0) {
					passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					passwordToggleIcon.setImageResource(R.drawable.icon_eye_pressed);
					passwordVisibleState = 1;
				} else {
					passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordToggleIcon.setImageResource(R.drawable.icon_eye_normal);
					passwordVisibleState = 0;
				}
				// Moves the cursor to the end after the switch, so typing continues after the last
				// character.
				passwordInput.setSelection(passwordInput.getText().length());
				break;
			case R.id.userAgreement:
				Intent i1 = new Intent(this, WebViewTitleActivity.class);
				// The legal pages share one base URL and differ only in the appended suffix: 101
				// agreement, 100 privacy policy, 102 about.
				i1.putExtra("linkUrl", AppConfig.privacyUrl + "101");
				Log.d("PasswordLogin", "linkUrl = " + AppConfig.privacyUrl + "101");
				startActivity(i1);
				break;
			case R.id.privacyPolicy:
				Intent i2 = new Intent(this, WebViewTitleActivity.class);
				i2.putExtra("linkUrl", AppConfig.privacyUrl + "100");
				Log.d("PasswordLogin", "linkUrl = " + AppConfig.privacyUrl + "100");
				startActivity(i2);
				break;
			case R.id.aboutLink:
				Intent i3 = new Intent(this, WebViewTitleActivity.class);
				i3.putExtra("linkUrl", AppConfig.privacyUrl + "102");
				Log.d("PasswordLogin", "linkUrl = " + AppConfig.privacyUrl + "102");
				startActivity(i3);
				break;
			case R.id.loginBtn:
				// Taps are ignored while canLogin is false, which matches the gray background set
				// in setupListeners.
				if (canLogin) {
					attemptLogin();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_login);
		// The keyboard is forced open here and set back to hidden in onDestroy.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		findViews();
		setupListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void setupListeners() {
		titleView.setText("密码登录");
		forgetPasswordView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		loginSwitchView.setOnClickListener(this);
		loginButton.setBackgroundResource(R.drawable.button_gray);
		canLogin = false;
		Intent intent = getIntent();
		// Pre-fills only when both extras are non-empty. The password key is spelled passworde, so
		// senders must use that exact key.
		if (!StringUtils.isEmpty(intent.getStringExtra("username")) && !StringUtils.isEmpty(intent.getStringExtra("passworde"))) {
			usernameInput.setText(intent.getStringExtra("username"));
			passwordInput.setText(intent.getStringExtra("passworde"));
		}
		// The watchers are added after the pre-fill, so the setText calls above do not trigger
		// them.
		usernameInput.addTextChangedListener(new LoginPhoneWatcher(this));
		passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.loginTitle);
		loginSwitchView = (TextView) findViewById(R.id.swapLogin);
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		forgetPasswordView = (TextView) findViewById(R.id.forgetPassword);
		// Starts masked, so passwordVisibleState 0 matches how the field looks.
		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		passwordVisibleState = 0;
		loginButton = (Button) findViewById(R.id.loginBtn);
		passwordToggleIcon = (ImageView) findViewById(R.id.passwordVisible);
		backIcon = (ImageView) findViewById(R.id.backIcon);
		passwordToggleIcon.setOnClickListener(this);
		backIcon.setOnClickListener(this);
		loginLinkView = (TextView) findViewById(R.id.swapLogin);
		loginLinkView.setOnClickListener(this);
		userAgreementView = (TextView) findViewById(R.id.userAgreement);
		privacyPolicyView = (TextView) findViewById(R.id.privacyPolicy);
		aboutLinkView = (TextView) findViewById(R.id.aboutLink);
		userAgreementView.setOnClickListener(this);
		privacyPolicyView.setOnClickListener(this);
		aboutLinkView.setOnClickListener(this);
	}

	/**
	 * Clearing the task and starting a new one leaves the main screen as the only activity, so
	 * back does not return to login.
	 */
	final void goToMain() {
		Intent intent = new Intent(PasswordLogin.this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
