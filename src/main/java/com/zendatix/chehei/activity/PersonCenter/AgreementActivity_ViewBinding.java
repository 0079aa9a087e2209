/*
 * Binds the agreement screen's back arrow, toolbar title and WebView to the activity and makes the
 * back arrow and title clickable. unbind nulls the three fields, detaches both listeners and
 * throws if called again.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Both View fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131297205;

  private View view2131297208;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new AgreementBackClickListener(this, target));
    // The title is both a field and a click target, so it goes through findRequiredView and
    // castView rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view2131297208 = view;
    view.setOnClickListener(new AgreementTitleClickListener(this, target));
    // The WebView has no click handler and needs only a typed lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.webView = null;

    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
  }
}
