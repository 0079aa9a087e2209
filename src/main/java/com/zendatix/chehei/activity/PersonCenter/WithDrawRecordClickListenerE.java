/*
 * Forwards debounced clicks on a second view bound by WithDrawRecordActivity_ViewBinding to
 * WithDrawRecordActivity.onViewClicked, passing the clicked view to the same shared handler.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawRecordClickListenerE extends DebouncingOnClickListener
{
    final WithDrawRecordActivity_ViewBinding binding;
    final WithDrawRecordActivity target;

    WithDrawRecordClickListenerE(WithDrawRecordActivity_ViewBinding binding, WithDrawRecordActivity target)
    {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view)
    {
        this.target.onViewClicked(view);
    }
}
