/*
 * Base class for the app's screens. It builds each screen's presenter and layout and offers an
 * optional edge-swipe close. Static state shared by every instance keeps a list of live
 * activities, counts started activities to detect foreground and background switches, and adds
 * each session's use time to preferences. On return to the foreground it may open the
 * lock-password screen. It also handles logout, double-press-to-exit on the main screen, runtime
 * permission requests and a single loading popup. onCreate always calls createPresenter first and
 * only then, if isShowLayout allows, provideContentViewId, initView, initData and initListener in
 * that order.
 */
package com.dralatro.rbmanager.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.listener.PermissionListener;
import com.dralatro.rbmanager.mode.entity.DakaGoalInfo;
import com.dralatro.rbmanager.mode.event.UploadUseTimeEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.fragment.AppStoreFragment;
import com.dralatro.rbmanager.util.AppManager;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.PublicWebFragment;
import com.socks.library.KLog;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity {

    /**
     * Every created, not yet destroyed activity in creation order: onCreate adds and onDestroy
     * removes under a lock on this list, and exitApp and finishActivityExcludeMain walk it.
     */
    public static List<Activity> mActivities = new LinkedList<>();
    /**
     * Set by an activity stopping for a configuration change so the recreated activity's onStart
     * does not count it a second time.
     */
    private static boolean isChangingConfigActivity = false;
    /**
     * Raised in onStart when no activity is counted or the app is not yet in the foreground; the
     * next resume on an unlocked screen consumes it.
     */
    private static boolean willSwitchToForeground = false;
    private static boolean isForegroundNow = false;
    /**
     * Number of started activities across all instances; reaching zero in onStop means the app
     * went to the background.
     */
    private static int mActivityCount = 0;
    /**
     * Milliseconds of pauses longer than one second within the same activity instance, subtracted
     * from the session length when the app goes to the background.
     */
    private static long appUseReduceTime = 0;
    /**
     * Holds the session start in seconds (set in onResume), then is overwritten in onStop with the
     * session length in seconds.
     */
    private static long mTimeLength;
    /**
     * Together with the next two fields, records which instance paused last and when, so
     * addAppUseReduceTimeIfNeeded can measure the gap.
     */
    private static String lastPausedActivityName;
    private static int lastPausedActivityHashCode;
    private static long lastPausedTime;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Per instance: 0 runs the lock-password check on return to the foreground, 2 skips it once
     * and resets to 0, and any other value skips it.
     */
    private int mNeedCheck = 0;
    protected Context mContext;
    private BackSlideListener mBackSlideListener;
    public PermissionListener mPermissionListener;
    /**
     * Time of the last first back press, opening a 2000 ms window in which a second press exits
     * the app.
     */
    private static long mPreTime;
    /**
     * Set in onResume and cleared in onPause, so it is null while no activity is resumed.
     */
    private static Activity mCurrentActivity;
    private static final String TAG = "BaseActivity";
    protected T mPresenter;
    protected Bundle savedInstanceState;
    protected LoadingDismissDelegate loadingDismissDelegate;

    /**
     * Called in onCreate before any layout work; it may return null, which onDestroy tolerates.
     */
    protected abstract T createPresenter();

    /**
     * Passed to setContentView only when isShowLayout returns true.
     */
    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * removeSaveInstanceState runs before super.onCreate so a subclass can strip state from the
     * bundle before the framework restores from it. The activity is then registered with
     * AppManager and the shared list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //选择性的是否移除FragmentState
        removeSaveInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: "+getActivityName(this));
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        mNeedCheck = 0;
        // The slide callback hides the soft keyboard on every state change, and forwards
        // onBackSlide only when the position is exactly 1.0, that is, fully slid.
        if (enableSlideClose()) {
            ParallaxBackLayout mBackLayout = ParallaxHelper.getParallaxBackLayout(this, true);
            mBackLayout.setEdgeMode(1);
            mBackLayout.setEdgeFlag(getEdgeDirection());
            mBackLayout.setLayoutType(getSlideLayoutType(), null);
            mBackLayout.setSlideCallback(new ParallaxBackLayout.ParallaxSlideCallback() {
                @Override
                public void onStateChanged(int state) {
                    UIUtils.hideInput(getWindow().getDecorView());
                    if (mBackSlideListener != null) {
                        mBackSlideListener.onStateChanged(state);
                    }
                }

                @Override
                public void onPositionChanged(float v) {
                    if (v == 1.0f && mBackSlideListener != null) {
                        mBackSlideListener.onBackSlide();
                    }
                }
            });
        }
        this.savedInstanceState = savedInstanceState;
        synchronized (mActivities) {
            mActivities.add(this);
        }
        mPresenter = createPresenter();
        // When this returns false none of the init hooks run, so the subclass must set its own
        // content.
        if (isShowLayout()) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.tranclent);
            setContentView(provideContentViewId());
            initView();
            initData();
            initListener();
        }
    }

    /**
     * Any view with id btn_return finishes the activity; layouts without that id are left alone.
     */
    public void initListener() {
        View returnButton = this.findViewById(R.id.btn_return);
        if (returnButton != null)
            returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    /**
     * Empty hook; overriding it lets a subclass edit the bundle before super.onCreate reads it.
     */
    public void removeSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentActivity = this;
        Log.d(TAG, "onResume: "+getActivityName(this));
        // Clears the last-pause record; if this same instance paused more than a second ago, that
        // gap is added to the reduced time.
        addAppUseReduceTimeIfNeeded(this);
        // On a locked screen nothing happens and willSwitchToForeground stays set, so a later
        // resume retries the switch.
        if (willSwitchToForeground) {
            if (isInteractive(mContext)) {//判断是否锁屏
                isForegroundNow = true;
                // do things when switch to foreground
                if (isNeedCheck() == 0) {//切换到后台又切换到前台的情况下生效
                    // The lock-password screen opens only when the stored password is exactly six
                    // characters and isNeedLockedPwd allows it.
                    if (isNeedLockedPwd()) {//判断是否需要锁屏的时候
                        String mLockedPwd = PreUtils.getString("LockedPwd", "");
                        if (mLockedPwd != null && mLockedPwd.length() == 6) {
                            Util.enterSetLockPwdActivity(mContext, 0);
                        }
                    }
                } else if (isNeedCheck() == 2) {
                    setNeedCheck(0);
                }
                // Session start in whole seconds, read back in onStop.
                mTimeLength = System.currentTimeMillis() / 1000;
            }
        }
        // The flag is cleared only once the foreground has been reached.
        if (isForegroundNow) {
            willSwitchToForeground = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCurrentActivity = null;
        Log.d(TAG, "onPause: "+getActivityName(this));
        // Recorded so that the next resume or stop of this same instance can measure how long it
        // stayed paused.
        lastPausedActivityName = getActivityName(this);
        lastPausedActivityHashCode = hashCode();
        lastPausedTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: "+getActivityName(this)+ "  "+ mActivityCount +"   "+isForegroundNow);
        // Either no activity is counted or the foreground was never reached, so the next resume
        // should treat this as a switch to the foreground.
        if (mActivityCount == 0 || !isForegroundNow) {
            willSwitchToForeground = true;
        }
        // An activity stopping for a configuration change skipped its decrement, so its
        // replacement skips the increment and the count stays balanced.
        if (isChangingConfigActivity) {
            //去除由于横竖屏切换而多统计的页面
            isChangingConfigActivity = false;
            return;
        }
        mActivityCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: "+getActivityName(this));
        // A stop right after this instance's own pause adds the pause-to-stop gap too, if it is
        // over a second.
        addAppUseReduceTimeIfNeeded(this);
        if (isChangingConfigurations()) {
            isChangingConfigActivity = true;
            return;
        }
        mActivityCount--;
        if (mActivityCount == 0) {
            isForegroundNow = false;
            // do things when switch to background
            mTimeLength = (long) Math.abs(Math.abs((System.currentTimeMillis() / 1000) - mTimeLength) - appUseReduceTime / 1000);
            appUseReduceTime = 0;
            if (mTimeLength < 3600) {
                PreUtils.putLong("use_time_length", PreUtils.getLong("use_time_length", 0) + mTimeLength);
            }
            KLog.i("switch to background, mTimeLength = " + mTimeLength);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed from AppManager before super.onDestroy, then from the shared list, then the
        // presenter is detached and released.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * Example: this instance paused at 10000 ms and resumed at 13500 ms adds 3500 ms; a gap of
     * 1000 ms or less adds nothing. The record is cleared on every call, so each pause is counted
     * at most once.
     */
    private void addAppUseReduceTimeIfNeeded(Activity activity) {
        if (getActivityName(activity).equals(lastPausedActivityName) && activity.hashCode() == lastPausedActivityHashCode) {
            long currentTime = System.currentTimeMillis();
            if (Math.abs(lastPausedTime - currentTime) > 1000) {
                appUseReduceTime += Math.abs(currentTime - lastPausedTime);
            }
        }
        lastPausedTime = 0;
        lastPausedActivityName = null;
        lastPausedActivityHashCode = -1;
    }

    /**
     * 屏幕是否处于可交互（未锁屏）状态
     */
    private boolean isInteractive(Context context) {
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // API 20 and above use isInteractive; older versions use isScreenOn.
        if (Build.VERSION.SDK_INT >= 20) {
            return mPowerManager.isInteractive();
        } else {
            return mPowerManager.isScreenOn();
        }
    }

    /**
     * The canonical class name serves as the key matched against lastPausedActivityName.
     */
    private String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }


    /**
     * Walks from newest to oldest, finishing each activity until it meets a MainActivity, which
     * becomes the current activity; if none is found, every tracked activity is finished.
     */
    public void finishActivityExcludeMain() {
        mActivities.listIterator();
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity instanceof MainActivity) {
                mCurrentActivity = activity;
                break;
            } else {
                activity.finish();
            }
        }
    }

    /**
     * 退出APP
     */
    public static void exitApp() {
        // Only calls finish on each entry; the entries leave the list later, in their own
        // onDestroy.
        ListIterator<Activity> iterator = mActivities.listIterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            next.finish();
        }
    }

    /**
     * 注销登录
     */
    public void logOut() {
        if (Util.getMobileRegisterResponse() != null) {
            //注销信鸽
            XGPushManager.clearAccounts(MyApp.getInstance());
        }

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
        PreUtils.putString("grade_subject_edition_info", "");
        PreUtils.putInt("grade_subject_edition_info_time", 0);
        PreUtils.putBoolean("reminder_is_cancle_tip", false);

        // Lock-password state goes back to no password, zero wrong inputs, a countdown of 300
        // seconds (5 * 60) and not banned.
        PreUtils.putBoolean("isNeedLocked", false);
        PreUtils.putString("LockedPwd", "");
        PreUtils.putInt("inputwtimes", 0);
        PreUtils.putInt("counttime", 5 * 60);
        PreUtils.putBoolean("isban", false);
        PreUtils.putString("inputpwd", "");
        PreUtils.putLong("curtimems", System.currentTimeMillis());

        PreUtils.putInt("first_get_privacy_policy_version", 0);
        PreUtils.putInt("cur_privacy_policy_version", 0);
        PreUtils.putInt("last_privacy_policy_version", 0);

        PreUtils.putBoolean("location_not_granted", false);
        PreUtils.putLong("location_not_granted_duration", 0);

        MyApp.getInstance().getBindInfo().setCurBindImei("");
        MyApp.getInstance().getBindInfo().setMineProfileResponse(null);
        MyApp.getInstance().getBindInfo().setDeviceListResponse(null);

        //注销腾讯的音视频通话
        TUILogin.logout(new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                android.util.Log.d("腾讯的音视频通话退出登录失败", "code: " + i + " msg:" + s);
            }

            @Override
            public void onSuccess() {
                android.util.Log.d("腾讯的音视频通话", "退出登录成功");
            }
        });
        LitePal.deleteAll(DakaGoalInfo.class);

        exitApp();
        Util.enterLoginActivity(mContext);
    }

    /**
     * access_token 失效后提示并重新登录
     */
    public void relogin() {
        UIUtils.showToast(R.string.access_token_invalid);
        logOut();
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Applies only when the resumed activity is MainActivity; any other activity goes straight to
     * super.onBackPressed. On tabs 3 and 0 the tab's web view gets the back press first. Otherwise
     * a first press, or one more than 2000 ms after the last, shows a toast, records the time,
     * posts UploadUseTimeEvent and returns. Example: presses at 10000 ms and 11500 ms differ by
     * 1500 ms, so the second calls exitApp.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentActivity instanceof MainActivity) {
            try {
                // Tab 3 holds a PublicWebFragment; back() returning true means its web view went
                // back a page, and nothing else happens.
                if (((MainActivity) mCurrentActivity).mVpContent.getCurrentItem() == 3) {//我的页面
                    if (((PublicWebFragment) ((MainActivity) mCurrentActivity).mFragments.get(3)).mAgentWeb != null) {
                        if (!((PublicWebFragment) ((MainActivity) mCurrentActivity).mFragments.get(3)).mAgentWeb.back()) {
                            if (System.currentTimeMillis() - mPreTime > 2000) {
                                UIUtils.showToast("再按一次，退出应用");
                                mPreTime = System.currentTimeMillis();
                                EventBus.getDefault().post(new UploadUseTimeEvent());
                            } else {
                                exitApp();
                            }
                        }
                    } else {
                        if (System.currentTimeMillis() - mPreTime > 2000) {
                            UIUtils.showToast("再按一次，退出应用");
                            mPreTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new UploadUseTimeEvent());
                        } else {
                            exitApp();
                        }
                    }
                    // This tab always returns here, so super.onBackPressed never runs for it.
                    return;
                } else if (((MainActivity) mCurrentActivity).mVpContent.getCurrentItem() == 0) {//应用商店
                    if ((((AppStoreFragment) ((MainActivity) mCurrentActivity).mFragments.get(0)).mAgentWeb) != null) {
                        if (!(((AppStoreFragment) ((MainActivity) mCurrentActivity).mFragments.get(0)).mAgentWeb).back()) {
                            if (System.currentTimeMillis() - mPreTime > 2000) {
                                UIUtils.showToast("再按一次，退出应用");
                                mPreTime = System.currentTimeMillis();
                                EventBus.getDefault().post(new UploadUseTimeEvent());
                            } else {
                                exitApp();
                            }
                        }
                    } else {
                        if (System.currentTimeMillis() - mPreTime > 2000) {
                            UIUtils.showToast("再按一次，退出应用");
                            mPreTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new UploadUseTimeEvent());
                        } else {
                            exitApp();
                        }
                    }
                    return;
                } else {
                    // On other tabs a first press returns, while a second press calls exitApp and
                    // then falls through to super.onBackPressed.
                    if (System.currentTimeMillis() - mPreTime > 2000) {
                        UIUtils.showToast("再按一次，退出应用");
                        mPreTime = System.currentTimeMillis();
                        EventBus.getDefault().post(new UploadUseTimeEvent());
                        return;
                    } else {
                        exitApp();
                    }
                }
            } catch (Exception e) {
                // Any exception from the casts or the fragment lookup takes the same double-press
                // path.
                if (System.currentTimeMillis() - mPreTime > 2000) {
                    UIUtils.showToast("再按一次，退出应用");
                    mPreTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new UploadUseTimeEvent());
                    return;
                } else {
                    exitApp();
                }
            }
        }
        super.onBackPressed();
    }

    public boolean isEventBusRegisted(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    public void registerEventBus(Object object) {
        // EventBus throws when an object registers twice, so registration and unregistration are
        // each guarded by a check.
        if (!isEventBusRegisted(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public void unregisterEventBus(Object object) {
        if (isEventBusRegisted(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    /**
     * Only permissions not yet granted are requested, under request code 1. If all are already
     * granted, including an empty array, onGranted runs at once with no dialog. The listener is
     * kept for onRequestPermissionsResult.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            listener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result, as when the request is interrupted, calls neither listener
                // method; otherwise denied permission names are collected in request order.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        mPermissionListener.onGranted();
                    } else {
                        mPermissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
        }
    }

    /*
     * 判断是否需要重新登陆
     */
    private boolean isEnterLoginActivity() {
        // Login is needed when no registration JSON is stored, parsing fails or yields null, the
        // access token is empty, or access_expire in seconds is past. Example: expire 5000 and now
        // 5001 gives true.
        String info = PreUtils.getString("signup_success_info", "");
        if (info.equals("")) {
            return true;
        } else {
            try {
                mMobileRegisterResponse = new Gson().fromJson(info, MobileRegisterResponse.class);
            } catch (Exception e) {
                return true;
            }
            if (mMobileRegisterResponse == null) {
                return true;
            }
            if (TextUtils.isEmpty(mMobileRegisterResponse.getAccess_token())) {
                return true;
            } else {
                return (System.currentTimeMillis() / 1000) > mMobileRegisterResponse.getAccess_expire() ? true : false;
            }
        }
    }

    /*
     * 判断是否需要锁屏密码
     */
    private boolean isNeedLockedPwd() {
        //以下页面不需要输入密码
        String className = mContext.getClass().getSimpleName();
        // These screens, matched by simple name ignoring case, never ask for the lock password;
        // any other screen asks only while the login is still valid.
        String[] mActivityArr = {"LoginActivity", "MobileLoginActivity", "MobileResetPasswordActivity",
                "PasswordActivity", "SetLockPwdActivity", "SplashActivity", "SignUpActivity",
                "BindWXActivity"};
        for (int i = 0; i < mActivityArr.length; i++) {
            if (className.equalsIgnoreCase(mActivityArr[i])) {
                return false;
            }
        }
        return !isEnterLoginActivity();
    }

    /**
     * 不兼容的RBYPad的页面检测
     */
    private boolean isNeedPopNoSupportRBYPad() {
        String className = mContext.getClass().getSimpleName();
        // True only for these three simple names, compared ignoring case.
        String[] mActivityArr = {"LoginActivity", "GuideActivity", "MainActivity"};
        for (int i = 0; i < mActivityArr.length; i++) {
            if (className.equalsIgnoreCase(mActivityArr[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read by onResume to decide whether to run the lock-password check; see mNeedCheck.
     */
    public int isNeedCheck() {
        return mNeedCheck;
    }

    public void setNeedCheck(int needCheck) {
        this.mNeedCheck = needCheck;
    }

    /**
     * 是否加载布局
     */
    public boolean isShowLayout() {
        return true;
    }

    /**
     * Returning false skips the ParallaxBackLayout setup in onCreate.
     */
    public boolean enableSlideClose() {
        return true;
    }

    /**
     * 设置mBackSlideListener监听
     */
    public void setBackSlideListener(BackSlideListener backSlideListener) {
        this.mBackSlideListener = backSlideListener;
    }

    /**
     * 定义一个滑动边框监听
     */
    public interface BackSlideListener {

        void onBackSlide();

        void onStateChanged(int state);
    }

    /**
     * Passed to setEdgeFlag when slide close is enabled.
     */
    public int getEdgeDirection() {
        return 1;
    }

    /**
     * Passed to setLayoutType when slide close is enabled.
     */
    public int getSlideLayoutType() {
        return 1;
    }


    public String getDeviceInfo(Context context) {
        context.getPackageName();
        // Returns the device model, or a fixed name when the model string is empty.
        String model = Build.MODEL;
        return model.length() < 1 ? "Acme_C10" : model;
    }

    //检测到不支持在RBYPad上使用而输出提示
    public void popNoSupportRBYPad() {
        // Confirming, dismissing or pressing back on this dialog each call exitApp.
        new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        exitApp();
                    }

                    @Override
                    public boolean onBackPressed() {
                        exitApp();
                        return true;
                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }
                })
                .asConfirm("提示", "家长助手不允许运行在Acme平板上，请在家长手机上安装使用!", "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        exitApp();
                    }
                }, null, true).show();
    }

    public void showLoadingDialog() {
        // Returns early while a popup is still showing, so repeated calls never stack popups.
        if (this.loadingDismissDelegate != null && this.loadingDismissDelegate.isShowing()) {
            return;
        }
        // Centered popup without a shadow background whose layout comes from getLoadingLayoutId;
        // the delegate below captures it.
        BasePopupView show = new XPopup.Builder(this).hasShadowBg(false).asCustom(new CenterPopupView(this) {
            @Override
            protected int getImplLayoutId() {
                return getLoadingLayoutId();
            }
        }).show();

        this.loadingDismissDelegate = new LoadingDismissDelegate() {
            @Override
            public void dismiss() {
                if (show != null && !show.isDismiss()) show.dismiss();
            }

            @Override
            public boolean isShowing() {
                return show != null && show.isShow();
            }
        };
    }

    /**
     * Subclasses override this to use their own loading layout.
     */
    protected int getLoadingLayoutId() {
        return R.layout.view_loading_dialog;
    }

    public void dismissLoadingDialog() {
        // Does nothing when no loading popup was ever shown; otherwise dismisses it if still open.
        if (loadingDismissDelegate != null) loadingDismissDelegate.dismiss();
    }

    /**
     * Wraps the current loading popup so callers can close it or ask whether it is still showing.
     */
    public interface LoadingDismissDelegate {
        void dismiss();

        boolean isShowing();
    }
}
