/*
 * Reacts to tab changes in ServiceOrderActivity's radio group. Each tab first sets the activity's
 * page flag, which the list adapter reads to show row buttons, and then requests orders with a
 * status code string.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.RadioGroup;

import com.zendatix.chehei.R;

class ServiceOrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ServiceOrderActivity activity;

    ServiceOrderTabCheckListener(ServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // rd_unpay asks for status "0", rd_pay for "1" and rd_failure for "2", the same codes
            // the adapter labels; any other id does nothing.
            case R.id.rd_unpay:
                // page is set before the request, so rows bound when the reply arrives already see
                // the right value.
                activity.page = 1;
                activity.requestOrders("0");
                break;
            case R.id.rd_pay:
                activity.page = 0;
                activity.requestOrders("1");
                break;
            case R.id.rd_failure:
                activity.page = 0;
                activity.requestOrders("2");
                break;
        }
    }

}
