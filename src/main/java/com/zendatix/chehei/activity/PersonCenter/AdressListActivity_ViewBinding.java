/*
 * Binds the address list screen's toolbar, list, add button, empty-state layout and refresh
 * container to the activity's fields, and attaches click listeners to the subtitle, back arrow and
 * add button. Lookups throw when a view is absent or of another type. unbind reverses the work
 * once: it nulls the seven fields, detaches the three listeners and forgets the views.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class AdressListActivity_ViewBinding implements Unbinder {
  private AdressListActivity target;

  /**
   * The three View fields remember the clickable views so unbind can take their listeners off
   * again.
   */
  private View view2131297207;

  private View view2131297205;

  private View view2131296360;

  @UiThread
  public AdressListActivity_ViewBinding(final AdressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    view2131297207 = view;
    view.setOnClickListener(new AdressListSubtitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new AdressListBackClickListener(this, target));
    // The title, list, empty-state layout and refresh container need only a typed lookup, since no
    // click handler is tied to them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new AdressListAddClickListener(this, target));
    target.layoutNoAddress = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'layoutNoAddress'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressListActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.recycler = null;
    target.btnAdd = null;
    target.layoutNoAddress = null;
    target.refresh = null;

    // Each listener is cleared before its view reference is dropped; in the other order there
    // would be no reference left to clear it through.
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
