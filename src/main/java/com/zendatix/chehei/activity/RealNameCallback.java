/*
 * Handles the real-name (SIM) status reply for BindDeviceActivity. It stores the status in
 * bindStatus, hides the binding section when the status is missing, and otherwise fills in the
 * plan dates, the data percentage, the progress bar and the verification label. The loading dialog
 * is dismissed at the end on every path, including after a caught exception.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class RealNameCallback implements ApiRequest.RequestCallback {
    final BindDeviceActivity activity;

    RealNameCallback(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (!StringUtils.isSuccess(apiRequest)) {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
        } else {
            try {
                // A nonzero status falls through with no alert; only the dialog is dismissed.
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    JSONObject data = apiRequest.getResponseJson().getJSONObject("data");
                    if (data != null && data.length() != 0) {
                        // optInt with a default of -1 marks a missing "uniRealName", which hides
                        // the section below.
                        int realNameStatus = ValueUtils.toInt(Integer.valueOf(data.optInt("uniRealName", -1)));
                        this.activity.bindStatus = realNameStatus;
                        if (realNameStatus == -1) {
                            this.activity.bindLayout.setVisibility(View.GONE);
                        } else {
                            this.activity.bindLayout.setVisibility(View.VISIBLE);
                            // data.get throws for a missing key, so the section is already visible
                            // when such a failure reaches the catch.
                            String totalDate = ValueUtils.toStringOrEmpty(data.get("totalDate"));
                            // The key is read as "remaingDate", exactly as written.
                            String remainingDate = ValueUtils.toStringOrEmpty(data.get("remaingDate"));
                            String prefix = ValueUtils.toStringOrEmpty(data.get("prefix"));
                            // A missing "flowPer" counts as 100.
                            int flowPercent = data.optInt("flowPer", 100);
                            this.activity.deviceSnText.setText(totalDate + prefix);
                            this.activity.deviceModelText.setText(remainingDate + prefix);
                            this.activity.bindTimeText.setText(flowPercent + "%");
                            // The bar never drops under 5, e.g. 3 shows as 5 with phoneText made
                            // visible, while 80 shows as 80; phoneText is never hidden here.
                            if (flowPercent > 5) {
                                this.activity.progressBar.setProgress(flowPercent);
                            } else {
                                this.activity.progressBar.setProgress(5);
                                this.activity.phoneText.setVisibility(View.VISIBLE);
                            }
                            // Statuses 0 and 3 show the attestation view; 1, 2 and any other value
                            // hide it, and the default reuses the label of 2.
                            switch (this.activity.bindStatus) {
                                case 0:
                                    this.activity.simAttestationView.setVisibility(View.VISIBLE);
                                    this.activity.simText.setText("未认证");
                                    break;
                                case 1:
                                    this.activity.simAttestationView.setVisibility(View.GONE);
                                    this.activity.simText.setText("认证中");
                                    break;
                                case 2:
                                    this.activity.simAttestationView.setVisibility(View.GONE);
                                    this.activity.simText.setText("已通过");
                                    break;
                                case 3:
                                    this.activity.simAttestationView.setVisibility(View.VISIBLE);
                                    this.activity.simText.setText("未通过");
                                    break;
                                default:
                                    this.activity.simAttestationView.setVisibility(View.GONE);
                                    this.activity.simText.setText("已通过");
                                    break;
                            }

                        }
                    } else {
                        this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), "服务器返回实名认证信息异常！");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.activity.dismissTransparentLoadingDialog();
    }
}
