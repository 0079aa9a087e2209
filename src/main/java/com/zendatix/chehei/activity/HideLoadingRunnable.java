package com.zendatix.chehei.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	
	final BrandLetterListener owner;
	
	HideLoadingRunnable(BrandLetterListener brandLetterListener) {
		this.owner = brandLetterListener;
	}

	@Override
	public void run() {
		// Hides the loading view of the activity that the owning brand-letter listener belongs to.
		owner.activity.loadingView.setVisibility(View.GONE);
	}
}
