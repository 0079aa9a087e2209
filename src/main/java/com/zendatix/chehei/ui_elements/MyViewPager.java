package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The home page's banner pager. It sits in the page's vertical scroll view, so while a finger is
 * on it the scroll view must not take the gesture: a sideways swipe turns the banner.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            // The scroll view is kept out from the first touch until up or cancel. It is released
            // at the end so the next gesture elsewhere can scroll the page again.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
