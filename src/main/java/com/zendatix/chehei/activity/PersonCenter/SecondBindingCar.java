/*
 * Second step of binding a car. onCreate records today's date and fills the form rows from
 * preferences and defaults. It then loads what the server already stores for the car id kept in
 * preferences. Tapping the licence or ID card area opens a popup of camera, gallery and sample
 * choices. The package-visible upload methods each send a picture for reading and hand the result
 * to a consumer. The two choice rows use option popups whose choices land in those rows, and the
 * date row uses a DatePickerDialog seeded with the recorded date. Saving checks two fields,
 * collects every row into one signed JSON map and sends it.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.ImagePicker;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 车辆二次绑定: completes the car just added (AddCarPrimaryActivity keeps its plate, owner and id in
 * the preferences) with its driving licence and its owner's ID card, typed or read from photos by
 * the server (OCR). The car's stored details are loaded on start; "save" binds them all, then every
 * screen closes and the "me" tab reloads.
 */
public class SecondBindingCar extends BaseActivity {

    ImageView toolbarRightpic;
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    View topview;
    RelativeLayout reEntryInformation;
    ItemEditImagCommon carNumber;
    ItemEditImagCommon frame;
    ItemEditImagCommon engine;
    ItemEditImagCommon brand;
    ItemEditImagCommon numberSeats;
    ItemEditImagCommon carNature;
    ItemEditImagCommon vehicleNature;
    ItemEditImagCommon firstDate;
    RelativeLayout reCarName;
    ItemEditImagCommon name;
    ItemEditImagCommon cardNumber;
    ItemEditImagCommon adress;
    ItemEditImagCommon phone;
    RelativeLayout reSava;

    /** The picker of the last camera or gallery tap; its result comes back to its listener. */
    ImagePicker resultHelper;
    /** Camera, gallery and samples for a document, or the use-type options. */
    PopupWindow photoPopup;
    /** A sample picture, or the vehicle type options. */
    PopupWindow samplePopup;
    /**
     * Today's date, taken in onCreate, is where the date dialog starts. month is zero-based as
     * Calendar.MONTH gives it (0 for January), and DatePickerDialog expects the same.
     */
    int year;
    int month;
    int day;
    /** 使用性质 as the licence gives it (营运 / 非营运 ...). */
    String useCharacter = "非营运";
    /**
     * A fixed-size list whose order gives the index handed to each option listener; entry 0 is the
     * default shown.
     */
    List<String> vehicleTypes = Arrays.asList("小型轿车", "小型普通客车", "小型越野客车", "中型普通客车", "轻型普通货车");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // one of the screens the bind (or the delete) closes
        SDApplication.addActivity(this);
        setContentView(R.layout.activity_second_binding_car);
        ButterKnife.bind(this);
        // The date is read before initViews and loadCarDetail, so it is already set by the time
        // the date row can be tapped.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        // The rows get their titles and defaults before the detail request goes out.
        initViews();
        loadCarDetail();
    }

    private void initViews() {
        toolbarTitle.setText("车辆绑定");
        // Plate and owner name come from preferences and fall back to an empty string when absent.
        carNumber.setTitleTextAndIcon("车牌号", (String) PreferenceUtils.getPreference(mContext, "CarNumber", ""), false);
        frame.setTitleHintAndIcon("车架号", "请输入车架号", false);
        engine.setTitleHintAndIcon("发动机号", "请输入发动机号", false);
        brand.setTitleHintAndIcon("品牌型号", "请输入品牌型号", false);
        numberSeats.setTitleHintAndIcon("核定人数", "请输入核定人数", false);
        // Choice rows show their current value as content, plus an arrow, rather than a hint.
        choice(carNature, "使用性质", useCharacter);
        choice(vehicleNature, "车辆类型", vehicleTypes.get(0));
        choice(firstDate, "注册日期", "请选择");
        name.setTitleTextAndIcon("车主姓名", (String) PreferenceUtils.getPreference(mContext, "Name", ""), false);
        cardNumber.setTitleHintAndIcon("身份证号", "请输入身份证号", false);
        adress.setTitleHintAndIcon("住址", "请输入住址", false);
        phone.setTitleHintAndIcon("手机号", "请输入车主手机号", false);
    }

    private void choice(ItemEditImagCommon row, String title, String content) {
        row.setTitleContentAndIcon(title, content, false);
        row.showArrow();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.toolbar_rightpic:
                showSamplePopup(view, 1);
                break;
            case R.id.re_Entry_information:
                // 1 stands for the driving licence and 2 for the owner's ID card.
                showPhotoPopup(view, 1);
                break;
            case R.id.re_car_name:
                showPhotoPopup(view, 2);
                break;
            case R.id.first_car_nature:
                showUseOptions(view);
                break;
            case R.id.first_vehicleNature:
                showVehicleTypes(view);
                break;
            case R.id.first_date:
                // A new dialog is created on each tap, starting at the stored year, month and day.
                new DatePickerDialog(this, new SecondBindingCarDateSetListener(this), year, month, day).show();
                break;
            case R.id.re_sava:
                bindCar();
                break;
        }
    }

    /** Camera or gallery for the driving licence (1) or the owner's ID card (2), with its sample. */
    private void showPhotoPopup(View anchor, int which) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_choose, null);
        content.findViewById(R.id.tv_sample_one).setOnClickListener(new SecondBindingSampleOneClickListener(this));
        content.findViewById(R.id.tv_sample_two).setOnClickListener(new SecondBindingSampleTwoClickListener(this));
        // The camera listener gets which unchanged, while the gallery listener gets the other
        // number: 1 becomes 2 and 2 becomes 1.
        content.findViewById(R.id.tv_take_photo).setOnClickListener(new SecondBindingCarPhotoClickListener(this, which));
        content.findViewById(R.id.tv_pick_photo).setOnClickListener(new SecondBindingCarSubmitClickListener(this, which == 1 ? 2 : 1));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new SecondBindingCarCancelListener(this));
        // Kept so the listeners can close it; opening another popup of this kind replaces the
        // reference.
        photoPopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    /** 使用性质: 非营运 or 营运. */
    private void showUseOptions(View anchor) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        LinearLayout options = content.findViewById(R.id.ll_options);
        // Both choices are given the use-type row's text view and the text to put there.
        option(options, "非营运").setOnClickListener(new SecondBindingOptionClickListener1(this, carNature.textView, "非营运"));
        option(options, "营运").setOnClickListener(new SecondBindingOptionClickListener2(this, carNature.textView, "营运"));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new SecondBindingPhotoPopupDismissListener(this));
        // The use options share photoPopup with the photo chooser, so only the later of the two is
        // held.
        photoPopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    /** 车辆类型: one row a type. */
    private void showVehicleTypes(View anchor) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        LinearLayout options = content.findViewById(R.id.ll_options);
        // Each row's listener gets its index, e.g. i = 2 for 小型越野客车, and handlePopupOption looks
        // the text up again from that index.
        for (int i = 0; i < vehicleTypes.size(); i++) {
            option(options, vehicleTypes.get(i)).setOnClickListener(new SecondBindingCarOptionClickListener(this, anchor, i));
        }
        content.findViewById(R.id.tv_cancel).setOnClickListener(new SecondBindingSamplePopupDismissListener2(this));
        // Stored in samplePopup, the same field the sample preview uses.
        samplePopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    private TextView option(LinearLayout options, String text) {
        // The row is inflated against the options layout to get its layout params but not
        // attached; it is added by hand once its text is set.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_popup_option, options, false);
        row.setText(text);
        options.addView(row);
        return row;
    }

    /** A vehicle type chosen from the options. */
    final void handlePopupOption(View view, int position) {
        // position must lie within vehicleTypes, or List.get throws IndexOutOfBoundsException.
        vehicleNature.setContent(vehicleTypes.get(position));
    }

    /** A sample picture: 1 a driving licence, 2 an ID card. */
    final void showSamplePopup(View anchor, int which) {
        // Any value of which other than 1 shows the ID card sample.
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_preview, null);
        ((TextView) content.findViewById(R.id.tv_preview_title)).setText(which == 1 ? "行驶证示例" : "身份证示例");
        // The upload action is hidden because this popup only shows a sample.
        content.findViewById(R.id.tv_upload).setVisibility(View.GONE);
        // Each kind of sample gets its own close listener.
        content.findViewById(R.id.tv_close).setOnClickListener(
                which == 1 ? new SecondBindingCarDismissListener(this) : new SecondBindingSamplePopupDismissListener(this));
        samplePopup = CommonUtils.showDimmedPopup(content, anchor, Gravity.CENTER);
    }

    /** 行驶证识别 (the gallery path calls it uploadCheckImage). */
    @SuppressLint("CheckResult")
    final void uploadLicenseImage(File file) {
        CommonUtils.showLoading(this);
        // The recognition call's result goes to the drive-card consumer, and a failure goes to its
        // own error consumer.
        DocumentOcr.driveCard(this, file)
                .subscribe(new SecondBindingCarDriveCardConsumer(this), new SecondBindingCarErrorDismissConsumer(this));
    }

    /**
     * Forwards without change, so both names lead to the same request.
     */
    final void uploadCheckImage(File file) {
        uploadLicenseImage(file);
    }

    /** 车主身份证识别 (the gallery path calls it uploadPhotoImage). */
    @SuppressLint("CheckResult")
    final void uploadRegistrationImage(File file) {
        CommonUtils.showLoading(this);
        // Works like the licence path, but reads an ID card and uses its own pair of consumers.
        DocumentOcr.idCard(this, file)
                .subscribe(new SecondBindingCarIdCardConsumer(this), new SecondBindingCarErrorConsumer2(this));
    }

    final void uploadPhotoImage(File file) {
        uploadRegistrationImage(file);
    }

    private Map<String, String> car() {
        // A new map is built on each call, so bindCar can add its fields without touching
        // loadCarDetail's. The id is sent as stored, or as an empty string if no CarId was saved.
        Map<String, String> fields = new HashMap<>();
        fields.put("carId", (String) PreferenceUtils.getPreference(mContext, "CarId", ""));
        return fields;
    }

    /** 车辆详情: what is already stored for the car. */
    @SuppressLint("CheckResult")
    private void loadCarDetail() {
        // No loading dialog is shown for this request; the detail consumer receives the stored
        // details.
        RetrofitFactory.createService("https://app.example/pjms/")
                .getCarDetail(SignedBody.json(this, car()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondBindingCarDetailConsumer(this), new SecondBindingCarLogErrorConsumer(this));
    }

    private static String text(ItemEditImagCommon row) {
        // The text is trimmed, so a field of spaces only counts as empty in the check below.
        return row.editText.getText().toString().trim();
    }

    /** 绑定: the licence and the owner together. */
    @SuppressLint("CheckResult")
    private void bindCar() {
        // Only plate and owner name are required; every other field may be sent as an empty
        // string.
        if (text(carNumber).isEmpty() || text(name).isEmpty()) {
            Toast.makeText(mContext, "请填写车牌号和车主姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> fields = car();
        fields.put("plateNo", text(carNumber));
        fields.put("vin", text(frame));
        fields.put("engineNo", text(engine));
        fields.put("model", text(brand));
        fields.put("personNumber", text(numberSeats));
        // The choice rows are read from their text views, not edit texts. With no date picked,
        // registerDate carries the placeholder 请选择.
        fields.put("useCharacter", carNature.textView.getText().toString());
        fields.put("vehicleType", vehicleNature.textView.getText().toString());
        fields.put("registerDate", firstDate.textView.getText().toString());
        fields.put("name", text(name));
        fields.put("cardNo", text(cardNumber));
        fields.put("address", text(adress));
        fields.put("ownerPhone", text(phone));
        // The dialog opens only once the check has passed, so a rejected tap leaves no dialog
        // behind.
        CommonUtils.showLoading(this);
        // All fields go in one bindAllCars request, and results and errors reach their own
        // consumers.
        RetrofitFactory.createService("https://app.example/pjms/")
                .bindAllCars(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondBindingCarResultConsumer(this), new SecondBindingCarErrorConsumer(this));
    }
}
