/*
 * Shows the user's cars with their violation totals in a RecyclerView and lets the user add a car.
 * Each onResume calls initData, which sends a QueryIllegalCarList request whose result goes to a
 * MotorViolationCallback built with this activity. The scroll and refresh listeners also receive
 * this activity, and fields they may touch are left package-visible. A banner asks the user to
 * enable notifications when the system reports them off, unless the user has already closed it.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.ViolationBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.QueryIllegalCarList;
import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;
import com.zendatix.chehei.util.PreferenceHelper;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

public class MotorViolationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Scroll listener
	 */
	RecyclerView.OnScrollListener scrollListener = new MotorViolationScrollListener(this);
	PullRefreshLayout refreshLayout;
	/**
	 * List data
	 */
	List<ViolationBean> violations = new ArrayList<>();
	/**
	 * Set once the bottom-of-list toast has shown (MotorViolationScrollListener).
	 */
	boolean bottomToastShown = false;
	// Adapter
	MotorViolationActivity.ViolationAdapter violationAdapter;
	private ImageButton backButton;
	private ImageButton closeButton;
	private RecyclerView violationList;
	private TextView addButton;
	// Image options
	private ImageOptions imageOptions;
	RelativeLayout summaryLayout;
	RelativeLayout emptyLayout;
	// notification
	private RelativeLayout notificationLayout;
	private ImageView closeNotificationIcon;
	private TextView settingsButton;
	/**
	 * Read from PreferenceHelper in initViews, with a default of true so the banner can show on
	 * the first launch.
	 */
	private Boolean showNotification = false;

	@Override
	public void onClick(View v) {
		final Intent intent;

		switch (v.getId()) {
			// back
			case R.id.back_button:
			case R.id.top_back:
				finish();
				break;
			case R.id.btn_car_add:
			case R.id.add_button:
				intent = new Intent(this, LoveCarAddActivity.class);
				// LoveCarAddActivity receives type "violationAdd" whichever of the two add buttons
				// was tapped.
				intent.putExtra("type", "violationAdd");
				startActivity(intent);
				break;
			case R.id.notification_close_icon:
				notificationLayout.setVisibility(View.GONE);
				// Saving false under "checkNotification" keeps the banner hidden on later visits
				// too, because initViews reads this key before showing it.
				PreferenceHelper.getInstance().saveBoolean(false, "checkNotification");
				break;
			case R.id.settings_button:
				Intent notificationIntent = new Intent();
				try {
					// Opens this app's page in the system settings; if starting it throws, the
					// general settings screen opens instead. Either way the banner is hidden
					// afterwards.
					notificationIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					notificationIntent.setData(Uri.fromParts("package", SDApplication.appContext.getPackageName(), null));
					startActivity(notificationIntent);
				} catch (Exception e) {
					notificationIntent = new Intent("android.settings.SETTINGS");
					this.startActivity(notificationIntent);
				}
				notificationLayout.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_motor_violation);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing before dropping the field also empties the adapter's view of the data, since
		// the adapter holds this same list.
		if (violations != null) {
			violations.clear();
			violations = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Running in onResume reloads the cars after the user returns from LoveCarAddActivity or
		// any other screen, and also on first start, since onResume follows onCreate.
		initData();
	}

	private void initViews() {
		// Title
		backButton = (ImageButton) findViewById(R.id.back_button);
		closeButton = (ImageButton) findViewById(R.id.top_back);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		findViewById(R.id.btn_car_add).setOnClickListener(this);
		// Summary
		summaryLayout = (RelativeLayout) findViewById(R.id.summary);
		// Empty layout
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_view);
		// notification
		notificationLayout = (RelativeLayout) findViewById(R.id.notification_layout);
		closeNotificationIcon = (ImageView) findViewById(R.id.notification_close_icon);
		closeNotificationIcon.setOnClickListener(this);
		settingsButton = (TextView) findViewById(R.id.settings_button);
		settingsButton.setOnClickListener(this);
		showNotification = PreferenceHelper.getInstance().getBoolean("checkNotification", true);
		//检查系统是否开启推送服务
		if (showNotification && !StringUtils.isNotificationEnabled(this)) {
			// Shown only when the stored flag is still true and StringUtils.isNotificationEnabled
			// reports notifications off; otherwise the layout keeps its visibility from the XML.
			notificationLayout.setVisibility(View.VISIBLE);
		}
		/** 添加爱车 */
		addButton = (TextView) findViewById(R.id.add_button);
		addButton.setOnClickListener(this);
		// List
		violationList = (RecyclerView) findViewById(R.id.violation_list);
		violationList.setLayoutManager(new LinearLayoutManager(this));
		violationList.setItemAnimator(new DefaultItemAnimator());
		// Adapter
		violationAdapter = new MotorViolationActivity.ViolationAdapter();
		// The adapter gets the activity's own list instance, so changes to violations appear in
		// the list once the adapter is notified.
		violationAdapter.setViolations(violations);
		violationList.setAdapter(violationAdapter);
		// Scroller
		violationList.addOnScrollListener(scrollListener);
		// Refresher
		refreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new MotorViolationRefreshListener(this));
	}

	private void initData() {
		// Image options
		imageOptions = new ImageOptions.Builder()
				.setIgnoreGif(false)
				.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
				.build();
		// Request violation list
		requestViolations(false);
	}

	/**
	 * Request violation list
	 */
	final void requestViolations(final boolean isLoadMore) {

		// Shown before the request is sent; nothing in this method hides it again.
		showTransparentLoadingDialog();

		CommonRequestModel requestModel = new CommonRequestModel();
		final ApiRequest carRequest = new QueryIllegalCarList(requestModel);
		carRequest.setNeedSignature(true);
		// isLoadMore is passed on to MotorViolationCallback together with this activity; initData
		// always passes false.
		carRequest.setCallback(new MotorViolationCallback(this, isLoadMore));
		carRequest.send(SDApplication.appContext);
	}

	/**
	 * Adapter
	 */
	class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViolationViewHolder> {
		private List<ViolationBean> violations;

		public ViolationAdapter() {
		}

		public void setViolations(final List<ViolationBean> violations) {
			this.violations = violations;
		}

		@Override
		public int getItemCount() {
			// Reads the list directly, so it must not be null; that is why initViews calls
			// setViolations before setAdapter.
			return violations.size();
		}

		@Override
		public void onBindViewHolder(final ViolationViewHolder holder, final int position) {
			final ViolationBean bean = violations.get(position);

			// Car number
			holder.carNoText.setText(bean.carNo);
			// Money
			if (bean.isHaveIllegal == 0) {

				// An isHaveIllegal of 0 shows the bean's values with the suffixes 元, 分 and 次; any
				// other value shows zeros. For example, money 200, point 6 and untreatedNum 2
				// display as "200元", "6分" and "2次".
				holder.moneyText.setText(bean.money + "元");
				holder.pointText.setText(bean.point + "分");
				holder.untreatedText.setText(bean.untreatedNum + "次");
			} else {
				holder.moneyText.setText("0元");
				holder.pointText.setText("0分");
				holder.untreatedText.setText("0次");
			}
			//整个Item的点击事件
			holder.itemLayout.setOnClickListener(new ViolationCarClickListener(this, bean));
		}

		@Override
		public ViolationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false, so RecyclerView adds the view itself while parent still
			// supplies the layout params.
			final View itemView = LayoutInflater.from(MotorViolationActivity.this).inflate(R.layout.view_item_violation_car, parent, false);
			return new ViolationViewHolder(itemView);
		}

		/**
		 * Looks up the clickable root and the four text views once per holder, so binding needs no
		 * lookups; the untreated count uses the id automotive_image_show.
		 */
		class ViolationViewHolder extends RecyclerView.ViewHolder {
			private final LinearLayout itemLayout;
			TextView carNoText;
			TextView moneyText;
			TextView pointText;
			TextView untreatedText;

			public ViolationViewHolder(View view) {
				super(view);
				itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
				// Car number
				carNoText = (TextView) view.findViewById(R.id.car_number);
				// Money
				moneyText = (TextView) view.findViewById(R.id.car_messages);
				// Point
				pointText = (TextView) view.findViewById(R.id.car_fraction);
				//未处理的违章次数
				untreatedText = (TextView) view.findViewById(R.id.automotive_image_show);
			}
		}
	}
}
