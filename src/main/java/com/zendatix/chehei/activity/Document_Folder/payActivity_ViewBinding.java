/*
 * Binds the five views of payActivity by id when it is constructed and clears them on unbind, in
 * ButterKnife's binding form. Utils.findRequiredViewAsType looks up each id in sourceView and
 * casts the view to the given class. If a view is missing, it fails with the quoted field name in
 * the message.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class payActivity_ViewBinding implements Unbinder {

    private payActivity target;

    @UiThread
    public payActivity_ViewBinding(payActivity target, View sourceView) {
        this.target = target;

        target.toolbarIcBack = Utils.findRequiredViewAsType(sourceView, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(sourceView, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvMoney      = Utils.findRequiredViewAsType(sourceView, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.pay          = Utils.findRequiredViewAsType(sourceView, R.id.pay, "field 'pay'", Button.class);
        target.totoal       = Utils.findRequiredViewAsType(sourceView, R.id.totoal, "field 'totoal'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        payActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views after unbinding.
        target.toolbarIcBack = null;
        target.toolbarTitle = null;
        target.tvMoney      = null;
        target.pay          = null;
        target.totoal       = null;
    }
}
