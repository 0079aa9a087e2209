/*
 * Forwards clicks on another view of the agreement screen to the same
 * AgreementActivity.onViewClicked with the tapped view, after ButterKnife's base class filters
 * rapid repeat taps.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementTitleClickListener extends DebouncingOnClickListener {
    final AgreementActivity_ViewBinding binding;
    final AgreementActivity target;

    AgreementTitleClickListener(AgreementActivity_ViewBinding binding, AgreementActivity agreementActivity) {
        this.binding = binding;
        this.target = agreementActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
