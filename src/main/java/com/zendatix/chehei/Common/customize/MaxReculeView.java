package com.zendatix.chehei.Common.customize;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A recycler list inside a scroll view: it is as tall as all its items (its own scrolling is
 * turned off by the screen), so the page scrolls them with the rest.
 */
public class MaxReculeView extends RecyclerView {

    public MaxReculeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold (its top two bits carry the mode)
        // lets the list measure every item.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
