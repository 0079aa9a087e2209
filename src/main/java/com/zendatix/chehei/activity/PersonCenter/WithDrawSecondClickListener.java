/*
 * WithDrawActivity_ViewBinding click listener with ButterKnife debouncing. A click that passes the
 * debounce is handed to WithDrawActivity.onViewClicked along with the clicked view.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawSecondClickListener extends DebouncingOnClickListener {
    final WithDrawActivity_ViewBinding binding;
    final WithDrawActivity target;

    WithDrawSecondClickListener(WithDrawActivity_ViewBinding binding, WithDrawActivity withDrawActivity) {
        this.binding = binding;
        this.target = withDrawActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
