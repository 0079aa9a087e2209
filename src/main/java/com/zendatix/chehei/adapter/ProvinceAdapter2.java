/*
 * Supplies a list of strings as text labels through CustomAdapter. getView inflates a cell only
 * when none is recycled, keeps the cell's label in a holder on the view tag, and writes the string
 * at index i.
 */
package com.zendatix.chehei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.custom.vg.list.CustomAdapter;

import java.util.List;

public class ProvinceAdapter2 extends CustomAdapter {
    private LayoutInflater inflater;
    private List<String> items;
    private Context context;

    public ProvinceAdapter2(Context context, List<String> items) {
        this.context = context;
        // The list is kept by reference. A null list counts as empty in getCount.
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return (null == items) ? 0 : items.size();
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        StringViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new StringViewHolder();
            // The view is inflated with a null parent, so layout params on the item layout's root
            // element are not applied here.
            contentView = inflater.inflate(R.layout.grid_item_keyword, null);
            viewHolder.label = contentView.findViewById(R.id.label);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (StringViewHolder) contentView.getTag();
        }
        String item = items.get(i);
        viewHolder.label.setText(item);
        return contentView;
    }


    public class StringViewHolder {
        public TextView label;
    }
}
