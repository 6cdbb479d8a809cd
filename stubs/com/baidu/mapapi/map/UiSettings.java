// Stand-in for Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean mZoomGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }
}
