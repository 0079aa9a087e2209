/*
 * Builds a violation-query form and dispatches taps by view id in onViewClicked. The province list
 * dialog is built once in onCreate and only shown afterwards. The camera and gallery choices go to
 * listeners that receive the activity; uploadImage sends a chosen file to DocumentOcr.driveCard
 * and passes the result to ViolationQueryDriveCardConsumer. queryViolations requires a plate
 * number, then posts plateNo, vin, engineNo and carType as a signed JSON body. Success goes to
 * ViolationResultConsumer and failure to ViolationQueryErrorConsumer, both on the main thread.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.custom.vg.list.CustomListView;
import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.Common.layout.PickerPopup;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.adapter.ProvinceAdapter2;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.ImagePicker;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 违章查询: the plate (province and number), VIN, engine number and vehicle type, typed or read from
 * a photo of the driving licence; "query" asks the server and shows the violations found.
 */
public class ViolationQueryActivity extends BaseActivity {

    TextView toolbarSubtitle;
    ImageView toolbarRightpic;
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    LinearLayout llIndicator;
    Toolbar toolbar;
    TextView tvChooseProvince;
    EditText etCarNum;
    ItemEditImagCommon itemEditImagCommonvin;
    ItemEditImagCommon engine;
    ItemEditImagCommon vehicleNature;
    TextView tvName;
    RelativeLayout reSava;
    LinearLayout llCamera;

    /** 车牌省份简称, in the order the province dialog shows them. */
    List<String> provinces = new ArrayList<>(Arrays.asList("京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑",
            "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青",
            "藏", "川", "宁", "琼"));
    /**
     * Entry 0 is the default shown in vehicleNature, so reordering changes what an untouched form
     * sends as carType.
     */
    List<String> vehicleTypes = new ArrayList<>(Arrays.asList("小型汽车", "大型汽车", "新能源小型车", "新能源大型车",
            "挂车", "教练汽车"));
    /**
     * Built once by initProvinceDialog and reshown on each province tap; setCanceledOnTouchOutside
     * lets a tap outside close it.
     */
    Dialog provinceDialog;
    PickerPopup itemAdapter;
    /** The picker of the last camera or gallery tap; its result comes back to its listener. */
    ImagePicker permissionHelper;
    /**
     * Assigned by each showPhotoPopup call, so it refers only to the most recent photo popup.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_query);
        ButterKnife.bind(this);
        toolbarTitle.setText("违章查询");
        itemEditImagCommonvin.setTitleHintAndIcon("车架号", "请输入车架号", false);
        engine.setTitleHintAndIcon("发动机号", "请输入发动机号", false);
        // Starts with "小型汽车", which queryViolations sends as carType unless the text is changed.
        vehicleNature.setTitleContentAndIcon("车辆类型", vehicleTypes.get(0), false);
        vehicleNature.showArrow();
        // Built now, so the first province tap only has to show the dialog.
        initProvinceDialog();
    }

    private void initProvinceDialog() {
        provinceDialog = new Dialog(this);
        provinceDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = provinceDialog.getWindow();
        // Must come before setContentView, because Android rejects requestFeature once content has
        // been added.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // Colour with alpha 0, so only the layout's own drawing is visible and there is no dialog
        // frame colour.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        provinceDialog.setContentView(R.layout.popup_list_view);
        // Set after setContentView, so the window takes full width and only the height its list
        // needs.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CustomListView provinceList = (CustomListView) provinceDialog.findViewById(R.id.popupList);
        provinceList.setDividerHeight(10);
        provinceList.setDividerWidth(10);
        provinceList.setAdapter(new ProvinceAdapter2(this, provinces));
        // The listener receives the activity, so a chosen province can reach the activity's views.
        provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
    }

    /**
     * Only the five ids below do anything; a tap on any other view falls through the switch
     * unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back:
                finish();
                break;
            case R.id.tv_ChooseProvince:
                provinceDialog.show();
                break;
            case R.id.vehicleNature:
                // Builds a new ProvincePickerClickListener on each tap and calls its onClick at
                // once with the tapped view, instead of keeping one set on the view.
                new ProvincePickerClickListener(this).onClick(view);
                break;
            case R.id.ll_camera:
                showPhotoPopup(view);
                break;
            case R.id.re_save:
                queryViolations();
                break;
        }
    }

    /** Camera or gallery for a photo of the driving licence. */
    private void showPhotoPopup(View anchor) {
        // Inflated with no parent, so the layout's root layout parameters are dropped and the
        // popup sets the size.
        View content = LayoutInflater.from(this).inflate(R.layout.popup_photo_choose, null);
        content.findViewById(R.id.tv_take_photo).setOnClickListener(new ViolationPhotoClickListener(this, 1));
        // Gets the same second argument, 1, as the take-photo listener above.
        content.findViewById(R.id.tv_pick_photo).setOnClickListener(new ViolationQueryPhotoClickListener(this, 1));
        content.findViewById(R.id.tv_cancel).setOnClickListener(new ViolationQueryPopupDismissListener(this));
        // Hides the sample section of the shared photo-choice layout.
        content.findViewById(R.id.ll_sample).setVisibility(View.GONE);
        // Kept so the popup can be reached after it is shown.
        popupWindow = CommonUtils.showDimmedPopup(content, anchor, Gravity.BOTTOM);
    }

    /** 行驶证识别: the recognised plate, VIN and engine number fill the form. */
    @SuppressLint("CheckResult")
    final void uploadImage(File file) {
        // The loading dialog opens before OCR starts; success and failure each go to their own
        // consumer, which receives the activity.
        CommonUtils.showLoading(this);
        DocumentOcr.driveCard(this, file)
                .subscribe(new ViolationQueryDriveCardConsumer(this), new ViolationQueryErrorDismissConsumer(this));
    }

    /** 违章查询 */
    @SuppressLint("CheckResult")
    private void queryViolations() {
        // Only the plate number is checked; an empty VIN or engine number is sent as an empty
        // string.
        String number = etCarNum.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(mContext, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        CommonUtils.showLoading(this);
        Map<String, String> fields = new HashMap<>();
        // The province text is joined to the number with no separator, e.g. "京" and "A12345" give
        // "京A12345".
        fields.put("plateNo", tvChooseProvince.getText().toString() + number);
        fields.put("vin", itemEditImagCommonvin.editText.getText().toString().trim());
        fields.put("engineNo", engine.editText.getText().toString().trim());
        // Not trimmed, unlike vin and engineNo; it is sent exactly as displayed, e.g. "小型汽车".
        fields.put("carType", vehicleNature.textView.getText().toString());
        // The request runs on Schedulers.io() and both consumers run on the main thread, so they
        // can update views.
        RetrofitFactory.createService("https://app.example/pjms/")
                .getViolationInfo(SignedBody.json(this, fields))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViolationResultConsumer(this), new ViolationQueryErrorConsumer(this));
    }
}
