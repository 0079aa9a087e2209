/*
 * Applies a DriveCardBean reply to the vehicle fields of InsuredInfoActivity. The loading dialog
 * and the sample popup close before the status is read. Status 0 copies six values from the reply
 * data into the form, 102 goes to the expired-token handler, and any other status shows the server
 * message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DriveCardBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class InsuredDriveCardConsumer implements Consumer<DriveCardBean> {
    final InsuredInfoActivity activity;

    InsuredDriveCardConsumer(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void accept(DriveCardBean driveCardBean) throws Exception {
        // Both closings come before the branch, so they happen whatever the status is.
        this.activity.dismissTransparentLoadingDialog();
        this.activity.samplePopup.dismiss();
        Log.e("info", driveCardBean.toString());
        int status = driveCardBean.getStatus();
        if (status == 0) {
            // The first three values go into editable fields. Model goes to brandQuery, use
            // character to vehicleNature and register date to firstDate, all three as plain text
            // views.
            String plateNo = driveCardBean.getData().getPlateNo();
            this.activity.carNumber.editText.setText(plateNo);
            String engineNo = driveCardBean.getData().getEngineNo();
            this.activity.engine.editText.setText(engineNo);
            String vin = driveCardBean.getData().getVin();
            this.activity.frame.editText.setText(vin);
            String model = driveCardBean.getData().getModel();
            this.activity.brandQuery.textView.setText(model);
            String useCharacter = driveCardBean.getData().getUseCharacter();
            this.activity.vehicleNature.textView.setText(useCharacter);
            String registerDate = driveCardBean.getData().getRegisterDate();
            this.activity.firstDate.textView.setText(registerDate);
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            // For these statuses the form is left exactly as it was.
            Toast.makeText(this.activity.mContext, "" + driveCardBean.getMsg(), 0).show();
        }
    }
}
