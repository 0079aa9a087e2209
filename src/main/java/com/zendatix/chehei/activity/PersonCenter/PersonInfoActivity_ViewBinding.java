/*
 * Wires PersonInfoActivity's six view fields from a source view by id. Four of them also get their
 * own listener object, each holding this binding and the activity. unbind() clears the fields and
 * removes the four listeners, and it must follow the constructor exactly once.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatix.chehei.Common.layout.ItemTextImageCommon;
import com.zendatix.chehei.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonInfoActivity's views; the back button, the head row, the head picture and the
 * nickname row send debounced clicks to onViewClicked. unbind() may run only once.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind() has run, and the guard in unbind() depends on it.
   */
  private PersonInfoActivity target;

  private View toolbarIcBackView;
  private View rlHeadView;
  private View myHeadView;
  private View nicknameView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
    target.toolbarIcBack = Utils.castView(view, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
    // Each clickable view is also kept in a field of this binding, so that unbind() can remove its
    // listener.
    toolbarIcBackView = view;
    view.setOnClickListener(new PersonInfoClickAlpha(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new PersonInfoClickBeta(this, target));
    view = Utils.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onViewClicked'");
    target.myHead = Utils.castView(view, R.id.my_head, "field 'myHead'", CircleImageView.class);
    myHeadView = view;
    view.setOnClickListener(new PersonInfoClickGamma(this, target));
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", ItemTextImageCommon.class);
    nicknameView = view;
    view.setOnClickListener(new PersonInfoClickDelta(this, target));
    // phone is only bound; it gets no click handling.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ItemTextImageCommon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity drops its view references here.
    target.toolbarIcBack = null;
    target.toolbarTitle = null;
    target.rlHead = null;
    target.myHead = null;
    target.nickname = null;
    target.phone = null;

    // Each of the four listeners is removed, which breaks the views' links back to this binding
    // and to the activity.
    toolbarIcBackView.setOnClickListener(null);
    toolbarIcBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    myHeadView.setOnClickListener(null);
    myHeadView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
  }
}
