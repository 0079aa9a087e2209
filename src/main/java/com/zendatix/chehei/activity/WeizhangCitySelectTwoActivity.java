/*
 * Shows the cities of the entry chosen on the previous screen, read from CitySelection's district,
 * using the same layout as the first picker screen. Row taps are handled by
 * CitySelectItemClickListener.
 */
package com.zendatix.chehei.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.CityListAdapter;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */


public class WeizhangCitySelectTwoActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    private ListView listView;
    CityListAdapter adapter;
    /**
     * Stays an empty list when no district or no city list has been chosen, so the adapter never
     * receives null.
     */
    List<Citybean.DataBean.ResultBean.CitysBean> cities = new ArrayList<>();


    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        if (CitySelection.getInstance()!=null&& CitySelection.getInstance().district != null) {
            if (CitySelection.getInstance().district.citys != null)
                cities = CitySelection.getInstance().district.citys;
        }
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new CityListAdapter(this, cities);
        listView.setDivider(new ColorDrawable(Color.parseColor("#f6f6f6")));
        listView.setDividerHeight(2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CitySelectItemClickListener(this));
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
    }


}
