/*
 * Handles the password change response. It closes the loading dialog first, calls
 * StringUtils.reLogin on status 0, and otherwise shows an error alert with the server message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class ModifyPasswordCallback implements ApiRequest.RequestCallback {
        final ModifyPasswordActivity activity;

        ModifyPasswordCallback(ModifyPasswordActivity _activity) {
            this.activity = _activity;
        }

        @Override
        public void requestFinished(ApiRequest apiRequest) {
            activity.dismissTransparentLoadingDialog();
            if (StringUtils.isSuccess(apiRequest)) {
                try {
                    // A parse error here is only printed. Unlike a failed request, it shows no
                    // alert.
                    int status = ValueUtils.toInt(apiRequest.getResponseJson().get("status"));
                    if (status == 0) {
                        StringUtils.reLogin();
                    } else {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.check_name), apiRequest.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.check_name), apiRequest.getMessage());
            }
        }
    }
