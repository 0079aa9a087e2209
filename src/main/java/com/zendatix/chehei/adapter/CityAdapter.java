/*
 * Lists CityChooseBean rows for a ListView, reusing views through a CityViewHolder kept in each
 * view's tag. A bean whose city name is empty is drawn as a header showing its first letter. Any
 * other bean shows its name and, when clicked, goes to CityClickListener, which stores it and
 * closes the activity.
 */
package com.zendatix.chehei.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CityChooseBean;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Activity activity;
    ArrayList<CityChooseBean> cities;

    public CityAdapter(Activity activity, ArrayList<CityChooseBean> cities) {
        super();
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;

        if (convertView == null) {
            holder = new CityViewHolder();
            inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.item_city, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
            holder.clickArea = convertView.findViewById(R.id.below);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Both branches set the text, so a recycled row never keeps the previous row's label.
        if (StringUtils.isEmpty(cities.get(position).getCityName())) {
            holder.nameView.setText(cities.get(position).getCityFirstLetter());
        } else {
            holder.nameView.setText(cities.get(position).getCityName());
        }

        // Header rows get no click handler, so a letter-only bean is never stored.
        holder.clickArea.setOnClickListener(StringUtils.isEmpty(cities.get(position).getCityName())
                ? null : new CityClickListener(this, position));
        return convertView;
    }

    /**
     * Cached child views stored as the row's tag, so a recycled row skips findViewById.
     */
    public final class CityViewHolder {
        public TextView nameView;
        public View clickArea;
    }
}
