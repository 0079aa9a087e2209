package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to setting the user's portrait (ApiService.updatePortrait): the envelope only.
 */
public class Image_Head_Bean extends CommonBean {
}
