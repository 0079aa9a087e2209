package com.zendatix.chehei.models.Certificate;

/**
 * Reply of the OCR call read as a plain card object (ApiService.recognizeCardObject); nothing
 * reads more of it than the envelope.
 */
public class CardObjectBean extends CommonBean {
}
