/*
 * Builds a JSON body from the config ids plus a JsonSection, adds an HMAC signature over its
 * values, and POSTs it as JSON, keeping the outcome on the instance. The signature comes from
 * HmacUtil over the values joined in sorted key order, with JourneyConfig's secret key.
 * SignedResponseHandler, made in the constructor, routes callbacks to handleSuccess, handleFailure
 * and resetStatus. The listener is notified only by subclasses after those run.
 * JourneyConfig.journeyConfigData must be set before buildParams or send is called.
 */
package com.evvirix.journey.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.HmacUtil;
import com.evvirix.journey.utils.JourneyConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedJourneyRequest {

    /**
     * notifyListener calls this with the finished request; a JSONException it throws is printed
     * and dropped.
     */
    public interface Listener {
        void requestFinished(SignedJourneyRequest journeyBaseRequest)
                throws JSONException;
    }

    final SignedJourneyRequest self = this;

    // Handler for API response
    private AsyncHttpResponseHandler responseHandler;

    private AsyncHttpClient client;

    // Success
    private int statusCode;
    private cz.msebera.android.httpclient.Header[] responseHeaders;
    private String responseBody;
    private JSONObject json;

    // Error
    private String rawErrorBody;
    private JSONObject errorJson;
    private int errorCode;
    private String errorDescription;

    // API URI
    private String url;

    // Parameter builder for the request to this URL
    private JsonSection paramBuilder;

    private int encodingMode; // request body encoding mode

    // Listener for request completion
    private Listener listener;

    private String requestUrl;
    private JSONObject requestJson;
    /**
     * Unlike the gzip request, this 60000 ms timeout belongs to each instance.
     */
    private int timeout = 60000;


    public SignedJourneyRequest(JsonSection builder) {
        // Set param builder
        this.paramBuilder = builder;
        this.encodingMode = 2;

        this.initHandler();
    }

    private void initHandler() {
        responseHandler = new SignedResponseHandler(this);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getJson() {
        return json;
    }


    /**
     * Takes "errorCode" (0 if missing) and "errorDescription" ("" if missing) from the parsed
     * response; with no parsed JSON both fields keep their values.
     */
    public void applyErrorFromJson() {
        if (json != null) {
            setErrorCode(getJson().optInt("errorCode", 0));
            errorDescription = getJson().optString("errorDescription", "");
            setErrorDescription(errorDescription);
        }
    }


    public JSONObject buildParams() throws JSONException {

        JSONObject dataObject = new JSONObject();
        // The config ids are put first, so a key of the same name written by the builder replaces
        // them.
        dataObject.put("channelId", JourneyConfig.journeyConfigData.channelId);
        dataObject.put("userId", JourneyConfig.journeyConfigData.userId);

        paramBuilder.writeJson(dataObject);

        return dataObject;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * "V3" is always appended, so "…getSummary" becomes "…getSummaryV3", and even a null argument
     * gives "nullV3"; url is null only if this is never called.
     */
    public void setUrl(String url) {
        this.url = url + "V3";
    }

    public void send(Context context) {
        client = new AsyncHttpClient();
        client.setTimeout(timeout);
        // Check we have a URL
        if (url == null) {
            return;
        }

        JSONObject paramJson = new JSONObject();
        try {
            // If buildParams throws, signing is skipped and an empty object without a signature is
            // posted.
            paramJson = this.buildParams();
            Iterator<String> keys = paramJson.keys();
            List<String> keyList = new ArrayList<>();
            while (keys.hasNext()) {
                keyList.add(keys.next());
            }
            // Natural String order is case-sensitive, so keys starting with uppercase letters sort
            // before lowercase ones. The list is taken before "signature" is added, so that key is
            // not iterated.
            Collections.sort(keyList);
            Iterator<String> sortedKeys = keyList.iterator();
            String data = "";
            while (sortedKeys.hasNext()) {
                // Values are joined in key order with no separator. Strings are stripped of spaces
                // and URL-encoded, booleans become "True" or "False", and others use their string
                // form. For example, {"userId":7,"channelId":"a b","on":true} gives
                // "ab"+"True"+"7" = "abTrue7".
                Object value = paramJson.get(sortedKeys.next());
                if (value instanceof String) {
                    // Values like "/Date(1500000000000)/" are cut to the millisecond number
                    // between the sixth character and the last two, then formatted with ASCII digits
                    // in the device time zone.
                    if (((String) value).contains("/Date(")) {
                        // The value must start with "/Date(" and have exactly two characters after
                        // the number; otherwise substring or parseLong throws an unchecked
                        // exception that is not caught here and leaves send.
                        String timeStamp = ((String) value).substring(6, ((String) value).length() - 2);
                        long date = Long.parseLong(timeStamp);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                        value = sdf.format(new Date(date));
                    }
                    // Only the local copy changes; paramJson still holds the original string, so
                    // the signed text can differ from the sent value.
                    value = URLEncoder.encode(((String) value).replaceAll(" ", ""), "UTF-8");
                } else if (value instanceof Boolean) {
                    if ((Boolean) value) {
                        value = "True";
                    } else {
                        value = "False";
                    }
                }
                data += value;
                // Recomputed and overwritten after each value, so once the loop ends the stored
                // signature covers the full joined string.
                String signature = HmacUtil.sign(data, JourneyConfig.journeyConfigData.secretKey);
                paramJson.put("signature", signature);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestUrl = url;
        requestJson = paramJson;

        // Send json request and callback to responseHandler
        cz.msebera.android.httpclient.entity.AbstractHttpEntity body;
        try {
            // A failure building the entity prints the exception and returns without posting.
            body = new cz.msebera.android.httpclient.entity.StringEntity(paramJson.toString(), cz.msebera.android.httpclient.entity.ContentType.APPLICATION_JSON);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        body.setContentType(new cz.msebera.android.httpclient.message.BasicHeader("Content-Type", "application/json"));

        // Uses the application context, so context must not be null.
        client.post(context.getApplicationContext(), url, body, "application/json", responseHandler);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * A retry clears only the status code.
     */
    public void resetStatus(int retryNo) {
        this.statusCode = 0;
    }

    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        this.statusCode = statusCode;
        this.responseHeaders = headers;

        if (responseBody != null) {
            try {
                this.responseBody = new String(responseBody, "UTF-8");
                // Escaping '%' first keeps literal percent signs through decoding: "5%" becomes
                // "5%25" and decodes back to "5%".
                this.responseBody = this.responseBody.replace("%", "%25");
                this.responseBody = URLDecoder.decode(this.responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (this.responseBody != null) {
            try {
                this.json = new JSONObject(this.responseBody);

                // Runs only after a successful parse, so a non-JSON body leaves errorCode and
                // errorDescription unchanged.
                applyErrorFromJson();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stores the status, headers and errorJson, logs nothing, and leaves json, errorCode and
     * errorDescription as they were.
     */
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        this.statusCode = statusCode;
        responseHeaders = headers;

        if (rawErrorBody != null) {
            try {
                this.rawErrorBody = new String(rawErrorBody, "UTF-8");
                // Here '%' is not escaped, so a bare percent sign in an error body throws
                // IllegalArgumentException, which is caught and leaves the body undecoded.
                this.rawErrorBody = URLDecoder.decode(this.rawErrorBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (this.rawErrorBody != null) {
            try {
                this.errorJson = new JSONObject(this.rawErrorBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyListener() {
        if (listener != null) {
            try {
                listener.requestFinished(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
