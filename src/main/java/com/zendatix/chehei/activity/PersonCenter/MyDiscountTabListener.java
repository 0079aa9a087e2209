/*
 * Switches the discount screen between its two radio tabs. Each branch colours the checked button
 * white and the other in the primary colour, then starts that tab's request. It also flips which
 * of scrollView and llDocument is visible, so exactly one is shown.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.RadioGroup;

import com.zendatix.chehei.R;

class MyDiscountTabListener implements RadioGroup.OnCheckedChangeListener {
    final MyDiscountActivity activity;

    MyDiscountTabListener(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id does nothing, including the -1 that RadioGroup reports when its check is
        // cleared. The colours, data and visibility then stay as the last tab left them.
        switch (checkedId) {
            case R.id.rd_folder:
                activity.rdFolder.setTextColor(activity.getResources().getColor(R.color.white));
                activity.rdDiscoment.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                // rd_folder loads the user's own coupons and shows llDocument, while rd_discoment
                // below loads the general coupon list and shows scrollView.
                activity.requestUserCoupons();
                activity.scrollView.setVisibility(View.GONE);
                activity.llDocument.setVisibility(View.VISIBLE);
                break;
            case R.id.rd_discoment:
                activity.rdFolder.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.rdDiscoment.setTextColor(activity.getResources().getColor(R.color.white));
                activity.requestCouponList();
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.llDocument.setVisibility(View.GONE);
                break;

        }
    }
}
