/*
 * Lists the user's card orders in a RecyclerView and offers cancel, detail and refund actions.
 * onCreate builds the views, gives OrderAdapter the orders list and calls loadRecords, which sends
 * a signed QueryFkOilRecords request answered by OilCardHistoryCallback. OrderAdapter reads each
 * order's status string to pick its button label, colors and listeners, and those listener classes
 * receive the adapter and the order. cancelOrder and openDetails are package-private entry points
 * for that code, and cancelOrder's reply goes to FKOilCardHistoryCallback.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FKOilCardTransactHistoryActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView refundButton;

	/**
	 * Package-private; this class only looks it up in initViews and never changes it.
	 */
	TextView emptyText;
	/**
	 * One order row held as plain strings; openDetails copies all twelve fields into intent extras
	 * under the same names.
	 */
	class OrderItem {
		public String cardType;
		public String cardNo;
		public String oriPrice;
		public String discountPrice;
		public String logisticsName;
		public String logisticsNum;
		public String status;
		public String orderTime;
		public String orderId;
		public String address;
		public String recipientName;
		public String tel;
	}
	/**
	 * setItems keeps the caller's list reference rather than a copy, and initViews passes orders,
	 * so rows change only after that list changes and the adapter is notified. getItemCount reads
	 * items directly, so setItems must run before the RecyclerView is given the adapter.
	 */
	class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
		final FKOilCardTransactHistoryActivity activity = FKOilCardTransactHistoryActivity.this;
		private List<OrderItem> items;
		public void setItems(List<OrderItem> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(final OrderViewHolder orderViewHolder, final int position) {
			final OrderItem entity = items.get(position);
			// cardType "0" picks the first icon and brand label; every other value falls to the
			// second.
			orderViewHolder.icon.setImageResource(entity.cardType.equals("0") ? R.drawable.fk_cood_petron_share : R.drawable.fk_cood_sino_share);
			// An empty card number shows a placeholder label instead of a bare prefix.
			orderViewHolder.cardNoText.setText(StringUtils.isEmpty(entity.cardNo) ? "卡号：暂无" : "卡号：" + entity.cardNo);
			orderViewHolder.priceText.setText(entity.discountPrice + "元");
			orderViewHolder.timeText.setText(entity.orderTime);
			orderViewHolder.brandText.setText((entity.cardType.equals("0") ? "中国石油" : "中国石化") + entity.oriPrice + "元");
			// Holders are recycled, so both listeners are cleared before the status checks. Rows
			// whose status sets no listener therefore keep none from an earlier order.
			orderViewHolder.payButton.setOnClickListener(null);
			orderViewHolder.actionLayout.setOnClickListener(null);
			// Status "0" is the only one that shows the cancel button and gives the pay button a
			// click handler; every other status hides the cancel button.
			if (entity.status.equals("0")) {
				orderViewHolder.detailButton.setVisibility(View.VISIBLE);
				orderViewHolder.detailButton.setOnClickListener(new CancelOrderClickListener3(this, entity));
				orderViewHolder.payButton.setText("待付款");
				orderViewHolder.payButton.setTextColor(getResources().getColor(R.color.blue));
				orderViewHolder.payButton.setBackgroundResource(R.drawable.fk_cood_unpaid_btn);
				orderViewHolder.payButton.setOnClickListener(new PayOrderClickListener2(this, entity));
			} else {
				orderViewHolder.detailButton.setVisibility(View.GONE);
			}
			// Independent of the check above: after status "0" none of these branches match, so
			// its pay-button setup stays.
			if (entity.status.equals("1")) {
				orderViewHolder.payButton.setText("待发货");
				orderViewHolder.payButton.setTextColor(getResources().getColor(R.color.CoolGrey));
				orderViewHolder.payButton.setBackgroundResource(R.drawable.fk_cood_paid_btn);
				// Statuses "1", "2" and "3" open details through the whole action layout; "0" and
				// "4" leave the layout listener cleared above.
				orderViewHolder.actionLayout.setOnClickListener(new HistoryDetailClickListener(this, entity));
			} else if (entity.status.equals("2")) {
				orderViewHolder.payButton.setText("配送中");
				orderViewHolder.payButton.setTextColor(getResources().getColor(R.color.blue));
				orderViewHolder.payButton.setBackgroundResource(R.drawable.fk_cood_delivering_btn);
				orderViewHolder.actionLayout.setOnClickListener(new HistoryDetailRetryListener(this, entity));
			} else if (entity.status.equals("3")) {
				orderViewHolder.payButton.setText("已完成");
				orderViewHolder.payButton.setTextColor(getResources().getColor(R.color.CoolGrey));
				orderViewHolder.payButton.setBackgroundResource(R.drawable.fk_cood_paid_btn);
				orderViewHolder.actionLayout.setOnClickListener(new HistoryDetailRefreshListener(this, entity));
			} else if (entity.status.equals("4")) {
				orderViewHolder.payButton.setText("已取消");
				orderViewHolder.payButton.setTextColor(getResources().getColor(R.color.CoolGrey));
				orderViewHolder.payButton.setBackgroundResource(R.drawable.fk_cood_paid_btn);
			}
		}

		@Override
		public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			// attachToRoot is false because the RecyclerView adds the row itself.
			final View root = LayoutInflater.from(FKOilCardTransactHistoryActivity.this).inflate(R.layout.fk_cood_transact_history_item, viewGroup, false);
			return new OrderViewHolder(root);
		}

		/**
		 * Looks up the row's child views once per inflated row, so binding never searches the
		 * layout again.
		 */
		class OrderViewHolder extends RecyclerView.ViewHolder {
			ImageView icon;
			TextView brandText;
			TextView cardNoText;
			TextView priceText;
			TextView timeText;
			Button detailButton;
			Button payButton;
			private final LinearLayout actionLayout;

			public OrderViewHolder(View itemView) {
				super(itemView);
				this.icon = (ImageView) itemView.findViewById(R.id.oil_type_icon);
				this.brandText = (TextView) itemView.findViewById(R.id.oil_brand_text);
				this.cardNoText = (TextView) itemView.findViewById(R.id.oil_card_noText);
				this.priceText = (TextView) itemView.findViewById(R.id.oil_price_text);
				this.timeText = (TextView) itemView.findViewById(R.id.trans_time_text);
				this.detailButton = (Button) itemView.findViewById(R.id.action_detail_btn);
				this.payButton = (Button) itemView.findViewById(R.id.action_pay_btn);
				actionLayout = (LinearLayout) itemView.findViewById(R.id.action_detail_layout);
			}
		}
	}
	RecyclerView recyclerView;
	OrderAdapter adapter;
	/**
	 * Created with the activity and shared by reference with the adapter; onDestroy clears it and
	 * then sets it to null.
	 */
	List<OrderItem> orders = new ArrayList<OrderItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fk_cood_transact_history_layout);
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing empties the same object the adapter holds, before the field itself is dropped.
		orders.clear();
		orders = null;
	}

	private void loadData() {
		loadRecords();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.title_text);
		emptyText = (TextView) findViewById(R.id.emptyText);
		refundButton = (TextView) findViewById(R.id.btn_refund);

		titleView.setText("办卡记录");

		backButton.setOnClickListener(this);
		refundButton.setOnClickListener(this);

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		adapter = new OrderAdapter();
		adapter.setItems(orders);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_back:
				finish();
				break;
			case R.id.btn_refund:
				// The two listeners are passed with the cancel and call labels; what each button
				// does is decided inside those classes.
				confirmAlert("您确认要退卡", "如果您确认要退卡，请拨打客服电话进行咨询，4001234567", "取消", "拨打", new CallHotlineClickListener(this), new DismissDialogListener3(this));
				break;
		}
	}

	/**
	 * Shows the loading dialog before the request goes out. This method never hides it or touches
	 * orders, so both are left to the reply handling.
	 */
	final void loadRecords() {
		showTransparentLoadingDialog();
		QueryFkOilRecordsRequestModel model = new QueryFkOilRecordsRequestModel();
		model.register = 1;
		ApiRequest request = new QueryFkOilRecords(model);
		request.setNeedSignature(true);
		request.setCallback(new OilCardHistoryCallback(this));
		request.send(SDApplication.appContext);
	}

	/**
	 * Each field is passed as a string extra; a null field is passed as a null extra.
	 */
	final void openDetails(OrderItem order) {
		Intent details = new Intent(this, FKOilCardTransactDetailsActivity.class);
		details.putExtra("cardType", order.cardType);
		details.putExtra("cardNo", order.cardNo);
		details.putExtra("oriPrice", order.oriPrice);
		details.putExtra("discountPrice", order.discountPrice);
		details.putExtra("logisticsName", order.logisticsName);
		details.putExtra("logisticsNum", order.logisticsNum);
		details.putExtra("status", order.status);
		details.putExtra("orderTime", order.orderTime);
		details.putExtra("orderId", order.orderId);
		details.putExtra("address", order.address);
		details.putExtra("recipientName", order.recipientName);
		details.putExtra("tel", order.tel);
		startActivity(details);
	}

	/**
	 * Sends only the order id. The reply goes to FKOilCardHistoryCallback, a different class from
	 * the one loadRecords uses.
	 */
	final void cancelOrder(String orderId) {
		showTransparentLoadingDialog();
		CancelFkOilOrderRequestModel model = new CancelFkOilOrderRequestModel();
		model.orderId = orderId;
		ApiRequest request = new CancelFkOilOrderRequest(model);
		request.setNeedSignature(true);
		request.setCallback(new FKOilCardHistoryCallback(this));
		request.send(SDApplication.appContext);
	}
}
