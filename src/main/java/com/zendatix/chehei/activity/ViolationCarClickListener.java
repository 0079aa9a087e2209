/*
 * Click handler built per violation row with its adapter and bean. onClick only evaluates whether
 * the bean's carId is empty.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.models.ViolationBean;
import com.zendatix.chehei.util.StringUtils;

class ViolationCarClickListener implements View.OnClickListener{

    final MotorViolationActivity.ViolationAdapter adapter;
    final ViolationBean bean;

    ViolationCarClickListener(MotorViolationActivity.ViolationAdapter adapter, ViolationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        StringUtils.isEmpty(bean.carId);
    }
}
