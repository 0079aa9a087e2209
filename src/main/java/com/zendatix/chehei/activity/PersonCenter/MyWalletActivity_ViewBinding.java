/*
 * Connects MyWalletActivity's fields to views found in the source view and routes clicks on five
 * of them to target.onViewClicked(View). The constructor looks up each required view by id, casts
 * it to the declared type and stores it on the activity. For each clickable view it also keeps its
 * own reference and installs a DebouncingOnClickListener. unbind reverses this once: it clears the
 * activity's fields, then detaches the five listeners through the kept references and drops them,
 * so the views no longer point back at the activity.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyWalletActivity target;

    /**
     * Kept separately from the activity's fields so unbind can still detach listeners after those
     * fields have been nulled.
     */
    private View viewToolbarSubtitle;
    private View viewToolbarIcBack;
    private View viewCurrent;
    private View viewLlWithdraw;
    private View viewUncurrent;

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method when the id
        // is absent from source, and castView throws when the found view is not the declared type,
        // so a layout mismatch fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
        target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        viewToolbarSubtitle = view;
        // The listener captures target directly, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.tv_amountToEnter = Utils.findRequiredViewAsType(source, R.id.tv_amountToEnter, "field 'tv_amountToEnter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
        target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        viewToolbarIcBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.current, "field 'current' and method 'onViewClicked'");
        target.current = Utils.castView(view, R.id.current, "field 'current'", LinearLayout.class);
        viewCurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_Nodata = Utils.findRequiredViewAsType(source, R.id.tv_Nodata, "field 'tv_Nodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
        target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        viewLlWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.uncurrent, "field 'uncurrent' and method 'onViewClicked'");
        target.uncurrent = Utils.castView(view, R.id.uncurrent, "field 'uncurrent'", LinearLayout.class);
        viewUncurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind call fails here, because the line below nulls the target on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarSubtitle = null;
        target.tv_amountToEnter = null;
        target.toolbarIcBack = null;
        target.toolbar = null;
        target.current = null;
        target.tvName = null;
        target.tv_Nodata = null;
        target.llWithdraw = null;
        target.uncurrent = null;
        target.recycler = null;

        // Listeners are removed through the saved views, since the target fields were just set to
        // null; these saved references are non-null only between the constructor and the first
        // unbind.
        viewToolbarSubtitle.setOnClickListener(null);
        viewToolbarSubtitle = null;
        viewToolbarIcBack.setOnClickListener(null);
        viewToolbarIcBack = null;
        viewCurrent.setOnClickListener(null);
        viewCurrent = null;
        viewLlWithdraw.setOnClickListener(null);
        viewLlWithdraw = null;
        viewUncurrent.setOnClickListener(null);
        viewUncurrent = null;
    }
}
