/*
 * Row view inflating item_text_switch_common, with a title set through setTitle and a public
 * Switch that callers read or listen to directly.
 */
package com.zendatix.chehei.Common.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class ItemTextSwitchCommon  extends LinearLayout {
    private View rootView;
    public TextView titleView;
    public Switch switchView;

    public ItemTextSwitchCommon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_text_switch_common, this, true);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // The cast needs switch_common to be an android.widget.Switch in the layout, or
        // construction throws ClassCastException.
        switchView = (Switch) rootView.findViewById(R.id.switch_common);
    }


    public void setTitle(String value){
        titleView.setText(value);
    }
}
