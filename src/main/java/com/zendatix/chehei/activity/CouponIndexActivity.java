/*
 * Lists the user's fuel coupons in a RecyclerView and reloads them from the server each time the
 * screen resumes. CouponListCallback refills the shared coupons list that the inner adapter reads.
 * The adapter binds each coupon to a row and gives it two listeners: a tap on the row opens the
 * details screen, and the use button, shown only for an unused coupon, leads to the recharge
 * screen.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CouponInfoBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryCardCouponsAndPoint;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fuel coupons (疯狂加油 代金券). Each row opens the coupon's details, and an unused
 * coupon can be taken straight to the fuel recharge screen.
 */
public class CouponIndexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter keeps this same list, so CouponListCallback refills it in place.
     */
    List<CouponInfoBean> coupons = new ArrayList<>();
    /**
     * Created with the activity and handed the list in onCreate, before the RecyclerView takes it
     * as its adapter.
     */
    CouponAdapter couponAdapter = new CouponAdapter();
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_index);
        findViewById(R.id.coupon_index_back).setOnClickListener(this);
        emptyView = findViewById(R.id.coupon_index_empty);
        RecyclerView list = (RecyclerView) findViewById(R.id.coupon_index_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // setCoupons keeps a reference to this same list rather than a copy, so a refill of
        // coupons is what the adapter shows.
        couponAdapter.setCoupons(coupons);
        list.setAdapter(couponAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a coupon given away on the details screen leaves the list.
        loadCoupons();
    }

    private void loadCoupons() {
        // The loading overlay is shown on every resume, and the signed request carries only the
        // common fields.
        showTransparentLoadingDialog();
        ApiRequest request = new QueryCardCouponsAndPoint(new CommonRequestModel());
        request.setNeedSignature(true);
        request.setCallback(new CouponListCallback(this));
        request.send(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_index_back) {
            finish();
        }
    }

    /**
     * Binds each coupon to an fk_cood_coupon_item row; the row's views are looked up once per
     * holder, not on every bind.
     */
    class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

        /**
         * The outer activity, used as the context for inflating rows.
         */
        final CouponIndexActivity activity = CouponIndexActivity.this;
        private List<CouponInfoBean> items;

        public void setCoupons(List<CouponInfoBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponHolder(LayoutInflater.from(activity).inflate(R.layout.fk_cood_coupon_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CouponHolder holder, int position) {
            CouponInfoBean bean = items.get(position);
            holder.titleText.setText(bean.cardName);
            holder.amountText.setText(bean.amountMoney + "元");
            holder.nameText.setText(bean.rangeOfUse);
            // The same choice as the details extra: an effective time, else the start - end range.
            holder.validText.setText("有效期限：" + (StringUtils.isEmpty(bean.effectiveTime)
                    ? bean.startTime + " - " + bean.endTime : bean.effectiveTime));
            // Each bind makes fresh listeners that hold this row's coupon, so a recycled row never
            // opens the coupon it showed before.
            holder.itemView.setOnClickListener(new CouponDetailsClickListener(this, bean));
            // cardStatus 0 is an unused coupon; 1 used, anything else expired.
            if (bean.cardStatus == 0) {
                holder.statusText.setText("未使用");
                holder.useButton.setVisibility(View.VISIBLE);
                // The listener is set only for an unused coupon; the other branch hides the
                // button, so a listener left on a recycled row cannot be pressed.
                holder.useButton.setOnClickListener(new CouponOilRechargeClickListener(this, bean));
            } else {
                holder.statusText.setText(bean.cardStatus == 1 ? "已使用" : "已过期");
                holder.useButton.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the six row views, found once when the row is inflated.
         */
        class CouponHolder extends RecyclerView.ViewHolder {
            final TextView titleText;
            final TextView amountText;
            final TextView nameText;
            final TextView validText;
            final TextView statusText;
            final View useButton;

            CouponHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.oil_coupon_title_text);
                amountText = (TextView) itemView.findViewById(R.id.oil_coupon_amount_text);
                nameText = (TextView) itemView.findViewById(R.id.oil_coupon_next_text);
                validText = (TextView) itemView.findViewById(R.id.oil_coupon_valid_text);
                statusText = (TextView) itemView.findViewById(R.id.oil_coupon_status_text);
                useButton = itemView.findViewById(R.id.action_btn);
            }
        }
    }
}
