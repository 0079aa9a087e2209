/*
 * Connects ChooseCarModelActivity's view fields to the inflated layout and forwards clicks to the
 * activity. The constructor assigns each required view by id, and Utils raises an error naming the
 * field if a view is missing or has the wrong type. The back icon and the search text are kept in
 * fields here and given separate listener objects, both built with the activity. unbind clears the
 * activity's fields and both listeners, and throws if it is called again.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class ChooseCarModelActivity_ViewBinding implements Unbinder {
  private ChooseCarModelActivity target;

  private View toolbarIcBackView;

  private View tvSearchView;

  @UiThread
  public ChooseCarModelActivity_ViewBinding(final ChooseCarModelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    // Back and search clicks go through different listener classes, each given this binding and
    // the activity.
    view.setOnClickListener(new ChooseCarModelClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new ChooseCarModelSubmitClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarModelActivity target = this.target;
    // A repeated unbind finds target already cleared and throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.content = null;
    target.tvSearch = null;
    target.mRecyclerView = null;

    // Detaching the listeners removes the views' references to the activity.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
