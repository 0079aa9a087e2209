/*
 * Lists CarBrandBean rows for a ListView, reusing row views through a BrandViewHolder stored in
 * each view's tag. A bean with a null logoUrl is drawn as a letter header. Any other bean shows
 * its name and a logo loaded by xUtils with the shared imageOptions. It sits in a clickable area
 * whose BrandClickListener records the brand and opens the series screen.
 */
package com.zendatix.chehei.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.CarBrandBean;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BrandAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Activity activity;
    ArrayList<CarBrandBean> brands;
    private ImageOptions imageOptions;

    public BrandAdapter(Activity activity, ArrayList<CarBrandBean> brands) {
        super();
        this.activity = activity;
        this.brands = brands;
        // Built once and reused for every row: keeps GIFs animated, fits the logo centred, rounds
        // corners by 15 and shows brand_logo_failed when loading fails.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setSquare(false)
                .setRadius(15)
                .setFailureDrawableId(R.drawable.brand_logo_failed)
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder;

        if (convertView == null) {
            holder = new BrandViewHolder();
            inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.item_brand, null);
            holder.letterView = (TextView) convertView.findViewById(R.id.char_first);
            holder.brandNameView = (TextView) convertView.findViewById(R.id.brand_name);
            holder.logoView = (ImageView) convertView.findViewById(R.id.row_icon);
            holder.clickArea = convertView.findViewById(R.id.below);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }
        holder.letterView.setText(brands.get(position).firstLetter);
        holder.brandNameView.setText(brands.get(position).brandName);
        x.image().bind(holder.logoView, brands.get(position).logoUrl, imageOptions);
        // The null check, not the letter text, decides the row type, and both branches set both
        // views, so a recycled row never keeps the previous row's visibility.
        if(brands.get(position).logoUrl == null){
            holder.clickArea.setVisibility(View.GONE);
            holder.letterView.setVisibility(View.VISIBLE);
        }else{
            holder.clickArea.setVisibility(View.VISIBLE);
            holder.letterView.setVisibility(View.GONE);
        }
        // A fresh listener on every bind captures this position, since a recycled row may now show
        // a different brand.
        holder.clickArea.setOnClickListener(new BrandClickListener(this, position));
        return convertView;
    }


    /**
     * Cached child views stored as the row's tag, so a recycled row skips findViewById.
     */
    public final class BrandViewHolder {
        public TextView letterView;
        public TextView brandNameView;
        public ImageView logoView;
        public View clickArea;
    }
}
