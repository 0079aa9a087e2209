/*
 * Lists two fixed insurance entries, each an icon and a label, built in the constructor as two
 * parallel lists. getView reuses recycled rows through a holder kept in the view tag. It fills
 * each row from the same index in both lists.
 */
package com.zendatix.chehei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险列表适配器
 */
public class InsuranceListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * icons and labels are matched by index. getCount reads only icons, so both lists must stay
     * the same length.
     */
    List<Integer> icons;
    List<String> labels;

    public InsuranceListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        icons = new ArrayList<>();
        labels = new ArrayList<>();
        icons.add(R.drawable.tiaozhuanicon_2_1_close);
        icons.add(R.drawable.tiaozhuanicon_2_1);
        labels.add("太平洋保险");
        labels.add("其他保险");
    }

    @Override
    public int getCount() {
        return icons == null ? 0 : icons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not an entry from either list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceTypeViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_home_2, null);
            viewHolder = new InsuranceTypeViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.img);
            viewHolder.label = convertView.findViewById(R.id.label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InsuranceTypeViewHolder) convertView.getTag();
        }
        // toString of an Integer resource id always yields digits, so this check really depends
        // only on the label. With an empty label, the row's icon and text are not written.
        if (!StringUtils.isEmpty(icons.get(position).toString()) && !StringUtils.isEmpty(labels.get(position))) {
            viewHolder.icon.setImageResource(icons.get(position));
            viewHolder.label.setText(labels.get(position));
        }
        return convertView;
    }

    public class InsuranceTypeViewHolder {
        private ImageView icon;
        private TextView label;
    }
}
