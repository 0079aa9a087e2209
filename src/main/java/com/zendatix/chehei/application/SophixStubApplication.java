/*
 * Entry application for Sophix hot fixes. In attachBaseContext it installs MultiDex and then
 * initializes Sophix. The SophixEntry annotation names SDApplication as the application that runs
 * for real. Sophix is given the app's version name and a load listener that logs the result.
 */
package com.zendatix.chehei.application;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 * Sophix 热修复入口，真正的 Application 为 SDApplication。
 */
public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";

    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(SDApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before Sophix starts, so classes in secondary dex files can be
        // loaded during patch setup.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // This default is kept when the package info lookup throws, because the catch block below
        // swallows the exception.
        String versionName = "0.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this).setAppVersion(versionName).setSecretMetaData(null, null, null).setEnableDebug(false).setEnableFullLog().setPatchLoadStatusStub(new SophixLoadListener(this)).initialize();
    }

}
