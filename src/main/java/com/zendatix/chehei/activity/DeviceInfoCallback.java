/*
 * Handles the reply to the bound-device lookup and fills the BindDeviceActivity screen from it.
 * The loading dialog is dismissed first, then request failure, a nonzero status or an empty data
 * object each end in an error alert. An empty device number switches the screen to its no-device
 * state and reloads the device list. Otherwise the device card is filled in, and a real-name
 * status of "1" shows the binding section and calls checkBindStatus on the activity.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.x;

class DeviceInfoCallback implements ApiRequest.RequestCallback {
    final BindDeviceActivity activity;

    DeviceInfoCallback(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        this.activity.dismissTransparentLoadingDialog();
        // Transport or request failures never reach the JSON parsing below.
        if (!StringUtils.isSuccess(apiRequest)) {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
        } else {
            try {
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    // getJSONObject throws when "data" is absent, so that case goes to the catch,
                    // which only prints the trace and shows no alert.
                    JSONObject data = apiRequest.getResponseJson().getJSONObject("data");
                    if (data != null && data.length() != 0) {
                        // data.get throws for a missing key, so a reply without "deviceNo" (or any
                        // of the next three keys) also ends silently in the catch; the device
                        // number is written to the activity before the check so later calls can
                        // use it.
                        activity.deviceId = ValueUtils.toStringOrEmpty(data.get("deviceNo"));
                        String deviceCom = ValueUtils.toStringOrEmpty(data.get("deviceCom"));
                        String deviceModel = ValueUtils.toStringOrEmpty(data.get("deviceModel"));
                        String deviceIcon = ValueUtils.toStringOrEmpty(data.get("deviceObdIcon"));
                        // optInt yields 0 when "isActive" is missing, so such a device shows the
                        // not-activated label below.
                        int isActive = ValueUtils.toInt(Integer.valueOf(data.optInt("isActive")));
                        String realNameStatus = data.optString("realNameStatus", "0");
                        // No bound device: only the no-device layout stays visible, and
                        // deviceItems is created or emptied so loadDeviceList starts from an empty
                        // list; the return skips filling the device card.
                        if (StringUtils.isEmpty(activity.deviceId)) {
                            activity.noDeviceLayout.setVisibility(View.VISIBLE);
                            activity.unbindButton.setVisibility(View.GONE);
                            activity.emptyImage.setVisibility(View.GONE);
                            activity.deviceLayout.setVisibility(View.GONE);
                            if (this.activity.deviceItems == null)
                                this.activity.deviceItems = new ArrayList<>();
                             else
                                this.activity.deviceItems.clear();
                            this.activity.loadDeviceList();
                            return;
                        }
                        this.activity.noDeviceLayout.setVisibility(View.GONE);
                        this.activity.unbindButton.setVisibility(View.VISIBLE);
                        this.activity.emptyImage.setVisibility(View.VISIBLE);
                        this.activity.deviceLayout.setVisibility(View.VISIBLE);
                        // xUtils binds the icon URL asynchronously into the image view, using the
                        // activity's shared image options.
                        x.image().bind(this.activity.deviceImage, deviceIcon, this.activity.imageOptions);
                        this.activity.statusText.setText(deviceCom);
                        this.activity.signalText.setText(deviceModel);
                        this.activity.deviceNameView.setText(this.activity.deviceId);
                        // 0 and 1 have their own labels; any other value, for example 2 or -1,
                        // gets the third label.
                        if (isActive == 0) {
                            this.activity.ratingText.setText("未激活");
                        } else if (isActive == 1) {
                            this.activity.ratingText.setText("已激活");
                        } else {
                            this.activity.ratingText.setText("已损坏");
                        }
                        // Only the exact string "1" shows the binding section; the default "0" and
                        // any other value hide it.
                        if (realNameStatus.equals("1")) {
                            this.activity.bindLayout.setVisibility(View.VISIBLE);
                            this.activity.checkBindStatus();
                        } else {
                            activity.bindLayout.setVisibility(View.GONE);
                        }
                    } else {
                        this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), "服务器返回硬件信息异常！");
                    }
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
