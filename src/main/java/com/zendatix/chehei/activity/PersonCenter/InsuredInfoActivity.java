/*
 * Holds the insurance form as three person sections and a car section made of ItemEditImagCommon
 * rows: typed rows are read through editText, chosen rows (dates, term, model) through textView.
 * Taps arrive in onViewClicked and open popups, date pickers or sheets whose listener classes each
 * receive this activity. Two flags, insuredSameAsOwner and beInsuredSameAs, decide which sections
 * showSameAs hides and whose rows chooseCarModel and saveInsuredInfo read. The chosen car model
 * comes back as a String posted on EventBus, so the activity registers in onCreate and unregisters
 * in onDestroy.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.ui_elements.ActionSheetDialog;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.ImagePicker;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignedBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 投保信息: the car owner, the proposer (投保人) and the insured (被保人) with their ID documents, and
 * the car, for the insurance order the company screen started. The saved form is loaded on start;
 * an ID card or driving licence photo is read by the server (OCR) into the form; the model is
 * chosen on the car model list; "save" stores it all and closes the screen.
 */
public class InsuredInfoActivity extends BaseActivity {

    /**
     * Views of the form, set when onCreate binds the layout; every method below uses them only
     * after that.
     */
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    RelativeLayout reCarName;
    ItemEditImagCommon ownerName;
    ItemEditImagCommon ownerCardModel;
    ItemEditImagCommon ownerCardNumber;
    ItemEditImagCommon ownerNnation;
    ItemEditImagCommon ownerCardSource;
    ItemEditImagCommon ownerCardDeadLine;
    ItemEditImagCommon ownerCardStatr;
    ItemEditImagCommon ownerCardEnd;
    ItemEditImagCommon ownerAdress;
    ItemEditImagCommon ownerPhone;
    LinearLayout llInsureds;
    RelativeLayout reInsuredName;
    ItemEditImagCommon insuredName;
    ItemEditImagCommon insuredCardModel;
    ItemEditImagCommon insuredCardNumber;
    ItemEditImagCommon insuredNnation;
    ItemEditImagCommon insuredCardSource;
    ItemEditImagCommon insuredCardDeadLine;
    ItemEditImagCommon insuredCardStatr;
    ItemEditImagCommon insuredCardEnd;
    ItemEditImagCommon insuredAdress;
    ItemEditImagCommon insuredPhone;
    LinearLayout llBeInsured;
    RelativeLayout reBeInsuredName;
    ItemEditImagCommon beInsuredName;
    ItemEditImagCommon beInsuredCardModel;
    ItemEditImagCommon beInsuredCardNumber;
    ItemEditImagCommon rBeInsuredNnation;
    ItemEditImagCommon rBeInsuredCardSource;
    ItemEditImagCommon rBeInsuredCardDeadLine;
    ItemEditImagCommon rBeInsuredCardStatr;
    ItemEditImagCommon rBeInsuredCardEnd;
    ItemEditImagCommon beInsuredAdress;
    ItemEditImagCommon beInsuredPhone;
    RelativeLayout reCarInfo;
    ItemEditImagCommon carNumber;
    ItemEditImagCommon frame;
    ItemEditImagCommon engine;
    ItemEditImagCommon firstDate;
    ItemEditImagCommon brandQuery;
    ItemEditImagCommon brandCar;
    ItemEditImagCommon numberSeats;
    ItemEditImagCommon useNature;
    ItemEditImagCommon vehicleNature;
    TextView tvName;
    RelativeLayout reSava;
    LinearLayout llInsured;
    ImageView imgInsuredChoose;
    LinearLayout ll_beinresured_likeinresured;
    ImageView imgLikeresured;
    LinearLayout llbeinsured_likecar;
    ImageView imgLikecar;

    /** The picker of the last camera or gallery tap; its result comes back to its listener. */
    ImagePicker activityResultHandler;
    /** Camera, gallery and the sample entries for one document. */
    PopupWindow photoPopup;
    /** A picked photo to confirm, or a sample picture. */
    PopupWindow samplePopup;
    /** Which date row the date picker writes (InsuredInfoDateSetListener). */
    String dateType = "";
    /**
     * Start date of every date picker: today, taken in onCreate, with month zero-based as Calendar
     * returns it and DatePickerDialog expects.
     */
    int year;
    int month;
    int day;
    /**
     * Per-person term flags; putPerson decides long or short term from the term row's text, not
     * from these.
     */
    boolean ownerLongTerm;
    boolean insuredLongTerm;
    boolean beInsuredLongTerm;
    /** The proposer is the car owner; the insured is the proposer (1) or the car owner (2). */
    boolean insuredSameAsOwner;
    /**
     * 0 shows the insured's own section and saves its rows; 1 or 2 hides that section and copies
     * the insured's fields from another person.
     */
    int beInsuredSameAs;

    /**
     * Order matters: the layout is set before binding, binding before initViews labels the rows,
     * and the saved form is requested last, so its result, delivered on the main thread, finds
     * every row already set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insured_info);
        ButterKnife.bind(this);
        // Needed for onCarModelChosen to receive the model chosen on ChooseCarModelActivity.
        EventBus.getDefault().register(this);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        initViews();
        loadInsuredInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep holding the destroyed
        // activity and delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        toolbarTitle.setText("投保信息");
        // The three person sections get identical labels; only the rows passed in differ.
        person(ownerName, ownerCardModel, ownerCardNumber, ownerNnation, ownerCardSource, ownerCardDeadLine,
                ownerCardStatr, ownerCardEnd, ownerAdress, ownerPhone);
        person(insuredName, insuredCardModel, insuredCardNumber, insuredNnation, insuredCardSource,
                insuredCardDeadLine, insuredCardStatr, insuredCardEnd, insuredAdress, insuredPhone);
        person(beInsuredName, beInsuredCardModel, beInsuredCardNumber, rBeInsuredNnation, rBeInsuredCardSource,
                rBeInsuredCardDeadLine, rBeInsuredCardStatr, rBeInsuredCardEnd, beInsuredAdress, beInsuredPhone);
        carNumber.setTitleHintAndIcon("车牌号", "请输入车牌号", false);
        frame.setTitleHintAndIcon("车架号", "请输入车架号", false);
        engine.setTitleHintAndIcon("发动机号", "请输入发动机号", false);
        choice(firstDate, "初登日期", "请选择");
        choice(brandQuery, "车型查询", "请选择车型");
        brandCar.setTitleHintAndIcon("品牌型号", "如：大众FV7160", false);
        numberSeats.setTitleHintAndIcon("核定座位", "请输入座位数", false);
        // Use and vehicle nature show fixed content and are not sent by saveInsuredInfo.
        useNature.setTitleContentAndIcon("使用性质", "家庭自用", false);
        vehicleNature.setTitleContentAndIcon("车辆性质", "非营运", false);
        // One listener class serves all three same-as check rows; the number tells it which row
        // was tapped.
        llInsured.setOnClickListener(new InsuredInfoSameAsClickListener(this, 0));
        ll_beinresured_likeinresured.setOnClickListener(new InsuredInfoSameAsClickListener(this, 1));
        llbeinsured_likecar.setOnClickListener(new InsuredInfoSameAsClickListener(this, 2));
    }

    /** The rows of one person: typed fields, the fixed ID type, the term and its two dates. */
    private void person(ItemEditImagCommon name, ItemEditImagCommon cardModel, ItemEditImagCommon cardNumber,
                        ItemEditImagCommon nation, ItemEditImagCommon source, ItemEditImagCommon deadLine,
                        ItemEditImagCommon start, ItemEditImagCommon end, ItemEditImagCommon address,
                        ItemEditImagCommon phone) {
        name.setTitleHintAndIcon("姓名", "请输入姓名", false);
        cardModel.setTitleContentAndIcon("证件类型", "身份证", false);
        cardNumber.setTitleHintAndIcon("证件号码", "请输入身份证号", false);
        nation.setTitleHintAndIcon("民族", "请输入民族", false);
        source.setTitleHintAndIcon("签发机关", "请输入签发机关", false);
        // The term row starts with the content 短期, which putPerson treats as short term
        // (certificate type 0) until the row reads 长期.
        choice(deadLine, "证件期限", "短期");
        choice(start, "起始日期", "请选择");
        choice(end, "截止日期", "请选择");
        address.setTitleHintAndIcon("住址", "请输入住址", false);
        phone.setTitleHintAndIcon("手机号", "请输入手机号", false);
    }

    /**
     * Rows made here are read through textView, while typed rows are read through editText by
     * text().
     */
    private void choice(ItemEditImagCommon row, String title, String content) {
        row.setTitleContentAndIcon(title, content, false);
        row.showArrow();
    }

    /**
     * Reached from the bound click listeners with the tapped view; the id picks the action, and
     * any id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.re_car_name:
                // The owner's ID card photo: index 3 says whose fields, mode 2 that the document
                // is an ID card.
                showPhotoPopup(view, 3, 2);
                break;
            case R.id.re_Insured_name:
                showPhotoPopup(view, 4, 2);
                break;
            case R.id.re_Be_Insured_name:
                showPhotoPopup(view, 5, 2);
                break;
            case R.id.re_car_info:
                // The car section's photo is the driving licence, with index 1 and mode 1.
                showPhotoPopup(view, 1, 1);
                break;
            // Each term row passes the key of its person, so the sheet's choice lands on that
            // person's section.
            case R.id.ownerCardDeadLine:
                showTermSheet("owner");
                break;
            case R.id.InsuredCardDeadLine:
                showTermSheet("insured");
                break;
            case R.id.rBeInsuredCardDeadLine:
                showTermSheet("beInsured");
                break;
            // Each date row passes its own dateType key, so one listener class can write the
            // chosen date to the right row.
            case R.id.ownerCardStatr:
                showDatePicker("owner_card_deadline_statr");
                break;
            case R.id.ownerCardEnd:
                showDatePicker("owner_card_deadline_end");
                break;
            case R.id.InsuredCardStatr:
                showDatePicker("insured_card_deadline_statr");
                break;
            case R.id.InsuredCardEnd:
                showDatePicker("insured_card_deadline_end");
                break;
            case R.id.rBeInsuredCardStatr:
                showDatePicker("be_insured_card_deadline_statr");
                break;
            case R.id.rBeInsuredCardEnd:
                showDatePicker("be_insured_card_deadline_end");
                break;
            case R.id.firstDate:
                showDatePicker("first_date");
                break;
            // Both the model query row and the brand row open the car model list.
            case R.id.brandQuery:
            case R.id.brandCar:
                chooseCarModel();
                break;
            case R.id.re_sava:
                saveInsuredInfo();
                break;
        }
    }

    private void showDatePicker(String type) {
        // Set before the dialog opens; a later tap on another date row overwrites it, so the last
        // date row tapped is the one written.
        dateType = type;
        new DatePickerDialog(this, new InsuredInfoDateSetListener(this), year, month, day).show();
    }

    /** 证件期限: item 1 long term, item 2 short term. */
    private void showTermSheet(String type) {
        new ActionSheetDialog(this).builder()
                .setTitle("证件期限")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("长期", ActionSheetDialog.SheetItemColor.Blue, new InsuredInfoLongTermSheetListener(this, type))
                .addSheetItem("短期", ActionSheetDialog.SheetItemColor.Blue, new InsuredInfoShortTermSheetListener(this, type))
                .show();
    }

    /**
     * Camera, gallery and the samples for one document: index 3, 4, 5 the owner's, proposer's and
     * insured's ID card (mode 2), index 1 the driving licence (mode 1).
     */
    private void showPhotoPopup(View anchor, int index, int mode) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_choose, null);
        content.findViewById(R.id.tv_sample_one).setOnClickListener(new InsuredInfoSampleOneClickListener(this));
        content.findViewById(R.id.tv_sample_two).setOnClickListener(new InsuredInfoSampleTwoClickListener(this));
        // Camera and gallery get the same anchor, index and mode, the values showSamplePopup takes
        // together with the picked file.
        content.findViewById(R.id.tv_take_photo).setOnClickListener(new InsuredInfoUploadClickListener(this, anchor, index, mode));
        content.findViewById(R.id.tv_pick_photo).setOnClickListener(new InsuredInfoUploadClickListener2(this, anchor, index, mode));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new InsuredInfoDismissAlpha(this));
        // Kept in photoPopup, replacing the reference to any earlier popup.
        photoPopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    /** The picked photo with "upload" (read by the server into the form) and "cancel". */
    final void showSamplePopup(View anchor, File file, int index, int mode) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_preview, null);
        // The preview shows the picked file itself before anything is sent.
        Glide.with(this).load(file).into((ImageView) content.findViewById(R.id.img_preview));
        // mode, file and index go with the upload tap.
        content.findViewById(R.id.tv_upload).setOnClickListener(new InsuredPhotoClickListener(this, mode, file, index));
        content.findViewById(R.id.tv_close).setOnClickListener(new InsuredInfoDismissBeta(this));
        samplePopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.CENTER);
    }

    /** A sample picture: 1 a driving licence, 2 an ID card. */
    final void showSampleImagePopup(View anchor, int which) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_preview, null);
        ((TextView) content.findViewById(R.id.tv_preview_title)).setText(which == 1 ? "行驶证示例" : "身份证示例");
        // A sample is only shown, so its upload button is hidden.
        content.findViewById(R.id.tv_upload).setVisibility(View.GONE);
        content.findViewById(R.id.tv_close).setOnClickListener(new InsuredInfoDismissListener(this));
        samplePopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.CENTER);
    }

    /** The owner shows as proposer or insured, and the chosen person's section is hidden. */
    final void showSameAs() {
        // Example: insuredSameAsOwner true with beInsuredSameAs 2 checks the first and third boxes
        // and hides both the proposer and the insured sections.
        imgInsuredChoose.setImageResource(insuredSameAsOwner ? R.drawable.car_check_down : R.drawable.car_check_normal);
        imgLikeresured.setImageResource(beInsuredSameAs == 1 ? R.drawable.car_check_down : R.drawable.car_check_normal);
        imgLikecar.setImageResource(beInsuredSameAs == 2 ? R.drawable.car_check_down : R.drawable.car_check_normal);
        llInsureds.setVisibility(insuredSameAsOwner ? View.GONE : View.VISIBLE);
        llBeInsured.setVisibility(beInsuredSameAs != 0 ? View.GONE : View.VISIBLE);
    }

    /** 车型查询, with the form as it stands (ChooseCarModelActivity confirms the model with it). */
    private void chooseCarModel() {
        Intent intent = new Intent(this, ChooseCarModelActivity.class);
        // Typed rows go through text() and are trimmed; the first registration date is a chosen
        // row, so it is read from textView instead.
        intent.putExtra("carModel", text(brandCar));
        intent.putExtra("carPlateNo", text(carNumber));
        intent.putExtra("vin", text(frame));
        intent.putExtra("engineNo", text(engine));
        intent.putExtra("purchaseDate", firstDate.textView.getText().toString());
        intent.putExtra("mownerName", text(ownerName));
        intent.putExtra("mownerCardNumber", text(ownerCardNumber));
        intent.putExtra("mownerPhone", text(ownerPhone));
        // With the proposer set to the owner, the owner's rows stand in for the hidden proposer
        // section.
        intent.putExtra("minsuredName", text(insuredSameAsOwner ? ownerName : insuredName));
        intent.putExtra("minsuredCarNumber", text(insuredSameAsOwner ? ownerCardNumber : insuredCardNumber));
        intent.putExtra("minsuredPhone", text(insuredSameAsOwner ? ownerPhone : insuredPhone));
        // beInsured picks the insured's source rows the same way saveInsuredInfo does.
        intent.putExtra("mbeInsuredName", text(beInsured(beInsuredName, insuredName, ownerName)));
        intent.putExtra("mbeInsuredCardNumber", text(beInsured(beInsuredCardNumber, insuredCardNumber, ownerCardNumber)));
        intent.putExtra("mbeInsuredPhone", text(beInsured(beInsuredPhone, insuredPhone, ownerPhone)));
        startActivity(intent);
    }

    /** The model confirmed on the car model list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarModelChosen(String event) {
        // Every String posted on the bus reaches this method; only the car model event is acted
        // on, with the values read from AppConfig.
        if (AppConfig.carModelEvent.equals(event)) {
            brandQuery.setContent(AppConfig.modelName);
            brandCar.editText.setText(AppConfig.carModel);
            numberSeats.editText.setText(String.valueOf(AppConfig.carSeats));
        }
    }

    /**
     * Trimmed, so a row holding only spaces reads as empty; only meant for typed rows, since
     * chosen rows keep their value in textView.
     */
    private static String text(ItemEditImagCommon row) {
        return row.editText.getText().toString().trim();
    }

    /**
     * With 1 the insured is the proposer, who is the owner when insuredSameAsOwner is set; with 2
     * the owner; with any other value the insured's own row. Example: 1 with insuredSameAsOwner
     * true returns the owner row.
     */
    private ItemEditImagCommon beInsured(ItemEditImagCommon own, ItemEditImagCommon proposer, ItemEditImagCommon owner) {
        if (beInsuredSameAs == 1) {
            return insuredSameAsOwner ? owner : proposer;
        }
        return beInsuredSameAs == 2 ? owner : own;
    }

    /**
     * A new map on every call, so saveInsuredInfo can add its fields to it; a missing preference
     * is sent as an empty string.
     */
    private Map<String, String> insurePrefs() {
        Map<String, String> fields = new HashMap<>();
        for (String key : new String[]{"token", "accountId", "orgCode", "orderNo", "cityCode"}) {
            fields.put(key, (String) PreferenceUtils.getPreference(mContext, key, ""));
        }
        return fields;
    }

    /** 获取投保信息 */
    @SuppressLint("CheckResult")
    private void loadInsuredInfo() {
        // Opened here and closed by doFinally after success, failure or disposal, so no path
        // leaves it showing.
        CommonUtils.showLoading(this);
        RetrofitFactory.createService("https://insure-api.example/pjms/")
                .getInsuredInfo(SignedBody.json(this, insurePrefs()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new InsuredInfoFetchConsumer(this), new InsuredInfoLogErrorConsumer(this));
    }

    /** 行驶证识别 */
    @SuppressLint("CheckResult")
    final void uploadCheckImage(File file, int index) {
        CommonUtils.showLoading(this);
        // Nothing in this chain closes the loading dialog opened above; only the two consumers
        // can.
        DocumentOcr.driveCard(this, file)
                .subscribe(new InsuredDriveCardConsumer(this), new InsuredInfoErrorDismissConsumer(this));
    }

    /** 身份证识别: index 3, 4 or 5 says whose fields the card fills. */
    @SuppressLint("CheckResult")
    final void uploadPhotoImage(File file, int index) {
        CommonUtils.showLoading(this);
        // As in uploadCheckImage, this chain has no doFinally; closing the dialog opened above is
        // up to the consumers.
        DocumentOcr.idCard(this, file)
                .subscribe(new InsuredIdCardConsumer(this, index), new InsuredInfoErrorConsumer(this));
    }

    /** 保存投保信息: the proposer and insured are copied from whom they are the same as. */
    @SuppressLint("CheckResult")
    private void saveInsuredInfo() {
        // Only owner name and plate are required; both are trimmed, so spaces alone fail the check
        // and nothing is sent.
        if (text(ownerName).isEmpty() || text(carNumber).isEmpty()) {
            Toast.makeText(mContext, "请填写车主姓名和车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts from the stored session and order keys, so they go in the same body as the form.
        Map<String, String> fields = insurePrefs();
        putPerson(fields, "carOwner", ownerName, ownerCardNumber, ownerPhone, ownerAdress, ownerNnation,
                ownerCardSource, ownerCardDeadLine, ownerCardStatr, ownerCardEnd);
        // When the proposer is the owner, the owner's rows are written under the proposer prefix
        // and the hidden proposer section is ignored.
        if (insuredSameAsOwner) {
            putPerson(fields, "proposer", ownerName, ownerCardNumber, ownerPhone, ownerAdress, ownerNnation,
                    ownerCardSource, ownerCardDeadLine, ownerCardStatr, ownerCardEnd);
        } else {
            putPerson(fields, "proposer", insuredName, insuredCardNumber, insuredPhone, insuredAdress, insuredNnation,
                    insuredCardSource, insuredCardDeadLine, insuredCardStatr, insuredCardEnd);
        }
        if (beInsuredSameAs == 0) {
            putPerson(fields, "insuranceOwner", beInsuredName, beInsuredCardNumber, beInsuredPhone, beInsuredAdress,
                    rBeInsuredNnation, rBeInsuredCardSource, rBeInsuredCardDeadLine, rBeInsuredCardStatr, rBeInsuredCardEnd);
        } else {
            // || binds before ?:, so the owner is the source when the insured is the owner or the
            // proposer is; otherwise the proposer. Example: beInsuredSameAs 1 with
            // insuredSameAsOwner false copies proposerName into insuranceOwnerName.
            String from = beInsuredSameAs == 2 || insuredSameAsOwner ? "carOwner" : "proposer";
            // These suffixes must match the nine keys putPerson writes, or the copy would pick up
            // nulls.
            for (String field : new String[]{"Name", "CardNo", "Tel", "Address", "Nation", "Issuer", "CertiType",
                    "CertiStartDate", "CertiEndDate"}) {
                fields.put("insuranceOwner" + field, fields.get(from + field));
            }
        }
        // The car section is always sent from its own rows.
        fields.put("carPlateNo", text(carNumber));
        fields.put("vin", text(frame));
        fields.put("engineNo", text(engine));
        fields.put("purchaseDate", firstDate.textView.getText().toString());
        fields.put("carModel", text(brandCar));
        fields.put("carSeats", text(numberSeats));
        // Shown only after validation, so the early return above leaves no dialog open.
        CommonUtils.showLoading(this);
        RetrofitFactory.createService("https://insure-api.example/pjms/")
                .saveInsureInfo(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissTransparentLoadingDialog)
                .subscribe(new InsuredInfoSaveConsumer(this), new InsuredInfoLogErrorConsumer(this));
    }

    /**
     * One person's fields under the server's prefix; the certificate type is 1 long term, 0 short,
     * as the term row shows it (set by the term sheet or by the loaded form).
     */
    private static void putPerson(Map<String, String> fields, String prefix, ItemEditImagCommon name,
                                  ItemEditImagCommon cardNo, ItemEditImagCommon tel, ItemEditImagCommon address,
                                  ItemEditImagCommon nation, ItemEditImagCommon issuer, ItemEditImagCommon deadLine,
                                  ItemEditImagCommon start, ItemEditImagCommon end) {
        // Only the exact text 长期 counts as long term; the initial 短期 or any other text gives
        // certificate type 0.
        boolean longTerm = "长期".equals(deadLine.textView.getText().toString());
        fields.put(prefix + "Name", text(name));
        fields.put(prefix + "CardNo", text(cardNo));
        fields.put(prefix + "Tel", text(tel));
        fields.put(prefix + "Address", text(address));
        fields.put(prefix + "Nation", text(nation));
        fields.put(prefix + "Issuer", text(issuer));
        fields.put(prefix + "CertiType", longTerm ? "1" : "0");
        fields.put(prefix + "CertiStartDate", start.textView.getText().toString());
        // A long-term document sends an empty end date whatever the end row shows. Example: 长期
        // gives CertiType 1 and an empty CertiEndDate.
        fields.put(prefix + "CertiEndDate", longTerm ? "" : end.textView.getText().toString());
    }
}
