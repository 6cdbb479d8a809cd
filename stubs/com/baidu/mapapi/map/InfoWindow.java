// Stand-in for Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
