/*
 * Wires the activity's views from a source view: each required view is looked up by id and cast.
 * The two clickable views also get listener objects that hold both this binding and the activity.
 * unbind() reverses this, nulling the activity's fields and removing the listeners.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;

/**
 * Binds PersonBindCarInfoActivity's views; the back button and the release button send debounced
 * clicks to onViewClicked. unbind() may run only once.
 */
public class PersonBindCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), which is how a second call is detected.
   */
  private PersonBindCarInfoActivity target;

  private View toolbarIcBackView;
  private View btnUnbindView;

  @UiThread
  public PersonBindCarInfoActivity_ViewBinding(PersonBindCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and puts the description text in its message;
    // castView checks the view's class in the same way.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    // Kept so that unbind() can remove the listener later.
    toolbarIcBackView = view;
    view.setOnClickListener(new PersonBindCarInfoClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.owercarNumber = Utils.findRequiredViewAsType(source, R.id.owercar_number, "field 'owercarNumber'", ItemTextImageCommon.class);
    target.owercarName = Utils.findRequiredViewAsType(source, R.id.owercar_name, "field 'owercarName'", ItemTextImageCommon.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", ItemTextImageCommon.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", ItemTextImageCommon.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onViewClicked'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    btnUnbindView = view;
    view.setOnClickListener(new PersonBindCarInfoClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonBindCarInfoActivity target = this.target;
    // A second unbind() fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.owercarNumber = null;
    target.owercarName = null;
    target.time = null;
    target.adress = null;
    target.btnUnbind = null;

    // Removing the listeners drops the views' references to this binding and to the activity.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
  }
}
