/*
 * Shows the details of one fuel card order from string extras in the launching Intent and builds a
 * delivery-progress list for it. The status extra decides the next step: "0" prompts for payment,
 * "1" to "3" either queries the carrier or shows a single "已下单" step, and any other value closes
 * the screen. TrackAdapter renders the trackSteps list and highlights the newest row. bindViews
 * creates the list and adapter before bindIntentData uses them, and showOrderPlaced and the
 * logistics callback feed steps into that same adapter.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.QueryCardShipperRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ViewLogistic;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油卡订单详情
 */
public class FKOilCardTransactDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by reference with trackAdapter through setSteps, so changing this list changes what
     * the adapter shows once it is notified.
     */
    List<TrackStep> trackSteps;
    TrackAdapter trackAdapter;
    private TextView titleText;
    private RecyclerView trackList;
    private ImageButton backButton;
    private TextView cardTypeText, oilCardNoText, orderTimeText, orderIdText, amountText, discountText;
    private TextView addressText, recipientText, telText;
    private String cardType, cardNo, oriPrice, logisticsName, logisticsNum;
    private String status, address, recipientName, tel, orderTime;
    String orderId;
    String discountPrice;
    private ImageView cardTypeIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fkoil_orderdetail);

        // bindViews must come first, because bindIntentData writes to the text views and may call
        // showOrderPlaced, which needs trackAdapter.
        bindViews();
        bindIntentData();
    }

    /**
     * 查询物流状态
     */
    private void queryShipper(String shipperCode, String logisticCode) {
        // The order's logistics name is passed as the shipper code and its logistics number as the
        // tracking code, and the callback receives the carrier's reply.
        QueryCardShipperRequestModel requestModel = new QueryCardShipperRequestModel();
        requestModel.logisticCode = logisticCode;
        requestModel.shipperCode = shipperCode;

        ApiRequest apiRequest = new ViewLogistic(requestModel);
        apiRequest.setNeedSignature(true);
        apiRequest.setCallback(new FKOilTransactRequestCallback(this));
        apiRequest.send(SDApplication.appContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        trackSteps.clear();
        trackSteps = null;
    }

    /**
     * Replaces any existing steps with one "已下单" step stamped with orderTime. The list is
     * recreated if onDestroy nulled it, and it is handed to the adapter again before notifying so
     * the adapter reads the current list.
     */
    final void showOrderPlaced() {
        if (trackSteps == null)
            trackSteps = new ArrayList<>();

        trackSteps.clear();
        TrackStep step = new TrackStep();
        step.status = "已下单";
        step.time = orderTime;

        trackSteps.add(step);
        trackAdapter.setSteps(trackSteps);
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * Every extra is read as a string and a missing one becomes null. cardType and status must be
     * present, because equals is called on them outside the try block and a null would throw.
     */
    private void bindIntentData() {
        Intent intent = getIntent();

        try {
            cardType = intent.getStringExtra("cardType");
            cardNo = intent.getStringExtra("cardNo");
            oriPrice = intent.getStringExtra("oriPrice");
            discountPrice = intent.getStringExtra("discountPrice");
            logisticsName = intent.getStringExtra("logisticsName");
            logisticsNum = intent.getStringExtra("logisticsNum");
            status = intent.getStringExtra("status");
            orderTime = intent.getStringExtra("orderTime");
            orderId = intent.getStringExtra("orderId");
            address = intent.getStringExtra("address");
            recipientName = intent.getStringExtra("recipientName");
            tel = intent.getStringExtra("tel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        orderTimeText.setText(orderTime);
        orderIdText.setText(orderId);
        addressText.setText(address);
        recipientText.setText(recipientName);
        telText.setText(tel);

        // 设置油卡类型
        cardTypeIcon.setImageResource(cardType.equals("0") ? R.drawable.petro_logo : R.drawable.sinopec_logo);
        cardTypeText.setText((cardType.equals("0") ? "中国石油" : "中国石化") + oriPrice + "元");
        oilCardNoText.setText(StringUtils.isEmpty(cardNo) ? "卡号：暂无" : "卡号：" + cardNo);
        amountText.setText(discountPrice + "元");

        // Unpaid orders ask the user to pay through a confirm dialog. Statuses "1" to "3" look up
        // the carrier only when both logistics fields are non-empty, and otherwise show the single
        // placed step. Any other status finishes the screen.
        if (status.equals("0"))
            confirmAlert("您的订单暂未支付", "前往支付页面", "取消", "去支付",
                    new PayConfirmListener(this), new FKOilDetailsDialogListener(this));
        else if (status.equals("1") || status.equals("2") || status.equals("3")) {
            if (!StringUtils.isEmpty(logisticsName) && !StringUtils.isEmpty(logisticsNum))
                queryShipper(logisticsName, logisticsNum);
            else
                showOrderPlaced();
        } else
            finish();
    }

    private void bindViews() {
        // The list is created before the adapter so getItemCount has a non-null list even before
        // any data arrives.
        trackSteps = new ArrayList<>();
        backButton = (ImageButton) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.textTopBarTitle);

        titleText.setText("加油卡办理状态");
        backButton.setOnClickListener(this);
        trackList = (RecyclerView) findViewById(R.id.recycler_order_track);
        trackList.setLayoutManager(new LinearLayoutManager(this));
        trackList.setItemAnimator(new DefaultItemAnimator());
        trackAdapter = new TrackAdapter();
        trackAdapter.setSteps(trackSteps);
        trackList.setAdapter(trackAdapter);
        cardTypeIcon = (ImageView) findViewById(R.id.iv_card_logo_card_apply_details);
        cardTypeText = (TextView) findViewById(R.id.tv_card_type_charge_card_apply_details);
        oilCardNoText = (TextView) findViewById(R.id.tv_card_number_charge_card_apply_details);
        amountText = (TextView) findViewById(R.id.tv_amount_charge_card_apply_details);
        discountText = (TextView) findViewById(R.id.tv_amount_real_pay_charge_card_apply_details);
        orderTimeText = (TextView) findViewById(R.id.tv_apply_time_charge_card_apply_details);
        orderIdText = (TextView) findViewById(R.id.tv_apply_id_charge_card_apply_details);
        addressText = (TextView) findViewById(R.id.tv_addr_charge_card_apply_details);
        recipientText = (TextView) findViewById(R.id.tv_recipient_charge_card_apply_details);
        telText = (TextView) findViewById(R.id.tv_tel_number_charge_card_apply_details);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    class TrackStep {
        public String status;
        public String time;
    }

    /**
     * setSteps stores the caller's list without copying or notifying, so callers must call
     * notifyDataSetChanged afterwards, as showOrderPlaced does.
     */
    class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {
        private List<TrackStep> steps;

        public void setSteps(List<TrackStep> steps) {
            this.steps = steps;
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrackViewHolder(LayoutInflater.from(FKOilCardTransactDetailsActivity.this).inflate(
                    R.layout.view_item_fkoil_track, parent, false
            ));
        }

        /**
         * A lone step hides its connecting line, since there is nothing to join. Row 0 is the
         * newest step and is drawn in green with the active icon, and every later row uses the
         * normal icon and colours. For example, with three steps row 0 is green and rows 1 and 2
         * are plain.
         */
        @Override
        public void onBindViewHolder(TrackViewHolder holder, int position) {
            TrackStep step = steps.get(position);

            if (steps.size() == 1)
                holder.lineView.setVisibility(View.INVISIBLE);
            else
                holder.lineView.setVisibility(View.VISIBLE);

            // 绑定步骤
            holder.statusText.setText(step.status);
            holder.timeText.setText(step.time);

            if (position == 0) {
                holder.stepIcon.setImageResource(R.drawable.ic_time_step_active);
                holder.lineView.setBackgroundColor(ContextCompat.getColor(SDApplication.appContext, R.color.colorSelectedGreen));
                holder.statusText.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.colorSelectedGreen));
                holder.timeText.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.colorSelectedGreen));
            } else {
                holder.stepIcon.setImageResource(R.drawable.ic_time_step_nor);
                holder.lineView.setBackgroundColor(ContextCompat.getColor(SDApplication.appContext, R.color.colorTrackLineBlue));
                holder.statusText.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.HSuccessTextColor));
                holder.timeText.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.HSuccessTextColor));
            }
        }

        /**
         * Throws if steps is null, so a list must be set before the RecyclerView asks for its item
         * count.
         */
        @Override
        public int getItemCount() {
            return steps.size();
        }

        class TrackViewHolder extends RecyclerView.ViewHolder {
            TextView statusText, timeText;
            ImageView stepIcon, lineView;


            /**
             * Looks up the row's four views once, so onBindViewHolder can reuse them without
             * searching the layout again.
             */
            public TrackViewHolder(View itemView) {
                super(itemView);

                statusText = (TextView) itemView.findViewById(R.id.tv_track_step_detail_fkoil);
                timeText = (TextView) itemView.findViewById(R.id.tv_order_time_fkoil);
                lineView = (ImageView) itemView.findViewById(R.id.iv_line_fkoil_order_track);
                stepIcon = (ImageView) itemView.findViewById(R.id.iv_fkoil_order_track_step);
            }
        }
    }
}
