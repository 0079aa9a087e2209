/*
 * Click handler that only dismisses the popupWindow of MyIntgerActivity. It starts no exchange.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class MyIntgerDismissListener implements View.OnClickListener {
    final MyIntgerActivity activity;

    MyIntgerDismissListener(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
