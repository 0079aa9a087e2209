/*
 * Shows the user's default bound car and lets them release it. Both server calls send a signed
 * JSON body on the io scheduler and are observed on the main thread. Each shows a loading dialog
 * first, which doFinally closes. loadCarInfo runs once from onCreate after the views are bound.
 * deleteCar sends whatever carId holds at the moment of the tap.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的爱车: the user's bound car (plate, owner, insurance expiry, city) loaded on start; the user can
 * release it, after which every screen closes and the "me" tab reloads.
 */
public class PersonBindCarInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_ic_back)
    ImageView toolbarIcBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.owercar_number)
    ItemTextImageCommon owercarNumber;
    @BindView(R.id.owercar_name)
    ItemTextImageCommon owercarName;
    @BindView(R.id.time)
    ItemTextImageCommon time;
    @BindView(R.id.adress)
    ItemTextImageCommon adress;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;

    /** The bound car's id, from the loaded info; 0 until it arrives. */
    int carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // one of the screens the bind (or the delete) closes
        SDApplication.addActivity(this);
        setContentView(R.layout.activity_person_bind_car_info);
        // This must run before the titles are set, because it fills the row fields used just
        // below.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的爱车");
        owercarNumber.setTitle("车牌号");
        owercarName.setTitle("车主姓名");
        time.setTitle("保险到期");
        adress.setTitle("行驶城市");
        loadCarInfo();
    }

    @OnClick({R.id.toolbar_ic_back, R.id.btn_unbind})
    public void onViewClicked(View view) {
        // Views are told apart by id; any id other than these two falls through and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.btn_unbind:
                deleteCar();
                break;
        }
    }

    /** 获取默认绑定车辆 */
    @SuppressLint("CheckResult")
    private void loadCarInfo() {
        CommonUtils.showLoading(this);
        // doFinally runs after success, error or disposal, so the dialog closes whichever consumer
        // gets the outcome.
        RetrofitFactory.createService("https://app.example/pjms/")
                .getDefaultCarInfo(SignedBody.json(this, new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new PersonBindCarInfoSuccessConsumer(this), new PersonBindCarInfoErrorConsumer(this));
    }

    /** 解除绑定 */
    @SuppressLint("CheckResult")
    private void deleteCar() {
        CommonUtils.showLoading(this);
        // A fresh field map is built on each tap, so no value from an earlier request is carried
        // over.
        Map<String, String> fields = new HashMap<>();
        // carId is sent as decimal text; a tap made before the info arrives sends "0".
        fields.put("carId", String.valueOf(carId));
        // This request has its own success and error consumers, separate from loadCarInfo's, and
        // DeleteBindCarConsumer receives the release result.
        RetrofitFactory.createService("https://app.example/pjms/")
                .deleteCar(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new DeleteBindCarConsumer(this), new PersonBindCarInfoErrorConsumer2(this));
    }
}
