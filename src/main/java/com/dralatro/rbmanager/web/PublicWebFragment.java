/*
 * Hosts a web page in an AgentWeb view and bridges it to native features such as scanning,
 * payment, phone calls, file upload and user details. initView reads the url and the cache flag
 * from the fragment arguments, then initWebView builds the view and exposes a
 * PublicAndroidInterface to page JavaScript as "android". That interface's listener, from
 * getPublicAndroidListen, routes page requests to the helpers below. Results go back to the page
 * through quickCallJs, often from EventBus handlers on the main thread. A page file-input request
 * is kept in mValueCallback until the chooser dialog, the permission prompts and onActivityResult
 * either deliver one file or cancel with null.
 */
package com.dralatro.rbmanager.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateBarCodeEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdatePayInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.jixiu.ui.activity.BarCodeActivity;
import com.dralatro.rbmanager.jixiu.util.PayResult;
import com.dralatro.rbmanager.mode.event.GetBindDeviceErrorEvent;
import com.dralatro.rbmanager.mode.event.GetBindDeviceSuccessEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MediaFileTools;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务网页
 */
public class PublicWebFragment extends BaseFragment {


    /**
     * Request codes for startActivityForResult, which onActivityResult checks. REQUEST_CODE_IMAGE
     * and REQUEST_CODE_VIDEO also serve as the "where" argument of showDialog, cameraPermission
     * and pickPicPermission. Image picks return under REQUEST_CODE_IMAGE itself, while video flows
     * return under REQUEST_VIDEO_CAPTURE or REQUEST_VIDEO_SELECT.
     */
    public static final int REQUEST_CODE_IMAGE = 0xC9;
    public static final int REQUEST_CODE_VIDEO = 0xCC;
    public static final int REQUEST_VIDEO_CAPTURE = 0xCD;
    public static final int REQUEST_VIDEO_SELECT = 0xCE;

    private static final String TAG = "PublicWebFragment";

    private TextView btn_retry;
    private RelativeLayout errorView;
    /**
     * Null until initWebView runs, and briefly null while the retry button rebuilds the view. The
     * retry handler checks it to choose between rebuilding and going through getPermission.
     */
    public AgentWeb mAgentWeb;
    private LinearLayout ly_web;

    private String webUrl;

    /**
     * Pending file-chooser callback from the page. Every path that ends a chooser request calls
     * onReceiveValue on it and then clears it. A new request first cancels the previous one with
     * null.
     */
    private ValueCallback<Uri[]> mValueCallback;

    /**
     * Used only in onActivityResult, to turn a returned video Uri into a file path.
     */
    private MediaFileTools fileTools;

    /**
     * Created lazily by startCallPhone, so it stays null until the page first asks for a call.
     */
    protected PhoneRecordUtil phoneRecordUtil;

    private RxPermissions mRxPermissions;

    /**
     * Read from the arguments. When true, initWebView sets the WebView cache mode to
     * LOAD_NO_CACHE.
     */
    private boolean isClearCache;

    private boolean needWaitingBackUserMsgJs = false;//判断是否需要去等待 callJsToGetUserMsg

    /**
     * Set once either bind-device event (success or error) has been delivered. After that, a page
     * request for user details is answered at once instead of waiting.
     */
    private boolean loadUsermeg = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_public_web;
    }

    /**
     * The order matters: RxPermissions and the EventBus registration are set up before the web
     * view starts loading, so events posted during the load are not missed.
     */
    @Override
    public void initView(final View rootView) {
        //获取权限的对象
        mRxPermissions = new RxPermissions(this);
        registerEventBus(this);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle. A missing "isClearCache" defaults to false, and a missing "url" leaves
        // webUrl null.
        isClearCache = getArguments().getBoolean("isClearCache",false);
        webUrl = getArguments().getString("url");
            errorView = rootView.findViewById(R.id.fail_container);
            btn_retry = rootView.findViewById(R.id.btn_retry);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an existing web view, retry destroys it completely and builds a fresh
                    // one. Without one, it goes through the permission popup flow instead.
                    if (mAgentWeb != null){
                        mAgentWeb.destroy();
                        mAgentWeb = null;
                        // The old view must be removed, because the new AgentWeb attaches itself
                        // to ly_web through setAgentWebParent.
                        ly_web.removeAllViews();
                        errorView.setVisibility(View.GONE);
                        initWebView();
                    } else{
                        getPermission(rootView);
                    }
                }
            });
            ly_web = rootView.findViewById(R.id.ly_web);
            // errorView is also passed to MyWebClient in initWebView, so it is hidden here before
            // the first load.
            errorView.setVisibility(View.GONE);
            initWebView();
        fileTools = MediaFileTools.getInstance(getContext());
        Log.i(TAG, "initView: webUrl = "+webUrl);
    }

    @Override
    public void initData() {

    }

    /**
     * Checks three permissions: fine location, camera and storage write. If any is missing, it
     * shows a popup that cannot be dismissed by touch or back and asks for all three together.
     * Only when all three are already granted does it build the web view directly.
     */
    private void getPermission(final View rootView){
        // getContext() and the popup need an attached fragment, so a detached fragment does
        // nothing.
        if (!isAdded()){
            return;
        }
        if (!mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)|| !mRxPermissions.isGranted(Manifest.permission.CAMERA)
                || !mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.fine_location_camera_read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // RxPermissions.request emits a single Boolean that is true only when
                            // every requested permission is granted.
                            new RxPermissions(PublicWebFragment.this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean){
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean);
                                            ly_web = rootView.findViewById(R.id.ly_web);
                                            errorView.setVisibility(View.GONE);
                                            initWebView();
                                        }else{
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean);
                                            UIUtils.showToast("您需要开启读写手机存储和定位权限以使用服务页");
                                            // Showing the error view after a denial leaves the
                                            // retry button available, so the user can start the
                                            // flow again.
                                            errorView.setVisibility(View.VISIBLE);
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                            UIUtils.showToast("您需要开启读写手机存储和定位权限以使用服务页");
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }))
                    .show();
        } else {
            ly_web = rootView.findViewById(R.id.ly_web);
            errorView.setVisibility(View.GONE);
            initWebView();
        }
    }


    /**
     * Builds the web client and the chrome client, creates AgentWeb on ly_web and starts loading
     * webUrl. It then adjusts the WebView settings and registers the JavaScript interface.
     * initView calls it, as do the retry button and the permission-granted paths.
     */
    private void initWebView(){
        MyWebClient tbsWebViewClient = new MyWebClient(errorView);
        MyWebChomeClient tbsWebChomeClient = new MyWebChomeClient(new MyWebChomeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
                LogCat.debug(TAG,"openFileChooserCallBack acceptType = "+acceptType);
            }

            @Override
            public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String imageType = "";
                String[] params = fileChooserParams.getAcceptTypes();
                for (String mIndex : params){
                    imageType = mIndex;
                }
                // A still-pending earlier request must be answered, here with null, before it is
                // replaced.
                if(mValueCallback != null){
                    mValueCallback.onReceiveValue(null);
                }
                mValueCallback = filePathCallback;
                if (imageType.contains("image")){
                    showDialog(getContext(),REQUEST_CODE_IMAGE);
                }else if(imageType.contains("video")){
                    showDialog(getContext(),REQUEST_CODE_VIDEO);
                }else{
                    disimissValueCallBack();
                }
                // Returning true takes ownership of filePathCallback. It is later answered by
                // sucValueCallBack or disimissValueCallBack.
                return true;
            }

            @Override
            public void getWebTitle(String title) {
                // Titles equal to the loaded URL are not passed on. Nothing happens if no listener
                // was set through setOnSetTitleLister.
                if (onSetTitleLister != null && !title.equals(webUrl)){
                    onSetTitleLister.onSetTitle(title);
                }
            }

            @Override
            public void webFinish() {

            }
        });
        // The two -1 values are MATCH_PARENT for width and height, so the web view fills ly_web.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ly_web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#888888"))
                .setWebViewClient(tbsWebViewClient)
                .setWebChromeClient(tbsWebChomeClient)
                .createAgentWeb()
                .ready()
                .go(webUrl);

        if(isClearCache){

            mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        AgentWebConfig.debug();
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//适应大图的缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // JavaScript must be on for the "android" interface and for every quickCallJs call in this
        // class.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        //设置网络节流 开启有图模式
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        //开启可缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        //设置内置缩放控件
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        //不显示缩放控件
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);


        // Exposes the interface to page scripts as the object "android". It gets the host
        // activity, the listener below, this fragment and the shared mRxPermissions.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new PublicAndroidInterface(mAgentWeb,
                (Activity) getContext(), getPublicAndroidListen(), this, mRxPermissions));
    }

    @Override
    protected void loadData() {
        webUrl.equals("https://h5-yx.example/parent_endpoint_service/home");
    }

    /**
     * No presenter. Network work for payments goes through WebNetManger directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Returns the listener that PublicAndroidInterface calls for page requests. It is protected,
     * so a subclass can replace it.
     */
    protected PublicAndroidInterface.OnDialogCallbackListener getPublicAndroidListen() {
        return new PublicAndroidInterface.OnDialogCallbackListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onScan(String data) {
                // Anything that does not parse as an int falls back to 0. Values 1, 0 and -1 all
                // open the scanner through qrcodePermission, and any other number does nothing.
                // For example, "abc" becomes 0 and opens the scanner, while "2" is ignored.
                int clickType;
                try {
                    clickType = Integer.parseInt(data);
                } catch (Exception e){
                    clickType = 0;
                    e.printStackTrace();
                }
                if (clickType == 1){
                    qrcodePermission();
                }else if (clickType == 0){
                    qrcodePermission();
                }else if (clickType == -1){
                    qrcodePermission();
                }
            }

            @Override
            public void toShowWebMore() {

            }

            // Parses the page's JSON into JSPayInfo and asks WebNetManger for order data. The
            // server reply picks the callback: onGetAliPayInfoSuccess, onGetWXPayInfoSuccess or
            // onError. Each posts to the main looper before it touches the UI or the payment call.
            // Malformed JSON or any exception thrown here is only logged, and the page is not
            // told.
            @Override
            public void onPay(String payInfo) {
                try {
                    JSPayInfo jsPayInfo = new Gson().fromJson(payInfo,JSPayInfo.class);
                    LogCat.debug(TAG,"payInfo = "+payInfo);
                    WebNetManger.requestWxPayInfo(getContext(), jsPayInfo, new WebNetManger.CallBack() {
                        @Override
                        public void onGetAliPayInfoSuccess(AliPayResponse aliPayResponse) {
                            LogCat.debug(TAG,"aliPayResponse = "+aliPayResponse);
                            String orderInfo = aliPayResponse.getData();
                            new Handler(getContext().getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // new Handler() with no argument binds to the current thread's
                                    // looper. This code runs inside a main-looper Runnable, so the
                                    // result message is handled on the main thread.
                                    PayManager.aliPay(getActivity(), orderInfo, new Handler(){
                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            switch (msg.what) {
                                                // A message with what == 1 carries the result as a
                                                // Map, which PayResult parses. Any other what is
                                                // ignored.
                                                case 1: {
                                                    // 判断resultStatus 为9000则代表支付成功
                                                    if (TextUtils.equals(new PayResult((Map<String,String>) msg.obj).getResultStatus(), "9000")) {
                                                        UIUtils.showToast(R.string.wxpay_success);
                                                        // The page is told only on success. A failure just
                                                        // shows a toast.
                                                        mAgentWeb.getJsAccessEntrace().quickCallJs("callJsPayResult");
                                                    } else {
                                                        UIUtils.showToast(R.string.wxpay_fail);
                                                    }
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onGetWXPayInfoSuccess(WXPayResponse wxPayResponse) {
                            LogCat.debug(TAG,"wxPayResponse = "+wxPayResponse);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // No result is handled here. onUpdatePayInfoEvent is the only
                                    // other place in this class that calls callJsPayResult.
                                    PayManager.wxPay(MyApp.getInstance().api,wxPayResponse);
                                }
                            });
                        }

                        @Override
                        public void onError(String errorMsg) {
                            Log.e(TAG, "errorMsg: "+errorMsg );
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showToast(errorMsg);
                                }
                            });
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void callPhone(String phone) {
                startCallPhone(phone);
            }

            @Override
            public void needWaitingBackUserMsgJs() {
                needWaitingBackUserMsgJs = true;
                if (loadUsermeg){
                    String userMegJson = "";
                    // userMegJson is always empty at this point, so the payload is always built
                    // fresh.
                    if (TextUtils.isEmpty(userMegJson)) {
                        MobileRegisterResponse registerResponse = Util.getMobileRegisterResponse();
                        LogCat.debug("TAG", "mobileRegisterResponse = " + registerResponse);
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> mapData = new HashMap<>();
                        mapData.put("user", registerResponse);
                        // warrantyUser is the current bound IMEI when it is non-empty. Otherwise
                        // it is the IMEI of the first device in the device list. When the list
                        // response, its data or the list itself is missing or empty, it is "-2".
                        // For example, an empty current IMEI with two listed devices sends the
                        // first device's IMEI. The event handlers below use "-1" for that fallback
                        // instead.
                        if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                            if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                                mapData.put("warrantyUser","-2");
                            } else {
                                if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {
                                    if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
                                        mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                                    } else {
                                        mapData.put("warrantyUser", "-2");
                                    }
                                } else {
                                    mapData.put("warrantyUser", "-2");
                                }
                            }
                        } else {
                            mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getCurBindImei());
                        }
                        map.put("data", mapData);
                        userMegJson = new Gson().toJson(map);
                    }
                    // Sends {"data":{"user":...,"warrantyUser":...}} as the single argument of
                    // callJsToGetUserMsg.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToGetUserMsg",userMegJson);
                    needWaitingBackUserMsgJs = false;
                }
            }

            @Override
            public void photoWithLocation() {

            }
        };
    }

    /**
     * The call starts on the main looper. When PhoneRecordUtil reports the finished call, the page
     * gets {"code":0,"data":{"phone":...,"call_log":...}} through callJsToFinishCallPhone.
     */
    protected void startCallPhone(final String phone){
        if (phoneRecordUtil == null){
            phoneRecordUtil = new PhoneRecordUtil(getContext(),this);
        }
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                phoneRecordUtil.toCallPhone(phone,(phone1, callLog) -> {
                    Map<String,Object> map = new HashMap<>();
                    map.put("code",0);
                    Map<String,Object> mapData = new HashMap<>();
                    mapData.put("phone",phone1);
                    mapData.put("call_log",callLog);
                    map.put("data",mapData);
                    mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToFinishCallPhone",new Gson().toJson(map));
                });
            }
        });

    }

    /**
     * Records that bind info is now available, so later page requests are answered at once. If the
     * page is already waiting, it replies now, using "-1" as the warrantyUser fallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBindDeviceSuccessEvent(GetBindDeviceSuccessEvent event) {
        loadUsermeg = true;
        if (needWaitingBackUserMsgJs){
            String userMegJson = "";
            if (TextUtils.isEmpty(userMegJson)) {
                MobileRegisterResponse registerResponse = Util.getMobileRegisterResponse();
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("user", registerResponse);
                if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                    if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                        mapData.put("warrantyUser","-1");
                    } else {
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {
                            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
                                mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                            } else {
                                mapData.put("warrantyUser", "-1");
                            }
                        } else {
                            mapData.put("warrantyUser", "-1");
                        }
                    }
                } else {
                    mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getCurBindImei());
                }
                map.put("data", mapData);
                userMegJson = new Gson().toJson(map);
            }
            mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToGetUserMsg",userMegJson);
            needWaitingBackUserMsgJs = false;
        }
    }

    /**
     * Same as the success handler, with the same payload rules. The page therefore gets its user
     * details whether the bind lookup succeeds or fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBindDeviceErrorEvent(GetBindDeviceErrorEvent event) {
        loadUsermeg = true;
        if (needWaitingBackUserMsgJs){
            String userMegJson = "";
            if (TextUtils.isEmpty(userMegJson)) {
                MobileRegisterResponse registerResponse = Util.getMobileRegisterResponse();
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("user", registerResponse);
                if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                    if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
                        mapData.put("warrantyUser","-1");
                    } else {
                        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {
                            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
                                mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                            } else {
                                mapData.put("warrantyUser", "-1");
                            }
                        } else {
                            mapData.put("warrantyUser", "-1");
                        }
                    }
                } else {
                    mapData.put("warrantyUser", MyApp.getInstance().getBindInfo().getCurBindImei());
                }
                map.put("data", mapData);
                userMegJson = new Gson().toJson(map);
            }
            mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToGetUserMsg",userMegJson);
            needWaitingBackUserMsgJs = false;
        }
    }

    /**
     * Forwards the scanned code string to the page's callJsToScan. mAgentWeb must already exist
     * when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBarCodeEvent(UpdateBarCodeEvent event) {
        String barCode = event.getBarCode();
        LogCat.debug(TAG,"barCode = "+barCode);
        mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToScan",barCode);
    }

    /**
     * Tells the page to refresh its payment result. The event carries no data to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePayInfoEvent(UpdatePayInfoEvent event) {
        mAgentWeb.getJsAccessEntrace().quickCallJs("callJsPayResult");
    }

    public interface OnSetTitleLister{
        void onSetTitle(String title);
    }

    /**
     * Optional. getWebTitle only calls it when it is non-null.
     */
    private OnSetTitleLister onSetTitleLister;

    public void setOnSetTitleLister(OnSetTitleLister onSetTitleLister) {
        this.onSetTitleLister = onSetTitleLister;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the page through callJsToPageShow that it is visible again. The null check covers
        // the time before a web view exists.
        if (mAgentWeb != null){
            mAgentWeb.getJsAccessEntrace().quickCallJs("callJsToPageShow");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any sticky bind-device events from the default bus before unregistering. The web
        // view is destroyed last.
        EventBus.getDefault().removeStickyEvent(GetBindDeviceErrorEvent.class);
        EventBus.getDefault().removeStickyEvent(GetBindDeviceSuccessEvent.class);
        unregisterEventBus(this);
        if (mAgentWeb != null){
            mAgentWeb.destroy();
        }
    }

    /**
     * Shows two choices: camera (or record, for video) and gallery. The dialog cannot be cancelled
     * by back or an outside touch, so it ends only through an item or the cancel button. An item
     * leads to the permission helpers, and the cancel button answers the page with null.
     */
    private void showDialog(final Context context, final int where){
        String sentence1 = UIUtils.getString(R.string.join_activity_camara);
        if (where == REQUEST_CODE_VIDEO){
            sentence1 = UIUtils.getString(R.string.join_activity_record);
        }
        String[] items = new String[]{
                sentence1,
                UIUtils.getString(R.string.join_activity_gallery)};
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
                        LogCat.debug(TAG,"onItemClick position = "+position);
                        // Position 0 is the camera or record item and 1 is the gallery item. Any
                        // other position cancels the request.
                        if (position == 0){
                            cameraPermission(where);
                        }else if (position == 1){
                            pickPicPermission(where);
                        }else{
                            disimissValueCallBack();
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disimissValueCallBack();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Image results hand the first picked file to the page. Video results are checked for a
     * resolvable path, an existing file and a size limit. Null data or any other request code, for
     * example when the user backs out, cancels the request with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCat.debug(TAG,"requestCode = "+requestCode+"requestCode = "+requestCode);
        if (data != null && requestCode == REQUEST_CODE_IMAGE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                sucValueCallBack(new File(images.get(0).path));
            }
        } else if(data != null && requestCode == REQUEST_VIDEO_CAPTURE){
            Uri videoUri = data.getData();
            String path = fileTools.getPath(videoUri);
            if (path != null){
                File file = new File(path);
                if (file.exists()){
                    // The limit is 1024*1024*20 = 20,971,520 bytes. A 25 MB video shows the
                    // too-large toast and cancels, while a 5 MB one is delivered.
                    if (file.length()>1024*1024*20){
                        UIUtils.showToast("文件过大");
                        disimissValueCallBack();
                    }else{
                        sucValueCallBack(file);
                    }
                }
            }
            // After a successful delivery the callback is already null, so this call does nothing.
            // It still cancels the request when the path is null or the file does not exist.
            disimissValueCallBack();
        }else if(data != null && requestCode == REQUEST_VIDEO_SELECT){
            Uri videoUri = data.getData();
            String path = fileTools.getPath(videoUri);
            if (path != null){
                File file = new File(path);
                if (file.exists()){
                    if (file.length()>1024*1024*20){
                        UIUtils.showToast("文件过大");
                        disimissValueCallBack();
                    }else{
                        sucValueCallBack(file);
                    }
                }
            }
            disimissValueCallBack();
        }else {
            disimissValueCallBack();
        }
    }

    /**
     * Needs camera and storage-write permission. For video, it opens the system capture screen
     * with quality 0 (low) and a 20-second limit, returning under REQUEST_VIDEO_CAPTURE. For
     * images, it opens ImagePicker limited to one image, returning under "where". If permission is
     * missing, the same work runs after the popup and the system request succeed.
     */
    private void cameraPermission(final int where){
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA) && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (where == REQUEST_CODE_VIDEO){
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,20);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
            }else{
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent1, where);
            }
        }else{
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean){
                                            if (where == REQUEST_CODE_VIDEO){
                                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,20);
                                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                                startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
                                            }else{
                                                ImagePicker.getInstance().setSelectLimit(1);
                                                Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                                                intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                                startActivityForResult(intent1, where);
                                            }
                                        }else{
                                            // A refused system request cancels the page request
                                            // and offers to open the app settings.
                                            disimissValueCallBack();
                                            Util.showOpenAppSettingDiloag(getContext(),UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    }))
                    .show();

        }
    }

    private void pickPicPermission(final int where){
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
            if (where == REQUEST_CODE_VIDEO){
                Intent intentVideo = new Intent();
                intentVideo.setAction(Intent.ACTION_GET_CONTENT);
                intentVideo.setType("video/*");
                startActivityForResult(intentVideo,REQUEST_VIDEO_SELECT);
            }else{
                ImagePicker.getInstance().setMultiMode(true);
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, where);
            }
        }else{
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean){
                                    if (where == REQUEST_CODE_VIDEO){
                                        Intent intentVideo = new Intent();
                                        intentVideo.setAction(Intent.ACTION_GET_CONTENT);
                                        intentVideo.setType("video/*");
                                        startActivityForResult(intentVideo,REQUEST_VIDEO_SELECT);
                                    }else{
                                        ImagePicker.getInstance().setMultiMode(true);
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                        startActivityForResult(intent, where);
                                    }
                                }else{
                                    // As in cameraPermission, a refused request cancels the page
                                    // request before the settings dialog appears.
                                    disimissValueCallBack();
                                    Util.showOpenAppSettingDiloag(getContext(),UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    }))
                    .show();
        }
    }

    /**
     * Needs only the camera permission. Once it is granted, either already or after the popup and
     * request, it opens BarCodeActivity.
     */
    private void qrcodePermission(){
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)){
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean){
                                            enterBarCodeActivity();
                                        }else{
                                            Util.showOpenAppSettingDiloag(getContext(),UIUtils.getString(R.string.permission_dialog_title),UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    }))
                    .show();
        }else{
            enterBarCodeActivity();
        }
    }

    private void enterBarCodeActivity(){
        // Started with startActivity rather than for a result, so onActivityResult receives
        // nothing from the scanner.
        startActivity(new Intent(getContext(), BarCodeActivity.class));
    }

    /**
     * Passing null tells the WebView the chooser was cancelled. Clearing the field makes repeated
     * calls harmless, which is why onActivityResult can call this after a successful delivery.
     */
    private void disimissValueCallBack(){
        if(mValueCallback != null){
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    private void sucValueCallBack(File file){
        Uri[] results = new Uri[]{Uri.fromFile(file)};
        if(mValueCallback != null){
            mValueCallback.onReceiveValue(results);
            mValueCallback = null;
        }
    }
}
