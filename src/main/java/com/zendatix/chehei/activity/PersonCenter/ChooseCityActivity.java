/*
 * Shows a province list and a city list in two recyclers, each with its own adapter and item click
 * listener. onCreate binds the views, builds both lists, starts a signed request for the city data
 * and then attaches the back button handler. The request sends userId, channelId and uuid plus a
 * signature over their values. The result goes to CityListConsumer, or a failure to
 * ChooseCityErrorConsumer, both on the main thread.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.zendatix.chehei.models.PerSon.CityListBean;
import com.zendatix.chehei.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/*
 * 选择城市
 *
 * */
public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)//顶部标题栏
            TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Province rows, handed to ChooseCityAdapter in initViews.
     */
    List<CityListBean.DataBean.ProvsBean> provinces = new ArrayList<>();
    BaseListAdapter<CityListBean.DataBean.ProvsBean> provinceAdapter;

    /**
     * City rows, handed to CityListAdapter in initViews and kept apart from the province list.
     */
    List<CityListBean.DataBean.ProvsBean.CitiesBean> cities = new ArrayList<>();
    BaseListAdapter<CityListBean.DataBean.ProvsBean.CitiesBean> cityAdapter;

    @BindView(R.id.cityrecyer)
    RecyclerView cityrecyer;
    private void initViews() {
        toolbarTitle.setText("选择城市");
        LinearLayoutManager layoutManager = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        provinceAdapter = new ChooseCityAdapter(this, SDApplication.appContext, provinces);
        recycler.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new ProvinceSelectListener(this));

        // Each recycler needs its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(SDApplication.appContext, LinearLayoutManager.VERTICAL, false);
        cityrecyer.setLayoutManager(layoutManager1);
        cityAdapter = new CityListAdapter(this, SDApplication.appContext, cities);
        cityrecyer.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityPickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecity);
        // Must come before initViews, because the bound view fields are null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        initViews();
        loadCityData();
        // Runs after bind, since the lambda is set on the bound toolbarIcBack field.
        setListeners();
    }

    private void requestCities() {

        CommonUtils.checkNetwork(this);
        String userId = (String) PreferenceUtils.getPreference(this, "userId", "");
        String hmac = "";
        TreeMap<String,String> treeMap = new TreeMap<>();
        //用户ID
        treeMap.put("userId",userId);
        //渠道Id
        treeMap.put("channelId", AppConfig.channelId);
        treeMap.put("uuid", AppConfig.accessToken);
        // Values are joined in key order channelId, userId, uuid before signing.
        Iterator<String> iterator = treeMap.values().iterator();
        while (iterator.hasNext()){
            hmac = hmac + iterator.next();
        }
        Log.e("135487：",hmac);
        hmac = SignatureUtils.sign(hmac, UserModel.getInstance().getSecretKey());
        // The signature is added after signing, so it is not part of its own input.
        treeMap.put("signature",hmac);
        Log.e("hmac==",hmac);

        // The loading dialog opens before the call is made.
        showTransparentLoadingDialog();
        // The signed map is passed to getCityList as it is, not turned into a JSON body as in the
        // other requests of this package.
        RetrofitFactory.createService("https://insure-api.example/pjms/").getCityList(treeMap)//获取城市列表
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListConsumer(this), new ChooseCityErrorConsumer(this));
    }

    private void loadCityData() {
        requestCities();
    }

    private void setListeners() {
        toolbarIcBack.setOnClickListener(view -> {
            finish();
        });

    }
}
