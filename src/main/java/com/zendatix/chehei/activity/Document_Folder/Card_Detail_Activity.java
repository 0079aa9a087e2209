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
 * 身份证详情: opened from the coupon screen's document card it shows the stored ID card (details and
 * both sides); opened from the upload screen with the two photos it is the form to add the card:
 * "save" uploads the front, then the back, then stores the details with both pictures.
 */
public class Card_Detail_Activity extends BaseActivity {

    static final String EXTRA_POSITIVE = "positiveFile";
    static final String EXTRA_NEGATIVE = "negativeFile";

    TextView toolbarSubtitle;
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    ItemEditCommon name;
    ItemEditCommon sex;
    ItemEditCommon Nationality;
    ItemEditCommon bornDay;
    ItemEditCommon adress;
    ItemEditCommon cardNumber;
    ItemEditCommon Issuingagency;
    ItemEditCommon effectiveDate;
    ImageView imgPositive;
    ImageView imgNagative;
    Button btnSure;

    /** The photos to add (add mode), and their stored paths once uploaded. */
    File positiveFile;
    File negativeFile;
    String positivePath;
    String negativePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("身份证");
        name.setTitleAndHint("姓名", "请输入姓名");
        sex.setTitleAndHint("性别", "请输入性别");
        Nationality.setTitleAndHint("民族", "请输入民族");
        bornDay.setTitleAndHint("出生", "如：1990-01-01");
        adress.setTitleAndHint("住址", "请输入住址");
        cardNumber.setTitleAndHint("身份证号码", "请输入身份证号码");
        Issuingagency.setTitleAndHint("签发机关", "请输入签发机关");
        effectiveDate.setTitleAndHint("有效期", "如：2015.01.01-2035.01.01");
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
                startActivity(new Intent(mContext, Upload_Card_Activity.class));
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

    /** 获取身份证详情 */
    @SuppressLint("CheckResult")
    private void loadDetail() {
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        fields.put("name", String.valueOf(getIntent().getStringExtra("name")));
        RetrofitFactory.createService("https://api.example/pjms/")
                .getIdCardDetail(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardDetailConsumer(this), new CardDetailErrorConsumer(this));
    }

    /**
     * The front, then the back: each stored path comes back to CardImagePathConsumer, which submits
     * after the back; the loading dialog stays until the details are stored (or closes here when a
     * picture was refused).
     */
    @SuppressLint("CheckResult")
    private void uploadImages() {
        CommonUtils.showLoading(this);
        Observable.concat(upload(positiveFile).doOnNext(new CardImagePathConsumer(this, 0)),
                upload(negativeFile).doOnNext(new CardImagePathConsumer(this, 1)))
                .ignoreElements()
                .subscribe(() -> {
                    if (negativePath == null) {
                        dismissTransparentLoadingDialog();
                    }
                }, new CardDetailErrorLogConsumer(this));
    }

    private Observable<HeadImageBean> upload(File file) {
        TreeMap<String, String> parts = SignedBody.parts(this, new HashMap<String, String>());
        return RetrofitFactory.createService("https://app.example/pjms/")
                .uploadHeadImage(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 保存身份证: the details with both stored pictures. */
    @SuppressLint("CheckResult")
    final void submit() {
        if (positivePath == null || negativePath == null) {
            dismissTransparentLoadingDialog();
            Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name.contentEdit.getText().toString().trim());
        fields.put("gender", sex.contentEdit.getText().toString().trim());
        fields.put("nation", Nationality.contentEdit.getText().toString().trim());
        fields.put("birthDay", bornDay.contentEdit.getText().toString().trim());
        fields.put("address", adress.contentEdit.getText().toString().trim());
        fields.put("cardNo", cardNumber.contentEdit.getText().toString().trim());
        fields.put("issuingAuthority", Issuingagency.contentEdit.getText().toString().trim());
        fields.put("expired", effectiveDate.contentEdit.getText().toString().trim());
        fields.put("files", positivePath + "," + negativePath);
        RetrofitFactory.createService("https://api.example/pjms/")
                .saveIdCard(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new CardAddConsumer(this), new CardDetailErrorLogConsumerAlt(this));
    }
}
