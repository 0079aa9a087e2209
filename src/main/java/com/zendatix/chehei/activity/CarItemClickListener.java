/*
 * Click handler for one row of ChooseCarActivity's car list. When the row's carId is not blank, it
 * opens CodeScanActivity with that id as the "carId" extra and finishes the chooser, so back does
 * not return to it. A blank carId makes the click do nothing.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.util.ValueUtils;

class CarItemClickListener implements View.OnClickListener {
    final ChooseCarActivity.CarListAdapter outerAdapter;
    final CarInfoBean carInfo;

    CarItemClickListener(ChooseCarActivity.CarListAdapter outerAdapter, CarInfoBean carInfo) {
        this.outerAdapter = outerAdapter;
        this.carInfo = carInfo;
    }

    @Override
    public void onClick(View v) {
        if (!ValueUtils.isBlank(carInfo.carId)) {
            Intent intent = new Intent(outerAdapter.activity, CodeScanActivity.class);
            intent.putExtra("carId", carInfo.carId);
            outerAdapter.activity.startActivity(intent);
            outerAdapter.activity.finish();
        }
    }
}
