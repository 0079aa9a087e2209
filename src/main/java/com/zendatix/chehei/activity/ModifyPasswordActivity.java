/*
 * Changes the login password. onClick validates the old and new entries, then submitNewPassword
 * sends a signed change request while a loading dialog shows, and PasswordChangeCallback handles
 * the reply. The same screen opens the forgot-password flow, closes on back, and toggles whether
 * the new password is masked. logout sends a signed logout request whose reply goes to
 * ModifyPasswordCallback.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.LogoutRequestModel;
import com.zendatix.chehei.models.requestModels.ModifyPasswordRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ChangePasswordRequest;
import com.zendatix.chehei.request.LogoutRequest;
import com.zendatix.chehei.util.StringUtils;

public class ModifyPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText oldPasswordInput, newPasswordInput;
    private Button confirmButton;
    private ImageButton backButton;
    private TextView forgotPasswordLink;
    private ImageView passwordToggleIcon;
    private int passwordShown;/*密码显示隐藏，0：隐藏；1：显示；*/

    /**
     * 点击确定,提交新密码
     */
    private void submitNewPassword() {
        ModifyPasswordRequestModel requestModel = new ModifyPasswordRequestModel();
        // Both entries are trimmed before sending, so leading or trailing spaces never reach the
        // server.
        requestModel.setPassword(oldPasswordInput.getText().toString().trim());
        requestModel.setNewpassword(newPasswordInput.getText().toString().trim());
        final ApiRequest request = new ChangePasswordRequest(requestModel);
        request.setNeedSignature(true);
        // The dialog is shown before sending so that it covers the whole round trip to the
        // callback.
        showTransparentLoadingDialog();
        request.setCallback(new PasswordChangeCallback(ModifyPasswordActivity.this));
        request.send(ModifyPasswordActivity.this);
    }

    /**
     * 退出
     */
    final void logout() {
        LogoutRequestModel requestModel = new LogoutRequestModel();
        final ApiRequest request = new LogoutRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new ModifyPasswordCallback(ModifyPasswordActivity.this));
        request.send(ModifyPasswordActivity.this);
    }

    private void bindClickListeners() {
        // Only back and confirm are wired here. The forgot-password link and the toggle icon get
        // their listeners in initViews, so both methods must run.
        backButton.setOnClickListener(this);

        confirmButton.setOnClickListener(this);
    }

    private void initViews() {
        // Starts at 0 (masked), matching the PasswordTransformationMethod set on the new-password
        // field below.
        passwordShown = 0;
        forgotPasswordLink = (TextView) findViewById(R.id.text_forget_pw);
        forgotPasswordLink.setOnClickListener(this);
        backButton = (ImageButton) findViewById(R.id.button_left);
        confirmButton = (Button) findViewById(R.id.button_confirm);

        oldPasswordInput = (EditText) findViewById(R.id.input_modify_old_pw);
        newPasswordInput = (EditText) findViewById(R.id.input_modify_new_pw);
        newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordToggleIcon = (ImageView) findViewById(R.id.img_show_new_pw);
        passwordToggleIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_forget_pw:    /**忘记密码<找回密码>**/


                Intent intent = new Intent(ModifyPasswordActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.button_left:
                finish();
                break;
            case R.id.button_confirm:
                // Checks run in order: empty old password, empty new password, then a trimmed
                // new-password length outside 6 to 12. The first failing check shows its toast and
                // nothing is sent. For example, "abc12" (5 characters) is rejected and "abcdef"
                // (6) passes. The old password's length is not checked.
                if (StringUtils.isEmpty(oldPasswordInput.getText().toString())) {
                    showSafeToast("请输入原密码！");
                } else if (StringUtils.isEmpty(newPasswordInput.getText().toString())) {
                    showSafeToast("请输入新密码！");
                } else if (newPasswordInput.getText().toString().trim().length() < 6 || newPasswordInput.getText().toString().trim().length() > 12) {
                    showSafeToast("密码长度为6~12个字节");
                } else {
                    submitNewPassword();
                }
                break;
            case R.id.img_show_new_pw:
                // Each tap flips between masked and plain text and swaps the icon to match.
                if (passwordShown == 0) {
                    newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.drawable.show_password);
                    passwordShown = 1;
                } else {
                    newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.drawable.hide_password);
                    passwordShown = 0;
                }
                // Places the cursor after the last character once the mask changes, where typing
                // would continue.
                newPasswordInput.setSelection(newPasswordInput.getText().length());
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_password);
        // Views must be looked up before bindClickListeners, which uses backButton and
        // confirmButton.
        initViews();
        bindClickListeners();
    }
}
