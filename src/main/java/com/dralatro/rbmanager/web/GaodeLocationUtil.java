/*
 * Gets the device location through the AMap SDK and reports it as a string to a
 * LocationInfoListener. getLocationInfo asks for fine-location permission through RxPermissions on
 * the fragment. When permission is granted and GPS is on, an AMap client runs until it delivers a
 * location. Otherwise a toast is shown, and after a denial a fallback result may be sent. The
 * listener receives either a bare address or JSON with latitude, longitude and address as strings.
 */
package com.dralatro.rbmanager.web;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.dralatro.rbmanager.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

public class GaodeLocationUtil {

    public void getLocationInfo(Context context, Fragment fragment, boolean hasPermission,
                                final LocationInfoListener locationInfoListener) {
        getLocationInfo(context, fragment, false, false, locationInfoListener);
    }


    /**
     * When the fragment is not added nothing happens and the listener is never called. The
     * permission result arrives later in the subscribe lambda. If GPS is switched off, only a
     * toast is shown and there is no callback.
     */
    public void getLocationInfo(Context context, Fragment fragment, boolean hasPermission, final boolean onlyGetAddress,
                                final LocationInfoListener locationInfoListener) {
        try {
            if (fragment.isAdded()) {
                final Context finalContext = context;
                RxPermissions permissions = new RxPermissions(fragment);
                permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (isLocationEnabled(finalContext)) {
                                    getLocationHasPermission(finalContext, hasPermission,
                                            onlyGetAddress, locationInfoListener);
                                } else {
                                    UIUtils.showToast("请打开通知栏中的“位置信息”开关");
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                UIUtils.showToast("获取定位权限失败");
                                getLocationNoPermission(hasPermission, onlyGetAddress, locationInfoListener);
                            } else {
                                UIUtils.showToast("获取定位权限失败");
                                getLocationNoPermission(hasPermission, onlyGetAddress, locationInfoListener);
                            }

                        });
            }
        } catch (Exception e) {
        }
    }


    private void getLocationHasPermission(Context context, boolean hasPermission,
                                          boolean onlyGetAddress,
                                          final LocationInfoListener locationInfoListener) {

        final AMapLocationClient locationClient;

        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = getDefaultOption();
        locationClient.setLocationOption(option);
        // Only a non-null location destroys the client. A null location sends zeroed JSON and
        // leaves the client running.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    String data;
                    // With onlyGetAddress only the address string is sent. Otherwise the JSON
                    // looks like
                    // {"code":0,"data":{"latitude":"1.5","longitude":"2.5","address":"..."}}, with
                    // coordinates made into strings by concatenation.
                    if(onlyGetAddress){
                        data = aMapLocation.getAddress();
                    }else {
                        String address = aMapLocation.getAddress();
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("code", 0);
                        Map<String, Object> objObjectMap = new HashMap<>();
                        objObjectMap.put("latitude", latitude + "");
                        objObjectMap.put("longitude", longitude + "");
                        objObjectMap.put("address", address);
                        objectMap.put("data", objObjectMap);
                        Gson gson = new Gson();
                        data = gson.toJson(objectMap);
                    }

                    if (locationInfoListener != null) {
                        locationInfoListener.onReceive(data);
                    }
                    // Destroying the client inside its own callback stops the 2000 ms repeats set
                    // in getDefaultOption.
                    locationClient.onDestroy();

                } else {
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("code", 0);
                    Map<String, Object> locationObjectMap = new HashMap<>();
                    locationObjectMap.put("latitude", "0");
                    locationObjectMap.put("longitude", "0");
                    locationObjectMap.put("address", "");
                    objectMap.put("data", locationObjectMap);
                    Gson gson = new Gson();
                    String data = gson.toJson(objectMap);

                    if (locationInfoListener != null) {
                        locationInfoListener.onReceive(data);
                    }

                }

            }
        });
        locationClient.startLocation();

    }

    /**
     * Sets continuous high-accuracy mode with a 2000 ms interval, a 30000 ms network timeout, a
     * reverse-geocoded address and no cached result. setLocationProtocol is static, so the HTTP
     * choice applies to every AMap client in the process, not only this option.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        mOption.setGpsFirst(false); //可选，设置是否gps优先
        return mOption;

    }


    /**
     * The listener gets a result only when hasPermission is false. It receives an empty string if
     * onlyGetAddress is set. Otherwise it receives a flat JSON object with zero coordinates and an
     * empty address, without the code and data wrapper of the granted path.
     */
    private void getLocationNoPermission(boolean hasPermission, boolean onlyGetAddress, final LocationInfoListener locationInfoListener) {
        if(!hasPermission){
            String data = "";
            if(!onlyGetAddress){
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("longitude", "0");
                objectMap.put("latitude", "0");
                objectMap.put("address", "");
                Gson gson = new Gson();
                data = gson.toJson(objectMap);
            }

            if (locationInfoListener != null) {
                locationInfoListener.onReceive(data);
            }
        }

    }

    /**
     * 检查GPS是否打开
     *
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context
                .LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * Receives a plain address or a JSON string, depending on onlyGetAddress and on which path
     * produced it.
     */
    public interface LocationInfoListener {
        void onReceive(String data);
    }
}
