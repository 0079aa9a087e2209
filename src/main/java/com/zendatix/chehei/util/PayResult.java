package com.zendatix.chehei.util;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 returns; its "resultStatus" is "9000" when paid.
 */
public class PayResult {
    private final Map<String, String> rawResult;
    /**
     * This stays null until parse() runs, so getResultStatus() before parse() gives null.
     */
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads the status from the map; a missing map or key leaves it null, which is not "9000".
     */
    public void parse() {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
