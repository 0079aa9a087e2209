/*
 * Runs phone-number sign-in with an SMS code, then offers a second step, reached through
 * showRegisterSuccess, that sets a nickname and password. onCreate saves the push registration ID,
 * builds the views and attaches listeners; initListeners can log in at once from intent extras.
 * The quick login button goes through login(), which checks the phone and code before sending
 * QuickLoginRequest. The code button calls sendVerifyCode, and the second step calls
 * submitNicknameAndPassword, which validates and sends a signed SetPasswordRequest. goToMain
 * starts MainActivity in a fresh task.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zendatix.chehei.R;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.GetAuchCodeModel;
import com.zendatix.chehei.models.requestModels.LoginRequestModel;
import com.zendatix.chehei.models.requestModels.SetPasswordAndNicknameRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QuickLoginRequest;
import com.zendatix.chehei.request.SetPasswordRequest;
import com.zendatix.chehei.request.SmsSendRequest;
import com.zendatix.chehei.ui_elements.TimeButton;
import com.zendatix.chehei.util.StringUtils;

public class Login extends BaseActivity implements View.OnClickListener {


    private RelativeLayout phoneLayout;
    private RelativeLayout passwordLayout;
    /*电话号码*/
    EditText phoneInput;
    /*验证码*/
    EditText codeInput;
    /*昵称*/
    private EditText nicknameInput;
    /*密码*/
    private EditText passwordInput;
    /*下一步*/
    private Button submitButton;
    /*登入*/
    Button loginButton;
    /*密码登入*/
    private TextView passwordLoginView;
    /*获取验证码*/
    TimeButton getCodeButton;
    /*跳过*/
    private Button skipButton;
    private TextView hintView;

    private TextView titleView;
    private TextView subtitleView;

    private ImageView backView;

    private TextView userAgreementView;
    private TextView privacyView;
    private TextView helpView;
    private ImageView wechatView;
    private ImageView qqView;
    private View infoView;
    /*标记登入方法*/
    private boolean quickLoginMode = true;

    /**
     * The quick login button does nothing until this is true: the phone and code watchers set it
     * once the number has 11 characters and the code 6. initListeners resets it to false.
     */
    boolean ready = false;

    InputFilter nicknameFilter = new NicknameInputFilter(this);

    private void saveDeviceToken() {
        // Stores the JPush registration ID on the shared UserModel and persists it.
        UserModel.getInstance().setmDeviceToken(JPushInterface.getRegistrationID(this));
        UserModel.getInstance().save();
    }

    /*注册成功*/
    final void showRegisterSuccess() {

        // Swaps the phone and code form for the nickname and password form; hiding backView also
        // makes onBackPressed ignore back presses from here on.
        titleView.setText("注册成功");
        subtitleView.setText("请设置昵称和登录密码");
        subtitleView.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
    }

    /*设置昵称和密码*/
    private void submitNicknameAndPassword() {

        /*昵称不能为空，昵称不支持空格*/
        if (StringUtils.isEmpty(nicknameInput.getText().toString().trim()) && nicknameInput.getText().toString().contains(" ")) {
            showSafeToast("昵称不支持空格");
            return;
        }
        // Trimmed length must be 2 to 16: an empty field gives 0 and a single character gives 1,
        // and both are rejected here.
        if (nicknameInput.getText().toString().trim().length() < 2 || nicknameInput.getText().toString().trim().length() > 16) {
            showSafeToast("昵称长度为2-16个字符");
            return;
        }
        // Checked on the untrimmed text after the length test, so "ab c" passes the length check
        // (4) but is rejected here, and " abc" is rejected for its leading space.
        if (nicknameInput.getText().toString().contains(" ")) {
            showSafeToast("昵称不支持空格");
            return;
        }

        if (StringUtils.isEmpty(passwordInput.getText().toString().trim()) && passwordInput.getText().toString().contains(" ")) {
            showSafeToast("密码不支持空格");
            return;
        }
        // Checks run in order and the first failure toasts and returns, so the user sees one
        // message at a time.
        if (StringUtils.isEmpty(passwordInput.getText().toString().trim())) {
            showSafeToast("密码不能为空");
            return;
        }

        // Trimmed length must be 6 to 16: "  12345  " trims to 5 characters and is rejected.
        if (passwordInput.getText().toString().trim().length() < 6 || passwordInput.getText().toString().trim().length() > 16) {
            showSafeToast("密码长度为6-16个字符");
            return;
        }

        // All three values are sent trimmed, with the phone taken from the first step's field; the
        // request is signed and LoginRequestCallback handles the reply.
        SetPasswordAndNicknameRequestModel setPasswordAndNicknameRequestModel = new SetPasswordAndNicknameRequestModel();
        setPasswordAndNicknameRequestModel.setNickname(nicknameInput.getText().toString().trim());
        setPasswordAndNicknameRequestModel.setmTell(phoneInput.getText().toString().trim());
        setPasswordAndNicknameRequestModel.setmPassword(passwordInput.getText().toString().trim());
        showTransparentLoadingDialog();
        ApiRequest setPasswordRequest = new SetPasswordRequest(setPasswordAndNicknameRequestModel);
        setPasswordRequest.setNeedSignature(true);
        setPasswordRequest.setCallback(new LoginRequestCallback(this));
        setPasswordRequest.send(this);
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back is swallowed whenever backView is hidden, as on the
        // nickname and password step.
        if (backView.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imgv_back:
                // Routes through onBackPressed so the on-screen back icon follows the same
                // visibility rule.
                onBackPressed();
                break;
            case R.id.btn_submit_pass_nick:
                submitNicknameAndPassword();
                break;
            case R.id.btn_quick_login:
                // Until the phone and code are filled in, the tap is ignored with no message.
                if (ready) {
                    login();
                }
                break;
            case R.id.tv_pass_login:
                // finish removes this screen, so pressing back from PasswordLogin does not return
                // here.
                startActivity(new Intent(this, PasswordLogin.class));
                finish();
                break;
            case R.id.btn_getcode:
                sendVerifyCode();
                break;
            case R.id.btn_server_protocol:
                // Each protocol link opens WebViewTitleActivity with privacyUrl plus a page code,
                // and logs the full URL.
                intent = new Intent(this, WebViewTitleActivity.class);
                intent.putExtra("linkUrl", AppConfig.privacyUrl + "101");
                Log.d("Login", "linkUrl = " + AppConfig.privacyUrl + "101");
                startActivity(intent);
                break;
            case R.id.btn_privacy_protocol:
                intent = new Intent(this, WebViewTitleActivity.class);
                intent.putExtra("linkUrl", AppConfig.privacyUrl + "100");
                Log.d("Login", "linkUrl = " + AppConfig.privacyUrl + "100");
                startActivity(intent);
                break;
            case R.id.btn_login_protocol:
                intent = new Intent(this, WebViewTitleActivity.class);
                intent.putExtra("linkUrl", AppConfig.privacyUrl + "102");
                Log.d("Login", "linkUrl = " + AppConfig.privacyUrl + "102");
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_login);
        // Runs before initListeners, so the push ID is stored before any login that the intent
        // extras may trigger.
        saveDeviceToken();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // initViews must come first, because initListeners sets listeners on, and reads, the views
        // it finds.
        initViews();
        initListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the window's keyboard mode from the always-visible mode set in onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getCodeButton.onDestroy();

    }

    /*获取验证码*/
    private void sendVerifyCode() {

        GetAuchCodeModel getAuchCodeModel = new GetAuchCodeModel();
        // The raw, untrimmed text is sent with no length check, and no loading dialog is shown, so
        // SendCodeCallback2 dismisses none.
        getAuchCodeModel.setTel(phoneInput.getText().toString());
        ApiRequest request = new SmsSendRequest(getAuchCodeModel);
        request.setCallback(new SendCodeCallback2(this));
        request.send(this);
    }


    private void initListeners() {
        titleView.setText("快捷登录");
        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        quickLoginMode = true;
        loginButton.setOnClickListener(this);
        // Reset along with the listeners, so the quick login button starts inert until the
        // watchers attached below see a complete phone number and code.
        ready = false;
        passwordLoginView.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        skipButton.setOnClickListener(new LoginPhoneCodeClickListener(this));

        /*传入账号和验证码时直接登入*/
        Intent intent = getIntent();
        // When both extras are non-empty, this logs in at once, bypassing the ready check. The
        // "passworde" value goes into the code field.
        if (!StringUtils.isEmpty(intent.getStringExtra("username")) && !StringUtils.isEmpty(intent.getStringExtra("passworde"))) {
            phoneInput.setText(intent.getStringExtra("username"));
            codeInput.setText(intent.getStringExtra("passworde"));
            login();
        }

        // The watchers are attached after the extras login, so the setText calls above do not
        // trigger them and ready stays false there.
        phoneInput.addTextChangedListener(new LoginInputWatcher(this));
        codeInput.addTextChangedListener(new LoginCodeWatcher(this));
        // setFilters replaces any filters already on the field with nicknameFilter alone.
        nicknameInput.setFilters(new InputFilter[]{nicknameFilter});

    }


    private void initViews() {
        infoView = findViewById(R.id.rlyt_register);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        backView = (ImageView) findViewById(R.id.imgv_back);
        phoneLayout = (RelativeLayout) findViewById(R.id.rlyt_username);
        passwordLayout = (RelativeLayout) findViewById(R.id.rlyt_pass_nick);
        phoneInput = (EditText) findViewById(R.id.et_username);
        codeInput = (EditText) findViewById(R.id.et_verifycode);
        nicknameInput = (EditText) findViewById(R.id.et_nickname);
        passwordInput = (EditText) findViewById(R.id.et_pass);
        submitButton = (Button) findViewById(R.id.btn_submit_pass_nick);
        loginButton = (Button) findViewById(R.id.btn_quick_login);
        passwordLoginView = (TextView) findViewById(R.id.tv_pass_login);
        getCodeButton = (TimeButton) findViewById(R.id.btn_getcode);
        // Configures the countdown: the text before and after it, their colours, and a length of
        // 60 * 1000 = 60000.
        getCodeButton.setTextAfter("s", R.color.gray).setTextBefore("获取验证码", R.color.blue).setLenght(60 * 1000L);
        skipButton = (Button) findViewById(R.id.btn_skip);
        hintView = (TextView) findViewById(R.id.tv_skip);
        userAgreementView = (TextView) findViewById(R.id.btn_server_protocol);
        privacyView = (TextView) findViewById(R.id.btn_privacy_protocol);
        helpView = (TextView) findViewById(R.id.btn_login_protocol);
        // setFlags replaces all paint flags with the underline flag, which is why antialiasing is
        // turned back on in the next line; the same pair repeats for each link.
        helpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpView.getPaint().setAntiAlias(true);
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyView.getPaint().setAntiAlias(true);
        userAgreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreementView.getPaint().setAntiAlias(true);
        userAgreementView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        wechatView = (ImageView) findViewById(R.id.imgv_wechat);
        qqView = (ImageView) findViewById(R.id.imgv_qq);

        qqView.setOnClickListener(this);
        wechatView.setOnClickListener(this);

    }


    final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so back from MainActivity cannot
        // return to this or earlier screens; finish is still called for this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /*登入*/
    private void login() {
        // Checks run in order: a non-empty phone, exactly 11 characters after trimming, then a
        // non-empty code; for example, a 10-digit entry gets the wrong-number toast.
        if (StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            showSafeToast(getString(R.string.error_mobile_can_not_be_empty));
            return;
        }

        if (phoneInput.getText().toString().trim().length() != 11) {
            showSafeToast("手机号码不正确");
            return;
        }

        // The code is checked and sent untrimmed, unlike the phone number.
        if (StringUtils.isEmpty(codeInput.getText().toString())) {
            showSafeToast("验证码错误或已失效");
            return;
        }

        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setUsername(phoneInput.getText().toString().trim());
        loginRequestModel.setCode(codeInput.getText().toString());
        showTransparentLoadingDialog();
        ApiRequest loginRequest = new QuickLoginRequest(loginRequestModel);
        // LoginResponseCallback receives the reply to the quick login request.
        loginRequest.setCallback(new LoginResponseCallback(this));
        loginRequest.send(this);

    }


}
