/*
 * Handles a tap on one insurer row. An insurer with no accountId only gets a toast saying the city
 * is not open yet. Otherwise CarInsuranceCompanyActivity starts with the token, city and insurer
 * ids packed in a Bundle.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInsuranceCompanyBean;
import com.zendatix.chehei.util.StringUtils;

/**
 * OnClickListener for insurer item
 */
class InsurerClickListener implements View.OnClickListener {

    final CarInsuranceCentreActivity.InsurerAdapter adapter;
    final CarInsuranceCompanyBean bean;

    InsurerClickListener(CarInsuranceCentreActivity.InsurerAdapter adapter, CarInsuranceCompanyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        // The list callback fills accountId with optString, which gives an empty string when the
        // key is absent, so rows like that end up in this branch.
        if (StringUtils.isEmpty(bean.accountId)) {
            adapter.centreActivity.showSafeToast("该城市暂未开通");
        } else {
            final Intent intent = new Intent(SDApplication.appContext, CarInsuranceCompanyActivity.class);
            //用来向下一个页面传递的数据
            final Bundle insurerInfo = new Bundle();
            insurerInfo.putString("token", adapter.centreActivity.accessToken);
            insurerInfo.putString("accountId", bean.accountId);
            insurerInfo.putString("cityCode", adapter.centreActivity.cityCode);
            insurerInfo.putString("orgCode", bean.orgCode);
            // All four values (token, accountId, cityCode, orgCode) travel inside the single extra
            // "insurerInfo" rather than as separate extras.
            intent.putExtra("insurerInfo", insurerInfo);
            adapter.centreActivity.startActivity(intent);
        }
    }
}
