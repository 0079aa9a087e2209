package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to saving the insured people's details: data is the id of the saved record.
 */
public class AddInsureInfoBean extends CommonBean {

    /**
     * A bare int, not an object; 0 when the reply omits it.
     */
    private int data;

    public int getData() {
        return data;
    }
}
