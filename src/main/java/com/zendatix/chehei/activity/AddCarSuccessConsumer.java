/*
 * Handles the add-car server reply after the request has finished, and closes the loading dialog
 * first in every case. Status 0 saves the plate number, owner name and returned car id to
 * preferences, then opens the second binding step and closes this screen. Status 102 goes to the
 * token-expired handling. Any other status shows the server message as a short toast.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.widget.Toast;

import com.zendatix.chehei.activity.PersonCenter.SecondBindingCar;
import com.zendatix.chehei.models.PerSon.AddCarBean;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;

class AddCarSuccessConsumer implements io.reactivex.functions.Consumer<AddCarBean> {

    final String ownerName;
    final AddCarPrimaryActivity activity;
    final String plateHead;
    final String plateTail;

    AddCarSuccessConsumer(AddCarPrimaryActivity activity, String plateHead, String plateTail, String ownerName) {
        this.activity = activity;
        this.plateHead = plateHead;
        this.plateTail = plateTail;
        this.ownerName = ownerName;
    }

    @Override
    public void accept(AddCarBean bean) {
        this.activity.dismissTransparentLoadingDialog();
        int status = bean.getStatus();
        if (status == 0) {
            activity.showSafeToast("再完成一步就可以享受优惠啦！");
            int carId = bean.getData().getCarId();
            // The plate is saved as the two parts joined with no separator, so a head "A" and a
            // tail "12345" are stored as "A12345".
            PreferenceUtils.putPreference(this.activity.mContext, "CarNumber", this.plateHead + this.plateTail);
            PreferenceUtils.putPreference(this.activity.mContext, "Name", this.ownerName);
            // The int id is turned into a string with + "" because the preference is stored as
            // text.
            PreferenceUtils.putPreference(this.activity.mContext, "CarId", carId + "");
            this.activity.startActivity(new Intent(this.activity.mContext, SecondBindingCar.class));
            activity.finish();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            // Concatenating "" means a null message is shown as the text "null" rather than
            // failing; a duration of 0 is the short toast length.
            Toast.makeText(this.activity.mContext, bean.getMsg() + "", 0).show();
        }
    }
}
