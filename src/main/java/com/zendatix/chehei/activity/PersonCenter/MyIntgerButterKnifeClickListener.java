/*
 * ButterKnife click binding for MyIntgerActivity. The debouncing base class filters out rapid
 * repeat taps, and doClick passes the clicked view on to the activity's onViewClicked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntgerButterKnifeClickListener extends DebouncingOnClickListener {
    final MyIntgerActivity_ViewBinding binding;
    final MyIntgerActivity activity;

    MyIntgerButterKnifeClickListener(MyIntgerActivity_ViewBinding myIntgerActivity_ViewBinding, MyIntgerActivity myIntgerActivity) {
        this.binding = myIntgerActivity_ViewBinding;
        this.activity = myIntgerActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
