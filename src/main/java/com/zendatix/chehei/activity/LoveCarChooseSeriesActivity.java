/*
 * Lists the car series of the brand stored in AppConfig.carInfo.carBand. onCreate finds the views,
 * then calls loadSavedBrand. Only when that brand is non-empty does it send a signed
 * ObtainBrandDetailRequest, show the brand name and bind a SeriesAdapter over the public series
 * list. With an empty brand nothing is requested and the list gets no adapter. Replies go to
 * LoveCarSeriesRequestCallback, which is given this activity.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.SeriesAdapter;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.CarSeriesBean;
import com.zendatix.chehei.models.requestModels.CarSeriesRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ObtainBrandDetailRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;

public class LoveCarChooseSeriesActivity extends BaseActivity {

    private ListView seriesList;
    private TextView backView;
    private TextView brandView;
    private final String TAG = "LoveCarChooseSeries";

    /**
     * Public, and shared by reference with the SeriesAdapter that loadSavedBrand builds.
     */
    public ArrayList<CarSeriesBean> series = new ArrayList<CarSeriesBean>();

    SeriesAdapter seriesAdapter;

    public LoveCarChooseSeriesActivity() {

    }


    private void loadSavedBrand() {
        if (!StringUtils.isEmpty(AppConfig.carInfo.carBand)) {
            loadSeries(AppConfig.carInfo.carBand);
            brandView.setText(AppConfig.carInfo.carBand);
            seriesAdapter = new SeriesAdapter(LoveCarChooseSeriesActivity.this, series);
            seriesList.setAdapter(seriesAdapter);
        }
    }


    private void initViews() {
        seriesList = (ListView) findViewById(R.id.provinceList);
        backView = (TextView) findViewById(R.id.backView);
        backView.setOnClickListener(new LoveCarBackListener(this));
        brandView = (TextView) findViewById(R.id.brand);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series_select);
        // initViews has to run first, because loadSavedBrand writes to brandView and seriesList.
        initViews();
        loadSavedBrand();
    }

    private void loadSeries(String brand) {
        showTransparentLoadingDialog();
        CarSeriesRequestModel model = new CarSeriesRequestModel();
        // The series lookup is keyed by the brand name, not by an id.
        model.brandName = brand;


        ApiRequest request = new ObtainBrandDetailRequest(model);

        request.setNeedSignature(true);
        request.setCallback(new LoveCarSeriesRequestCallback(this));

        request.send(this);
    }
}
