/*
 * Wires UnDiscountActivity's fields to views found in source and attaches UnDiscountClickListener
 * to the back icon. unbind clears the activity's fields and removes that listener. The constructor
 * must run before unbind.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

/**
 * Binds UnDiscountActivity's views; the back button sends a debounced click to onViewClicked.
 * unbind() may run only once.
 */
public class UnDiscountActivity_ViewBinding implements Unbinder {
  private UnDiscountActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View toolbarIcBackView;

  @UiThread
  public UnDiscountActivity_ViewBinding(UnDiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView, failing with the field name otherwise.
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new UnDiscountClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.discountrecycler = Utils.findRequiredViewAsType(source, R.id.discountrecycler, "field 'discountrecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnDiscountActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.discountrecycler = null;

    // Removes the listener, so the released activity is no longer reachable from the view.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
  }
}
