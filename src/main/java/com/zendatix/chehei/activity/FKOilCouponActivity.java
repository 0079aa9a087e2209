/*
 * Lists fuel coupons valid for a purchase amount and lets the user pick a usable one. onCreate
 * sets up the views, gives CouponAdapter the coupons list, then reads the "amount" extra. It sends
 * a signed coupon query for that amount, with FKOilCouponRequestCallback handling the reply. Each
 * row shows the coupon's title, amount, name and validity. Usable coupons send their button clicks
 * to FKOilCouponSelectListener; the rest go to FKOilCouponEmptyClickListener.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.requestModels.QueryCardCouponsRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryCardCouponsCheckAmountRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FKOilCouponActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	RecyclerView recyclerView;

	private TextView emptyText;
	RelativeLayout emptyLayout;
	/**
	 * Row model: amount is an int shown as plain digits. usable equal to 1 marks a coupon that can
	 * be chosen, and any other value is treated as unusable.
	 */
	class CouponItem {
		public String title;
		public int amount;
		public String name;
		public String id;
		public String startDate;
		public String endDate;
		public String validDate;
		public int usable;
	}
	/**
	 * Keeps the list it is given by reference, so the rows reflect the coupons field once the
	 * adapter is notified. getItemCount needs setItems to have run first.
	 */
	class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
		final FKOilCouponActivity activity = FKOilCouponActivity.this;
		private List<CouponItem> items;
		public void setItems(List<CouponItem> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(final CouponViewHolder couponViewHolder, final int position) {
			final CouponItem entity = items.get(position);
			couponViewHolder.titleText.setText(entity.title);
			// Appending "" turns the int into its decimal text, for example 50 becomes "50".
			couponViewHolder.amountText.setText(entity.amount + "");
			couponViewHolder.nameText.setText(entity.name);
			// A non-empty validDate wins; otherwise startDate and endDate are joined with " - ".
			if (!StringUtils.isEmpty(entity.validDate)) {
				couponViewHolder.validText.setText("有效期限：" + entity.validDate);
			} else {
				couponViewHolder.validText.setText("有效期限：" + entity.startDate + " - " + entity.endDate);
			}
			// Both branches set a listener, so a recycled holder never keeps the select handler
			// from another coupon; only usable == 1 gets the highlighted background.
			if (entity.usable == 1) {
				couponViewHolder.cardView.setBackgroundResource(R.drawable.product_list_selected_bg);
				couponViewHolder.useButton.setBackgroundResource(R.drawable.coupon_use_btn);
				couponViewHolder.statusText.setText("使用");
				// icon2 is hidden in both branches.
				couponViewHolder.icon2.setVisibility(View.GONE);
				couponViewHolder.useButton.setOnClickListener(new FKOilCouponSelectListener(this, entity));
			} else {
				couponViewHolder.cardView.setBackgroundResource(R.drawable.product_list_default_bg);
				couponViewHolder.useButton.setBackgroundResource(R.drawable.coupon_disable_btn);
				couponViewHolder.statusText.setText("不可用");
				couponViewHolder.icon2.setVisibility(View.GONE);
				couponViewHolder.useButton.setOnClickListener(new FKOilCouponEmptyClickListener(this));
			}
		}

		@Override
		public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			final View root = LayoutInflater.from(FKOilCouponActivity.this).inflate(R.layout.fk_cood_coupon_item, viewGroup, false);
			return new CouponViewHolder(root);
		}

		class CouponViewHolder extends RecyclerView.ViewHolder {
			View cardView;
			View useButton;
			TextView amountText;
			TextView titleText;
			TextView nameText;
			TextView validText;
			TextView statusText;
			ImageView icon1;
			ImageView icon2;
			public CouponViewHolder(View itemView) {
				super(itemView);
				cardView = itemView.findViewById(R.id.oil_card_layout);
				useButton = itemView.findViewById(R.id.action_btn);
				this.amountText = (TextView) itemView.findViewById(R.id.oil_coupon_amount_text);
				this.titleText = (TextView) itemView.findViewById(R.id.oil_coupon_title_text);
				this.nameText = (TextView) itemView.findViewById(R.id.oil_coupon_next_text);
				this.validText = (TextView) itemView.findViewById(R.id.oil_coupon_valid_text);
				this.statusText = (TextView) itemView.findViewById(R.id.oil_coupon_status_text);
				this.icon1 = (ImageView) itemView.findViewById(R.id.oil_coupon_icon1);
				this.icon2 = (ImageView) itemView.findViewById(R.id.oil_coupon_icon2);
			}
		}
	}
	List<CouponItem> coupons = new ArrayList<CouponItem>();
	/**
	 * Built while the activity object is constructed, before onCreate; initViews later hands it
	 * the coupons list.
	 */
	CouponAdapter adapter = new CouponAdapter();
	private int selectedIndex = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fk_cood_coupon_layout);
		initViews();
		loadInitialCoupons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void loadInitialCoupons() {
		// A missing "amount" extra becomes 0, and the query is still sent with that value.
		int totalAmount = getIntent().getIntExtra("amount", 0);
		loadCoupons(totalAmount);
	}

	private void loadCoupons(final int totalAmount) {
		QueryCardCouponsRequestModel model = new QueryCardCouponsRequestModel();
		// couponsType is fixed at "0" for every query from this screen.
		model.couponsType = "0";
		// The amount is sent as a decimal string, for example 300 becomes "300".
		model.amount = totalAmount + "";
		ApiRequest request = new QueryCardCouponsCheckAmountRequest(model);
		request.setNeedSignature(true);
		// The loading dialog comes up before send, so it is already showing when the reply can
		// arrive.
		showTransparentLoadingDialog();
		request.setCallback(new FKOilCouponRequestCallback(this));
		request.send(SDApplication.appContext);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.title_text);

		titleView.setText("加油代金券");

		backButton.setOnClickListener(this);

		// Only looked up here; this class never shows or hides the empty views itself.
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		emptyText = (TextView) findViewById(R.id.emptyCouponText);

		recyclerView = (RecyclerView) findViewById(R.id.recycleView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter.setItems(coupons);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_back:
				finish();
				break;
		}
	}
}
