/*
 * Opens WebViewActivity on a fixed partner insurance page when one of the first two list rows is
 * tapped, passing the page under the "linkUrl" extra that WebViewActivity reads.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class InsuranceItemClickListener implements AdapterView.OnItemClickListener {
    final BuyInsuranceActivity activity;

    InsuranceItemClickListener(BuyInsuranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;

        // The list position alone picks the page: row 0 opens the first page and row 1 the second.
        // Any other row, and the row id, are ignored.
        switch ( position ) {
        case 0: {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("linkUrl", "https://vicp.ecpic.com.cn/public/renew/plateNoInfo.html?source=YOUR_SOURCE_ID");
            activity.startActivity(intent);
        }
        break;

        case 1: {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("linkUrl", "https://www.zuihuibao.com/third_party/step1.html?uid=YOUR_PARTNER_UID&channel_id=YOUR_CHANNEL_ID&username=YOUR_PARTNER_USERNAME");
            activity.startActivity(intent);
        }
        break;
        
        default: {
            break;
        }
        }
    }
}
