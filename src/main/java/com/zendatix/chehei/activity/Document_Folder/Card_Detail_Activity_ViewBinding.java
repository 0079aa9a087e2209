/*
 * Wires Card_Detail_Activity's layout to its fields. The constructor finds each required view in
 * the source view, casts it into the target's field, and keeps its own reference to each of the
 * three clickable views. Each of those three gets its own listener holding this binder and the
 * target. unbind undoes this in order: it drops the target reference first, nulls every field the
 * constructor set, and then detaches the listeners it added.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditCommon;
import com.zendatix.chehei.R;

/**
 * Binds Card_Detail_Activity's views; subtitle, back and save each send a debounced click to
 * onViewClicked. unbind() may run only once.
 */
public class Card_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already undone.
   */
  private Card_Detail_Activity target;

  /**
   * Kept so unbind can detach their listeners after the target's fields are nulled.
   */
  private View viewToolbarSubtitle;
  private View viewToolbarIcBack;
  private View viewBtnSure;

  @UiThread
  public Card_Detail_Activity_ViewBinding(Card_Detail_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // renamed view is caught at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    // castView checks the type, so the layout must hold a TextView under this id.
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    view.setOnClickListener(new CardDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new CardDetailClickListenerSecond(this, target));
    // Views without a click handler are found and cast in one step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ItemEditCommon.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ItemEditCommon.class);
    target.Nationality = Utils.findRequiredViewAsType(source, R.id.Nationality, "field 'Nationality'", ItemEditCommon.class);
    target.bornDay = Utils.findRequiredViewAsType(source, R.id.bornDay, "field 'bornDay'", ItemEditCommon.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", ItemEditCommon.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ItemEditCommon.class);
    target.Issuingagency = Utils.findRequiredViewAsType(source, R.id.Issuingagency, "field 'Issuingagency'", ItemEditCommon.class);
    target.effectiveDate = Utils.findRequiredViewAsType(source, R.id.effectiveDate, "field 'effectiveDate'", ItemEditCommon.class);
    target.imgPositive = Utils.findRequiredViewAsType(source, R.id.img_positive, "field 'imgPositive'", ImageView.class);
    target.imgNagative = Utils.findRequiredViewAsType(source, R.id.img_nagative, "field 'imgNagative'", ImageView.class);
    // The save button gets the third listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new CardDetailClickListenerThird(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of unbind can still reach the
    // activity.
    Card_Detail_Activity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.name = null;
    target.sex = null;
    target.Nationality = null;
    target.bornDay = null;
    target.adress = null;
    target.cardNumber = null;
    target.Issuingagency = null;
    target.effectiveDate = null;
    target.imgPositive = null;
    target.imgNagative = null;
    target.btnSure = null;

    // Listeners are removed after the fields are cleared, and the held views are dropped so the
    // binder keeps no view alive.
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
