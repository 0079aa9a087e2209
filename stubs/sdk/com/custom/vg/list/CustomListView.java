/*
 * setAdapter builds every item view once and adds it as a child, onMeasure and onLayout walk the
 * children with the same row-wrapping rule, and each item's click routes through onClick to
 * performItemClick and the listener.
 */
package com.custom.vg.list;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stand-in for the CustomListView library (no registry serves it): its adapter's item views laid
 * out left to right in rows that wrap at the view's width, dividerWidth apart in a row and
 * dividerHeight apart between rows; a tap on an item goes to the OnItemClickListener.
 */
public class CustomListView extends AdapterView<CustomAdapter> implements View.OnClickListener {
    private CustomAdapter adapter;
    // named in full: inside an AdapterView the plain name is AdapterView.OnItemClickListener
    private com.custom.vg.list.OnItemClickListener itemClickListener;
    private int dividerWidth;
    private int dividerHeight;
    private int selection;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CustomAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(CustomAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, this);
            item.setOnClickListener(this);
            addViewInLayout(item, i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(com.custom.vg.list.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selection);
    }

    /**
     * Every item is laid out, so selecting one only marks it (and brings it into view).
     */
    @Override
    public void setSelection(int position) {
        selection = position;
        View item = getChildAt(position);
        if (item != null) {
            item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()));
        }
    }

    @Override
    public void onClick(View item) {
        int position = indexOfChild(item);
        performItemClick(item, position, adapter.getItemId(position));
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (itemClickListener == null) {
            return false;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        itemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + dividerHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + dividerWidth;
            widest = Math.max(widest, x - dividerWidth);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int maxRight = right - left - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + dividerHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + dividerWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
