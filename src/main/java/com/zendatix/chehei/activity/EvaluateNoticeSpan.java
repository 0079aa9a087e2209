/*
 * Draws underlined text in the theme's primary color, and a tap opens WebViewHaveHeadActivity on a
 * help page under a fixed base address.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendatix.chehei.R;

/**
 * Clickable span that opens the service agreement page.
 */
class EvaluateNoticeSpan extends ClickableSpan {

    final FKOilCardTransactActivity activity;

    EvaluateNoticeSpan(FKOilCardTransactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        // The trailing "pjms/" segment is removed from the base address, and the help page path is
        // then appended to it in the "linkUrl" extra.
        final String url = "https://rating.service.example/pjms/"
                .replace("pjms/", "");
        final Intent intent = new Intent(activity, WebViewHaveHeadActivity.class);
        intent.putExtra("linkUrl", url + "pingjia/modules/singlepage/help_pingjiafuwuxieyi.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        // Overrides the link color that super sets, and the underline is switched on explicitly.
        ds.setColor(activity.getResources().getColor(R.color.apptheme_primary_color));
        ds.setUnderlineText(true);
    }
}
