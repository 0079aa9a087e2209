/*
 * Connects aboutZendatix to its inflated layout. The constructor looks up every required view by
 * id and stores it in the activity's fields. For the four clickable views it also installs a
 * listener built from this binding and the activity, and keeps the view. unbind undoes all of it
 * and may run only once per binding.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class aboutZendatix_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private aboutZendatix target;

    /**
     * These four views are kept only so unbind can remove the listeners installed on them.
     */
    private View toolbarIcBackView;
    private View specificationView;
    private View personInfoProtectView;
    private View softAgreementView;

    @UiThread
    public aboutZendatix_ViewBinding(aboutZendatix target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the id is absent from source. The description
        // string names the field and method in that error, so a layout missing any of these ids
        // fails here at construction.
        view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, reporting the same field name.
        target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        toolbarIcBackView = view;
        // The listener receives both this binding and the target, so it can reach the activity
        // when the back arrow is tapped.
        view.setOnClickListener(new AboutBackClickListener(this, target));
        // Title and version text need no click handling, so a single typed lookup is enough and no
        // view is kept for them.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tvAppCode, "field 'tvAppCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.specification, "field 'specification' and method 'onViewClicked'");
        target.specification = Utils.castView(view, R.id.specification, "field 'specification'", TextView.class);
        specificationView = view;
        view.setOnClickListener(new AboutSpecificationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.person_info_protect, "field 'personInfoProtect' and method 'onViewClicked'");
        target.personInfoProtect = Utils.castView(view, R.id.person_info_protect, "field 'personInfoProtect'", TextView.class);
        personInfoProtectView = view;
        view.setOnClickListener(new AboutPersonInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.softAgreement, "field 'softAgreement' and method 'onViewClicked'");
        target.softAgreement = Utils.castView(view, R.id.softAgreement, "field 'softAgreement'", TextView.class);
        softAgreementView = view;
        view.setOnClickListener(new AboutSoftAgreementClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        aboutZendatix target = this.target;
        // A second unbind finds target already null and throws instead of clearing views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so even a partly finished unbind marks this binding as
        // spent.
        this.target = null;

        // Nulling the activity's fields stops it from holding on to views from a layout that is
        // going away.
        target.toolbarIcBack = null;
        target.toolbarTitle = null;
        target.tvAppCode = null;
        target.specification = null;
        target.personInfoProtect = null;
        target.softAgreement = null;

        // Each listener is removed before its view reference is dropped. Otherwise the view would
        // still point at a listener holding the activity.
        toolbarIcBackView.setOnClickListener(null);
        toolbarIcBackView = null;
        specificationView.setOnClickListener(null);
        specificationView = null;
        personInfoProtectView.setOnClickListener(null);
        personInfoProtectView = null;
        softAgreementView.setOnClickListener(null);
        softAgreementView = null;
    }
}
