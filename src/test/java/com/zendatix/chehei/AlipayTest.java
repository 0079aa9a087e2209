package com.zendatix.chehei;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zendatix.chehei.util.PayResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J26: no payment can be made here, so Alipay answers every order unpaid and the app reads that
 * as not paid ("9000" is paid). The pay screens (OnlinePaymentActivity with PayRunnable and
 * PayResultHandler, WebViewNoHeadActivity with AlipayPayRunnable and PaymentResultHandler) are not
 * in the build yet, so this runs their steps: payV2 off the main thread, then PayResult as the
 * handlers read it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

    @Test
    public void j26AlipayAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = new Object[1];
        Thread payThread = new Thread(() -> answer[0] = new PayTask(activity).payV2("YK20240101000001", true));
        payThread.start();
        payThread.join();

        @SuppressWarnings("unchecked")
        PayResult result = new PayResult((Map<String, String>) answer[0]);
        result.parse();
        assertNotNull(result.getResultStatus());
        assertFalse(TextUtils.equals(result.getResultStatus(), "9000"));
    }
}
