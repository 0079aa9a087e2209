package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.requestModels.BindOBDRequestModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.request.AddDeviceRequest;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.DateFromUniRequest;
import com.zendatix.chehei.util.StringUtils;

/**
 * Binds a smart device (OBD) to the car in the "carId" extra. The device number is the content of
 * the QR code on the device; the camera scan is the device's own, so here the number comes in as
 * the user types it (the text under the scan frame). After binding, a SIM that still needs real-name
 * registration leads to DevicSIMAttestationActivity, otherwise to BacrodeSucceedActivity.
 */
public class CodeScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once from the intent and sent with every bind request from this screen.
     */
    private String carId;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_scan);
        codeEdit = (EditText) findViewById(R.id.code_scan_input);
        findViewById(R.id.code_scan_back).setOnClickListener(this);
        findViewById(R.id.code_scan_bind).setOnClickListener(this);
        // The views and listeners are set up before this check, so the screen is complete behind
        // the alert.
        carId = getIntent().getStringExtra("carId");
        // The device is bound to a car, so without one there is nothing to do here.
        if (StringUtils.isEmpty(carId)) {
            new AlertDialog.Builder(this).setMessage("未获取到车辆信息，请先选择车辆").setCancelable(false)
                    .setPositiveButton("确定", new CodeScanDialogOkListener(this)).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_scan_back:
                finish();
                break;
            case R.id.code_scan_bind:
                // Trimmed, so a number typed with stray spaces still binds and a blank entry is
                // refused.
                String code = codeEdit.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showSafeToast("请扫描或输入设备编号");
                } else {
                    bindDevice(code);
                }
                break;
        }
    }

    private void bindDevice(String deviceId) {
        // Shown before the request goes out.
        showTransparentLoadingDialog();
        BindOBDRequestModel model = new BindOBDRequestModel();
        model.setObdId(deviceId);
        model.setCarid(carId);
        ApiRequest request = new AddDeviceRequest(model);
        request.setNeedSignature(true);
        request.setCallback(new CodeScanBindCallback(this));
        request.send(this);
    }

    /** Asks for the real-name state of the bound device's SIM (CodeScanRealNameCallback decides where to go). */
    final void loadBindStatus() {
        // The request carries only the common fields, no device number.
        ApiRequest request = new DateFromUniRequest(new CommonRequestModel());
        request.setNeedSignature(true);
        request.setCallback(new CodeScanRealNameCallback(this));
        request.send(this);
    }
}
