/*
 * Called on the UI thread with the activity and the view tree to search. The constructor looks up
 * three required views, stores each in the activity's field and keeps its own reference, so that
 * unbind can later detach the listener it set. unbind undoes both steps and leaves the binding
 * empty.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

/**
 * Binds CertificatesFolderActivity's back button and its ID card and driving licence rows; each
 * sends a debounced click to onViewClicked. unbind() may run only once.
 */
public class CertificatesFolderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private CertificatesFolderActivity target;

  /**
   * Kept beside the activity's field because unbind clears that field before it detaches
   * listeners.
   */
  private View toolbarIcBackView;
  private View llCardView;
  private View llDrivingView;

  @UiThread
  public CertificatesFolderActivity_ViewBinding(CertificatesFolderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new CertificatesFolderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new CertificatesFolderClickListenerSecond(this, target));
    view = Utils.findRequiredView(source, R.id.ll_driving, "field 'llDriving' and method 'onViewClicked'");
    target.llDriving = Utils.castView(view, R.id.ll_driving, "field 'llDriving'", LinearLayout.class);
    llDrivingView = view;
    view.setOnClickListener(new CertificatesFolderClickListenerThird(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificatesFolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of working on views that were already
    // nulled.
    this.target = null;

    target.toolbarIcBack = null;
    target.llCard = null;
    target.llDriving = null;

    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llDrivingView.setOnClickListener(null);
    llDrivingView = null;
  }
}
