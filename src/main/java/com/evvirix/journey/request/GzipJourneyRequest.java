/*
 * Sends a JSON object filled by a JsonSection as a gzip-compressed POST and keeps the outcome on
 * the instance. send builds and compresses the body and hands it to AsyncHttpClient with the
 * GzipResponseHandler made in the constructor. That handler calls handleSuccess, handleFailure or
 * resetStatus, which store the status, headers, decoded body and parsed JSON. The base class never
 * calls notifyListener itself, so a subclass must call it after those fields are filled. setUrl
 * must be called before send, or send posts nothing.
 */
package com.evvirix.journey.request;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.utils.GzipUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GzipJourneyRequest {

    public interface Listener {
        void onRequestComplete(GzipJourneyRequest journeyBaseRequest)
                throws JSONException;
    }

    final GzipJourneyRequest self = this;

    // Handler for API response
    AsyncHttpResponseHandler responseHandler;

    AsyncHttpClient client;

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

    private int encodingMode; // request body encoding mode; 2 sends gzip

    // Listener for request completion
    Listener listener;

    private String requestUrl;
    private JSONObject requestJson;
    /**
     * Static, so one 60000 ms timeout is shared by every instance and applied to each new client
     * in send.
     */
    private static int timeout = 60000;


    public GzipJourneyRequest(JsonSection builder) {
        // Set param builder
        this.paramBuilder = builder;
        this.encodingMode = 2;

        this.initHandler();
    }

    private void initHandler() {
        responseHandler = new GzipResponseHandler(this);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getRequestJson() {
        return requestJson;
    }


    /**
     * Returns only what the builder writes and adds no other keys, unlike the signed request's
     * buildParams.
     */
    public JSONObject buildParams() throws JSONException {

        JSONObject dataObject = new JSONObject();

        paramBuilder.writeJson(dataObject);

        return dataObject;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void send(Context context) {
        // A new client is made on every call, with headers and timeout set again, even when the
        // URL check below returns early.
        client = new AsyncHttpClient();
        client.addHeader("Content-Encoding", "gzip");
        client.addHeader("version", "4");
        client.setTimeout(timeout);
        // Check we have a URL
        if (url == null) {
            return;
        }

        // If buildParams throws, the exception is printed and this empty object is what gets
        // compressed and sent.
        JSONObject paramJson = new JSONObject();
        try {
            paramJson = this.buildParams();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Records of what was sent; getRequestJson returns requestJson.
        requestUrl = url;
        requestJson = paramJson;

        // Send gzipped json request and callback to responseHandler
        cz.msebera.android.httpclient.entity.ByteArrayEntity entity = null;
        try {
            // A compression failure prints the exception and returns, so nothing is posted and no
            // callback or listener call follows.
            entity = new cz.msebera.android.httpclient.entity.ByteArrayEntity(GzipUtil.gzipCompress(paramJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // encodingMode is private and set to 2 only in the constructor, so the post runs whenever
        // the earlier returns are passed.
        if (encodingMode == 2) {
            client.post(context, url, entity, "x-application/x-gzip", responseHandler);
        }
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Only the status is cleared before a retry; the body, JSON and error fields keep their
     * earlier values.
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
                // Escaping every '%' as "%25" first keeps literal percent signs through decoding,
                // while '+' still becomes a space: "a%b+c" becomes "a%25b+c" and then "a%b c".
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
                // A body that is not a JSON object throws here, so json, errorCode and
                // errorDescription keep their previous values.
                this.json = new JSONObject(this.responseBody);
                applyResponseStatus(this.responseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Records the status and headers and parses the error body into errorJson, but sets neither
     * errorCode nor errorDescription.
     */
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        this.statusCode = statusCode;
        this.responseHeaders = headers;

        if (rawErrorBody != null) {
            try {
                this.rawErrorBody = new String(rawErrorBody, "UTF-8");
                // '%' is not escaped on this path, so a bare percent sign makes the decode fail and
                // the body is kept undecoded.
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

        if (error != null) {
            Log.i("JourneyBaseRequest", "Error with request", error);
        }

    }

    /**
     * With no listener set nothing happens; a JSONException thrown by the listener is printed and
     * not passed on.
     */
    public void notifyListener() {
        if (listener != null) {
            try {
                listener.onRequestComplete(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stored parsed response, not the string argument. "status" becomes errorCode (0 if
     * missing) and "message" becomes errorDescription ("success" if missing); with no parsed JSON
     * the code is 101.
     */
    public void applyResponseStatus(String json) {
        if (null != this.json) {
            setErrorCode(this.json.optInt("status", 0));
            setErrorDescription(this.json.optString("message", "success"));
        } else {
            setErrorCode(101);
            setErrorDescription("ResponseObject == null");
        }
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
