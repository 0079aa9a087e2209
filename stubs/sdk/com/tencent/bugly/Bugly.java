package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Stand-in for Bugly's upgrade SDK class (not served; the crashreport SDK on the class path lacks
 * it): init starts the served crash reporting, which is what the upgrade SDK's init does first.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
        CrashReport.initCrashReport(context, appId, debug);
    }
}
