/*
 * Fills each bound field of DriverLicenseDetailActivity from the source view. Clicks on the
 * toolbar subtitle, back button and confirm button go to its onViewClicked through three listener
 * classes. Views that carry a listener are kept in fields so unbind can detach them. unbind nulls
 * the target link and all fourteen bound fields, then clears the three listeners; a second unbind
 * throws.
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

public class DriverLicenseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DriverLicenseDetailActivity target;

  private View viewToolbarSubtitle;

  private View viewToolbarIcBack;

  private View viewBtnSure;

  /**
   * Marked for the UI thread because it reads views and attaches listeners to them.
   */
  @UiThread
  public DriverLicenseDetailActivity_ViewBinding(final DriverLicenseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // For views with a click handler, findRequiredView returns a plain View that is kept for
    // unbind and then cast; castView throws if the view is not of the given class, naming the
    // field from the description string.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    view.setOnClickListener(new DriverLicenseDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new DriverLicenseBackClickListener(this, target));
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step and
    // throws if the id is missing.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ItemEditCommon.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ItemEditCommon.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", ItemEditCommon.class);
    target.effectiveDate = Utils.findRequiredViewAsType(source, R.id.effectiveDate, "field 'effectiveDate'", ItemEditCommon.class);
    target.invalidDate = Utils.findRequiredViewAsType(source, R.id.invalidDate, "field 'invalidDate'", ItemEditCommon.class);
    target.fileNumber = Utils.findRequiredViewAsType(source, R.id.fileNumber, "field 'fileNumber'", ItemEditCommon.class);
    target.imgPositive = Utils.findRequiredViewAsType(source, R.id.img_positive, "field 'imgPositive'", ImageView.class);
    target.imgNagative = Utils.findRequiredViewAsType(source, R.id.img_nagative, "field 'imgNagative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    // Each listener receives both this binding and target; doClick uses the activity reference.
    view.setOnClickListener(new DriverLicenseSureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverLicenseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; the listeners below live
    // on the views themselves, so they are detached separately.
    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.llIndicator = null;
    target.toolbar = null;
    target.name = null;
    target.cardNumber = null;
    target.carType = null;
    target.effectiveDate = null;
    target.invalidDate = null;
    target.fileNumber = null;
    target.imgPositive = null;
    target.imgNagative = null;
    target.btnSure = null;

    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
