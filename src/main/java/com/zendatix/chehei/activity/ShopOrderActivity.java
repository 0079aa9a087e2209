/*
 * Lists shop orders. onCreate binds the views, then initAdapter builds the image options, attaches
 * an OrderAdapter backed by this activity's orders list and sends a signed order-list request
 * handled by OrdersCallback. OrderAdapter fills each row from one OrderBean and picks its buttons,
 * labels and click listeners by orderStatus. Status 0 shows a pay countdown, 1 and 2 offer
 * logistics and receipt confirmation, 3 reads as complete and 4 as cancelled. cancelOrder and
 * confirmReceipt send signed requests for one order id, and openOrderDetail hands one order's
 * fields to OrderDetailActivity.
 */
package com.zendatix.chehei.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.ConfirmOrderRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CancelOrderRequest;
import com.zendatix.chehei.request.ConfirmReceiptRequest;
import com.zendatix.chehei.request.FindOrderListRequest;
import com.zendatix.chehei.ui_elements.TimerTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 *     我的购买信息Activity
 */
public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One list shared by the activity and its adapter: setItems hands the adapter this same list,
     * and openOrderDetail reads it by position.
     */
    List<OrderBean> orders;
    OrderAdapter orderAdapter;
    ListView orderList;
    RelativeLayout emptyView;
    /**
     * Formats order times in the device's default locale and time zone. One instance serves all
     * rows, on the UI thread.
     */
    SimpleDateFormat dateFormat;
    private final String TAG = "ShopOrderActivity";
    private ImageButton backButton;
    private ImageOptions imageOptions;

    public ShopOrderActivity() {
        orders = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myproperty);
        initViews();
        // initViews must run first, since initAdapter attaches the adapter to orderList.
        initAdapter();
    }

    private void initAdapter() {
        //属性初始化
        imageOptions = new ImageOptions.Builder().setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_XY).setFailureDrawableId(R.drawable.house_img_default)
                .build();
        orderAdapter = new OrderAdapter(this);
        // The adapter gets the list before the request is sent, so it shows zero rows while orders
        // is empty.
        orderAdapter.setItems(orders);
        orderList.setAdapter(orderAdapter);
        loadOrders();
    }

    //初始化视图
    private void initViews() {
        orderList = (ListView) findViewById(R.id.market_order_list);
        backButton = (ImageButton) findViewById(R.id.title_back_button);
        this.backButton.setOnClickListener(this);
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
    }

    /**
     * 加载订单
     */
    final void loadOrders() {
        showTransparentLoadingDialog();
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new FindOrderListRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new OrdersCallback(this));
        request.send(this);
    }

    // 打开订单详情
    final void openOrderDetail(int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes orders, the same list the adapter shows. Every value is passed as a
        // string, orderStatus included, and fields such as deadline, createTime and payNo are not
        // passed.
        bundle.putString("orderStatus", String.valueOf(orders.get(position).orderStatus));
        bundle.putString("orderTimeStamp", orders.get(position).orderTimeStamp);
        bundle.putString("orderId", orders.get(position).orderId);
        bundle.putString("useAddress", orders.get(position).useAddress);
        bundle.putString("useName", orders.get(position).useName);
        bundle.putString("useTel", orders.get(position).useTel);
        bundle.putString("img", orders.get(position).img);
        bundle.putString("name", orders.get(position).name);
        bundle.putString("num", orders.get(position).num);
        bundle.putString("point", orders.get(position).point);
        bundle.putString("usePrice", orders.get(position).usePrice);
        bundle.putString("logisticsName", orders.get(position).logisticsName);
        bundle.putString("logisticsNum", orders.get(position).logisticsNum);
        // Everything travels in one Bundle under the "order" extra.
        intent.putExtra("order", bundle);
        startActivity(intent);
        }

    /**
     * 取消订单
     *
     * @param orderId 订单号
     */
    final void cancelOrder(String orderId) {
        showTransparentLoadingDialog();
        // cancelOrder and confirmReceipt both wrap the id in a ConfirmOrderRequestModel; only the
        // request class and the callback differ.
        ConfirmOrderRequestModel orderRequestModel = new ConfirmOrderRequestModel();
        orderRequestModel.setOrderId(orderId);
        ApiRequest request = new CancelOrderRequest(orderRequestModel);
        request.setNeedSignature(true);
        request.setCallback(new CancelOrderCallback(this));
        request.send(this);
    }

    /**
     * 确认收货
     *
     * @param orderId 订单号
     */
    final void confirmReceipt(String orderId) {
        this.showTransparentLoadingDialog();
        ConfirmOrderRequestModel model = new ConfirmOrderRequestModel();
        model.setOrderId(orderId);
        ApiRequest request = new ConfirmReceiptRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new ConfirmReceiptCallback(this));
        request.send(this);
    }

    /***
     * 订单实体
     */
    class OrderBean {
        public String orderId;
        public int orderStatus;
        /**
         * Seconds since the epoch as decimal text; getView multiplies it by 1000 before
         * formatting.
         */
        public String orderTimeStamp;
        public String useName;
        public String useTel;
        public String useAddress;
        public String createTime;
        public String sellerName;
        public String sellerTel;
        public String name;
        public String img;
        public String point;
        public String num;
        public String usePrice;
        public String logisticsName;
        public String logisticsNum;
        public String payNo;
        public int shipStatus;
        public String remark;
        /**
         * Payment deadline in epoch milliseconds, compared directly with the current time in
         * getView, unlike orderTimeStamp, which is in seconds.
         */
        public long deadline;

        public OrderBean() {
        }
    }

    /**
     * 订单适配器
     */
    class OrderAdapter extends BaseAdapter {
        final ShopOrderActivity activity = ShopOrderActivity.this;
        List<OrderBean> items;
        private LayoutInflater inflater;

        public OrderAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            // A null list reads as empty instead of failing.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        public Object getItem(int i) {
            return this.items.get(i);
        }

        public long getItemId(int i) {
            // Row ids are just positions.
            return i;
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
            OrderViewHolder viewHolder;
            if (view == null) {
                // A holder is made only for a freshly inflated row and stored as its tag, and
                // recycled rows reuse it. Inflating with a null parent drops the root layout
                // params of the item layout.
                view = inflater.inflate(R.layout.item_orders_list, null);
                viewHolder = new OrderViewHolder();
                viewHolder.image = (ImageView) view.findViewById(R.id.order_image);
                viewHolder.secondButton = (Button) view.findViewById(R.id.order_list_second_action);
                viewHolder.firstRow = (RelativeLayout) view.findViewById(R.id.order_item_main);
                viewHolder.secondRow = (RelativeLayout) view.findViewById(R.id.order_list_item_second_row);
                viewHolder.nameView = (TextView) view.findViewById(R.id.order_product_name);
                viewHolder.countView = (TextView) view.findViewById(R.id.order_product_number);
                viewHolder.actionButton = (Button) view.findViewById(R.id.pay_order);
                viewHolder.pointView = (TextView) view.findViewById(R.id.order_product_point);
                viewHolder.priceView = (TextView) view.findViewById(R.id.order_product_money);
                viewHolder.timeView = (TextView) view.findViewById(R.id.order_time);
                viewHolder.timerView = (TimerTextView) view.findViewById(R.id.timer_text);
                view.setTag(viewHolder);
            } else {
                viewHolder = (OrderViewHolder) view.getTag();
            }
            x.image().bind(viewHolder.image, items.get(i).img, imageOptions);//加载图片
            viewHolder.nameView.setText(items.get(i).name);
            viewHolder.countView.setText("共" + items.get(i).num + "件商品");
            // Long.decode reads a leading 0 as octal and 0x as hex, so the timestamp must be plain
            // decimal. For example, "1000" becomes 1000000 ms before formatting.
            viewHolder.timeView.setText(dateFormat.format(Long.decode(items.get(i).orderTimeStamp) * 1000));
            // Points and price are compared as strings; the price must read exactly "0.0" to be
            // treated as zero, so "0" or "0.00" still shows a price.
            // Both set on each bind (empty when zero): a recycled row keeps no other order's figures.
            viewHolder.pointView.setText(items.get(i).point.equals("0") ? "" : "消耗积分：" + items.get(i).point);
            viewHolder.priceView.setText(items.get(i).usePrice.equals("0.0") ? "" : "   订单金额：" + items.get(i).usePrice + "元");
            // The toast fires on every bind of such a row, so scrolling that row back into view
            // shows it again.
            if (items.get(i).point.equals("0")&&items.get(i).usePrice.equals("0.0")) {
                showSafeToast("服务端获取订单金额异常，消耗为0");
            }
            //根据订单状态分别处理
            switch (items.get(i).orderStatus) {
                // Status 0 is labelled for payment, with cancel and pay buttons while the deadline
                // lies ahead.
                case 0:
                    viewHolder.secondButton.setVisibility(View.VISIBLE);
                    // Recycled rows keep the last visibility and listeners they had; each state
                    // sets only some of them, so texts can carry over from another order, but a
                    // state without a row click clears it, so a tap never opens another order.
                    viewHolder.secondRow.setVisibility(View.VISIBLE);
                    viewHolder.firstRow.setOnClickListener(null);
                    viewHolder.secondButton.setText("取消订单");
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkWhite));
                    viewHolder.actionButton.setBackgroundResource(R.drawable.pink_button_bg);
                    viewHolder.actionButton.setText("去支付");
                    viewHolder.actionButton.setEnabled(true);
                    long deadline = items.get(i).deadline;
                    long now = (new Date()).getTime();
                    // Remaining time in ms: a deadline 90000 ms ahead gives 90000, a 90 s
                    // countdown. Zero or less takes the expired branch.
                    long time = deadline - now;
                    if (time > 0) {
                        viewHolder.timerView.setTimes(time);
                        // The timer is started only when it is not already running, so a recycled
                        // row whose timer still runs keeps it and just receives the new time.
                        if (! viewHolder.timerView.isRun()) {
                            viewHolder.timerView.start();
                        }
                        viewHolder.secondButton.setOnClickListener(new OrderCancelClickListener(this, i));
                        viewHolder.actionButton.setOnClickListener(new PayOrderClickListener(this, viewHolder, i));
                    } else {
                        viewHolder.secondButton.setVisibility(View.GONE);
                        viewHolder.actionButton.setVisibility(View.VISIBLE);
                        viewHolder.actionButton.setText("已取消");
                        viewHolder.actionButton.setEnabled(false);
                        viewHolder.actionButton.setBackgroundResource(R.drawable.order_cancel_bg);
                        viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkRead));
                    }
                    break;
                // Statuses 1 and 2 are rendered identically: the second row hidden, a logistics
                // button, an enabled receipt button and a row click listener.
                case 1:
                    viewHolder.secondButton.setVisibility(View.VISIBLE);
                    viewHolder.secondRow.setVisibility(View.GONE);
                    viewHolder.secondButton.setText("查看物流信息");
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkWhite));
                    viewHolder.actionButton.setBackgroundResource(R.drawable.pink_button_bg);
                    viewHolder.actionButton.setText("确认收货");
                    viewHolder.actionButton.setEnabled(true);
                    viewHolder.secondButton.setOnClickListener(new OrderItemClickListener(this, i));
                        viewHolder.actionButton.setOnClickListener(new OrderDetailClickListener(this, i));
                        viewHolder.firstRow.setOnClickListener(new OrderActionClickListener(this, i));
                    break;
                case 2:
                    viewHolder.secondButton.setVisibility(View.VISIBLE);
                    viewHolder.secondRow.setVisibility(View.GONE);
                    viewHolder.secondButton.setText("查看物流信息");
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkWhite));
                    viewHolder.actionButton.setBackgroundResource(R.drawable.pink_button_bg);
                    viewHolder.actionButton.setText("确认收货");
                    viewHolder.actionButton.setEnabled(true);
                    viewHolder.secondButton.setOnClickListener(new OrderItemClickListener(this, i));
                        viewHolder.actionButton.setOnClickListener(new OrderDetailClickListener(this, i));
                        viewHolder.firstRow.setOnClickListener(new OrderActionClickListener(this, i));
                    break;
                // Status 3 reads as completed. Only the disabled label remains, and tapping the
                // row goes to ShopOrderItemClickListener.
                case 3:
                    viewHolder.secondButton.setVisibility(View.GONE);
                    viewHolder.secondRow.setVisibility(View.GONE);
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkRead));
                    viewHolder.actionButton.setText("订单完成");
                    viewHolder.actionButton.setEnabled(false);
                    viewHolder.actionButton.setBackgroundResource(R.drawable.order_cancel_bg);
                    viewHolder.firstRow.setOnClickListener(new ShopOrderItemClickListener(this, i));
                    break;
                // Status 4 reads as cancelled, with the same disabled look as status 3 but no row
                // click.
                case 4:
                    viewHolder.secondButton.setVisibility(View.GONE);
                    viewHolder.secondRow.setVisibility(View.GONE);
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.DarkRead));
                    viewHolder.actionButton.setText("已取消");
                    viewHolder.actionButton.setEnabled(false);
                    viewHolder.actionButton.setBackgroundResource(R.drawable.order_cancel_bg);
                    viewHolder.firstRow.setOnClickListener(null);
                    break;
                // Any other status changes nothing, so the row keeps what the recycled view showed
                // or the inflated layout's defaults.
                default:
                    break;
            }
            return view;
        }

        public void setItems(List<OrderBean> items) {
            // The reference is stored, not copied, so later changes to the activity's list show up
            // here.
            this.items = items;
        }

    }

// 封装的view
    class OrderViewHolder {
        public ImageView image;
        public TextView nameView;
        public Button actionButton;
        public Button secondButton;
        public RelativeLayout firstRow;
        public RelativeLayout secondRow;
        public TextView countView;
        public TextView pointView;
        public TextView priceView;
        public TextView timeView;
        public TimerTextView timerView;

        public OrderViewHolder() {
        }
    }

}
