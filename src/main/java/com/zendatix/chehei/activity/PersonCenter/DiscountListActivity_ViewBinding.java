/*
 * Binds the coupon screen's views into DiscountListActivity fields and wires the toolbar subtitle
 * and back icon to click listeners created from this binding and the activity. The two clickable
 * views are also kept in fields, so that unbind can detach their listeners after nulling every
 * bound activity field. unbind can be called only once.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zendatix.chehei.R;

public class DiscountListActivity_ViewBinding implements Unbinder
{
    private DiscountListActivity target;
    private View subtitleView;
    private View backView;

    @UiThread
    public DiscountListActivity_ViewBinding(final DiscountListActivity target, final View source)
    {
        this.target = target;
        // The subtitle is first looked up as a plain View so the same instance can be cast into
        // the field, saved and given a listener.
        final View subtitle = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
        target.toolbarSubtitle = Utils.castView(subtitle, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        // Saved so unbind can remove this listener later without going through the activity field,
        // which unbind nulls first.
        this.subtitleView = subtitle ;
        subtitle.setOnClickListener(new DiscountListSubtitleClickListener(this, target));
        target.toolbarRightpic = Utils.findRequiredViewAsType(source, R.id.toolbar_rightpic, "field 'toolbarRightpic'", ImageView.class);
        final View back = Utils.findRequiredView(source, R.id.toolbar_ic_back, "field 'toolbarIcBack' and method 'onViewClicked'");
        target.toolbarIcBack = Utils.castView(back, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        // Saved for the same reason as the subtitle view: unbind detaches its listener after the
        // activity's fields are cleared.
        this.backView = back ;
        back.setOnClickListener(new DiscountListBackClickListener(this, target));
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.discountrecycler = Utils.findRequiredViewAsType(source, R.id.discountrecycler, "field 'discountrecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DiscountListActivity target1 = this.target;
        // A second unbind finds the target already null and throws instead of repeating the
        // cleanup.
        if (target1 == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target1.toolbarSubtitle = null;
            target1.toolbarRightpic = null;
            target1.toolbarIcBack = null;
            target1.toolbarTitle = null;
            target1.llIndicator = null;
            target1.toolbar = null;
            target1.discountrecycler = null;
            // Listeners are removed through the saved views because the matching activity fields
            // were nulled just above.
            this.subtitleView.setOnClickListener(null);
            this.subtitleView = null ;
            this.backView.setOnClickListener(null);
            this.backView = null ;
        }
    }
}
