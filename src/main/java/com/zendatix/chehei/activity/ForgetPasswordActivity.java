/*
 * Password recovery in steps: the user requests an SMS code for a phone number, the next button
 * sends phone and code for server-side validation, and a second layout then takes a new password
 * that is sent with phone and code in a reset request. Each request gets a callback object built
 * around this activity. Which step is showing is read back from the title text in onBackPressed,
 * so the title and the two layouts must change together.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.ForgottenPasswordRequestModel;
import com.zendatix.chehei.models.requestModels.GetAuchCodeModel;
import com.zendatix.chehei.models.requestModels.ValidateCodeRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ResetPassword;
import com.zendatix.chehei.request.SmsSendRequest;
import com.zendatix.chehei.request.ValidateCodeRequest;
import com.zendatix.chehei.ui_elements.TimeButton;
import com.zendatix.chehei.util.StringUtils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    TimeButton sendCodeButton;
    EditText phoneEdit;
    EditText codeEdit;
    RelativeLayout findPasswordLayout;
    Button nextButton;
    private EditText passwordEdit;
    RelativeLayout successLayout;
    RelativeLayout setPasswordLayout;
    private Button altCodeButton;
    View timerView;
    ImageView logoImage;
    /**
     * 0 while the password is masked and 1 while it is shown in plain text; the toggle icon flips
     * it.
     */
    private int passwordShown;
    private ImageView passwordToggleIcon;
    private ImageView backIcon;
    private Button confirmPasswordButton;
    private Button closeButton;
    TextView titleText;
    /**
     * Gate for the next button: verifyCode runs only while this is true, and initViews resets it
     * to false.
     */
    boolean codeVerified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forget_password);
        // initViews must run before setupListeners, which uses the views it looks up.
        initViews(savedInstanceState);
        setupListeners();
        // Keeps the soft keyboard shown on this screen; onDestroy switches it back to hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // On the set-password step (title 设置密码), back returns to the first step instead of
        // leaving; with any other title it closes the screen.
        if(titleText.getText().toString().equals("设置密码")){
            findPasswordLayout.setVisibility(View.VISIBLE);
            setPasswordLayout.setVisibility(View.GONE);
            titleText.setText("找回密码");
        }else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        sendCodeButton.onDestroy();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onDestroy();
    }

    private void resetPassword() {
        // Phone, code and new password are sent exactly as typed, without trimming;
        // ForgetPasswordVerifyCallback receives the reply.
        ForgottenPasswordRequestModel model = new ForgottenPasswordRequestModel();
        model.setmTell(phoneEdit.getText().toString());
        model.setCode(codeEdit.getText().toString());
        model.setmPassword(passwordEdit.getText().toString());

        showTransparentLoadingDialog();

        ApiRequest request = new ResetPassword(model);
        request.setCallback(new ForgetPasswordVerifyCallback(this));
        request.send(this);

    }

    private void verifyCode(){
        String code = codeEdit.getText().toString();
        ValidateCodeRequestModel model = new ValidateCodeRequestModel();
        // Only the phone is trimmed before validation; ForgetPasswordStepCallback handles the
        // server's answer.
        model.setTel(phoneEdit.getText().toString().trim());
        model.setCode(code);

        showTransparentLoadingDialog();

        ApiRequest request = new ValidateCodeRequest(model);
        request.setCallback(new ForgetPasswordStepCallback(this));
        request.send(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeButton:
                GetAuchCodeModel model = new GetAuchCodeModel();
                // The SMS code is requested for the untrimmed phone text, with no format check in
                // this branch; SmsCodeCallback receives the reply.
                model.setTel(phoneEdit.getText().toString());
                ApiRequest sendRequest = new SmsSendRequest(model);
                sendRequest.setCallback(new SmsCodeCallback(this));
                sendRequest.send(this);
                break;
            case R.id.next_button:
                // Without codeVerified set, the click does nothing and shows no message.
                if(codeVerified){
                    verifyCode();
                }
                break;
            // Cancel and the back icon both leave the whole flow from any step, unlike the
            // hardware back key.
            case R.id.cancel_button:
            case R.id.back_icon:
                finish();
                break;
            case R.id.confirm_button:
                // The keyboard is hidden before the checks, so it also closes when validation
                // fails.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                if (!StringUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                    // Length is counted after trimming: "  abc12  " counts 5 and is rejected,
                    // while 6 to 16 characters pass.
                    if (passwordEdit.getText().toString().trim().length() >= 6 && passwordEdit.getText().toString().trim().length() <= 16) {
                        resetPassword();
                    } else {
                        showSafeToast("密码长度为6~16个字符");
                    }
                } else {
                    showSafeToast("密码不能为空");
                }
                break;
            case R.id.password_toggle_icon:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them.
                if (passwordShown == 0) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.drawable.eye_open);
                    passwordShown = 1;
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.drawable.eye_close);
                    passwordShown = 0;
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                passwordEdit.setSelection(passwordEdit.getText().length());
                break;
            default:
                break;
        }
    }



    private void setupListeners() {
        titleText.setText("找回密码");
        passwordShown = 0;
        // The idle label 获取验证码 and a running label ending in s each get their own colour, plus a
        // length of 60000.
        sendCodeButton.setTextAfter("s", R.color.waiting_text)
                .setTextBefore("获取验证码", R.color.code_button_ready).setLenght(60000);
        // The activity handles the code button itself, so its clicks arrive in onClick under
        // R.id.timeButton.
        sendCodeButton.setOnClickListener(this);

        altCodeButton.setOnClickListener(new ForgetPasswordCodeClickListener(this));

        phoneEdit.addTextChangedListener(new ForgetPasswordPhoneWatcher(this));
        codeEdit.addTextChangedListener(new ForgetPasswordCodeWatcher(this));
    }

    private void initViews(Bundle savedInstanceState) {
        sendCodeButton = (TimeButton) findViewById(R.id.timeButton);
        // The saved state reaches the TimeButton right after lookup, before any listener is
        // attached.
        sendCodeButton.onCreate(savedInstanceState);
        timerView = findViewById(R.id.forget_password_timer_view);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
        closeButton = (Button) findViewById(R.id.cancel_button);
        closeButton.setOnClickListener(this);
        codeVerified = false;
        altCodeButton = (Button) findViewById(R.id.find_alt_code_button);

        findPasswordLayout = (RelativeLayout) findViewById(R.id.forget_password_first_layout);
        successLayout = (RelativeLayout) findViewById(R.id.forget_password_success_layout);
        setPasswordLayout = (RelativeLayout) findViewById(R.id.forget_password_second_layout);
        // Starts on the first step, with only the phone-and-code layout visible.
        findPasswordLayout.setVisibility(View.VISIBLE);
        setPasswordLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        // The password starts masked, matching passwordShown = 0 set in setupListeners.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordButton = (Button) findViewById(R.id.confirm_button);
        confirmPasswordButton.setOnClickListener(this);

        logoImage = (ImageView) findViewById(R.id.logo_image);
        passwordToggleIcon = (ImageView) findViewById(R.id.password_toggle_icon);
        passwordToggleIcon.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);
    }
}
