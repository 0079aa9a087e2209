/*
 * Binds four views of the city chooser layout into ChooseCityActivity fields when constructed and
 * clears them again in unbind. A binding can be unbound once; a second call fails.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zendatix.chehei.R;

public class ChooseCityActivity_ViewBinding implements Unbinder
{
    private ChooseCityActivity target;

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source)
    {
        this.target = target;
        target.toolbarIcBack = Utils.findRequiredViewAsType(source, R.id.toolbar_ic_back, "field 'toolbarIcBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.cityrecyer = Utils.findRequiredViewAsType(source, R.id.cityrecyer, "field 'cityrecyer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reading the target and then nulling this.target makes unbind one-shot: a repeated call
        // finds null and throws instead of clearing the fields a second time.
        ChooseCityActivity target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.toolbarIcBack = null;
            target.toolbarTitle = null;
            target.recycler = null;
            target.cityrecyer = null;
        }
    }
}
