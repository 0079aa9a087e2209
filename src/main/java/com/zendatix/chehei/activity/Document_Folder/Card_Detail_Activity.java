/*
 * Shows or enters ID card details on the shared document screen that DocumentDetailActivity
 * provides. The text rows are bound by ButterKnife and captioned, and then the superclass's
 * showDocument is called. loadDetail, pathConsumer and uploadError override hooks of the
 * superclass: loading a stored card, and the handlers for each uploaded side and for an upload
 * failure. submit stops unless picturesStored passes, then sends the typed details with both
 * picture paths.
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
 * 身份证详情: opened from the coupon screen's document card it shows the stored ID card (details and
 * both sides); opened from the upload screen with the two photos it is the form to add the card:
 * "save" uploads the front, then the back, then stores the details with both pictures.
 */
public class Card_Detail_Activity extends DocumentDetailActivity {

    ItemEditCommon name;
    ItemEditCommon sex;
    ItemEditCommon Nationality;
    ItemEditCommon bornDay;
    ItemEditCommon adress;
    ItemEditCommon cardNumber;
    ItemEditCommon Issuingagency;
    ItemEditCommon effectiveDate;

    /**
     * Passes the upload screen's class to the shared document screen.
     */
    public Card_Detail_Activity() {
        super(Upload_Card_Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must come before any row is used.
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
        // Called last, once every row has its caption.
        showDocument();
    }

    /** 获取身份证详情 */
    @Override
    @SuppressLint("CheckResult")
    void loadDetail() {
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        // The name comes from the intent; String.valueOf turns a missing extra into the text
        // "null" rather than a null value.
        fields.put("name", String.valueOf(getIntent().getStringExtra("name")));
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the consumers may touch views.
        RetrofitFactory.createService("https://api.example/pjms/")
                .getIdCardDetail(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardDetailConsumer(this), new CardDetailErrorConsumer(this));
    }

    @Override
    Consumer<HeadImageBean> pathConsumer(int side) {
        // A new consumer for each side, holding the side value so the two uploaded paths are kept
        // apart.
        return new CardImagePathConsumer(this, side);
    }

    @Override
    Consumer<Throwable> uploadError() {
        return new CardDetailErrorLogConsumer(this);
    }

    /** 保存身份证: the details with both stored pictures. */
    @SuppressLint("CheckResult")
    final void submit() {
        // Returns without sending anything while picturesStored fails.
        if (!picturesStored()) {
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
        // Both stored paths go in one field, front first and joined by a comma, so paths a and b
        // become "a,b".
        fields.put("files", positivePath + "," + negativePath);
        RetrofitFactory.createService("https://api.example/pjms/")
                .saveIdCard(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new CardAddConsumer(this), new CardDetailErrorLogConsumerAlt(this));
    }
}
