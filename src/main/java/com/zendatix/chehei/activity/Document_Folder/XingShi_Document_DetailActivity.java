/*
 * Supplies the driving-licence specifics to DocumentDetailActivity: the seven text rows, the
 * request that loads a stored licence, the handlers for each page upload and the final save. Every
 * request is signed with SignedBody, runs on the io scheduler and delivers its result on the main
 * thread. There the Driving* consumers receive this activity and may touch its views.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 行驶证详情: opened from the coupon screen's document card it shows the stored driving licence
 * (details and both pages); opened from the upload screen with the two photos it is the form to add
 * the licence: "save" uploads the main page, then the second, then stores the details with both.
 */
public class XingShi_Document_DetailActivity extends DocumentDetailActivity {

    /**
     * Each row is found and assigned by XingShi_Document_DetailActivity_ViewBinding during
     * ButterKnife.bind, and is null until then.
     */
    ItemEditCommon cardNumber;
    ItemEditCommon carType;
    ItemEditCommon ower;
    ItemEditCommon vin;
    ItemEditCommon engine;
    ItemEditCommon loginDate;
    ItemEditCommon fileNumber;

    public XingShi_Document_DetailActivity() {
        // Hands the base class the matching upload screen, the counterpart of
        // Upload_XingShi_Document_Activity passing this class to next.
        super(Upload_XingShi_Document_Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingshi_detail);
        // Must follow setContentView, because binding looks the views up in the content just set,
        // and every row used below comes from it.
        ButterKnife.bind(this);
        toolbarTitle.setText("行驶证");
        cardNumber.setTitleAndHint("车牌号", "请输入车牌号");
        carType.setTitleAndHint("车辆类型", "如：小型轿车");
        ower.setTitleAndHint("所有人", "请输入所有人");
        vin.setTitleAndHint("车架号", "请输入车架号");
        engine.setTitleAndHint("发动机号", "请输入发动机号");
        loginDate.setTitleAndHint("注册日期", "如：2018-01-01");
        fileNumber.setTitleAndHint("档案编号", "请输入档案编号");
        // Called last, once every row is bound and titled.
        showDocument();
    }

    /** 获取行驶证详情 */
    @Override
    @SuppressLint("CheckResult")
    void loadDetail() {
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        // A missing extra becomes the four-letter string "null" through String.valueOf rather than
        // an absent key, so the request always carries a name field.
        fields.put("name", String.valueOf(getIntent().getStringExtra("name")));
        // Both schedulers matter: the call must leave the main thread, and the consumers update
        // views, so they must run on it.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getDrivingDetail(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrivingDetailConsumer(this), new DrivingDetailErrorConsumer(this));
    }

    @Override
    Consumer<HeadImageBean> pathConsumer(int side) {
        // side tells the consumer which page the returned path belongs to, and a new consumer is
        // made for each upload.
        return new DrivingImagePathConsumer(this, side);
    }

    @Override
    Consumer<Throwable> uploadError() {
        return new DrivingDetailErrorLogConsumer(this);
    }

    /** 保存行驶证: the details with both stored pictures. */
    @SuppressLint("CheckResult")
    final void submit() {
        // Returns quietly when a page is not stored yet, so nothing is sent from here.
        if (!picturesStored()) {
            return;
        }
        Map<String, String> fields = new HashMap<>();
        // Each value is trimmed, so a row holding only spaces is sent as an empty string.
        fields.put("plateNo", cardNumber.contentEdit.getText().toString().trim());
        fields.put("vehicleType", carType.contentEdit.getText().toString().trim());
        fields.put("owner", ower.contentEdit.getText().toString().trim());
        fields.put("vin", vin.contentEdit.getText().toString().trim());
        fields.put("engineNo", engine.contentEdit.getText().toString().trim());
        fields.put("registerDate", loginDate.contentEdit.getText().toString().trim());
        fields.put("fileNo", fileNumber.contentEdit.getText().toString().trim());
        // Both stored paths go in one comma-joined value, main page first; for example, paths
        // "a.jpg" and "b.jpg" give "a.jpg,b.jpg".
        fields.put("files", positivePath + "," + negativePath);
        // doFinally clears the loading dialog after success and error alike, although this method
        // does not open the dialog itself.
        RetrofitFactory.createService("https://api.example/pjms/")
                .saveDrivingLicense(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new DrivingAddConsumer(this), new DrivingDetailErrorLogConsumerAlt(this));
    }
}
