package com.zendatix.chehei.util;

import android.content.Context;
import android.util.Log;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The bodies of the signed Retrofit calls, built the way the screens build them: userId (from the
 * preferences), channelId and uuid plus the call's own fields in a TreeMap, the values joined in
 * key order and signed with the user's secret, the signature added last.
 */
public final class SignedBody {

    private SignedBody() {
    }

    /** The common fields plus the given ones, with their signature. */
    public static TreeMap<String, String> params(Context context, Map<String, String> fields) {
        // The TreeMap orders the keys, so the values are joined in key order: {b:"2", a:"1"} joins
        // as "12".
        TreeMap<String, String> params = new TreeMap<>(fields);
        // uuid is added before parts() signs, so it is among the signed values. A caller's own
        // "uuid" field is overwritten.
        params.put("uuid", AppConfig.accessToken);
        return parts(context, params);
    }

    /**
     * The text parts of an upload (userId, channelId and the given ones; no uuid), with their
     * signature.
     */
    public static TreeMap<String, String> parts(Context context, Map<String, String> fields) {
        TreeMap<String, String> params = new TreeMap<>(fields);
        // When no userId is stored, the preference default "" is signed and sent. A caller's
        // userId or channelId is overwritten.
        params.put("userId", (String) PreferenceUtils.getPreference(context, "userId", ""));
        params.put("channelId", AppConfig.channelId);
        StringBuilder joined = new StringBuilder();
        // Only the values are joined, with no keys or separators: {a:"1", b:"23"} gives "123".
        for (String value : params.values()) {
            joined.append(value);
        }
        String hmac = SignatureUtils.sign(joined.toString(), UserModel.getInstance().getSecretKey());
        // The signature goes in after the text is built, so it is never part of what it signs.
        params.put("signature", hmac);
        Log.e("hmac==", hmac);
        return params;
    }

    /** The signed fields as a JSON body. */
    public static RequestBody json(Context context, Map<String, String> fields) {
        String json = new JSONObject(params(context, fields)).toString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** A text part of a multipart upload. */
    public static RequestBody text(String value) {
        // A null value is sent as an empty part instead of failing.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** The picture part of a multipart upload. */
    public static MultipartBody.Part image(File file) {
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is always "file"; the server sees the local file's name.
        return MultipartBody.Part.createFormData("file", file.getName(), picture);
    }
}
