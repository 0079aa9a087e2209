/*
 * Captures one item's text at construction, and on every tap passes that same text to
 * MyIntgerActivity.exchangeGoodByName.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class MyIntgerItemClickListener implements View.OnClickListener {
    final String text;
    final MyIntgerActivity activity;

    MyIntgerItemClickListener(MyIntgerActivity myIntgerActivity, String text) {
        this.activity = myIntgerActivity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        this.activity.exchangeGoodByName(this.text);
    }
}
