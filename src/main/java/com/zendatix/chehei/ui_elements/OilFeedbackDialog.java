package com.zendatix.chehei.ui_elements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.activity.OnlinePaymentActivity;

/**
 * What the oil recharge says when an order gets less discount: a title, a message, a button and a
 * close mark in the corner. With payment enabled the button goes on to pay the order (its id and
 * amount) at that discount; otherwise it only closes the dialog, as the close mark does.
 */
public class OilFeedbackDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView contentView;
    private final Button button;
    private final ImageView closeImage;
    /**
     * Never null, so onClick's isEmpty check cannot throw.
     */
    private String orderId = "";
    private String amount;
    private boolean payEnable;

    public OilFeedbackDialog(Context context, int theme) {
        super(context, theme);
        // A 16 dp inset in pixels, reused as the gap above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        body.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        body.addView(titleView);
        contentView = new TextView(context);
        contentView.setPadding(0, padding, 0, padding);
        body.addView(contentView);
        button = new Button(context);
        button.setOnClickListener(this);
        body.addView(button);

        FrameLayout frame = new FrameLayout(context);
        frame.addView(body);
        closeImage = new ImageView(context);
        closeImage.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeImage.setOnClickListener(this);
        // The close mark sits over the body's top-right corner, in the same frame.
        frame.addView(closeImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(frame);
    }

    /**
     * The text goes into the dialog's own title view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setBtnText(String text) {
        button.setText(text);
    }

    /**
     * The order the button pays; empty when there is none.
     */
    public void setOrderId(String orderId) {
        // A null id becomes "", which keeps the pay button closing the dialog only.
        this.orderId = orderId == null ? "" : orderId;
    }

    /**
     * What the order costs, shown on the payment screen the button opens.
     */
    public void setAmount(String amount) {
        // Left null when never set; the payment screen then gets a null "amount" extra.
        this.amount = amount;
    }

    public void setPayEnable(boolean payEnable) {
        this.payEnable = payEnable;
    }

    public void setCloseImageVisible(boolean visible) {
        closeImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog first. Only the button, with payment enabled and an order
        // id, goes on to the payment screen.
        dismiss();
        if (v == button && payEnable && !orderId.isEmpty()) {
            Intent intent = new Intent(getContext(), OnlinePaymentActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("amount", amount);
            getContext().startActivity(intent);
        }
    }
}
