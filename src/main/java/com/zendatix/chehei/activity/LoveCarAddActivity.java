/*
 * Collects a new car's plate, engine number, VIN and violation-lookup city, validates them and
 * sends them as a signed AddCarRequest. The city comes from the shared CitySelection holder, which
 * is read again on each onResume. The plate prefix comes from a province picker dialog that
 * onResume rebuilds every time. The launching intent's "type" extra either relabels the submit
 * button and shows a tip, or sets bindDeviceMode. The server reply goes to
 * LoveCarAddRequestListener, which is given this activity.
 */
package com.zendatix.chehei.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.ProvinceAdapter2;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;
import com.zendatix.chehei.models.requestModels.MyCarEditRequestModel;
import com.zendatix.chehei.request.AddCarRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ValueUtils;
import com.zendatix.chehei.util.VinValidator;
import com.custom.vg.list.CustomListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LoveCarAddActivity extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private Button submitButton;
    TextView provinceView;
    private EditText carNumberEdit;
    private EditText engineNoEdit;
    private EditText vinEdit;
    TextView cityLabel;
    private TextView tipView;
    private TextView cityView;


    /**
     * Last city read from CitySelection. cityCode and cityName are copied from it only when it is
     * non-null, so they keep their earlier values if the shared choice is cleared.
     */
    private Citybean.DataBean.ResultBean.CitysBean selectedCity;
    private String cityCode;
    private String cityName;
    /**
     * Today's date, filled by initProvinceDialog. The month is zero-based as Calendar returns it,
     * so March is 2.
     */
    int year, month, day;

    private CustomListView provinceList;
    private ProvinceAdapter2 provinceAdapter;
    Dialog provinceDialog;

    /**
     * Province abbreviations shown in the picker grid. The list is cleared and refilled on every
     * rebuild, so repeated onResume calls do not duplicate entries.
     */
    ArrayList<String> provinces = new ArrayList<>();

    boolean bindDeviceMode = false; //绑定硬件模式

    /**
     * Created by the field initialisers before onCreate runs, and handed this activity.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new LoveCarDatePickerListener(
            this);


    public LoveCarAddActivity() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.provinceView:
                // The dialog is created in onResume, not onCreate, so it is null until then.
                if (provinceDialog != null) {
                    provinceDialog.show();
                }
                break;

            case R.id.submit:
                submitCarInfo();
                break;
            // Opens the city picker; onResume reads CitySelection again when this activity comes
            // back to the front.
            case R.id.cityView: {
                Intent intent2 = new Intent(this, WeizhangCitySelectActivity.class);
                startActivity(intent2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_add);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume so that a city set in CitySelection while another screen was in
        // front shows up here.
        selectedCity = CitySelection.getInstance().selectedCity;
        if (selectedCity != null) {
            cityCode = selectedCity.city_code;
            cityName = selectedCity.city_name;
            cityView.setText(cityName);
        }
        // Rebuilds the province dialog and resets year, month and day on every resume; a new
        // Dialog replaces the earlier one.
        initProvinceDialog();


    }


    /**
     * Builds the request model, then checks the fields in order, stopping at the first failure
     * with a toast. The order is: plate, engine number (non-blank and at least 6 characters, so
     * "12345" fails), VIN (non-blank and passing VinValidator), then the displayed city. Only when
     * every check passes is the loading dialog shown and the signed AddCarRequest sent.
     */
    private void submitCarInfo() {
        MyCarEditRequestModel model = new MyCarEditRequestModel();
        model.carEcode = engineNoEdit.getText().toString();
        // The plate is the picked province prefix plus the typed number in upper case, e.g. "京" +
        // "a12345" gives "京A12345".
        model.carNo = provinceView.getText().toString()
                + carNumberEdit.getText().toString().toUpperCase();
        model.carVin = vinEdit.getText().toString();
        if (selectedCity != null) {
            cityCode = selectedCity.city_code;
            cityName = selectedCity.city_name;
            cityView.setText(cityName);
        }
        model.cityCode = cityCode;
        model.cityName = cityName;
        model.city = CitySelection.getInstance().selectedCity;

        if (ValueUtils.isBlank(model.carNo)) {
            showSafeToast("请输入正确的车牌号");
            return;
        }
        if (ValueUtils.isBlank(model.carEcode)) {
            showSafeToast("请输入正确的发动机号");
            return;

        }
        if (model.carEcode.length() < 6) {

            showSafeToast("请输入正确的发动机号");
            return;
        }
        if (ValueUtils.isBlank(model.carVin)) {
            showSafeToast("请输入正确的车辆识别代码");
            return;
        }
        if (!VinValidator.isValid(model.carVin)) {
            showSafeToast("请输入正确的车辆识别代码");
            return;

        }


        // This tests the text shown in cityView, not cityCode.
        if (ValueUtils.isBlank(cityView.getText().toString())) {
            showSafeToast("查询违章城市不能为空");
            return;
        }

        showTransparentLoadingDialog();

        ApiRequest request = new AddCarRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new LoveCarAddRequestListener(this));
        request.send(this);
    }

    private void initProvinceDialog() {


        Calendar c = Calendar.getInstance(Locale.CHINA);

        c.setTime(new Date());

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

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
        Window window = provinceDialog.getWindow();
        // requestFeature has to run before setContentView, which Android requires for window
        // features.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the picker layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        provinceDialog.setContentView(R.layout.province_picker_layout);
        // -1 is MATCH_PARENT: full width, with the height sized to the content.
        window.setLayout(-1, LinearLayout.LayoutParams.WRAP_CONTENT);
        provinceList = (CustomListView) provinceDialog.findViewById(R.id.province_list);

        provinceAdapter = new ProvinceAdapter2(this, provinces);

        provinceList.setDividerHeight(10);
        provinceList.setDividerWidth(10);
        provinceList.setAdapter(provinceAdapter);
        // A tap on a province is handled by ProvinceClickListener, which is given this activity.
        provinceList.setOnItemClickListener(new ProvinceClickListener(this));

    }

    private void initViews() {
        backView = (TextView) findViewById(R.id.backView);
        backView.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        provinceView = (TextView) findViewById(R.id.provinceView);
        provinceView.setOnClickListener(this);

        carNumberEdit = (EditText) findViewById(R.id.carNumberEdit);
        engineNoEdit = (EditText) findViewById(R.id.engineNoEdit);
        vinEdit = (EditText) findViewById(R.id.vinEdit);
        vinEdit = (EditText) findViewById(R.id.vinEdit);

        cityLabel = (TextView) findViewById(R.id.cityLabel);

        cityView = (TextView) findViewById(R.id.cityView);
        cityLabel.setOnClickListener(this);
        cityView.setOnClickListener(this);
        tipView = (TextView) findViewById(R.id.tip);


        // getStringExtra returns null when "type" is absent, so equals throws a
        // NullPointerException. The empty catch swallows it, and the screen keeps its default
        // label, a hidden tip and bindDeviceMode false.
        try {
            String mode = getIntent().getStringExtra("type");
            // "violationAdd" relabels submit as add-and-query-violations and makes the tip
            // visible.
            if (mode.equals("violationAdd")) {
                submitButton.setText("添加并查询违章");
                tipView.setVisibility(View.VISIBLE);
            } else if (mode.equals("BindDeviceAdd")) {
                bindDeviceMode = true;
            }
        } catch (Exception e) {

        }


    }

}
