/*
 * Row view inflating item_edit_image_common, with a title, an editable field, a read-only text
 * view, a clear icon and an arrow icon, all public fields. setTitleContentAndIcon switches the row
 * to display mode by hiding the EditText and showing the TextView. The hint and text setters write
 * to the EditText and leave both views' visibility as it is. Each setter that takes
 * isShowClearIcon sets the clear icon either VISIBLE or INVISIBLE.
 */
package com.zendatix.chehei.Common.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class ItemEditImagCommon extends LinearLayout {
    public View rootView;
    public TextView titleView;
    public EditText editText;
    public TextView textView;
    public ImageView clearIcon;
    public ImageView arrowIcon;

    public ItemEditImagCommon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_edit_image_common, this, true);
        titleView = (TextView) rootView.findViewById(R.id.title);
        editText = (EditText) rootView.findViewById(R.id.fill_data);
        textView = (TextView) rootView.findViewById(R.id.content);
        clearIcon = (ImageView) rootView.findViewById(R.id.clear);
        arrowIcon = (ImageView) rootView.findViewById(R.id.img_arrow);
    }

    /**
     * Nothing in this class hides the arrow again once shown.
     */
    public void showArrow(){
        arrowIcon.setVisibility(VISIBLE);
    }

    public void setTitleContentAndIcon(String title,String content,boolean isShowClearIcon){
        titleView.setText(title);
        editText.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        textView.setText(content);
        if(isShowClearIcon){
            clearIcon.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            clearIcon.setVisibility(INVISIBLE);
        }

    }

    public void setTitleHintAndIcon(String title,String hint,boolean isShowClearIcon){
        titleView.setText(title);
        editText.setHint(hint);
        if(isShowClearIcon){
            clearIcon.setVisibility(VISIBLE);
        }else{
            clearIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Changes only the TextView's text; its visibility is set by setTitleContentAndIcon.
     */
    public void setContent(String content){
        textView.setText(content);
    }

    public void setTitleTextAndIcon(String title,String text,boolean isShowClearIcon){
        titleView.setText(title);
        editText.setText(text);
        if(isShowClearIcon){
            clearIcon.setVisibility(VISIBLE);
        }else{
            clearIcon.setVisibility(INVISIBLE);
        }
    }
}
