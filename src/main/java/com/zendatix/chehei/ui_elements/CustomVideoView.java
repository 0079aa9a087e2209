package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The guide's full-screen video: it fills the space its layout gives it whatever the video's
 * own proportions (a plain VideoView keeps them and leaves bars).
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This takes whatever size the parent offers (EXACTLY or AT_MOST) and ignores the video's
        // own dimensions. Under an UNSPECIFIED spec the result is 0, so the view collapses.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
