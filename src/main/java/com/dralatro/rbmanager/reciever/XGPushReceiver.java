/*
 * Handles Tencent XG push callbacks, turning each message's custom-content JSON into app actions.
 * After a successful registration it binds the signed-in user's uid as the push account. Text
 * messages, shown notifications and clicked notifications each read an integer "type" from the
 * JSON. Each type is then posted as a model or event on the default EventBus, or opens a screen
 * through Util. The handlers share state kept in PreUtils preferences and in the bind info held by
 * MyApp. logOut wipes that stored login state when another device's offline notice arrives and no
 * activity is alive.
 */
package com.dralatro.rbmanager.reciever;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dralatro.rbmanager.AppMarketControl.Model.OfflineNotifModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.UninstallAppModel;
import com.dralatro.rbmanager.AppMarketControl.event.EnterReqAppProcEvent;
import com.dralatro.rbmanager.AppMarketControl.event.RefreshRedCircleEvent;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateReqAppInsEvent;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.entity.DakaGoalInfo;
import com.dralatro.rbmanager.mode.event.ChangeSystemModeEvent;
import com.dralatro.rbmanager.mode.event.DeskCallEvent;
import com.dralatro.rbmanager.mode.event.LoginTenCentIMEvent;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindListEvent;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.DNListener.model.NowUseModel;
import com.dralatro.rbmanager.modeule.homework.model.AskReqNotifModel;
import com.dralatro.rbmanager.modeule.homework.model.FocusModeNotifModel;
import com.dralatro.rbmanager.modeule.homework.model.RecentPlanNotifModel;
import com.dralatro.rbmanager.modeule.reminder.model.bean.MPNoteListModel;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class XGPushReceiver extends XGPushBaseReceiver {
    private static final String TAG = "XGPushReceiver";
    /**
     * 注册结果
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.d(TAG, "onRegisterResult: "+xgPushRegisterResult.toString());
        // Only a result code of 0 leads to account binding; any other code ends after the log
        // line.
        if(i==0){
            List<XGPushManager.AccountInfo> infoList = new ArrayList<>();
            // With no stored register response nothing is bound. Otherwise the response's uid goes
            // in as the single account entry, with account type 0.
            if(Util.getMobileRegisterResponse()!=null){
                infoList.add(new XGPushManager.AccountInfo(0,Util.getMobileRegisterResponse().getUid()));
                // Both callbacks only log, so a failed upsert leaves no trace beyond logcat.
                XGPushManager.upsertAccounts(context, infoList, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        Log.d(TAG, "onSuccess: "+o.toString());
                    }

                    @Override
                    public void onFail(Object o, int i, String s) {
                        Log.d(TAG, "onFail: "+o.toString());
                    }
                });
            }
        }
    }
    /**
     * 反注册结果
     */
    @Override
    public void onUnregisterResult(Context context, int i) {
    }
    /**
     * 设置标签结果
     */
    @Override
    public void onSetTagResult(Context context, int i, String s) {
    }
    /**
     * 删除标签结果
     */
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
    }

    /**
     * 设置账号
     */
    @Override
    public void onSetAccountResult(Context context, int i, String s) {
    }

    /**
     * 删除账号
     */
    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
    }


    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Log.d(TAG, "onTextMessage: "+xgPushTextMessage.toString());
        String customContent = xgPushTextMessage.getCustomContent();
        // A null or empty custom content ends handling here, before any JSON parsing.
        if (TextUtils.isEmpty(customContent)){
            return;
        }
        Log.d(TAG, "onTextMessage: "+customContent);
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            // optInt yields 0 when the key is missing or not numeric. A message without "type"
            // therefore matches no branch, and one without "call" skips the IM login.
            int type = jsonObject.optInt("type");
            int call = jsonObject.optInt("call");
            // The call flag is checked before the type dispatch, so an IM login request goes out
            // whatever the message type is.
            if(call==1){
                initTenCentIM(context);
            }
            Log.e("632", "type:" + type);
            Log.e("632", "value :" + customContent);
            Log.e("632", "jsonObject :" + jsonObject);
            if (type == 15) {
                // Each branch hands the whole customContent to fastjson for its model class and
                // posts the result. Subscribers receive it by that class.
                MPNoteListModel mpNoteListModel = JSON.parseObject(customContent, MPNoteListModel.class);
                EventBus.getDefault().post(mpNoteListModel);
            } else if (type == 16) {
                UninstallAppModel uninstallAppModel = JSON.parseObject(customContent, UninstallAppModel.class);
                EventBus.getDefault().post(uninstallAppModel);
            } else if (type == 14) {
                // 文本消息中不处理此类型
            } else if (type == 17) {
                UpdateAppInstallStatusEvent event = JSON.parseObject(customContent, UpdateAppInstallStatusEvent.class);
                // The status from the payload is replaced by 2 before posting.
                event.setStatus(2);
                EventBus.getDefault().post(event);
            } else if (type == 18) {//平板状态通知，只处理一次
                // The "pad_online" flag makes this a one-shot. Once it is 1, later type 18
                // messages post nothing, and nothing in this file sets it back.
                if (PreUtils.getInt("pad_online", 0) != 1) {
                    PadStatusModel padStatusModel = new PadStatusModel();
                    padStatusModel.setStatus(8);
                    PreUtils.putInt("pad_online", 1);
                    EventBus.getDefault().post(padStatusModel);
                }
            } else if (type == 19) {//当前使用的应用
                NowUseModel nowUseModel = JSON.parseObject(customContent, NowUseModel.class);
                EventBus.getDefault().post(nowUseModel);
                Log.e("1234", "value:" + customContent);
                Log.e("1234", "nowUseModel:" + nowUseModel.toString());
            } else if (type == 21) {//切换系统模式
                ChangeSystemModeEvent event = JSON.parseObject(customContent, ChangeSystemModeEvent.class);
                EventBus.getDefault().post(event);
            } else if (type == 8) {//离线通知
                // For type 8 a text message is only parsed and logged. The showed and clicked
                // handlers are the ones that act on it.
                String deviceUUID = Util.getDeviceUUID(context);
                OfflineNotifModel offlineNotifModel = JSON.parseObject(customContent, OfflineNotifModel.class);
                Log.v("MyApp","offlineNotifModel---0:"+offlineNotifModel.toString());
            } else if (type == 25) {//近期计划通知
                RecentPlanNotifModel pushAdd = JSON.parseObject(customContent, RecentPlanNotifModel.class);
                EventBus.getDefault().post(pushAdd);
            } else if (type == 27) {//专注模式通知
                FocusModeNotifModel focusModeNotifModel = JSON.parseObject(customContent, FocusModeNotifModel.class);
                EventBus.getDefault().post(focusModeNotifModel);
            }else if (type==50){//接收到电话呼叫自定义消息
                Log.d(TAG, "onTextMessage: 收到呼叫事件");
                // A null parse result is logged. When both signal and call type are 1, only a log
                // entry follows in this method.
                DeskCallEvent event = JSON.parseObject(customContent, DeskCallEvent.class);
                Log.d(TAG, "onTextMessage:"+"生成了event "+event);
                if (event!=null){
                    if (event.getSignal()==1&&event.getCallType()==1) {//可以打电话
                        Log.d(TAG, "onTextMessage: 开始打电话");
                    }
                }else {
                    Log.d(TAG, "Call Event转换失败");
                }
            }

        }catch (JSONException e){
            Log.d(TAG, "onTextMessage: "+e.getMessage());
        }
    }

    /**
     * 点击通知栏操作
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

        Log.d(TAG, "onNotificationClickedResult: "+xgPushClickedResult.toString());
        String customContent = xgPushClickedResult.getCustomContent();
        // Same early exit as for text messages: nothing happens for a click whose custom content
        // is null or empty.
        if (TextUtils.isEmpty(customContent)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            // The device bean carries only the imei and is used solely to open the bind list for
            // types 1 to 3.
            DeviceListResponse.DataBean curBindDevice = new DeviceListResponse.DataBean();
            curBindDevice.setImei(jsonObject.optString("imei"));
            int type = jsonObject.optInt("type");
            String imei = jsonObject.optString("imei");
            if (type == 1 || type == 2 || type == 3) {
                Util.enterBindListActivity(context,curBindDevice);
            }else if (type == 8) {//离线通知
                String deviceUUID = Util.getDeviceUUID(context);
                OfflineNotifModel offlineNotifModel = JSON.parseObject(customContent, OfflineNotifModel.class);
                Log.v("MyApp","offlineNotifModel---1:"+offlineNotifModel.toString());
                // The offline notice is acted on only when its device_id differs, ignoring case,
                // from this device's UUID. For example, "ABC" against a local "abc" counts as the
                // same device and nothing happens. On a click, the user is logged out and the main
                // screen opened only when no activity is alive.
                if (!deviceUUID.equalsIgnoreCase(offlineNotifModel.getDevice_id())) {
                    offlineNotifModel.setTitle(xgPushClickedResult.getTitle());
                    offlineNotifModel.setDescription(xgPushClickedResult.getContent());
                    if(!Util.isActivityAlive()){
                        logOut();
                        Util.enterPushDeadMainActivity(context);
                    }

                }
            }else {
                // Every other type, including 0 from a missing type, opens the main screen. When
                // the app is alive, an EnterReqAppProcEvent with the payload's imei is also posted
                // after the screen is started.
                if(Util.isAppAlive()){
                    LogCat.debug(TAG,"enterPushLiveMainActivity");
                    Util.enterPushLiveMainActivity(context);
                    EnterReqAppProcEvent enterReqAppProcEvent = new EnterReqAppProcEvent();
                    enterReqAppProcEvent.setImei(imei);
                    EventBus.getDefault().post(enterReqAppProcEvent);
                }else {
                    LogCat.debug(TAG,"enterPushDeadMainActivity");
                    Util.enterPushDeadMainActivity(context);
                }
                // These types also switch the current device to the message's imei, after the main
                // screen has been opened.
                if (type == 14||type==22||type==28||type==29||type==30||type==32) {//切换到消息对应的设备
                    messageSwitchDevice(imei);
                }
            }
        }catch (JSONException e){

        }
    }
    /**
     * 通知在前台显示结果
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        // The whole result is logged before the empty check, so even results without custom
        // content appear in logcat.
        Log.d(TAG, "onNotificationShowedResult: "+xgPushShowedResult.toString());
        String customContent = xgPushShowedResult.getCustomContent();
        if (TextUtils.isEmpty(customContent)){
            return;
        }
        try {
            // The match runs on the result's toString text, not on customContent, and happens
            // before JSON parsing. An IM login request therefore goes out even when the payload
            // later fails to parse.
            if(xgPushShowedResult.toString().contains("通话请求")){
                //如果是来电才初始化即时通讯
                initTenCentIM(context);
            }
            JSONObject jsonObject = new JSONObject(customContent);
            int type = jsonObject.optInt("type");
            // Types 1 to 3 all refresh the bind list; type 2 also refreshes the remark name.
            if (type == 1 || type == 2 || type == 3) {
                EventBus.getDefault().post(new UpdateBindListEvent());
                if (type == 2) {
                    EventBus.getDefault().post(new UpdateRemarkNameEvent());
                }
            } else if (type == 14) {
                EventBus.getDefault().post(new UpdateReqAppInsEvent());
                EventBus.getDefault().post(new RefreshRedCircleEvent());
            } else if (type == 28) {
                EventBus.getDefault().post(new RefreshRedCircleEvent());
            } else if (type == 8) {
                String deviceUUID = Util.getDeviceUUID(context);
                OfflineNotifModel offlineNotifModel = JSON.parseObject(customContent, OfflineNotifModel.class);
                Log.v("MyApp","offlineNotifModel---2:"+offlineNotifModel.toString());
                // Same device check as on a click. For another device, the notice's last_check
                // value is stored under "last_check_time". An alive activity then opens the
                // offline screen with the model. Otherwise the user is logged out without opening
                // any screen.
                if (!deviceUUID.equalsIgnoreCase(offlineNotifModel.getDevice_id())) {
                    offlineNotifModel.setTitle(xgPushShowedResult.getTitle());
                    offlineNotifModel.setDescription(xgPushShowedResult.getContent());
                    PreUtils.putInt("last_check_time", offlineNotifModel.getLast_check());
                    if(Util.isActivityAlive()){
                        Util.enterOfflineNotifActivity(context,offlineNotifModel);
                    }else {
                        logOut();
                    }
                }
            } else if (type == 20) {//允许平板使用
                PermitPadEvent permitPadEvent = JSON.parseObject(customContent, PermitPadEvent.class);
                EventBus.getDefault().post(permitPadEvent);
            } else if (type == 29) {//请求通知
                AskReqNotifModel askReqNotifModel = JSON.parseObject(customContent, AskReqNotifModel.class);
                EventBus.getDefault().post(askReqNotifModel);
            }
        } catch (JSONException e) {
            // A payload that is not a JSON object only prints its stack trace, after any IM login
            // request above has already been posted.
            e.printStackTrace();
        }
    }

    /**
     * Clears the push accounts first, and only when a register response exists. It then resets
     * login, WeChat, message-id, lock and cache preferences to empty, false, -1 or 0, and clears
     * the current bind imei, profile and device list held by MyApp. Finally it deletes the stored
     * DakaGoalInfo rows. It uses the application instance rather than a passed Context, so it can
     * run from any handler.
     */
    public void logOut(){
        if(Util.getMobileRegisterResponse()!=null){
            XGPushManager.clearAccounts(MyApp.getInstance());
        }
        PreUtils.putString("signup_success_info", "");
        PreUtils.putString("weixin_info", "");

        PreUtils.putBoolean("weixin_login_or_mobile_signup", false);
        PreUtils.putBoolean("acount_or_login_activity", false);

        PreUtils.putBoolean("is_wx_login", false);
        PreUtils.putBoolean("is_verify_code_login", false);

        // -1 here stands for no message id seen yet for both message lists.
        PreUtils.putInt("fetch_msg_new_msg_id", -1);
        PreUtils.putInt("user_msg_new_msg_id", -1);

        PreUtils.putLong("use_time_length", 0);
        PreUtils.putString("last_bind_imei", "");
        PreUtils.putString("oauth_token_info", "");
        PreUtils.putString("grade_subject_edition_info","");
        PreUtils.putInt("grade_subject_edition_info_time",0);//缓存保存时间
        PreUtils.putBoolean("reminder_is_cancle_tip", false);
        PreUtils.putBoolean("isNeedLocked", false);
        PreUtils.putString("LockedPwd","");
        PreUtils.putInt("inputwtimes",0);
        // Unlike the other resets, this one stores 300 (5*60), not zero.
        PreUtils.putInt("counttime", (5*60));
        PreUtils.putBoolean("isban", false);
        PreUtils.putString("inputpwd","");
        // Stamps the current time in milliseconds rather than clearing the value.
        PreUtils.putLong("curtimems",System.currentTimeMillis());
        MyApp.getInstance().getBindInfo().setCurBindImei("");
        MyApp.getInstance().getBindInfo().setMineProfileResponse(null);
        MyApp.getInstance().getBindInfo().setDeviceListResponse(null);
        // LitePal removes every DakaGoalInfo row, not just the current user's.
        LitePal.deleteAll(DakaGoalInfo.class);
    }

    /**
     * Makes the pushed imei the current device when it differs from the stored one. It stores the
     * new imei, sets it on the bind info and posts ReGetBindDevicesEvent(true) so the device list
     * is fetched again.
     */
    private void messageSwitchDevice(String imei) {
        if(imei==null||imei.isEmpty()){
            return;
        }
        // The default is the incoming imei itself, so with no stored value the comparison below
        // finds them equal and nothing switches. After logOut, though, the stored value is "",
        // which differs from "B", so "B" becomes current. A stored "A" against an incoming "a"
        // counts as equal.
        String lastImei = PreUtils.getString("last_bind_imei", imei);
        LogCat.debug(TAG,"lastImei = "+lastImei+",imei = "+imei);
        if (imei!=null&&!imei.equalsIgnoreCase(lastImei)) {
            PreUtils.putString("last_bind_imei",imei);
            MyApp.getInstance().getBindInfo().setCurBindImei(imei);
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            LogCat.debug(TAG,"messageSwitchDevice = "+imei);
        }
    }
    /**
     * Only posts LoginTenCentIMEvent; the actual IM login is left to whichever subscriber handles
     * that event. It is reached from a text message with call set to 1 and from a shown
     * notification whose text mentions a call request.
     */
    private void initTenCentIM(Context context){
        Log.i(TAG, "initTenCentIM: ");
        EventBus.getDefault().post(new LoginTenCentIMEvent());
    }
}
