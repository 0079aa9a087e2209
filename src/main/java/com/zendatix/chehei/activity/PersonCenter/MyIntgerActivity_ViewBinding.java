/*
 * Connects MyIntgerActivity's fields to the views of its layout and routes clicks back to it. The
 * constructor finds each required view in the source view by id, casts it to the field's type and
 * stores it on the activity. For the ten clickable ids, it also keeps the view in a field here and
 * attaches a debouncing listener that calls target.onViewClicked with the tapped view. unbind
 * reverses this: it clears the activity's fields, removes the listeners and forgets the activity,
 * and it may be called only once.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

public class MyIntgerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as the sign that the bindings were already
   * cleared.
   */
  private MyIntgerActivity target;

  /**
   * Each of the ten view fields below keeps one clickable view so that unbind can remove its
   * listener after the activity's own fields are nulled.
   */
  private View viewToolbarSubtitle;

  private View viewToolbarIcBack;

  private View viewReFristAddcar;

  private View viewReQueryQuoteprice;

  private View viewReFristTravel;

  private View viewReFristOrder;

  private View viewReFristdriveScore;

  private View viewBtnAddiolDiscout;

  private View viewBtnNinety;

  private View viewBtnFourty;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids
   * fails here rather than at first use; the description text names the field, and the click
   * method where there is one, for that error.
   */
  @UiThread
  public MyIntgerActivity_ViewBinding(final MyIntgerActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the same lookup feeds three things: the cast field on the activity, the
    // view kept here for unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has run
    // its posted reset. That state is shared by all such listeners, so two very fast taps, even on
    // different rows, give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference here.
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // The cast to the support Toolbar must match the widget class used in the layout, or binding
    // fails at this line.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.ivAddcarEnd = Utils.findRequiredViewAsType(source, R.id.iv_addcar_end, "field 'ivAddcarEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_frist_addcar, "field 'reFristAddcar' and method 'onViewClicked'");
    target.reFristAddcar = Utils.castView(view, R.id.re_frist_addcar, "field 'reFristAddcar'", RelativeLayout.class);
    viewReFristAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQueryQuotedpriceEnd = Utils.findRequiredViewAsType(source, R.id.iv_query_quotedprice_end, "field 'ivQueryQuotedpriceEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_query_quoteprice, "field 'reQueryQuoteprice' and method 'onViewClicked'");
    target.reQueryQuoteprice = Utils.castView(view, R.id.re_query_quoteprice, "field 'reQueryQuoteprice'", RelativeLayout.class);
    viewReQueryQuoteprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStartfristtravelEnd = Utils.findRequiredViewAsType(source, R.id.iv_startfristtravel_end, "field 'ivStartfristtravelEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_frist_travel, "field 'reFristTravel' and method 'onViewClicked'");
    target.reFristTravel = Utils.castView(view, R.id.re_frist_travel, "field 'reFristTravel'", RelativeLayout.class);
    viewReFristTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFristorderEnd = Utils.findRequiredViewAsType(source, R.id.iv_frist_order_end, "field 'ivFristorderEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_frist_order, "field 'reFristOrder' and method 'onViewClicked'");
    target.reFristOrder = Utils.castView(view, R.id.re_frist_order, "field 'reFristOrder'", RelativeLayout.class);
    viewReFristOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row's field keeps the activity's underscore name, so the description text quotes
    // re_fristdrive_score exactly as written.
    view = Utils.findRequiredView(source, R.id.re_fristdrive_score, "field 're_fristdrive_score' and method 'onViewClicked'");
    target.re_fristdrive_score = Utils.castView(view, R.id.re_fristdrive_score, "field 're_fristdrive_score'", RelativeLayout.class);
    viewReFristdriveScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_fristdrive_score = Utils.findRequiredViewAsType(source, R.id.iv_fristdrive_score, "field 'iv_fristdrive_score'", ImageView.class);
    target.ivAddiolDiscout = Utils.findRequiredViewAsType(source, R.id.iv_addiol_discout, "field 'ivAddiolDiscout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_addiol_discout, "field 'btnAddiolDiscout' and method 'onViewClicked'");
    target.btnAddiolDiscout = Utils.castView(view, R.id.btn_addiol_discout, "field 'btnAddiolDiscout'", Button.class);
    viewBtnAddiolDiscout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNinety = Utils.findRequiredViewAsType(source, R.id.iv_ninety, "field 'ivNinety'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ninety, "field 'btnNinety' and method 'onViewClicked'");
    target.btnNinety = Utils.castView(view, R.id.btn_ninety, "field 'btnNinety'", Button.class);
    viewBtnNinety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFourty = Utils.findRequiredViewAsType(source, R.id.iv_fourty, "field 'ivFourty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_fourty, "field 'btnFourty' and method 'onViewClicked'");
    target.btnFourty = Utils.castView(view, R.id.btn_fourty, "field 'btnFourty'", Button.class);
    viewBtnFourty = view;
    // This is the last of the ten listeners; together they cover the same ids as the @OnClick list
    // on onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntgerActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that the check above catches every later call.
    this.target = null;

    // The activity's view fields are nulled first, so the activity no longer holds views of this
    // layout.
    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.llIndicator = null;
    target.toolbar = null;
    target.imgName = null;
    target.ivAddcarEnd = null;
    target.reFristAddcar = null;
    target.ivQueryQuotedpriceEnd = null;
    target.reQueryQuoteprice = null;
    target.ivStartfristtravelEnd = null;
    target.reFristTravel = null;
    target.ivFristorderEnd = null;
    target.reFristOrder = null;
    target.re_fristdrive_score = null;
    target.iv_fristdrive_score = null;
    target.ivAddiolDiscout = null;
    target.btnAddiolDiscout = null;
    target.ivNinety = null;
    target.btnNinety = null;
    target.ivFourty = null;
    target.btnFourty = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, and
    // then the kept view is released.
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
    viewReFristAddcar.setOnClickListener(null);
    viewReFristAddcar = null;
    viewReQueryQuoteprice.setOnClickListener(null);
    viewReQueryQuoteprice = null;
    viewReFristTravel.setOnClickListener(null);
    viewReFristTravel = null;
    viewReFristOrder.setOnClickListener(null);
    viewReFristOrder = null;
    viewReFristdriveScore.setOnClickListener(null);
    viewReFristdriveScore = null;
    viewBtnAddiolDiscout.setOnClickListener(null);
    viewBtnAddiolDiscout = null;
    viewBtnNinety.setOnClickListener(null);
    viewBtnNinety = null;
    viewBtnFourty.setOnClickListener(null);
    viewBtnFourty = null;
  }
}
