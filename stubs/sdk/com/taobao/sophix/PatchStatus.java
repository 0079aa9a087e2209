package com.taobao.sophix;

/**
 * Stand-in for Alibaba Sophix (hot-patch SDK; no registry serves it): the codes a patch load
 * reports to its PatchLoadStatusListener.
 */
public final class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    /** No patch to load: the only outcome of this stand-in. */
    public static final int CODE_REQ_NOUPDATE = 6;
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
