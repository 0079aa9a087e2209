/*
 * Connects CarOrderActivity's view fields to the inflated layout and forwards toolbar clicks to
 * the activity. The constructor looks up each required view in source by id and assigns it to the
 * activity. Utils raises an error quoting the description string if a view is missing or has the
 * wrong type. The two toolbar icons are also kept in this object and given listener objects that
 * pass clicks on to the activity's onViewClicked. unbind clears every field and listener, and it
 * may be called only once.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class CarOrderActivity_ViewBinding implements Unbinder {
  private CarOrderActivity target;

  /**
   * Held only so that unbind can remove the listener set on these views.
   */
  private View toolbarRightpicView;

  private View toolbarIcBackView;

  @UiThread
  public CarOrderActivity_ViewBinding(final CarOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    // Found as a plain View first, because the same view is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_rightpic, "field 'toolbarRightpic' and method 'onViewClicked'");
    target.toolbarRightpic = Utils.castView(view, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    toolbarRightpicView = view;
    view.setOnClickListener(new CarOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new CarOrderBackClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rdEnd = Utils.findRequiredViewAsType(source, R.id.rd_end, "field 'rdEnd'", RadioButton.class);
    target.rdUnpay = Utils.findRequiredViewAsType(source, R.id.rd_unpay, "field 'rdUnpay'", RadioButton.class);
    target.rdFailure = Utils.findRequiredViewAsType(source, R.id.rd_failure, "field 'rdFailure'", RadioButton.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.reNoData = Utils.findRequiredViewAsType(source, R.id.re_no_data, "field 'reNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.rdEnd = null;
    target.rdUnpay = null;
    target.rdFailure = null;
    target.mainRadiogroup = null;
    target.recycler = null;
    target.reNoData = null;

    // The listener objects were built with target, so clearing them drops those references from
    // the views.
    toolbarRightpicView.setOnClickListener(null);
    toolbarRightpicView = null;
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
  }
}
