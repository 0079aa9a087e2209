/*
 * Turns a radio tab change into a new order request: each of the three tab ids sets the activity's
 * pageIndex and passes its own status string to requestOrderList.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.RadioGroup;

import com.zendatix.chehei.R;

class CarOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CarOrderActivity activity;

    CarOrderCheckedListener(CarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rd_unpay:
                // pageIndex is set before the request, so rows bound from its results read the new
                // value; rd_failure reuses 0.
                activity.pageIndex = 0;
                activity.requestOrderList("1");
                break;
            case R.id.rd_end:
                activity.pageIndex = 1;
                activity.requestOrderList("2");
                break;
            case R.id.rd_failure:
                activity.pageIndex = 0;
                activity.requestOrderList("3");
                break;
        }
    }
}
