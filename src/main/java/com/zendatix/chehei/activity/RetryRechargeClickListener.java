/*
 * Opens WebViewHaveHeadActivity on a contact-service page, started from the adapter's activity;
 * the replace removes the "pjms/" segment from the base before the page path is appended.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class RetryRechargeClickListener implements View.OnClickListener {
    final OilBuyHistoryActivity.OrderListAdapter adapter;

    RetryRechargeClickListener(OilBuyHistoryActivity.OrderListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, WebViewHaveHeadActivity.class);
        intent.putExtra("linkUrl", "https://pjbb.example/pjms/".replace("pjms/", "") + "pingjia/modules/singlepage/contactService.html");
        adapter.activity.startActivity(intent);
    }
}
