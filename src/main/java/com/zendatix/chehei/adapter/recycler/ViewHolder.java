/*
 * RecyclerView holder that keeps its root view and caches child lookups by id in a SparseArray, so
 * each id is searched for once. It is built either by inflating a layout against a parent or by
 * wrapping an existing view, such as a header or the load-more container.
 */
package com.zendatix.chehei.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder{
    /**
     * 保存条目根布局控件
     */
    private View rootView;
    /**
     * 用于缓存根布局下的ViewId的键值对
     */
    private SparseArray<View> views;

    private ViewHolder(View itemView){
        super(itemView);
        this.rootView = itemView;
        views=new SparseArray<>();
    }

    /**
     * 创建ViewHolder
     */
    public static ViewHolder createView(Context context,int layoutId,ViewGroup parent){
        // With attachToRoot false, the parent supplies layout params but the view is not added to
        // it here.
        View view= LayoutInflater.from(context).inflate(layoutId,parent,false);
        return new ViewHolder(view);
    }

    public static ViewHolder wrapView(View parent) {
        return new ViewHolder(parent);
    }


    /**
     * 从根布局中查找控件
     *
     * @param viewId:子控件的id
     * @return:返回对应的子控件View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            view = rootView.findViewById(viewId);
            // A missing id is cached as null, so later calls search again.
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class throws ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getRootView()
    {
        return rootView;
    }

    public void setText(int viewId,String value){
        // The id must name a TextView in this row, or the cast throws.
        TextView label=(TextView)getView(viewId);
        label.setText(value);
    }

    public View getSecondChild() {
        View secondChild=null;
        ViewGroup v=(ViewGroup)rootView;
        // Returns the second child only when the root has exactly two children, and null
        // otherwise. A root that is not a ViewGroup fails the cast above.
        if (v.getChildCount()==2){
            secondChild=v.getChildAt(1);
        }
        return secondChild;
    }
}
