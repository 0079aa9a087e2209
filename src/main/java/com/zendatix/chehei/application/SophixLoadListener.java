/*
 * Receives Sophix patch-load results and only logs them. It logs one message when a patch has
 * loaded and another when a patch was preloaded and needs an app restart to take effect. Every
 * other result code is ignored.
 */
package com.zendatix.chehei.application;

import android.util.Log;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.listener.PatchLoadStatusListener;

class SophixLoadListener implements PatchLoadStatusListener {
    final SophixStubApplication owner;

    SophixLoadListener(SophixStubApplication sophixStubApplication) {
        owner = sophixStubApplication;
    }

    @Override
    public void onLoad(final int mode, final int code, final String info, final int handlerVersion) { // 补丁加载回调通知
        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
            Log.i("SophixStubApplication", "sophix load patch success!");
        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
            // 补丁已预加载，重启应用后生效
            Log.i("SophixStubApplication", "sophix preload patch success. restart app to make effect.");
        }
    }
}
