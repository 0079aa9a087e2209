/*
 * Click handler for InsuranceChooseCityActivity's close control; it finishes the activity without
 * setting any result.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class InsuranceCityCloseClickListener implements View.OnClickListener {
	final InsuranceChooseCityActivity activity;
	
	InsuranceCityCloseClickListener(final InsuranceChooseCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
