/*
 * Pay page for an order passed in by intent: it reads the order string and the amount, labels the
 * pay button and starts a countdown. Paying runs PayRunnable on a new thread, and mHandler holds a
 * PayResultHandler bound to this activity. Leaving by the back key or the header button first asks
 * for confirmation. When the countdown shows 0 on return, the page jumps to the order list that
 * matches the order's prefix.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.ui_elements.TimerTextView;
import com.zendatix.chehei.util.StringUtils;

public class OnlinePaymentActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleText;
    private Button payButton;
    private TimerTextView countdownView;
    private int timeLeft;
    String amount;
    String signStr = "";

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; the dialog's listeners
        // handle the outcome.
        confirmAlert("确认要离开吗？", "超过支付时间后订单将被取消，请尽快完成支付", "继续支付", "确认离开", new OnlinePaymentCancelListener(this), new OnlinePaymentDismissListener(this));
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayResultHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerBackButton: {
                onBackPressed();
                break;
            }
            case R.id.payButton: {
                // With no order string there is nothing to pay, so only a toast is shown.
                // Otherwise each tap starts its own thread.
                if (StringUtils.isEmpty(signStr)) {
                    showSafeToast("订单信息获取异常");
                } else {
                    PayRunnable payRunnable = new PayRunnable(this);

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_payment);

        backButton = (ImageButton) findViewById(R.id.headerBackButton);
        titleText = (TextView) findViewById(R.id.topTitleText);
        payButton = (Button) findViewById(R.id.payButton);
        payButton.setOnClickListener(this);
        titleText.setText("选择支付方式");
        backButton.setOnClickListener(this);
        countdownView = (TimerTextView) findViewById(R.id.timerView);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped along with the page, so it does not keep running after the page
        // is destroyed.
        if (countdownView.isRun()) {
            countdownView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the timer reached "0" while the page was in the background, coming back sends the
        // user to the order list.
        if (countdownView.getText().equals("0")) {
            navigateToOrderList();
        }
    }

    final void navigateToOrderList() {
        // "YK" goes to the oil order list and "FK" to the FK list; anything else, a null signStr
        // included, goes to shop orders.
        if (signStr != null && signStr.startsWith("YK")) {
            startActivity(new Intent(OnlinePaymentActivity.this, OilBuyHistoryActivity.class));
            // Every branch finishes this page, so pressing back on the list does not return to
            // payment.
            finish();
        } else if (signStr != null && signStr.startsWith("FK")) {
            startActivity(new Intent(OnlinePaymentActivity.this, FKOilBuyHistoryActivity.class));
            finish();
        } else {
            startActivity(new Intent(OnlinePaymentActivity.this, ShopOrderActivity.class));
            finish();
        }
    }

    private void initData() {
        // every caller hands its order over as "orderId"
        signStr = getIntent().getStringExtra("orderId");
        amount = getIntent().getStringExtra("amount");
        timeLeft = getIntent().getIntExtra("orderTimeLeft", 0);
        payButton.setText("确认支付：" + amount + "元");
        // The countdown length is fixed here, and start() is skipped when the timer is already
        // running.
        countdownView.setTimes(100000L);
        if (!countdownView.isRun()) {
            countdownView.start();
        }
    }
}
