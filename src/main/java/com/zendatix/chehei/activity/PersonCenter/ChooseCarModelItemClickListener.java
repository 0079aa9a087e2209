/*
 * Handles a tap on a car model row. It marks the row selected in the adapter and reads that
 * model's fields from the activity's carModels list at the same position. It then writes them into
 * shared preferences and the static AppConfig fields, and finally passes them to the activity's
 * saveCarInfo.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.view.View;

import com.zendatix.chehei.adapter2.ItemClickListener;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.util.PreferenceUtils;

class ChooseCarModelItemClickListener implements ItemClickListener {
    final ChooseCarModelActivity activity;

    ChooseCarModelItemClickListener(ChooseCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.carModelAdapter.setSelectedPosition(position);
        // position must be a valid index into activity.carModels, which has to hold the same rows
        // as the adapter; otherwise get throws IndexOutOfBoundsException.
        String vehicleAlias = activity.carModels.get(position).getVehicleAlias();
        String familyName = activity.carModels.get(position).getFamilyName();
        double purchasePrice = activity.carModels.get(position).getPurchasePrice();
        String modelCode = activity.carModels.get(position).getMoldName();
        int seats = activity.carModels.get(position).getSeatCount();
        String moldCharacterCode = activity.carModels.get(position).getMoldCharacterCode();
        // The mold name goes to the carModel preference and to both AppConfig.modelName and
        // AppConfig.carModel; the mold character code goes to AppConfig.modelCode.
        PreferenceUtils.putPreference(activity.mContext, "carModel", modelCode);
        AppConfig.modelName = modelCode;
        AppConfig.modelCode = moldCharacterCode;
        AppConfig.brandName = familyName;
        AppConfig.carModel = modelCode;
        AppConfig.purchasePrice = purchasePrice;
        AppConfig.seats = seats;
        AppConfig.carSeats = seats;


        Log.e("modelName==", "" + modelCode);
        Log.e("modelCode==", "" + moldCharacterCode);
        Log.e("brandName==", "" + familyName);
        Log.e("carModel==", "" + activity.carModel);
        Log.e("seats==", "" + seats);
        Log.e("carSeats==", "" + seats);
        // Called last, after every AppConfig field above has been set, so anything reading
        // AppConfig from here on sees the newly chosen model.
        activity.saveCarInfo(vehicleAlias, purchasePrice, modelCode, seats,moldCharacterCode);
    }
}
