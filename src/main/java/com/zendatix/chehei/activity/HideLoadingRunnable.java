package com.zendatix.chehei.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	
	final BrandLetterListener owner;
	
	HideLoadingRunnable(BrandLetterListener brandLetterListener) {
		this.owner = brandLetterListener;
	}

	@Override
	public void run() {
		// Hides the letter tip of the brand list once the finger has left the letter bar.
		owner.activity.tipView.setVisibility(View.GONE);
	}
}
