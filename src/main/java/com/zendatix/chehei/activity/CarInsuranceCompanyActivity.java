/*
 * Shows one insurer's quote screen and sends the signed requests behind it. readIntentData reads
 * token, account, city and org code from the "insurerInfo" bundle and starts the insurer-info
 * request, whose callback receives this activity. onClick drives the rest. Three coverage tabs
 * swap which list the shared CompanyAdapter shows. Four filter tabs rebuild the picture strip.
 * Other buttons hand the stored identifiers to other screens through preferences or extras, or
 * start order validation. The identifiers read at start-up are shared state, so the views must be
 * bound in initViews before readIntentData runs.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.Mains.UserCommentsActivity;
import com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.home.CallDialogFragment;
import com.zendatix.chehei.home.DialPhoneListener;
import com.zendatix.chehei.models.CarInsuranceDefaultBean;
import com.zendatix.chehei.models.requestModels.GetInsurerInfoRequestModel;
import com.zendatix.chehei.models.requestModels.ValidateUserInsureInfoRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.InsurerInfoRequest;
import com.zendatix.chehei.request.ValidateInsureInfoRequest;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CarInsuranceCompanyActivity extends BaseActivity implements
		OnClickListener {
	private TextView backText;
	private View commentsView;
	/**
	 * Plain text views for the premium, coverage and footer; nothing in this class writes to them.
	 */
	TextView priceText, coverageText, footerText;//保费、保障、底部文字
	TextView itemOneText;//描述第二个块
	private TextView itemTwoText;
	TextView itemThreeText;//描述第三个块
	private TextView itemFourText;
	TextView itemFiveText;//描述第四个块
	private TextView itemSixText;

	private RelativeLayout insuredInfoLayout, firstTabLayout, secondTabLayout,
			thirdTabLayout, discountLayout;

	private TextView insuredInfoText, firstTabText, secondTabText,
			tabThreeText, thirdTabHint;
	TextView discountText;

	CompanyAdapter adapter;
	private RecyclerView companyList;

	// top content
	private RelativeLayout rowOne, rowTwo, rowThree;
	ImageView iconImage, headerImage, avatarImage;
	TextView detailOneText, detailTwoText, detailThreeText;
	TextView tipText;//提示

	private TextView classTab, periodTab, brandTab, priceTab;//车险险种
	String[] classOptions, periodOptions, brandOptions, priceOptions;
	private Button hotlineButton, submitButton;//热线、立即投保
	private LinearLayout imageContainer;//动态显示图文
	private String[] imageUrls;//图文的地址

	/**
	 * Holds "1", "2" or "3" for the coverage tab last clicked; it starts at "1" to match the list
	 * the adapter is given in initViews.
	 */
	String selectedTab = "1";
	// top content end

	List<CarInsuranceDefaultBean> tabOneItems = new ArrayList<CarInsuranceDefaultBean>();
	/**
	 * The three tab lists are handed to the adapter by reference, so filling one shows up after a
	 * notify, without another setItems call.
	 */
	List<CarInsuranceDefaultBean> tabTwoItems = new ArrayList<CarInsuranceDefaultBean>();
	List<CarInsuranceDefaultBean> tabThreeItems = new ArrayList<CarInsuranceDefaultBean>();

	/**
	 * Read once from the launching bundle and then reused by every request and every screen this
	 * activity opens.
	 */
	String token, accountId, cityCode, orgCode;

	String orderNo;

	/**
	 * Built in readIntentData and used by showImages, so showImages must not run before
	 * readIntentData.
	 */
	private ImageOptions bannerImageOptions;
	ImageOptions roundImageOptions, plainImageOptions;

	/**
	 * Suppressions cover setBackground and the two-argument getDrawable, which need newer APIs.
	 */
	@SuppressLint("NewApi")
	// 选择车险类型的标签
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; every view registered in initViews with this
		// listener ends up here.
		switch (v.getId()) {
		case R.id.back_ic:
			finish();
			break;
		case R.id.comments:
			// 用户评价 asks for the insurer's details with the module's token, account and city
			PreferenceUtils.putPreference(mContext, "token", token);
			// UserCommentsActivity gets token, account and city through preferences and the org
			// code through an extra, so both channels must be kept in step.
			PreferenceUtils.putPreference(mContext, "accountId", accountId);
			PreferenceUtils.putPreference(mContext, "cityCode", cityCode);
			Intent intent2 = new Intent(CarInsuranceCompanyActivity.this,
					UserCommentsActivity.class);
			intent2.putExtra("orgCode", orgCode);//机构编号
			startActivity(intent2);
			break;
		case R.id.my_info_layout:
			// All five identifiers, including orderNo, are written to preferences, which is the
			// only way InsuredInfoActivity receives them here.
			PreferenceUtils.putPreference(mContext, "token", token);
			PreferenceUtils.putPreference(mContext, "accountId", accountId);
			PreferenceUtils.putPreference(mContext, "orgCode", orgCode);
			PreferenceUtils.putPreference(mContext, "orderNo", orderNo);
			PreferenceUtils.putPreference(mContext, "cityCode", cityCode);
			Intent intent1 = new Intent(mContext, InsuredInfoActivity.class);
			startActivity(intent1);
			break;
		case R.id.my_discount_layout:
			// The discount screen is opened only when cityCode is non-empty; otherwise the tap
			// does nothing.
			if (!StringUtils.isEmpty(cityCode)) {
				Intent intent = new Intent(CarInsuranceCompanyActivity.this,
						ShowMyDiscountActivity.class);
				intent.putExtra("cityCode", cityCode);
				startActivity(intent);
			}
			break;
		case R.id.first_tab:// 点击第几个tab时，标签改变样式，并且列表改变数据源
			//第一个tab
			selectedTab = "1";
			// Resetting first clears all three tab styles and hides the third-tab hint, so only
			// the clicked tab ends up highlighted.
			resetTabStyles();
			firstTabLayout.setBackground(getResources().getDrawable(
					R.drawable.tab_selected, null));
			firstTabText.setTextColor(getResources().getColor(R.color.tab_text_selected));
			adapter.setItems(tabOneItems);
			// setItems only swaps the list reference, so the notify is what makes the RecyclerView
			// redraw with the new rows.
			adapter.notifyDataSetChanged();
			break;
		case R.id.second_tab:
			//第二个tab
			selectedTab = "2";
			resetTabStyles();
			secondTabLayout.setBackground(getResources().getDrawable(
					R.drawable.tab_selected, null));
			secondTabText.setTextColor(getResources().getColor(R.color.tab_text_selected));
			adapter.setItems(tabTwoItems);
			adapter.notifyDataSetChanged();
			break;
		case R.id.third_tab:
			//第三个tab
			selectedTab = "3";
			resetTabStyles();
			// This hint is shown only for the third tab; resetTabStyles hides it again when
			// another tab is chosen.
			thirdTabHint.setVisibility(View.VISIBLE);
			thirdTabLayout.setBackground(getResources().getDrawable(
					R.drawable.tab_selected, null));
			tabThreeText.setTextColor(getResources().getColor(R.color.tab_text_selected));
			adapter.setItems(tabThreeItems);
			adapter.notifyDataSetChanged();
			break;
		case R.id.tv_period:
			// Same pattern for each filter tab: reset all four, highlight the clicked one, then
			// replace the picture strip with that tab's URL array.
			resetFilterStyles();
			periodTab.setTextColor(getResources().getColor(R.color.filter_text_hover));
			periodTab
					.setBackground(ResourcesCompat.getDrawable(
							SDApplication.appContext.getResources(),
							R.drawable.bg_filter_tab_hover, null));
			showImages(periodOptions);
			break;
		case R.id.tv_class:
			resetFilterStyles();
			classTab.setTextColor(getResources().getColor(R.color.filter_text_hover));
			classTab.setBackground(ResourcesCompat.getDrawable(
					SDApplication.appContext.getResources(),
					R.drawable.bg_filter_tab_hover, null));
			showImages(classOptions);
			break;
		case R.id.tv_brand:
			resetFilterStyles();
			brandTab.setTextColor(getResources().getColor(R.color.filter_text_hover));
			brandTab.setBackground(ResourcesCompat.getDrawable(
					SDApplication.appContext.getResources(),
					R.drawable.bg_filter_tab_hover, null));
			showImages(brandOptions);
			break;
		case R.id.tv_price:
			resetFilterStyles();
			priceTab.setTextColor(getResources().getColor(R.color.filter_text_hover));
			priceTab.setBackground(ResourcesCompat.getDrawable(
					SDApplication.appContext.getResources(),
					R.drawable.bg_filter_tab_hover, null));
			showImages(priceOptions);
			break;
		case R.id.btn_hotline:
			// The dialog reads its number and title from the "KEY_MESSAGE" and "KEY_TITLE"
			// arguments, and DialPhoneListener handles the call action.
			CallDialogFragment dialog = new CallDialogFragment();
			Bundle bundle = new Bundle();
			String phoneNumber = "4000000000";
			bundle.putString("KEY_MESSAGE", phoneNumber);
			bundle.putString("KEY_TITLE", "拨打人工客服电话");
			dialog.setArguments(bundle);
			dialog.setListener(new DialPhoneListener(this));
			dialog.show(getFragmentManager(), "");
			break;
		case R.id.btn_invoice:
			// The submit button does not move on directly; the result of the validation request
			// decides what happens next.
			validateInsurer();//校验订单信息是否匹配
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// initViews must run before readIntentData, because the request started there and its
		// callback rely on bound views and the adapter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_car_insurance_company);
		initViews();
		readIntentData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// All three lists are cleared and nulled together, so checking only the first list is
		// enough to make a second pass a no-op.
		if (tabOneItems != null) {
			tabOneItems.clear();
			tabTwoItems.clear();
			tabThreeItems.clear();
			tabOneItems = null;
			tabTwoItems = null;
			tabThreeItems = null;
		}
	}

	@SuppressLint("NewApi")
	private void resetFilterStyles() {
		// Returns all four filter tabs to the normal color and background; callers then restyle
		// the one that was clicked.
		classTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
		classTab.setBackground(ResourcesCompat.getDrawable(
				SDApplication.appContext.getResources(),
				R.drawable.bg_filter_tab, null));

		periodTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
		periodTab.setBackground(ResourcesCompat.getDrawable(
				SDApplication.appContext.getResources(),
				R.drawable.bg_filter_tab, null));

		brandTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
		brandTab.setBackground(ResourcesCompat.getDrawable(
				SDApplication.appContext.getResources(),
				R.drawable.bg_filter_tab, null));

		priceTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
		priceTab.setBackground(ResourcesCompat.getDrawable(
				SDApplication.appContext.getResources(),
				R.drawable.bg_filter_tab, null));
	}

	private void validateInsurer() {//校验订单信息是否匹配
		// Only the org code, sent as companyId, goes into the validation request; the signature
		// flag makes ApiRequest sign it.
		ValidateUserInsureInfoRequestModel request = new ValidateUserInsureInfoRequestModel();
		request.companyId = orgCode;
		ApiRequest apiRequest = new ValidateInsureInfoRequest(request);
		apiRequest.setNeedSignature(true);
		// The loading dialog is shown before sending; closing it is left to the response callback.
		showTransparentLoadingDialog();
		apiRequest.setCallback(new InsuranceCompanyCallback(this));
		apiRequest.send(SDApplication.appContext);
	}

	/**
	 * Unlike validation, this request carries the full token, account, city and org set read from
	 * the intent.
	 */
	private void loadInsurerInfo() {//用户订单信息报价加载列表
		GetInsurerInfoRequestModel request = new GetInsurerInfoRequestModel();
		request.token = token;
		request.accountId = accountId;
		request.cityCode = cityCode;
		request.orgCode = orgCode;
		ApiRequest apiRequest = new InsurerInfoRequest(request);
		apiRequest.setNeedSignature(true);
		showTransparentLoadingDialog();
		apiRequest.setCallback(new CarInsuranceCompanyCallback(this));
		apiRequest.send(SDApplication.appContext);
	}

	private void readIntentData() {
		// The launcher must supply a Bundle under "insurerInfo"; without one, the first getString
		// call throws a NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("insurerInfo");
		token = bundle.getString("token");
		accountId = bundle.getString("accountId");
		cityCode = bundle.getString("cityCode");
		orgCode = bundle.getString("orgCode");

		// The request is sent before the image options below are built, so the callback cannot
		// count on them being ready.
		loadInsurerInfo();

		plainImageOptions = new ImageOptions.Builder().setIgnoreGif(false)
				.setImageScaleType(ScaleType.FIT_CENTER).build();
		// The rounded style uses a radius of 15 and shows head2 both while loading and on failure.
		roundImageOptions = new ImageOptions.Builder().setIgnoreGif(false)
				.setImageScaleType(ScaleType.FIT_CENTER).setRadius(15)
				.setLoadingDrawableId(R.drawable.head2)
				.setFailureDrawableId(R.drawable.head2).build();

		// FIT_XY stretches each image to its view; showImages sets adjustViewBounds, so heights
		// follow the image's aspect ratio.
		bannerImageOptions = new ImageOptions.Builder()
				.setIgnoreGif(false)
				.setImageScaleType(ScaleType.FIT_XY)
				.setLoadingDrawableId(R.drawable.common_default_image)
				.setFailureDrawableId(R.drawable.common_default_image).build();
	}

	private void initViews() {

		backText = (TextView) findViewById(R.id.back_ic);
		backText.setOnClickListener(this);

		avatarImage = (ImageView) findViewById(R.id.company_image);
		priceText = (TextView) findViewById(R.id.price_value_text);//保费
		coverageText = (TextView) findViewById(R.id.discount_coverage_value_text);//保障
		footerText = (TextView) findViewById(R.id.footer);//底部文字

		rowOne = (RelativeLayout) findViewById(R.id.row_one);//第一列
		itemOneText = (TextView) findViewById(R.id.row_one_item_one_text);//第一项
		itemTwoText = (TextView) findViewById(R.id.row_one_item_two_text);

		rowTwo = (RelativeLayout) findViewById(R.id.row_two);
		itemThreeText = (TextView) findViewById(R.id.row_two_item_one_text);
		itemFourText = (TextView) findViewById(R.id.row_two_item_two_text);
		rowThree = (RelativeLayout) findViewById(R.id.row_three);
		itemFiveText = (TextView) findViewById(R.id.row_three_item_one_text);
		itemSixText = (TextView) findViewById(R.id.row_three_item_two_text);

		iconImage = (ImageView) findViewById(R.id.icon_ic);
		firstTabLayout = (RelativeLayout) findViewById(R.id.first_tab);
		firstTabText = (TextView) findViewById(R.id.traffic_insurance_button);
		secondTabLayout = (RelativeLayout) findViewById(R.id.second_tab);
		secondTabText = (TextView) findViewById(R.id.vehicle_loss_button);
		thirdTabLayout = (RelativeLayout) findViewById(R.id.third_tab);
		tabThreeText = (TextView) findViewById(R.id.third_party_insurance_button);
		firstTabLayout.setOnClickListener(this);
		secondTabLayout.setOnClickListener(this);
		thirdTabLayout.setOnClickListener(this);
		thirdTabHint = (TextView) findViewById(R.id.third_party_insurance_message);

		companyList = (RecyclerView) findViewById(R.id.company_list);
		companyList.setLayoutManager(new LinearLayoutManager(this));
		companyList.setItemAnimator(new DefaultItemAnimator());

		// The adapter starts on the first tab's list so that getItemCount never sees a null list.
		adapter = new CompanyAdapter();
		adapter.setItems(tabOneItems);
		companyList.setAdapter(adapter);
		insuredInfoLayout = (RelativeLayout) findViewById(R.id.my_info_layout);
		insuredInfoText = (TextView) findViewById(R.id.insured_info_text);
		insuredInfoLayout.setOnClickListener(this);

		discountLayout = (RelativeLayout) findViewById(R.id.my_discount_layout);
		discountText = (TextView) findViewById(R.id.discount_text);
		discountLayout.setOnClickListener(this);

		tipText = (TextView) findViewById(R.id.tip_text);

		commentsView = findViewById(R.id.comments);
		commentsView.setOnClickListener(this);

		headerImage = (ImageView) findViewById(R.id.image_header);

		detailOneText = (TextView) findViewById(R.id.company_item_one_detail);
		detailTwoText = (TextView) findViewById(R.id.company_item_two_detail);
		detailThreeText = (TextView) findViewById(R.id.company_item_three_detail);

		classTab = (TextView) findViewById(R.id.tv_class);
		periodTab = (TextView) findViewById(R.id.tv_period);
		brandTab = (TextView) findViewById(R.id.tv_brand);
		priceTab = (TextView) findViewById(R.id.tv_price);
		classTab.setOnClickListener(this);
		periodTab.setOnClickListener(this);
		brandTab.setOnClickListener(this);
		priceTab.setOnClickListener(this);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		hotlineButton = (Button) findViewById(R.id.btn_hotline);
		submitButton = (Button) findViewById(R.id.btn_invoice);
		hotlineButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	// 重置选择车险类型的标签
	private void resetTabStyles() {
		// Hides the third-tab hint and sets all three tabs to the normal background and text
		// color.
		thirdTabHint.setVisibility(View.GONE);
		firstTabLayout.setBackground(getResources().getDrawable(
				R.drawable.tab_normal, null));
		secondTabLayout.setBackground(getResources().getDrawable(
				R.drawable.tab_normal, null));
		thirdTabLayout.setBackground(getResources().getDrawable(
				R.drawable.tab_normal, null));

		firstTabText.setTextColor(getResources().getColor(R.color.tab_text_normal));
		secondTabText.setTextColor(getResources().getColor(R.color.tab_text_normal));
		tabThreeText.setTextColor(getResources().getColor(R.color.tab_text_normal));
	}

	/**
	 * Needs a non-null array. An empty array only clears the container. Three URLs give three
	 * full-width images stacked in order, each loaded asynchronously by xUtils.
	 */
	final void showImages(String[] imageUrls) {
		this.imageUrls = imageUrls;
		// Old images are removed first, so switching filter tabs replaces the strip instead of
		// adding to it.
		imageContainer.removeAllViews();
		if (this.imageUrls.length > 0) {
			for (int i = 0; i < this.imageUrls.length; i++) {
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				imageView.setAdjustViewBounds(true);
				x.image().bind(imageView, this.imageUrls[i], bannerImageOptions);
				imageContainer.addView(imageView);
			}
		}

	}

	/**
	 * Shows a single type text per row from the list set last; the list must not be null, because
	 * getItemCount calls size() on it.
	 */
	class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {

		private List<CarInsuranceDefaultBean> items;

		public void setItems(List<CarInsuranceDefaultBean> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return this.items.size();
		}

		@Override
		public void onBindViewHolder(CompanyViewHolder holder, int position) {
			CarInsuranceDefaultBean item = this.items.get(position);

			// Only mDefaultType is bound; each row reuses a holder, so anything left unset keeps
			// the previous row's value.
			holder.typeText.setText(item.mDefaultType);
		}

		@Override
		public CompanyViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			return new CompanyViewHolder(LayoutInflater.from(
					CarInsuranceCompanyActivity.this).inflate(
					R.layout.item_detail, parent, false));
		}

		/**
		 * Caches the type text view once per inflated row so that binding skips findViewById.
		 */
		class CompanyViewHolder extends RecyclerView.ViewHolder {

			private final TextView typeText;

			public CompanyViewHolder(View itemView) {
				super(itemView);

				typeText = (TextView) itemView.findViewById(R.id.type_text);
			}
		}

	}

}
