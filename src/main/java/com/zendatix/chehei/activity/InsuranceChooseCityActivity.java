/*
 * City picker: onCreate binds the views, then initData reads the accessToken extra, sends a signed
 * area query answered by CityListCallback, binds a CityAdapter over cityList and hooks the letter
 * slide bar to CityLetterChangeListener. The back text is handled by
 * InsuranceCityCloseClickListener.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.CityAdapter;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CityChooseBean;
import com.zendatix.chehei.models.requestModels.QueryAllAreaRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.AreaQueryRequest;
import com.zendatix.chehei.ui_elements.SlideBar;

import java.util.ArrayList;

public class InsuranceChooseCityActivity extends BaseActivity {
	
	private SlideBar slideBar;
	/**
	 * Package-private, so helper classes in the same package can reach the list view, empty text,
	 * data lists and adapter.
	 */
	ListView cityListView;
	TextView emptyTextView;
	
	/**
	 * Created empty at construction, so the adapter is handed a list rather than null.
	 */
	ArrayList<CityChooseBean> cityList = new ArrayList<CityChooseBean>();
	ArrayList<String> letterList = new ArrayList<String>();
	
	CityAdapter cityAdapter;
	private String accessToken;
	private TextView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_choose_city);
		
		initViews();
		
		initData();
	}

	private void initData() {
		// Must be read before requestCityList, which copies it into the request model; a missing
		// extra leaves it null.
		accessToken = getIntent().getStringExtra("accessToken");
		requestCityList();
		
		cityAdapter = new CityAdapter(this, cityList);
		cityListView.setAdapter(cityAdapter);
		slideBar.setOnTouchLetterChangeListenner(new CityLetterChangeListener(this));
	}

	private void initViews() {
		slideBar = (SlideBar) findViewById(R.id.slideBar);
		cityListView = (ListView) findViewById(R.id.citylist);
		emptyTextView = (TextView) findViewById(R.id.empty_city_list);
		backButton = (TextView)findViewById(R.id.txtLeft);
		backButton.setOnClickListener(new InsuranceCityCloseClickListener(this));
	}
	

	private void requestCityList() {
		QueryAllAreaRequestModel requestModel = new QueryAllAreaRequestModel();
		requestModel.token = accessToken;
		ApiRequest request = new AreaQueryRequest(requestModel);
		// Asks ApiRequest to sign the request; the reply goes to a CityListCallback holding this
		// activity.
		request.setNeedSignature(true);
		request.setCallback(new CityListCallback(this));
		request.send(SDApplication.appContext);
	}
}
