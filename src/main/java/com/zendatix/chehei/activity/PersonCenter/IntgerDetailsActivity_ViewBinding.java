/*
 * Binds IntgerDetailsActivity's view fields from a root view in the ButterKnife style and wires
 * two click listeners. The constructor looks up each view by id and casts it to the field's type.
 * The back button and the choose row also keep their View in private fields so unbind can detach
 * their listeners later. unbind may run only once. It clears the target, every bound field and
 * both listeners, and a second call throws IllegalStateException.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntgerDetailsActivity_ViewBinding implements Unbinder {
    private IntgerDetailsActivity target;

    private View viewIbLeft;
    private View viewLlChoose;

    @UiThread
    public IntgerDetailsActivity_ViewBinding(final IntgerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ib_left, "field 'ibLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageButton, so a layout that uses another widget
        // type for this id fails here at bind time.
        target.ibLeft = Utils.castView(view, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
        viewIbLeft = view;
        // Each clickable view gets its own listener, built with this binding and the activity.
        view.setOnClickListener(new IntgerDetailsClickListener(this, target));
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgbtnText = Utils.findRequiredViewAsType(source, R.id.imgbtnText, "field 'imgbtnText'", ImageButton.class);
        target.tvPointsExplain = Utils.findRequiredViewAsType(source, R.id.tv_points_explain, "field 'tvPointsExplain'", TextView.class);
        target.presentTextviewMoney = Utils.findRequiredViewAsType(source, R.id.present_textview_money, "field 'presentTextviewMoney'", TextView.class);
        target.r0 = Utils.findRequiredViewAsType(source, R.id.r0, "field 'r0'", RelativeLayout.class);
        target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_piont, "field 'ivPoint'", ImageView.class);
        // The choose row is bound in the same way as the back button: it is looked up, cast,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
        target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        viewLlChoose = view;
        view.setOnClickListener(new IntgerDetailsClickListener2(this, target));
        target.rlPointDetail = Utils.findRequiredViewAsType(source, R.id.rl_point_detail, "field 'rlPointDetail'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntgerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails the check above
        // instead of nulling fields twice.
        this.target = null;

        target.ibLeft = null;
        target.txtTitle = null;
        target.imgbtnText = null;
        target.tvPointsExplain = null;
        target.presentTextviewMoney = null;
        target.r0 = null;
        target.tvPointType = null;
        target.ivPoint = null;
        target.llChoose = null;
        target.rlPointDetail = null;
        target.recycler = null;

        // Listeners are detached before the view references are dropped, so the views stop holding
        // listeners that were built with the activity.
        viewIbLeft.setOnClickListener(null);
        viewIbLeft = null;
        viewLlChoose.setOnClickListener(null);
        viewLlChoose = null;
    }
}
