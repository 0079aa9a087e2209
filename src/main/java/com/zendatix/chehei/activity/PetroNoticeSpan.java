/*
 * A clickable, underlined span drawn in the blue button colour. A tap opens a help page in
 * WebViewHaveHeadActivity and passes its address as the "linkUrl" extra.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendatix.chehei.R;

class PetroNoticeSpan extends ClickableSpan {
    final FKOilCardTransactActivity activity;

    PetroNoticeSpan(FKOilCardTransactActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewHaveHeadActivity.class);
        // The replace drops a path segment from the base address before the help page path is
        // appended.
        String linkUrl = "https://api.service.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/help_zhongshiyouxieyi.html";
        intent.putExtra("linkUrl", linkUrl);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(this.activity.getResources().getColor(R.color.blue_btn_bg_color));
        paint.setUnderlineText(true);
    }
}
