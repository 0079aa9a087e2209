/*
 * Builds and sends JSON API requests and keeps each reply's details for the caller. send asks
 * buildRequestJson for the common identity fields plus the model's own fields, optionally adds a
 * signature, and POSTs the body with AsyncHttpClient. A ResponseForwarder routes the library's
 * results into onSuccess, onFailure and onRetry, which decode the body and parse it into fields
 * read through getters. The base handlers never call the callback; subclasses call notifyCallback
 * after them. The URL, and setCallback or setNeedSignature when they are used, must be set before
 * send, which reads them.
 */
package com.zendatix.chehei.request;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * The forwarder reaches this instance through this field; calls made through it dispatch to
     * subclass overrides.
     */
    final ApiRequest self = this;

    /**
     * Left null unless setCallback is called; notifyCallback then does nothing.
     */
    RequestCallback callback;

    /**
     * Replaced by a fresh client on every send, even when the url check then returns early.
     */
    AsyncHttpClient client;
    AsyncHttpResponseHandler responseHandler;

    private String url;
    private BaseRequestModel requestModel;
    /**
     * In send, 2 selects POST and any other value GET; the constructor sets 2.
     */
    private int httpMethod;

    /**
     * Set from the reply's "status" field; stays 0 until a parsed reply arrives, and a failure
     * leaves it unchanged.
     */
    private int status;
    private String message;
    /**
     * False unless setNeedSignature(true) is called, so requests go unsigned by default.
     */
    private boolean needSignature;

    private JSONObject requestJson;

    private String errorBody;
    private JSONObject errorJson;

    private String requestedUrl;

    private int statusCode;
    private cz.msebera.android.httpclient.Header[] responseHeaders;
    private String responseBody;
    private JSONObject responseJson;

    /**
     * Shared by every instance and applied to each new client, in milliseconds.
     */
    private static int timeout = 15000;

    public ApiRequest(BaseRequestModel requestModel) {
        this.requestModel = requestModel;
        this.httpMethod = 2;
        // One forwarder per request, reused if send is called again.
        initResponseHandler();
    }

    public static interface RequestCallback {
        void requestFinished(ApiRequest apiRequest) throws JSONException;
    }

    private void initResponseHandler() {
        this.responseHandler = new ResponseForwarder(this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Called from onSuccess once the body parses; a missing "status" gives 0 and a missing "msg"
     * gives the fallback network prompt. The 102 check runs even when responseJson is null, using
     * the status stored before.
     */
    public void processResponseJson() {
        if (responseJson != null) {
            setStatus(getResponseJson().optInt("status", 0));
            message = getResponseJson().optString("msg", "请检查网络");
            setMessage(message);
        }

        if (getStatus() == 102) { //被挤下线
            // With no logged-in user (id 0) there is nothing to log out, so neither logout nor
            // toast happens.
            if (UserModel.getInstance().getUserId() == 0) return;
            StringUtils.logout();
            Toast.makeText(SDApplication.getAppContext(), "该账号已在其他设备登录，您需要重新登录", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The three common keys are set before the request model adds its own fields.
     */
    public JSONObject buildRequestJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        if (!AppConfig.accessToken.equals("")) {
            jsonObject.put("uuid", AppConfig.accessToken);

        } else {
            // With no cached token the device id is used, or ANDROID_ID if that is null; storing
            // it in AppConfig.accessToken lets later calls take the first branch.
            TelephonyManager TelephonyMgr = (TelephonyManager) SDApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyMgr.getDeviceId() != null) {

                AppConfig.accessToken = TelephonyMgr.getDeviceId();
            } else {
                AppConfig.accessToken = Settings.Secure.getString(SDApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            jsonObject.put("uuid", AppConfig.accessToken);
        }
        jsonObject.put("channelId", AppConfig.channelId);
        jsonObject.put("userId", UserModel.getInstance().getUserId());
        requestModel.addToJSONObject(jsonObject);
        return jsonObject;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }


    public int getStatus() {
        return status;
    }

    /**
     * The reply arrives later on responseHandler, not as a result of this call.
     */
    public void send(final Context context) {

        client = new AsyncHttpClient();
        client.setTimeout(timeout);

        // A null url returns here with no request and no callback.
        if (url == null) {
            return;
        }

        // If buildRequestJson throws, this empty object is what gets logged and sent.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson = buildRequestJson();
            // Signs only when the user has a non-empty secret key and needSignature is set.
            if (!StringUtils.isEmpty(UserModel.getInstance().getSecretKey()) && needSignature) {

                // Signature: values concatenated in sorted key order, spaces removed, URL-encoded, signed with the secret key
                String encodedString = "";
                // For InsurerListRequest the organInfoList array adds its length rather than its
                // text, so an array of 3 items adds "3".
                if (this instanceof InsurerListRequest) {
                    Iterator<String> iterator = requestJson.keys();
                    List<String> list = new ArrayList<>();
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }

                    // Natural String order puts uppercase keys before lowercase; "signature" is
                    // put only after signing, so it never feeds its own input.
                    Collections.sort(list);

                    Iterator<String> listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        String key = listIterator.next();
                        Object values = requestJson.get(key);
                        if ("organInfoList".equals(key)) {
                            encodedString += ((JSONArray) values).length();
                        } else {
                            encodedString += values;
                        }
                    }
                    try {
                        encodedString = java.net.URLEncoder.encode(encodedString.replaceAll(" ", ""), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String signature = SignatureUtils.sign(encodedString, UserModel.getInstance().getSecretKey());
                    requestJson.put("signature", signature);
                } else {
                    Iterator<String> iterator = requestJson.keys();
                    List<String> list = new ArrayList<>();
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }

                    Collections.sort(list);

                    Iterator<String> listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        String key = listIterator.next();
                        Object values = requestJson.get(key);
                        // Example: {userId:5, channelId:"a b", uuid:"x"} sorts to channelId,
                        // userId, uuid, joins to "a b5x", and becomes "ab5x" before encoding.
                        encodedString += values;
                    }
                    try {
                        encodedString = java.net.URLEncoder.encode(encodedString.replaceAll(" ", ""), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String signature = SignatureUtils.sign(encodedString, UserModel.getInstance().getSecretKey());
                    requestJson.put("signature", signature);
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        requestedUrl = url;

        Log.d("Request " + getClass().getName(), url + ": " + requestJson.toString());

        this.requestJson = requestJson;

        cz.msebera.android.httpclient.entity.AbstractHttpEntity entity;
        // If the entity cannot be built, send returns without sending and no callback fires.
        try {
            entity = new cz.msebera.android.httpclient.entity.StringEntity(requestJson.toString(), cz.msebera.android.httpclient.entity.ContentType.APPLICATION_JSON);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        entity.setContentType(new cz.msebera.android.httpclient.message.BasicHeader("Content-Type", "application/json"));
        if (httpMethod == 2) {
            // context must be non-null, since its application context is taken here.
            client.post(context.getApplicationContext(), url, entity, "application/json", responseHandler);
        } else {
            client.get(context.getApplicationContext(), url, entity, "application/json", responseHandler);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    //ResponseHandler

    public void onRetry(int retryNo) {
        // Clears statusCode so a retried attempt does not report the previous attempt's code.
        statusCode = 0;
    }

    /**
     * A null body leaves responseBody and responseJson as an earlier send on this instance left
     * them.
     */
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
        this.statusCode = statusCode;
        this.responseHeaders = headers;
        if (body != null) {
            try {
                responseBody = new String(body, "UTF-8");
                // keep literal '%' and '+' intact through the decode
                responseBody = responseBody.replace("%", "%25");
                responseBody = responseBody.replace("+", "%2B");
                // Example: "a+b%20" becomes "a%2Bb%2520" and decodes back to "a+b%20".
                responseBody = URLDecoder.decode(responseBody, "UTF-8");
                Log.d("Request " + getClass().getName(), responseBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        String responseString = responseBody;
        if (responseString != null) {
            try {
                // If parsing fails, responseJson keeps its earlier value and processResponseJson
                // is skipped, so status and message are not updated.
                responseJson = new JSONObject(responseString);
                processResponseJson();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable error) {
        this.statusCode = statusCode;
        this.responseHeaders = headers;
        if (body != null) {
            try {
                errorBody = new String(body, "UTF-8");
                // Here '%' and '+' are not escaped first, so '+' becomes a space, and a malformed
                // '%' sequence throws, leaving errorBody as the raw UTF-8 text.
                errorBody = URLDecoder.decode(errorBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        String errorString = errorBody;
        if (errorString != null) {
            try {
                errorJson = new JSONObject(errorString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The toast appears only when the library passed an error.
        if (error != null) {
            ToastUtils.showToast(SDApplication.getAppContext(), "网络连接失败！请检查网络");
        }

    }

    public void notifyCallback() {
        if (callback != null) {
            try {
                // A JSONException thrown by the callback is caught and printed here, so it does
                // not escape into the HTTP handler.
                callback.requestFinished(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedSignature(boolean needSignature) {
        this.needSignature = needSignature;
    }
}
