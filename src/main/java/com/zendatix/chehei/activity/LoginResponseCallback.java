/*
 * Finishes a login request. On a zero status it decrypts the "data" field, parses the result as
 * the user JSON, and fills the UserModel singleton with user id, secret and usable points, then
 * saves it. A positive user id and a non-empty secret are both required, and either failure shows
 * an alert and returns early. The "newTel" flag then chooses between the register-success screen
 * and the main screen.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.CryptoUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback implements ApiRequest.RequestCallback {
    final Login login;

    LoginResponseCallback(Login login) {
        this.login = login;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    String value = request.getResponseJson().getString("data");
                    // AppConfig.channelId is passed along with the encrypted payload. The
                    // decrypted text must be a JSON object string, or the JSONObject constructor
                    // throws.
                    String decrypted = CryptoUtils.decrypt(value, AppConfig.channelId);
                    JSONObject userJson = new JSONObject(decrypted);
                    int userId = ValueUtils.toInt(userJson.get("userId"));
                    PreferenceUtils.putPreference(this.login.mContext, "userId", userId + "");
                    // A user id of zero or less is rejected. The early return skips the final
                    // dismiss, so the dialog is closed here.
                    if (userId <= 0) {
                        this.login.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), "用户Id<0,返回不合逻辑");
                        this.login.dismissTransparentLoadingDialog();
                        return;
                    }

                    UserModel.getInstance().setUserId(userId);
                    String secret = ValueUtils.toStringOrEmpty(userJson.get("secret"));
                    if (StringUtils.isEmpty(secret)) {
                        this.login.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), "secret = null,返回不合逻辑");
                        this.login.dismissTransparentLoadingDialog();
                        return;
                    } else {
                        UserModel.getInstance().setSecretKey(secret);
                        value = ValueUtils.toStringOrEmpty(userJson.get("usablePoint"));
                        UserModel.getInstance().setUsableIntegral(value);
                        UserModel.getInstance().save();
                        // A newTel of 0 shows the register-success screen; any other value goes
                        // straight to the main screen.
                        if (ValueUtils.toInt(userJson.get("newTel")) == 0) {
                            this.login.showRegisterSuccess();
                        } else {
                            this.login.goToMain();
                        }
                    }
                } else {
                    this.login.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
                    this.login.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (JSONException e) {
                this.login.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.login.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
        }

        this.login.dismissTransparentLoadingDialog();
    }
}
