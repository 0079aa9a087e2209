/*
 * Shows each province name from a list of Citybean results in an item_province_city row, reusing
 * rows through a ProvinceViewHolder kept in the view's tag. The check icon is made visible on
 * every bind. getItem and getItemId carry no data, so callers read rows from provinces by
 * position.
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
import com.zendatix.chehei.models.Citybean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<Citybean.DataBean.ResultBean> provinces;
    private Context context;

    public ProvinceAdapter (Context context , List<Citybean.DataBean.ResultBean> provinces){
        this.context = context;
        // The inflater is made once here and reused by every getView call.
        inflater = LayoutInflater.from(context);
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces == null ? 0: provinces.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder holder;
        if (convertView == null ){
            convertView = inflater.inflate(R.layout.item_province_city,null);
            holder = new ProvinceViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.row_check_icon);
            convertView.setTag(holder);
        }else{
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        String model = provinces.get(position).province;
        holder.nameView.setText(model);
        // This is the only visibility change made to the icon, so every row shows it.
        holder.iconView.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Null for every position, and getItemId below is 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ProvinceViewHolder{
        private TextView nameView;
        private ImageView iconView;
    }
}
