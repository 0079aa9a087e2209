/*
 * Connects MyDiscountActivity's @BindView fields and its onViewClicked handler to the views under
 * a given root, and undoes that link on unbind. The constructor looks up each id, casts it to the
 * field's type and stores it on the target. For the four ids listed in @OnClick it also keeps its
 * own reference to the view and installs a debouncing listener that forwards the click to
 * onViewClicked. unbind clears the target's fields and removes those four listeners, and it can
 * succeed only once per instance.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class MyDiscountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a binding that was
   * already cleared.
   */
  private MyDiscountActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views and detach their
   * listeners after the target's fields have been nulled.
   */
  private View viewToolbarIcBack;

  private View viewBtnDriverUnadd;

  private View viewBtnCardUnadd;

  private View viewImgPay;

  @UiThread
  public MyDiscountActivity_ViewBinding(final MyDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    // Found as a plain View first so that the same object can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick, which passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.discountrecycler = Utils.findRequiredViewAsType(source, R.id.discountrecycler, "field 'discountrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_driver_unadd, "field 'btnDriverUnadd' and method 'onViewClicked'");
    target.btnDriverUnadd = Utils.castView(view, R.id.btn_driver_unadd, "field 'btnDriverUnadd'", Button.class);
    viewBtnDriverUnadd = view;
    // Like the listeners on btn_card_unadd and img_Pay, this one stays in place only until the
    // activity sets its own listener on the same view in bindClickListeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrivercardnumber = Utils.findRequiredViewAsType(source, R.id.tv_drivercardnumber, "field 'tvDrivercardnumber'", TextView.class);
    target.tvDriverOwerName = Utils.findRequiredViewAsType(source, R.id.tv_driver_ower_name, "field 'tvDriverOwerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_card_unadd, "field 'btnCardUnadd' and method 'onViewClicked'");
    target.btnCardUnadd = Utils.castView(view, R.id.btn_card_unadd, "field 'btnCardUnadd'", Button.class);
    viewBtnCardUnadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tvCardnumber'", TextView.class);
    target.tvCardOwerName = Utils.findRequiredViewAsType(source, R.id.tv_card_ower_name, "field 'tvCardOwerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Pay, "field 'img_Pay' and method 'onViewClicked'");
    target.img_Pay = Utils.castView(view, R.id.img_Pay, "field 'img_Pay'", ImageView.class);
    viewImgPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click binding, so each one is looked up and cast in a single
    // step.
    target.rdDiscoment = Utils.findRequiredViewAsType(source, R.id.rd_discoment, "field 'rdDiscoment'", RadioButton.class);
    target.rdFolder = Utils.findRequiredViewAsType(source, R.id.rd_folder, "field 'rdFolder'", RadioButton.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvDicount = Utils.findRequiredViewAsType(source, R.id.tv_dicount, "field 'tvDicount'", TextView.class);
    target.reExplain = Utils.findRequiredViewAsType(source, R.id.re_explain, "field 'reExplain'", RelativeLayout.class);
    target.btnDrivingUnadd = Utils.findRequiredViewAsType(source, R.id.btn_driving_unadd, "field 'btnDrivingUnadd'", Button.class);
    target.tvDrivingcardnumber = Utils.findRequiredViewAsType(source, R.id.tv_drivingcardnumber, "field 'tvDrivingcardnumber'", TextView.class);
    target.tvDrivingOwerName = Utils.findRequiredViewAsType(source, R.id.tv_driving_ower_name, "field 'tvDrivingOwerName'", TextView.class);
    target.btnPasaportUnadd = Utils.findRequiredViewAsType(source, R.id.btn_pasaport_unadd, "field 'btnPasaportUnadd'", Button.class);
    target.tvPassportnumber = Utils.findRequiredViewAsType(source, R.id.tv_passportnumber, "field 'tvPassportnumber'", TextView.class);
    target.tvPossportOwerName = Utils.findRequiredViewAsType(source, R.id.tv_possport_ower_name, "field 'tvPossportOwerName'", TextView.class);
    target.tvLipei = Utils.findRequiredViewAsType(source, R.id.tv_lipei, "field 'tvLipei'", TextView.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.reDrivingExplan = Utils.findRequiredViewAsType(source, R.id.re_driving_explan, "field 'reDrivingExplan'", RelativeLayout.class);
    target.reCardExplan = Utils.findRequiredViewAsType(source, R.id.re_card_explan, "field 'reCardExplan'", RelativeLayout.class);
    target.reDriverExplan = Utils.findRequiredViewAsType(source, R.id.re_driver_explan, "field 'reDriverExplan'", RelativeLayout.class);
    target.lldriving = Utils.findRequiredViewAsType(source, R.id.lldriving, "field 'lldriving'", LinearLayout.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", LinearLayout.class);
    target.lldriver = Utils.findRequiredViewAsType(source, R.id.lldriver, "field 'lldriver'", LinearLayout.class);
    target.llpasswort = Utils.findRequiredViewAsType(source, R.id.llpasswort, "field 'llpasswort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target nulled before anything else, so a second
    // unbind sees null and throws while this call still clears the fields through the local.
    MyDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field on the activity reads as null, so no code may touch
    // these views once unbind has run.
    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.discountrecycler = null;
    target.btnDriverUnadd = null;
    target.tvDrivercardnumber = null;
    target.tvDriverOwerName = null;
    target.btnCardUnadd = null;
    target.tvCardnumber = null;
    target.tvCardOwerName = null;
    target.img_Pay = null;
    target.rdDiscoment = null;
    target.rdFolder = null;
    target.mainRadiogroup = null;
    target.tvReceive = null;
    target.tvDicount = null;
    target.reExplain = null;
    target.btnDrivingUnadd = null;
    target.tvDrivingcardnumber = null;
    target.tvDrivingOwerName = null;
    target.btnPasaportUnadd = null;
    target.tvPassportnumber = null;
    target.tvPossportOwerName = null;
    target.tvLipei = null;
    target.llDocument = null;
    target.scrollView = null;
    target.reDrivingExplan = null;
    target.reCardExplan = null;
    target.reDriverExplan = null;
    target.lldriving = null;
    target.llcard = null;
    target.lldriver = null;
    target.llpasswort = null;

    // Setting null removes whatever click listener each view holds at this point, which after
    // bindClickListeners has run is the activity's lambda for three of them, and then the kept
    // reference is dropped.
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewBtnDriverUnadd.setOnClickListener(null);
    viewBtnDriverUnadd = null;
    viewBtnCardUnadd.setOnClickListener(null);
    viewBtnCardUnadd = null;
    viewImgPay.setOnClickListener(null);
    viewImgPay = null;
  }
}
