package com.dralatro.rbmanager.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Route to a point in the phone's Gaode (AMap) or Baidu map app, through the URI each app answers.
 */
public class MapRouteUtils {

    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    public static boolean isGaoDeInstalled(Context context) {
        return isInstalled(context, GAODE);
    }

    public static boolean isBaiDuInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    /** Driving route from here to (lat, lng), GCJ-02 coordinates. */
    public static void startRouteGao(Context context, double lat, double lng, String name) {
        start(context, GAODE, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    /** Driving route from here to (lat, lng), BD-09 coordinates. */
    public static void startRouteBaiDu(Context context, double lat, double lng, String name) {
        start(context, BAIDU, "baidumap://map/direction?destination=name:" + Uri.encode(name) + "|latlng:" + lat + "," + lng
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName());
    }

    private static void start(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
