/*
 * Clickable text span in SettingActivity that opens the Android help page in
 * WebViewHaveHeadActivity and draws itself as underlined blue text.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;

class HelpLinkSpan extends ClickableSpan {
	final SettingActivity activity;
	
	HelpLinkSpan(final SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View widget) {
		final Intent intent = new Intent(activity, WebViewHaveHeadActivity.class);
		// The replace call removes the trailing path segment from the base address, so the help
		// path is appended directly after the host root.
		intent.putExtra("linkUrl",  "https://app.example/pjms/".replace("pjms/", "")
				+ "pingjia/modules/singlepage/help_android.html");
		activity.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link styling; the colour and underline set next
        // override it.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(SDApplication.appContext, R.color.text_blue));
        ds.setUnderlineText(true);
    }
}
