/*
 * Lets a parent pick, for one or several apps on a bound device, whether they are blocked, limited
 * by time rules, or allowed, with an optional use/rest anti-addiction pair and a remote uninstall.
 * Launch extras, or the saved bundle after recreation, choose the mode: disable_in loads current
 * settings from the app_control JSON or through AppTimePresenter.getAppDetail, and otherwise a
 * blank form is shown. Three switches act as one exclusive choice. Saving turns the checked switch
 * into status 0, 2 or 1 and sends it through controlApps or, with isAppInstallIn, one of two
 * install requests. Time rules and the use/rest pair come in through EventBus subscribers. The
 * presenter answers through the IAppTimeView callbacks, which dismiss the progress dialog and then
 * finish, post an event or show the server message.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppUseTimeEvent;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appCtrl.adapter.AppTimeSettingMutipleAdapter;
import com.dralatro.rbmanager.presenter.AppTimePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.activity.AppTimeControlActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用禁用 和 应用时间管理共用界面
 */
public class AppTimeDisableListActivity extends BaseActivity<AppTimePresenter> implements IAppTimeView, View.OnClickListener {
    private static final String TAG = "AppTimeDisableListActiv";
    /**
     * Blocked switch (status 0). mSwitchButton1 stands for status 2, timed by rules, and
     * mSwitchButton2 for status 1, allowed; the three listeners in initView keep at most one of
     * them checked.
     */
    private SwitchButton mSwitchButton;
    private SwitchButton mSwitchButton1;
    private SwitchButton mSwitchButton2;
    private RecyclerView mRecyclerView;
    private TextView mBtnReturn;
    private TextView mBtnSave;
    private int mCurStatus;
    /**
     * Anti-addiction panel. Its visibility mostly goes through showAntiAddiction, which keeps it
     * hidden unless the current device reports has_anti_addiction == 1.
     */
    private LinearLayout mLinearLayout;
    /**
     * Target device for detail loading, controlApps, uninstall and the single-device install
     * request; also forwarded to AppCtrSetTimeActivity.
     */
    private String imei;
    /**
     * Created once in initView and reused: each write request re-attaches it under the tag
     * "progress", and the result callbacks dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Login data read in initData. When it is null, every request method below returns without
     * sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private AppDetailResponse mAppDetailResponse;

    /**
     * Selected apps. The first entry drives detail loading, the title and the events posted after
     * success, while save requests send all pack names joined by Util.getPackagesString.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    /**
     * True loads the app's existing settings (locally or from the server); false starts from a
     * blank form.
     */
    private boolean disable_in;
    private AppTimeSettingMutipleAdapter mAppTimeSettingMutipleAdapter;
    /**
     * Rows handed to the adapter: one TYPE_LIST entity per entry of mAppTimeBeanArrayList in the
     * same order, plus a trailing TYPE_FOOTER unless mMultiPlan. A row position therefore equals
     * its rule's index in mAppTimeBeanArrayList.
     */
    private List<AppTimeSettingMultipleEntity> mAppTimeSettingMultipleEntities;
    private TextView mAddtimeset;
    /**
     * Working copy of the time rules, serialized as app_time when status 2 is saved.
     * onUpdateAppTimeSettingEvent replaces the whole list instance.
     */
    private ArrayList<AppDetailResponse.DataBean.AppTimeBean> mAppTimeBeanArrayList;
    /**
     * mTimeSet shows the single use/rest pair and mAddtimeset offers to add one; the code toggles
     * them so that at most one is visible.
     */
    private LinearLayout mTimeSet;
    private TextView mDelect;
    private TextView mSingleUseTime;
    private TextView mSingleRestTime;
    /**
     * Anti-addiction pair; 0 means unset. A pair is sent only when both values are non-zero.
     */
    private int useTime;
    private int restTime;
    /**
     * Load-state containers switched by updateLayoutState.
     */
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;
    /**
     * Status received at launch (-1 if the extra is absent), forwarded unchanged in
     * UpdateAppTimeListEvent after a successful controlApps.
     */
    private int stu;
    /**
     * Read-only mode. initMultiPage disables the switches and hides editing controls, and
     * updateAdapter omits the footer row and flags each rule row.
     */
    private boolean mMultiPlan;
    /**
     * JSON that getAppDetail parses with Gson into AppListResponse.DataBean. When it is non-empty,
     * settings are read from it and no detail request is made.
     */
    private String app_control;
    private int extra_day;
    /**
     * Sends saves to the install endpoints, with the status inside the app_control JSON, and makes
     * the blank form start with the allowed switch on.
     */
    private boolean isAppInstallIn;
    /**
     * Device list sent as the form field "imei" by the multi-device install post; mCountImeis is
     * used only in that request's success message.
     */
    private String mImeis;
    private int mCountImeis;
    /**
     * With isAppInstallIn, picks the multi-device post over the single-imei install request.
     */
    private boolean isMore;

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The keys written here must match those initView reads back when savedInstanceState is
        // non-null.
        super.onSaveInstanceState(outState);
        outState.putString("imei", imei);
        outState.putParcelableArrayList("listBeanArrayList", mListBeanArrayList);
        outState.putBoolean("disable_in", disable_in);
        outState.putParcelableArrayList("appTimeBeanArrayList", mAppTimeBeanArrayList);
        outState.putInt("stu", stu);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
        outState.putString("app_control", app_control);
        outState.putInt("extra_day", extra_day);
        outState.putBoolean("isAppInstallIn", isAppInstallIn);
        outState.putString("imeis", mImeis);
        outState.putBoolean("isMore", isMore);
        outState.putInt("countImeis", mCountImeis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener, so the @Subscribe methods stop receiving
        // events after destruction.
        unregisterEventBus(this);
    }

    @Override
    protected AppTimePresenter createPresenter() {
        // The presenter receives this activity as its IAppTimeView; the on... callbacks below
        // carry its results.
        return new AppTimePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_time_disable_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // A non-null savedInstanceState holds the bundle from onSaveInstanceState and wins over
        // the launch intent. Intent defaults: stu -1, extra_day and countImeis 0, booleans false.
        if (null != savedInstanceState) {
            imei = savedInstanceState.getString("imei", "");
            mListBeanArrayList = savedInstanceState.getParcelableArrayList("listBeanArrayList");
            disable_in = savedInstanceState.getBoolean("disable_in");
            mAppTimeBeanArrayList = savedInstanceState.getParcelableArrayList("appTimeBeanArrayList");
            stu = savedInstanceState.getInt("stu");
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag");
            app_control = savedInstanceState.getString("app_control");
            extra_day = savedInstanceState.getInt("extra_day");
            isAppInstallIn = savedInstanceState.getBoolean("isAppInstallIn");
            mImeis = savedInstanceState.getString("imeis");
            isMore = savedInstanceState.getBoolean("isMore");
            mCountImeis = savedInstanceState.getInt("countImeis");

        } else {
            imei = getIntent().getStringExtra("imei");
            mListBeanArrayList = getIntent().getParcelableArrayListExtra("listBeanArrayList");
            disable_in = getIntent().getBooleanExtra("disable_in", false);
            stu = getIntent().getIntExtra("stu", -1);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
            app_control = getIntent().getStringExtra("app_control");
            extra_day = getIntent().getIntExtra("extra_day", 0);
            isAppInstallIn = getIntent().getBooleanExtra("isAppInstallIn", false);
            mImeis = getIntent().getStringExtra("imeis");
            isMore = getIntent().getBooleanExtra("isMore", false);
            mCountImeis = getIntent().getIntExtra("countImeis", 0);
        }
        // Binds the four load-state containers first; updateLayoutState depends on them and is
        // used from initListener onward.
        initContainer();
        TextView title = findViewById(R.id.title);
        // Title example: three apps with the first named "Foo" gives "应用管控：Foo等（3）". With one app
        // only its name is shown, and the uninstall button is hidden when can_uninstall == 0. With
        // several apps the button stays, and the uninstall handler filters by system_app.
        if (mListBeanArrayList != null && mListBeanArrayList.size() > 1) {
            title.setText("应用管控：" + mListBeanArrayList.get(0).getApp_name() + "等（" + mListBeanArrayList.size() + "）");
        } else if (mListBeanArrayList.size() == 1) {
            title.setText("应用管控：" + mListBeanArrayList.get(0).getApp_name());
            if (mListBeanArrayList.get(0).getCan_uninstall() == 0) {
                findViewById(R.id.btn_uninstall).setVisibility(View.GONE);
            }
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSave = findViewById(R.id.btn_save);
        mSwitchButton = findViewById(R.id.switch_button);
        mSwitchButton1 = findViewById(R.id.switch_button1);
        mSwitchButton2 = findViewById(R.id.switch_button2);
        mLinearLayout = findViewById(R.id.prevention);
        mAddtimeset = findViewById(R.id.add_time_set);
        mTimeSet = findViewById(R.id.time_set);
        mDelect = findViewById(R.id.delect);
        mSingleUseTime = findViewById(R.id.single_use_time);
        mSingleRestTime = findViewById(R.id.single_rest_time);
        // Checking "blocked" unchecks the other two switches and hides the rule list and
        // anti-addiction panel. Unchecking it changes nothing else, so the user can end with no
        // switch on, which save rejects.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    if (mSwitchButton1.isChecked()) {
                        mSwitchButton1.setChecked(false);
                    }
                    if (mSwitchButton2.isChecked()) {
                        mSwitchButton2.setChecked(false);
                    }
                    mRecyclerView.setVisibility(View.GONE);
                    showAntiAddiction(View.GONE);
                }

            }
        });
        // Only the timed switch also acts when turned off: the rule list and anti-addiction panel
        // follow its checked state, and turning it on clears the other two switches.
        mSwitchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    showAntiAddiction(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    showAntiAddiction(View.GONE);
                }
                if (isChecked) {
                    if (mSwitchButton.isChecked()) {
                        mSwitchButton.setChecked(false);
                    }
                    if (mSwitchButton2.isChecked()) {
                        mSwitchButton2.setChecked(false);
                    }
                }
            }
        });
        // Same behaviour as the blocked switch: turning "allowed" on clears the other two and
        // hides the rule list and panel.
        mSwitchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    if (mSwitchButton.isChecked()) {
                        mSwitchButton.setChecked(false);
                    }
                    if (mSwitchButton1.isChecked()) {
                        mSwitchButton1.setChecked(false);
                    }
                    mRecyclerView.setVisibility(View.GONE);
                    showAntiAddiction(View.GONE);
                }
            }
        });
        // Bound only after the listeners above are attached. They read it only when a switch
        // changes, which happens after initView returns.
        mRecyclerView = findViewById(R.id.recyclerview);
        // 设置RecyclerView具有固定的尺寸
        mRecyclerView.setHasFixedSize(true);
        // 保留item动画, 但时长为0
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // A single dialog instance serves every request; the request methods detach and re-add it
        // rather than creating new ones.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public void initData() {
        // Without a stored login, relogin is started but setup continues. Each request method then
        // bails out on the null check.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // This list instance is the one the adapter holds. updateAdapter clears and refills it in
        // place rather than replacing it.
        mAppTimeSettingMultipleEntities = new ArrayList<>();
        mAppTimeSettingMutipleAdapter = new AppTimeSettingMutipleAdapter(mAppTimeSettingMultipleEntities);
        mAppTimeBeanArrayList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_uninstall).setOnClickListener(this);
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        // Attaches the adapter to the RecyclerView before any rows are set, including the
        // updateAdapter(null) call in the blank-form branch.
        initAdapter();
        // Registered before any other screen can post rule or pair updates; the matching
        // unregister is in onDestroy.
        registerEventBus(this);
        // disable_in loads the app's current settings. Otherwise a blank form is shown, and it
        // comes pre-set to allowed (status 1) when opened from install.
        if (disable_in) {
            getAppDetail();
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);
            if (isAppInstallIn) {
                mSwitchButton2.setChecked(true);
                UIUtils.showToast("建议家长限制使用该应用或移入家长模式中使用");
            } else {
                mSwitchButton2.setChecked(false);
            }
            showAntiAddiction(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // A null list leaves only the footer entity, or nothing in multi-plan mode.
            updateAdapter(null);
        }
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_save:  //保存
                // All three false means the user switched every option off, so no status can be
                // derived.
                if (!mSwitchButton.isChecked() && !mSwitchButton1.isChecked() && !mSwitchButton2.isChecked()) {
                    UIUtils.showToast("至少设置一个选项");
                    return;
                }
                // Each branch maps to a status: 0 禁止使用, 2 timed, 1 允许使用 (the app lists' sense).
                // With isAppInstallIn the status goes inside app_control to an install endpoint: the
                // multi-device post when isMore, otherwise the single imei. Without it,
                // controlApps is called directly.
                if (mSwitchButton.isChecked()) {  //禁止使用

                    if (isAppInstallIn) {
                        String appControlString = getAppControlString(0, null);
                        if (isMore) {
                            postAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), mImeis, appControlString);
                        } else {
                            getAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), appControlString);
                        }
                    } else {
                        controlApps(0, Util.getPackagesString(mListBeanArrayList), null, null);
                    }
                } else if (mSwitchButton1.isChecked()) {

                    // The JSON object is built only when both durations are non-zero; for example
                    // use 900 and rest 3600 give {"use_duration":900,"rest_duration":3600}. If
                    // either is 0, both the object and antiAddictionStr become null and no pair is
                    // sent.
                    JSONObject antiAddictionJson = null;
                    try {
                        antiAddictionJson = new JSONObject();
                        if (useTime == 0 || restTime == 0) {
                            antiAddictionJson = null;
                            antiAddictionStr = null;
                        } else {
                            antiAddictionJson.put("use_duration", useTime);
                            antiAddictionJson.put("rest_duration", restTime);
                            antiAddictionStr = antiAddictionJson.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // antiAddictionStr is null whenever either duration is 0, so a status 2 save
                    // needs at least one time rule or a complete use/rest pair.
                    if (mAppTimeBeanArrayList.size() == 0) { // 没有设置时间控制
                        if (antiAddictionStr == null || useTime == 0 && restTime == 0) {
                            UIUtils.showToast("请添加时间管控");
                            return;
                        }
                    }
                    if (isAppInstallIn) {
                        // On the install path the pair travels inside the app_control JSON. On the
                        // direct path it goes as a separate anti_addiction parameter next to the
                        // rules JSON.
                        String appControlString = getAppControlString(2, antiAddictionJson);
                        if (isMore) {
                            postAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), mImeis, appControlString);
                        } else {
                            getAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), appControlString);
                        }
                    } else {
                        // May be "[]" when only the use/rest pair is set and no rules exist.
                        String appTimeString = getAppTimeString();
                        controlApps(2, Util.getPackagesString(mListBeanArrayList), appTimeString, antiAddictionStr);
                    }
                } else if (mSwitchButton2.isChecked()) {

                    if (isAppInstallIn) {
                        String appControlString = getAppControlString(1, null);
                        if (isMore) {
                            postAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), mImeis, appControlString);
                        } else {
                            getAppInstallRemoteInstallModel(Util.getPackagesString(mListBeanArrayList), appControlString);
                        }
                    } else {
                        controlApps(1, Util.getPackagesString(mListBeanArrayList), null, null);
                    }

                }
                break;
            case R.id.btn_retry:
                // Retry only reloads in disable_in mode, through the same local-or-remote choice
                // as the first load.
                if (disable_in) {
                    getAppDetail();
                }
                break;
            case R.id.btn_uninstall:  // 应用卸载删除
                LogCat.debug(TAG, "----->uninstall");
                // With several apps, only entries with system_app == 0 are joined, comma
                // separated; for example "a.b" and "c.d" give "a.b,c.d" and names "A,C". A single
                // app is taken as is, whatever its system_app.
                String deleteName = "";
                String pack_name = "";
                if (mListBeanArrayList.size() > 1) {
                    for (int i = 0; i < mListBeanArrayList.size(); i++) {
                        AppListResponse.DataBean.ListBean listBean = mListBeanArrayList.get(i);
                        if (listBean.getSystem_app() == 0) { // 第三方app

                            if (!pack_name.isEmpty()) {
                                pack_name += "," + listBean.getPack_name();
                                deleteName += "," + listBean.getApp_name();
                            } else {
                                pack_name += listBean.getPack_name();
                                deleteName += listBean.getApp_name();
                            }
                        }
                    }
                } else if (mListBeanArrayList.size() == 1) {
                    deleteName = mListBeanArrayList.get(0).getApp_name();
                    pack_name = mListBeanArrayList.get(0).getPack_name();
                }
                // Names longer than 100 characters collapse to the first name plus the full
                // selection count, which includes entries skipped as system apps.
                if (deleteName.length() > 100) {
                    deleteName = mListBeanArrayList.get(0).getApp_name() + "等(" + mListBeanArrayList.size() + ")个应用";
                }
                // Nothing is sent here; the uninstall request goes out only from the dialog's
                // positive button.
                showDeleteDialog("提示", "确定远程卸载 " + deleteName + " 吗？", pack_name);
                break;
            case R.id.single_use:
            case R.id.single_rest:
                // In multi-plan mode the use and rest rows do not open the pair editor.
                if (!mMultiPlan) {
                    enterAppTimeControlActivity(this);
                }
                break;
            case R.id.delect:
                // Deleting the pair only clears the local values and swaps the views back. Nothing
                // is sent until save, where the zeros mean no pair is included.
                mTimeSet.setVisibility(View.GONE);
                mAddtimeset.setVisibility(View.VISIBLE);
                useTime = 0;
                restTime = 0;
                break;
            case R.id.add_time_set:
                // Same read-only guard as the use and rest rows.
                if (mMultiPlan) {
                    return;
                }
                enterAppTimeControlActivity(this);
                break;

        }
    }

    /**
     * Serialized use/rest pair, set by the status 2 save branch and then passed to controlApps;
     * null means the request carries no anti_addiction parameter.
     */
    private String antiAddictionStr = null;

    /**
     * ThreadMode.MAIN delivers on the main thread, so the adapter can be updated directly. The
     * field takes the event's list instance, so later deletes and saves work on that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent event) {
        mAppTimeBeanArrayList = event.appTimeBeanArrayList;
        updateAdapter(mAppTimeBeanArrayList);
    }

    /**
     * Stores the pair and shows it formatted by DateUtil.getDurationHmStr; it is only sent on the
     * next save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppUseTimeEvent(UpdateAppUseTimeEvent event) {
        mAddtimeset.setVisibility(View.GONE);
        mTimeSet.setVisibility(View.VISIBLE);
        useTime = event.getAppusetime();
        restTime = event.getResttime();
        mSingleUseTime.setText(DateUtil.getDurationHmStr(event.getAppusetime()));
        mSingleRestTime.setText(DateUtil.getDurationHmStr(event.getResttime()));
    }

    @Override
    public void onGetAppDetailSuccess(AppDetailResponse response) {
        // errno 0 applies the details; 8002 starts relogin; any other value shows errmsg. Both
        // error branches switch to the fail container so the retry button becomes reachable.
        if (response.getErrno() == 0) {
            mAppDetailResponse = response;
            //防沉迷
            DeviceListResponse.DataBean bean = getCurDataBean();
            if (bean != null && bean.getHas_anti_addiction() == 1) {
                updateAntiAddiction(mAppDetailResponse.getData().getAnti_addiction());
            }
            // Rules are copied into the existing list instead of replacing the reference, so the
            // list created in initData stays in use.
            mAppTimeBeanArrayList.clear();
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean : mAppDetailResponse.getData().getApp_time()) {
                mAppTimeBeanArrayList.add(appTimeBean);
            }
            updateLayoutState(Constant.NetLoadState.Success);
            // getAppDetail hides the save button while loading; it reappears here unless the page
            // is read-only.
            if (!mMultiPlan) {
                mBtnSave.setVisibility(View.VISIBLE);
            }
            // updateAddictionStatus runs after updateStatus, so the status has the last word on
            // the panel: only status 2 can leave it visible.
            updateStatus(response.getData().getStatus());
            updateAddictionStatus(response.getData().getStatus());
            updateAdapter(mAppTimeBeanArrayList);
            // Runs last so the switches are disabled only after their states have been set from
            // the response.
            initMultiPage();
        } else if (response.getErrno() == 8002) {
            updateLayoutState(Constant.NetLoadState.Fail);
            relogin();
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getErrmsg());
        }
    }

    /**
     * Read-only lock: the switches are disabled and save, add-pair, delete-pair and uninstall are
     * hidden. Rule rows get their read-only flag separately, through setMultiPlan in
     * updateAdapter.
     */
    private void initMultiPage() {
        if (mMultiPlan) {
            mSwitchButton.setEnabled(false);
            mSwitchButton1.setEnabled(false);
            mSwitchButton2.setEnabled(false);
            mBtnSave.setVisibility(View.GONE);
            mAddtimeset.setVisibility(View.GONE);
            findViewById(R.id.delect).setVisibility(View.GONE);
            findViewById(R.id.btn_uninstall).setVisibility(View.GONE);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse response) {
        // Dismissed before errno is checked, so the dialog closes for every answer the presenter
        // delivers.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() == 0) {
            // The activity finishes first, then posts UpdateAppTimeListEvent with dlyGetFlag true,
            // the launch status stu and the first selected pack name.
            finish();
            UpdateAppTimeListEvent event = new UpdateAppTimeListEvent();
            event.setDlyGetFlag(true);
            event.setStatus(stu);
            if (mListBeanArrayList != null && mListBeanArrayList.size() > 0) {
                event.setPack_name(mListBeanArrayList.get(0).getPack_name());
            }
            EventBus.getDefault().post(event);
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onDeleteAppTimeSuccess(DeleteThirdAppResponse response) {
        // Same pattern as onControlAppsSuccess, except that success only finishes and shows the
        // "已发送卸载命令" toast.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() == 0) {
            finish();
            UIUtils.showToast("已发送卸载命令");
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(final AppInstallRemoteInstallModel model) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Success finishes and, when an app is selected, posts UpdateAppInstallStatusEvent for the
        // first app with status 1 and type 17.
        if (model.getErrno() == 0) {
            finish();
            if (mListBeanArrayList != null && mListBeanArrayList.size() > 0) {
                UpdateAppInstallStatusEvent event = new UpdateAppInstallStatusEvent();
                event.setApp_name(mListBeanArrayList.get(0).getApp_name());
                event.setPack_name(mListBeanArrayList.get(0).getPack_name());
                event.setStatus(1);
                event.setType(17);
                EventBus.getDefault().post(event);
            }
        } else if (model.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(model.getErrmsg());
        }
    }

    @Override
    public void onPostRemoteInstall(final AppGroupInstallRemoteModel model) {
        // Dismisses only when the dialog is actually attached, unlike the other callbacks, which
        // dismiss unconditionally.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Success posts the same install-status event as the single-device path. It then shows a
        // HintPopup summary and finishes only when that popup is confirmed; its cancel does
        // nothing.
        if (model.getErrno() == 0) {
            try {
                if (mListBeanArrayList != null && mListBeanArrayList.size() > 0) {
                    UpdateAppInstallStatusEvent event = new UpdateAppInstallStatusEvent();
                    event.setApp_name(mListBeanArrayList.get(0).getApp_name());
                    event.setPack_name(mListBeanArrayList.get(0).getPack_name());
                    event.setStatus(1);
                    event.setType(17);
                    EventBus.getDefault().post(event);

                }
                // Example: mCountImeis 5 and two entries in no_permission give
                // "远程下载指令已发送5台平板,其中2台平板没有远程下载权限，无法安装。". With null data or an empty no_permission
                // list, only the first sentence is shown.
                String message = "远程下载指令已发送" + mCountImeis + "台平板";
                if (model.getData() != null && model.getData().getNo_permission().size() > 0) {
                    message += ",其中" + model.getData().getNo_permission().size() + "台平板没有远程下载权限，无法安装。";
                }
                new XPopup.Builder(mContext).asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, message)).show();
            } catch (Exception e) {
                // An exception while building the event or popup is only printed; the activity
                // stays open.
                e.printStackTrace();
            }
        } else if (model.getErrno() == 8002) {
            relogin();
        } else {
            // Any other errno shows a confirm popup with its cancel button hidden. Confirming
            // finishes the activity, so the screen closes on this failure too.
            ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(this)
                    .asConfirm("提示", "" + model.getErrmsg(),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
            popupView.show();
            popupView.hideCancelBtn();
        }
    }

    @Override
    public void onError(Throwable e, int which) {
        // which == 1 puts the page into its fail state, and values 2 to 5 close the progress
        // dialog and ask for a retry. Any other value gets only the network-specific toasts below.
        // Those toasts for UnknownHostException and SSLHandshakeException come in addition to the
        // which-based handling.
        if (which == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (which == 2 || which == 3 || which == 4 || which == 5) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("请重试");
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    private void getAppDetail() {
        // An empty selection stops here with a toast, before any view changes.
        if (mListBeanArrayList.size() == 0) {
            UIUtils.showToast("获取应用详情的应用未选择");
            return;
        }
        // Hidden while settings load; onGetAppDetailSuccess shows it again, unless multi-plan.
        mBtnSave.setVisibility(View.INVISIBLE);
        // Local path: no request is made and the page is shown at once. Only the first selected
        // app's entry is searched, matching pack_name case-insensitively. If nothing matches, the
        // switches keep their current state and only initMultiPage runs.
        if (app_control != null && !app_control.isEmpty()) {
            if (mListBeanArrayList.size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
                AppListResponse.DataBean dataBean = new Gson().fromJson(app_control, AppListResponse.DataBean.class);
                AppListResponse.DataBean.ListBean selectListBean = null;
                String pack_name = mListBeanArrayList.get(0).getPack_name();
                for (AppListResponse.DataBean.ListBean listBean : dataBean.getList()) {
                    if (listBean.getPack_name().equalsIgnoreCase(pack_name)) {
                        selectListBean = listBean;
                        break;
                    }
                }
                LogCat.debug(TAG, "detailBean = " + selectListBean);
                if (selectListBean != null) {
                    if (selectListBean.getAnti_addiction() != null) {
                        // Shown directly when the entry has an anti-addiction object, bypassing
                        // the has_anti_addiction check in showAntiAddiction.
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }

                    updateStatus(selectListBean.getStatus());
                    // A null pair here shows the add button (outside multi-plan) and hides the
                    // pair row.
                    updateAntiAddiction(selectListBean.getAnti_addiction());
                    mAppTimeBeanArrayList.clear();
                    if (selectListBean.getApp_time() != null) {
                        mAppTimeBeanArrayList.addAll(selectListBean.getApp_time());
                    }
                    updateAdapter(mAppTimeBeanArrayList);

                }
                initMultiPage();
                return;
            }
        }
        // Server path: fetches details for the first selected app. The result arrives in
        // onGetAppDetailSuccess, or in onError on failure.
        getAppDetail(mListBeanArrayList.get(0).getPack_name());
    }

    /**
     * Finds the device-list entry whose imei equals the current bound imei. It returns null when
     * no device list is loaded or nothing matches, and callers treat null as a device without
     * anti-addiction.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String bindImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        DeviceListResponse.DataBean findBean = null;

        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
            for (DeviceListResponse.DataBean bean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                if (bindImei.equals(bean.getImei())) {
                    findBean = bean;
                    break;
                }
            }
        }
        return findBean;
    }

    /**
     * The requested visibility is applied only for a device with has_anti_addiction == 1; for any
     * other device the panel is forced to GONE.
     */
    public void showAntiAddiction(int visibility) {
        DeviceListResponse.DataBean bean = getCurDataBean();
        if (bean != null && bean.getHas_anti_addiction() == 1) {
            mLinearLayout.setVisibility(visibility);
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    private void initContainer() {
        // Binds the load-state containers and routes the retry button into onClick.
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state makes exactly one container visible; any other value leaves the visibility
     * unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState str) {
        if (str == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (str == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        } else if (str == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (str == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // The adapter position indexes both the entity list and mAppTimeBeanArrayList, because
        // updateAdapter adds rule rows first, in order, and the footer last.
        mAppTimeSettingMutipleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppTimeSettingMultipleEntity entity = mAppTimeSettingMultipleEntities.get(position);
                AppDetailResponse.DataBean.AppTimeBean appTimeBean = entity.dataBean;
                switch (view.getId()) {
                    case R.id.btn_edit:
                        // Edit passes the full rule list plus the tapped rule as appTimeBean.
                        enterAppSetTimeActivity(mListBeanArrayList, mAppTimeBeanArrayList, appTimeBean);
                        break;
                    case R.id.btn_delete:
                        // Delete rebuilds the rows without the tapped position and appends a
                        // footer, then removes the rule from mAppTimeBeanArrayList. The removal
                        // must come after the loop, whose counter indexes the unmodified list.
                        // Nothing is sent until save.
                        mAppTimeSettingMultipleEntities.clear();
                        if (mAppTimeBeanArrayList != null) {
                            int i = 0;
                            for (AppDetailResponse.DataBean.AppTimeBean timeBean : mAppTimeBeanArrayList) {
                                if (i != position) {
                                    AppTimeSettingMultipleEntity multipleEntity = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_LIST);
                                    multipleEntity.dataBean = timeBean;
                                    mAppTimeSettingMultipleEntities.add(multipleEntity);
                                }
                                i++;
                            }
                        }
                        AppTimeSettingMultipleEntity multipleEntity2 = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_FOOTER);
                        mAppTimeSettingMultipleEntities.add(multipleEntity2);
                        mAppTimeSettingMutipleAdapter.setNewData(mAppTimeSettingMultipleEntities);
                        mAppTimeBeanArrayList.remove(position);
                        break;
                    case R.id.btn_add_time_set:
                        // Add uses the same screen with a null appTimeBean.
                        enterAppSetTimeActivity(mListBeanArrayList, mAppTimeBeanArrayList, null);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAppTimeSettingMutipleAdapter);
    }


    /**
     * Decides only the anti-addiction panel: status 2 may show it, while 0, 1 and -1 hide it; any
     * other value leaves it unchanged.
     */
    private void updateAddictionStatus(int status) {

        if (status == 0) { //禁止使用
            showAntiAddiction(View.GONE);
        } else if (status == 2) {  //设置应用
            showAntiAddiction(View.VISIBLE);
        } else if (status == 1) {  // 允许使用
            showAntiAddiction(View.GONE);
        } else if (status == -1) {  // 卸载
            showAntiAddiction(View.GONE);
        }

    }

    /**
     * Maps a status to switch states and rule-list visibility: 0 blocked, 2 timed with the list
     * shown, 1 allowed, -1 all switches off. Any other value leaves everything as it is.
     */
    private void updateStatus(int status) {
        LogCat.debug(TAG, "status = " + status);
        if (status == 0) { //禁止使用

            mSwitchButton.setChecked(true);
            mSwitchButton1.setChecked(false);
            mSwitchButton2.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        } else if (status == 2) {  //设置应用

            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(true);
            mSwitchButton2.setChecked(false);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else if (status == 1) {  // 允许使用

            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);
            mSwitchButton2.setChecked(true);
            mRecyclerView.setVisibility(View.GONE);
        } else if (status == -1) {  // 卸载

            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);
            mSwitchButton2.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: two rules outside multi-plan give [LIST, LIST, FOOTER], the same in multi-plan give
     * [LIST, LIST], and a null list gives just [FOOTER] or an empty list.
     */
    private void updateAdapter(final List<AppDetailResponse.DataBean.AppTimeBean> list) {
        mAppTimeSettingMultipleEntities.clear();
        if (list != null) {
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean : list) {
                AppTimeSettingMultipleEntity e = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_LIST);
                e.dataBean = appTimeBean;
                e.setMultiPlan(mMultiPlan);
                mAppTimeSettingMultipleEntities.add(e);
            }
        }
        //footer
        if (!mMultiPlan) {
            AppTimeSettingMultipleEntity multipleEntity2 = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_FOOTER);
            mAppTimeSettingMultipleEntities.add(multipleEntity2);
        }
        mAppTimeSettingMutipleAdapter.setNewData(mAppTimeSettingMultipleEntities);
    }


    /**
     * Null means no pair and shows the add button (not in multi-plan). A pair with both values
     * non-zero is shown formatted. A pair with one zero is stored but treated as unset: for
     * example use 900 with rest 0 keeps the add button, and the next save sends no pair.
     */
    private void updateAntiAddiction(AppDetailResponse.AntiAddictionBean appUseTimeBean) {
        LogCat.debug(TAG, "updateAntiAddiction" + appUseTimeBean);
        if (appUseTimeBean == null) {  //添加

            if (!mMultiPlan) {
                mAddtimeset.setVisibility(View.VISIBLE);
            }
            mTimeSet.setVisibility(View.GONE);

        } else {  //单个编辑
            mAddtimeset.setVisibility(View.GONE);
            mTimeSet.setVisibility(View.VISIBLE);
            useTime = appUseTimeBean.getUse_duration();
            restTime = appUseTimeBean.getRest_duration();
            if (useTime == 0 || restTime == 0) {
                if (!mMultiPlan) {
                    mAddtimeset.setVisibility(View.VISIBLE);
                }
                mTimeSet.setVisibility(View.GONE);
            } else {
                mSingleUseTime.setText(DateUtil.getDurationHmStr(appUseTimeBean.getUse_duration()));  // hh时 mm分
                mSingleRestTime.setText(DateUtil.getDurationHmStr(appUseTimeBean.getRest_duration())); // hh时 mm分
            }
        }
    }

    private void enterAppSetTimeActivity(final ArrayList<AppListResponse.DataBean.ListBean> beanArrayList, ArrayList<AppDetailResponse.DataBean.AppTimeBean> mAppUseTimeBeans, AppDetailResponse.DataBean.AppTimeBean appTimeBean) {
        // group gathers the week indexes used by every rule, skipping rules that
        // DateUtil.isExtraDay flags. For example weeks "1,3,5" adds 1, 3 and 5; duplicates across
        // rules are kept.
        ArrayList<Integer> groups = new ArrayList<>();
        if (mAppUseTimeBeans != null) {
            for (AppDetailResponse.DataBean.AppTimeBean dataBean : mAppUseTimeBeans) {
                if (DateUtil.isExtraDay(dataBean.getWeeks())) {
                    continue;
                }
                String[] weeks = dataBean.getWeeks().split(",");
                if (weeks != null) {
                    for (String index : weeks) {
                        groups.add(Integer.valueOf(index));
                    }
                }
            }
        }

        // Extras: all rules, the tapped rule or null, the used week indexes, the selected apps,
        // imei and extra_day.
        Intent intent = new Intent(mContext, AppCtrSetTimeActivity.class);
        intent.putParcelableArrayListExtra("appTimeBeanArrayList", mAppUseTimeBeans);
        intent.putExtra("appTimeBean", appTimeBean);
        intent.putIntegerArrayListExtra("group", groups);
        intent.putParcelableArrayListExtra("listBeanArrayList", beanArrayList);
        intent.putExtra("imei", imei);
        intent.putExtra("extra_day", extra_day);
        startActivity(intent);
    }


    /**
     * Output example:
     * [{"weeks":"1,2","period_status":1,"total_time":60,"periods":[{"start":…,"end":…}],"new":0}].
     * Putting null in org.json removes the key, so a rule without periods has no "periods" field.
     * A JSONException stops the loop and returns the rules serialized so far.
     */
    private String getAppTimeString() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        try {
            for (AppDetailResponse.DataBean.AppTimeBean bean : mAppTimeBeanArrayList) {
                jsonObject = new JSONObject();
                jsonObject.put("weeks", bean.getWeeks());
                jsonObject.put("period_status", bean.getPeriod_status());
                jsonObject.put("total_time", bean.getTotal_time());
                JSONArray jsonArray1 = new JSONArray();
                if (bean.getPeriods() != null) {
                    for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periods : bean.getPeriods()) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("start", periods.getStart());
                        jsonObject1.put("end", periods.getEnd());
                        jsonArray1.put(jsonObject1);
                    }
                    jsonObject.put("periods", jsonArray1);
                } else {
                    jsonObject.put("periods", null);
                }
                jsonObject.put("new", 0);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray.toString();
    }

    /**
     * Serializes the rules the same way as getAppTimeString, but only for status 2, and wraps
     * them: {"status":2,"app_time":[…],"anti_addiction":{…}}. For status 0 or 1 the null app_time
     * removes that key, giving {"status":0}, and a null anti_addiction is omitted in the same way.
     */
    private String getAppControlString(int status, JSONObject anti_addiction) {
        JSONObject appControlJsonObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        try {
            if (status == 2) {
                for (AppDetailResponse.DataBean.AppTimeBean bean : mAppTimeBeanArrayList) {
                    jsonObject = new JSONObject();
                    jsonObject.put("weeks", bean.getWeeks());
                    jsonObject.put("period_status", bean.getPeriod_status());
                    jsonObject.put("total_time", bean.getTotal_time());
                    JSONArray jsonArray1 = new JSONArray();
                    if (bean.getPeriods() != null) {
                        for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periods : bean.getPeriods()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("start", periods.getStart());
                            jsonObject1.put("end", periods.getEnd());
                            jsonArray1.put(jsonObject1);
                        }
                        jsonObject.put("periods", jsonArray1);
                    } else {
                        jsonObject.put("periods", null);
                    }
                    jsonObject.put("new", 0);
                    jsonArray.put(jsonObject);
                }
            }
            appControlJsonObj.put("status", status);
            if (status == 2) {
                appControlJsonObj.put("app_time", jsonArray);
            } else {
                appControlJsonObj.put("app_time", null);
            }
            appControlJsonObj.put("anti_addiction", anti_addiction);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return appControlJsonObj.toString();
    }
//===========================================网络请求=====================================

    private void getAppDetail(String pack) {
        // No login means a silent return, and the page stays as it was.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The loading container replaces the content while the request runs; onGetAppDetailSuccess
        // or onError then sets Success or Fail.
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn is built by Util.getSn from Util.getUid8 of the numeric uid, a timestamp and the MD5
        // of that same uid8 value. The uid must parse as an Integer, or Integer.valueOf throws
        // NumberFormatException.
        String snstring = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", snstring);
        map.put("token", token);
        map.put("imei", imei);
        map.put("pack_name", pack);
        mPresenter.getAppDetail(map);
    }

    private void controlApps(int status, String pack, String appTime, String anti_addiction) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        mCurStatus = status;
        // Remove-then-add: adding a fragment that is already added throws, so any attached
        // instance is detached first. commitNowAllowingStateLoss applies both steps at once and
        // tolerates state that has already been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String snstring = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", snstring);
        map.put("token", token);
        map.put("imei", imei);
        map.put("status", status);
        map.put("pack_name", pack);
        // app_time is sent only for status 2, and anti_addiction only when non-null. Statuses 0
        // and 1 therefore send just sn, token, imei, status and pack_name.
        if (status == 2) {
            map.put("app_time", appTime);
        }
        if (anti_addiction != null) {
            map.put("anti_addiction", anti_addiction);
        }
        mPresenter.controlApps(map);
    }

    private void deleteThirdApp(String pack, int status) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String snstring = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", snstring);
        map.put("token", token);
        map.put("imei", imei);
        map.put("status", status);
        // The pack list goes as a raw request body with no media type; the other values go in the
        // parameter map.
        RequestBody requestOrMsgBody = RequestBody.create(null, pack);
        // onUnsubscribe is called on the presenter before this request and both install requests,
        // but not before getAppDetail or controlApps.
        mPresenter.onUnsubscribe();
        mPresenter.deleteThirdApp(map, requestOrMsgBody);
    }


    /**
     * Returns false only when there is no login and true once the request is issued; the callers
     * in onClick ignore the result.
     */
    private boolean getAppInstallRemoteInstallModel(String pack, String appControl) {
        if (mMobileRegisterResponse == null) {
            return false;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String snstring = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", snstring);
        map.put("token", token);
        map.put("imei", imei);
        map.put("pack_name", pack);
        map.put("app_control", appControl);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallRemoteInstallModel(map);
        return true;
    }

    /**
     * Unlike the single-device request, the device list travels in a form body built by
     * getRequestBody, not in the map. The progress dialog is attached only after both early-return
     * checks, so an early return leaves no dialog showing.
     */
    private void postAppInstallRemoteInstallModel(String packs, String imeis, String appControl) {
        LogCat.debug(TAG, "imeis = " + imeis);
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (packs == null) {
            return;
        }
        String snstring = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", snstring);
        map.put("token", token);
        map.put("pack_name", packs);
        HashMap<String, String> imeiMap = new HashMap<>();
        imeiMap.put("imei", imeis);
        map.put("app_control", appControl);
        RequestBody requestBody = getRequestBody(imeiMap);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        mPresenter.onUnsubscribe();
        mPresenter.postAppInstallRemoteInstallModel(map, requestBody);
    }

    // 以表单格式拼接请求体
    public RequestBody getRequestBody(HashMap<String, String> params) {
        // Each entry is appended as key=value& and the trailing & is then cut off; for example
        // {"imei":"a,b"} becomes "imei=a,b". Values are appended as given, without URL encoding.
        StringBuffer stringBuffer = new StringBuffer();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> map : params.entrySet()) {
                Object key = map.getKey();
                Object value = map.getValue();
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("&");
            }
        }
        String str = stringBuffer.substring(0, stringBuffer.length() - 1);  //去除末尾的字符&
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), str);
        return requestBody;
    }

    private void enterAppTimeControlActivity(Context mContext) {
        Intent intent = new Intent(mContext, AppTimeControlActivity.class);
        // The current pair is passed when useTime > 0, with restTime as stored even if it is 0;
        // otherwise the defaults 900 and 3600 are passed.
        if (useTime > 0) {
            intent.putExtra("usetime", useTime);
            intent.putExtra("resttime", restTime);
        } else {
            intent.putExtra("usetime", 900);
            intent.putExtra("resttime", 3600);
        }
        mContext.startActivity(intent);
    }


    private void showDeleteDialog(final String title, final String msg, final String pack_name) {
        LogCat.debug(TAG, "----->uninstall = " + pack_name);
        // Neither a touch outside nor back cancels the dialog, and it takes 70% of the width. Only
        // its positive button issues a request.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = msg;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the uninstall for the joined pack names with status 1; the result
                        // arrives in onDeleteAppTimeSuccess.
                        deleteThirdApp(pack_name, 1);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    // The negative button sends nothing, so no request is made.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

}
