package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to binding the car's owner and licence details (second binding step): the envelope only.
 */
public class SecondBindBean extends CommonBean {
}
