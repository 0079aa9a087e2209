package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Stand-in for Alibaba Sophix (hot-patch SDK; no registry serves it). There is no patch server
 * here, so it loads no patch: initialize and every query report PatchStatus.CODE_REQ_NOUPDATE to
 * the listener, and the app runs its own code.
 */
public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion = "";
    private boolean debug;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Null values mean: read them from the manifest's meta-data, which this stand-in never needs.
     */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Would load a patch downloaded earlier; there is none.
     */
    public void initialize() {
        report("no local patch");
    }

    /**
     * Would ask the patch server for a newer patch; there is none.
     */
    public void queryAndLoadNewPatch() {
        report("no new patch");
    }

    private void report(String info) {
        if (debug) {
            Log.d("Sophix", info + " for " + (application == null ? "?" : application.getPackageName()) + " " + appVersion);
        }
        if (listener != null) {
            listener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, info, 0);
        }
    }
}
