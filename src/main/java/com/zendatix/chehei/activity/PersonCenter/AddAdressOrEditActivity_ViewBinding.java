/*
 * Connects the address form's views to the activity's fields and routes taps on the back arrow,
 * region row and switch row to listener objects. The constructor looks up each required view by id
 * and casts it to the field's type. unbind later clears those fields, detaches the three click
 * listeners and can run once per binding.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemEditImagCommon;
import com.zendatix.chehei.Common.layout.ItemTextSwitchCommon;
import com.zendatix.chehei.R;

public class AddAdressOrEditActivity_ViewBinding implements Unbinder {
  private AddAdressOrEditActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; the two View fields below do the
   * same for the other two clickable views.
   */
  private View view2131297205;

  private View view2131297694;

  private View view2131296567;

  @UiThread
  public AddAdressOrEditActivity_ViewBinding(final AddAdressOrEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup or cast throw, and the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new AddAdressOrEditBackClickListener(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", ItemEditImagCommon.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewClicked'");
    target.zone = Utils.castView(view, R.id.zone, "field 'zone'", ItemEditImagCommon.class);
    view2131297694 = view;
    view.setOnClickListener(new AddAdressOrEditZoneClickListener(this, target));
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", ItemEditImagCommon.class);
    view = Utils.findRequiredView(source, R.id.isaddress, "field 'isaddress' and method 'onViewClicked'");
    target.isaddress = Utils.castView(view, R.id.isaddress, "field 'isaddress'", ItemTextSwitchCommon.class);
    view2131296567 = view;
    view.setOnClickListener(new AddAdressOrEditIsAddressClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdressOrEditActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.contact = null;
    target.phone = null;
    target.zone = null;
    target.detailAddress = null;
    target.isaddress = null;

    // Each listener is removed before the reference is dropped, so the views stop holding objects
    // that point back at this binding and the activity.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
