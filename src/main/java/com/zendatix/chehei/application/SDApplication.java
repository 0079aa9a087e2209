/*
 * Application class that sets up the app's SDKs and background service once per process in
 * onCreate. It keeps process-wide static state: the application context, an activity stack, and a
 * list of tracked activities that finishAllActivities closes together. All of onCreate's steps run
 * inside one try block, so an exception in any step skips every step after it and is only printed.
 * The WeChat API object is created there and kept in wxApi.
 */
package com.zendatix.chehei.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.zendatix.chehei.listeners.CentralService;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xutils.x;

public class SDApplication extends Application {
    /**
     * Set in onCreate, so getAppContext returns null if it is called before the application is
     * created.
     */
    public static Context appContext;
    public static Stack<Activity> activityStack = new Stack<Activity>();
    public static Map<String, Long> lastTapTimes;
    public IWXAPI wxApi;

    /**
     * Holds only the activities passed to addActivity; finishAllActivities finishes them and then
     * empties the list.
     */
    private static List<Activity> activityList = new ArrayList<Activity>();

    public static void addActivity(Activity w) {
        activityList.add(w);
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }



    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Android 7.0 及以上设置默认的 VmPolicy
            if (Build.VERSION.SDK_INT >= 24) {
                // A VM policy built from an empty builder has no checks enabled, so setting it
                // turns off the file URI exposure check that Android 7.0 and later apply by
                // default.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            /**
             * 上下文
             */
            appContext = getApplicationContext();

            /**
             * 初始化jiguang
             */
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);


            /* ****************************** 开启常驻服务 ****************************** */

            startService(new Intent(this, CentralService.class));

            /**
             * 初始化百度
             */
            SDKInitializer.initialize(this);// 初始化百度的
            //初始化xutils3
            x.Ext.init(this);

            // 初始化微信sdk
            registerWxApi(this);



            //bugly
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

            initPlaceholder();
            // Lifecycle callbacks are registered only after all the SDKs have started, so a
            // failure in any earlier step leaves them unregistered.
            registerActivityCallbacks();
            // AppInitializer receives the application context that was stored at the top of this
            // block.
            AppInitializer.getInstance().init(getAppContext());
        } catch (Exception e) {
            // The exception is only printed, and the app keeps running with whatever steps
            // finished before the failing one.
            e.printStackTrace();
        }
    }


    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    private void initPlaceholder() {
    }

    public static void finishAllActivities() {
        // Finishes every tracked activity, then clears the list so the finished activities are no
        // longer referenced.
        if (activityList != null) {
            for (Activity w : activityList) {
                w.finish();
            }
            activityList.clear();
        }
    }

    /**
     * Creates the WeChat API object and registers the app with WeChat, using the same app id
     * string in both calls.
     */
    public void registerWxApi(Context mContext) {
        // 微信
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


}
