package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zendatix.chehei.activity.PaymentSucceedActivity;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J26: no payment can be made here, so Alipay answers every order unpaid ("9000" is paid). The oil
 * recharge page (WebViewNoHeadActivity, as the home tab opens it) hands its order to the app's
 * insurancePJ.pjAliPay, which pays off the main thread (AlipayPayRunnable) and shows the result
 * (PaymentResultHandler): not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

    @Test
    public void j26ThePagesAlipayOrderShowsUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        Phone phone = new Phone().open(new Intent(app, WebViewNoHeadActivity.class)
                .putExtra("linkUrl", "https://portal.example/pingjia_app/dist/index.html#/oil/recharge"));
        // The page reaches the app through the bridge registered as "insurancePJ".
        WebViewNoHeadActivity.JsBridge page = (WebViewNoHeadActivity.JsBridge)
                shadowOf((WebView) phone.view("webview")).getJavascriptInterface("insurancePJ");
        // Any order string will do; every order comes back unpaid.
        page.pjAliPay("app_id=2021000000000000&out_trade_no=YK20240101000001&total_amount=100.00");
        // Payment runs off the main thread, so this waits for the result activity to be started.
        // Then await(1) lets the phone show it.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10);
        phone.await(1);
        assertEquals(PaymentSucceedActivity.class, phone.current().getClass());
        // The result screen reads "支付失败" for the unpaid order.
        assertEquals("支付失败", ((TextView) phone.view("payStatus")).getText().toString());
    }
}
