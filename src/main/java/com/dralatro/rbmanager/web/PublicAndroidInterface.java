/*
 * Bridges JavaScript in an AgentWeb-hosted page to native Android features: sharing or saving
 * images, returning app and user data, scanning, SMS, dialing, payment, location and file
 * permission checks, WeChat mini-program handling, copying to the clipboard and opening new pages.
 * Every @JavascriptInterface method is callable from the page, and some take a JSON string that is
 * parsed with Gson. Most methods post their work onto the main-thread Handler and answer by
 * calling a named page function through agent.getJsAccessEntrace().quickCallJs. Work that belongs
 * to the host screen, such as scan, pay, dialing, location photos, the more-dialog and share-popup
 * visibility, is handed to the OnDialogCallbackListener. The hosting Activity must be a
 * BaseActivity for relogin and a FragmentActivity for the copy dialog, and the Fragment is used
 * for runtime permission requests and location lookup.
 */
package com.dralatro.rbmanager.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class PublicAndroidInterface {

    /**
     * Log tag shared by the Log and LogCat calls in this class.
     */
    private static final String TAG="PublicAndroidInterface";
    /**
     * Hosting Activity, used for dialogs, toasts, intents and finish(); it is cast to BaseActivity
     * in callAndroidTokenInvalid and to FragmentActivity in showJoinDialog, so it must be both for
     * those calls to work.
     */
    private Activity context;
    /**
     * Receives host-screen actions and can be swapped through setListener; callAndroidToShare,
     * callAndroidToScan, callAndroidToGetUserMsg and callAndroidToShowMoreDialog call it without a
     * null check, so it must be set before the page uses them.
     */
    private OnDialogCallbackListener listener;
    private boolean isFullScreenMode;
    /**
     * Passed to each new RxPermissions created in the permission helpers and to the location
     * lookup in callAndroidToGetLocationMsg.
     */
    private Fragment fragment;
    /**
     * Used here only for isGranted checks; the actual permission requests build a fresh
     * RxPermissions on fragment.
     */
    private RxPermissions mRxPermissions;

    //强制所有的调用均在UI操作
    private AgentWeb agent;
    /**
     * Bound to the main Looper; WebView calls JavascriptInterface methods on a background thread,
     * so methods that touch views, show dialogs or call back into JavaScript post a Runnable here
     * first.
     */
    private Handler deliver =new Handler(Looper.getMainLooper());

    /**
     * WeChat SDK handle, created and registered with the app id from Util.getWXAppId when the
     * bridge is constructed.
     */
    private IWXAPI api;


    public PublicAndroidInterface(AgentWeb agent,Activity activity, OnDialogCallbackListener listener, Fragment fragment, RxPermissions rxPermissions){
        this.agent=agent;
        this.context = activity;
        this.listener = listener;
        this.fragment = fragment;
        this.mRxPermissions = rxPermissions;
        // checkSignature is false; registerApp then registers the same app id with the WeChat SDK
        // so later SDK calls can go through.
        api = WXAPIFactory.createWXAPI(activity, Util.getWXAppId(activity),false);
        api.registerApp(Util.getWXAppId(activity));
    }

    /**
     * 设置是否是全屏模式
     */
    public PublicAndroidInterface setFullScreenMode(boolean isFullScreenMode){
        // Returns this so the call can be chained right after the constructor.
        this.isFullScreenMode = isFullScreenMode;
        return this;
    }

    /**
     * 设置状态栏颜色
     */
    @JavascriptInterface
    public void callAndroidSetBarColor(String title){}

    /**
     * 调用原生页面分享
     * @param msg String{
     *     "control": 0, // 0 分享 ，其他 保存图片
     *      "type": "",
     *      "value": ""，
     *      "valueType":""
     * }
     */
    @JavascriptInterface
    public void callAndroidToShare(String msg){
        // Only logs on the calling thread; the JSON is parsed inside the posted Runnable, so a
        // malformed msg throws on the main thread.
        Log.e(TAG, "callAndroidToShare: msg = "+msg );
        deliver.post(new Runnable() {
            @Override
            public void run() {
               // Gson fills control, type, value, valueType and iconImg from keys of the same
               // names; a key that is absent leaves its field null.
               WebMessageEntity entity=new Gson().fromJson(msg,WebMessageEntity.class);

                // control is an Integer and is unboxed for the comparison with 0, which picks
                // between the share popup and saving an image.
                if (entity.getControl() == 0) {
                    // The popup callback forwards show and dismiss to the listener so the host
                    // screen can react while the share dialog is visible; the other callback hooks
                    // do nothing here.
                    new XPopup.Builder(context)
                            .setPopupCallback(new MyXPopupCallback(){
                                @Override
                                public void onShow() {
                                    listener.onShow();
                                }

                                @Override
                                public void onDismiss() {
                                    listener.onDismiss();
                                }

                                @Override
                                public void beforeShow() {
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }

                                @Override
                                public void onCreated() {
                                }
                            })
                            .asCustom(new PublicShareWebDialog(context, entity)).show();

                }else {
                    //保存图片
                    if (entity.getValue().length()<=22){
                        // The first 22 characters are skipped before decoding, so a value of 22 or
                        // fewer characters leaves nothing to decode and is reported as a failure
                        // at once.
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "run: ------ 保存图片失败 ---"+entity.getValue() );
                    } else {
                        // Example: a 30-character value leaves 8 Base64 characters after
                        // substring(22), which Base64.DEFAULT decodes into 6 bytes.
                        byte[] buf = Base64.decode(entity.getValue().substring(22), Base64.DEFAULT);
                        // The boolean returned by MyUtils.saveImageToGallery alone decides which
                        // toast is shown.
                        if (MyUtils.saveImageToGallery(context, buf)) {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    /**
     * Payload of callAndroidToShare; the whole object is also handed to PublicShareWebDialog when
     * sharing.
     */
    public class WebMessageEntity{
        private Integer control;//0-->分享；其他-->保存图片
        private String type;
        private String value;//保存图片时为图片的base64编码
        private String valueType;
        private String iconImg;//icon图片

        public Integer getControl() {
            return control;
        }

        public void setControl(Integer control) {
            this.control = control;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }
    }

    /**
     * 调用原生页面，用于获取APP基础信息
     */
    @JavascriptInterface
    public void callAndroidToGetAPPMsg(){
        // The reply is built on the main thread and delivered to the page function
        // callJsToGetAPPMsg.
        LogCat.debug(TAG,"callAndroidToGetAPPMsg");
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The constructor ignores its context argument; all values come from field
                // initializers, which run as the bean is built.
                AppMsgBean bean=new AppMsgBean(context);
                // The bean is turned into a JSON string with GsonUtils.toJsonString and passed as
                // the single argument to callJsToGetAPPMsg.
                agent.getJsAccessEntrace()
                        .quickCallJs("callJsToGetAPPMsg", GsonUtils.toJsonString(bean));
            }
        });

    }




    /**
     * Reply model for callAndroidToGetAPPMsg: appId, version and version_code are fixed literals,
     * and only statusBarHeight is measured at runtime.
     */
    public class AppMsgBean{
        private String appId = "com.dralatro.rbmanager";
        private String version = "2.9.74";
        private int version_code = 260407001;
        /**
         * Read from BarUtils each time a bean is built, so every callAndroidToGetAPPMsg reports
         * the current status bar height.
         */
        private int statusBarHeight = BarUtils.getStatusBarHeight();

        public AppMsgBean(Context context) {
        }
    }

    /**
     * 调用原生页面，用于获取用户信息
     */
    @JavascriptInterface
    public void callAndroidToGetUserInfo(){
        // The reply is whatever Util.getMobileRegisterResponse returns, wrapped as
        // {"data":{"user":...}} and sent to callJsToGetUserInfo.
        LogCat.debug(TAG,"callAndroidToGetUserInfo ");
        //userInfo1={"data": { "user": {}}}
        // H5需要包含在  data节点下
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //获取用户信息
                MobileRegisterResponse mobileRegisterResponse = Util.getMobileRegisterResponse();
                // The outer map and the inner data map together produce the data.user nesting once
                // serialized with Gson.
                HashMap<String, Object> map = new HashMap<>();
                HashMap<Object, Object> data = new HashMap<>();
                data.put("user", mobileRegisterResponse);
                map.put("data", data);
                String toJson = new Gson().toJson(map);
                agent.getJsAccessEntrace().quickCallJs("callJsToGetUserInfo",toJson);
            }
        });

    }

    /**
     * 调用原生页面，用于获取用户信息
     */
    @JavascriptInterface
    public void callAndroidToGetUserMsg(){
        // Like callAndroidToGetUserInfo, but it also adds data.warrantyUser and replies to
        // callJsToGetUserMsg, or does not reply at all when no device is known yet.
        LogCat.debug(TAG,"callAndroidToGetUserMsg");
        //     userInfo={
        //      warrantyUser:
        //    }

        deliver.post(new Runnable() {
            @Override
            public void run() {
                //直接在本地取值
                MobileRegisterResponse mobileRegisterResponse = Util.getMobileRegisterResponse();
                HashMap<String, Object> map = new HashMap<>();

                HashMap<Object, Object> data = new HashMap<>();
                data.put("user", mobileRegisterResponse);
                // warrantyUser is the current bound IMEI when it is non-empty; otherwise it falls
                // back to the first device in the cached device list. Example: an empty current
                // IMEI and a list [A, B] yield A.
                if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei())) {
                    // No list, a list with null data, or an empty data list each call
                    // needWaitingBackUserMsgJs and return early, so the page gets no
                    // callJsToGetUserMsg for this request.
                    if (MyApp.getInstance().getBindInfo().getDeviceListResponse()==null){
                        listener.needWaitingBackUserMsgJs();
                        return;
                    }
                   if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()==null){
                        listener.needWaitingBackUserMsgJs();
                        return;
                    }
                    if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() <= 0) {
                        listener.needWaitingBackUserMsgJs();
                        return;
                    }
                    data.put("warrantyUser", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                } else {
                    data.put("warrantyUser", MyApp.getInstance().getBindInfo().getCurBindImei());
                }

                map.put("data", data);
                String toJson = new Gson().toJson(map);
                // Logs the final JSON, including user and warrantyUser, just before it is sent to
                // the page.
                LogCat.debug(TAG,"callAndroidToGetUserMsg,userInfo = "+toJson);
                agent.getJsAccessEntrace().quickCallJs("callJsToGetUserMsg", toJson);
            }
        });

    }

    /**
     * 提示用户重新登陆
     */
    @JavascriptInterface
    public void callAndroidTokenInvalid(){
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the hosting Activity to be a BaseActivity; relogin runs on the
                // main thread because of the post.
                BaseActivity activity= (BaseActivity) context;
                activity.relogin();
            }
        });
    }

    /**
     * 调用原生扫码
     */
    @JavascriptInterface
    public void callAndroidToScan(String style){
        // style is handed unchanged to listener.onScan on the main thread; this bridge does no
        // scanning of its own.
        LogCat.debug(TAG," callAndroidToScan style = "+style);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                listener.onScan(style);
            }
        });
    }

    /**
     * Parsed from the callAndroidToSendSMS JSON by the keys people and content.
     */
    public class SendSmsBean{
        private String people;//联系人
        private String content;//内容

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
    /**
     * 调用系统发送短信
     */
    @JavascriptInterface
    public void callAndroidToSendSMS(String msg){
        // Runs 100 ms later on the main thread; everything is inside the try, so a parse error, a
        // null bean or no app able to handle SENDTO ends in the failure toast instead of a crash.
        deliver.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SendSmsBean bean= new Gson().fromJson(msg,SendSmsBean.class);
                    // An smsto: URI with the recipient, plus the sms_body extra, opens a messaging
                    // app with the text prefilled; the message is only sent if the user sends it
                    // there.
                    Uri uri  = Uri.parse("smsto:" + bean.getPeople());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra("sms_body", bean.getContent());
                    context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "发送失败！", Toast.LENGTH_SHORT).show();
                }
            }
        },100);
    }

    /**
     * 调用原生返回事件
     */
    @JavascriptInterface
    public void callAndroidToFinish(){
        // Not posted: finish() is called from the bridge thread and closes the hosting Activity
        // along with the page.
        if (context!=null){
            context.finish();
        }
    }

    /**
     * 调用原生-带位置照片
     */
    @JavascriptInterface
    public void callAndroidToPhotoWithLocation(){
        // Called directly on the bridge thread; the listener takes the photo and is skipped when
        // none is set.
        if (listener!=null){
            listener.photoWithLocation();
        }
    }
    /**
     * 查询文件访问所需权限是否可用
     */
    @JavascriptInterface
    public void callAndroidToGetFileMsg(){
        // Replies the strings "true" or "false" to the page function callJsToGetFileMsq once the
        // camera and storage permission check ends.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //判断是否有相机、写存储权限，访问文件使用
                getPermissionFile(new onPermissionListener() {
                    @Override
                    public void onGranted(int requestCode) {
                        agent.getJsAccessEntrace().quickCallJs("callJsToGetFileMsq", "true");
                    }

                    @Override
                    public void onUnGranted(int requestCode) {
                        agent.getJsAccessEntrace().quickCallJs("callJsToGetFileMsq", "false");
                    }
                });

            }
        });

    }

    /**
     * 获取定位权限队列
     */
    @JavascriptInterface
    public void callAndroidToGetLocationMsg(){
        // Only a granted result reaches the page; on denial onUnGranted does nothing, so the page
        // receives no callJsToGetLocationMsg.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //判断是否有location权限，访问定位使用
                getPermission(new onPermissionListener() {
                    @Override
                    public void onGranted(int requestCode) {
                        // GaodeLocationUtil fetches the location for this Activity and Fragment
                        // and its callback forwards locationData as the argument of
                        // callJsToGetLocationMsg.
                        new GaodeLocationUtil().getLocationInfo(context, fragment, false, locationData -> {
                            agent.getJsAccessEntrace()
                                    .quickCallJs("callJsToGetLocationMsg", locationData);
                        });
                    }

                    @Override
                    public void onUnGranted(int requestCode) {

                    }
                });

            }
        });
    }

    /**
     * 调用手机拨号盘，参数格式为json
     */
    @JavascriptInterface
    public void callAndroidToCallUp(String json){
        // Parsed on the bridge thread; the number is taken from a top-level "phone" key, or else
        // from data.phone. Example: {"data":{"phone":"123"}} yields "123". If neither key exists,
        // getAsJsonObject("data") returns null and the call throws.
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        String phone="";
        if (jsonObject.get("phone")==null){
            phone=jsonObject.getAsJsonObject("data").get("phone").getAsString();
        }else {
            phone=jsonObject.get("phone").getAsString();
        }

        if (listener!=null){
            listener.callPhone(phone);
        }
    }

    /**
     * 跳转小程序（分享小程序）
     */
    @JavascriptInterface
    public void callAndroidToOpenOrShareSmallProgram(String param){
        // Builds a local IWXAPI with the same app id, which hides the field, only to check whether
        // WeChat is installed; if it is, AppletUtil.solveAppletMsg handles param, otherwise a
        // toast is shown.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Util.getWXAppId(context),false);
        api.registerApp(Util.getWXAppId(context));
        if (api.isWXAppInstalled()) {
            AppletUtil.solveAppletMsg(context,param);
        } else{
            Toast.makeText(context,"未安装微信",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 原生页面打开新H5页面
     */
    @JavascriptInterface
    public void callAndroidToOpenNewPage(String webUrl){
        // Not posted; WebHelper.openNewH5 receives the URL and the hosting Activity on the bridge
        // thread.
        Log.d(TAG, "callAndroidToOpenNewPage: result = "+webUrl);
        WebHelper webHelper = new WebHelper();
        webHelper.openNewH5(webUrl,context);
    }

    /**
     * 复制微信号
     */
    @JavascriptInterface
    public void callAndroidToCopyWechat(String msg){
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Copies msg as plain text labelled wechat_name, then shows the dialog that offers
                // to open WeChat.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip=ClipData.newPlainText("wechat_name",msg);
                cmb.setPrimaryClip(myClip);
                showJoinDialog("复制成功", "到微信“添加好友”界面黏贴微信号并搜索");
            }
        });
    }


       /**
     * 调用原生支付
     */
    @JavascriptInterface
    public void callAndroidToPay(String payInfo){
        // payInfo is passed unchanged to listener.onPay on the main thread; no parsing happens in
        // this class.
        LogCat.debug(TAG,"callAndroidToPay payInfo = "+payInfo);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (listener!=null){
                    listener.onPay(payInfo);
                }
            }
        });

    }

    /**
     * Model with an order number and a float amount, for payment JSON keyed orderNumber and money.
     */
    public class WebPayEntity{
        private String orderNumber;
        private float money;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }

    /**
     * 复制微信号的提示弹框
     *
     * @param titleString
     * @param bodyString
     */
    private void showJoinDialog(String titleString, String bodyString) {
        // Shows a CircleDialog on the hosting Activity's FragmentManager, so context must be a
        // FragmentActivity; style values come from resources, and the dialog width factor is 0.7.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // With both flags false, taps outside the dialog and the back key do not
                        // close it.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button calls Util.launchapp with the hosting Activity.
                        Util.launchapp(context);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        // The empty label passed to setPositive is replaced here by the text set
                        // in configPositive.
                        params.text = "打开微信";
                    }
                })
                .setNegative("",new View.OnClickListener() {
                    // The negative button has no action of its own beyond what CircleDialog does
                    // on a click.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        // The negative label is read from string resources instead of a literal.
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * 调用原生页面，显示更多弹框
     */
    @JavascriptInterface
    public void callAndroidToShowMoreDialog(){
        // Not posted: the listener is called directly on the bridge thread, without a null check.
        listener.toShowWebMore();
    }

    /**
     * 弹框显示回调
     */
    public interface OnDialogCallbackListener {
        /**
         * onShow and onDismiss are fired by the share popup in callAndroidToShare.
         */
        void onShow();

        void toShowWebMore();
        /**
         * Receives the raw payInfo string from the page.
         */
        void onPay(String payInfo);
        void onDismiss();

        /**
         * Receives the number that callAndroidToCallUp extracts from the JSON.
         */
        void callPhone(String s);

        void photoWithLocation();

        void onScan(String style);

        /**
         * Called in place of a reply when callAndroidToGetUserMsg finds neither a current bound
         * IMEI nor a non-empty device list.
         */
        void needWaitingBackUserMsgJs();
    }

    /**
     * Returns the listener that bridge methods will use from now on.
     */
    public OnDialogCallbackListener getListener() {
        return listener;
    }

    /**
     * Posted Runnables read the field when they run, so a listener set here also serves calls
     * already queued on the Handler.
     */
    public void setListener(OnDialogCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * 读取定位权限
     */
    private void getPermission(onPermissionListener listener){
        // Inside this helper, listener is the onPermissionListener parameter, which hides the
        // field. If ACCESS_FINE_LOCATION is already granted, onGranted(1) is called at once with
        // no popup; otherwise a privacy popup that cannot be closed by an outside tap or the back
        // key makes the user choose agree or refuse.
        if (!mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(context,new SpannableString(UIUtils.getString(R.string.fine_location_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // Agreeing starts the system request through a new RxPermissions on
                            // fragment; a false result notifies onUnGranted(1), shows a toast and
                            // offers the app-settings dialog.
                            new RxPermissions(fragment)
                                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean );
                                            if (listener!=null){
                                                listener.onGranted(1);
                                            }
                                        } else {
                                            if (listener!=null){
                                                listener.onUnGranted(1);
                                            }
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean );
                                            UIUtils.showToast("您需要开启定位权限以使用定位服务");
                                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title),
                                                    UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                            // Refusing skips the system prompt and takes the same path as a denied
                            // request.
                            if (listener!=null){
                                listener.onUnGranted(1);
                            }
                            UIUtils.showToast("您需要开启定位权限以使用定位服务");
                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title),
                                    UIUtils.getString(R.string.permission_dialog_body));
                        }
                    })).show();

        }else{
            if (listener!=null){
                listener.onGranted(1);
            }
        }
    }

    /**
     * 读取存储及相机权限
     */
    private void getPermissionFile(onPermissionListener listener){
        // The popup appears when either permission is missing, and both are then requested
        // together; RxPermissions emits true only if every one is granted. Example: camera granted
        // but storage denied gives false, so onUnGranted(1) is called.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)||!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(context,new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            new RxPermissions(fragment)
                                    .request(Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean );
                                            if (listener!=null){
                                                listener.onGranted(1);
                                            }
                                        } else {
                                            if (listener!=null){
                                                listener.onUnGranted(1);
                                            }
                                            Log.d(TAG, "getPermission: aBoolean = "+aBoolean );
                                            UIUtils.showToast("您需要相机权限和读取文件权限以使用寄修服务");
                                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title),
                                                    UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                            // Same as a denial: notify onUnGranted(1), toast, then offer the
                            // app-settings dialog.
                            if (listener!=null){
                                listener.onUnGranted(1);
                            }
                            UIUtils.showToast("您需要相机权限和读取文件权限以使用寄修服务");
                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title),
                                    UIUtils.getString(R.string.permission_dialog_body));
                        }
                    })).show();

        }else{
            if (listener!=null){
                listener.onGranted(1);
            }
        }
    }

    /**
     * Result callback for both permission helpers; every call in this class passes requestCode 1.
     */
    public interface onPermissionListener{
        void onGranted(int requestCode);
        void onUnGranted(int requestCode);
    }

}
