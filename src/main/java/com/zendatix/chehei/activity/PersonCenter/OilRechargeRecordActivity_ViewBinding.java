/*
 * Binds OilRechargeRecordActivity's back icon, title and recycler fields from the source view and
 * forwards debounced clicks on the back icon to target.onViewClicked(). unbind can run once: it
 * nulls those three fields and detaches the back icon listener through the reference kept in
 * viewToolbarIcBack.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class OilRechargeRecordActivity_ViewBinding implements Unbinder {
    private OilRechargeRecordActivity target;

    private View viewToolbarIcBack;

    @UiThread
    public OilRechargeRecordActivity_ViewBinding(final OilRechargeRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
        target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        viewToolbarIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no arguments, so the clicked view is not passed on,
                // unlike the onViewClicked(View) handlers used by the other bindings.
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilRechargeRecordActivity target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIcBack = null;
        target.toolbarTitle = null;
        target.recycler = null;

        viewToolbarIcBack.setOnClickListener(null);
        viewToolbarIcBack = null;
    }
}
