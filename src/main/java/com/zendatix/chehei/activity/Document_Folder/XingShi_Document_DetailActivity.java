package com.zendatix.chehei.activity.Document_Folder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 行驶证详情: opened from the coupon screen's document card it shows the stored driving licence
 * (details and both pages); opened from the upload screen with the two photos it is the form to add
 * the licence: "save" uploads the main page, then the second, then stores the details with both.
 */
public class XingShi_Document_DetailActivity extends BaseActivity {

    static final String EXTRA_POSITIVE = "positiveFile";
    static final String EXTRA_NEGATIVE = "negativeFile";

    TextView toolbarSubtitle;
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    ItemEditCommon cardNumber;
    ItemEditCommon carType;
    ItemEditCommon ower;
    ItemEditCommon vin;
    ItemEditCommon engine;
    ItemEditCommon loginDate;
    ItemEditCommon fileNumber;
    ImageView imgPositive;
    ImageView imgNagative;
    Button btnSure;

    /** The photos to add (add mode), and their stored paths once uploaded. */
    File positiveFile;
    File negativeFile;
    String uploadedPositive;
    String uploadedNegative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingshi_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("行驶证");
        cardNumber.setTitleAndHint("车牌号", "请输入车牌号");
        carType.setTitleAndHint("车辆类型", "如：小型轿车");
        ower.setTitleAndHint("所有人", "请输入所有人");
        vin.setTitleAndHint("车架号", "请输入车架号");
        engine.setTitleAndHint("发动机号", "请输入发动机号");
        loginDate.setTitleAndHint("注册日期", "如：2018-01-01");
        fileNumber.setTitleAndHint("档案编号", "请输入档案编号");
        String positive = getIntent().getStringExtra(EXTRA_POSITIVE);
        if (positive != null) {
            positiveFile = new File(positive);
            negativeFile = new File(getIntent().getStringExtra(EXTRA_NEGATIVE));
            Glide.with(this).load(positiveFile).into(imgPositive);
            Glide.with(this).load(negativeFile).into(imgNagative);
            toolbarSubtitle.setVisibility(View.GONE);
        } else {
            toolbarSubtitle.setText("重新上传");
            btnSure.setText("确定");
            loadDetail();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.toolbar_subtitle:
                startActivity(new Intent(mContext, Upload_XingShi_Document_Activity.class));
                break;
            case R.id.btn_sure:
                if (positiveFile == null) {
                    finish();
                } else {
                    uploadImages();
                }
                break;
        }
    }

    /** 获取行驶证详情 */
    @SuppressLint("CheckResult")
    private void loadDetail() {
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        fields.put("name", String.valueOf(getIntent().getStringExtra("name")));
        RetrofitFactory.createService("https://api.example/pjms/")
                .getDrivingDetail(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrivingDetailConsumer(this), new DrivingDetailErrorConsumer(this));
    }

    /**
     * The front, then the back: each stored path comes back to DrivingImagePathConsumer, which submits
     * after the back; the loading dialog stays until the details are stored (or closes here when a
     * picture was refused).
     */
    @SuppressLint("CheckResult")
    private void uploadImages() {
        CommonUtils.showLoading(this);
        Observable.concat(upload(positiveFile).doOnNext(new DrivingImagePathConsumer(this, 0)),
                upload(negativeFile).doOnNext(new DrivingImagePathConsumer(this, 1)))
                .ignoreElements()
                .subscribe(() -> {
                    if (uploadedNegative == null) {
                        dismissTransparentLoadingDialog();
                    }
                }, new DrivingDetailErrorLogConsumer(this));
    }

    private Observable<HeadImageBean> upload(File file) {
        TreeMap<String, String> parts = SignedBody.parts(this, new HashMap<String, String>());
        return RetrofitFactory.createService("https://app.example/pjms/")
                .uploadHeadImage(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 保存行驶证: the details with both stored pictures. */
    @SuppressLint("CheckResult")
    final void submit() {
        if (uploadedPositive == null || uploadedNegative == null) {
            dismissTransparentLoadingDialog();
            Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("plateNo", cardNumber.contentEdit.getText().toString().trim());
        fields.put("vehicleType", carType.contentEdit.getText().toString().trim());
        fields.put("owner", ower.contentEdit.getText().toString().trim());
        fields.put("vin", vin.contentEdit.getText().toString().trim());
        fields.put("engineNo", engine.contentEdit.getText().toString().trim());
        fields.put("registerDate", loginDate.contentEdit.getText().toString().trim());
        fields.put("fileNo", fileNumber.contentEdit.getText().toString().trim());
        fields.put("files", uploadedPositive + "," + uploadedNegative);
        RetrofitFactory.createService("https://api.example/pjms/")
                .saveDrivingLicense(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new DrivingAddConsumer(this), new DrivingDetailErrorLogConsumerAlt(this));
    }
}
