/*
 * Handles a marker tap on the journey map by building an info window for that marker. It inflates
 * the pop-up layout and stores its two text views and the new InfoWindow in fields of
 * JourneyPath2thActivity. It fills the text from the marker's title and extra bundle, then centres
 * the map on the marker and shows the window slightly above it.
 */
package com.zendatix.chehei.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

class JourneyMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final JourneyPath2thActivity activity;

    JourneyMarkerClickListener(JourneyPath2thActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 创建InfoWindow展示的view
        View infoView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.map_pop_layout, null);
        // The activity's locationText and addressText are replaced on every tap with views from
        // the newly inflated pop-up.
        activity.locationText = (TextView) infoView.findViewById(R.id.map_pop_layout_location);
        activity.addressText = (TextView) infoView.findViewById(R.id.map_pop_layout_address);

        String title = marker.getTitle();
        activity.locationText.setText(title);
        //二级文案不存在时，只显示地址
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo != null) {
            // Uses extra keys "1" and "2": when "2" is empty only "1" is shown, otherwise both
            // appear on two lines. Without an extra bundle the address text keeps its layout
            // default.
            if (StringUtils.isEmpty(extraInfo.getString("2"))) {
                activity.addressText.setText(extraInfo.getString("1"));
            } else {
                activity.addressText.setText(extraInfo.getString("1") + "\n" + extraInfo.getString("2"));
            }
        }

        //将marker所在的经纬度的信息转化成屏幕上的坐标
        final LatLng ll = marker.getPosition();
        Point p = activity.baiduMap.getProjection().toScreenLocation(ll);
        // Moves the anchor 47 screen pixels up. For example, a marker at (300, 800) anchors the
        // window at (300, 753), which is then converted back to a map coordinate.
        p.y -= 47;
        LatLng llInfo = activity.baiduMap.getProjection().fromScreenLocation(p);
        activity.infoWindow = new InfoWindow(infoView, llInfo, 0);// 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLng(
                marker.getPosition());
        activity.baiduMap.setMapStatus(update1);
        activity.baiduMap.showInfoWindow(activity.infoWindow);// 显示InfoWindow
        // Returning true consumes the tap.
        return true;
    }
}
