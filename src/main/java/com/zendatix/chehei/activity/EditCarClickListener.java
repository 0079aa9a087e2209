/*
 * Opens the car edit screen for one car in the list. It passes that car's id as the "carId" extra.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.util.StringUtils;

class EditCarClickListener implements View.OnClickListener {

    final CarInfoBean car;
    final LoveCarIndexActivity.CarAdapter adapter;

    EditCarClickListener(LoveCarIndexActivity.CarAdapter adapter, CarInfoBean car) {
        this.adapter = adapter;
        this.car = car;
    }

    @Override
    public void onClick(View view) {
        // A car with no id is ignored, so no edit screen opens without an id to load.
        if (!StringUtils.isEmpty(car.carId)) {
            Intent intent = new Intent(this.adapter.activity, LoveCarEditActivity.class);
            intent.putExtra("carId", car.carId);
            this.adapter.activity.startActivity(intent);
        }
    }
}
