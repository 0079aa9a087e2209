package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to a withdrawal request: the envelope only; the records list shows its progress.
 */
public class WithDrawBean extends CommonBean {
}
