/*
 * Binds a ViolationQueryActivity's view fields to a view tree, and undoes that binding. The
 * constructor looks up each view by id and writes it into the activity's field. For the five
 * clickable views (back icon, province chooser, vehicleNature, reSava, llCamera), it also keeps
 * the View in a private field and attaches a listener that forwards the click to
 * target.onViewClicked. unbind reverses this once: it clears every activity field and detaches
 * those five listeners.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;

public class ViolationQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ViolationQueryActivity target;

  /**
   * Clickable views are kept here, not read back from the activity, so unbind can still reach them
   * to remove listeners after the activity's fields are nulled.
   */
  private View toolbarIcBackView;

  private View tvChooseProvinceView;

  private View vehicleNatureView;

  private View reSavaView;

  private View llCameraView;

  /**
   * Runs on the main thread. Every lookup is required: a missing id, or a view of the wrong class,
   * throws an exception naming the field.
   */
  @UiThread
  public ViolationQueryActivity_ViewBinding(final ViolationQueryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    // The description string only feeds the error message. It names both the field and the method,
    // so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    // After a click, further clicks on any debounced view are ignored until a runnable posted to
    // the main thread re-enables them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_ChooseProvince, "field 'tvChooseProvince' and method 'onViewClicked'");
    target.tvChooseProvince = Utils.castView(view, R.id.tv_ChooseProvince, "field 'tvChooseProvince'", TextView.class);
    tvChooseProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_CarNum, "field 'etCarNum'", EditText.class);
    // Ids and field names do not match one to one: id vin fills itemEditImagCommonvin, and id
    // Engine fills engine.
    target.itemEditImagCommonvin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'itemEditImagCommonvin'", ItemEditImagCommon.class);
    target.engine = Utils.findRequiredViewAsType(source, R.id.Engine, "field 'engine'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.vehicleNature, "field 'vehicleNature' and method 'onViewClicked'");
    target.vehicleNature = Utils.castView(view, R.id.vehicleNature, "field 'vehicleNature'", ItemEditImagCommon.class);
    vehicleNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Id re_save fills the field reSava; the description string follows the field name, not the
    // id.
    view = Utils.findRequiredView(source, R.id.re_save, "field 'reSava' and method 'onViewClicked'");
    target.reSava = Utils.castView(view, R.id.re_save, "field 'reSava'", RelativeLayout.class);
    reSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onViewClicked'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationQueryActivity target = this.target;
    // A repeated call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree.
    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.llIndicator = null;
    target.toolbar = null;
    target.tvChooseProvince = null;
    target.etCarNum = null;
    target.itemEditImagCommonvin = null;
    target.engine = null;
    target.vehicleNature = null;
    target.tvName = null;
    target.reSava = null;
    target.llCamera = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    tvChooseProvinceView.setOnClickListener(null);
    tvChooseProvinceView = null;
    vehicleNatureView.setOnClickListener(null);
    vehicleNatureView = null;
    reSavaView.setOnClickListener(null);
    reSavaView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
  }
}
