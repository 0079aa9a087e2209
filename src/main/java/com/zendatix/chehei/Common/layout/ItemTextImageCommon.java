/*
 * Row view inflating item_text_image_common into itself, with a title, an image, a value text used
 * as subtitle and an explain text. The title and both texts are public fields with setters.
 * setSubTitle and setExplain also set their view VISIBLE, and nothing here hides either again. The
 * image view has no setter in this class.
 */
package com.zendatix.chehei.Common.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class ItemTextImageCommon extends LinearLayout{
    private View rootView;
    public TextView titleView;
    ImageView iconView;
    public TextView subTitleView;
    public TextView explainView;//说明内容

    /**
     * The subtitle is shown only once its setter is called; the explain view shows by default.
     */
    public ItemTextImageCommon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_text_image_common, this, true);
        titleView = (TextView) rootView.findViewById(R.id.title);
        iconView = (ImageView) rootView.findViewById(R.id.image);
        subTitleView = (TextView) rootView.findViewById(R.id.value);
        explainView =(TextView) rootView.findViewById(R.id.explain);
    }



    /**
     * Returns the title view, not the subtitle or explain view.
     */
    public TextView getTextview(){
        return titleView;
    }

    public void setExplain(String value){
        explainView.setVisibility(VISIBLE);
        explainView.setText(value);
    }

    public void setSubTitle(String value){
        subTitleView.setText(value);
        subTitleView.setVisibility(VISIBLE);
    }

    public void setTitle(String value){
        titleView.setText(value);
    }
}
