/*
 * Collects a new car's plate, owner name, insurance expiry date and driving region, checks them,
 * and posts them as a signed JSON body to the addCar endpoint. onResume refreshes the date
 * defaults, rebuilds the province prefix dialog and rereads the chosen city from preferences,
 * while onClick opens the pickers or submits. submitForm validates the fields in order and sorts
 * the values into a TreeMap. It signs their concatenation with the user's secret key and
 * subscribes AddCarSuccessConsumer and AddCarErrorConsumer on the main thread.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.PersonCenter.ChooseCityActivity;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.DeviceUtils;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.SignatureUtils;
import com.custom.vg.list.CustomListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

public class AddCarPrimaryActivity extends BaseActivity implements View.OnClickListener {
    private TextView cancelView;
    private Button submitButton;
    TextView plateProvinceView;
    private EditText plateNumberInput;
    private EditText ownerNameInput;
    TextView expireDateView;
    private TextView zoneView;
    private DatePickerDialog datePicker;
    /**
     * 记录系统时间
     */
    int year, month, day;

    private CustomListView provinceList;
    private com.zendatix.chehei.adapter.ProvinceAdapter2 provinceAdapter;
    Dialog provinceDialog;
    /**
     * Province prefixes shown in the dialog. initPickers clears and refills the list on every
     * call, so repeated resumes do not duplicate entries.
     */
    ArrayList<String> provinces = new ArrayList<>();

    /**
     * Registers the instance with SDApplication as soon as it is constructed, before onCreate
     * runs.
     */
    public AddCarPrimaryActivity() {
        SDApplication.addActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTV:
                finish();
                break;
            case R.id.submitBtn:
                submitForm();
                break;
            case R.id.tv_province:
                // The dialog is only created in onResume, so this check covers a click that
                // arrives before it exists.
                if (provinceDialog != null) {
                    provinceDialog.show();
                }
                break;
            case R.id.tv_data:
                // A new dialog is built on each click and preset to the date stored by
                // initPickers, not to the date last chosen.
                datePicker = new DatePickerDialog(this, dateSetListener, year, month, day);
                datePicker.show();
                break;
            case R.id.tvZone:
                Intent intent = new Intent(this, ChooseCityActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_primary);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after onCreate and on every return to this screen. A city stored while another screen,
     * such as the city chooser, was in front therefore shows here. An empty cityname leaves the
     * zone text unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPickers();
        cityName = (String) PreferenceUtils.getPreference(mContext, "cityname", "");
        cityCode = (String) PreferenceUtils.getPreference(mContext, "citycode", "");
        Log.e("cityname==", cityName);
        Log.e("citycode==", cityCode);
        if (!StringUtils.isEmpty(cityName)) {
            zoneView.setText(cityName);
        }
    }

    @SuppressLint("CheckResult")
    private void submitForm() {

        // 验证车牌号正确性
        String carNumberHead = plateProvinceView.getText().toString();
        String carNumber = plateNumberInput.getText().toString().trim();
        Log.e("carNumber", carNumber);

        if (StringUtils.isEmpty(carNumber)) {
            plateNumberInput.requestFocus();
            //说明为空
            Toast.makeText(mContext, "不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The province prefix and the typed number are checked together, because the plate sent is
        // their concatenation.
        if (!CommonUtils.isValidPlate(carNumberHead + carNumber)) {
            Toast.makeText(mContext, "请输入正确的车牌号", Toast.LENGTH_SHORT).show();
            return;
        }

        String userName = ownerNameInput.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ownerNameInput.requestFocus();
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String insurancDate = expireDateView.getText().toString().trim();
        Log.e("tv_data==", insurancDate + "shijian");
        // An unset date is caught only while this string matches the date view's initial text. The
        // zone check below works the same way with "请选择".
        if ("请选择保险到期日期".equals(insurancDate)) {
            Toast.makeText(mContext, "请选择保险到期时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String zone = zoneView.getText().toString().trim();
        Log.e("zone==", zone);
        if (zone.equals("请选择")) {
            Toast.makeText(mContext, "请选择行驶区域", Toast.LENGTH_SHORT).show();
            return;
        }
        String valuea = "";

        String uid = (String) PreferenceUtils.getPreference(this, "userId", "");

        // TreeMap orders entries by key, so the signed string is the values in key order:
        // channelId, driveScope, insuranceExpireTime, ownerName, plate, userId, uuid. For example,
        // owner "Li" and plate "京A12345" add "Li京A12345" to the middle of that string.
        TreeMap map = new TreeMap();
        map.put("userId", uid);
        map.put("channelId", AppConfig.channelId);
        map.put("uuid", DeviceUtils.getUuid());
        map.put("driveScope", cityCode);
        map.put("insuranceExpireTime", insurancDate);
        map.put("ownerName", userName);
        map.put("plate", carNumberHead + carNumber);
        Iterator iter = map.values().iterator();
        while (iter.hasNext()) {
            valuea += (String) iter.next();
            Log.e("valuea", valuea);
        }

        String hmac = SignatureUtils.sign(valuea, UserModel.getInstance().getSecretKey());
        // The signature is added after the concatenation, so it is left out of the signed values
        // but still appears in the JSON body.
        map.put("signature", hmac);
        JSONObject jb = new JSONObject(map);
        String body = jb.toString();
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body);
        Log.e("hmac==", hmac);
        showTransparentLoadingDialog();
        // The call runs on the io scheduler and delivers its results on the main thread, so the
        // two consumers can update views directly.
        RetrofitFactory.createService("https://app.example/pjms/").addCar(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddCarSuccessConsumer(AddCarPrimaryActivity.this, carNumberHead, carNumber, userName), new AddCarErrorConsumer(AddCarPrimaryActivity.this));

    }


    /**
     * With month index 2 and day 5 the text becomes year-3-5, with no zero padding. submitForm
     * sends this text unchanged as insuranceExpireTime.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int glb_year, int glb_month, int dayOfMonth) {
            // DatePicker 的月份从 0 开始
            glb_month++;
            String insurancDate = glb_year + "";
            insurancDate += "-" + glb_month + "-" + dayOfMonth;
            expireDateView.setText(insurancDate);
        }
    };

    private boolean cityLoaded = false;
    /**
     * Both are filled from preferences in onResume. cityCode is what gets sent as driveScope,
     * while cityName only updates the zone label.
     */
    private String cityName = "";
    private String cityCode = "";

    /**
     * Sets year, month and day from the current time in a China-locale calendar. It then rebuilds
     * the province dialog from scratch: untitled, with a transparent background and full width.
     * The dialog shows the provinces in a CustomListView with 10-pixel dividers, and
     * PopupItemClickListener handles taps.
     */
    private void initPickers() {

        Calendar localCalendar = Calendar.getInstance(Locale.CHINA);
        Date curDate = new Date();//获取当前时间
        localCalendar.setTime(curDate);
        year = localCalendar.get(Calendar.YEAR);
        month = localCalendar.get(Calendar.MONTH);
        day = localCalendar.get(Calendar.DAY_OF_MONTH);

        //省份...
        provinces.clear();
        provinces.add("京");
        provinces.add("津");
        provinces.add("沪");
        provinces.add("渝");
        provinces.add("冀");
        provinces.add("豫");
        provinces.add("云");
        provinces.add("辽");
        provinces.add("晋");
        provinces.add("湘");
        provinces.add("皖");
        provinces.add("鲁");
        provinces.add("鄂");
        provinces.add("苏");
        provinces.add("浙");
        provinces.add("赣");
        provinces.add("新");
        provinces.add("桂");
        provinces.add("甘");
        provinces.add("黑");
        provinces.add("蒙");
        provinces.add("陕");
        provinces.add("吉");
        provinces.add("闽");
        provinces.add("贵");
        provinces.add("粤");
        provinces.add("青");
        provinces.add("藏");
        provinces.add("川");
        provinces.add("宁");
        provinces.add("琼");
        provinceDialog = new Dialog(this);
        provinceDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = provinceDialog.getWindow();
        // A window feature must be requested before content is set, which is why this call comes
        // before setContentView.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        provinceDialog.setContentView(R.layout.popup_list_view);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        provinceList = (CustomListView) provinceDialog.findViewById(R.id.popupList);
        provinceAdapter = new com.zendatix.chehei.adapter.ProvinceAdapter2(this, provinces);
        provinceList.setDividerHeight(10);
        provinceList.setDividerWidth(10);
        provinceList.setAdapter(provinceAdapter);
        provinceList.setOnItemClickListener(new PopupItemClickListener(this));
    }

    /**
     * Binds the views and sets this activity as the click listener for the cancel, submit,
     * province, date and zone views, matching the ids handled in onClick.
     */
    private void initViews() {
        cancelView = findViewById(R.id.cancelTV);
        cancelView.setOnClickListener(this);
        submitButton = findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(this);

        plateProvinceView = findViewById(R.id.tv_province);
        plateProvinceView.setOnClickListener(this);
        plateNumberInput = (EditText) findViewById(R.id.et_car_num);
        ownerNameInput = (EditText) findViewById(R.id.et_user_name);
        expireDateView = (TextView) findViewById(R.id.tv_data);
        expireDateView.setOnClickListener(this);
        zoneView = (TextView) findViewById(R.id.tvZone);
        zoneView.setOnClickListener(this);

    }

}
