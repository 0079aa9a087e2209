/*
 * Looks up the settings screen's views by resource id and casts them into SettingZendatix fields.
 * Each of the five clickable views gets its own listener object and is also kept here. unbind
 * clears the target reference first, nulls the fields it filled and detaches the listeners, and it
 * throws if the bindings were already cleared.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;

/**
 * Binds SettingZendatix's views; every row and the back button send clicks to onViewClicked.
 */
public class SettingZendatix_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that were already released.
   */
  private SettingZendatix target;

  /**
   * One field per view with a listener, so unbind can remove each listener.
   */
  private View toolbarIcBackView;
  private View loginView;
  private View adressView;
  private View myCarView;
  private View aboutView;

  @UiThread
  public SettingZendatix_ViewBinding(SettingZendatix target, View source) {
    this.target = target;

    View view;
    // toolbarRightpic is bound without a listener, so it is not stored here.
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    // Each row gets a separate listener instance built from this binding and the target.
    view.setOnClickListener(new SettingBackClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", ItemTextImageCommon.class);
    loginView = view;
    view.setOnClickListener(new SettingZendatixClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.adress, "field 'adress' and method 'onViewClicked'");
    target.adress = Utils.castView(view, R.id.adress, "field 'adress'", ItemTextImageCommon.class);
    adressView = view;
    view.setOnClickListener(new SettingAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_car, "field 'myCar' and method 'onViewClicked'");
    target.myCar = Utils.castView(view, R.id.my_car, "field 'myCar'", ItemTextImageCommon.class);
    myCarView = view;
    view.setOnClickListener(new SettingMyCarClickListener(this, target));
    // The about row is bound last, although it is listed before my_car in the activity's OnClick
    // ids; the order has no effect on routing, because each view has its own listener.
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", ItemTextImageCommon.class);
    aboutView = view;
    view.setOnClickListener(new SettingAboutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the target's fields are reset.
    SettingZendatix target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.login = null;
    target.adress = null;
    target.myCar = null;
    target.about = null;

    // Each listener is detached before its view reference is dropped, so later taps no longer
    // reach the activity through these listeners.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    adressView.setOnClickListener(null);
    adressView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
