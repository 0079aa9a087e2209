/*
 * Binds the views of an InsuredInfoActivity layout to that activity's fields, wires click
 * handling, and undoes both in unbind. The constructor looks up each view by id under the source
 * view, casts it to the field's type and assigns it to the target activity. Views that react to
 * taps also get their own debouncing listener, built with this binding and the target, and are
 * kept in this class's view fields. The fields fall into groups named owner, insured, beInsured
 * and car. unbind may run once: it nulls the activity's fields and then detaches every listener
 * the constructor set.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;

/**
 * Implements Unbinder, whose single unbind method is the teardown path for everything the
 * constructor sets up.
 */
public class InsuredInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value here means the bindings are
   * already released.
   */
  private com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity target;

  /**
   * This and the following view fields each keep a view that received a click listener. There are
   * eighteen, matching the eighteen listener calls in the constructor, so unbind can still reach
   * those views after the activity's own fields are nulled.
   */
  private View view2131297205;

  private View view2131296948;

  private View view2131296862;

  private View view2131296864;

  private View view2131296863;

  private View view2131296959;

  private View view2131296556;

  private View view2131296558;

  private View view2131296557;

  private View view2131296945;

  private View view2131296309;

  private View view2131296311;

  private View view2131296310;

  private View view2131296947;

  private View view2131296497;

  private View view2131296327;

  private View view2131296326;

  private View view2131296969;

  /**
   * Reads the view tree and sets listeners, so it must run on the UI thread. Every lookup is
   * required: if the layout lacks a listed id, or holds a view of another type there, construction
   * throws instead of leaving a field null.
   */
  @UiThread
  public InsuredInfoActivity_ViewBinding(final com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found once, cast into the
    // target field, stored in a view field and given its listener, so the same object ends up in
    // both places.
    View view;
    // The description string only feeds the error thrown when the id is missing; it names both the
    // field and the click method the view is meant for.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the type differs, so a wrong widget in the layout fails here rather than later.
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this same view.
    view2131297205 = view;
    // The listener is built with this binding and the target activity, so it holds a reference to
    // the activity until unbind detaches it.
    view.setOnClickListener(new InsuredInfoClickListenerF(this, target));
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call. No copy is kept because no listener needs removing later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_car_name, "field 'reCarName' and method 'onViewClicked'");
    target.reCarName = Utils.castView(view, R.id.re_car_name, "field 'reCarName'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new InsuredInfoClickListenerG(this, target));
    // Of the owner rows, only ownerCardDeadLine, ownerCardStatr and ownerCardEnd get listeners;
    // the other seven owner rows are bound only.
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", ItemEditImagCommon.class);
    target.ownerCardModel = Utils.findRequiredViewAsType(source, R.id.ownerCardModel, "field 'ownerCardModel'", ItemEditImagCommon.class);
    target.ownerCardNumber = Utils.findRequiredViewAsType(source, R.id.ownerCardNumber, "field 'ownerCardNumber'", ItemEditImagCommon.class);
    target.ownerNnation = Utils.findRequiredViewAsType(source, R.id.ownerNnation, "field 'ownerNnation'", ItemEditImagCommon.class);
    target.ownerCardSource = Utils.findRequiredViewAsType(source, R.id.ownerCardSource, "field 'ownerCardSource'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.ownerCardDeadLine, "field 'ownerCardDeadLine' and method 'onViewClicked'");
    target.ownerCardDeadLine = Utils.castView(view, R.id.ownerCardDeadLine, "field 'ownerCardDeadLine'", ItemEditImagCommon.class);
    view2131296862 = view;
    view.setOnClickListener(new InsuredInfoClickListenerH(this, target));
    // Same find, cast, store and listen sequence as the row above; each clickable row gets its own
    // listener object rather than a shared one.
    view = Utils.findRequiredView(source, R.id.ownerCardStatr, "field 'ownerCardStatr' and method 'onViewClicked'");
    target.ownerCardStatr = Utils.castView(view, R.id.ownerCardStatr, "field 'ownerCardStatr'", ItemEditImagCommon.class);
    view2131296864 = view;
    view.setOnClickListener(new InsuredInfoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ownerCardEnd, "field 'ownerCardEnd' and method 'onViewClicked'");
    target.ownerCardEnd = Utils.castView(view, R.id.ownerCardEnd, "field 'ownerCardEnd'", ItemEditImagCommon.class);
    view2131296863 = view;
    view.setOnClickListener(new InsuredInfoClickListener3(this, target));
    target.ownerAdress = Utils.findRequiredViewAsType(source, R.id.ownerAdress, "field 'ownerAdress'", ItemEditImagCommon.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", ItemEditImagCommon.class);
    // llInsureds is bound as a plain LinearLayout container, while reInsuredName below is the
    // clickable row for the insured group.
    target.llInsureds = Utils.findRequiredViewAsType(source, R.id.ll_insureds, "field 'llInsureds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_Insured_name, "field 'reInsuredName' and method 'onViewClicked'");
    target.reInsuredName = Utils.castView(view, R.id.re_Insured_name, "field 'reInsuredName'", RelativeLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new InsuredInfoClickListener22(this, target));
    // The insured group mirrors the owner group: seven rows are bound directly, and
    // insuredCardDeadLine, insuredCardStatr and insuredCardEnd are wired for clicks.
    target.insuredName = Utils.findRequiredViewAsType(source, R.id.InsuredName, "field 'insuredName'", ItemEditImagCommon.class);
    target.insuredCardModel = Utils.findRequiredViewAsType(source, R.id.InsuredCardModel, "field 'insuredCardModel'", ItemEditImagCommon.class);
    target.insuredCardNumber = Utils.findRequiredViewAsType(source, R.id.InsuredCardNumber, "field 'insuredCardNumber'", ItemEditImagCommon.class);
    target.insuredNnation = Utils.findRequiredViewAsType(source, R.id.InsuredNnation, "field 'insuredNnation'", ItemEditImagCommon.class);
    target.insuredCardSource = Utils.findRequiredViewAsType(source, R.id.InsuredCardSource, "field 'insuredCardSource'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.InsuredCardDeadLine, "field 'insuredCardDeadLine' and method 'onViewClicked'");
    target.insuredCardDeadLine = Utils.castView(view, R.id.InsuredCardDeadLine, "field 'insuredCardDeadLine'", ItemEditImagCommon.class);
    view2131296556 = view;
    view.setOnClickListener(new InsuredInfoClickListener32(this, target));
    view = Utils.findRequiredView(source, R.id.InsuredCardStatr, "field 'insuredCardStatr' and method 'onViewClicked'");
    target.insuredCardStatr = Utils.castView(view, R.id.InsuredCardStatr, "field 'insuredCardStatr'", ItemEditImagCommon.class);
    view2131296558 = view;
    view.setOnClickListener(new InsuredInfoClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.InsuredCardEnd, "field 'insuredCardEnd' and method 'onViewClicked'");
    target.insuredCardEnd = Utils.castView(view, R.id.InsuredCardEnd, "field 'insuredCardEnd'", ItemEditImagCommon.class);
    view2131296557 = view;
    view.setOnClickListener(new InsuredInfoClickListener5(this, target));
    target.insuredAdress = Utils.findRequiredViewAsType(source, R.id.insuredAdress, "field 'insuredAdress'", ItemEditImagCommon.class);
    target.insuredPhone = Utils.findRequiredViewAsType(source, R.id.InsuredPhone, "field 'insuredPhone'", ItemEditImagCommon.class);
    target.llBeInsured = Utils.findRequiredViewAsType(source, R.id.ll_beInsured, "field 'llBeInsured'", LinearLayout.class);
    // Clickable row for the beInsured group. Its fields mix beInsured and rBeInsured prefixes, and
    // each assignment must match the activity's field name exactly as written.
    view = Utils.findRequiredView(source, R.id.re_Be_Insured_name, "field 'reBeInsuredName' and method 'onViewClicked'");
    target.reBeInsuredName = Utils.castView(view, R.id.re_Be_Insured_name, "field 'reBeInsuredName'", RelativeLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new InsuredInfoFirstClickListener2(this, target));
    target.beInsuredName = Utils.findRequiredViewAsType(source, R.id.beInsuredName, "field 'beInsuredName'", ItemEditImagCommon.class);
    target.beInsuredCardModel = Utils.findRequiredViewAsType(source, R.id.BeInsuredCardModel, "field 'beInsuredCardModel'", ItemEditImagCommon.class);
    target.beInsuredCardNumber = Utils.findRequiredViewAsType(source, R.id.BeInsuredCardNumber, "field 'beInsuredCardNumber'", ItemEditImagCommon.class);
    target.rBeInsuredNnation = Utils.findRequiredViewAsType(source, R.id.rBeInsuredNnation, "field 'rBeInsuredNnation'", ItemEditImagCommon.class);
    target.rBeInsuredCardSource = Utils.findRequiredViewAsType(source, R.id.rBeInsuredCardSource, "field 'rBeInsuredCardSource'", ItemEditImagCommon.class);
    // The rBeInsured deadline, start and end rows are this group's three clickable rows, each with
    // its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.rBeInsuredCardDeadLine, "field 'rBeInsuredCardDeadLine' and method 'onViewClicked'");
    target.rBeInsuredCardDeadLine = Utils.castView(view, R.id.rBeInsuredCardDeadLine, "field 'rBeInsuredCardDeadLine'", ItemEditImagCommon.class);
    view2131296309 = view;
    view.setOnClickListener(new InsuredInfoSecondClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rBeInsuredCardStatr, "field 'rBeInsuredCardStatr' and method 'onViewClicked'");
    target.rBeInsuredCardStatr = Utils.castView(view, R.id.rBeInsuredCardStatr, "field 'rBeInsuredCardStatr'", ItemEditImagCommon.class);
    view2131296311 = view;
    view.setOnClickListener(new InsuredInfoThirdClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rBeInsuredCardEnd, "field 'rBeInsuredCardEnd' and method 'onViewClicked'");
    target.rBeInsuredCardEnd = Utils.castView(view, R.id.rBeInsuredCardEnd, "field 'rBeInsuredCardEnd'", ItemEditImagCommon.class);
    view2131296310 = view;
    view.setOnClickListener(new InsuredInfoClickListener6(this, target));
    target.beInsuredAdress = Utils.findRequiredViewAsType(source, R.id.BeInsuredAdress, "field 'beInsuredAdress'", ItemEditImagCommon.class);
    target.beInsuredPhone = Utils.findRequiredViewAsType(source, R.id.BeInsuredPhone, "field 'beInsuredPhone'", ItemEditImagCommon.class);
    // reCarInfo is the clickable row ahead of the car fields. After it, firstDate, brandQuery and
    // brandCar get listeners, while carNumber, frame, engine, numberSeats, useNature and
    // vehicleNature are bound only.
    view = Utils.findRequiredView(source, R.id.re_car_info, "field 'reCarInfo' and method 'onViewClicked'");
    target.reCarInfo = Utils.castView(view, R.id.re_car_info, "field 'reCarInfo'", RelativeLayout.class);
    view2131296947 = view;
    view.setOnClickListener(new InsuredInfoFirstClickListener(this, target));
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", ItemEditImagCommon.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ItemEditImagCommon.class);
    target.engine = Utils.findRequiredViewAsType(source, R.id.engine, "field 'engine'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.firstDate, "field 'firstDate' and method 'onViewClicked'");
    target.firstDate = Utils.castView(view, R.id.firstDate, "field 'firstDate'", ItemEditImagCommon.class);
    view2131296497 = view;
    view.setOnClickListener(new InsuredInfoSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.brandQuery, "field 'brandQuery' and method 'onViewClicked'");
    target.brandQuery = Utils.castView(view, R.id.brandQuery, "field 'brandQuery'", ItemEditImagCommon.class);
    view2131296327 = view;
    view.setOnClickListener(new InsuredInfoThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.brandCar, "field 'brandCar' and method 'onViewClicked'");
    target.brandCar = Utils.castView(view, R.id.brandCar, "field 'brandCar'", ItemEditImagCommon.class);
    view2131296326 = view;
    view.setOnClickListener(new InsuredInfoClickListener(this, target));
    target.numberSeats = Utils.findRequiredViewAsType(source, R.id.numberSeats, "field 'numberSeats'", ItemEditImagCommon.class);
    target.useNature = Utils.findRequiredViewAsType(source, R.id.useNature, "field 'useNature'", ItemEditImagCommon.class);
    target.vehicleNature = Utils.findRequiredViewAsType(source, R.id.vehicleNature, "field 'vehicleNature'", ItemEditImagCommon.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // reSava is the last clickable and stored view, with a listener instance separate from all
    // others.
    view = Utils.findRequiredView(source, R.id.re_sava, "field 'reSava' and method 'onViewClicked'");
    target.reSava = Utils.castView(view, R.id.re_sava, "field 'reSava'", RelativeLayout.class);
    view2131296969 = view;
    view.setOnClickListener(new InsuredInfoClickListenerE(this, target));
    // The trailing containers and image views get no listener here, so unbind only nulls them and
    // touches none of their listeners.
    target.llInsured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'llInsured'", LinearLayout.class);
    target.imgInsuredChoose = Utils.findRequiredViewAsType(source, R.id.img_insuredChoose, "field 'imgInsuredChoose'", ImageView.class);
    target.ll_beinresured_likeinresured = Utils.findRequiredViewAsType(source, R.id.ll_beinresured_likeinresured, "field 'll_beinresured_likeinresured'", LinearLayout.class);
    target.imgLikeresured = Utils.findRequiredViewAsType(source, R.id.img_likeresured, "field 'imgLikeresured'", ImageView.class);
    target.llbeinsured_likecar = Utils.findRequiredViewAsType(source, R.id.ll_beinsured_likecar, "field 'llbeinsured_likecar'", LinearLayout.class);
    target.imgLikecar = Utils.findRequiredViewAsType(source, R.id.img_likecar, "field 'imgLikecar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the check and the field clearing below use one reference once
    // this.target is set to null.
    com.zendatix.chehei.activity.PersonCenter.InsuredInfoActivity target = this.target;
    // A second call finds target null and throws, so repeated unbinding is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer references these
    // views, including the eighteen clickable ones it also held.
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.reCarName = null;
    target.ownerName = null;
    target.ownerCardModel = null;
    target.ownerCardNumber = null;
    target.ownerNnation = null;
    target.ownerCardSource = null;
    target.ownerCardDeadLine = null;
    target.ownerCardStatr = null;
    target.ownerCardEnd = null;
    target.ownerAdress = null;
    target.ownerPhone = null;
    target.llInsureds = null;
    target.reInsuredName = null;
    target.insuredName = null;
    target.insuredCardModel = null;
    target.insuredCardNumber = null;
    target.insuredNnation = null;
    target.insuredCardSource = null;
    target.insuredCardDeadLine = null;
    target.insuredCardStatr = null;
    target.insuredCardEnd = null;
    target.insuredAdress = null;
    target.insuredPhone = null;
    target.llBeInsured = null;
    target.reBeInsuredName = null;
    target.beInsuredName = null;
    target.beInsuredCardModel = null;
    target.beInsuredCardNumber = null;
    target.rBeInsuredNnation = null;
    target.rBeInsuredCardSource = null;
    target.rBeInsuredCardDeadLine = null;
    target.rBeInsuredCardStatr = null;
    target.rBeInsuredCardEnd = null;
    target.beInsuredAdress = null;
    target.beInsuredPhone = null;
    target.reCarInfo = null;
    target.carNumber = null;
    target.frame = null;
    target.engine = null;
    target.firstDate = null;
    target.brandQuery = null;
    target.brandCar = null;
    target.numberSeats = null;
    target.useNature = null;
    target.vehicleNature = null;
    target.tvName = null;
    target.reSava = null;
    target.llInsured = null;
    target.imgInsuredChoose = null;
    target.ll_beinresured_likeinresured = null;
    target.imgLikeresured = null;
    target.llbeinsured_likecar = null;
    target.imgLikecar = null;

    // Listeners are detached through this class's own copies because the activity's references
    // were just cleared. Removing each listener drops its hold on the binding and the activity,
    // and the stored field is then nulled.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    // Last pair: after this, no view set up by the constructor keeps a listener from this binding.
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
