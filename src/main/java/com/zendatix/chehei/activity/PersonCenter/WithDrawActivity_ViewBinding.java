/*
 * Binds WithDrawActivity's view fields by id. Clicks on five views (toolbar subtitle, back icon,
 * alipay row, realName row, commit button) are routed to target.onViewClicked through debounced
 * listeners. Those five views are kept in private fields so unbind can detach their listeners;
 * unbind also clears every bound field on the activity and may run only once.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private WithDrawActivity target;

  private View toolbarSubtitleView;

  private View toolbarIcBackView;

  private View alipayView;

  private View realNameView;

  private View btnCommitView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class in castView, raises an
   * exception that names the field.
   */
  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    toolbarSubtitleView = view;
    // A tap is ignored while an earlier tap's re-enable runnable is still queued on the main
    // thread. So a fast double tap on btn_commit starts one submitWithdraw call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views that are not clickable, such as edMoney and tvPrompt, are only looked up and cast; no
    // View is stored for them and no listener is attached.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.imgName, "field 'imgName'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", ItemEditImagCommon.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realName, "field 'realName' and method 'onViewClicked'");
    target.realName = Utils.castView(view, R.id.realName, "field 'realName'", ItemEditImagCommon.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is wired last, after the fields that submitWithdraw reads have been
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    WithDrawActivity target = this.target;
    // Throws on a repeated call instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.edMoney = null;
    target.tvPrompt = null;
    target.title = null;
    target.imgName = null;
    target.tvType = null;
    target.imgMore = null;
    target.alipay = null;
    target.realName = null;
    target.btnCommit = null;

    // Detaching the listeners drops each view's reference to the activity, which every anonymous
    // listener captures through target.
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
