/*
 * Edits or deletes one saved car, identified by the "carId" intent extra. initCarData fills the
 * city from CitySelection, asks the server for the car with a signed GetCarDetailInfoRequest and
 * builds the province picker once. Submit validates the fields and sends a
 * ModifyCarDetailInfoRequest. Delete shows a confirmation whose listeners are given this activity,
 * and queryCurrentCar sends a DeleteCar request. The shared CitySelection choice is read on resume
 * and cleared in onDestroy.
 */
package com.zendatix.chehei.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.ProvinceAdapter2;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.requestModels.MyCarEditRequestModel;
import com.zendatix.chehei.models.requestModels.QueryCarByIdRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.DeleteCar;
import com.zendatix.chehei.request.GetCarDetailInfoRequest;
import com.zendatix.chehei.request.ModifyCarDetailInfoRequest;
import com.zendatix.chehei.util.ValueUtils;
import com.custom.vg.list.CustomListView;

import java.util.ArrayList;

public class LoveCarEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private TextView deleteView;
    TextView provinceView;
    EditText carNumberEdit;
    EditText engineNoEdit;
    EditText vinEdit;
    TextView cityView;
    /**
     * Set from CitySelection in initCarData and onResume; they stay null if no city was ever
     * chosen.
     */
    String cityCode;
    String cityName;

    private CustomListView provinceList;
    private ProvinceAdapter2 provinceAdapter;
    Dialog provinceDialog;

    private Button submitButton;

    private String carId;

    /**
     * Never assigned in this class. While it is null, or its isBindDevicec is empty, the delete
     * button does nothing.
     */
    CarInfoBean carInfo;
    private String deleteMessage;
    // 省份简称

    ArrayList<String> provinces = new ArrayList<String>();

    public LoveCarEditActivity() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                // Back goes through onBackPressed here rather than finish.
                onBackPressed();
                break;
            case R.id.provinceView:
                if (provinceDialog != null) {
                    provinceDialog.show();
                }
                break;
            case R.id.deleteView:
                // Needs the loaded car and a non-empty bind flag; otherwise the tap is ignored.
                if (carInfo != null && !TextUtils.isEmpty(carInfo.isBindDevicec)) {
                    // "1" means the car is bound to a smart hardware device, so the message warns
                    // that deleting it also unbinds it. Any other value gets a plain delete
                    // confirmation.
                    if (carInfo.isBindDevicec.equals("1")) {
                        deleteMessage = "当前车辆已与智能硬件绑定，若删除车辆则会自动与智能硬件解除绑定，是否继续删除此车辆？";
                    } else {
                        deleteMessage = "是否确认删除此车辆信息？";
                    }
                    confirmAlert("", deleteMessage,
                            "确认", "取消", new DismissLoveCarDialogListener(this), new LoveCarEditDismissListener(this));
                }
                break;
            case R.id.submit:
                submitCarEdit();
                break;
            case R.id.cityView: {
                Intent intent2 = new Intent(this, WeizhangCitySelectActivity.class);
                startActivity(intent2);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_edit);
        initViews();
        initCarData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared city so the next screen that reads CitySelection does not pick up this
        // car's city.
        CitySelection.getInstance().selectedCity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both the code and the display name are refreshed here from the shared city choice.
        if (CitySelection.getInstance().selectedCity != null) {
            cityCode = CitySelection.getInstance().selectedCity.city_code;
            cityName = CitySelection.getInstance().selectedCity.city_name;
            cityView.setText(cityName);
        }
    }

    private void initCarData() {
        if (CitySelection.getInstance().selectedCity != null) {
            cityCode = CitySelection.getInstance().selectedCity.city_code;
            cityName = CitySelection.getInstance().selectedCity.city_name;
            cityView.setText(cityName);
        }


        try {
            // If the extra is missing, carId is null and the query is still sent with it. The
            // catch only calls fillInStackTrace, so failures are not reported.
            carId = getIntent().getStringExtra("carId");
            queryCarById(carId);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Unlike the add screen, the picker is built once per creation, not on every resume.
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
        // Has to come before setContentView, as Android requires for window features.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        provinceDialog.setContentView(R.layout.province_picker_layout);
        // -1 is MATCH_PARENT, so the picker spans the full width.
        window.setLayout(-1, LinearLayout.LayoutParams.WRAP_CONTENT);
        provinceList = (CustomListView) provinceDialog.findViewById(R.id.province_list);

        provinceAdapter = new ProvinceAdapter2(this, provinces);

        provinceList.setDividerHeight(10);
        provinceList.setDividerWidth(10);
        provinceList.setAdapter(provinceAdapter);

        // Province taps go to CarPickerItemClickListener, which is given this activity.
        provinceList.setOnItemClickListener(new CarPickerItemClickListener(this));
    }

    private void initViews() {
        backView = (TextView) findViewById(R.id.backView);
        backView.setOnClickListener(this);

        deleteView = (TextView) findViewById(R.id.deleteView);
        deleteView.setOnClickListener(this);


        provinceView = (TextView) findViewById(R.id.provinceView);
        provinceView.setOnClickListener(this);

        carNumberEdit = (EditText) findViewById(R.id.carNumberEdit);
        engineNoEdit = (EditText) findViewById(R.id.engineNoEdit);
        vinEdit = (EditText) findViewById(R.id.vinEdit);

        vinEdit = (EditText) findViewById(R.id.vinEdit);

        cityView = (TextView) findViewById(R.id.cityView);
        cityView.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Builds the model and checks the fields in order, stopping at the first failure with a toast.
     * The order is: plate number, engine number (non-blank and at least 6 characters, so "ABC12"
     * fails), VIN (non-blank only, with no VinValidator check), then the shown city. After that
     * the loading dialog is shown and the signed ModifyCarDetailInfoRequest is sent with
     * LoveCarEditSubmitCallback.
     */
    private void submitCarEdit() {
        MyCarEditRequestModel model = new MyCarEditRequestModel();
        model.carId = carId;
        model.carEcode = engineNoEdit.getText().toString();
        // The typed number is appended as entered, without upper-casing.
        model.carNo = provinceView.getText().toString()
                + carNumberEdit.getText().toString();
        model.carVin = vinEdit.getText().toString();
        model.cityCode = cityCode;
        model.cityName = cityName;
        model.city = CitySelection.getInstance().selectedCity;

        // Checks the typed number on its own, so a province prefix alone does not count as a
        // plate.
        if (ValueUtils.isBlank(carNumberEdit.getText().toString())) {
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


        if (ValueUtils.isBlank(cityView.getText().toString())) {
            showSafeToast("查询违章城市不能为空");
            return;
        }

        showTransparentLoadingDialog();

        ApiRequest request = new ModifyCarDetailInfoRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new LoveCarEditSubmitCallback(this));
        request.send(this);
    }

    /**
     * Sends a signed DeleteCar request for carId, with LoveCarEditFinishCallback handling the
     * reply. It is package-private, so other classes in this package can call it.
     */
    final void queryCurrentCar() {
        showTransparentLoadingDialog();
        QueryCarByIdRequestModel model = new QueryCarByIdRequestModel();
        model.carId = carId;
        ApiRequest request = new DeleteCar(model);
        request.setNeedSignature(true);
        request.setCallback(new LoveCarEditFinishCallback(this));
        request.send(this);
    }

    /**
     * Requests the car's details; LoveCarInfoLoadCallback is given this activity and handles the
     * reply.
     */
    private void queryCarById(String carId) {
        showTransparentLoadingDialog();
        QueryCarByIdRequestModel model = new QueryCarByIdRequestModel();
        model.carId = carId;
        ApiRequest request = new GetCarDetailInfoRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new LoveCarInfoLoadCallback(this));
        request.send(this);
    }
}
