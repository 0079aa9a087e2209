/*
 * Click listener that closes its MessageDataActivity by calling finish.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final MessageDataActivity activity;

    FinishClickListener3(MessageDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
