/*
 * Connects the upload screen's back icon and next button to the activity. The constructor finds
 * each view by id in the given root, stores it in the activity's field and sets its listener.
 * unbind undoes both, so the activity keeps no views or listeners afterwards.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.R;

/**
 * Binds Upload_XingShi_Document_Activity's back and next buttons; both send debounced clicks to
 * onViewClicked. unbind() may run only once.
 */
public class Upload_XingShi_Document_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null to detect a second
   * call.
   */
  private Upload_XingShi_Document_Activity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listener after it
   * has nulled those fields.
   */
  private View toolbarIcBackView;
  private View btnNextView;

  @UiThread
  public Upload_XingShi_Document_Activity_ViewBinding(Upload_XingShi_Document_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // renamed id fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new UploadXingShiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new UploadXingShiClickListenerSecond(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Upload_XingShi_Document_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.btnNext = null;

    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
