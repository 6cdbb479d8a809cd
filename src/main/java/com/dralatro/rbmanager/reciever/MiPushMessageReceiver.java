/*
 * Receives callbacks from the Xiaomi push SDK and acts on the JSON string found under the extra
 * key "data", choosing a branch by its integer "type" field. Pass-through and notification-arrival
 * messages are mostly parsed with fastjson into model or event objects and posted on the default
 * EventBus, while notification clicks open activities and may switch the current bound device. A
 * type 8 message naming a device_id other than this device's UUID leads, in the arrival and click
 * handlers, to logOut. logOut resets stored preferences and in-memory bind info and deletes the
 * stored DakaGoalInfo rows. Messages whose extras carry a non-empty "ext" are left to TUICore.
 * Command and registration results update the instance fields, and the registration result also
 * keeps only the current user's MiPush account and reports the token or error to the TUI
 * offline-push callback.
 */
package com.dralatro.rbmanager.reciever;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindListEvent;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.model.NowUseModel;
import com.dralatro.rbmanager.modeule.homework.model.AskReqNotifModel;
import com.dralatro.rbmanager.modeule.homework.model.FocusModeNotifModel;
import com.dralatro.rbmanager.modeule.homework.model.RecentPlanNotifModel;
import com.dralatro.rbmanager.modeule.reminder.model.bean.MPNoteListModel;
import com.dralatro.rbmanager.ui.activity.PermissionActivity;
import com.dralatro.rbmanager.util.ChatUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.tencent.qcloud.tim.tuiofflinepush.oempush.OEMPushSetting;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushErrorBean;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 小米推送消息接收，按 data 中的 type 分发处理
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Log tag used by the IM login callbacks and the LogCat debug calls; several other log calls
     * use literal tags instead.
     */
    private final static String TAG = "MiPushMessageReceiver";
    // Tencent IM SDKAppID placeholder
    private static final int SDK_APP_ID = 0;

    /**
     * These fields hold the last topic, alias, account, accepted time window and registration ID
     * seen by this receiver object; they are set from incoming messages or from successful command
     * results. Of them, mRegId is read back when onReceiveRegisterResult reports the token.
     */
    private String mAccount;
    private String mAlias;
    private String mEndTime;
    private String mRegId;
    private String mStartTime;
    private String mTopic;

    /**
     * Handles messages delivered without a system notification. It scans the extras for the "data"
     * entry and dispatches by type, mainly by posting parsed objects to EventBus subscribers.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("MiPushMessageReceiver", "onReceivePassThroughMessage is called. " + message.toString());
        // A non-empty topic wins over the alias, so at most one of mTopic or mAlias changes per
        // message.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        Map<String, String> stringMap = message.getExtra();
        String type;
        // Map keys are unique, so the "data" branch runs at most once per message.
        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            if (entry.getKey().equals("data")) {
                try {
                    String value = entry.getValue();
                    JSONObject jsonObject = new JSONObject(value);
                    // optInt yields 0 when "type" is absent or not numeric, so such a message
                    // becomes "0", matches no branch below and is only logged.
                    type = jsonObject.optInt("type") + "";
                    // A "call" value of 1 starts the IM login or group-chat setup before the type
                    // dispatch, whatever the type is.
                    int call = jsonObject.optInt("call");
                    if (call == 1) {
                        initTenCentIM(context);
                    }
                    Log.e("632", "type:" + type);
                    Log.e("632", "value :" + value);
                    Log.e("632", "jsonObject :" + jsonObject);
                    // Each typed branch re-parses the whole "data" JSON into its own class, so
                    // every field of the payload is available to that class's subscribers.
                    if (Integer.parseInt(type) == 15) {
                        MPNoteListModel mpNoteListModel = JSON.parseObject(value, MPNoteListModel.class);
                        EventBus.getDefault().post(mpNoteListModel);
                    } else if (Integer.parseInt(type) == 16) {
                        UninstallAppModel uninstallApp = JSON.parseObject(value, UninstallAppModel.class);
                        EventBus.getDefault().post(uninstallApp);
                    } else if (Integer.parseInt(type) == 14) {
                        // type 14 is not handled for pass-through messages
                    } else if (Integer.parseInt(type) == 17) {
                        // The status is set to 2 after parsing, overriding any status value the
                        // payload carried, before the event is posted.
                        UpdateAppInstallStatusEvent status = JSON.parseObject(value, UpdateAppInstallStatusEvent.class);
                        status.setStatus(2);
                        EventBus.getDefault().post(status);
                    } else if (Integer.parseInt(type) == 18) {
                        // The "pad_online" preference works as a latch: the first type 18 message
                        // while it is not 1 sets it to 1 and posts a PadStatusModel with status 8;
                        // later type 18 messages post nothing until the flag is set to another
                        // value elsewhere. Example: flag 0, one post, flag becomes 1; next
                        // message, no post.
                        if (PreUtils.getInt("pad_online", 0) != 1){
                            PadStatusModel padStatusModel = new PadStatusModel();
                            padStatusModel.setStatus(8);
                            PreUtils.putInt("pad_online", 1);
                            EventBus.getDefault().post(padStatusModel);
                        }
                    } else if (Integer.parseInt(type) == 19) {
                        NowUseModel nowUseModel = JSON.parseObject(value, NowUseModel.class);
                        EventBus.getDefault().post(nowUseModel);
                        Log.e("1234", "value:" + value);
                        Log.e("1234", "nowUseModel:" + nowUseModel.toString());
                    }else if (Integer.parseInt(type) == 21) {
                        ChangeSystemModeEvent changeSystemModeEvent = JSON.parseObject(value, ChangeSystemModeEvent.class);
                        EventBus.getDefault().post(changeSystemModeEvent);
                    } else if (Integer.parseInt(type) == 8) {//下线通知
                        // In this handler type 8 only parses and logs the model; no device
                        // comparison or logout happens here, unlike the arrival and click
                        // handlers.
                        Util.getDeviceUUID(context);
                        OfflineNotifModel offlineNotifModel = JSON.parseObject(value, OfflineNotifModel.class);
                        Log.v("MyApp", "offlineNotifModel---0:" + offlineNotifModel.toString());
                    }else if (Integer.parseInt(type) == 25) {
                        RecentPlanNotifModel recentPlanNotifModel = JSON.parseObject(value, RecentPlanNotifModel.class);
                        EventBus.getDefault().post(recentPlanNotifModel);
                    }else if (Integer.parseInt(type) == 27) {
                        FocusModeNotifModel focusModeNotifModel = JSON.parseObject(value, FocusModeNotifModel.class);
                        EventBus.getDefault().post(focusModeNotifModel);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void initTenCentIM(Context context) {
        // When IM is not logged in, the login uses the uid from the stored registration response
        // and the user sig currently held by TUILogin; with no stored registration nothing is
        // done.
        if (!TUILogin.isUserLogined()) {
            MobileRegisterResponse mrr = Util.getMobileRegisterResponse();
            if (mrr == null) {
                return;
            }
            // Login completes asynchronously, so group-chat setup is placed in onSuccess and runs
            // only after a successful login; in the already-logged-in branch it runs at once.
            TUILogin.login(context, SDK_APP_ID, mrr.getUid(),
                    TUILogin.getUserSig(), new TUICallback() {
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "login success");
                            ChatUtil.initIMGroupChat(MyApp.getInstance().getCurDataBean());
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            // A failed login is only logged; nothing retries it and group chat is
                            // not set up.
                            Log.e(TAG, "login failed, errorCode: " + errorCode + " msg:" + errorMessage);
                        }
                    });
        } else {
            Log.i(TAG, "initTencentCalling: TUILogin isUserLogined");
            ChatUtil.initIMGroupChat(MyApp.getInstance().getCurDataBean());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Runs when the user taps a push notification. IM notifications go to TUICore; others are
        // routed by type to bind-list, main or offline screens.
        Log.v("MyApp", "点击了小米推送通知onNotificationMessageClicked is called. " + message.toString());

        Map<String, String> stringMap = message.getExtra();
        String type;
        // TUICore
        String ext = stringMap.get("ext");
        // A non-empty "ext" marks the notification for TUICore, which opens its "MainActivity"
        // route with the ext string in the bundle; the data handling below is skipped.
        if (!TextUtils.isEmpty(ext)) {
            Bundle bundle = new Bundle();
            bundle.putString("ext", ext);
            TUICore.startActivity("MainActivity", bundle);
            return;
        }

        // After the early return above, this condition always holds here.
        if (TextUtils.isEmpty(ext)) {
            LogCat.debug(TAG, "stringMap = " + stringMap);

            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                if (entry.getKey().equals("data")) {
                    String value = null;
                    try {
                        value = entry.getValue();
                        JSONObject jsonObject = new JSONObject(value);

                        // The bean carries only the imei and is used only by the bind-list branch
                        // for types 1 to 3.
                        DeviceListResponse.DataBean dataBean = new DeviceListResponse.DataBean();
                        dataBean.setImei(jsonObject.optString("imei"));

                        type = jsonObject.optInt("type") + "";
                        String imei = jsonObject.optString("imei");

                        if (Integer.parseInt(type) == 1 || Integer.parseInt(type) == 2 || Integer.parseInt(type) == 3) {
                            Util.enterBindListActivity(context, dataBean);
                        } else if (Integer.parseInt(type) == 8) { //下线通知
                            String deviceId = Util.getDeviceUUID(context);
                            OfflineNotifModel offlineNotifModel = JSON.parseObject(value, OfflineNotifModel.class);
                            Log.v("MyApp", "offlineNotifModel---1:" + offlineNotifModel.toString());

                            // equalsIgnoreCase returns false for a null device_id, so a payload
                            // without device_id is treated as coming from another device and goes
                            // on to the logout path.
                            if (!deviceId.equalsIgnoreCase(offlineNotifModel.getDevice_id())) {
                                // The notification's title and description are copied onto the
                                // model here, but in this handler the model is not passed on
                                // afterwards.
                                offlineNotifModel.setTitle(message.getTitle());
                                offlineNotifModel.setDescription(message.getDescription());

                                // With an activity alive the method returns without logging out;
                                // in that state the arrival handler opens the offline notification
                                // screen instead.
                                if (Util.isActivityAlive()) {
                                    return;
                                }
                                // Login state is cleared before the main activity is launched in
                                // its dead-process form.
                                logOut();//设备离线界退出登录
                                Util.enterPushDeadMainActivity(context);
                            }
                        } else {
                            // All remaining types open the main activity; only when the app is
                            // alive is an EnterReqAppProcEvent carrying the payload imei posted as
                            // well.
                            if (Util.isAppAlive()) {
                                LogCat.debug(TAG, "enterPushLiveMainActivity");
                                Util.enterPushLiveMainActivity(context);
                                EnterReqAppProcEvent event = new EnterReqAppProcEvent();
                                event.setImei(imei);
                                EventBus.getDefault().post(event);

                            } else {
                                LogCat.debug(TAG, "enterPushDeadMainActivity");
                                Util.enterPushDeadMainActivity(context);
                            }

                            // For these types the current bound device is then switched to the
                            // payload imei, after the screen has been started.
                            if (Integer.parseInt(type) == 14 || Integer.parseInt(type) == 22 || Integer.parseInt(type) == 28
                                    || Integer.parseInt(type) == 29 || Integer.parseInt(type) == 30 || Integer.parseInt(type) == 32) {
                                messageSwitchDevice(imei);
                            }
                        }

                        // The method returns after the first "data" entry. Only JSONException is
                        // caught here, so other runtime exceptions leave this method, unlike the
                        // other two handlers, which catch Exception.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Entries other than "data" are only logged, with key and value.
                    Log.v("MyApp", "onNotificationMessageClicked is called. Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }
            }
        }
    }

    /**
     * 切换当前绑定设备
     */
    private void messageSwitchDevice(String imei){
        // An empty or missing imei leaves the current binding unchanged.
        if (imei==null || imei.isEmpty()){
            return;
        }
        // The default value is the imei itself, so when the key has no stored value the check
        // below matches and nothing is switched. After logOut the key holds "", so any non-empty
        // imei differs and triggers a switch.
        String lastImei = PreUtils.getString("last_bind_imei", imei);
        LogCat.debug(TAG,"lastImei = "+lastImei+",imei = "+imei);
        // The comparison ignores case, so "abc" and "ABC" count as the same device and cause no
        // switch.
        if (imei==null || imei.equalsIgnoreCase(lastImei)){
            return;
        }

        // The new imei is persisted, then set on the in-memory bind info, and only then is
        // ReGetBindDevicesEvent(true) posted, so listeners that react to it can read the new
        // current device.
        PreUtils.putString("last_bind_imei",imei);
        MyApp.getInstance().getBindInfo().setCurBindImei(imei);
        EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
        LogCat.debug(TAG,"messageSwitchDevice = "+imei);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Runs when a notification is shown. It triggers refresh events, the offline flow or
        // permit and ask events by type, without opening screens except the offline notification
        // screen.
        Log.v("MiPushMessageReceiver", "小米推送通知消息到达onNotificationMessageArrived is called. " + message.toString());

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        String type;
        Map<String, String> stringMap = message.getExtra();
        // TUICore
        String ext = stringMap.get("ext");
        // IM notifications carrying "ext" need no work on arrival; their handling happens on
        // click.
        if (!TextUtils.isEmpty(ext)) {
            return;
        }

        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            if (entry.getKey().equals("data")) {
                try {
                    String value = entry.getValue();
                    JSONObject jsonObject = new JSONObject(value);

                    DeviceListResponse.DataBean dataBean = new DeviceListResponse.DataBean();
                    dataBean.setImei(jsonObject.optString("imei"));

                    type = jsonObject.optInt("type") + "";

                    // Types 1 to 3 all refresh the bind list; type 2 also posts an event to
                    // refresh the remark name.
                    if (Integer.parseInt(type) == 1 || Integer.parseInt(type) == 2 || Integer.parseInt(type) == 3) {
                        EventBus.getDefault().post(new UpdateBindListEvent());
                        if (Integer.parseInt(type) == 2)
                            EventBus.getDefault().post(new UpdateRemarkNameEvent());
                    } else if (Integer.parseInt(type) == 14) {
                        // Type 14 refreshes the requested-app list and the red-dot indicator; type
                        // 28 refreshes only the red dot.
                        EventBus.getDefault().post(new UpdateReqAppInsEvent());
                        EventBus.getDefault().post(new RefreshRedCircleEvent());
                    }else if (Integer.parseInt(type) == 28) {
                        EventBus.getDefault().post(new RefreshRedCircleEvent());
                    } else if (Integer.parseInt(type) == 8) { //下线通知
                        String deviceId = Util.getDeviceUUID(context);
                        OfflineNotifModel offlineNotifModel = JSON.parseObject(value, OfflineNotifModel.class);
                        Log.v("MyApp", "offlineNotifModel---2:" + offlineNotifModel.toString());

                        // Only an offline notice naming another device acts; a notice carrying
                        // this device's own UUID is ignored.
                        if (!deviceId.equalsIgnoreCase(offlineNotifModel.getDevice_id())) {
                            offlineNotifModel.setTitle(message.getTitle());
                            offlineNotifModel.setDescription(message.getDescription());
                            // The model's last_check value is stored as "last_check_time" before
                            // either branch, so it is kept whether the screen opens or the user is
                            // logged out.
                            PreUtils.putInt("last_check_time", offlineNotifModel.getLast_check());

                            // With an activity alive, the offline notification screen receives the
                            // model with the notification's title and description; otherwise login
                            // state is cleared silently and the click handler later opens the main
                            // activity.
                            if (Util.isActivityAlive()) {
                                Util.enterOfflineNotifActivity(context, offlineNotifModel);
                            } else {
                                logOut();//设备离线界退出登录
                            }
                        }
                    } else if (Integer.parseInt(type) == 20) {
                        // Type 20 posts a PermitPadEvent and type 29 posts an AskReqNotifModel,
                        // both parsed from the full payload.
                        PermitPadEvent mPermitPadEvent = JSON.parseObject(value, PermitPadEvent.class);
                        EventBus.getDefault().post(mPermitPadEvent);
                    }else if (Integer.parseInt(type) ==29){
                        AskReqNotifModel askReqNotifModel = JSON.parseObject(value, AskReqNotifModel.class);
                        EventBus.getDefault().post(askReqNotifModel);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 清除登录信息
     */
    public void logOut(){
        // The registration response is read first, before any preference is reset, and the MiPush
        // user account for its uid is unset so pushes for that account stop reaching this device.
        MobileRegisterResponse mrr = Util.getMobileRegisterResponse();
        if (mrr != null) {
            MiPushClient.unsetUserAccount(MyApp.getInstance(), mrr.getUid(), null);
        }
        // Resets the stored sign-up, WeChat, OAuth and login-method values, the message ID markers
        // to -1, the usage time to 0 and the last bound imei to empty.
        PreUtils.putString("signup_success_info", "");
        PreUtils.putString("weixin_info", "");
        PreUtils.putBoolean("weixin_login_or_mobile_signup", false);
        PreUtils.putBoolean("acount_or_login_activity", false);
        PreUtils.putBoolean("is_wx_login", false);
        PreUtils.putBoolean("is_verify_code_login", false);
        PreUtils.putInt("fetch_msg_new_msg_id", -1);
        PreUtils.putInt("user_msg_new_msg_id", -1);
        PreUtils.putLong("use_time_length", 0);
        PreUtils.putString("last_bind_imei", "");
        PreUtils.putString("oauth_token_info", "");
        PreUtils.putString("grade_subject_edition_info", ""); // 清除年级、科目等信息
        PreUtils.putInt("grade_subject_edition_info_time", 0);
        PreUtils.putBoolean("reminder_is_cancle_tip", false);

        // Resets the lock-related values: locking off, stored and typed passwords emptied,
        // wrong-input count 0, "counttime" set back to 300, ban off, and "curtimems" set to the
        // current time.
        PreUtils.putBoolean("isNeedLocked", false);
        PreUtils.putString("LockedPwd", "");
        PreUtils.putInt("inputwtimes", 0);
        PreUtils.putInt("counttime", 300);
        PreUtils.putBoolean("isban", false);
        PreUtils.putString("inputpwd", "");
        PreUtils.putLong("curtimems", System.currentTimeMillis());

        // The in-memory current imei, profile and device list are cleared, and all DakaGoalInfo
        // rows are deleted from the LitePal database.
        MyApp.getInstance().getBindInfo().setCurBindImei("");
        MyApp.getInstance().getBindInfo().setMineProfileResponse(null);
        MyApp.getInstance().getBindInfo().setDeviceListResponse(null);
        LitePal.deleteAll(DakaGoalInfo.class);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Records the results of SDK commands. Each command updates its field only when the result
        // code is 0; failed commands leave the fields as they were.
        Log.v("MyApp", "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null instead of an index error; only "accept-time"
        // uses the second argument, as its end time.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // A successful "accept-time" stores the first argument as start time and the second as
            // end time.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Handles the registration result. On success it stores the registration ID and makes sure
        // the current user's uid is the only MiPush user account set.
        Log.v("MyApp", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

                // 只保留当前用户的账号绑定
                MobileRegisterResponse mrr = Util.getMobileRegisterResponse();
                if (mrr != null) {
                    boolean set = false;
                    // Every account other than the current uid is unset; the uid is set only if it
                    // was not among them. Example: accounts [a, b] with uid b unsets a and sets
                    // nothing; accounts [a] with uid c unsets a, then sets c.
                    List<String> accounts = MiPushClient.getAllUserAccount(MyApp.getInstance());
                    for (String acconut : accounts) {
                        if (acconut.equals(mrr.getUid())) {
                            set = true;
                            continue;
                        }
                        MiPushClient.unsetUserAccount(MyApp.getInstance(), acconut, null);
                    }
                    if (!set) {
                        MiPushClient.setUserAccount(MyApp.getInstance(), mrr.getUid(), null);
                    }
                }
            }
        } else {
            message.getReason();
        }

        // This runs for every registration result, success or failure, but only when a TUI
        // offline-push callback is registered and BrandUtil reports instance type 2000.
        if (OEMPushSetting.mPushCallback != null && BrandUtil.getInstanceType() == 2000) {
            // A non-zero result code is passed on as an error bean with that code in both fields;
            // otherwise mRegId, set just above, is reported as the token.
            if (message.getResultCode() != 0L) {
                TUIOfflinePushErrorBean errorBean = new TUIOfflinePushErrorBean();
                errorBean.setErrorCode(message.getResultCode());
                errorBean.setErrorDescription("xiaomi error code: " + String.valueOf(message.getResultCode()));
                OEMPushSetting.mPushCallback.onTokenErrorCallBack(errorBean);
            } else{
                OEMPushSetting.mPushCallback.onTokenCallback(mRegId);
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The base class handles the request first. Then, on API 23 or later for an app that also
        // targets 23 or later, PermissionActivity is started with the requested permissions under
        // the "permissions" extra.
        super.onRequirePermissions(context, permissions);
        Log.e("MyApp", "onRequirePermissions is called. " + ("need permission" + arrayToString(permissions)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.putExtra("permissions", permissions);
                intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an activity;
                // the activity is also kept out of the recent-tasks list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        }
    }

    private static String getSimpleDate() {
        // The pattern gives month-day and a 12-hour clock with no AM/PM marker, so 15:05:09 on
        // March 2 formats as "03-02 03:05:09", in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * 数组转字符串
     */
    public String arrayToString(String[] array) {
        // Builds a space-separated string by string concatenation, starting with a leading space
        // and ending with a trailing one: ["a", "b"] gives " a b ", and an empty array gives " ".
        // A null array throws when its length is read.
        int i;
        String stamps = " ";
        int len = array.length;
        for (i = 0; i < len; i++) {
            stamps += array[i] + " ";
        }
        return stamps;
    }
}
