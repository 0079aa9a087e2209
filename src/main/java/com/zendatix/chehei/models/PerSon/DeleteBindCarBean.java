package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to deleting a bound car: the envelope only.
 */
public class DeleteBindCarBean extends CommonBean {
}
