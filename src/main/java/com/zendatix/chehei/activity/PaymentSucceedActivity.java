/*
 * Shows a fixed payment result screen with a back button and a button that returns to the main
 * screen. The result comes only from the "type" extra: "0" keeps the success text, and any other
 * value switches the icon and text to failure.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class PaymentSucceedActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private ImageView statusIcon;
	private TextView statusView;
	private TextView titleView;
	private String paymentType;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.backMain:
				Intent intent = new Intent(this, MainActivity.class);
				// NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
				// MainActivity becomes the only screen and pressing back will not return to the
				// payment flow.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_succeed);
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		statusView = (TextView) findViewById(R.id.payStatus);
		statusIcon = (ImageView) findViewById(R.id.payStatusIcon);
		// The success text is set first and replaced only when the type check below finds a value
		// other than "0".
		titleView.setText("订单支付");
		statusView.setText("支付成功");
		backButton.setOnClickListener(this);
		paymentType = getIntent().getStringExtra("type");
		if (!paymentType.equals("0")) {
			statusIcon.setImageResource(R.drawable.icon_pay_failed);
			statusView.setText("支付失败");
		}
		// The backMain listener is attached last, after the status has been chosen, and it is
		// attached whatever the result shows.
		findViewById(R.id.backMain).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
