/*
 * Wires the licence detail layout to XingShi_Document_DetailActivity. The constructor fills the
 * activity's toolbar, text-row, image and button fields from the given root, and gives the
 * subtitle, back icon and save button their listeners. unbind nulls every field the constructor
 * set and removes the three listeners. The activity may touch these views only between the two
 * calls.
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
 * Binds XingShi_Document_DetailActivity's views; subtitle, back and save each send a debounced
 * click to onViewClicked. unbind() may run only once.
 */
public class XingShi_Document_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which makes any later unbind throw.
   */
  private XingShi_Document_DetailActivity target;

  /**
   * Only the three clickable views are kept, because their listeners must still be removed after
   * the activity's fields are nulled.
   */
  private View viewToolbarSubtitle;
  private View viewToolbarIcBack;
  private View viewBtnSure;

  @UiThread
  public XingShi_Document_DetailActivity_ViewBinding(XingShi_Document_DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so the layout must
    // contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    view.setOnClickListener(new DrivingDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new DrivingDetailClickListenerSecond(this, target));
    // Views without a listener are found and cast in one step by findRequiredViewAsType; a view of
    // the wrong type fails there too.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ItemEditCommon.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", ItemEditCommon.class);
    target.ower = Utils.findRequiredViewAsType(source, R.id.ower, "field 'ower'", ItemEditCommon.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", ItemEditCommon.class);
    target.engine = Utils.findRequiredViewAsType(source, R.id.engine, "field 'engine'", ItemEditCommon.class);
    target.loginDate = Utils.findRequiredViewAsType(source, R.id.loginDate, "field 'loginDate'", ItemEditCommon.class);
    target.fileNumber = Utils.findRequiredViewAsType(source, R.id.fileNumber, "field 'fileNumber'", ItemEditCommon.class);
    target.imgPositive = Utils.findRequiredViewAsType(source, R.id.img_positive, "field 'imgPositive'", ImageView.class);
    target.imgNagative = Utils.findRequiredViewAsType(source, R.id.img_nagative, "field 'imgNagative'", ImageView.class);
    // The lookups are independent of each other, so the save button being found after the rows has
    // no effect on them.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DrivingDetailClickListenerThird(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    XingShi_Document_DetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields the constructor set are nulled here, so the activity holds no views
    // after unbinding.
    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.cardNumber = null;
    target.carType = null;
    target.ower = null;
    target.vin = null;
    target.engine = null;
    target.loginDate = null;
    target.fileNumber = null;
    target.imgPositive = null;
    target.imgNagative = null;
    target.btnSure = null;

    // Removing each listener keeps clicks on a view that outlives the binding from reaching the
    // released activity.
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
