/*
 * Binds DocumentFolderActivity's views by id and sends clicks on the toolbar subtitle and back
 * button to its onViewClicked through two listener classes. The constructor must run on the UI
 * thread. unbind clears every bound field, detaches both click listeners and may be called only
 * once.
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

public class DocumentFolderActivity_ViewBinding implements Unbinder {
  private DocumentFolderActivity target;

  /**
   * Kept together with viewToolbarIcBack so unbind can remove the listeners it attaches.
   */
  private View viewToolbarSubtitle;

  private View viewToolbarIcBack;

  @UiThread
  public DocumentFolderActivity_ViewBinding(final DocumentFolderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    viewToolbarSubtitle = view;
    view.setOnClickListener(new DocumentFolderViewClickListener(this, target));
    target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back_btn, "field 'toolbarIcBack'", ImageView.class);
    viewToolbarIcBack = view;
    view.setOnClickListener(new DocumentFolderViewClickListenerTwo(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.imgName, "field 'imgName'", ImageView.class);
    // btn_ok is bound here without a click listener; DocumentFolderActivity attaches its own in
    // initViews.
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentFolderActivity target = this.target;
    // Because target is nulled first, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.toolbarRightpic = null;
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.imgName = null;
    target.btn_ok = null;

    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
    viewToolbarIcBack.setOnClickListener(null);
    viewToolbarIcBack = null;
  }
}
