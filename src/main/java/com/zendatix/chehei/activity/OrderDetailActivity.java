/*
 * Shows one order's details, read from a bundle in the launch intent, along with a vertical status
 * timeline. onCreate builds the views and an adapter over the shared items list before
 * bindOrderData fills the text fields. If both courier name and tracking number are present, a
 * logistics query is sent and its reply goes to OrderTraceLoadCallback. Otherwise a single placed
 * entry is shown. The adapter draws the first row in green and the rest in grey.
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
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ViewLogistic;
import com.zendatix.chehei.models.requestModels.QueryCardShipperRequestModel;
import com.zendatix.chehei.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Formatted order time, set in bindOrderData and reused as the timestamp of the placed entry.
     */
    private String orderTime;
    private String logisticsNum;
	private String logisticsName;
	private ImageOptions imageOptions;
	private ImageView logoImage;
	private TextView orderTimeView;
	private TextView priceView;
	private TextView orderIdView;
	private TextView addressView;
	private TextView userNameView;
	private TextView userTelView;
	private TextView goodsNameView;
	private ImageButton backButton;
	private RecyclerView recyclerView;
	/**
	 * Package-private, so other classes in this package can reach the adapter and its list.
	 */
	OrderItemAdapter adapter;
	List<OrderItem> items;
	private final String TAG = "OrderDetailActivity";
	
	/**
	 * Must run after setContentView and before bindOrderData, which writes into these views and
	 * may refresh the adapter.
	 */
	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.logo);
		orderTimeView = (TextView) findViewById(R.id.orderTime);
		priceView = (TextView) findViewById(R.id.price);
		orderIdView = (TextView) findViewById(R.id.orderId);
		addressView = (TextView) findViewById(R.id.useAddress);
		userNameView = (TextView) findViewById(R.id.useName);
		userTelView = (TextView) findViewById(R.id.useTel);
		goodsNameView = (TextView) findViewById(R.id.name);
		backButton = (ImageButton) findViewById(R.id.backBtn);
		backButton.setOnClickListener(new OrderDetailCloseListener(this));
		// The adapter receives this same list instance, so later changes to items show up after a
		// notify.
		items = new ArrayList<OrderItem>();
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new OrderItemAdapter();
		adapter.setItems(items);
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initViews();
	    // Order matters: bindOrderData needs the views and the adapter that initViews created.
	    bindOrderData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 抓取快递物流状态
	 */
	private void requestCardShipper(String logisticsName, String logisticsNum) {
		// The tracking number goes into logisticCode and the courier name into shipperCode. The
		// query is signed and sent with the application context, and the reply goes to an
		// OrderTraceLoadCallback bound to this activity.
		QueryCardShipperRequestModel model = new QueryCardShipperRequestModel();
		model.logisticCode = logisticsNum;
		model.shipperCode = logisticsName;
		ApiRequest request = new ViewLogistic(model);
		request.setNeedSignature(true);
		request.setCallback(new OrderTraceLoadCallback(this));
		request.send(SDApplication.appContext);
	}
	
	/**
	 * Resets the timeline to one entry, 已下单 at orderTime; with a single row the adapter hides the
	 * connecting dot.
	 */
	final void showPlacedStatus() {
		// Recreates the list if it is null, so this can run even if items was cleared out.
		if (items == null) {
        	items = new ArrayList<>();
        }
        items.clear();
        OrderItem item = new OrderItem();
        item.status = "已下单";
        item.time = orderTime;
        items.add(item);
        // Passing the list again keeps the adapter pointed at items, even when it was just
        // recreated above.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
	}
	
	/**
	 * The launch intent must carry an order bundle whose orderTimeStamp, point and usePrice are
	 * non-null, because they are used without checks.
	 */
	private void bindOrderData() {
		imageOptions = new ImageOptions.Builder()
		.setIgnoreGif(false)
		.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
		.setLoadingDrawableId(R.drawable.image_loading)
		.setFailureDrawableId(R.drawable.image_loading)
		.build();
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("order");
		String orderStatus = bundle.getString("orderStatus");
        String orderTimeStamp = bundle.getString("orderTimeStamp");
        String orderId = bundle.getString("orderId");
        String useAddress = bundle.getString("useAddress");
        String useName = bundle.getString("useName");
        String useTel = bundle.getString("useTel");
        String img = bundle.getString("img");
        String name = bundle.getString("name");
        String num = bundle.getString("num");
        String point = bundle.getString("point");
        String usePrice = bundle.getString("usePrice");
        logisticsName = bundle.getString("logisticsName");
        logisticsNum = bundle.getString("logisticsNum");
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    // The stamp is in seconds and becomes milliseconds before formatting in the device time
	    // zone; for example, 1500000000 becomes 1500000000000. A non-numeric value throws
	    // NumberFormatException.
	    long lt = new Long(Long.decode(orderTimeStamp) * 1000);
	    orderTime = sdf.format(lt); 
	    orderTimeView.setText(orderTime);
	    addressView.setText(useAddress);
	    orderIdView.setText(orderId);
	    userNameView.setText(useName);
	    userTelView.setText(useTel);
	    x.image().bind(logoImage, img, imageOptions);
	    goodsNameView.setText(name);
	    // From point 500 and usePrice 12.5 the label is 500积分+12.5元. A point of 0 gives +12.5元
	    // with a leading plus, and both zero give an empty label. The checks are exact string
	    // matches, so 0.00 counts as non-zero.
	    String priceDesc = "";
	    if (!point.equals("0")) {
	    	priceDesc += (point + "积分");
	    }
	    if (!usePrice.equals("0.0")) {
	    	priceDesc += ("+" + usePrice + "元");
	    }
	    priceView.setText(priceDesc);
		// A query needs both courier name and tracking number; with either one empty, only the
		// placed entry is shown.
		if (!StringUtils.isEmpty(logisticsName) && !StringUtils.isEmpty(logisticsNum)) {
			requestCardShipper(logisticsName, logisticsNum);
		} else {
			showPlacedStatus();
		}
	}
	
	/**
	 * Renders OrderItem rows, drawing row 0 as the current status in green and later rows in grey.
	 */
	class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {
		private List<OrderItem> items;
		
		/**
		 * Keeps the caller's list by reference, so changes to it need a notify call to show.
		 */
		public void setItems(List<OrderItem> i) {
			this.items = i;
		}
		
		@Override
		public int getItemCount() {
			// setItems must be called before the adapter is attached, because a null list would
			// throw here.
			return items.size();
		}

		@Override
		public void onBindViewHolder(OrderItemViewHolder holder, int position) {
			OrderItem item = items.get(position);
			// With a single entry there is nothing to connect, so the dot is hidden but still
			// keeps its space.
			if (items.size() == 1) {
				holder.dotView.setVisibility(View.INVISIBLE);
			} else {
				holder.dotView.setVisibility(View.VISIBLE);
			}
			holder.titleView.setText(item.status);
			holder.timeView.setText(item.time);
			if (position == 0) {
				holder.iconView.setImageResource(R.drawable.icon_green_checked);
				holder.dotView.setBackgroundColor(ContextCompat.getColor(SDApplication.appContext, R.color.green));
				holder.titleView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.green));
				holder.timeView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.green));
			} else {
				holder.iconView.setImageResource(R.drawable.icon_gray_checked);
				holder.dotView.setBackgroundColor(ContextCompat.getColor(SDApplication.appContext, R.color.page_bg));
				holder.titleView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.darkGray));
				holder.timeView.setTextColor(ContextCompat.getColor(SDApplication.appContext, R.color.darkGray));
			}
		}

		@Override
		public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflates with attachToRoot false so that the RecyclerView adds the row itself.
			return new OrderItemViewHolder(LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_order, parent, false));
		}
		
		class OrderItemViewHolder extends RecyclerView.ViewHolder {
			ImageView dotView;
			ImageView iconView;
			TextView titleView;
			TextView timeView;
			public OrderItemViewHolder(View itemView) {
				super(itemView);
				titleView = (TextView) itemView.findViewById(R.id.traceStatus);
				timeView = (TextView) itemView.findViewById(R.id.traceTime);
				dotView = (ImageView) itemView.findViewById(R.id.dot);
				iconView = (ImageView) itemView.findViewById(R.id.icon);
			}
		}
	}
	
	/**
	 * One timeline entry holding the status text and an already formatted time string.
	 */
	class OrderItem {
		public String status;
		public String time;
	}
}
