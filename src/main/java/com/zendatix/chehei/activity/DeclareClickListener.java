/*
 * Checks the phone number typed in FKOilCardTransactActivity before a verification code is
 * requested. An empty field and a length other than 11 each show a toast; a valid number triggers
 * the code button's own click.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

class DeclareClickListener implements View.OnClickListener {

    final FKOilCardTransactActivity transactActivity;

    DeclareClickListener(final FKOilCardTransactActivity activity) {
        this.transactActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        //先判空
        if (StringUtils.isEmpty(transactActivity.telInput.getText().toString().trim()))
            transactActivity.showSafeToast(transactActivity.getString(R.string.input_get_proof_weixin_code));
        else {
            if (transactActivity.telInput.getText().toString().trim().length() == 11) {
                // The click is forwarded only while the button shows "获取验证码"; with any other label
                // the tap does nothing, so no second request starts.
                if (transactActivity.codeButton.getText().equals("获取验证码")) {
                    transactActivity.codeButton.performClick();
                }
            } else {
                transactActivity.showSafeToast("手机号码不正确");
            }
        }
    }
}
