package com.taobao.sophix.listener;

/**
 * Stand-in for Alibaba Sophix (hot-patch SDK; no registry serves it): told how a patch load went
 * (a PatchStatus code).
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
