/*
 * Click handler for one recommended insurer row. A company without an account id only gets a
 * toast. Otherwise the insurer page opens, carrying the activity's token and city code plus the
 * company's account and org codes.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInsuranceCompanyBean;
import com.zendatix.chehei.util.StringUtils;

class InsurerClickListener2 implements View.OnClickListener {
	final CarInsuranceCentreActivity.RecommendedAdapter parent;
	final CarInsuranceCompanyBean company;
	InsurerClickListener2(CarInsuranceCentreActivity.RecommendedAdapter parent,CarInsuranceCompanyBean bean) {
		this.parent = parent;
		this.company = bean;
	}

	@Override
	public void onClick(View view) {
		// An empty accountId is treated as the city not being served yet, so nothing is launched.
		if (StringUtils.isEmpty(company.accountId)) {
			parent.activity.showSafeToast("该城市暂未开通");
		} else {
			Intent intent = new Intent(SDApplication.appContext, CarInsuranceCompanyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("token", parent.activity.accessToken);
			bundle.putString("accountId", company.accountId);
			bundle.putString("cityCode", parent.activity.cityCode);
			bundle.putString("orgCode", company.orgCode);
			// All four values travel inside one nested bundle under insurerInfo, so the receiving
			// page must read that bundle rather than top-level extras.
			intent.putExtra("insurerInfo", bundle);
			parent.activity.startActivity(intent);
		}
	}
}
