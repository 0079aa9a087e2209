/*
 * Screen for binding a phone number: the user types a number, taps the code button to have an SMS
 * code sent, then submits the number and the code. onCreate builds the views, then initListeners
 * sets up the countdown button and attaches the click handlers and text watchers. The window keeps
 * the soft keyboard shown until onDestroy hides it again. The code request is sent as an
 * SmsSendRequest, and SendCodeCallback receives the reply with this activity.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.GetAuchCodeModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.SmsSendRequest;
import com.zendatix.chehei.ui_elements.TimeButton;

public class BundlingPhoneNoActivity extends BaseActivity implements View.OnClickListener {


    int countdown;
    EditText phoneInput, codeInput;

    TimeButton codeButton;
    Button verifyButton;
    Button submitButton;
    private RelativeLayout formLayout, progressLayout;
    private ImageView backButton;
    private TextView titleText;
    boolean pending=false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.auth_code_button:
                // The phone field's text is sent exactly as typed; this method does no checking
                // before the request.
                GetAuchCodeModel getAuchCodeModel = new GetAuchCodeModel();
                getAuchCodeModel.setTel(phoneInput.getText().toString());
                ApiRequest apiRequest = new SmsSendRequest(getAuchCodeModel);
                apiRequest.setCallback(new SendCodeCallback(this));
                apiRequest.send(this);
                break;
            case R.id.verify_button:
                if(pending) {
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundling_phone_no);
        // initViews must run before initListeners, which uses the code button, inputs and title
        // that initViews finds; codeButton.onCreate receives the saved state there.
        initViews(savedInstanceState);
        initListeners();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the codeButton.onCreate call in initViews and runs before super.onDestroy;
        // the keyboard mode is then reset to hidden.
        codeButton.onDestroy();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onDestroy();
    }

    private void initListeners() {
        titleText.setText("绑定手机号");
        countdown = 0;
        // 设置倒计时结束之后的按钮样式
        codeButton.setTextAfter("s", R.color.colorAccent).setTextBefore
                ("获取验证码", R.color.time_button_before)
                .setLenght(60000);
        codeButton.setOnClickListener(this);
        // Submission, the phone input and the code input each get their own listener object, and
        // each of these objects is given this activity.
        submitButton.setOnClickListener(new BundlingPhoneCodeClickListener(this));
        phoneInput.addTextChangedListener(new BundlingPhoneTextWatcher(this));
        codeInput.addTextChangedListener(new BundlingCodeWatcher(this));
    }

    private void initViews(Bundle savedInstanceState) {
        codeButton = (TimeButton) findViewById(R.id.auth_code_button);
        codeButton.onCreate(savedInstanceState);
        phoneInput = (EditText) findViewById(R.id.mobile_phone_no_text);
        codeInput = (EditText) findViewById(R.id.auth_code_text);
        verifyButton = (Button) findViewById(R.id.verify_button);
        verifyButton.setOnClickListener(this);
        pending = false;
        submitButton =(Button) findViewById(R.id.submit_button);
        formLayout = (RelativeLayout) findViewById(R.id.form_layout);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        // The form starts visible and the progress layout hidden.
        formLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.bundling_title);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
    }
}
