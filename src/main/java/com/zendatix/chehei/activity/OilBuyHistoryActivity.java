/*
 * Shows the user's fuel orders in a list and lets the pending ones be paid or cancelled. onCreate
 * finds the views and binds the adapter to the shared orders list. Each onResume then sends a
 * signed bill-list request, and its reply goes to OilBuyHistoryCallback2. The adapter holds the
 * same list object as the activity, so getView renders whatever that list contains when a row is
 * drawn. Row buttons hand off to listener classes that receive the adapter and the row position,
 * and cancelOrder sends its own signed request with its own loading dialog.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.home.HomeFragment;
import com.zendatix.chehei.models.requestModels.CancelOilOrderRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CancelOilOrderRequest;
import com.zendatix.chehei.request.OilBillListRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;

public class OilBuyHistoryActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "OilBuyHistoryActivity";
    private ImageButton backButton;
    RelativeLayout rootLayout;
    private ImageOptions imageOptions;
    ListView listView;
    OrderListAdapter adapter;

    /**
     * The adapter receives this list by reference through setItems and keeps no copy, so any
     * change made here is what the next getView call sees.
     */
    List<OrderItem> orders = new ArrayList<>();
    /**
     * The pattern stops at minutes, so seconds are dropped from the shown time. No locale or time
     * zone is given, so the device defaults apply.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_buy_history);

        initViews();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload sits here rather than in onCreate, so the list is fetched again each time the
        // page comes back to the foreground, not only when it is first created.
        loadRecords();
    }

    final void loadRecords() {
        // The loading dialog is opened before the request is built and is not closed anywhere in
        // this method.
        showTransparentLoadingDialog();
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new OilBillListRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new OilBuyHistoryCallback2(this));
        request.send(this);
    }

    /**
     * This must run after initViews, because it sets the adapter on the listView that initViews
     * looks up. The ImageOptions built first are only stored in the field.
     */
    private void initAdapter() {
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.drawable.default_image_small)
                .build();
        adapter = new OrderListAdapter(OilBuyHistoryActivity.this);
        adapter.setItems(orders);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        rootLayout = (RelativeLayout) findViewById(R.id.orderActivityRoot);
    }

    /**
     * The cancel request carries HomeFragment.drivingScore as scr, read at the moment of
     * the call.
     */
    final void cancelOrder(String orderNo) {
        showTransparentLoadingDialog();
        CancelOilOrderRequestModel requestModel = new CancelOilOrderRequestModel();
        requestModel.orderId = orderNo;
        requestModel.scr = HomeFragment.drivingScore;
        ApiRequest request = new CancelOilOrderRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new OilBuyHistoryRequestListener(OilBuyHistoryActivity.this));
        request.send(OilBuyHistoryActivity.this);
    }

    /**
     * One order row. timestamp holds epoch seconds as text, payDeadline is compared with epoch
     * milliseconds, and price and amount are strings shown exactly as given. status chooses the
     * button state in getView.
     */
    class OrderItem {
        public String cardNo;
        /** Seconds left to pay, at most 15 minutes; payDeadline is the moment they run out. */
        public int orderTime;
        public int oilType;
        public int quantity;
        public int status;
        public String timestamp;
        public String orderNo;
        public long payDeadline;
        public String price;
        public String amount;
    }

    /**
     * Caches one row's view lookups and is stored as the row's tag, so a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        public Button cancelButton;
        public TextView titleText;
        public TextView cardNoText;
        public TextView priceText;
        public TextView timeText;
        public Button actionButton;
    }

    /**
     * getCount reports 0 until setItems has been called, and getItemId simply returns the
     * position.
     */
    class OrderListAdapter extends BaseAdapter {

        final OilBuyHistoryActivity activity = OilBuyHistoryActivity.this;
        private LayoutInflater inflater;
        List<OrderItem> items;

        public OrderListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when the list has none to recycle; otherwise the holder is
            // taken back from the tag set below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_oil_buy_history_list, null);
                holder = new ViewHolder();
                holder.cancelButton = (Button) convertView.findViewById(R.id.cancelButton);
                holder.titleText = (TextView) convertView.findViewById(R.id.itemTitleText);
                holder.cardNoText = (TextView) convertView.findViewById(R.id.cardNoText);
                holder.priceText = (TextView) convertView.findViewById(R.id.priceText);
                holder.actionButton = (Button) convertView.findViewById(R.id.actionButton);
                holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // An oilType of 1 selects the first brand label and any other value selects the
            // second. amount is appended unchanged, so an amount of "100" yields the label
            // followed by 100元.
            holder.titleText.setText((items.get(position).oilType == 1 ? "中国石化" : "中国石油") + items.get(position).amount + "元");
            holder.priceText.setText("¥" + items.get(position).price + "元");
            holder.cardNoText.setText("卡号：" + items.get(position).cardNo);
            // timestamp is read as whole seconds and scaled to milliseconds, so "1500" becomes
            // 1500000 ms. Long.decode treats a 0x or # prefix as hex and a leading 0 as octal, and
            // it throws NumberFormatException for text that is not a number.
            holder.timeText.setText(dateFormat.format(Long.decode(items.get(position).timestamp) * 1000));

            // the order status decides how the two buttons look and act
            switch (items.get(position).status) {
                // Each case sets visibility, text, colour, background and enabled state on its
                // own, because rows are recycled. A status with no case leaves the buttons exactly
                // as the row's previous use drew them.
                case 4: {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                    holder.actionButton.setText("已取消");
                    holder.actionButton.setEnabled(false);
                    break;
                }
                case 3: {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                    holder.actionButton.setText("已完成");
                    holder.actionButton.setEnabled(false);
                    break;
                }
                // Statuses 1 and 2 look the same: the row shows as in progress and the action
                // button is disabled.
                case 2: {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.actionButton.setText("正在处理");
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                    break;
                }
                case 1: {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.actionButton.setText("正在处理");
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                    break;
                }
                // On a recharge error the action button stays enabled and gets a retry listener
                // built from this adapter.
                case 5: {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                    holder.actionButton.setText("充值出错");
                    holder.actionButton.setEnabled(true);
                    holder.actionButton.setOnClickListener(new RetryRechargeClickListener(this));
                    break;
                }
                // Awaiting payment: cancel is shown and the action button is styled as a solid pay
                // button. The deadline check below may undo this styling.
                case 0: {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_blue_solid);
                    holder.actionButton.setText("去支付");
                    holder.actionButton.setEnabled(true);
                    // payDeadline is in epoch milliseconds. A deadline 60000 ms after now gives a
                    // positive difference, so pay and cancel stay live; at zero or below the row
                    // is redrawn as cancelled. The check runs only when the row is bound, so a row
                    // that expires on screen keeps its buttons until it is drawn again.
                    if (items.get(position).payDeadline - new Date().getTime() > 0) {
                        // Both listeners receive the row position, so they act on whichever order
                        // sits at that index in items when they fire.
                        holder.cancelButton.setOnClickListener(new CancelOrderClickListener2(this, position));
                        holder.actionButton.setOnClickListener(new OrderPayClickListener(this, position));
                    } else {
                        holder.cancelButton.setVisibility(View.GONE);
                        holder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.homeButtonBlue));
                        holder.actionButton.setBackgroundResource(R.drawable.btn_line_gray_border);
                        holder.actionButton.setText("已取消");
                        holder.actionButton.setEnabled(false);
                    }
                    break;
                }
            }
            return convertView;
        }

        /**
         * Keeps the caller's list object itself, so later changes to orders reach the adapter.
         */
        public void setItems(List<OrderItem> arr) {
            items = arr;
        }
    }
}
