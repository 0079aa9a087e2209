/*
 * Applies a DriveCardBean reply to the vehicle form of SecondBindingCar. The loading dialog and
 * photo popup close before the status is read. Status 0 fills engine, VIN, model, use character
 * and register date, 102 goes to the expired-token handler, and any other status shows the server
 * message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DriveCardBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class SecondBindingCarDriveCardConsumer implements Consumer<DriveCardBean> {
    final SecondBindingCar car;

    SecondBindingCarDriveCardConsumer(SecondBindingCar secondBindingCar) {
        this.car = secondBindingCar;
    }

    @Override
    public void accept(DriveCardBean driveCardBean) throws Exception {
        this.car.dismissTransparentLoadingDialog();
        this.car.photoPopup.dismiss();
        Log.e("info", driveCardBean.toString());
        int status = driveCardBean.getStatus();
        if (status == 0) {
            String engineNo = driveCardBean.getData().getEngineNo();
            this.car.engine.editText.setText(engineNo);
            String vin = driveCardBean.getData().getVin();
            this.car.frame.editText.setText(vin);
            String model = driveCardBean.getData().getModel();
            this.car.brand.editText.setText(model);
            // The use character is kept in the activity's useCharacter field as well as shown in
            // carNature, so other code reading that field gets the recognised value. The plate
            // number in the reply is not used here.
            this.car.useCharacter = driveCardBean.getData().getUseCharacter();
            this.car.carNature.textView.setText(this.car.useCharacter);
            String registerDate = driveCardBean.getData().getRegisterDate();
            this.car.firstDate.textView.setText(registerDate);
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.car);
        } else {
            Toast.makeText(this.car.mContext, "" + driveCardBean.getMsg(), 0).show();
        }
    }
}
