/*
 * Binds the service order screen's views into ServiceOrderActivity fields by resource id. The
 * subtitle and the back arrow also get separate listener objects, and those two views are kept
 * here so unbind can detach their listeners. unbind nulls every field it set on the activity and
 * throws if the bindings were already cleared.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the marker for the already-cleared check.
   */
  private ServiceOrderActivity target;

  /**
   * Only the two views with click listeners are stored, because unbind needs them to remove those
   * listeners.
   */
  private View toolbarSubtitleView;
  private View toolbarIcBackView;

  @UiThread
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing id produces a bind-time
    // error that points at both.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    toolbarSubtitleView = view;
    // The subtitle and the back arrow get separate listener instances, even though both map to
    // onViewClicked in the activity.
    view.setOnClickListener(new ServiceOrderClickListener(this, target));
    // The remaining views, including the radio tabs, recycler and empty-state text, are found and
    // cast in one call each, with no listener.
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new ServiceOrderBackClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.rdPay = Utils.findRequiredViewAsType(source, R.id.rd_pay, "field 'rdPay'", RadioButton.class);
    target.rdUnpay = Utils.findRequiredViewAsType(source, R.id.rd_unpay, "field 'rdUnpay'", RadioButton.class);
    target.rdFailure = Utils.findRequiredViewAsType(source, R.id.rd_failure, "field 'rdFailure'", RadioButton.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  /**
   * CallSuper requires any subclass override to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field filled by the constructor is reset, so the activity holds no view
    // references after unbinding.
    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.llIndicator = null;
    target.toolbar = null;
    target.topview = null;
    target.rdPay = null;
    target.rdUnpay = null;
    target.rdFailure = null;
    target.mainRadiogroup = null;
    target.recycler = null;
    target.tv_nodata = null;

    // The listeners are removed before the stored view references are dropped.
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
  }
}
