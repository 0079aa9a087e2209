/*
 * Wraps the two document recognition requests: each builds the signed text fields through parts,
 * sends them as multipart parts together with the image, and returns an Observable for the caller
 * to subscribe to. The two differ only in the imgType they pass and the service method they call.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.models.PerSon.DriveCardBean;
import com.zendatix.chehei.models.PerSon.IDCardBean;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 证件识别: a photo of a driving licence (imgType 2) or an ID card (imgType 1) goes to the server's
 * OCR with the signed upload parts; the reading comes back on the main thread.
 */
final class DocumentOcr {

    /**
     * Holds only static methods, so no instance is ever made.
     */
    private DocumentOcr() {
    }

    /** 行驶证识别 */
    static Observable<DriveCardBean> driveCard(Context context, File file) {
        // parts adds imgType and the file name, then signs them; the other three values are read
        // back from the map it returns.
        TreeMap<String, String> parts = parts(context, file, "2");
        // A new service is made on each call; the Observable is cold, so nothing is sent until the
        // caller subscribes, and the request then runs on the io scheduler while results and
        // errors arrive on the main thread.
        return RetrofitFactory.createService("https://app.example/pjms/")
                .recognizeDriveCard(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")),
                        SignedBody.text(parts.get("imgType")), SignedBody.text(parts.get("images")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 身份证识别 */
    static Observable<IDCardBean> idCard(Context context, File file) {
        // Same steps as driveCard, differing only in the imgType given to parts and the service
        // method.
        TreeMap<String, String> parts = parts(context, file, "1");
        return RetrofitFactory.createService("https://app.example/pjms/")
                .recognizeIdCard(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")),
                        SignedBody.text(parts.get("imgType")), SignedBody.text(parts.get("images")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * imgType and the file name are the only fields given here; driveCard and idCard read userId,
     * channelId, signature, imgType and images from the map SignedBody.parts returns, sending the
     * file's name as images alongside the image itself.
     */
    private static TreeMap<String, String> parts(Context context, File file, String imgType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("imgType", imgType);
        fields.put("images", file.getName());
        return SignedBody.parts(context, fields);
    }
}
