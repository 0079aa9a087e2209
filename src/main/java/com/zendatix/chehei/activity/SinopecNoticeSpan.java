/*
 * A clickable span that opens a help page in WebViewHaveHeadActivity when tapped. updateDrawState
 * keeps the default styling from super, then draws the span blue and underlined.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendatix.chehei.R;

class SinopecNoticeSpan extends ClickableSpan {
    final FKOilCardTransactActivity activity;

    SinopecNoticeSpan(FKOilCardTransactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewHaveHeadActivity.class);
        // The replace drops the "pjms/" segment from the base before the page path is appended.
        intent.putExtra("linkUrl", "https://pjbb.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/help_zhongshihuaxieyi.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.blue));
        ds.setUnderlineText(true);
    }
}
