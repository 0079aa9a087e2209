/*
 * Row view that inflates item_edit_common into itself and exposes its title TextView and fill_data
 * EditText as public fields.
 */
package com.zendatix.chehei.Common.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class ItemEditCommon extends LinearLayout {
    public View rootView;
    public TextView titleView;
    public EditText contentEdit;
    public ItemEditCommon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this LinearLayout itself, so rootView is the row
        // and the layout's views become its children.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_edit_common, this, true);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentEdit = (EditText) rootView.findViewById(R.id.fill_data);
    }

    public void setLabeledValue(String title,String content){
        titleView.setText(title);
        // Sets real, editable text; setTitleAndHint below sets a hint instead, which shows only
        // while the field is empty.
        contentEdit.setText(content);
    }

    public void setTitleAndHint(String title,String hint){
        titleView.setText(title);
        contentEdit.setHint(hint);
    }
}
