/*
 * Completes password login from the server reply. On status 0, the "data" field is decrypted with
 * the channel id and parsed as JSON. Nickname, portrait and usable points go to AppConfig and
 * preferences. A positive user id and a non-empty secret are then required before the user model
 * is filled, saved and the main screen opened. Every path ends with the loading dialog dismissed.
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

class LoginCallback implements ApiRequest.RequestCallback {

    final PasswordLogin login;

    LoginCallback(PasswordLogin login) {
        this.login = login;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    // The payload is an encrypted string, not a JSON object, so it must be
                    // decrypted before any field can be read.
                    String encrypted = request.getResponseJson().getString("data");
                    String decrypted = CryptoUtils.decrypt(encrypted, AppConfig.channelId);
                    JSONObject data = new JSONObject(decrypted);
                    // The user id is read twice: as an int for the validity check and the user
                    // model, and as text for preferences.
                    int userId = ValueUtils.toInt(data.get("userId"));
                    String userIdText = ValueUtils.toStringOrEmpty(data.get("userId"));
                    // These values are stored before the user id check below, so they stay saved
                    // even when the login is then rejected.
                    AppConfig.nickName = ValueUtils.toStringOrEmpty(data.get("nickName"));
                    PreferenceUtils.putPreference(login, "userId", userIdText);
                    PreferenceUtils.putPreference(login, "nickName", AppConfig.nickName);
                    AppConfig.portrait = ValueUtils.toStringOrEmpty(data.get("portrait"));
                    PreferenceUtils.putPreference(login, "portrait", AppConfig.portrait);
                    AppConfig.usablePoint = ValueUtils.toInt(data.get("usablePoint"));
                    PreferenceUtils.putPreference(login, "usablePoint", AppConfig.usablePoint);
                    // Zero or negative ids stop the login with an alert; the user model is left
                    // unchanged.
                    if (userId <= 0) {
                        login.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                                "用户Id<0,返回不合逻辑");
                        login.dismissTransparentLoadingDialog();
                        return;
                    }

                    UserModel.getInstance().setUserId(userId);
                    // The secret is set on the user model only after it is known to be non-empty;
                    // an empty one stops the login before save.
                    String secret = ValueUtils.toStringOrEmpty(data.get("secret"));
                    if (StringUtils.isEmpty(secret)) {
                        login.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                                "异常：secret = null");
                        login.dismissTransparentLoadingDialog();
                        return;
                    }

                    UserModel.getInstance().setSecretKey(secret);
                    // The points are stored again here as text on the user model, next to the int
                    // already kept in AppConfig.
                    String usableIntegral = ValueUtils.toStringOrEmpty(data.get("usablePoint"));
                    UserModel.getInstance().setUsableIntegral(usableIntegral);
                    UserModel.getInstance().save();
                    // Reached only when both checks pass; the final dismiss below runs after this.
                    login.goToMain();
                } else {
                    login.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                            request.getMessage());
                    // A server refusal shows its message and closes the loading dialog.
                    login.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (JSONException e) {
                // A JSON error, for example a missing field in the decrypted data, shows its
                // localized message in an alert.
                login.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                        e.getLocalizedMessage());
            } catch (Exception e) {
                // Other exceptions are only printed; the dialog is still dismissed below.
                e.printStackTrace();
            }
        } else {
            login.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), request.getMessage());
        }

        // Reached on success, on exceptions and on request failure; each validation return above
        // dismisses the dialog itself.
        login.dismissTransparentLoadingDialog();
    }
}
