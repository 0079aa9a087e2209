/*
 * Connects the driver licence upload screen's three clickable views to the activity. Each view is
 * required, cast to its field type, stored in the activity and given a listener. The binding also
 * keeps the views itself, which lets unbind remove those listeners after clearing the activity's
 * fields.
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

import com.zendatix.chehei.R;

/**
 * Binds UploadDriverlicenseActivity's back, next and "fill in by hand"; each sends a debounced
 * click to onViewClicked. unbind() may run only once.
 */
public class UploadDriverlicenseActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind nulls it and uses that to reject a second call.
   */
  private UploadDriverlicenseActivity target;

  private View toolbarIcBackView;
  private View btnNextView;
  private View toolbarSubtitleView;

  @UiThread
  public UploadDriverlicenseActivity_ViewBinding(UploadDriverlicenseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    toolbarIcBackView = view;
    view.setOnClickListener(new UploadDriverLicenseFirstClickListener(this, target));
    // btnNext is declared in DocumentUploadActivity. initUpload runs after binding in onCreate,
    // assigns the field again and disables the button, while this click listener stays on the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new UploadDriverLicenseSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    toolbarSubtitleView = view;
    view.setOnClickListener(new UploadDriverLicenseThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDriverlicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.btnNext = null;
    target.toolbarSubtitle = null;

    // Each listener is removed before the reference to its view is dropped.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
