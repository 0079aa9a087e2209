package com.baidu.mapapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the Baidu map SDK (no registry serves it): initialize checks the API key the
 * manifest gives in meta-data com.baidu.lbsapi.API_KEY; no map server is reached (the map and
 * search stand-ins are in the packages map, model and search beside this).
 */
public class SDKInitializer {

    public static void initialize(Context context) {
        String key = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            key = info.metaData == null ? null : info.metaData.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        if (key == null || key.isEmpty()) {
            Log.e("BaiduMapSDK", "no com.baidu.lbsapi.API_KEY in the manifest");
        } else {
            Log.i("BaiduMapSDK", "initialized with key " + key);
        }
    }
}
