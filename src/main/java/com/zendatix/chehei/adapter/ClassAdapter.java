/*
 * Shows a row of text tabs with one highlighted at a time. setTabs stores the labels and builds a
 * matching list of selected flags, with only the first tab turned on. onBindViewHolder colours
 * each label from its flag. When a listener is set, it attaches a TabClickListener, which moves
 * the single true flag to the tapped position, redraws every tab and then reports the click.
 */
package com.zendatix.chehei.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.TabViewHolder> {
    private List<String> tabs;
    /**
     * One flag per entry in tabs, matched by index. It is package-visible so TabClickListener can
     * rewrite it. After setTabs or a click, exactly one entry is true.
     */
    List<Boolean> selected;

    /**
     * onBindViewHolder attaches click handlers only while this is non-null, so rows bound before
     * setListener get no click handler.
     */
    OnTabClickListener listener=null;

    @Override
    public int getItemCount() {
        return (null == tabs)?0:tabs.size();
    }

    public void setListener(OnTabClickListener listener)
    {
        this.listener=listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(SDApplication.appContext).inflate(R.layout.grid_item_classtab, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * tabs must be non-null because its size is read below. The flag list is cleared and refilled
     * in place. Example: three tabs give the flags true, false, false.
     */
    public void setTabs(List<String> tabs){
        this.tabs=tabs;
        if (selected==null){
            selected=new ArrayList<>();
        }
        else
            selected.clear();
        for (int i=0;i<tabs.size();i++){
            if (i==0)
                selected.add(true);
            else
                selected.add(false);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        //绑定数据
        holder.label.setText(tabs.get(position));
        // Selected tabs get green text on the green button drawable, and the others get dark grey
        // text on the white drawable. Both drawables are loaded from the application context's
        // resources.
        if (selected.get(position)){
            holder.label.setTextColor(Color.parseColor("#64C787"));
            Drawable b= ResourcesCompat.getDrawable(SDApplication.appContext.getResources(), R.drawable.button_green, null);

            holder.label.setBackground(b);
        }else {
            holder.label.setTextColor(Color.parseColor("#4A4A4A"));
            Drawable b= ResourcesCompat.getDrawable(SDApplication.appContext.getResources(), R.drawable.button_white, null);
            holder.label.setBackground(b);
        }
        //如果有条目的点击事件，则设置条目的点击监听器
        if(listener!=null)
            holder.itemView.setOnClickListener(new TabClickListener(this, position, holder));
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public TabViewHolder(View view){
            super(view);
            label=view.findViewById(R.id.label);
        }
    }

    public interface OnTabClickListener
    {
        /**
         * 点击事件
         */
        void onTabClick(View item,TextView tabText, int position);
    }
}
