/*
 * Fills OilRechargeActivity's sixteen view fields from the source view and wires click handling
 * for two of them, the toolbar subtitle and the back icon, both forwarding to
 * target.onViewClicked(View). Each lookup requires the id to exist and the view to match the
 * field's type, and fails with IllegalStateException otherwise. unbind can run once: it nulls all
 * sixteen fields and removes both listeners through the view references this binding kept.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;

public class OilRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a repeat call.
     */
    private OilRechargeActivity target;

    /**
     * Held only for the clickable views, so unbind can clear their listeners without relying on
     * the activity's fields.
     */
    private View viewToolbarSubtitle;
    private View viewToolbarIcBack;

    @UiThread
    public OilRechargeActivity_ViewBinding(final OilRechargeActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message if the view is missing, naming
        // both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
        target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        viewToolbarSubtitle = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one's
        // handling is released on the main thread, so a fast double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
        target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        viewToolbarIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining fourteen views take no clicks, so each is fetched and type-checked in a
        // single findRequiredViewAsType call.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.oilCardType = Utils.findRequiredViewAsType(source, R.id.oil_card_type, "field 'oilCardType'", ItemEditImagCommon.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", ItemEditImagCommon.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ItemEditImagCommon.class);
        target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", TextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", ItemEditImagCommon.class);
        target.imgIsAgree = Utils.findRequiredViewAsType(source, R.id.imgIsAgree, "field 'imgIsAgree'", ImageView.class);
        target.tvTermsService = Utils.findRequiredViewAsType(source, R.id.tv_termsService, "field 'tvTermsService'", TextView.class);
        target.btnTotal = Utils.findRequiredViewAsType(source, R.id.btn_total, "field 'btnTotal'", Button.class);
        target.btnImmediatelyRecharge = Utils.findRequiredViewAsType(source, R.id.btn_immediately_recharge, "field 'btnImmediatelyRecharge'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilRechargeActivity target = this.target;
        // Calling unbind twice throws, since the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarSubtitle = null;
        target.toolbarIcBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.oilCardType = null;
        target.cardNumber = null;
        target.phone = null;
        target.recharge = null;
        target.tvReduce = null;
        target.tvContent = null;
        target.tvAdd = null;
        target.coupon = null;
        target.imgIsAgree = null;
        target.tvTermsService = null;
        target.btnTotal = null;
        target.btnImmediatelyRecharge = null;

        // Listener removal comes after the fields are cleared and uses the stored views, which is
        // why this binding keeps them.
        viewToolbarSubtitle.setOnClickListener(null);
        viewToolbarSubtitle = null;
        viewToolbarIcBack.setOnClickListener(null);
        viewToolbarIcBack = null;
    }
}
