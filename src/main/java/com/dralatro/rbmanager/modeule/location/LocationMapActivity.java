/*
 * Shows a device's position on a Baidu map and lets the user turn two server-side features on and
 * off: a smart fence ("智能围栏") and a loss report ("挂失"). On start it asks the presenter for the
 * fence and loss state, which also carries the last known location. It requests a fresh position
 * only if no fix has succeeded within the last three hours. Each request is signed with the same
 * sn/token/imei parameters and sent through LocationPresenter, which calls back into the
 * ILocationView methods here. The handlers redraw the map or set the switches from the server's
 * reply, and the switches change only after a successful response.
 */
package com.dralatro.rbmanager.modeule.location;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.MapRouteUtils;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the view (it receives ILocationView callbacks from LocationPresenter) and the click
 * handler for every button registered in initListener.
 */
public class LocationMapActivity extends BaseActivity< LocationPresenter > implements View.OnClickListener, ILocationView {

    private static final String TAG = "LocationMapActivity";

    private MapView bmapView;
    private MarkerOptions markerOption;
    private BaiduMap bmap;

    private LatLng mLatLng;
    /**
     * Last location drawn by updateMap; a failed location request redraws this same bean so the
     * map keeps its previous position.
     */
    private LocationNowResponse.DataBean mDataBean;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;

    private String mImei;
    /**
     * Set once in initData from is3MinLocation; while true, positions are drawn with the online
     * colour and no "定位时间" line, even when the data is not marked online.
     */
    private boolean mIs3MinLocation;

    /**
     * Current coordinates; they come from the intent or the saved bundle, then from each
     * updateMap, and default to 0.0 when absent.
     */
    private double        lat;
    private double        lng;
    private static String desName       = "平板位置";
    /**
     * Text for the info window: title is the first line and snippet the address plus an optional
     * fix time; both are saved across recreation.
     */
    private              String        title;
    private              String        snippet;
    /**
     * These switches only display the server state: clicks go to the *_copy views in onClick, and
     * the checked state is set only in the success callbacks.
     */
    private              SwitchButton  alertSB;
    private              SwitchButton  lossSB;
    /**
     * Parsed with Color.parseColor: six digits give an opaque grey, while the eight-digit online
     * value is ARGB with alpha 0x30, so the online circle is translucent.
     */
    private static final String offlineColor = "#e5e5e5";
    private static final String onlineColor  = "#30ff5230";


    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter( this );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_location_map;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    /**
     * Saves the displayed values and the map view's state so initView can restore them, not the
     * intent extras, when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        bmapView.onSaveInstanceState( outState );

        outState.putString( "title" , title );
        outState.putString( "snippet" , snippet );
        outState.putString( "imei" , mImei );
        outState.putDouble( "lat" , lat );
        outState.putDouble( "lng" , lng );
    }

    @Override
    public void initView() {
        super.initView();

        // A saved bundle takes precedence over the launching intent, so a recreated screen shows
        // the last drawn position rather than the one it was opened with.
        if ( savedInstanceState != null ) {
            lat = savedInstanceState.getDouble( "lat" , 0.0d );
            lng = savedInstanceState.getDouble( "lng" , 0.0d );
            title = savedInstanceState.getString( "title" );
            snippet = savedInstanceState.getString( "snippet" );
            mImei = savedInstanceState.getString( "imei" );
        } else {
            lat = getIntent().getDoubleExtra( "lat" , 0.0 );
            lng = getIntent().getDoubleExtra( "lng" , 0.0 );
            title = getIntent().getStringExtra( "title" );
            snippet = getIntent().getStringExtra( "snippet" );
            mImei = getIntent().getStringExtra( "imei" );
        }

        bmapView = findViewById( R.id.bmapView );
        // The map view must receive the same saved bundle here, and its onResume/onPause/onDestroy
        // below, to follow the activity lifecycle.
        bmapView.onCreate( this , savedInstanceState );

        alertSB = findViewById( R.id.switch_alert );
        lossSB = findViewById( R.id.switch_loss );

        if ( bmap == null ) {
            bmap = bmapView.getMap();
            bmap.setMapType( BaiduMap.MAP_TYPE_NORMAL );
            UiSettings uiSettings = bmap.getUiSettings();
            uiSettings.setZoomGesturesEnabled( true );
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance( UIUtils.getString( R.string.bind_list_progress_dialog_text ) );
    }

    /**
     * Redraws everything: the map is cleared first, so each call leaves exactly one circle, one
     * marker and one info window at mLatLng, and mLatLng must already be set.
     */
    private void addMarkersToMap( boolean online ) {

        bmap.clear();

        List< OverlayOptions > optionsList = new ArrayList< OverlayOptions >();

        int color;
        // A recent fix counts as current even when the caller passes online=false, so the circle
        // is only grey for an offline pad without a fix in the last three hours.
        if ( online || mIs3MinLocation ) {
            color = Color.parseColor( onlineColor );
        } else {
            color = Color.parseColor( offlineColor );
        }
        OverlayOptions optionCircle = new CircleOptions ()
                .center(mLatLng)
                .radius(200)
                .stroke(new Stroke(0, color))
                .fillColor(color);
        optionsList.add( optionCircle );

        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker_flat) )
                .position( mLatLng )
                .draggable(true);
        optionsList.add( markerOption );

        bmap.addOverlays( optionsList );

        // The info window is built from the current title/snippet fields and placed 100 pixels
        // above the point (negative y offset) so it sits over the marker icon.
        InfoWindow infoWindow = new InfoWindow( getInfoWindow( title , snippet ) , mLatLng , -100 );
        bmap.showInfoWindow( infoWindow );
    }

    /**
     * Compares seconds since the stored last-success time with 3*60*60 = 10800 s, i.e. three
     * hours. With no stored time the default 0 makes the elapsed time the whole epoch offset, so
     * it returns false and a new location request is made.
     */
    private boolean is3MinLocation() {
        long millis = PreUtils.getLong( "location_suc_time" , 0L );
        long second = System.currentTimeMillis() - millis;
        return ( second / 1000 ) <= 3 * 60 * 60;
    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin() does not stop this method; the following requests return early on their own
        // while the response is null.
        if ( mMobileRegisterResponse == null ) {
            relogin();
        }

        //获取 智能围栏 状态
        getAlert();

        mIs3MinLocation = is3MinLocation();
        if ( !mIs3MinLocation ) {//3 小时之前有最新定位成功，就不需要请求
            //立即定位
            locationNow();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById( R.id.btn_return ).setOnClickListener( this );
        findViewById( R.id.nav_id ).setOnClickListener( this );
        findViewById( R.id.btn_map_refresh ).setOnClickListener( this );
        findViewById( R.id.switch_alert_copy ).setOnClickListener( this );
        findViewById( R.id.switch_loss_copy ).setOnClickListener( this );
    }

    @Override
    protected void onResume() {
        super.onResume();

        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        bmapView.onDestroy();
    }

    @Override
    public void onClick( View view ) {
        // The refresh button always requests a new fix, bypassing the three-hour check done in
        // initData.
        switch ( view.getId() ){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_map_refresh:
                locationNow();
                break;
            case R.id.nav_id:
                // Navigation needs a drawn position; before the first updateMap or
                // updateLoadingMap mLatLng is null and the click is ignored.
                if( mLatLng != null ){
                    showNaviDialog( this );
                }
                break;
            case R.id.switch_alert_copy:
                //去设置智能围栏密码
                if ( alertSB.isChecked() ) {  //取消智能围栏
                    setAlert( 0 , 0 );
                } else {    //去设置密码
                    popupAlertView();
                }
                break;
            case R.id.switch_loss_copy:
                // Clearing a loss report (status 0) is sent without a note; reporting one first
                // collects a description in LossPopupView.
                if ( lossSB.isChecked() ) {//解除挂失
                    requestReportLoss( 0 , null );
                } else { //去填写挂失说明
                    popupLossView();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Ignores a null bean (e.g. an error before any data arrived) and calls made before the map
     * exists, so the previous drawing stays on screen.
     */
    private void updateMap( LocationNowResponse.DataBean dataBean , boolean online ) {

        if ( dataBean == null ) {
            return;
        }
        if ( bmap == null ) {
            return;
        }

        this.mDataBean = dataBean;
        lng = dataBean.getLongitude();
        lat = dataBean.getLatitude();

        // The address parts are joined with no separator, and any null part is appended as the
        // text "null".
        snippet = dataBean.getCountry() + dataBean.getProvence() +
                dataBean.getCity() + dataBean.getDistrict() + dataBean.getStreet();
        if ( online || mIs3MinLocation ) {//最新定位
            //do nothing
        } else { //最后成功定位
            // create_time is in seconds and is multiplied by 1000 to get the milliseconds DateUtil
            // expects; the 1000L keeps the product in long arithmetic.
            String dateStr = DateUtil.getDateStr( "yyyy-MM-dd HH:mm:ss" , dataBean.getCreate_time() * 1000L );
            snippet += ( "\n\n定位时间:" + dateStr );
        }

        title = dataBean.getDescription();

        mLatLng = new LatLng( lat , lng );

        addMarkersToMap( online );

        // Centres the camera on the new point at zoom level 16 after the overlays are drawn.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom( mLatLng , 16f );
        bmap.setMapStatus( u );
    }

    /**
     * Shows a placeholder at the current lat/lng while a request is running; if nothing has been
     * loaded yet this is 0.0, 0.0.
     */
    private void updateLoadingMap() {
        snippet = null;
        title = "加载中...";

        mLatLng = new LatLng( lat , lng );
        addMarkersToMap( true );
    }

    /**
     * Applies a successful alert reply: the two sections appear only when the flags equal 1, and
     * the map is redrawn from last_location with online=false.
     */
    private void updateAlert( LocationAlertResponse alertResponse ) {
        LogCat.debug( TAG , "alertResponse  = " + alertResponse );
        View alertLayout = findViewById( R.id.location_alert_layout );
        View lossLayout = findViewById( R.id.location_loss_layout );

        // With no data the switches and map stay unchanged, and the layouts keep whatever
        // visibility they had.
        if( alertResponse.getData() == null ){
            return;
        }

        LocationAlertResponse.Alert alert = alertResponse.getData().getAlert();
        alertLayout.setVisibility( alert.getHas_alert() == 1 ? View.VISIBLE : View.GONE );
        alertSB.setChecked( alert.getStatus() == 1 );

        LocationAlertResponse.ReportLoss reportLoss = alertResponse.getData().getReport_loss();
        lossLayout.setVisibility( reportLoss.getHas_disable_mode() == 1 ? View.VISIBLE : View.GONE );
        // The loss switch shows on only when report_loss and status are both 1; for example
        // report_loss=1 with status=0 leaves it off.
        lossSB.setChecked( reportLoss.getReport_loss() == 1 && reportLoss.getStatus() == 1 );

        updateMap( alertResponse.getData().getLast_location() , false );
    }

    /**
     * Offers Gaode or Baidu navigation to the drawn point. Both options use the same position,
     * since updateMap and updateLoadingMap set mLatLng from lat/lng at the same time.
     */
    private void showNaviDialog( final Context context ) {
        String[] items = { UIUtils.getString( R.string.loc_map_gaode ) ,
                UIUtils.getString( R.string.loc_map_baidu ) };

        new CircleDialog.Builder()
                .configDialog( new ConfigDialog() {
                    @Override
                    public void onConfig( DialogParams params ) {//Dialog 配置
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                } )
                .setItems( items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick( AdapterView< ? > parent , View view , int position , long id ) {
                        // Position 0 is the Gaode entry and 1 the Baidu entry, matching the order
                        // of items above; an app that is not installed only produces a toast.
                        if ( position == 0 ) {
                            //高德导航
                            if( MapRouteUtils.isGaoDeInstalled( context ) ){
                                MapRouteUtils.startRouteGao( context , mLatLng.latitude , mLatLng.longitude ,  UIUtils.getString( R.string.loc_map_des_name ) );
                            }else {
                                UIUtils.showToast( UIUtils.getString( R.string.loc_map_gaode_uninstalled_message ) );
                            }
                        } else if ( position == 1 ) {
                            //百度导航
                            if( MapRouteUtils.isBaiDuInstalled( context ) ){
                                MapRouteUtils.startRouteBaiDu( context , lat , lng ,  UIUtils.getString( R.string.loc_map_des_name ) );
                            }else {
                                UIUtils.showToast( UIUtils.getString( R.string.loc_map_baidu_uninstalled_message ) );
                            }
                        }
                        return true;
                    }
                } )
                .setNegative("取消", null)
                .show( getSupportFragmentManager() );
    }

    private void popupLossView() {
        new XPopup.Builder( getCurrentActivity() )
                .dismissOnTouchOutside( false )
                .asCustom( new LossPopupView( this , new LossPopupView.Listener() {
                    @Override
                    public void onLoss( String desc ) {
                        requestReportLoss( 1 , desc );
                    }
                } ) )
                .show();
    }

    private void popupAlertView() {
        new XPopup.Builder( getCurrentActivity() )
                .asCustom( new AlertPopupView( this , new AlertPopupView.Listener() {
                    @Override
                    public void onAlert( boolean pwdStop ) {
                        // Enabling always sends status 1, and pwd_stop is 1 when the popup reports
                        // that a password is required, otherwise 0.
                        setAlert( 1 , pwdStop ? 1 : 0 );
                    }
                }) )
                .show();
    }

    /**
     * 自定义infoWinsow
     */
    public View getInfoWindow(String title, String snippet) {
        // Inflated fresh for each call, because addMarkersToMap clears the map and builds a new
        // InfoWindow every time.
        View infoWindow = getLayoutInflater().inflate(R.layout.loc_custom_info_window, null);
        render(title, snippet, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinsow窗口
     */
    public void render(String title, String snippet,  View view) {
        TextView tvNum = view.findViewById(R.id.snippet);
        TextView tvTitle = view.findViewById(R.id.title);

        Log.i( TAG , "render: "+title+"snippet : "+snippet );

        // A null title hides the title line and a null snippet hides the address line;
        // updateLoadingMap relies on this to show only "加载中...".
        if (title != null) {
            tvTitle.setText(title);
            tvNum.setVisibility( View.VISIBLE );
        }else{
            tvTitle.setVisibility( View.GONE );
        }

        if (snippet != null) {
            tvNum.setVisibility( View.VISIBLE );
            tvNum.setText(snippet);
        }else{
            tvNum.setText("");
            tvNum.setVisibility( View.GONE );
        }
    }

    @Override
    public void onLocationNowSuccess( LocationNowResponse response ) {

        if ( response.getErrno() != 0 ) {
            // Errno 8002 sends the user back to login; any other error shows a toast and redraws
            // the previous bean without a fresh fix.
            if ( response.getErrno() == 8002 ) {//TOKEN 失效，只接返回登录页面
                relogin();
            } else {
                String errmsg = response.getErrmsg();
                // Errno 7000, or a message equal to that error's text, is shown as the general
                // screen_shot_errno_errmsg string instead of the server text.
                if( response.getErrno() == 7000 ||
                        errmsg.equals( UIUtils.getString( R.string.screen_shot_errno_7000_errmsg ) ) ){
                    errmsg = UIUtils.getString( R.string.screen_shot_errno_errmsg );
                }

                UIUtils.showToast( errmsg );
                updateMap( mDataBean , false );
            }
        } else {
            UIUtils.showToast( R.string.location_shot_success );

            // Replaces the app-wide location list with this single fix and records the success
            // time, so is3MinLocation skips the automatic request for the next three hours.
            MyApp.getInstance().getLocationInfoList().clear();
            MyApp.getInstance().getLocationInfoList().add( response.getData() );
            PreUtils.putLong( "location_suc_time" , System.currentTimeMillis() );
            updateMap( response.getData() , true );
        }
    }

    @Override
    public void onLocationHistorySuccess( LocationHistoryResponse response ) {

    }

    @Override
    public void onGetAlertSuccess( LocationAlertResponse response ) {
        if ( response.getErrno() != 0 ) {
            if ( response.getErrno() == 8002 ) {//TOKEN 失效，只接返回登录页面
                relogin();
            } else {
                UIUtils.showToast( response.getErrmsg() );
            }
        } else {
            updateAlert( response );
        }
    }

    @Override
    public void onSetAlertSuccess( BaseApiResponse response , int status ) {

        // The progress dialog added in setAlert is removed here only if it is still attached,
        // whether or not the request succeeded.
        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if ( response.getErrno() != 0 ) {
            if ( response.getErrno() == 8002 ) {//TOKEN 失效，只接返回登录页面
                relogin();
            } else {
                UIUtils.showToast( response.getErrmsg() );
            }
        } else {
            // status is the value that was sent, returned by the presenter, so the switch shows
            // the state the server accepted.
            alertSB.setChecked( status == 1 );
        }
    }

    @Override
    public void onGetPadStatusModel( PadStatusModel padStatusModel ) {

    }

    @Override
    public void onReportLoss( BaseApiResponse response, int status ) {
        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if ( response.getErrno() != 0 ) {
            if ( response.getErrno() == 8002 ) {//TOKEN 失效，只接返回登录页面
                relogin();
            } else {
                UIUtils.showToast( response.getErrmsg() );
            }
        } else {
            lossSB.setChecked( status == 1 );

            // On success the device's imei is broadcast on the default EventBus so other
            // subscribers can react to the loss-state change.
            PermitPadEvent event = new PermitPadEvent();
            event.setImei( mImei );
            EventBus.getDefault().post( event );
        }
    }

    /**
     * Handles failures of every request type the same way: requestType is not used, and only
     * unknown-host and SSL-handshake errors show a toast.
     */
    @Override
    public void onError( Throwable throwable , int requestType ) {

        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if ( throwable instanceof UnknownHostException ) {
            UIUtils.showToast( UIUtils.getString( R.string.tip_no_net ) );
        }else if ( throwable instanceof SSLHandshakeException ) {
            UIUtils.showToast( R.string.ssl_handshake_exception_tip_text );
        }
    }

    /**
     * 立即定位
     */
    private void locationNow() {
        LogCat.debug( TAG , "locationNow " );

        // Requires the stored "pad_online" flag to be non-zero; an offline pad gets a toast and no
        // request, and the map is not touched.
        int online = PreUtils.getInt( "pad_online" , 0 );
        if ( online == 0 ) {
            UIUtils.showToast( getResources().getString( R.string.screen_shot_tip_offline_text ) );
            return;
        }
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        // The placeholder is drawn before the request is sent, and the success or error callback
        // replaces it.
        updateLoadingMap();

        // Integer.valueOf throws NumberFormatException if the stored uid is not a plain integer.
        // The same uid8/timestamp/md5 signature is built in each request method below.
        String uid8 = Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) );
        String timestamp = Util.getTimestamp();
        String md5Encode = MD5Util.getMd5( Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) ) );
        String sn = Util.getSn( uid8 , timestamp , md5Encode );
        String token = mMobileRegisterResponse.getAccess_token();

        Map< String , Object > params = new HashMap<>();
        params.put( "sn" , sn );
        params.put( "token" , token );
        params.put( "imei" , mImei );

        mPresenter.locationNow( params );
    }

    /**
     * 获取挂失状态
     */
    private void getAlert() {
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        String uid8 = Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) );
        String timestamp = Util.getTimestamp();
        String md5Encode = MD5Util.getMd5( Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) ) );
        String sn = Util.getSn( uid8 , timestamp , md5Encode );
        String token = mMobileRegisterResponse.getAccess_token();

        Map< String , Object > params = new HashMap<>();
        params.put( "sn" , sn );
        params.put( "token" , token );
        params.put( "imei" , mImei );

        mPresenter.getAlert( params );
    }

    /**
     * status：0=关闭（不启用），1=开启(启用)；pwd_stop：0=不限制，1=需要密码
     */
    private void setAlert( int status , int pwdStop ) {
        if ( mMobileRegisterResponse == null ) {
            return;
        }

        // Removes and re-adds the progress dialog with commitNow so it is attached synchronously,
        // even after a previous request left it showing; the state-loss variants let this run
        // after the state has been saved.
        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            getSupportFragmentManager().beginTransaction().remove( mBaseProgressDialog ).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add( mBaseProgressDialog , "progress" ).commitNowAllowingStateLoss();

        String uid8 = Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) );
        String timestamp = Util.getTimestamp();
        String md5Encode = MD5Util.getMd5( Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) ) );
        String sn = Util.getSn( uid8 , timestamp , md5Encode );
        String token = mMobileRegisterResponse.getAccess_token();

        Map< String , Object > params = new HashMap<>();
        params.put( "sn" , sn );
        params.put( "token" , token );
        params.put( "imei" , mImei );
        // status 0/1 switches the fence off or on, and pwd_stop is only meaningful when enabling;
        // disabling from onClick sends 0.
        params.put( "status" , status );
        params.put( "pwd_stop" , pwdStop );

        mPresenter.setAlert( params , status );
    }

    private void requestReportLoss( int status , String desc ) {
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            getSupportFragmentManager().beginTransaction().remove( mBaseProgressDialog ).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add( mBaseProgressDialog , "progress" ).commitNowAllowingStateLoss();

        String uid8 = Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) );
        String timestamp = Util.getTimestamp();
        String md5Encode = MD5Util.getMd5( Util.getUid8( Integer.valueOf( mMobileRegisterResponse.getUid() ) ) );
        String sn = Util.getSn( uid8 , timestamp , md5Encode );
        String token = mMobileRegisterResponse.getAccess_token();

        Map< String , Object > params = new HashMap<>();
        params.put( "sn" , sn );
        params.put( "token" , token );
        params.put( "imei" , mImei );
        // report_loss is always 1 for this endpoint; status chooses between reporting (1) and
        // clearing (0), and the note is added only when a description was given.
        params.put( "report_loss" , 1 );
        params.put( "status" , status );
        if ( desc != null ) {
            params.put( "note" , desc );
        }

        // Called before the new request is added through the presenter.
        mPresenter.onUnsubscribe();
        mPresenter.requestReportLoss( params , status );
    }
}
