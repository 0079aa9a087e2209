/*
 * Sends debounced clicks on another view bound by InsuredInfoActivity_ViewBinding into
 * InsuredInfoActivity.onViewClicked, passing the clicked view unchanged to that shared handler.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuredInfoClickListenerF extends DebouncingOnClickListener
{
    final InsuredInfoActivity_ViewBinding binding;
    final InsuredInfoActivity target;

    InsuredInfoClickListenerF(InsuredInfoActivity_ViewBinding binding, InsuredInfoActivity target)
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
