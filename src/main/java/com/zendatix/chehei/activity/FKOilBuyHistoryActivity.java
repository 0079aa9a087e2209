/*
 * Shows a list of fuel order records and closes on the back button. onCreate binds the views and
 * gives the adapter the shared orders list, then sends a signed query whose callback receives this
 * activity. A loading dialog is shown before that request and before each cancel request. Each row
 * is styled from its status string. Only unpaid rows get cancel and pay buttons, and their
 * listeners receive the adapter. cancelOrder sends a signed cancel request with its own callback.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.CancelFkOilOrderRequestModel;
import com.zendatix.chehei.models.requestModels.QueryFkOilRecordsRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CancelFkOilOrderRequest;
import com.zendatix.chehei.request.QueryFkOilRecords;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FKOilBuyHistoryActivity extends BaseActivity implements View.OnClickListener {


    private ImageButton backButton;
    private TextView titleView;


    TextView totalView;
    RecyclerView recyclerView;

    OilOrderAdapter adapter;

    /**
     * The adapter holds this same list object. Records placed here only show after the adapter is
     * notified.
     */
    List<OilOrderRecord> orders = new ArrayList<OilOrderRecord>();

    /**
     * Only the back button is registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_bt){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fk_oil_buy_history);
        initViews();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The request is signed, and the reply goes to a callback that holds this activity. It is sent
     * with the application context, while cancelOrder passes the activity.
     */
    final void loadRecords(){
        showTransparentLoadingDialog();
        QueryFkOilRecordsRequestModel qfrq = new QueryFkOilRecordsRequestModel();
        qfrq.register = 0;
        ApiRequest request = new QueryFkOilRecords(qfrq);
        request.setNeedSignature(true);
        request.setCallback(new OilBuyHistoryCallback(this));
        request.send(SDApplication.appContext);
    }

    private void loadData() {
        loadRecords();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_bt);
        titleView = (TextView) findViewById(R.id.title_tv);
        totalView = (TextView) findViewById(R.id.total_tv);

        titleView.setText("疯狂加油订单");
        backButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter is wired to the list before it is attached, so the first layout already uses
        // the shared orders list.
        adapter = new OilOrderAdapter();
        adapter.setItems(orders);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The order id comes from the caller. The loading dialog is shown first, and the reply goes to
     * BuyHistoryCallback rather than the query callback.
     */
    final void cancelOrder(String orderId){
        showTransparentLoadingDialog();
        CancelFkOilOrderRequestModel cforder = new CancelFkOilOrderRequestModel();
        cforder.orderId = orderId;
        ApiRequest request = new CancelFkOilOrderRequest(cforder);
        request.setNeedSignature(true);
        request.setCallback(new BuyHistoryCallback(this));
        request.send(this);
    }





    /**
     * One row's data, kept as strings. status holds codes "0" to "4", and oilType "0" picks the
     * first brand.
     */
    class OilOrderRecord{
        public String oilType;
        public String cardNumber;
        public String price;
        public String money;
        public String date;
        public String status;
        // The order id (orderId in the reply).
        public String remark;
    }

    class OilOrderAdapter extends RecyclerView.Adapter<FKOilBuyHistoryActivity.OilOrderAdapter.OilOrderViewHolder>{
        /**
         * Code that is handed only this adapter can reach the outer activity through this field.
         */
        final FKOilBuyHistoryActivity activity = FKOilBuyHistoryActivity.this;

        private List<OilOrderRecord> items;


        /**
         * Stores the reference without copying. A null list makes getItemCount report 0 instead of
         * failing.
         */
        public void setItems(List<OilOrderRecord> _items) {
            items = _items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(FKOilBuyHistoryActivity.OilOrderAdapter.OilOrderViewHolder holder, int position) {

            // position indexes the list directly, so the list must not shrink without the adapter
            // being notified.
            OilOrderRecord item = items.get(position);

            // Only oilType "0" gets the first icon and label. Any other value, including unknown
            // codes, falls to the second brand.
            int iconResId = item.oilType.equals("0") ? R.drawable.ic_petrochina : R.drawable.ic_sinopec;
            holder.icon.setImageResource(iconResId);

            // An empty card number shows a "card number: none yet" placeholder instead of an empty
            // label.
            String cardText = StringUtils.isEmpty(item.cardNumber) ? "卡号：暂无" : "卡号：" + item.cardNumber;
            holder.cardView.setText(cardText);

            holder.moneyView.setText(item.money+"元");

            holder.dateView.setText(item.date);

            // The label is the brand name followed by the price and the yuan unit.
            holder.oilNameView.setText(item.oilType.equals("0") ? "中国石油" + item.price + "元" : "中国石化" + item.price + "元");

            // Status "0" (awaiting payment) is the only state with actions. It shows the cancel
            // button and turns the status button into a pay button. New listeners are set on every
            // bind because holders are recycled across rows.
            if(item.status.equals("0")){
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, item));
                holder.statusButton.setText("待付款");
                holder.statusButton.setEnabled(true);
                holder.statusButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimary));
                holder.statusButton.setBackgroundResource(R.drawable.cancel_bg);
                holder.statusButton.setOnClickListener(new OnlinePaymentClickListener(this, item));
            }else{
                // Hiding cancel and disabling the status button stops listeners left over from a
                // recycled "0" row from firing for this row.
                holder.cancelButton.setVisibility(View.GONE);
                holder.statusButton.setEnabled(false);
            }

            // Statuses "1" and "2" both read "processing", "3" reads "credited" and "4" reads
            // "cancelled". All four use the same text colour and background.
            if(item.status.equals("1")){
                holder.statusButton.setText("处理中");
                holder.statusButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_333));
                holder.statusButton.setBackgroundResource(R.drawable.ticket_bg);
            }else if(item.status.equals("2")){
                holder.statusButton.setText("处理中");
                holder.statusButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_333));
                holder.statusButton.setBackgroundResource(R.drawable.ticket_bg);
            }else if(item.status.equals("3")){
                holder.statusButton.setText("已到账");
                holder.statusButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_333));
                holder.statusButton.setBackgroundResource(R.drawable.ticket_bg);
            }else if(item.status.equals("4")){
                holder.statusButton.setText("已取消");
                holder.statusButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_333));
                holder.statusButton.setBackgroundResource(R.drawable.ticket_bg);
            }

        }

        @Override
        public FKOilBuyHistoryActivity.OilOrderAdapter.OilOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so the parent supplies the layout params, while RecyclerView
            // attaches the row itself.
            return new FKOilBuyHistoryActivity.OilOrderAdapter.OilOrderViewHolder(LayoutInflater.from(FKOilBuyHistoryActivity.this).inflate(R.layout.oil_buy_order_item, parent, false));
        }


        /**
         * Child views are looked up once per holder, so binding avoids repeated findViewById
         * calls.
         */
        class OilOrderViewHolder extends RecyclerView.ViewHolder{

            ImageView icon;
            TextView oilNameView;
            TextView cardView;
            TextView moneyView;
            TextView dateView;
            Button cancelButton;
            Button statusButton;

            public OilOrderViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                oilNameView = (TextView) itemView.findViewById(R.id.oil_tv);
                cardView = (TextView) itemView.findViewById(R.id.card_tv);
                moneyView = (TextView) itemView.findViewById(R.id.money_tv);
                dateView = (TextView) itemView.findViewById(R.id.time_tv);
                cancelButton = (Button) itemView.findViewById(R.id.cancel_bt);
                statusButton = (Button) itemView.findViewById(R.id.state_bt);
            }

        }
    }

}
