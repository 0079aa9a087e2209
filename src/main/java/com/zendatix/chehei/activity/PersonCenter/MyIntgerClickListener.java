/*
 * Debounced ButterKnife click listener. After the base class drops quick repeat taps, it hands
 * each remaining click to MyIntgerActivity.onViewClicked with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntgerClickListener extends DebouncingOnClickListener {
    final MyIntgerActivity_ViewBinding binding;
    final MyIntgerActivity activity;

    MyIntgerClickListener(MyIntgerActivity_ViewBinding myIntgerActivity_ViewBinding, MyIntgerActivity myIntgerActivity) {
        this.binding = myIntgerActivity_ViewBinding;
        this.activity = myIntgerActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
