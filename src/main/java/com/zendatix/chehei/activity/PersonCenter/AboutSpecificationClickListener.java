/*
 * Another click bridge of the about screen: ButterKnife's base class filters rapid repeat taps,
 * then doClick passes the tapped view to the shared handler, which receives the view itself rather
 * than an id.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to aboutZendatix.onViewClicked with the clicked view.
 */
class AboutSpecificationClickListener extends DebouncingOnClickListener
{
    final aboutZendatix_ViewBinding binding;
    final aboutZendatix target;

    AboutSpecificationClickListener(aboutZendatix_ViewBinding binding, aboutZendatix target)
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
