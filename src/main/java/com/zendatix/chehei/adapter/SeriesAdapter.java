/*
 * Lists CarSeriesBean entries as expandable groups: each row is a header with the series name
 * above a layout holding one clickable view per car name. Header clicks go to SeriesClickListener
 * with this row's sub-item layout, which either selects a series that has no cars or toggles that
 * layout. Car clicks go to CarNameClickListener, which records the name and closes the activity.
 */
package com.zendatix.chehei.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CarSeriesBean;

import java.util.ArrayList;

public class SeriesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Activity activity;
    ArrayList<CarSeriesBean> seriesList;

    public SeriesAdapter(Activity activity, ArrayList<CarSeriesBean> seriesList) {
        super();
        this.activity = activity;
        this.seriesList = seriesList;
    }

    @Override
    public int getCount() {
        return seriesList == null ? 0 : seriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return seriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so the loop below always adds
        // children to an empty sub-item layout; reusing a row would append them a second time.
        final SeriesViewHolder holder = new SeriesViewHolder();
        inflater = LayoutInflater.from(activity);
        convertView = inflater.inflate(R.layout.item_series, null);
        holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.form_header);
        holder.subItemsLayout = (LinearLayout) convertView.findViewById(R.id.form_subitems);
        holder.arrowIcon = (ImageView) convertView.findViewById(R.id.row_icon);
        holder.seriesNameView = (TextView) convertView.findViewById(R.id.series_name);

        convertView.setTag(holder);

        holder.seriesNameView.setText(seriesList.get(position).carSeries);
        final LinearLayout subItemsLayout = holder.subItemsLayout;
        holder.headerLayout.setOnClickListener(new SeriesClickListener(this, position, subItemsLayout));

        //只有一级
        for (int carPosition = 0; carPosition < seriesList.get(position).carName.size(); carPosition++) {
            View carView = inflater.inflate(R.layout.item_series_car, null);
            TextView carNameView = (TextView) carView.findViewById(R.id.series_car_name);
            final String carName = seriesList.get(position).carName.get(carPosition);
            carNameView.setText(carName);
            carView.setOnClickListener(new CarNameClickListener(this, carName));
            holder.subItemsLayout.addView(carView);
        }
        return convertView;
    }

    public final class SeriesViewHolder {
        public RelativeLayout headerLayout;
        public LinearLayout subItemsLayout;
        public TextView seriesNameView;
        public ImageView arrowIcon;
    }
}
