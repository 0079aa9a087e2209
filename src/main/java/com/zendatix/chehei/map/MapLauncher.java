/*
 * Static helpers that hand a destination to an external navigation app chosen by package name.
 * Each launch method first checks that the package is installed, showing a toast and returning if
 * not. Two of them convert the given point with bd09ToGcj02 or gcj02ToBd09 before building the
 * app's URI. launchTencentNavigation passes its start and end coordinates through as given.
 */
package com.zendatix.chehei.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapLauncher {

    /**
     * 百度转高德
     */
    public static  LatLng bd09ToGcj02(LatLng bd){

        // Longitude is x and latitude is y throughout. The fixed offsets are subtracted, and the
        // point is turned into a radius z and an angle theta. Each gets a small sine or cosine
        // correction before the point is turned back, and the new LatLng takes latitude first.
        double bd_lon = bd.longitude;
        double bd_lat = bd.latitude;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat,gg_lon);
    }

    /**
     * 高德转百度
     */
    public static LatLng gcj02ToBd09(LatLng latLng) {


        // The steps of bd09ToGcj02 run in reverse, with the correction signs flipped and the
        // offsets added last. Each direction computes its corrections from its own input, so the
        // two are not exact inverses.
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat,tempLon);
    }

    /**
     * 判断客户端是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // getInstalledPackages(0) lists the packages visible to this app. Names are compared
        // exactly, and a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * 启动高德地图并导航
     */
    public static void launchAmapNavigation(Context context, String latitude, String longitude) {
        boolean isInstalled = isAppInstalled(context, "com.autonavi.minimap");
        if (!isInstalled) {
            Toast.makeText(context, "请先安装高德地图客户端", Toast.LENGTH_LONG).show();
            return;
        }

        // 将百度经纬度转换成高德经纬度
        double lat = Double.valueOf(latitude);
        // Double.valueOf throws for non-numeric input on this line and the one above, outside any
        // try, so callers must pass parsable decimal strings.
        double lon = Double.valueOf(longitude);
        LatLng  latLng= bd09ToGcj02(new LatLng(lat,lon));

        // The URI is the navi scheme with lat and lon from the converted point, plus three fixed
        // parameters.
        StringBuffer stringBuffer = new StringBuffer()
                .append("androidamap").append("://").append("navi").append("?")
                .append("sourceApplication").append("=").append("amap")
                .append("&").append("lat").append("=")
                .append(latLng.latitude)
                .append("&").append("lon").append("=")
                .append(latLng.longitude)
                .append("&").append("dev").append("=").append(0)
                .append("&").append("style").append("=").append(2);
        Log.d("LatLngHelper",stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // setPackage limits the VIEW intent to the package checked above, so no other app or
        // chooser handles it.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }


    /**
     * 启动百度地图并导航
     */
    public static void launchBaiduNavigation(Context context, String latitude, String longitude) {
        boolean isInstalled = isAppInstalled(context, "com.baidu.BaiduMap");
        if (!isInstalled) {
            Toast.makeText(context, "请先安装百度地图客户端", Toast.LENGTH_LONG).show();
            return;
        }
        // 将高德经纬度转换成百度经纬度
        double lat = Double.valueOf(latitude);
        double lon = Double.valueOf(longitude);
        // The input is converted with gcj02ToBd09. The URI then declares coord_type=bd09ll, with a
        // fixed destination label and this app's package as src.
        LatLng bd09Latlng = gcj02ToBd09(new LatLng(lat,lon));

        Intent intent = new Intent();
        try {
            intent.setData(Uri.parse("baidumap://map/direction?"
                    + "destination=" + "终点名称" + "|latlng:" + bd09Latlng.latitude
                    + "," + bd09Latlng.longitude + "&coord_type=bd09ll"
                    + "&mode=driving" + "&src=" + context.getPackageName()));
            Log.d("LatLngHelper", intent.getDataString());
            intent.setPackage("com.baidu.BaiduMap");
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure building the URI or starting the activity is only printed.
            e.printStackTrace();
        }
    }



    /**
     * 启动腾讯地图并导航
     */
    public static void launchTencentNavigation(Context context, String fromLatitude, String fromLongitude,
                                           String latitude, String longitude) {
        boolean isInstalled = isAppInstalled(context, "com.tencent.map");
        if (!isInstalled) {
            Toast.makeText(context, "请先安装腾讯地图客户端", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Start and destination are inserted as given, each latitude before longitude, with a
            // fixed referer value.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&fromcoord=" + fromLatitude
                    + "," + fromLongitude + "&tocoord=" + latitude + "," + longitude + "&referer=YOUR_QQMAP_KEY");

            Log.e("LatLngHelper", uri.toString());

            Intent intent = new Intent();
            intent.setData(uri);
            intent.setPackage("com.tencent.map");
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures are logged with only the exception message.
            Log.e("LatLngHelper", e.getMessage());
        }
    }
}
