/*
 * Completion handler for the main screen's user info request. On status 0, the data string is
 * decrypted with AppConfig.channelId as the key and parsed as JSON. Its nickName, isBind and
 * identify values are written to the user model, which is then saved. Other statuses and transport
 * failures raise a tips alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.CryptoUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class MainUserInfoCallback implements ApiRequest.RequestCallback {
    final MainActivity activity;

    MainUserInfoCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    // getString throws if data is missing, and a decrypted text that is not a JSON
                    // object throws in the constructor. Either way, the exception is only logged.
                    String decrypted = CryptoUtils.decrypt(apiRequest.getResponseJson().getString("data"), AppConfig.channelId);
                    JSONObject userJson = new JSONObject(decrypted);
                    // JSONObject.get throws on a missing key, so an absent field stops the handler
                    // before save. Any setters that already ran have still changed the in-memory
                    // model.
                    String nickName = ValueUtils.toStringOrEmpty(userJson.get("nickName"));
                    UserModel.getInstance().setFirstName(nickName);
                    String identify = ValueUtils.toStringOrEmpty(userJson.get("identify"));
                    String isBind = ValueUtils.toStringOrEmpty(userJson.get("isBind"));
                    UserModel.getInstance().setIsBind(isBind);
                    UserModel.getInstance().setIdentifyCar(identify);
                    UserModel.getInstance().save();
                    return;
                }
                this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
        }
    }
}
