package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (no registry serves the SDK). No payment can be made
 * here, so payV2 answers as Alipay does when the cashier is left without paying: resultStatus
 * "6001" ("操作已经取消。"), never the success code "9000". Only a test's own call to
 * answerPaidForTest (the app never calls it) makes it answer paid.
 */
public class PayTask {
    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once with Alipay's result map: resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // This ignores showLoading and returns at once, while Alipay's payV2 blocks on its
        // cashier.
        Log.i("PayTask", "no Alipay cashier here for " + activity.getClass().getSimpleName() + ": " + orderInfo
                + (paid ? " answered paid by a test" : " stays unpaid"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "处理成功" : "操作已经取消。");
        result.put("result", "");
        return result;
    }

    /**
     * For tests only: makes payV2 answer paid (true) or unpaid again (false).
     */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }
}
