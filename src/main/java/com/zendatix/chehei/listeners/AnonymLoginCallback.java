/*
 * Handles the reply to the quick-login request sent by AnonymLoginService. On a good reply it
 * decrypts the data field with the channel ID and stores the user ID, secret and usable points in
 * UserModel. It then copies them into the shared journey config and stops the service. A failed
 * request, a non-zero status, a JSON error or an empty secret instead calls performLogin, which
 * sends the same request again right away.
 */
package com.zendatix.chehei.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.CryptoUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;
import com.evvirix.journey.http.listener.JourneyManager;

import org.json.JSONException;
import org.json.JSONObject;

class AnonymLoginCallback implements ApiRequest.RequestCallback {
    final AnonymLoginService service;

    AnonymLoginCallback(AnonymLoginService service) {
        this.service = service;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                    service.performLogin();
                    return;
                }
                String jData = request.getResponseJson().getString("data");
                jData = CryptoUtils.decrypt(jData, AppConfig.channelId);

                JSONObject jsonObject = new JSONObject(jData);
                // 日志中不输出secret
                JSONObject loggedObject = new JSONObject(jData);
                loggedObject.remove("secret");
                Log.d("Request" + this.getClass().getName(), loggedObject.toString());

                int userId = ValueUtils.toInt(jsonObject.get("userId"));

                // The user ID is set before the secret check, so on the empty-secret path the new
                // ID stays in memory although save() is not called.
                UserModel.getInstance().setUserId(userId);

                String secretKey = ValueUtils.toStringOrEmpty(jsonObject.get("secret"));
                if (StringUtils.isEmpty(secretKey)) {
                    service.performLogin();
                    Toast.makeText(SDApplication.appContext, "系统错误，secret = null", Toast.LENGTH_SHORT).show();
                    return;
                }
                UserModel.getInstance().setSecretKey(secretKey);

                String usablePoint = ValueUtils.toStringOrEmpty(jsonObject.get("usablePoint"));
                UserModel.getInstance().setUsableIntegral(usablePoint);
                UserModel.getInstance().save();

                JourneyManager journeyManager = JourneyManager.getInstance();
                AppConfig.journeyConfig.secretKey = UserModel.getInstance().getSecretKey();
                AppConfig.journeyConfig.channelId = AppConfig.channelId;
                AppConfig.journeyConfig.userId = UserModel.getInstance().getUserId() + "";
                // 设置必要参数
                journeyManager.setConfigData(AppConfig.journeyConfig, service.getApplication());

                // Stopping only after the user ID is set lets onDestroy see a non-zero ID and skip
                // its restart. An ID of 0 from the server would still make the service restart.
                service.stopService(new Intent(SDApplication.appContext, AnonymLoginService.class));
            } catch (JSONException e) {
                service.performLogin();
            } catch (Exception e) {
                // Exceptions other than JSONException are only printed: no new request is sent and
                // the service is left running.
                e.printStackTrace();
            }
        } else {
            service.performLogin();
        }
    }
}
