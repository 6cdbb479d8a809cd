/*
 * Drives a home screen that controls bound tablet devices: HomePresenter fetches banners, today's
 * time settings, the disable mode and the latest homework plan. The data callbacks store each
 * result in a field and then rebuild the adapter list as one type-3 card. Bound-device state lives
 * in MyApp's bind info; this class reads it through getCurDataBean and the two check methods, and
 * patches it in place when system-mode and device events arrive. Card and menu clicks open feature
 * screens gated on the current device's capability flags. Every request carries an sn built from
 * the uid of MainActivity's registration response, and all but the shuangshi path request also
 * send its access token.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.AppMarketControl.activity.AppMarketActivity;
import com.dralatro.rbmanager.AppMarketControl.entity.PermitPadModelDao;
import com.dralatro.rbmanager.AppMarketControl.event.ESignSuccessEvent;
import com.dralatro.rbmanager.AppMarketControl.event.EnterReqAppProcEvent;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.activity.AppInstallMainActivity;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.event.ChangeSystemModeEvent;
import com.dralatro.rbmanager.mode.event.CheckDeviceControlEvent;
import com.dralatro.rbmanager.mode.event.GetBindDeviceSuccessEvent;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.TCIMUpdateEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingDeleteEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.ShuangshiPathResponse;
import com.dralatro.rbmanager.mode.response.SystemModeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.modeule.DNListener.activity.DNListenerListActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.DNListenerListNewActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.DNListenerNewActivity;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseActivity;
import com.dralatro.rbmanager.modeule.aifile.activity.AiFileActivity;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppManagerActivity;
import com.dralatro.rbmanager.modeule.applet.activity.AppletControlActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.browser.activity.BrowserActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AskListActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeWorkActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeWorkNewActivity;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.model.RecentPlanNotifModel;
import com.dralatro.rbmanager.modeule.lamp.activity.LampHomeActivity;
import com.dralatro.rbmanager.modeule.location.LocationMapActivity;
import com.dralatro.rbmanager.modeule.machineCtl.MachineCtrlActivity;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlActivity;
import com.dralatro.rbmanager.modeule.redflower.RedFlowerActivity;
import com.dralatro.rbmanager.modeule.reminder.activity.NotesListActivity;
import com.dralatro.rbmanager.modeule.screenshot.ScreenShotActivity;
import com.dralatro.rbmanager.presenter.HomePresenter;
import com.dralatro.rbmanager.presenter.view.IHomeView;
import com.dralatro.rbmanager.ui.activity.AddNewDeviceActivity;
import com.dralatro.rbmanager.ui.activity.AnswerActivity;
import com.dralatro.rbmanager.ui.activity.AppManagerOldActivity;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.ui.activity.BannerContentActivity;
import com.dralatro.rbmanager.ui.activity.BindDeviceActivity;
import com.dralatro.rbmanager.ui.activity.DownloadStatusActivity;
import com.dralatro.rbmanager.ui.activity.EyesCareNewActivity;
import com.dralatro.rbmanager.ui.activity.GoodVideoContrActivity;
import com.dralatro.rbmanager.ui.activity.HomeMoreActivity;
import com.dralatro.rbmanager.ui.activity.HotNewsMoreActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.MomOrderActivity;
import com.dralatro.rbmanager.ui.activity.ReadActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.activity.TempUnlockActivity;
import com.dralatro.rbmanager.ui.activity.UninstallActivity;
import com.dralatro.rbmanager.ui.activity.YueduActivity;
import com.dralatro.rbmanager.ui.activity.ZhinengActivity;
import com.dralatro.rbmanager.ui.activity.commandrecord.CommandRecordActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.activity.password.PasswordChangeActivity;
import com.dralatro.rbmanager.ui.activity.password.PasswordchangelistActivity;
import com.dralatro.rbmanager.ui.adapter.HomeQuickAdapter;
import com.dralatro.rbmanager.ui.adapter.provider.HomeManagerItemProvider;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.AESEncryptUtil;
import com.dralatro.rbmanager.util.ChatUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.TUICallingManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with HomePresenter as mPresenter; mActivity, registerEventBus and
 * unregisterEventBus also come from that base. It is also the click listener of the retry button,
 * so onClick only has to handle that one id. Everything shown on screen is driven by the one list
 * entry that the updateList overloads rebuild.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView, View.OnClickListener {

    private static final String TAG = "HomeFragment";
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Registration result taken from MainActivity in initData. Its uid and access token sign the
     * requests, and most request builders return without sending while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Shared state object for the time card. The same instance is placed in every rebuilt type-3
     * entry, so flags set here by checkBindDeviceInfoNoToast and by the events show up on the next
     * adapter refresh. Its todayTimeSettingResponse is cleared before each fetch and set again on
     * success, so a null there means no answer has arrived yet.
     */
    private TodayTimeInfo mTodayTimeInfo;
    /**
     * Most recent homework plan from onGetHomeworkPlanSuccess. Only the single-argument updateList
     * copies it into the card, and onHomeworkPlanEvent edits that copy in place.
     */
    private PlanListResponse.RecentBean mHomeWorkPlanResponse;
    /**
     * Last disable-mode answer. While it is non-null, onGetTodayTimeSettingSuccess rebuilds the
     * card through the overload that attaches its data.
     */
    private GetPadModeResponse mGetPadModeResponse = null;


    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Last state passed to updateLayoutState. onGetBindDeviceSuccessEvent reads it to switch a
     * failed screen back to loading.
     */
    private Constant.NetLoadState mState;
    private long mUpdateMinMill = 0L;

    /**
     * Study plan report base address. It is cached after the first getWebUrl answer, so later
     * clicks skip the request.
     */
    private String mStudyPlanReportUrl;

    private HomeQuickAdapter mHomeAdapter;
    /**
     * Backing list handed to HomeQuickAdapter. The updateList overloads clear it, add one entry
     * and then notify the adapter.
     */
    private List<HomeMultipleEntity> mHomeMultipleEntityList;
    /**
     * Stored when hot articles arrive and passed to every list rebuild and to updateAdapter.
     */
    private HotArticalsResponse mHotArticalsResponse;
    /**
     * Banner list from the last successful fetch, attached to each rebuilt card.
     */
    private BannersResponse mBannersResponse;
    /**
     * Created in initData. Both permission helpers depend on it, so they must not run before
     * initData.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Removes any sticky event of these two types still held by the default bus, so a later
     * subscriber does not receive a stale one. It then unregisters through the base class helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().removeStickyEvent(UpdateBindDevicesEventForMainActivity.class);
        EventBus.getDefault().removeStickyEvent(GetBindDeviceSuccessEvent.class);
        unregisterEventBus(this);
    }

    /**
     * Registers through the base helper and delays the first banner fetch by 500 ms through the
     * view's message queue. getBanners itself checks that mPresenter and the registration response
     * exist, and onGetBannersInfoSuccess then builds the card.
     */
    @Override
    protected void loadData() {
        registerEventBus(this);
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBanners();
            }
        }, 500);
    }

    /**
     * Binds the three state containers and shows the loading view before the list is set up, so
     * loading stays visible until a fetch reports success or failure.
     */
    @Override
    public void initView(View view) {
        initContainer(view);
        updateLayoutState(Constant.NetLoadState.Loading);
        mRecyclerView = view.findViewById(R.id.home_list);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
    }

    /**
     * Each resume re-fetches today's time settings for the current device, so returning from a
     * settings screen shows fresh values. With no current device entry nothing is requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogCat.debug(TAG, "onResume");
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        Log.e(TAG, "updateAdapter: dataBean = " + dataBean);
        if (dataBean != null) {
            getTodayTimeSetting(dataBean.getImei());
        }
    }

    /**
     * Pulls the registration response from the host activity, which must therefore be
     * MainActivity. When it is missing, relogin is requested but setup still continues, and the
     * request builders later see the null and return.
     */
    @Override
    public void initData() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mMobileRegisterResponse = mainActivity.getMobileRegisterResponse();

        // Setup goes on even on this path, so the adapter and RxPermissions exist and clicks still
        // find their listeners.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        mTodayTimeInfo = new TodayTimeInfo();
        mHomeMultipleEntityList = new ArrayList<>();
        (mHomeAdapter = new HomeQuickAdapter(mHomeMultipleEntityList, getActivity()) {

            // Dispatches a tile by comparing its title with the Constant.appControlArray entries
            // in order, and the first equal title wins. Most branches record a stat event before
            // opening the screen. Titles from lampControlArray are matched in two places, so lamp
            // tiles are served by this listener too.
            @Override
            public void onManagerAppControlItemClickListener(HomeManagerItemProvider.ManagerItem item) {
                if (item.getTitle().equals(Constant.appControlArray[0])) {
                    baiDuCodeStat("new0015", item.getTitle());
                    //访问应用
                    enterAppManagerActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[1])) {
                    //临时解锁
                    baiDuCodeStat("new0016", item.getTitle());
                    enterTempUnlockActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[2])) {
                    baiDuCodeStat("new0017", item.getTitle());
                    //小游戏管理
                    enterLiteProgramActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[3])) {
                    baiDuCodeStat("new0018", item.getTitle());
                    //便签管理
                    enterGuardianNotesActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[4])) {
                    baiDuCodeStat("new0019", item.getTitle());
                    //修改密码
                    enterPasswordActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[5])) {
                    baiDuCodeStat("new0020", item.getTitle());
                    //定位
                    enterLocationActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[6]) || item.getTitle().equals(Constant.lampControlArray[5])) {
                    // Shared by the app-control screenshot tile and the lampControlArray[5] tile,
                    // so both open the same screen with the same stat ID.
                    baiDuCodeStat("new0021", item.getTitle());
                    //截屏
                    enterScreenShotActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[7])) {
                    baiDuCodeStat("new0022", item.getTitle());
                    //护眼模式
                    enterEyesCareActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[8])) {
                    baiDuCodeStat("new0023", item.getTitle());
                    //应用商店
                    enterAppMarketControlActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[9])) {
                    baiDuCodeStat("new0024", item.getTitle());
                    //答题模式
                    enterAnswerActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[10])) {
                    baiDuCodeStat("new0025", item.getTitle());
                    //卸载管理
                    enterUninstallActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[11])) {
                    baiDuCodeStat("new0026", item.getTitle());
                    //远程安装
                    enterRemoteAppInstallActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[12])) {
                    baiDuCodeStat("new0027", item.getTitle());
                    //启动日夜听
                    enterDayNightListenerActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[13])) {
                    baiDuCodeStat("new0029", item.getTitle());
                    // 浏览器
                    enterBrowserActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[14])) {
                    enterAiCourseActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[15])) {
                    //进入作业计划
                    DeviceListResponse.DataBean bean = getCurDataBean();
                    // Only the current device's IMEI is passed on; with no current entry the tap
                    // does nothing, and no dialog appears.
                    if (bean != null) {
                        Util.enterMultiPlanActivity(getActivity(), bean.getImei());
                    }
                } else if (item.getTitle().equals(Constant.appControlArray[16])) {
                    enterMomOrderActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[17])) {
                    enterGoodVideoContrActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[18])) {
                    enterAiFileActivity();
                } else if (item.getTitle().equals(Constant.appControlArray[Constant.appControlArray.length - 1])) {
                    // The last element of appControlArray is checked only after indexes 0 to 18.
                    // Adding an entry to the array therefore changes which title opens
                    // HomeMoreActivity: with 20 entries this is index 19, with 21 it becomes index
                    // 20.
                    baiDuCodeStat("new0028", item.getTitle());
                    enterMoreActivity();
                } else if (item.getTitle().equals(Constant.lampControlArray[4])) {
                    // Reached only when no appControlArray title matched first.
                    enterLampCtlActivity();
                }
            }

            // Same title dispatch for the use-control grid, against Constant.useControlArray. No
            // stat events are recorded here, and unmatched titles are ignored.
            @Override
            public void onManagerUseControlItemClickListener(HomeManagerItemProvider.ManagerItem item) {
                if (item.getTitle().equals(Constant.useControlArray[0])) {
                    //密码
                    enterPasswordActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[1])) {
                    //定位
                    enterLocationActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[2])) {
                    //答题模式
                    enterAnswerActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[3])) {
                    //应用商店
                    enterAppMarketControlActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[4])) {
                    //护眼模式
                    enterEyesCareActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[5])) {
                    //临时解锁
                    enterTempUnlockActivity();
                } else if (item.getTitle().equals(Constant.useControlArray[6])) {
                    //卸载管理
                    enterUninstallActivity();
                }
            }

            // Dispatch for the record grid against Constant.appRecordArray indexes 0 to 3. Every
            // target goes through checkBindDeviceInfo before opening.
            @Override
            public void onManagerAppRecordItemClickListener(HomeManagerItemProvider.ManagerItem item) {
                if (item.getTitle().equals(Constant.appRecordArray[0])) {
                    //使用报告
                    enterAppRecordActivity();
                } else if (item.getTitle().equals(Constant.appRecordArray[1])) {
                    //双师直播
                    enterShuangshiActivity();
                } else if (item.getTitle().equals(Constant.appRecordArray[2])) {
                    //智能外语
                    enterZhinengActivity();
                } else if (item.getTitle().equals(Constant.appRecordArray[3])) {
                    //阅读
                    enterYueduActivity();
                }
            }

            // Routes a banner tap by jump_type. jump_url holds a web address for types 1, 2, 3 and
            // 5 and a package name for type 4. Types outside 0 to 5 do nothing, which matches the
            // filter "0,1,2,3,4,5" that getBanners sends.
            @Override
            public void onManagerBannerItemListener(BannersResponse.DataBean dataBean) {
                LogCat.info(TAG, "dataBean = " + dataBean);
                if (dataBean.getJump_type() == 0) {
                    // Type 0 opens in-app banner content keyed by tag_id; no web address is
                    // involved.
                    Intent intent = new Intent(HomeFragment.this.getContext(), BannerContentActivity.class);
                    intent.putExtra("tag_id", dataBean.getTag_id());
                    intent.putExtra("tag_title", dataBean.getTitle());
                    HomeFragment.this.getContext().startActivity(intent);
                } else if (dataBean.getJump_type() == 1) {
                    String url = dataBean.getJump_url();
                    // Type 1 appends the child's encrypted uid to the address before opening it in
                    // the report screen.
                    enterShuangshiYearReportActivity(url, dataBean.getTitle());
                } else if (dataBean.getJump_type() == 2) {
                    String url = dataBean.getJump_url();
                    // Type 2 leaves the app for whichever handler the system picks.
                    enterPhoneSystemBrowser(url);
                } else if (dataBean.getJump_type() == 3) {
                    //在自己的webView内跳转，不拼接userId信息
                    String url = dataBean.getJump_url();
                    enterShuangshiYearReportActivity2(url, dataBean.getTitle());
                } else if (dataBean.getJump_type() == 4) {
                    //跳转到应用详情界面，需要传入包名
                    String packName = dataBean.getJump_url();
                    enterStoreDetailActivity(packName);
                } else if (dataBean.getJump_type() == 5) {
                    // Type 5 needs both storage permissions first. Passing JumpType true makes the
                    // target use jump_url instead of fetching a path.
                    shuangshiyiduiyiPermission(getActivity(), true, dataBean.getJump_url());
                }
            }
        }).setEnableLoadMore(false);
        mRxPermissions = new RxPermissions(this);
    }

    private void enterGoodVideoContrActivity() {
        startActivity(new Intent(getContext(), GoodVideoContrActivity.class));
    }


    /**
     * Attaches the adapter and listeners. mRecyclerView and mHomeAdapter must already exist, so
     * initView and initData have to run before this.
     */
    @Override
    public void initListener() {
        //recyclerView
        mRecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 and 1 are skipped. A tap at position 2 or later opens the article
                // from that entry's hotDataBean, so any such entry must carry one.
                if (position >= 2) {
                    Util.enterArticalContentActivity(getActivity(),
                            mHomeMultipleEntityList.get(position).hotDataBean.getArticle_id(),
                            mHomeMultipleEntityList.get(position).hotDataBean.getArticle_title(),
                            mHomeMultipleEntityList.get(position).hotDataBean.getArticle_type());
                }
            }
        });
        // Child clicks are dispatched by view id. Handlers that read the time card or start time
        // settings first check the swipe spinner and show a wait toast while a refresh runs,
        // because todayTimeSettingResponse can still be null while a fetch is pending.
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TodayTimeInfo todayTimeInfo = null;
                switch (view.getId()) {
                    //时间管理
                    case R.id.card_time:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            UIUtils.showToast(R.string.home_update_time_setting_waiting_text);
                            return;
                        }
                        // Takes the time info from the last type-3 entry in the adapter data.
                        // Without such an entry the click does nothing.
                        List<HomeMultipleEntity> list = mHomeAdapter.getData();
                        for (HomeMultipleEntity homeData : list) {
                            if (homeData.type == 3) {
                                todayTimeInfo = homeData.todayTimeInfo;
                            }
                        }
                        if (todayTimeInfo != null) {
                            // Decision order: if device info is not loaded yet, updateAdapter with
                            // true reloads it. If info is loaded but no device is bound, a dialog
                            // prompts binding, and its confirm opens the QR scanner. If a device
                            // is bound but no response has arrived, the card is rebuilt. Otherwise
                            // the response decides.
                            if (!todayTimeInfo.haveDeviceInfo) {
                                //刷新卡片
                                updateAdapter(mHotArticalsResponse, true);
                            } else if (todayTimeInfo.haveDeviceInfo && !todayTimeInfo.haveBindDevice) {
                                //弹框提示绑定设备
                                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.please_bind_device_first_text), true);
                            } else if (todayTimeInfo.haveDeviceInfo && todayTimeInfo.haveBindDevice) {
                                if (todayTimeInfo.todayTimeSettingResponse == null) {
                                    //刷新卡片
                                    updateAdapter(mHotArticalsResponse, false);
                                } else {
                                    if (todayTimeInfo.todayTimeSettingResponse != null) {
                                        // With a response present: no data opens time settings
                                        // directly, unlock_status 1 goes through ChangeSetTime,
                                        // and unlock_status 0 does too when period_status is 0 or
                                        // 1. Any other combination, for example unlock_status 2,
                                        // leaves the click without effect.
                                        if (todayTimeInfo.todayTimeSettingResponse.getData() == null) {
                                            enterTimeSettingActivity();
                                        } else if (todayTimeInfo.todayTimeSettingResponse != null
                                                && todayTimeInfo.todayTimeSettingResponse.getData().getUnlock_status() == 1) {
                                            ChangeSetTime();
                                        } else if (todayTimeInfo.todayTimeSettingResponse != null
                                                && todayTimeInfo.todayTimeSettingResponse.getData().getUnlock_status() == 0) {
                                            if (todayTimeInfo.todayTimeSettingResponse.getData().getPeriod_status() == 0) {
                                                ChangeSetTime();
                                            } else if (todayTimeInfo.todayTimeSettingResponse.getData().getPeriod_status() == 1) {
                                                ChangeSetTime();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    //shuangshi
                    case R.id.btn_shuangshi:
                        baiDuCodeStat("new0013", "师直播");
                        enterShuangshiActivity();
                        break;
                    //双师一对一
                    case R.id.btn_shuangshi_yiduiyi:
                        shuangshiyiduiyiPermission(getActivity(), false, null);
                        break;
                    //use_report
                    case R.id.btn_use_report_ex:
                    case R.id.btn_use_report:
                        baiDuCodeStat("new0012", "使用报告");
                        enterAppRecordActivity();
                        break;
                    //study_plan
                    case R.id.btn_study_plan:
                        // The first tap with no cached address fetches it, and onGetWebUrlSuccess
                        // then opens the report. Later taps use the cache.
                        if (mStudyPlanReportUrl != null) {
                            enterStudyPlanActivity();
                        } else {
                            getWebUrl();
                        }
                        break;
                    //bind_device
                    case R.id.btn_bind_device:
                        //检测相机权限
                        qrcodePermission(getActivity());
                        // Both bind buttons go through the same camera permission flow before the
                        // scanner opens.
                        break;
                    //绑定
                    case R.id.btn_bind:
                        //扫码
                        qrcodePermission(getActivity());
                        break;
                    case R.id.btn_start:
                    case R.id.btn_start_permitpad:
                        // Both start buttons lead to time settings, behind the same refresh guard
                        // as the card.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            UIUtils.showToast(R.string.home_update_time_setting_waiting_text);
                            return;
                        }
                        enterTimeSettingActivity();
                        break;
                    case R.id.btn_update_info:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            UIUtils.showToast(R.string.home_update_time_setting_waiting_text);
                            return;
                        }
                        // Passing true lets checkBindDeviceInfoNoToast ask MainActivity to reload
                        // the profile and device data when any of it is missing.
                        updateAdapter(mHotArticalsResponse, true);
                        break;
                    case R.id.btn_update:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            UIUtils.showToast(R.string.home_update_time_setting_waiting_text);
                            return;
                        }
                        // Re-fetches today's settings for the current device; the result rebuilds
                        // the card in onGetTodayTimeSettingSuccess.
                        DeviceListResponse.DataBean dataBean = getCurDataBean();
                        Log.e(TAG, "updateAdapter: dataBean = " + dataBean);
                        if (dataBean != null) {
                            getTodayTimeSetting(dataBean.getImei());
                        }
                        break;

                    //切换设备
                    case R.id.btn_switch_device:
                        enterSwitchDevice();
                        break;
                    //命令记录
                    case R.id.btn_command_record:
                        enterCommandRecord();
                        break;
                    //作业助手
                    case R.id.ll_homework:
                        baiDuCodeStat("new0014", "作业助手");
                        enterHomeworkActivity();
                        break;
                    // There is no break here, so btn_ask_ll falls through to btn_ask_ll_u5 and
                    // both ids open the ask list.
                    case R.id.btn_ask_ll:
                        //触发问答
                    case R.id.btn_ask_ll_u5:
                        enterHomeworkAskActivity();
                        break;
                    case R.id.btn_redflower:
                        enterRedFlowerActivity();
                        break;
                    //转变系统模式
                    case R.id.btn_system_mode:
                        change_system_mode();
                        break;
                    case R.id.child_pad_chat_ll_id:
                        enterIMChatActivity();
                        break;
                    case R.id.child_pad_mmzl_ll_id:
                        enterMomOrderActivity();
                        break;
                    // The argument picks the call kind in startCallSomeone: 1 is audio and 2 is
                    // video.
                    case R.id.lamp_rtc_audio://语音通话
                        startCallSomeone(1);
                        break;
                    case R.id.lamp_rtc_video://视频通话
                        startCallSomeone(2);
                        break;
                    default:
                        break;
                }
            }
        });
        initRefreshLayout();
    }

    //添加新设备
    private void enterAddNewDeviceActivity() {
        startActivity(new Intent(getActivity(), AddNewDeviceActivity.class));
    }

    /**
     * Retry shows the spinner and reruns the full refresh. The spinner stops when a list rebuild
     * or an error callback clears it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    /**
     * After an e-sign success the current bound device entry is fetched again, so its cached flags
     * are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateESignSuccessEvent(ESignSuccessEvent event) {
        Log.i(TAG, "updateESignSuccessEvent: ");
        //刷新绑定列表
        getCurBindDevice();
    }

    /**
     * Banner result handler. Errno 8002 triggers relogin. Any other non-zero errno stops the
     * spinner, shows the fail view only when the list is still empty so an existing card stays
     * visible, and toasts the server message. On success the banners are kept and the card is
     * rebuilt.
     */
    @Override
    public void onGetBannersInfoSuccess(BannersResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mHomeAdapter.getData().size() == 0) {
                    updateLayoutState(Constant.NetLoadState.Fail);
                }
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Banners are stored before the rebuild because updateList reads mBannersResponse, not
            // the argument.
            mBannersResponse = response;
            updateList(mHotArticalsResponse);
        }
    }

    /**
     * Same error pattern as the banner handler. On success the articles are kept and passed
     * through updateAdapter, which rebuilds the card without forcing a profile reload.
     */
    @Override
    public void onGetHotArticalsSuccess(HotArticalsResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mHomeAdapter.getData().size() == 0) {
                    updateLayoutState(Constant.NetLoadState.Fail);
                }
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mHotArticalsResponse = response;
            updateAdapter(mHotArticalsResponse, false);
        }
    }

    /**
     * Unlike the banner handler, any non-8002 error here switches to the fail view even when a
     * card is already shown.
     */
    @Override
    public void onGetTodayTimeSettingSuccess(TodayTimeSettingResponse todayTimeSettingResponse) {
        Log.i(TAG, "onGetTodayTimeSettingSuccess: " + todayTimeSettingResponse);
        if (todayTimeSettingResponse.getErrno() != 0) {
            if (todayTimeSettingResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(todayTimeSettingResponse.getErrmsg());
            }
        } else {
            // Stored on the shared time info, so the card and ChangeSetTime read the fresh answer.
            mTodayTimeInfo.todayTimeSettingResponse = todayTimeSettingResponse;
            // Chooses the overload that keeps pad-mode data when a disable-mode answer has arrived
            // earlier.
            if (mGetPadModeResponse != null) {
                updateList(mHotArticalsResponse, mGetPadModeResponse.getData());
            } else {
                updateList(mHotArticalsResponse);
            }
            // Without a disable_mode block nothing is persisted; the card has already been rebuilt
            // above.
            if (todayTimeSettingResponse.getDisable_mode() == null) {
                return;
            }
            // The stored record is keyed by the current bound IMEI read at this moment, not by a
            // value from the response.
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            PermitPadModel model = new PermitPadModel();
            model.setImei(imei);
            model.setIsopen(todayTimeSettingResponse.getDisable_mode().getStatus());
            model.setMsg(todayTimeSettingResponse.getDisable_mode().getNote());
            // The end time is start_time plus duration: for example, 1000 and 600 give 1600, in
            // whatever unit the server uses for both fields.
            model.setEndtime(todayTimeSettingResponse.getDisable_mode().getStart_time() + todayTimeSettingResponse.getDisable_mode().getDuration());
            savePermitPadMsg(imei, model);
        }
    }

    /**
     * Disable-mode handler, with the same errno handling as the time settings handler.
     */
    @Override
    public void onGetDisableMode(GetPadModeResponse todayTimeSettingResponse) {
        if (todayTimeSettingResponse.getErrno() != 0) {
            if (todayTimeSettingResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(todayTimeSettingResponse.getErrmsg());
            }
        } else {
            Log.i(TAG, "onGetDisableMode: " + todayTimeSettingResponse);
            // Cached, so later time-setting results keep using the pad-mode overload.
            mGetPadModeResponse = todayTimeSettingResponse;
            if (mGetPadModeResponse != null) {
                updateList(mHotArticalsResponse, mGetPadModeResponse.getData());
            } else {
                updateList(mHotArticalsResponse);
            }
            // Persists the returned status and note for the current IMEI through savePermitPadMsg.
            GetPadModeResponse.DataBean dataBean = todayTimeSettingResponse.getData();
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            PermitPadModel model = new PermitPadModel();
            model.setImei(imei);
            model.setIsopen(dataBean.getStatus());
            model.setMsg(dataBean.getNote());
            savePermitPadMsg(imei, model);
        }
    }

    /**
     * Result of change_system_mode. On success the cached entry for the current IMEI gets
     * system_mode 2, the same value the request sent, so the screen updates without waiting for a
     * device-list reload.
     */
    @Override
    public void onChangeSystemMode(SystemModeResponse systemModeResponse) {
        Log.d("onChangeSystemMode", "systemModeResponse = " + systemModeResponse);
        if (systemModeResponse.getErrno() != 0) {
            if (systemModeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(systemModeResponse.getErrmsg());
            }
        } else {
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            // Only the entry whose IMEI equals the current one is changed. An empty current IMEI
            // changes nothing, but the adapter is still notified.
            if (MyApp.getInstance().getBindInfo() != null && MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
                List<DeviceListResponse.DataBean> beans = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
                for (DeviceListResponse.DataBean dataBean : beans) {
                    if (!TextUtils.isEmpty(imei) && imei.equals(dataBean.getImei())) {
                        dataBean.setSystem_mode(2);
                    }
                }
            }
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On error the spinner stops for any errno, including 8002. A success without data leaves the
     * previous plan and the card untouched.
     */
    @Override
    public void onGetHomeworkPlanSuccess(PlanListResponse planListResponse) {
        if (planListResponse.getErrno() != 0) {
            if (planListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(planListResponse.getErrmsg());
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (planListResponse.getData() != null) {
                LogCat.info(TAG, "bean = " + planListResponse.getData().getRecent_plan());
                mHomeWorkPlanResponse = planListResponse.getData().getRecent_plan();
                updateList(mHotArticalsResponse);
            }
        }
    }

    /**
     * Success caches the report address and opens the study plan at once; errors only toast and
     * stop the spinner.
     */
    @Override
    public void onGetWebUrlSuccess(WebUrlResponse webUrlResponse) {
        if (webUrlResponse.getErrno() != 0) {
            if (webUrlResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(webUrlResponse.getErrmsg());
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mStudyPlanReportUrl = webUrlResponse.getData().getStudy_plan_report();
            enterStudyPlanActivity();
        }
    }

    /**
     * errorType 8 and 10 leave the spinner and layout as they are, and every other type switches
     * to the fail view. Separately, an unknown host shows the no-network toast and an SSL
     * handshake failure shows its own toast; other throwables show none.
     */
    @Override
    public void onError(Throwable e, int errorType) {
        if (errorType != 8 && errorType != 10) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Result of tabletNotify, sent after the chat opens. Success is only logged and failures are
     * ignored.
     */
    @Override
    public void onTabletNotifySuccess(BaseApiResponse response) {
        if (response.getErrno() == 0) {
            Log.d("peku", "------------通知亲子聊天成功");
        }
    }

    /**
     * Result of parent_call_push. Nothing else in this class depends on it.
     */
    @Override
    public void onCallPushSuccess(BaseApiResponse response, TUICalling.Type callType) {
        if (response.getErrno() == 0) {
            Log.d("peku", "------------通知成功了");
        }
    }

    /**
     * Only a response with exactly one device is applied. The cached entry with the same IMEI is
     * removed and the fresh one appended, so it moves to the end of the cached list. Responses
     * with zero or several devices, or with an IMEI not in the cache, change nothing.
     */
    @Override
    public void onGetCurBindDeviceSuccess(DeviceListResponse deviceListResponse) {
        LogCat.info(TAG, "deviceListResponse = " + deviceListResponse);
        if (deviceListResponse.getErrno() != 0) {
            if (deviceListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(deviceListResponse.getErrmsg());
            }
        } else {
            List<DeviceListResponse.DataBean> dataBeans = deviceListResponse.getData();
            if (dataBeans != null && dataBeans.size() == 1) {
                DeviceListResponse.DataBean bindDeviceInfo = dataBeans.get(0);
                if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
                    for (DeviceListResponse.DataBean old_bean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                        // After the swap the card is rebuilt and the group chat setup rerun for
                        // the updated entry. The loop must stop right after the remove and add,
                        // because a for-each iterator over the modified list would throw on its
                        // next step.
                        if (bindDeviceInfo.getImei().equals(old_bean.getImei())) {
                            MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().remove(old_bean);
                            MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().add(bindDeviceInfo);
                            //刷新界面
                            updateAdapter(mHotArticalsResponse, false);
                            //更新聊天的信息
                            ChatUtil.initIMGroupChat(MyApp.getInstance().getCurDataBean());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Any status other than 1 toasts the message. Status 1 opens the returned path with the child
     * parameters appended.
     */
    @Override
    public void onGetShuangshiPathSuccess(ShuangshiPathResponse response) {
        if (response.getStatus() != 1) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            enterNewShuangshiyiduiyiActivity(response.getData().getPath());
        }
    }

    /**
     * Plan push from elsewhere in the app. Events for another IMEI (compared ignoring case) are
     * ignored, as are events arriving before the list has an entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeworkPlanEvent(RecentPlanNotifModel recentPlanNotifModel) {
        LogCat.debug(TAG, "model = " + recentPlanNotifModel);
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if (!recentPlanNotifModel.getImei().equalsIgnoreCase(imei)) {
            return;
        }
        if (mHomeMultipleEntityList.size() > 0) {
            // need_refresh 0 patches the plan on entry 0 in place and redraws; any other value
            // re-fetches the plan from the server.
            if (recentPlanNotifModel.getNeed_refresh() == 0) {
                mHomeMultipleEntityList.get(0).recentBean.setTotal_duration(recentPlanNotifModel.getTotal_duration());
                mHomeMultipleEntityList.get(0).recentBean.setPlan_status(recentPlanNotifModel.getPlan_status());
                mHomeMultipleEntityList.get(0).recentBean.setSubject(recentPlanNotifModel.getSubject());
                mHomeMultipleEntityList.get(0).recentBean.setTask_name(recentPlanNotifModel.getTask_name());
                mHomeMultipleEntityList.get(0).recentBean.setPlan_id(recentPlanNotifModel.getPlan_id());
                mHomeMultipleEntityList.get(0).recentBean.setFinished_plan(recentPlanNotifModel.getFinished_plan());
                mHomeAdapter.notifyDataSetChanged();
            } else {
                DeviceListResponse.DataBean dataBean = getCurDataBean();
                if (dataBean != null) {
                    getHomeworkPlan(dataBean.getImei());
                }
            }
        }
    }

    /**
     * 接收到更新系统模式的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSystemModeEvent(ChangeSystemModeEvent systemModeEvent) {
        // Applies a pushed system mode to the cached entry of the current device. Events for other
        // IMEIs return before touching anything.
        Log.d("onChangeSystemModeEvent", "systemModeEvent = " + systemModeEvent);
        if (MyApp.getInstance().getBindInfo() == null) {
            return;
        }
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        Log.d("onChangeSystemModeEvent", "curBindImei = " + imei);
        if (!systemModeEvent.getImei().equals(imei)) {
            return;
        }
        if (MyApp.getInstance().getBindInfo() != null && MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
            List<DeviceListResponse.DataBean> beans = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
            for (DeviceListResponse.DataBean dataBean : beans) {
                if (!TextUtils.isEmpty(imei) && imei.equals(dataBean.getImei())) {
                    Log.d("onChangeSystemModeEvent", "systemModeEvent.getSystem_mode() = " + systemModeEvent.getSystem_mode());
                    dataBean.setSystem_mode(systemModeEvent.getSystem_mode());
                }
            }
        }
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * A remark-name change triggers the same full refresh as pull-to-refresh, with the spinner
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkName(UpdateRemarkNameEvent updateRemarkNameEvent) {
        Log.i("peku", "onUpdateRemarkName: " + updateRemarkNameEvent);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Once bound devices are known, time settings and the homework plan are fetched for the
     * current device. A previous fail view is swapped for loading first; with no current device
     * only that swap happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBindDeviceSuccessEvent(GetBindDeviceSuccessEvent getBindDeviceSuccessEvent) {
        if (mState == Constant.NetLoadState.Fail) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }
        Log.i(TAG, "onGetBindDeviceSuccessEvent: ");
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        Log.e(TAG, "updateAdapter: dataBean = " + dataBean);
        if (dataBean != null) {
            getTodayTimeSetting(dataBean.getImei());
            //拉取作业计划
            getHomeworkPlan(dataBean.getImei());
        }
    }

    /**
     * Public entry for the host to call after profile or device data has loaded. A true argument
     * marks loading finished on the time info, and false leaves the flag unchanged. The spinner is
     * stopped, the current bound device is re-fetched and the card is rebuilt from cached data.
     */
    public void updateBindDeviceInfo(boolean isUpdateMySimpleInfoEventEnd) {
        if (isUpdateMySimpleInfoEventEnd) {
            if (mTodayTimeInfo != null) {
                mTodayTimeInfo.isLoadingFinished = true;
            }
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // getCurBindDevice reads the registration response without a null check, so this method
        // needs it to be set.
        getCurBindDevice();
        updateAdapter(mHotArticalsResponse, false);
    }

    /**
     * Shows the spinner and re-fetches. With no current device the spinner stays on, since only a
     * list rebuild or an error clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTimeSettingEvent(UpdateTimeSettingEvent updateTimeSettingEvent) {
        Log.i(TAG, "onUpdateTimeSettingEvent: ");
        mSwipeRefreshLayout.setRefreshing(true);
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        Log.e(TAG, "onUpdateTimeSettingEvent: dataBean = " + dataBean);
        if (dataBean != null) {
            getTodayTimeSetting(dataBean.getImei());
        }
    }

    /**
     * Rebuilds from cached data. updateList stops the spinner only when bind info is complete and
     * a device is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTimeSettingDeleteEvent(UpdateTimeSettingDeleteEvent updateTimeSettingDeleteEvent) {
        mSwipeRefreshLayout.setRefreshing(true);
        updateAdapter(mHotArticalsResponse, false);
    }

    /**
     * Copies the event's end flag onto the shared time info, then rebuilds so the card reflects
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMySimpleInfoEvent(UpdateMySimpleInfoEvent simpleInfoEvent) {
        Log.i(TAG, "updateMySimpleInfoEvent: ");
        if (simpleInfoEvent.getIsUpdateEnd()) {
            mTodayTimeInfo.isLoadingFinished = true;
        } else {
            mTodayTimeInfo.isLoadingFinished = false;
        }
        updateAdapter(mHotArticalsResponse, false);
    }

    /**
     * Only logs the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterReqAppProcEvent(EnterReqAppProcEvent enterReqAppProcEvent) {
        LogCat.debug(TAG, "enterReqAppProcEvent = " + enterReqAppProcEvent);
    }

    /**
     * Warns with a toast when the current device reports has_control_app 0. Values 1 and 2 pass
     * silently, and with no current device there is no toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDeviceControlEvent(CheckDeviceControlEvent checkDeviceControlEvent) {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            return;
        }
        if (dataBean.getHas_control_app() == 0) {
            Toast.makeText(getActivity(), "平板暂时无法管控,请稍后再试!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-fetches time settings when the event's IMEI matches the current one, ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermitPadEvent(PermitPadEvent permitPadEvent) {
        Log.i(TAG, "onPermitPadEvent: " + permitPadEvent);
        if (MyApp.getInstance().getBindInfo() != null) {
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            if (imei.equalsIgnoreCase(permitPadEvent.getImei())) {
                //网络重新获取
                getTodayTimeSetting(imei);
            }
        }
    }

    /**
     * Requests system_mode 2 for the current device, and onChangeSystemMode applies the result.
     * With an empty list the loading view is shown and nothing is sent.
     */
    private void change_system_mode() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mHomeAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
            return;
        }
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        // The sn comes from Util.getSn over getUid8 of the uid, a fresh timestamp and the MD5 of
        // that same getUid8 value; most builders below use the same recipe. Integer.valueOf
        // requires the uid to be a decimal integer string.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("system_mode", 2);
        mPresenter.changeSystemMode(map);
    }

    /**
     * Banner request. It needs both the registration response and the presenter, and it shows the
     * loading view only while the list is empty, so a refresh keeps the current card on screen.
     */
    private void getBanners() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        if (mHomeAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        // Asks only for jump types 0 to 5 with status 1, the types the banner click handler
        // routes.
        map.put("jump_type", "0,1,2,3,4,5");
        map.put("status", 1);
        mPresenter.getBanners(map);
    }

    /**
     * Hot articles request; onGetHotArticalsSuccess receives the answer.
     */
    private void getHotArticals() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        mPresenter.getHotArticals(map);
    }

    /**
     * Today's time-control request for one IMEI; onGetTodayTimeSettingSuccess receives the answer.
     */
    private void getTodayTimeSetting(String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Cleared before sending, so the card and the click handler treat the setting as unknown
        // until the answer arrives.
        mTodayTimeInfo.todayTimeSettingResponse = null;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        // The presenter's onUnsubscribe runs first, as in getDisableMode, getWebUrl and
        // getShuangshiPath; getBanners, getHotArticals and getHomeworkPlan skip that step.
        mPresenter.onUnsubscribe();
        mPresenter.getTodayTimeSetting(map);
    }

    /**
     * 获取绑定设备的作业计划
     */
    private void getHomeworkPlan(String imei) {
        // The answer goes to onGetHomeworkPlanSuccess, which stores the recent plan for the card.
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        mPresenter.getHomeworkPlan(map);
    }

    /**
     * 获取平板禁用模式设置
     */
    private void getDisableMode(String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Unlike the other builders, this one also stops on a null IMEI.
        if (imei == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        mPresenter.onUnsubscribe();
        mPresenter.getDisableMode(map);
    }


    /**
     * Fetches the address table whose study_plan_report entry onGetWebUrlSuccess caches.
     */
    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(map);
    }

    /**
     * Asks for the one-to-one page path for a device model. Its sn comes from getShuangshiSn over
     * getUid10 instead of getSn over getUid8, and no token is sent; the answer goes to
     * onGetShuangshiPathSuccess.
     */
    private void getShuangshiPath(String machine) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid10(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("machine", machine);
        mPresenter.onUnsubscribe();
        mPresenter.getShuangshiPath(map);
    }

    /**
     * Both branches rebuild the list the same way. The flag matters only through
     * checkBindDeviceInfoNoToast, where true asks MainActivity to reload missing profile and
     * device data.
     */
    private void updateAdapter(HotArticalsResponse hotArticalsResponse, boolean isReFreshMySimpleInfo) {
        if (checkBindDeviceInfoNoToast(isReFreshMySimpleInfo)) {
            Log.i(TAG, "updateAdapter: isUpdateMySimpleInfo 111" + isReFreshMySimpleInfo);
            DeviceListResponse.DataBean dataBean = getCurDataBean();
            Log.e(TAG, "updateAdapter: dataBean = " + dataBean);
            updateList(hotArticalsResponse);
        } else {
            updateList(hotArticalsResponse);
        }
    }

    /**
     * Rebuild that attaches pad-mode data. It sets padModeBean but not recentBean, so a card built
     * here shows no homework plan until the other overload runs. When bind info is incomplete it
     * returns without stopping the spinner.
     */
    private void updateList(HotArticalsResponse hotArticalsResponse, GetPadModeResponse.DataBean dataBean) {
        if (!checkBindDeviceInfoNoToast(false)) {
            return;
        }
        Log.i(TAG, "updateList: ");
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks success before swapping the data; updateLayoutState still shows the fail view if
        // MyApp has no current device.
        updateLayoutState(Constant.NetLoadState.Success);
        mHomeMultipleEntityList.clear();
        HomeMultipleEntity timeMgrEntity = new HomeMultipleEntity(3);
        timeMgrEntity.todayTimeInfo = mTodayTimeInfo;
        timeMgrEntity.padModeBean = dataBean;
        timeMgrEntity.bannersResponse = mBannersResponse;
        mHomeMultipleEntityList.add(timeMgrEntity);
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuild used by most callers. It attaches banners and the homework plan but not pad-mode
     * data. It tolerates being called before the views or the list exist, and, like the other
     * overload, does nothing unless bind info is complete and a device is bound.
     */
    private void updateList(HotArticalsResponse hotArticalsResponse) {
        if (!checkBindDeviceInfoNoToast(false)) {
            return;
        }
        Log.i(TAG, "updateList: ");
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        updateLayoutState(Constant.NetLoadState.Success);
        if (mHomeMultipleEntityList != null) {
            mHomeMultipleEntityList.clear();
        }
        // Exactly one entry of type 3 is added, and the card click handlers search for that type.
        HomeMultipleEntity timeMgrEntity = new HomeMultipleEntity(3);
        timeMgrEntity.todayTimeInfo = mTodayTimeInfo;
        timeMgrEntity.bannersResponse = mBannersResponse;
        timeMgrEntity.recentBean = mHomeWorkPlanResponse;
        if (mHomeMultipleEntityList != null) {
            mHomeMultipleEntityList.add(timeMgrEntity);
        }
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh runs refresh. The layout shows its own spinner for a pull, so unlike retry
     * no setRefreshing(true) call is needed.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Full refresh. Banners are fetched again here, and MainActivity is asked to reload profile
     * and device data.
     */
    private void refresh() {
        getBanners();
        mUpdateMinMill = 0;
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getMySimpleInfo();
    }

    /**
     * The retry button is wired here, during initView, so it responds even before initListener has
     * set up the list.
     */
    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mBtnRetry = (TextView) view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the content, loading and fail views. Calls made before initContainer
     * are ignored and do not record the state.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        Log.d("peku", state.toString());
        if (mContentView == null || mLoadingView == null || mFailView == null) {
            return;
        }
        mState = state;
        // Success shows content only when MyApp has a current device entry. Otherwise it falls to
        // the last branch and the fail view appears, for example after a successful rebuild with
        // no current device.
        if (Constant.NetLoadState.Success == state && MyApp.getInstance().getCurDataBean() != null) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (Constant.NetLoadState.Fail == state) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (Constant.NetLoadState.Loading == state) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets both flags, then sets them from MyApp's bind info. It returns true only when the
     * simple-info, profile and device-list responses are all loaded and the list holds at least
     * one device. Missing data leaves haveDeviceInfo false and, when the argument is true, asks
     * MainActivity to reload. An empty list gives haveDeviceInfo true and haveBindDevice false.
     */
    private boolean checkBindDeviceInfoNoToast(boolean isUpdateMySimpleInfo) {
        if (mTodayTimeInfo != null) {
            mTodayTimeInfo.haveDeviceInfo = false;
            mTodayTimeInfo.haveBindDevice = false;
        }
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null ||
                MyApp.getInstance().getBindInfo().getMineProfileResponse() == null ||
                MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            if (isUpdateMySimpleInfo) {
                Log.i(TAG, "checkBindDeviceInfoNoToast: checkBindDeviceInfoNoToast");
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.getMySimpleInfo();
            }
            if (mTodayTimeInfo != null) {
                mTodayTimeInfo.haveDeviceInfo = false;
            }
            return false;
        } else {
            if (mTodayTimeInfo != null) {
                mTodayTimeInfo.haveDeviceInfo = true;
            }
            // getData is assumed non-null once the device-list response exists.
            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
                if (mTodayTimeInfo != null) {
                    mTodayTimeInfo.haveBindDevice = false;
                }
                return false;
            } else {
                if (mTodayTimeInfo != null) {
                    mTodayTimeInfo.haveBindDevice = true;
                }
                return true;
            }
        }
    }

    /**
     * Same completeness test as checkBindDeviceInfoNoToast, but for user actions. Missing data
     * always triggers a reload with a wait toast, and an empty device list shows the bind prompt
     * whose confirm opens the QR scanner. It does not touch the time info flags.
     */
    private boolean checkBindDeviceInfo() {
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null ||
                MyApp.getInstance().getBindInfo().getMineProfileResponse() == null ||
                MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            Log.i(TAG, "checkBindDeviceInfo: checkBindDeviceInfo");
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getMySimpleInfo();
            UIUtils.showToast(R.string.please_wait_bind_device_info_text);
            return false;
        }
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.please_bind_device_first_text), true);
            return false;
        }
        return true;
    }

    /**
     * Finds the entry in the cached device list whose IMEI equals the current bound IMEI. It
     * returns null when the list or its data is absent or no entry matches. Callers use the
     * returned object directly, so setters on it change MyApp's cached list.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null && MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {

            List<DeviceListResponse.DataBean> beans = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
            for (DeviceListResponse.DataBean dataBean : beans) {
                if (imei.equals(dataBean.getImei())) {
                    return dataBean;
                }
            }
        }
        return null;
    }

    /**
     * Opens a web report with the child's uid encrypted into the query. The url must carry no
     * query of its own, because "?uid=" is appended as is.
     */
    private void enterShuangshiYearReportActivity(String url, String title) {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            String parent_param = "&parent=1";
            url += "?uid=" + AESEncryptUtil.encryptAESByECB(dataBean.getUid(), AESEncryptUtil.getKey(url.replace("https://", ""))) + parent_param;
            Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("course_title", title);
            startActivity(intent);
        }
    }

    /**
     * Same screen as the encrypted variant, but the url is passed unchanged; the bind check and a
     * current device entry are still required.
     */
    private void enterShuangshiYearReportActivity2(String url, String title) {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("course_title", title);
            startActivity(intent);
        }
    }

    /**
     * Hands the address to whatever app handles ACTION_VIEW; no bind checks apply.
     */
    private void enterPhoneSystemBrowser(String url) {
        // 系统浏览器
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Opens the store page for one package on the current device, with appid 0 passed alongside
     * the package name.
     */
    private void enterStoreDetailActivity(String packName) {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
            intent.putExtra("pkgname", packName);
            intent.putExtra("imei", dataBean.getImei());
            intent.putExtra("appid", 0);
            startActivity(intent);
        }
    }

    /**
     * 访问应用
     */
    private void enterAppManagerActivity() {
        // Capability routing: has_control_app must be 1 or 2, and 2 shows the no-code dialog
        // instead of the screen. has_app_time 1 opens AppManagerActivity with extra flags, 0 opens
        // AppManagerOldActivity with only the IMEI, and anything else shows the not-supported
        // dialog. For example, has_app_time 0 with has_control_app 1 gives the old screen.
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_app_time() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), AppManagerActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("has_hide", dataBean.getHas_hide());
            intent.putExtra("has_allow_pwd", dataBean.getHas_allow_pwd());
            intent.putExtra("has_anti_addiction", dataBean.getHas_anti_addiction());
            startActivity(intent);
        } else {
            if (dataBean != null && dataBean.getHas_app_time() == 0 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
                if (dataBean.getHas_control_app() == 2) {
                    showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                    return;
                }
                String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
                Intent intent = new Intent(getActivity(), AppManagerOldActivity.class);
                intent.putExtra("imei", imei);
                startActivity(intent);
            } else {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
            }

        }
    }


    /**
     * 更新状态
     */
    private void enterDownloadStatusActivity() {
        // Gated on has_control_extend 1 with the same has_control_app rule.
        // enterAppMarketControlActivity also routes here when the device lacks store apply.
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_control_extend() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), DownloadStatusActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * 护眼模式
     */
    private void enterEyesCareActivity() {
        // Gated on has_eyeshield 1 with the same has_control_app rule; code 2 shows the no-code
        // dialog.
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_eyeshield() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), EyesCareNewActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Screenshots, and location below, check only their own flag and not has_control_app, so a
     * device reporting code 2 still gets in.
     */
    private void enterScreenShotActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_screenshot() == 1) {
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), ScreenShotActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    private void enterLocationActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_locate() == 1) {
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), LocationMapActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Gated on has_control_answer with the has_control_app rule; the device's power value is
     * passed on.
     */
    private void enterAnswerActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_control_answer() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), AnswerActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * 时间设置管控
     */
    private void enterTimeSettingActivity() {
        // The stat event is recorded before the checks, so it also counts taps that end in a
        // dialog.
        baiDuCodeStat("new0011", "整机管控");
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        String imei;
        Intent intent;
        // Same has_control_app rule, gated on has_control_time. has_whitelist 1 picks
        // MachineCtrlActivity and any other value picks TimeCtrlActivity.
        if (dataBean != null && dataBean.getHas_control_time() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            if (dataBean != null && dataBean.getHas_whitelist() == 1) {
                intent = new Intent(getActivity(), MachineCtrlActivity.class);
            } else {
                intent = new Intent(getActivity(), TimeCtrlActivity.class);
            }
            intent.putExtra("imei", imei);
            intent.putExtra("has_disable_mode", dataBean.getHas_disable_mode());
            intent.putExtra("has_anti_addiction", dataBean.getHas_anti_addiction());
            // disable_end_time is added only when today's response is present and carries a
            // disable_mode. It is computed as start_time plus duration, as in
            // onGetTodayTimeSettingSuccess.
            if (mTodayTimeInfo.todayTimeSettingResponse != null && mTodayTimeInfo.todayTimeSettingResponse.getDisable_mode() != null) {
                TodayTimeSettingResponse.DisableMode disableModeResponse = mTodayTimeInfo.todayTimeSettingResponse.getDisable_mode();
                intent.putExtra("disable_end_time", disableModeResponse.getStart_time() + disableModeResponse.getDuration());
            }
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Gated on has_uninstall with the same has_control_app rule.
     */
    private void enterUninstallActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null && dataBean.getHas_uninstall() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), UninstallActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Unlike the other gated screens, code 2 does not trigger the no-code dialog here; 1 and 2
     * both open the password list. has_password 0 shows the update-manager message, and other
     * failures show the not-supported one.
     */
    private void enterPasswordActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        String imei;
        Intent intent;
        if (dataBean != null && dataBean.getHas_password() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            intent = new Intent(getActivity(), PasswordchangelistActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            if (dataBean != null && dataBean.getHas_password() == 0) {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.update_device_parent_manager_text), false);
            } else {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
            }
        }
    }

    /**
     * Uses has_app_time like the app manager. Failing with has_app_time 0 shows the update-manager
     * message instead of not-supported.
     */
    private void enterTempUnlockActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        String imei;
        Intent intent;
        if (dataBean != null && dataBean.getHas_app_time() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            intent = new Intent(getActivity(), TempUnlockActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("device_temp_unlock", dataBean.getDevice_temp_unlock());
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            if (dataBean != null && dataBean.getHas_app_time() == 0) {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.update_device_parent_manager_text), false);
            } else {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
            }
        }
    }

    /**
     * Needs only a current device. The whole entry goes along as "DataBean", so its type must be
     * Serializable or Parcelable for putExtra to accept it.
     */
    private void enterAppRecordActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }
        Intent intent = new Intent(getActivity(), AppRecordActivity.class);
        intent.putExtra("DataBean", dataBean);
        intent.putExtra("uid", dataBean.getUid());
        startActivity(intent);
    }

    private void enterShuangshiActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }
        Intent intent = new Intent(getActivity(), ShuangshiActivity.class);
        intent.putExtra("DataBean", dataBean);
        startActivity(intent);
    }

    /**
     * Builds the report address from the cached base, falling back to a fixed default when the
     * cache is null or empty, then adds the child uid and the parent uid. For base B, child uid 12
     * and parent uid 34, the page opened is B?uid=12&parent_uid=34.
     */
    private void enterStudyPlanActivity() {
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        String reportUrl = mStudyPlanReportUrl;
        if (reportUrl == null || reportUrl.isEmpty()) {
            reportUrl = "https://ghs-report.example/";
        }
        String url = reportUrl + "?uid=" + dataBean.getUid() + "&parent_uid=" + mMobileRegisterResponse.getUid();
        Util.enterPublicWebActivity(getActivity(), url, 4);
    }

    /**
     * JumpType false ignores url and first asks the server for the page path by device model;
     * onGetShuangshiPathSuccess then opens it through enterNewShuangshiyiduiyiActivity. JumpType
     * true opens url directly with the same parameters.
     */
    private void enterShuangshiyiduiyiActivity(boolean JumpType, String url) {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            return;
        }

        if (!JumpType) {
            getShuangshiPath(dataBean.getModel());
            return;
        }

        if (mMobileRegisterResponse == null) {
            return;
        }

        String mReportUrl = url;
        if (!JumpType) {
            mReportUrl = "https://division-report.example/report/h5_Report";
        }
        // Name, avatar, IMEI and parent uid are URL-encoded because they may hold spaces or
        // non-ASCII text; uid, stage and grade go in raw. For url U, uid 12, stage 2 and grade 5,
        // the result starts U?uid=12&stage=2&grade=5&userName=.
        int userStage = dataBean.getStage();
        int userGrade = dataBean.getGrade_id();
        String userName = Uri.encode(dataBean.getReal_name());
        String userAvatar = Uri.encode(dataBean.getAvatar());
        String userImei = Uri.encode(dataBean.getImei());
        String userParentId = Uri.encode(mMobileRegisterResponse.getUid());

        String completUrl = mReportUrl + "?uid=" + dataBean.getUid() + "&stage=" + userStage + "&grade=" + userGrade + "&userName=" + userName + "&userAvatar=" + userAvatar + "&imei=" + userImei + "&parent_id=" + userParentId;
        Util.enterPublicWeb2Activity(getActivity(), completUrl, 4, true);
    }

    /**
     * Path-based counterpart of the method above, with an identical parameter list; keep the two
     * in step when parameters change.
     */
    private void enterNewShuangshiyiduiyiActivity(String url) {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        String mReportUrl = url;
        int userStage = dataBean.getStage();
        int userGrade = dataBean.getGrade_id();
        String userName = Uri.encode(dataBean.getReal_name());
        String userAvatar = Uri.encode(dataBean.getAvatar());
        String userImei = Uri.encode(dataBean.getImei());
        String userParentId = Uri.encode(mMobileRegisterResponse.getUid());

        String completUrl = mReportUrl + "?uid=" + dataBean.getUid() + "&stage=" + userStage + "&grade=" + userGrade + "&userName=" + userName + "&userAvatar=" + userAvatar + "&imei=" + userImei + "&parent_id=" + userParentId;
        Util.enterPublicWeb2Activity(getActivity(), completUrl, 4, true);
    }

    /**
     * Needs a current device; the whole entry is passed, as for the other record screens.
     */
    private void enterZhinengActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }
        Intent intent = new Intent(getActivity(), ZhinengActivity.class);
        intent.putExtra("DataBean", dataBean);
        startActivity(intent);
    }

    /**
     * Passes only the child's uid to the reading screen.
     */
    private void enterYueduActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }
        String uid = dataBean.getUid();
        Intent intent = new Intent(getActivity(), YueduActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    private void enterHotNewsMoreActivity() {
        Intent intent = new Intent(getActivity(), HotNewsMoreActivity.class);
        startActivity(intent);
    }

    /**
     * Needs a current device but runs neither the bind check nor a capability gate.
     */
    private void enterRedFlowerActivity(){
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), RedFlowerActivity.class);
        intent.putExtra("imei", dataBean.getImei());
        intent.putExtra("uid", dataBean.getUid());
        startActivity(intent);
    }

    /**
     * Gated on has_reminder alone; power and model are passed along.
     */
    private void enterGuardianNotesActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean != null && dataBean.getHas_reminder() == 1) {
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), NotesListActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("power", dataBean.getPower());
            intent.putExtra("model", dataBean.getModel());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Checks has_lite_program without the has_control_app rule.
     */
    private void enterAppletControlActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        String imei;
        Intent intent;
        if (dataBean != null && dataBean.getHas_lite_program() == 1) {
            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            intent = new Intent(getActivity(), AppletControlActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * has_lite_program 1 is required. Code 2 shows the no-code dialog, but code 0 still gets
     * through, since the 1-or-2 test is absent here.
     */
    private void enterLiteProgramActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        String imei;
        Intent intent;
        if (dataBean != null && dataBean.getHas_lite_program() == 1) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            intent = new Intent(getActivity(), LiteProgramActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Without has_cloud_file 1 nothing happens and no dialog is shown.
     */
    private void enterAiFileActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean != null && dataBean.getHas_cloud_file() == 1) {
            Intent intent = new Intent(getActivity(), AiFileActivity.class);
            intent.putExtra("uid", dataBean.getUid());
            intent.putExtra("imei", dataBean.getImei());
            startActivity(intent);
        }
    }

    /**
     * Devices whose has_store_apply is not 1 go to the download status route, which has its own
     * gates. With no current entry this step is skipped and the not-supported dialog follows.
     */
    private void enterAppMarketControlActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        //获取设备数据
        DeviceListResponse.DataBean CurDataBean = getCurDataBean();

        if (CurDataBean != null && CurDataBean.getHas_store_apply() != 1) {
            enterDownloadStatusActivity();
            return;
        }

        String imei;
        Intent intent;
        if (CurDataBean != null && CurDataBean.getHas_control_extend() == 1 && (CurDataBean.getHas_control_app() == 1 || CurDataBean.getHas_control_app() == 2)) {
            if (CurDataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), CurDataBean.getHas_password(), CurDataBean.getPower());
                return;
            }

            imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            intent = new Intent(getActivity(), AppMarketActivity.class);
            intent.putExtra("imei", imei);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * 启动日夜听
     */
    private void enterDayNightListenerActivity() {
        // Routes by the listener flags: has_new_listener other than 1 opens the list screen, 1
        // with has_listener 1 opens DNListenerNewActivity, and 1 with has_listener 0 opens the new
        // list screen. Any other has_listener value does nothing.
        if (!checkBindDeviceInfo()) {
            return;
        }

        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            return;
        }
        int newListener = dataBean.getHas_new_listener();
        if (newListener != 1) {
            Intent intent = new Intent(getActivity(), DNListenerListActivity.class);
            intent.putExtra("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
            startActivity(intent);
        } else if (newListener == 1 && dataBean.getHas_listener() == 1) {
            Intent intent = new Intent(getActivity(), DNListenerNewActivity.class);
            intent.putExtra("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
            startActivity(intent);
        } else if (newListener == 1 && dataBean.getHas_listener() == 0) {
            enterDayNightListenerNewActivity();
        }
    }

    /**
     * Opens the new list screen for the current IMEI without further checks.
     */
    private void enterDayNightListenerNewActivity() {
        Intent intent = new Intent(getActivity(), DNListenerListNewActivity.class);
        intent.putExtra("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        startActivity(intent);
    }

    /**
     * 作业助手
     */
    private void enterHomeworkActivity() {
        // real_person_planner 1 takes precedence and passes model_homework_plan along. Otherwise
        // model_homework_plan 1 opens the new screen with new_old_choice true, and anything else
        // opens the older screen. With no current device the not-supported dialog appears, with no
        // bind check first.
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent;
            if (dataBean.getReal_person_planner() == 1) {
                intent = new Intent(getActivity(), HomeWorkNewActivity.class);
                intent.putExtra("model_homework_plan", dataBean.getModel_homework_plan());
            } else if (dataBean.getModel_homework_plan() == 1) {
                intent = new Intent(getActivity(), HomeWorkNewActivity.class);
                intent.putExtra("new_old_choice", true);
            } else {
                intent = new Intent(getActivity(), HomeWorkActivity.class);
            }
            intent.putExtra("imei", dataBean.getImei());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * 孩子触发的问答
     */
    private void enterHomeworkAskActivity() {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        // Needs has_homework_ask 1; has_parent_call is forwarded to the ask list.
        if (dataBean != null && dataBean.getHas_homework_ask() == 1) {
            Intent intent = new Intent(getActivity(), AskListActivity.class);
            intent.putExtra("imei", dataBean.getImei());
            intent.putExtra("has_parent_call", dataBean.getHas_parent_call());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Only the code-2 rule applies; any other has_control_app value opens the browser.
     */
    private void enterBrowserActivity() {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("imei", dataBean.getImei());
            intent.putExtra("uid", dataBean.getUid());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    private void enterAiCourseActivity() {
        //AI 课程
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(getActivity(), AiCourseActivity.class);
            intent.putExtra("DataBean", dataBean);
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * Only the code-2 rule applies; the disable-mode, shutdown and power flags are forwarded.
     */
    private void enterMoreActivity() {
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            Intent intent = new Intent(getActivity(), HomeMoreActivity.class);
            intent.putExtra("imei", dataBean.getImei());
            intent.putExtra("has_disable_mode", dataBean.getHas_disable_mode());
            intent.putExtra("has_shutdown", dataBean.getHas_shutdown());
            intent.putExtra("power", dataBean.getPower());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    /**
     * 灯管控
     */
    private void enterLampCtlActivity() {
        // Opens lamp control with the current IMEI, with no device or capability check.
        Intent intent = new Intent(getActivity(), LampHomeActivity.class);
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        intent.putExtra("imei", imei);
        startActivity(intent);
    }

    private void enterRemoteAppInstallActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean != null && dataBean.getHas_control_extend() == 1 && (dataBean.getHas_control_app() == 1 || dataBean.getHas_control_app() == 2)) {
            if (dataBean.getHas_control_app() == 2) {
                showNoManagerCodeDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text), UIUtils.getString(R.string.no_code_dialog_body_text), getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), dataBean.getHas_password(), dataBean.getPower());
                return;
            }
            String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
            Intent intent = new Intent(getActivity(), AppInstallMainActivity.class);
            intent.putExtra("imei", imei);
            intent.putExtra("has_store_update", dataBean.getHas_store_update());
            startActivity(intent);
        } else {
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.device_not_support_text), false);
        }
    }

    private void enterSwitchDevice() {
        startActivity(new Intent(getActivity(), GroupActivity.class));
    }

    /**
     * Opens command records for the current IMEI without checks.
     */
    private void enterCommandRecord() {
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        Intent intent = new Intent(getActivity(), CommandRecordActivity.class);
        intent.putExtra("imei", imei);
        startActivity(intent);
    }

    private void enterReadActivity() {
        startActivity(new Intent(getContext(), ReadActivity.class));
    }

    private void enterMomOrderActivity() {
        startActivity(new Intent(getContext(), MomOrderActivity.class));
    }

    /**
     * Opens the parent-child group chat. Until the chat library is logged in, this asks
     * MainActivity to load the calling user signature and returns; onEvent(TCIMUpdateEvent) calls
     * this method again on a successful event.
     */
    private void enterIMChatActivity() {
        //进入聊天界面
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        // Devices for which ChatUtil.has_chat is false get no chat and no feedback.
        if (!ChatUtil.has_chat(dataBean)) {
            return;
        }
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (!TUILogin.isUserLogined()) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).loadTencentCallingUsersig(true);
            }
            return;
        }

        String parentAvatar;
        String parentRealName;
        // Parent name and avatar come from the profile when it is loaded, else from the
        // registration response.
        if (mineProfileResponse != null) {
            parentAvatar = mineProfileResponse.getAvatar();
            parentRealName = mineProfileResponse.getRealname();
        } else {
            parentAvatar = mMobileRegisterResponse.getAvatar();
            parentRealName = mMobileRegisterResponse.getRealname();
        }
        String childName;
        // The child's remark name wins over the real name when it is non-empty; startCallSomeone
        // uses the same rule.
        if (dataBean.getRemark_name() != null && !dataBean.getRemark_name().isEmpty()) {
            childName = dataBean.getRemark_name();
        } else {
            childName = dataBean.getReal_name();
        }
        Bundle bundle = new Bundle();
        // The group ID is derived from the IMEI by ChatUtil.makeGroupId, so one device maps to one
        // chat group.
        bundle.putString("chatId", ChatUtil.makeGroupId(dataBean.getImei()));
        bundle.putString("chatName", "亲子聊天");
        bundle.putInt("chatType", 2);
        bundle.putString("groupType", "Meeting");
        bundle.putString("DRALATRO_AVATAR", dataBean.getAvatar());
        bundle.putString("DRALATRO_NAME", childName);
        bundle.putString("DRALATRO_PARENT_AVATAR", parentAvatar);
        bundle.putString("DRALATRO_PARENT_NAME", parentRealName);
        bundle.putInt("DRALATRO_ROLE_ID", dataBean.getRole_id());
        bundle.putString("DRALATRO_ROLE_NAME", dataBean.getRole_name());
        TUICore.startActivity("TUIGroupChatActivity", bundle);
        // After the chat screen starts, the parent call push and the tablet notification are sent;
        // their results are only logged.
        parent_call_push();
        tabletNotify();
    }

    //触发亲子聊天 通知平板
    protected void parent_call_push() {
        // Tells the server about the chat for the current IMEI with is_chat 1; the VIDEO type is
        // handed back to onCallPushSuccess.
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        param.put("token", token);
        param.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        param.put("is_chat", 1);
        mPresenter.parent_call_push(param, TUICalling.Type.VIDEO);
    }

    /**
     * Asks the server to notify the current tablet; pack_name and class_name name the receiving
     * package and action on the tablet side.
     */
    protected void tabletNotify() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        param.put("token", token);
        param.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        param.put("pack_name", "com.dralatro.realtimecall");
        param.put("class_name", "com.dralatro.realtimecall.action.pushmessage");
        mPresenter.tabletNotify(param);
    }

    /**
     * Starts an audio (1) or video (2) call to the current device; other values do nothing. The
     * callee ID is the MD5Util digest of the IMEI. A missing IMEI, digest or device entry aborts
     * before any call.
     */
    private void startCallSomeone(int call_type) {
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        LogCat.debug(TAG, "startCallSomeone imei = " + imei);
        if (imei == null) {
            return;
        }
        String imeiMd5 = MD5Util.getMd5(imei);
        if (imeiMd5 == null) {
            return;
        }
        LogCat.debug(TAG, "startCallSomeone imeiMd5 = " + imeiMd5);
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        if (dataBean == null) {
            return;
        }
        String parentAvatar;
        String realname;
        // Same parent fallback as the chat: profile first, registration response second.
        if (mineProfileResponse != null) {
            parentAvatar = mineProfileResponse.getAvatar();
            realname = mineProfileResponse.getRealname();
        } else {
            parentAvatar = mMobileRegisterResponse.getAvatar();
            realname = mMobileRegisterResponse.getRealname();
        }
        String childName;
        if (dataBean.getRemark_name() != null && !dataBean.getRemark_name().isEmpty()) {
            childName = dataBean.getRemark_name();
        } else {
            childName = dataBean.getReal_name();
        }

        if (call_type == 2) {
            String audioImei[] = new String[]{imeiMd5};

            Bundle param = new Bundle();
            param.putString("type", "video");
            param.putStringArray("userIDs", audioImei);
            param.putString("groupId", "");
            // The child's name and avatar come first, then the parent's, then the child's role
            // name and ID; the audio branch below uses the same argument order.
            TUICallingManager.sharedInstance().call(
                    audioImei, TUICalling.Type.VIDEO,
                    childName, dataBean.getAvatar(),
                    realname, parentAvatar,
                    dataBean.getRole_name(), dataBean.getRole_id(),
                    1
            );
        } else if (call_type == 1) {
            String audioImei[] = new String[]{imeiMd5};
            Bundle param = new Bundle();
            param.putString("type", "audio");
            param.putStringArray("userIDs", audioImei);
            param.putString("groupId", "");
            TUICallingManager.sharedInstance().call(
                    audioImei, TUICalling.Type.AUDIO,
                    childName, dataBean.getAvatar(),
                    realname, parentAvatar,
                    dataBean.getRole_name(), dataBean.getRole_id(), 1
            );
        }
    }

    /**
     * Requires the type-3 card's time info to hold a response. It copies today's group, IMEI,
     * period status, tid, total time and periods into a TimeSettingResponse.DataBean, then opens
     * time settings through the same gates as the start button. Callers reach it only after
     * checking that getData is non-null; with no response nothing happens.
     */
    private void ChangeSetTime() {
        TodayTimeInfo todayTimeInfo = null;
        List<HomeMultipleEntity> list = mHomeAdapter.getData();
        for (HomeMultipleEntity homeData : list) {
            if (homeData.type == 3) {
                todayTimeInfo = homeData.todayTimeInfo;
            }
        }
        if (todayTimeInfo != null && todayTimeInfo.todayTimeSettingResponse != null) {
            TimeSettingResponse.DataBean timeSettingBean = new TimeSettingResponse.DataBean();
            timeSettingBean.setGroup(todayTimeInfo.todayTimeSettingResponse.getData().getGroup());
            timeSettingBean.setImei(todayTimeInfo.todayTimeSettingResponse.getData().getImei());
            timeSettingBean.setPeriod_status(todayTimeInfo.todayTimeSettingResponse.getData().getPeriod_status());
            timeSettingBean.setTid(todayTimeInfo.todayTimeSettingResponse.getData().getTid());
            timeSettingBean.setTotal_time(todayTimeInfo.todayTimeSettingResponse.getData().getTotal_time());
            // Periods are copied with start and end only; a null list stays null rather than
            // becoming empty.
            if (todayTimeInfo.todayTimeSettingResponse.getData().getPeriods() != null) {
                List<TimeSettingResponse.DataBean.PeriodsBean> periods = new ArrayList<>();
                for (TodayTimeSettingResponse.DataBean.PeriodsBean todayPeriod : todayTimeInfo.todayTimeSettingResponse.getData().getPeriods()) {
                    TimeSettingResponse.DataBean.PeriodsBean period = new TimeSettingResponse.DataBean.PeriodsBean();
                    period.setStart(todayPeriod.getStart());
                    period.setEnd(todayPeriod.getEnd());
                    periods.add(period);
                }
                timeSettingBean.setPeriods(periods);
            } else {
                timeSettingBean.setPeriods(null);
            }
            enterTimeSettingActivity();
        }
    }

    /**
     * Requests the current bound device entry, adding imei only when one is set and unionid only
     * when the profile has a non-empty weixin value. onGetCurBindDeviceSuccess merges the answer.
     */
    private void getCurBindDevice() {
        LogCat.debug(TAG, "getBindDeviceListInfo");
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        if (MyApp.getInstance().getBindInfo().getCurBindImei() != null) {
            map.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        }
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (mineProfileResponse != null) {
            if (!TextUtils.isEmpty(mineProfileResponse.getWeixin())) {
                map.put("unionid", mineProfileResponse.getWeixin());
            }
        }
        mPresenter.getCurBindDevice(map);
    }


    /**
     * Upsert keyed by IMEI in the local greenDAO table. With no row, a new one is inserted from
     * the model; otherwise the first matching row gets the model's message, open flag and end
     * time. It needs an attached activity, because the DAO session comes from that activity's
     * application object.
     */
    private void savePermitPadMsg(String imei, PermitPadModel model) {
        MyApp myApp = (MyApp) getActivity().getApplication();
        PermitPadModelDao padModelDao = myApp.getDaoSession().getPermitPadModelDao();
        List<PermitPadModel> list = padModelDao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (list == null || list.size() == 0) {
            PermitPadModel homeTodayNameEntity = new PermitPadModel();
            homeTodayNameEntity.setImei(model.getImei());
            homeTodayNameEntity.setMsg(model.getMsg());
            homeTodayNameEntity.setIsopen(model.getIsopen());
            homeTodayNameEntity.setEndtime(model.getEndtime());

            padModelDao.insert(homeTodayNameEntity);
        } else {
            PermitPadModel homeTodayNameEntity = list.get(0);
            homeTodayNameEntity.setMsg(model.getMsg());
            homeTodayNameEntity.setIsopen(model.getIsopen());
            homeTodayNameEntity.setEndtime(model.getEndtime());
            padModelDao.update(homeTodayNameEntity);
        }
    }

    /**
     * Completion of chat initialisation: success reopens the chat, and failure toasts a retry
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TCIMUpdateEvent event) {
        if (event.isSuc()) {
            enterIMChatActivity();
        } else {
            UIUtils.showToast("聊天模块初始化异常，请重试");
        }
    }

    //暂不使用
    private void enterCamera() {
    }

    /**
     * Camera gate for the QR binding flow. If the permission is already granted, the scanner opens
     * at once. Otherwise an explainer popup that outside taps and Back cannot close comes first;
     * agreeing requests the permission, a grant opens the scanner, and a denial offers the app
     * settings dialog. Refusing does nothing here.
     */
    private void qrcodePermission(final Context context) {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            SpannableString spannableString = new SpannableString(UIUtils.getString(R.string.bind_device_permission_text));
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(new PrivacyPopupWindow(context, spannableString, new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Util.enterQRCActivity(context);
                                    } else {
                                        Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    })).show();
        } else {
            Util.enterQRCActivity(context);
        }
    }

    /**
     * Same flow for the one-to-one page, needing both external storage permissions. RxPermissions
     * emits one combined result for the pair, so true means both were granted.
     */
    private void shuangshiyiduiyiPermission(final Context context, boolean JumpType, String url) {
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            enterShuangshiyiduiyiActivity(JumpType, url);
        } else {
            SpannableString spannableString = new SpannableString(UIUtils.getString(R.string.read_write_permission_text));
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(new PrivacyPopupWindow(context, spannableString, new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        enterShuangshiyiduiyiActivity(JumpType, url);
                                    } else {
                                        Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    })).show();
        }
    }

    /**
     * Builds a non-cancelable single-button dialog with shared styling. The confirm button opens
     * the QR flow only when isDealConfirm is true, as for the unbound-device prompt; otherwise it
     * has no action of its own.
     */
    private void showDiloag(final Context context, String title, String body, final boolean isDealConfirm) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);//背景色
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);//圆角
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {

                        params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);//位置在上居中
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};

                    }
                })
                .setWidth(0.7f)//宽度
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                }).setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDealConfirm) {
                    qrcodePermission(context);
                }
            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
            }
        })
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Two dialogs. With has_password 1 and power 1, the user is told that no management password
     * is set and can go to PasswordChangeActivity or cancel. Any other pair shows the given title
     * and body, and its confirm reloads profile and device data and toasts a wait message.
     * confirm_btn_string is used only in that second dialog.
     */
    private void showNoManagerCodeDiloag(final Context context, String title, String body, String confirm_btn_string, final int has_password, final int power) {
        if (has_password == 1 && power == 1) {
            new CircleDialog.Builder()
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);//背景色
                            params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);//圆角
                            params.canceledOnTouchOutside = false;
                            params.cancelable = false;
                        }
                    })
                    .configTitle(new ConfigTitle() {
                        @Override
                        public void onConfig(TitleParams params) {

                            params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);//位置在上居中
                            params.height = 0;
                            params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                            params.styleText = Typeface.BOLD;
                            params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                            params.text = "提示";
                            params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};

                        }
                    })
                    .setWidth(0.7f)//宽度
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                            params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);
                            params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                            params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                            params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                            params.text = "您尚未设置平板家长管理密码";
                        }
                    }).setPositive("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current IMEI is read at tap time, not when the dialog was built.
                    String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
                    Intent intent = new Intent(getActivity(), PasswordChangeActivity.class);
                    intent.putExtra("imei", imei);
                    startActivity(intent);
                }
            }).configPositive(new ConfigButton() {
                @Override
                public void onConfig(ButtonParams params) {
                    params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                    params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                    params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                    params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                    params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                    params.text = "去设置";
                }
            })
                    .setNegative("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).configNegative(new ConfigButton() {
                @Override
                public void onConfig(ButtonParams params) {
                    params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                    params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                    params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                    params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                    params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                    params.text = "取消";
                }
            })
                    .show(getActivity().getSupportFragmentManager());

        } else {

            new CircleDialog.Builder()
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);//背景色
                            params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);//圆角
                            params.canceledOnTouchOutside = false;
                            params.cancelable = false;
                        }
                    })
                    .configTitle(new ConfigTitle() {
                        @Override
                        public void onConfig(TitleParams params) {

                            params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);//位置在上居中
                            params.height = 0;
                            params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                            params.styleText = Typeface.BOLD;
                            params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                            params.text = title;
                            params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};

                        }
                    })
                    .setWidth(0.7f)//宽度
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                            params.gravity = Gravity.CENTER_HORIZONTAL | (Gravity.TOP);
                            params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                            params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right), (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                            params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                            params.text = body;
                        }
                    }).setPositive("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the host to reload profile and device data, so capability flags can
                    // update before the user tries again.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.getMySimpleInfo();
                    UIUtils.showToast(R.string.please_wait_bind_device_info_text);
                }
            }).configPositive(new ConfigButton() {
                @Override
                public void onConfig(ButtonParams params) {
                    params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                    params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                    params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                    params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                    params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                    params.text = confirm_btn_string;
                }
            })
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The extras come from the current device entry rather than from the parameters. The host
     * activity is finished after the bind screen starts.
     */
    private void enterBindDeviceActivity(final String imei, String model, String uid) {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();

        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }
        Intent intent = new Intent(getActivity(), BindDeviceActivity.class);
        intent.putExtra("imei", dataBean.getImei());
        intent.putExtra("model", dataBean.getModel());
        intent.putExtra("uid", dataBean.getUid());
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Sends a stat event only when the stored boolean isBaiDuClose is true, which is also the
     * default when it is unset. Any exception is caught and printed, so a stat failure does not
     * block the navigation that follows.
     */
    private void baiDuCodeStat(String id, String title) {
        try {
            LogCat.debug(TAG, "eventId : " + id + "label: = " + title);
            if (PreUtils.getBoolean("isBaiDuClose", true)) {
                StatService.onEvent(getContext(), id, title, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
