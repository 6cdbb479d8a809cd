/*
 * Shows the homework questions of one device, identified by imei, in two pager tabs (pending reply
 * and all), and lets the user change per-device options and start an audio or video call. initView
 * reads imei and has_parent_call and builds the two AskFragments. initData loads the stored login
 * record and calls refresh, which sends a signed request through AskPresenter; onAskGetSuccess
 * then splits the list between the fragments and fills the setting rows. Switch clicks send the
 * opposite value through an update_* method that shows the shared progress dialog, and the
 * matching presenter callback dismisses it and sets the switch only on success. Call buttons run
 * permission check, parent_call_push, onCallPushSuccess, user sig fetch, IM login and then call,
 * while an AskSucEvent from EventBus reloads the list.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.IdentityPageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.fragment.AskFragment;
import com.dralatro.rbmanager.modeule.homework.model.AskDetailResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskSucEvent;
import com.dralatro.rbmanager.modeule.homework.presenter.AskPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAskView;
import com.dralatro.rbmanager.net.HttpResultFunc;
import com.dralatro.rbmanager.net.RetrofitHelper;
import com.dralatro.rbmanager.net.SimpleDataSubscriber;
import com.dralatro.rbmanager.net.api.PublicApiInterface;
import com.dralatro.rbmanager.net.model.CallingSignEntity;
import com.dralatro.rbmanager.net.result.BaseObjectResult;
import com.dralatro.rbmanager.ui.activity.IdentityAuthActivity;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.TUICallingManager;
import com.tencent.liteav.trtccalling.ui.videocall.RBTCVideoCallActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the buttons wired in initListener and as the IAskView that
 * AskPresenter reports to. Each update callback gets back the value that was requested, so the
 * switch is set to that value rather than toggled.
 */
public class AskListActivity extends BaseActivity<AskPresenter> implements View.OnClickListener, IAskView {

    protected ArrayList<AskQusResponse.QusBean> mBeans = new ArrayList<>();

    private NoScrollViewPager mVpContent; //ViewPager
    /**
     * 用于设置CommonTabLayout的标题
     */
    private String[] mTitles = {"待回复", "全部"};
    /**
     * 指示器
     */
    private CommonTabLayout mCommonTabLayout;
    /**
     * Login record from Util.getMobileRegisterResponse(). Every request builder in this class
     * returns early while it is null, so no list or setting request is sent until a login record
     * exists.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;

    /**
     * 用于设置CommonTabLayout数据源List
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * The order is fixed: index 0 is the pending-reply fragment and index 1 the all-questions
     * fragment, matching the two entries of mTitles. This lets a tab position, a pager position
     * and a fragment index be used interchangeably.
     */
    private List<BaseFragment> mFragments;
    /**
     * Receives the full question list on each successful load.
     */
    private AskFragment allFragment;
    /**
     * Receives only the filtered subset of unanswered questions built in onAskGetSuccess.
     */
    private AskFragment askFragment;

    /**
     * True until the first successful list load, which uses it to pick the starting page once;
     * later refreshes leave the user on whatever page they have open.
     */
    private boolean isInit = true;

    /**
     * updateLayoutState shows one of these three containers and hides the other two.
     */
    private View mLoadingView;
    private View mFailView;
    private View mContentView;

    private RelativeLayout autoLayout;
    /**
     * Display only: clicks land on auto_answer_sb_copy in onClick, and this switch changes only
     * through setChecked, either from the list response or in onUpdateAutoAnswer after the server
     * accepts.
     */
    private SwitchButton autoSwitch;

    private RelativeLayout mControlVideoLayout;
    /**
     * Same pattern as autoSwitch: it changes only from the list response or from
     * onUpdateControlVideo.
     */
    private SwitchButton mControlVideoSwitch;
    private LinearLayout video_help_layout;
    /**
     * Same pattern: it is set from the list response or from onUpdateVideHelp after the server
     * accepts.
     */
    private SwitchButton video_help_sb;
    private LinearLayout video_call_layout;
    /**
     * A value of 1 shows the parent call layout with the audio and video call buttons; any other
     * value hides it. It comes from the intent or the saved state and is kept across recreation by
     * onSaveInstanceState.
     */
    private int has_parent_call = 0;

    /**
     * One progress dialog instance reused by every update_* request and by parent_call_push. Each
     * request removes it if it is still added before adding it again. Each update callback and
     * onError dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Created in initData. cameraPermission and pickAudioPermission use it, so the call buttons
     * rely on initData having run.
     */
    private RxPermissions mRxPermissions;


    /**
     * Imei of the device this screen is about. It is sent with every request and passed to both
     * fragments.
     */
    private String mImei;
    private static final String TAG = "AskListActivity";
    /**
     * App ID handed to TUILogin.login together with the stored uid.
     */
    private static final int SDK_APP_ID = 0;

    @Override
    protected AskPresenter createPresenter() {
        return new AskPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ask_list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initView restore the same device and call-layout flag when the activity is
        // recreated, instead of reading the intent again.
        outState.putString("imei", mImei);
        outState.putInt("has_parent_call", has_parent_call);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the intent extras; in both cases has_parent_call
        // defaults to 0 when missing.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei");
            has_parent_call = savedInstanceState.getInt("has_parent_call", 0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            has_parent_call = getIntent().getIntExtra("has_parent_call", 0);
        }
        mContentView = findViewById(R.id.content_layout);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        autoLayout = findViewById(R.id.auto_answer_layout);
        video_help_layout = findViewById(R.id.video_help_layout);
        autoSwitch = findViewById(R.id.auto_answer_sb);
        mControlVideoLayout = findViewById(R.id.control_video_layout);
        mControlVideoSwitch = findViewById(R.id.control_video_sb);
        video_help_sb = findViewById(R.id.video_help_sb);
        video_call_layout = findViewById(R.id.parent_call_layout);
        if (has_parent_call == 1) {
            video_call_layout.setVisibility(View.VISIBLE);
        } else {
            video_call_layout.setVisibility(View.GONE);
        }

        // Must run here because initData later sets tab data on mCommonTabLayout, which is looked
        // up inside initPagerView.
        initPagerView();
        // Created once here, but only attached to the fragment manager by the update_* methods and
        // parent_call_push.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    private void initPagerView() {
        mVpContent = findViewById(R.id.vp_content);
        mCommonTabLayout = findViewById(R.id.indicator_tab);

        mFragments = new ArrayList<>();
        // Both fragments are built with mImei, so the imei has to be read above before this point.
        askFragment = new AskFragment(mImei);
        allFragment = new AskFragment(mImei);

        mFragments.add(askFragment);
        mFragments.add(allFragment);

        MainTabAdapter adapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(adapter);

        // Keeps the tab indicator in step with the pager when the user swipes or code calls
        // setCurrentItem. initTabListener handles the other direction, from tab to pager.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener. Without it, the bus would keep a reference
        // to a destroyed activity and keep delivering AskSucEvent to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // When there is no login record, relogin() is called. refresh below still runs, but
            // requestData returns early on the null record.
            relogin();
        }

        mRxPermissions = new RxPermissions(this);

        // Adds one TabEntity per title with both icon ids set to 0. The count must match the two
        // fragments so tab and page positions line up.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        // First list request; its result arrives in onAskGetSuccess or onError.
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.control_video_sb_copy).setOnClickListener(this);
        findViewById(R.id.auto_answer_sb_copy).setOnClickListener(this);
        findViewById(R.id.video_help_sb_copy).setOnClickListener(this);
        findViewById(R.id.ly_force_btn).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.btn_audio_call).setOnClickListener(this);
        findViewById(R.id.btn_video_call).setOnClickListener(this);

        // After this, onSucEvent receives AskSucEvent on the main thread until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        initTabListener();
    }

    /**
     * 顶部指示器监听事件回调
     */

    private void initTabListener() {
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets the same tab again, so tab and
                // page stay aligned.
                mVpContent.setCurrentItem(position);
            }


            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_answer_sb_copy:
                //自动回复
                if (null != mIdentity && mIdentity.isIdentity_verify() && mIdentity.getIs_auth() != 1 && !autoSwitch.isChecked()) {
                    popGoAuthDialog();
                } else {
                    // Sends the opposite of the current switch state: a checked switch sends 0 and
                    // an unchecked one sends 1. The switch itself changes only when
                    // onUpdateAutoAnswer reports success.
                    update_auto_answer(autoSwitch.isChecked() ? 0 : 1);
                }
                break;
            case R.id.control_video_sb_copy:
                //是否允许拍摄作业视频
                update_control_video(mControlVideoSwitch.isChecked() ? 0 : 1);
                break;
            case R.id.video_help_sb_copy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 on, turning video help on needs the draw-over-other-apps
                    // permission. Turning it off (switch already checked) skips the check. Below
                    // API 23 the toggle is sent without any check.
                    if (Settings.canDrawOverlays(mContext) || video_help_sb.isChecked()) {
                        update_video_help(video_help_sb.isChecked() ? 0 : 1);
                    } else {
                        // Non-cancelable dialog explaining that the overlay permission is needed
                        // for the video call screen. It sends no toggle request itself.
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
                                        params.text = "提示";
                                        params.padding = new int[]{
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                                        };
                                    }
                                })
                                .setWidth(0.7f)
                                .configText(new ConfigText() {
                                    @Override
                                    public void onConfig(TextParams params) {
                                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                                        params.padding = new int[]{
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                                        };
                                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                                        params.text = "为保证视频通话界面正常显示，需手动开启显示在其他应用上层权限";
                                    }
                                })
                                .setPositive("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the system overlay-permission settings page for
                                        // this app's own package, built from getPackageName().
                                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getPackageName())), 2081);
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
                                    // The negative button only closes the dialog; the switch and
                                    // the server value stay as they were.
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
                } else {
                    update_video_help(video_help_sb.isChecked() ? 0 : 1);
                }
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.ly_force_btn:
                // Opens CallKindAndroidMachineActivity with no extras, so the imei of this screen
                // is not passed on.
                startActivity(new Intent(mContext, CallKindAndroidMachineActivity.class));
                break;
            case R.id.btn_retry:
                // refresh only hands the request to the presenter. The Loading state set next
                // stays until onAskGetSuccess or onError with type 1 replaces it.
                refresh();
                updateLayoutState(Constant.NetLoadState.Loading);
                break;
            case R.id.btn_audio_call:
                // The audio call starts only after the microphone permission is granted and the
                // server push in parent_call_push succeeds.
                pickAudioPermission();
                break;
            case R.id.btn_video_call:
                // The video call follows the same path, gated on the camera permission.
                cameraPermission();
                break;
        }
    }


    /**
     * Any state other than Success, Fail or Loading leaves the visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        requestData();
    }

    /**
     * Reloads the list after an answer is reported so that both tabs reflect it, then confirms
     * with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSucEvent(AskSucEvent event) {
        refresh();
        UIUtils.showToast("已回复");
    }


    @Override
    public void onAskUploadSuccess(BaseApiResponse response) {

    }

    @Override
    public void onAskGetSuccess(AskQusResponse response) {
        // errno 0 fills the screen, errno 8002 calls relogin(), and any other errno shows errmsg
        // and switches to the fail layout.
        if (response.getErrno() == 0) {
            // Fetches the auth page text on every successful load; onIdentityPageContent stores it
            // in authMsg for popGoAuthDialog.
            mPresenter.identityPageContent();
            updateLayoutState(Constant.NetLoadState.Success);
            // Each setting row is shown only when the server enables it, and its switch is then
            // checked when the server value is 1.
            if (response.getData().isShow_auto_answer()) {
                autoLayout.setVisibility(View.VISIBLE);
                autoSwitch.setChecked(response.getData().getAuto_answer() == 1);
            } else {
                autoLayout.setVisibility(View.GONE);
            }

            if (response.getData().getHas_homework_control_video() == 1) {
                mControlVideoLayout.setVisibility(View.VISIBLE);
                mControlVideoSwitch.setChecked(response.getData().getControl_video() == 1);
            } else {
                mControlVideoLayout.setVisibility(View.GONE);
            }

            if (response.getData().getHomework_call() == 1) {
                video_help_layout.setVisibility(View.VISIBLE);
                video_help_sb.setChecked(response.getData().getCall_status() == 1);
            } else {
                video_help_layout.setVisibility(View.GONE);
            }

            // A question counts as pending only when both answer_type and with_call are 0.
            // Example: beans with (answer_type, with_call) of (0,0), (1,0) and (0,1) put only the
            // first in the pending tab, while all three go to the all tab.
            ArrayList<AskQusResponse.QusBean> unanswered = new ArrayList<>();
            for (AskQusResponse.QusBean bean : response.getData().getQuestion_list()) {
                if (bean.getAnswer_type() == 0 && bean.getWith_call() == 0) {
                    unanswered.add(bean);
                }
            }

            allFragment.updateData(response.getData().getQuestion_list(), response.getData().getData_message());
            askFragment.updateData(unanswered, response.getData().getData_message());
            // Example on first load: 2 pending questions select page 0, and 0 pending questions
            // select page 1.
            if (isInit) {
                isInit = false;
                //首次加载：有待回复时选中待回复页，否则选中全部页
                mVpContent.setCurrentItem(unanswered.size() > 0 ? 0 : 1);

            }
            // Replaced on every successful load. Later clicks on the auto-answer switch and
            // popAuthedDialog read this value.
            mIdentity = response.getData().getIdentity();

            // tv_right is shown only when verification is required and is_auth is 1. Its click
            // listener is set again on each load.
            if (mIdentity.isIdentity_verify() && mIdentity.getIs_auth() == 1) {
                findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popAuthedDialog();
                    }
                });
            } else {
                findViewById(R.id.tv_right).setVisibility(View.GONE);
            }
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
            updateLayoutState(Constant.NetLoadState.Fail);

        }
    }

    @Override
    public void onAskGetDetailSuccess(AskDetailResponse response) {

    }

    /**
     * Stays null until the first successful list load assigns it.
     */
    public AskQusResponse.DataBean.IdentityMsg mIdentity;

    /**
     * Uses the server text in authMsg once it has loaded, otherwise the built-in message. The
     * positive button opens IdentityAuthActivity.
     */
    private void popGoAuthDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("授权提示")
                .setMessage(authMsg == null ? "为积极落实国家双减政策，鼓励学生独立思考，搜题和练习答案功能需在家长授权下使用，请完成家长实名验证并授权。" : authMsg)
                .setPositiveButton("验证", (dialog, which) -> {
                    startActivity(new Intent(mContext, IdentityAuthActivity.class));
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows the description from mIdentity, falling back to the built-in text while it is null.
     */
    private void popAuthedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("授权查看答案")
                .setMessage(mIdentity == null ? "家长已实名认证可授权学生查看平板搜题题目的解析答案家长可随意设置应用的答案显示状态。" : mIdentity.getDesc())
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }


    @Override
    public void onUpdateAutoAnswer(BaseApiResponse response, int auto_answer) {
        // Dismissing before checking errno clears the dialog on both success and failure. The
        // isAdded guard skips a dialog that is not attached, and the AllowingStateLoss variant
        // lets this run after the state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() == 0) {
            // Applies the value that was sent, not a flip of the switch's own state, so a late or
            // repeated reply still leaves the switch correct.
            autoSwitch.setChecked(auto_answer == 1);
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable t, int type) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Only type 1 changes the page layout; for other types the visible content stays in place.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // Only unknown-host and SSL handshake failures produce a toast. Any other error just
        // dismisses the dialog, plus the layout change for type 1.
        if (t instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (t instanceof SSLHandshakeException) {
            // 安全证书过期/未被安全连接认可
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onUpdateVideHelp(BaseApiResponse response, int status) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() == 0) {
            video_help_sb.setChecked(status == 1);
            // When video help is switched on while the IM SDK reports a logged-out state, this
            // fetches a user sig and logs in without starting any call.
            if (status == 1 && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                loadTencentCallingUsersig();
            }
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }

    }

    @Override
    public void onCallPushSuccess(BaseApiResponse response, TUICalling.Type type) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // The push must succeed before any call starts. The type travels from parent_call_push
        // through the presenter to here, and then on to loadTencentCallingUsersig(type) and call.
        if (response.getErrno() == 0) {
            loadTencentCallingUsersig(type);
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }

    }

    /**
     * Null until onIdentityPageContent gets errno 0. A later non-zero errno keeps the previous
     * value.
     */
    public String authMsg = null;

    @Override
    public void onIdentityPageContent(IdentityPageResponse response) {
        if (response.getErrno() == 0) {
            authMsg = response.getData().getPage_text();
        }
    }

    @Override
    public void onUpdateControlVideo(BaseApiResponse response, int control_video) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() == 0) {
            mControlVideoSwitch.setChecked(control_video == 1);
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    /**
     * 获取列表数据
     */
    protected void requestData() {
        // Without a login record nothing is sent, and the presenter callbacks never fire for this
        // request.
        if (mMobileRegisterResponse == null) return;
        // Util.getSn combines the uid in its getUid8 form, the current timestamp and the MD5 of
        // that same uid form, so every request gets a fresh sn. Integer.valueOf throws
        // NumberFormatException if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // The result comes back in onAskGetSuccess, or in onError.
        mPresenter.get_question_list(params);
    }

    protected void update_control_video(int control_video) {
        if (mMobileRegisterResponse == null) return;
        // Same sn and token signing as requestData.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("control_video", control_video);
        // Adding a fragment instance that is already added throws IllegalStateException, so any
        // earlier showing is removed first. commitNow finishes the removal before the add, and
        // AllowingStateLoss keeps both steps from throwing after onSaveInstanceState.
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // control_video is passed separately so that onUpdateControlVideo can set the switch to
        // the requested value.
        mPresenter.update_control_video(params, control_video);
    }

    /**
     * 设置自动回复
     * auto_answer 0：关闭 1：开启
     */
    protected void update_auto_answer(int auto_answer) {
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("auto_answer", auto_answer);
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // auto_answer is passed separately so that onUpdateAutoAnswer knows which state to show on
        // success.
        mPresenter.update_auto_answer(params, auto_answer);
    }

    protected void update_video_help(int status) {
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // Here status is 0 to turn video help off and 1 to turn it on, taken from the opposite of
        // the switch state in onClick.
        params.put("status", status);
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        mPresenter.update_video_help(params, status);
    }

    /**
     * The push sends only sn, token and imei. The call type is not part of the request; it is
     * carried through to onCallPushSuccess.
     */
    protected void parent_call_push(TUICalling.Type type) {
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);

        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        mPresenter.parent_call_push(params, type);
    }


    /**
     * Overload used when video help is turned on: it only logs in to the IM SDK and never starts a
     * call.
     */
    private void loadTencentCallingUsersig() {
        RetrofitHelper.getInstance().create(PublicApiInterface.class)
                .getTencentCallingUsersig(Util.getMobileRegisterResponse().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<CallingSignEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<CallingSignEntity> result) {
                        // A null or empty sig skips the login without any message.
                        if (!TextUtils.isEmpty(result.getData().user_sig)) {
                            initTencentCalling(result.getData().user_sig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Overload used after a successful call push; it ends by starting a call of the given type.
     */
    private void loadTencentCallingUsersig(TUICalling.Type type) {
        RetrofitHelper.getInstance().create(PublicApiInterface.class)
                .getTencentCallingUsersig(Util.getMobileRegisterResponse().getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<CallingSignEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<CallingSignEntity> result) {
                        if (!TextUtils.isEmpty(result.getData().user_sig)) {
                            // If the IM SDK is already logged in, the call starts at once.
                            // Otherwise login runs first and the call starts only in its
                            // onSuccess, so a failed login drops the call without a message.
                            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                call(type, result.getData().user_sig);
                            } else {
                                login(result.getData().user_sig, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        call(type, result.getData().user_sig);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }


    /**
     * Builds the callee and caller details from app-wide state rather than from this screen's
     * imei.
     */
    private void call(TUICalling.Type type, String userSig) {
        // The callee ID is the MD5 of the currently bound IMEI from the app's bind info, not
        // mImei.
        String curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        String UserID = Util.getMobileRegisterResponse().getUid();
        // Each missing value (bound IMEI, its hash, or current device data) ends the call attempt
        // silently.
        if (curBindImei == null) return;
        String phone = MD5Util.getMd5(curBindImei);
        if (phone == null) return;
        String[] phones = new String[]{phone};
        DeviceListResponse.DataBean curDataBean = MyApp.getInstance().getCurDataBean();
        if (curDataBean == null) return;
        // Prefers the remark name and falls back to the real name when the remark is null or
        // empty. Example: remark "" and real name "Li" gives "Li".
        String displayName = (curDataBean.getRemark_name() == null || curDataBean.getRemark_name().isEmpty()) ?
                curDataBean.getReal_name() : curDataBean.getRemark_name();
        // Audio calls go straight to TUICallingManager. Video calls open RBTCVideoCallActivity,
        // which receives the user sig, caller uid, display data and callee IDs as extras.
        if (type == TUICalling.Type.AUDIO) {
            Bundle params = new Bundle();
            params.putString("type", "audio");
            params.putStringArray("userIDs", phones);
            params.putString("groupId", "");
            TUICallingManager.sharedInstance().call(phones, TUICalling.Type.AUDIO,
                    displayName, curDataBean.getAvatar(),
                    "", "", curDataBean.getRole_name(),
                    curDataBean.getRole_id(), 1);
        } else {
            Intent intent = new Intent(mContext, RBTCVideoCallActivity.class);
            intent.putExtra("callingtype", TUICalling.Type.AUDIO == type ? 0 : 1);
            intent.putExtra("usersig", userSig);
            intent.putExtra("UserID", UserID);
            intent.putExtra("dralatroName", displayName);
            intent.putExtra("dralatroAvatar", curDataBean.getAvatar());
            intent.putExtra("has_parent_call", 1);
            intent.putExtra("parentRoleID", curDataBean.getRole_id());
            intent.putExtra("parentRoleName", curDataBean.getRole_name());
            intent.putExtra("role", TUICalling.Role.CALL);
            intent.putExtra("userIDs", phones);
            // NEW_TASK is added to this launch intent, so the call screen is started with that
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void initTencentCalling(String userSig) {
        login(userSig, null);
    }

    /**
     * When TUILogin already reports a logged-in user, nothing runs and the callback is not
     * invoked.
     */
    private void login(String userSig, V2TIMCallback callback) {
        if (!TUILogin.isUserLogined()) {
            // Logs in with SDK_APP_ID, the stored uid and the fetched user sig. Success or failure
            // is forwarded to the optional callback.
            TUILogin.login(this, SDK_APP_ID, Util.getMobileRegisterResponse().getUid(), userSig, new TUICallback() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "login success");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.e(TAG, "login failed, errorCode: " + errorCode + " msg:" + errorMsg);
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    private void cameraPermission() {
        // With the camera already granted, the push goes out directly. Otherwise an explanation
        // popup comes first, and it cannot be closed by an outside touch or the back key, so the
        // user has to agree or refuse.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.camera_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.CAMERA)
                                            .subscribe(b -> {
                                                // Granted sends the VIDEO push. Denied offers the
                                                // app settings dialog and keeps this screen open.
                                                if (b) {
                                                    parent_call_push(TUICalling.Type.VIDEO);
                                                } else {
                                                    Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            parent_call_push(TUICalling.Type.VIDEO);
        }
    }

    private void pickAudioPermission() {
        // Same flow as cameraPermission for RECORD_AUDIO, except that refusing the popup or
        // denying the permission finishes the activity.
        if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.record_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                            .subscribe(b -> {
                                                if (b) {
                                                    parent_call_push(TUICalling.Type.AUDIO);
                                                } else {
                                                    // Denial shows a toast and closes this screen,
                                                    // unlike the camera path, which offers the app
                                                    // settings dialog.
                                                    UIUtils.showToast("请打开应用所需权限");
                                                    finish();
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {
                                    finish();
                                }
                            }))
                    .show();
        } else {
            parent_call_push(TUICalling.Type.AUDIO);
        }
    }


}
