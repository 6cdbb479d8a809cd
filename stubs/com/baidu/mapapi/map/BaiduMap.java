// Stand-in for Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Holds what is put on the map; the info window is shown in the map view, centred. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private int mMapType = MAP_TYPE_NORMAL;
    private MapStatusUpdate mStatus;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void clear() {
        mOverlays.clear();
        mView.removeAllViews();
    }

    public void addOverlays(List<OverlayOptions> options) {
        mOverlays.addAll(options);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mView.removeAllViews();
        mView.addView(infoWindow.view, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update;
    }
}
