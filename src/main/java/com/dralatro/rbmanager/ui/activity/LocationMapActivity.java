/*
 * Shows one tablet position on an AMap view with a custom info window, and offers navigation
 * through an installed AMap or Baidu Maps app. Latitude, longitude, title and snippet come from
 * the intent, or after recreation from the saved bundle. The point is treated as Baidu coordinates
 * and converted for AMap before the marker is placed and the camera is centred on it. MapView must
 * hear of each lifecycle step, so create, resume, pause, destroy and state saving are all
 * forwarded to it. Navigation uses the converted point for AMap and the raw pair for Baidu.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.util.MapRouteUtils;
import com.dralatro.rbmanager.util.UIUtils;

public class LocationMapActivity extends BaseActivity implements View.OnClickListener,
        AMap.InfoWindowAdapter {

    private static final String TAG = "LocationMapActivity";
    private static String desName = "平板位置";

    /**
     * Raw latitude and longitude as received, in Baidu coordinates; they stay unconverted for
     * Baidu navigation and for the saved state.
     */
    private double lat;
    private double lng;
    private String title;
    private String snippet;

    private MapView mapView;
    private AMap aMap;
    private MarkerOptions markerOption;

    /**
     * Point converted into AMap's coordinate system; it is used for the marker, the camera and
     * AMap navigation.
     */
    private LatLng mLatLng;
    private Marker marker;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied, since this screen issues no requests and only displays the
        // values it was given.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_location_map;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle, alongside the four values that
        // initView reads back.
        mapView.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("snippet", snippet);
        outState.putDouble("lat",lat);
        outState.putDouble("lng",lng);
    }

    @Override
    public void initView() {
        super.initView();

        if (null != savedInstanceState) {
            // Missing values default to 0, so a screen opened without coordinates converts and
            // centres on the input pair 0,0.
            lat = savedInstanceState.getDouble("lat",0);
            lng = savedInstanceState.getDouble("lng",0);
            title = savedInstanceState.getString("title");
            snippet = savedInstanceState.getString("snippet");
        }else{
            lat = getIntent().getDoubleExtra("lat", 0);
            lng = getIntent().getDoubleExtra("lng", 0);
            title = getIntent().getStringExtra("title");
            snippet = getIntent().getStringExtra("snippet");
        }

        Log.i(TAG, "lat: " + lat + "lng: " + lng + "title:" + title + "snippet : " + snippet);

        mapView = (MapView) findViewById(R.id.map);
        // This must run before getMap and before any other MapView callback; savedInstanceState is
        // null on a fresh start.
        mapView.onCreate(savedInstanceState);

        //将百度的经纬度转换成高德中适用的经纬度
        //因为已知的百度的的经纬度，所以使用BaiDu类型转化
        mLatLng = getLatlng(new LatLng(lat, lng));

        // aMap starts out null, so the first initView fetches the map and adds the marker, while
        // any later call would only move the camera.
        if (aMap == null) {
            aMap = mapView.getMap();
            addMarkersToMap();
        }
        // Uses zoom level 15 with no tilt and no bearing, centred on the converted point.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(mLatLng, 15f, 0, 0));
        aMap.moveCamera(mCameraUpdate);
    }

    private LatLng getLatlng(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter(this);
        // Declaring the source as Baidu tells the converter which system the input pair is in;
        // coordinates already in AMap's system would be shifted.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng);
        LatLng convertLatLng = converter.convert();
        Log.i(TAG, "latitude: " + convertLatLng.latitude);
        return convertLatLng;
    }

    private void addMarkersToMap() {
        // The marker can be dragged, but dragging moves only the marker, so mLatLng and therefore
        // navigation stay on the original point.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker_flat))
                .position(mLatLng)
                .title(title)
                .snippet(snippet)
                .draggable(true);
        marker = aMap.addMarker(markerOption);
        marker.setPosition(mLatLng);
        // With this activity registered as the adapter, getInfoWindow builds the window, and
        // showInfoWindow opens it at once without a tap.
        aMap.setInfoWindowAdapter(this);
        marker.showInfoWindow();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.nav_id).setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.nav_id:
                //导航
                if (mLatLng != null) {
                    showNaviDialog(this);
                }
                break;
        }
    }

    private void showNaviDialog(final Context context) {
        // Item order matters, because onItemClick treats position 0 as AMap and position 1 as
        // Baidu.
        String[] items = {UIUtils.getString(R.string.loc_map_gaode), UIUtils.getString(R.string.loc_map_baidu)};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            if (MapRouteUtils.isGaoDeInstalled(context)) {
                                // AMap routing is given the converted coordinates.
                                MapRouteUtils.startRouteGao(context, mLatLng.latitude, mLatLng.longitude,
                                        UIUtils.getString(R.string.loc_map_des_name));
                            } else {
                                UIUtils.showToast(UIUtils.getString(R.string.loc_map_gaode_uninstalled_message));
                            }
                        } else if (position == 1) {
                            if (MapRouteUtils.isBaiDuInstalled(context)) {
                                // Baidu routing is given the raw lat and lng, which are already in
                                // Baidu's system.
                                MapRouteUtils.startRouteBaiDu(context, lat, lng,
                                        UIUtils.getString(R.string.loc_map_des_name));
                            } else {
                                UIUtils.showToast(UIUtils.getString(R.string.loc_map_baidu_uninstalled_message));
                            }
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Not reached while getInfoWindow returns a view, because the map then uses that full
        // custom window.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated each time the window is shown, and it is filled from the marker
        // passed in instead of the activity fields.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.loc_custom_info_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        //如果想修改自定义Infow中内容，请通过view找到它并修改
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        TextView tvSnippet = ((TextView) view.findViewById(R.id.snippet));
        TextView tvTitle = ((TextView) view.findViewById(R.id.title));
        Log.i(TAG, "render: "+title + "snippet : "+snippet);

        // A null title leaves whatever text the layout defines, while a null snippet is cleared to
        // an empty string.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (snippet != null) {
            tvSnippet.setText(snippet);
        } else {
            tvSnippet.setText("");
        }
    }
}
