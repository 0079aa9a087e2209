/*
 * Wires the passport form by looking up thirteen required views into the activity's fields. For
 * the three clickable views it also keeps its own reference, so unbind can detach their listeners
 * later. unbind clears every field on the activity, then the click listeners, and refuses a second
 * call.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.R;

/**
 * Binds PassPort_DetailActivity's views (the passport form). Subtitle, back and sure clicks each
 * get a separate debounced listener, and all three call onViewClicked.
 */
public class PassPort_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PassPort_DetailActivity target;

  /**
   * Held so unbind can still reach the view after the activity's own field has been nulled.
   */
  private View viewToolbarSubtitle;

  private View viewToolbarIcBack;

  private View viewBtnSure;

  @UiThread
  public PassPort_DetailActivity_ViewBinding(final PassPort_DetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, so the raw View can be kept;
    // failure messages name both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    view.setOnClickListener(new PassPortSubtitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new PassPortBackClickListener(this, target));
    // Views with no click handler are fetched and type-checked in one call. Any missing id or
    // wrong type throws here, while the activity is still being set up.
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ItemEditCommon is the app's own view type; the type check fails if the layout uses a
    // different class under this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ItemEditCommon.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", ItemEditCommon.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ItemEditCommon.class);
    target.expirationdate = Utils.findRequiredViewAsType(source, R.id.expirationdate, "field 'expirationdate'", ItemEditCommon.class);
    target.imgPositive = Utils.findRequiredViewAsType(source, R.id.img_positive, "field 'imgPositive'", ImageView.class);
    target.imgNagative = Utils.findRequiredViewAsType(source, R.id.img_nagative, "field 'imgNagative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new PassPortSureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PassPort_DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field, so a repeat unbind throws IllegalStateException rather than
    // dereferencing the cleared view fields.
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarRightpic = null;
    target.toolbarTitle = null;
    target.llIndicator = null;
    target.toolbar = null;
    target.name = null;
    target.surname = null;
    target.cardNumber = null;
    target.expirationdate = null;
    target.imgPositive = null;
    target.imgNagative = null;
    target.btnSure = null;

    // Listeners are removed before each reference is dropped; after this, the views no longer call
    // into the activity.
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
