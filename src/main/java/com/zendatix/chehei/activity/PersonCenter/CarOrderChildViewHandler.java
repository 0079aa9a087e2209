/*
 * Opens the detail page of a tapped car insurance order: builds an address from the order number
 * and insurer id and starts WebViewNoHeadActivity with it.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;

import com.zendatix.chehei.adapter.recycler.OnItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.CarInSureOrderBean;

class CarOrderChildViewHandler implements OnItemClickListener<CarInSureOrderBean.DataBean>
{
    final CarOrderActivity activity;

    CarOrderChildViewHandler(CarOrderActivity activity)
    {
        this.activity = activity;
    }

    // Opens the web page with the details of the clicked order
    @Override
    public void onItemClick(final ViewHolder holder, final CarInSureOrderBean.DataBean dataBean, final int position)
    {
        final Intent intent = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
        // The replace strips the trailing path segment, so the page path that follows is appended
        // directly after the host.
        final StringBuilder url = new StringBuilder("https://service.example/pjms/".replace("pjms/", ""));
        url.append("pingjia_app/dist/index.html#/detail/order?");
        // Query values go in raw: token takes the activity's selectedStatus at the moment of the
        // tap, orderId the row's order number and companyId its insurer id.
        url.append("token=").append(this.activity.selectedStatus).append("&");
        url.append("orderId=").append(dataBean.getOrderNo()).append("&");
        url.append("companyId=").append(dataBean.getInsCompanyId());
        // The web view screen receives the whole address under the extra key linkUrl.
        intent.putExtra("linkUrl", url.toString());
        this.activity.startActivity(intent);
    }
}
