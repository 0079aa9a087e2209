/*
 * Lists the top-level entries of the city picker from a Citybean. When the CitySelection singleton
 * already holds city data, that list is shown at once. Otherwise a signed CityNoInfoRequest is
 * sent under a loading dialog, and WeizhangCitiesCallback handles the reply. Taps on a row go to
 * WeizhangCitySelectItemClickListener.
 */
package com.zendatix.chehei.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.ProvinceAdapter;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.CityNoInfoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class WeizhangCitySelectActivity extends BaseActivity implements View.OnClickListener {

    ImageButton backButton;
    ListView listView;

    ProvinceAdapter adapter;
        /**
         * Starts empty so initViews can attach an adapter before any data exists.
         */
        List<Citybean.DataBean.ResultBean> cities = new ArrayList<>();
    Citybean cityBean;

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ProvinceAdapter(this, cities);
        listView.setDivider(new ColorDrawable(Color.parseColor("#f6f6f6")));
        listView.setDividerHeight(2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WeizhangCitySelectItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_city_select);
        initViews();

        // Cached data skips the network. cities now points at the cached result list, so a new
        // adapter is built over that list in place of the one initViews made over the empty list.
        if (CitySelection.getInstance().city != null) {
            cityBean = CitySelection.getInstance().city;
            cities = cityBean.data.result;

            adapter = new ProvinceAdapter(this, cities);
            listView.setDivider(new ColorDrawable(Color.parseColor("#f6f6f6")));
            listView.setDividerHeight(2);
            listView.setAdapter(adapter);
        } else {
            loadCities();
        }
    }

    private void loadCities() {
        showTransparentLoadingDialog();
        CommonRequestModel _model = new CommonRequestModel();
        // No fields of the request model are set here; the request is signed and sent with this
        // activity as context.
        ApiRequest request = new CityNoInfoRequest(_model);
        request.setNeedSignature(true);
        request.setCallback(new WeizhangCitiesCallback(this));
        request.send(this);
    }
}
