/*
 * Connects the SecondBindingCar screen to its inflated layout. The constructor looks up each
 * required view by resource id and casts it into the target's field. For eight clickable views it
 * also installs a separate listener object and keeps the view in a field here, so unbind can
 * detach that listener later. unbind nulls every field set on the target and every stored view,
 * and it throws if called a second time.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;

public class SecondBindingCar_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SecondBindingCar target;

  /**
   * Views that received click listeners, kept only so unbind can detach them; display-only views
   * are not stored here.
   */
  private View toolbarRightpicView;
  private View toolbarIcBackView;
  private View reEntryInformationView;
  private View carNatureView;
  private View vehicleNatureView;
  private View firstDateView;
  private View reCarNameView;
  private View reSavaView;

  /**
   * source is the root view that contains every id looked up below.
   */
  @UiThread
  public SecondBindingCar_ViewBinding(SecondBindingCar target, View source) {
    this.target = target;

    // Reused for each view that needs both a target field and a listener.
    View view;
    // If the id is missing from the layout, findRequiredView fails with this description, which
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.toolbar_rightpic, "field 'toolbarRightpic' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, so swapping the widget class in
    // the layout fails here at bind time.
    target.toolbarRightpic = Utils.castView(view, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    toolbarRightpicView = view;
    // Each clickable view gets its own listener instance built from this binding and the target.
    view.setOnClickListener(new SecondBindingCarViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new SecondCarClickListener(this, target));
    // Views without a click handler are found and cast in one call and are not stored in this
    // binding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // topview is bound as a plain View, so no cast is needed.
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    view = Utils.findRequiredView(source, R.id.re_Entry_information, "field 'reEntryInformation' and method 'onViewClicked'");
    target.reEntryInformation = Utils.castView(view, R.id.re_Entry_information, "field 'reEntryInformation'", RelativeLayout.class);
    reEntryInformationView = view;
    view.setOnClickListener(new SecondBindingCarClickListener(this, target));
    // The five vehicle detail rows use the ItemEditImagCommon widget and get no listener here.
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.first_car_number, "field 'carNumber'", ItemEditImagCommon.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.first_frame, "field 'frame'", ItemEditImagCommon.class);
    target.engine = Utils.findRequiredViewAsType(source, R.id.first_engine, "field 'engine'", ItemEditImagCommon.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.first_brand, "field 'brand'", ItemEditImagCommon.class);
    target.numberSeats = Utils.findRequiredViewAsType(source, R.id.first_number_seats, "field 'numberSeats'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.first_car_nature, "field 'carNature' and method 'onViewClicked'");
    target.carNature = Utils.castView(view, R.id.first_car_nature, "field 'carNature'", ItemEditImagCommon.class);
    carNatureView = view;
    view.setOnClickListener(new SecondBindingCarNatureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.first_vehicleNature, "field 'vehicleNature' and method 'onViewClicked'");
    target.vehicleNature = Utils.castView(view, R.id.first_vehicleNature, "field 'vehicleNature'", ItemEditImagCommon.class);
    vehicleNatureView = view;
    view.setOnClickListener(new SecondBindingCarVehicleNatureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.first_date, "field 'firstDate' and method 'onViewClicked'");
    target.firstDate = Utils.castView(view, R.id.first_date, "field 'firstDate'", ItemEditImagCommon.class);
    firstDateView = view;
    view.setOnClickListener(new SecondBindingCarFirstDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.re_car_name, "field 'reCarName' and method 'onViewClicked'");
    target.reCarName = Utils.castView(view, R.id.re_car_name, "field 'reCarName'", RelativeLayout.class);
    reCarNameView = view;
    view.setOnClickListener(new SecondBindingCarNameClickListener(this, target));
    // The owner detail rows are also ItemEditImagCommon widgets, bound without listeners.
    target.name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'name'", ItemEditImagCommon.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.first_card_number, "field 'cardNumber'", ItemEditImagCommon.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", ItemEditImagCommon.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.first_phone, "field 'phone'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.re_sava, "field 'reSava' and method 'onViewClicked'");
    target.reSava = Utils.castView(view, R.id.re_sava, "field 'reSava'", RelativeLayout.class);
    reSavaView = view;
    view.setOnClickListener(new SecondBindingCarSaveClickListener(this, target));
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the field can be cleared before the target's own fields
    // are reset.
    SecondBindingCar target = this.target;
    // A second call fails immediately instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to every bound view, including the ones without listeners.
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.topview = null;
    target.reEntryInformation = null;
    target.carNumber = null;
    target.frame = null;
    target.engine = null;
    target.brand = null;
    target.numberSeats = null;
    target.carNature = null;
    target.vehicleNature = null;
    target.firstDate = null;
    target.reCarName = null;
    target.name = null;
    target.cardNumber = null;
    target.adress = null;
    target.phone = null;
    target.reSava = null;

    // Each listener is detached before its view reference is dropped, so later clicks no longer
    // reach the target through these listener objects.
    toolbarRightpicView.setOnClickListener(null);
    toolbarRightpicView = null;
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    reEntryInformationView.setOnClickListener(null);
    reEntryInformationView = null;
    carNatureView.setOnClickListener(null);
    carNatureView = null;
    vehicleNatureView.setOnClickListener(null);
    vehicleNatureView = null;
    firstDateView.setOnClickListener(null);
    firstDateView = null;
    reCarNameView.setOnClickListener(null);
    reCarNameView = null;
    reSavaView.setOnClickListener(null);
    reSavaView = null;
  }
}
