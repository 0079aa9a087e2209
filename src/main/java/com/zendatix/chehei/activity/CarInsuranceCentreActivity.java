/*
 * Insurance centre screen that lists insurers for a chosen city in two lists, sorted either by
 * recommendation or by price. onCreate sets up the views and adapters, then initOptions builds the
 * image options and sends the first common-data request. Each request callback receives this
 * activity and can use its package-private fields. The city is picked in another activity that
 * writes the shared AppConfig.cityChoose; onResume reads it back, rebuilds the organ JSON and
 * simulates a tap on the recommended sort button, which reloads the insurer list. The loading
 * dialog is shown before each request is sent.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.Common.customize.MaxReculeView;
import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.CarInsuranceCompanyBean;
import com.zendatix.chehei.models.CityChooseBean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.GetInsurerListRequestModel;
import com.zendatix.chehei.models.requestModels.QueryAllAreaRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.AreaQueryRequest;
import com.zendatix.chehei.request.AccessInsuranceModule;
import com.zendatix.chehei.request.InsurerListRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;

public class CarInsuranceCentreActivity extends BaseActivity implements View.OnClickListener {
    private TextView backButton;
    TextView tipText;
    private RelativeLayout cityLayout;
    private MaxReculeView insurerRecycler;
    private MaxReculeView recommendedRecycler;
    private Button priceSortButton;
    private Button rankSortButton;
    TextView cityText;
    /**
     * Sent with every request; while it is empty, the city button does nothing.
     */
    String accessToken;
    /**
     * Compared with the shared city choice in onResume. Once a city name is set it must be
     * non-null, because equals is called on it.
     */
    String cityCode;
    /**
     * JSON array text built in onResume from the chosen city's organ list and sent with each
     * insurer request.
     */
    String chooseOrganJson;

    InsurerAdapter insurerAdapter;

    /**
     * Backing list of insurerAdapter, shared by reference; onDestroy clears it and drops the
     * reference.
     */
    List<CarInsuranceCompanyBean> insurerList;
    RecommendedAdapter recommendedAdapter;
    /**
     * Backing list of recommendedAdapter, shared by reference in the same way.
     */
    List<CarInsuranceCompanyBean> recommendedList;
    private ImageOptions companyLogoOptions;
    private ImageOptions bannerOptions;
    private String TAG = "CarInsuranceCentreActivity";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_text:
                finish();
                break;
            case R.id.city_layout:
                // The city picker needs the token, so taps made before the token is known are
                // ignored.
                if (!StringUtils.isEmpty(accessToken)) {
                    Intent intent = new Intent(CarInsuranceCentreActivity.this, InsuranceChooseCityActivity.class);
                    intent.putExtra("accessToken", accessToken);
                    startActivity(intent);
                }
                break;
            case R.id.recommend_sort_button:
                // The chosen sort button gets the pressed background and dark button text, and the
                // other goes back to its selector; recommended sorting sends sortBy 1 and price
                // sorting sends 0.
                rankSortButton.setBackground(getResources().getDrawable(R.drawable.button_left_orange_clicked));
                rankSortButton.setTextColor(getResources().getColor(R.color.button_text_dark));
                priceSortButton.setBackground(getResources().getDrawable(R.drawable.button_right_orange_selector));
                priceSortButton.setTextColor(getResources().getColor(R.color.text_dark));
                loadInsurers(1);
                break;
            case R.id.price_sort_button:
                priceSortButton.setBackground(getResources().getDrawable(R.drawable.button_left_orange_clicked));
                priceSortButton.setTextColor(getResources().getColor(R.color.button_text_dark));
                rankSortButton.setBackground(getResources().getDrawable(R.drawable.button_right_orange_selector));
                rankSortButton.setTextColor(getResources().getColor(R.color.text_dark));
                loadInsurers(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insurance_centre);
        // Views, adapters and their backing lists are in place before initOptions sends the first
        // request.
        initViews();
        initOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing, then empties the insurer list. The shared city
        // name is reset because onResume acts only on a non-empty name, so the next visit to this
        // screen does not treat the old choice as a new one.
        dismissTransparentLoadingDialog();
        if (insurerList != null) {
            insurerList.clear();
            insurerList = null;
        }
        AppConfig.cityChoose.setCityName("");
    }

    /**
     * Runs after onCreate and again on every return from the city picker. With an empty shared
     * city name nothing happens. With a name set, the label is updated, and a reload happens only
     * when the city code differs from cityCode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(AppConfig.cityChoose.getCityName())) {
            cityText.setText(AppConfig.cityChoose.getCityName());

            if (!cityCode.equals(AppConfig.cityChoose.getCityCode())) {
                cityCode = AppConfig.cityChoose.getCityCode();
                // Each organ becomes one object holding its account id and three codes, so a city
                // with two organs gives an array of two such objects. An organ whose put fails is
                // left out, because the array put comes after the four object puts inside the try.
                JSONArray organCodeArray = new JSONArray();
                for (int i = 0; i < AppConfig.cityChoose.getOrganInfoList().size(); i++) {
                    CityChooseBean.OrganInfoListBean bean = AppConfig.cityChoose.getOrganInfoList().get(i);
                    JSONObject singleJsonObject = new JSONObject();
                    try {
                        singleJsonObject.put("accountId", bean.getAccountId());
                        singleJsonObject.put("orgCode", bean.getOrgCode());
                        singleJsonObject.put("organCode", bean.getOrganCode());
                        singleJsonObject.put("originalOrganCode", bean.getOriginalOrganCode());
                        organCodeArray.put(singleJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                chooseOrganJson = organCodeArray.toString();
                // performClick runs the recommended branch of onClick, so the new city loads with
                // sortBy 1 and the buttons highlighted to match.
                rankSortButton.performClick();
            }
        }
    }

    /**
     * Both option sets use FIT_CENTER and keep GIF support, and the adapters use the logo options
     * when binding rows; the first request is sent only after these options are built.
     */
    private void initOptions() {
        companyLogoOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        bannerOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        loadCommonData();
    }

    /**
     * Requests every area with the current token; it is package-private, so other classes in this
     * package can call it. The request is signed, and AreaQueryCallback receives the reply with
     * this activity.
     */
    final void loadAllAreas() {
        QueryAllAreaRequestModel model = new QueryAllAreaRequestModel();
        model.token = accessToken;
        ApiRequest areaQueryRequest = new AreaQueryRequest(model);
        areaQueryRequest.setNeedSignature(true);
        areaQueryRequest.setCallback(new AreaQueryCallback(this));
        areaQueryRequest.send(SDApplication.appContext);
    }

    /**
     * First request of the screen: sends an empty common model with a signature and shows the
     * loading dialog before sending; CommonInfoCallback receives the reply with this activity.
     */
    private void loadCommonData() {
        CommonRequestModel model = new CommonRequestModel();
        ApiRequest accessInsuranceModule = new AccessInsuranceModule(model);
        accessInsuranceModule.setNeedSignature(true);
        showTransparentLoadingDialog();
        accessInsuranceModule.setCallback(new CommonInfoCallback(this));
        accessInsuranceModule.send(SDApplication.appContext);
    }

    /**
     * Each list gets its adapter with an empty backing list already set, so getItemCount, which
     * reads items.size() with no null check, works before any data arrives.
     */
    private void initViews() {
        backButton = (TextView) findViewById(R.id.back_text);
        backButton.setOnClickListener(this);
        cityLayout = (RelativeLayout) findViewById(R.id.city_layout);
        cityLayout.setOnClickListener(this);
        cityText = (TextView) findViewById(R.id.city_text);
        tipText = (TextView) findViewById(R.id.region_warning_text);
        rankSortButton = (Button) findViewById(R.id.recommend_sort_button);
        priceSortButton = (Button) findViewById(R.id.price_sort_button);
        rankSortButton.setOnClickListener(this);
        priceSortButton.setOnClickListener(this);
        insurerRecycler = (MaxReculeView) findViewById(R.id.insurer_listview);
        insurerRecycler.setLayoutManager(new LinearLayoutManager(this));
        insurerRecycler.setItemAnimator(new DefaultItemAnimator());
        insurerAdapter = new InsurerAdapter();
        insurerList = new ArrayList<>();
        insurerAdapter.setItems(insurerList);
        insurerRecycler.setAdapter(insurerAdapter);
        insurerRecycler.setNestedScrollingEnabled(false);
        recommendedRecycler = (MaxReculeView) findViewById(R.id.recommended_listview);
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this));
        recommendedRecycler.setItemAnimator(new DefaultItemAnimator());
        recommendedAdapter = new RecommendedAdapter();
        recommendedList = new ArrayList<>();
        recommendedAdapter.setItems(recommendedList);
        recommendedRecycler.setAdapter(recommendedAdapter);
        recommendedRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one signed insurer-list request from the current token, city code, organ JSON and
     * sort order; sortBy is 1 from the recommended button and 0 from the price button.
     * InsurerListCallback receives the reply with this activity.
     */
    final void loadInsurers(int sortBy) {
        GetInsurerListRequestModel insurerListRequestModel = new GetInsurerListRequestModel();
        insurerListRequestModel.token = accessToken;
        insurerListRequestModel.cityCode = cityCode;
        insurerListRequestModel.chooseOrgan = chooseOrganJson;
        insurerListRequestModel.sortBy = sortBy;
        ApiRequest insurerListRequest = new InsurerListRequest(insurerListRequestModel);
        insurerListRequest.setNeedSignature(true);
        showTransparentLoadingDialog();
        insurerListRequest.setCallback(new InsurerListCallback(this));
        insurerListRequest.send(SDApplication.appContext);
    }


    /**
     * Adapter for the recommended list; its rows use their own item layout and the second insurer
     * click listener type.
     */
    class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.RecommendedHolder> {
        final CarInsuranceCentreActivity activity = CarInsuranceCentreActivity.this;

        private List<CarInsuranceCompanyBean> items;

        public void setItems(List<CarInsuranceCompanyBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecommendedAdapter.RecommendedHolder holder, final int position) {
            final CarInsuranceCompanyBean bean = items.get(position);
            // The logo is loaded into the row image through xUtils with the logo options; each
            // text view shows one bean field unchanged.
            org.xutils.x.image().bind(holder.logoImage, bean.image, companyLogoOptions);
            holder.nameText.setText(bean.mCompanyName);
            holder.timeText.setText(bean.mPingLunTime);
            holder.typeText.setText(bean.mCompanyType1);
            holder.type2Text.setText(bean.mCompanyType2);
            holder.walletText.setText(bean.mQianBao);
            holder.ratingText.setText(bean.mPingJia);
            // The discount value is wrapped in fixed text: an mZK of 8.5 gives 最低8.5起.
            holder.discountText.setText("最低" + bean.mZK + "起");
            // The listener is given the bean itself, so a tap acts on the insurer bound to this
            // row rather than on a stored position.
            holder.rootLayout.setOnClickListener(new InsurerClickListener2(this, bean));
        }

        @Override
        public RecommendedAdapter.RecommendedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecommendedAdapter.RecommendedHolder(LayoutInflater.from(CarInsuranceCentreActivity.this).inflate(R.layout.item_recommended_insurer, parent, false));
        }

        class RecommendedHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView timeText;
            TextView typeText;
            TextView type2Text;
            TextView walletText, ratingText;
            TextView discountText;
            private final ImageView logoImage;
            private final RelativeLayout rootLayout;

            public RecommendedHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.insurer_item_layout);
                nameText = (TextView) itemView.findViewById(R.id.insurer_name_text);
                timeText = (TextView) itemView.findViewById(R.id.rating_time_text);
                typeText = (TextView) itemView.findViewById(R.id.company_type_text);
                type2Text = (TextView) itemView.findViewById(R.id.company_type_2_text);
                walletText = (TextView) itemView.findViewById(R.id.rate_text);
                ratingText = (TextView) itemView.findViewById(R.id.offer_text);
                logoImage = (ImageView) itemView.findViewById(R.id.insurer_logo_imageview);
                discountText = (TextView) itemView.findViewById(R.id.price_text);
            }
        }
    }

    /**
     * Adapter for the main insurer list; it binds rows the same way as the recommended list, but
     * with its own row layout and InsurerClickListener.
     */
    class InsurerAdapter extends RecyclerView.Adapter<InsurerAdapter.InsurerHolder> {
        final CarInsuranceCentreActivity centreActivity = CarInsuranceCentreActivity.this;

        private List<CarInsuranceCompanyBean> items;

        public void setItems(List<CarInsuranceCompanyBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final InsurerAdapter.InsurerHolder holder, final int position) {
            final CarInsuranceCompanyBean bean = items.get(position);
            org.xutils.x.image().bind(holder.logoImage, bean.image, companyLogoOptions);
            holder.nameText.setText(bean.mCompanyName);
            holder.timeText.setText(bean.mPingLunTime);
            holder.typeText.setText(bean.mCompanyType1);
            holder.type2Text.setText(bean.mCompanyType2);
            holder.walletText.setText(bean.mQianBao);
            holder.ratingText.setText(bean.mPingJia);
            holder.discountText.setText("最低" + bean.mZK + "起");
            holder.rootLayout.setOnClickListener(new InsurerClickListener(this, bean));
        }

        @Override
        public InsurerAdapter.InsurerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InsurerAdapter.InsurerHolder(LayoutInflater.from(CarInsuranceCentreActivity.this).inflate(R.layout.item_recommend_insure_centre, parent, false));
        }

        class InsurerHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView timeText;
            TextView typeText, type2Text;
            TextView walletText, ratingText, discountText;
            private final ImageView logoImage;
            private final RelativeLayout rootLayout;

            public InsurerHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.insurer_item_layout);
                nameText = (TextView) itemView.findViewById(R.id.insurer_name_text);
                timeText = (TextView) itemView.findViewById(R.id.rating_time_text);
                typeText = (TextView) itemView.findViewById(R.id.company_type_text);
                type2Text = (TextView) itemView.findViewById(R.id.company_type_2_text);
                walletText = (TextView) itemView.findViewById(R.id.rate_text);
                ratingText = (TextView) itemView.findViewById(R.id.offer_text);
                logoImage = (ImageView) itemView.findViewById(R.id.insurer_logo_imageview);
                discountText = (TextView) itemView.findViewById(R.id.price_text);
            }
        }
    }
}
