/*
 * Shows the app store screen for the currently selected device. It switches between loading, fail,
 * device-info and bind layouts based on bind data held by MyApp, and once a device with an IMEI
 * exists it builds a ViewPager of store pages with a matching tab strip. EventBus events from the
 * main activity drive updateLayout, which re-checks the bind data and may rebuild the pager. The
 * store pages call back through onRefresh, which asks the presenter for the device's installed
 * packages; the reply is written to the local install-status table on a worker thread, and the
 * handler then tells the three store pages to redraw. Banner data fills an XBanner whose page
 * background follows a color extracted from each loaded image.
 */
package com.dralatro.rbmanager.modeule.appstore.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.RemoteAppInstall.activity.AppInstallSchActivity;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreThemeActivity;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StorePresenter;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.ColorPickerUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the StoreListener of the store pages; several
 * IStoreView callbacks have empty bodies, so those results change nothing here.
 */
public class StoreFragment extends BaseFragment<StorePresenter>
        implements View.OnClickListener,IStoreView, StoreBaseFragment.StoreListener {

    private static final String TAG = "StoreFragment";

    /**
     * Holds the loading, device-info and bound-device flags read by updateLayout; it is created in
     * initData before registerEventBus, so the event handlers that write to it find it non-null.
     */
    private TodayTimeInfo mTodayTimeInfo;
    private View mLoadingView;
    private View mContentView;
    private View mFailView;

    private View bindDeviceLayout;

    private View updateInfoLayout;

    private ViewPager mVpContent;
    /**
     * Pages that back the ViewPager, in tab order; refreshPage treats an empty list as "pager not
     * built yet", and initPagerView clears and refills it.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    private StoreBaseFragment mRecommendFragment;
    private StoreBaseFragment mStudyFragment;
    private StoreBaseFragment mAppFragment;
    private StoreRankFragment mRankFragment;
    private StoreUpdateFragment mUpdateFragment;

    /**
     * Three tab titles used when the device has no update page; mTitleUpdates adds a fourth for
     * the update page.
     */
    private String[] mTitles = {"热门", "学习", "应用"};
    private String[] mTitleUpdates = {"热门", "学习", "应用", "更新"};
    /**
     * Indexed in parallel with the title arrays, so both icon arrays need at least as many entries
     * as the longer title array (four).
     */
    private int[] mSelResID = {
            R.drawable.store_recomend_sel,
            R.drawable.store_study_sel,
            R.drawable.store_app_sel,
            R.drawable.store_update_sel};
    private int[] mUnSelResID = {
            R.drawable.store_recomend_unsel,
            R.drawable.store_study_unsel,
            R.drawable.store_app_unsel,
            R.drawable.store_update_nor};

    /**
     * Rebuilt from scratch on every initPagerView call, so tabs never accumulate across rebuilds.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CommonTabLayout mCommonTabLayout;

    private AppInstallInstalledAppsModel mAppInstalledApps;
    /**
     * True from each pager rebuild until an installed-apps response succeeds; while it is true,
     * refreshPage clears and reloads the recommend page.
     */
    private boolean appInstallGet = true;

    protected MobileRegisterResponse mMobileRegisterResponse;
    private View bgView;

    private RxPermissions mRxPermissions;

    private XBanner xBanner;
    /**
     * Last position passed to refreshPage; a Success layout rebuilds the pager only when this is 1
     * or 2.
     */
    private int curPos = 0;

    private DeviceListResponse.DataBean mDataBean;
    /**
     * IMEI of the current device, copied in initPagerView and passed to every page, the
     * installed-apps request, banner clicks and the search screen.
     */
    private String mImei;

    /**
     * Kept as a field so the next rebuild can remove the previous listener before adding a new
     * one, stopping listeners from piling up on the same ViewPager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    // Refreshes the install status shown by the store pages once the installed list is stored
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's contents are ignored; any message causes the redraw. Each page is
            // null-checked because the pages exist only after initPagerView has built them.
            super.handleMessage(msg);
            if (mRecommendFragment != null) {
                mRecommendFragment.configureStatus();
            }
            if (mAppFragment != null) {
                mAppFragment.configureStatus();
            }
            if (mStudyFragment != null) {
                mStudyFragment.configureStatus();
            }
        }
    };

    @Override
    public void initView(View view) {
        // The RxPermissions instance is created last, after the buttons are wired; the permission
        // helpers that use it run only from clicks, which come after this method has returned.
        super.initView(view);
        mVpContent = view.findViewById(R.id.store_viewpager);
        mCommonTabLayout = view.findViewById(R.id.indicator_tab);
        xBanner = view.findViewById(R.id.banner);

        initContainer(view);

        bgView = view.findViewById(R.id.background);

        TextView btn = view.findViewById(R.id.btn_applisting);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads, after the storage permission check, to the app record web page.
                appListingPermission(getContext());
            }
        });
        mRxPermissions = new RxPermissions(StoreFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData so the destroyed fragment stops receiving
        // events.
        unregisterEventBus(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes the host is MainActivity; any other host would throw ClassCastException. A null
        // register response triggers relogin, but execution continues, so later users of this
        // field check it for null.
        mMobileRegisterResponse = ((MainActivity)getActivity()).getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        mTodayTimeInfo = new TodayTimeInfo();

        // Removing the sticky event before registering keeps EventBus from replaying an old
        // UpdateBindDevicesEventForMainActivity on registration; only events posted afterwards
        // reach the sticky subscriber.
        EventBus.getDefault().removeStickyEvent(UpdateBindDevicesEventForMainActivity.class);
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdateBindDevicesEvent event) {
        LogCat.debug(TAG, "updateBindDeviceInfo");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfoFromMainActivity(UpdateBindDevicesEventForMainActivity event) {
        LogCat.debug(TAG, "updateBindDeviceInfoFromMainActivity: ");
        // Bind data from the main activity counts as loaded, so updateLayout moves past the
        // Loading state and checks the bind info.
        mTodayTimeInfo.isLoadingFinished = true;
        updateLayout(mTodayTimeInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMySimpleInfoEvent(UpdateMySimpleInfoEvent event) {
        LogCat.debug(TAG, "updateMySimpleInfoEvent: ");
        // Mirrors the event's end flag: an update still in progress shows the loading layout, and
        // a finished one lets updateLayout choose among DeviceFail, Bind and Success.
        if (event.getIsUpdateEnd()){
            mTodayTimeInfo.isLoadingFinished = true;
        } else {
            mTodayTimeInfo.isLoadingFinished = false;
        }

        updateLayout(mTodayTimeInfo);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        // Handles the four buttons wired in initContainer; retry rebuilds the whole pager rather
        // than reloading one page.
        switch (v.getId()) {
            case R.id.btn_retry:
                initPagerView();
                break;

            case R.id.btn_update_info:
                ((MainActivity)getActivity()).getMySimpleInfo();
                break;
            case R.id.ll_store_find_id:
                enterSchActivity();
                break;
            case R.id.btn_bind:
                qrcodePermission(getActivity());
                break;
        }
    }

    @Override
    protected void loadData() {
        // Only sets the flag; the layout changes on the next updateLayout call, not here.
        mTodayTimeInfo.isLoadingFinished = true;
    }

    /**
     * When the camera permission is missing, a popup that ignores outside touches and the back key
     * explains the request first; the system prompt appears only after onAgree. A grant opens the
     * QR screen, a denial offers the app settings dialog, and onRefuse does nothing.
     */
    private void qrcodePermission(Context context) {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(context,
                            new SpannableString(UIUtils.getString(R.string.bind_device_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.CAMERA)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    Util.enterQRCActivity(context);
                                                } else {
                                                    Util.showOpenAppSettingDiloag(context,
                                                            UIUtils.getString(R.string.permission_dialog_title),
                                                            UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {
                                }
                            }))
                    .show();

        } else {
            Util.enterQRCActivity(context);
        }
    }

    private void appListingPermission(Context context) {

        // The explanation popup is skipped only when both storage permissions are already granted;
        // missing either one shows it.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(context,
                            new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    // RxPermissions emits one combined Boolean for the
                                    // multi-permission request, true only when both permissions
                                    // are granted.
                                    mRxPermissions.request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    enterAppListingRecordActivity();
                                                } else {
                                                    Util.showOpenAppSettingDiloag(context,
                                                            UIUtils.getString(R.string.permission_dialog_title),
                                                            UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {
                                }
                            }))
                    .show();

        } else {
            enterAppListingRecordActivity();
        }
    }

    private void enterAppListingRecordActivity() {
        // Quietly does nothing when no current device bean is available from Util or no register
        // response is held.
        if (Util.getCurDataBean() == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }

        String url = "https://dev.appstore.example/apps/AppRecord"
                + "?uid=" + mMobileRegisterResponse.getUid()
                + "&token=" + mMobileRegisterResponse.getAccess_token();
        // The uid and access token of the register response are appended as query parameters; the
        // remaining two arguments are passed through unchanged.
        Util.enterPublicWeb2Activity(getActivity(), url, 5, true);
    }

    private void initPagerView() {
        // Can be reached from refreshPage, retry, and updateLayout on Success; each call discards
        // the old page fragments and makes new ones.
        Log.i(TAG, "initPagerView");
        mDataBean = MyApp.getInstance().getCurDataBean();
        if (mDataBean != null) {
            mImei = MyApp.getInstance().getCurDataBean().getImei();
        }
        // Without a device or an IMEI no pages are built; the device-info layout is shown instead,
        // and mFragments keeps its old contents.
        if (mDataBean == null || mImei == null) {
            updateLayoutState(Constant.NetLoadState.DeviceFail);
            return;
        }

        // Reset so refreshPage may again force a recommend reload until a new installed list
        // arrives.
        appInstallGet = true;
        mFragments.clear();

        mRecommendFragment = StoreBaseFragment.newInstance(mImei, StorePage.recommend);
        mStudyFragment = StoreBaseFragment.newInstance(mImei, StorePage.study);
        mAppFragment = StoreBaseFragment.newInstance(mImei, StorePage.apps);
        mRankFragment = new StoreRankFragment(mImei);

        mFragments.add(mRecommendFragment);
        mFragments.add(mStudyFragment);
        mFragments.add(mAppFragment);

        mTabEntities.clear();

        // has_store_update equal to 1 adds the update page and a fourth tab; any other value gives
        // three pages and three tabs. Pages and tabs are added in the same order, so tab index
        // equals page index.
        if (mDataBean.getHas_store_update() == 1){
            mUpdateFragment = new StoreUpdateFragment(mImei);
            mFragments.add(mUpdateFragment);
            for (int i = 0; i < mTitleUpdates.length; i++) {
                mTabEntities.add(new TabEntity(mTitleUpdates[i],
                        mSelResID[i],mUnSelResID[i]));
            }
        } else {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i],
                        mSelResID[i],mUnSelResID[i]));
            }
        }

        // Overscroll setup errors are printed and ignored so the pager is still configured without
        // it.
        try {
            OverScrollDecoratorHelper.setUpOverScroll(mVpContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mVpContent != null) {
            // Uses the activity's fragment manager for the page fragments.
            MainTabAdapter rankTabAdapter = new MainTabAdapter(mFragments, mActivity.getSupportFragmentManager());
            mVpContent.setAdapter(rankTabAdapter);
            mVpContent.setCurrentItem(0);
            mCommonTabLayout.setTabData(mTabEntities);
            mCommonTabLayout.setCurrentTab(0);
            mCommonTabLayout.notifyDataSetChanged();
            // Tab selection moves the pager here, and onPageSelected below moves the tab, so tab
            // strip and pager stay in step whichever one the user touches.
            mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    mVpContent.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int i) {

                }
            });
            // On the first build the field is still null and the removal finds nothing to remove.
            mVpContent.removeOnPageChangeListener(mPageChangeListener);
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mCommonTabLayout != null) {
                        mCommonTabLayout.setCurrentTab(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mVpContent.addOnPageChangeListener(mPageChangeListener);

            // Only the three StoreBaseFragment pages get this fragment as listener, so only their
            // refreshes reach onRefresh and the installed-apps request.
            mRecommendFragment.setStoreListener(this);
            mAppFragment.setStoreListener(this);
            mStudyFragment.setStoreListener(this);
        }
    }

    /**
     * Records pos, then builds the pager if it has never been built; otherwise, while no installed
     * list has arrived, jumps to the first page and forces a recommend reload. For example,
     * refreshPage(2) before any build calls initPagerView, and after a successful installed-apps
     * response it only updates curPos.
     */
    public void refreshPage(int pos) {
        Log.i(TAG, "refreshPage: pos = " + pos);
        curPos = pos;
        if (mFragments.size() == 0) {
            initPagerView();
        } else if (appInstallGet){
            if (mVpContent != null) {
                mVpContent.setCurrentItem(0);
            }
            if (mRecommendFragment != null) {
                // Clearing the old list first keeps stale items from showing while the spinner
                // runs.
                if (mRecommendFragment.dataList.size() > 0) {
                    mRecommendFragment.dataList.clear();
                }
                // The swipe layout exists only once the recommend page's view has been created;
                // before that the list is cleared but no reload starts.
                if (mRecommendFragment.mSwipeRefreshLayout != null) {
                    mRecommendFragment.mSwipeRefreshLayout.setRefreshing(true);
                    mRecommendFragment.refresh();
                }
            }
        }
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_rb_app_store;
    }

    /**
     * Looks up the five containers that updateLayoutState toggles and routes the four buttons to
     * onClick.
     */
    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);

        bindDeviceLayout = view.findViewById(R.id.bind_device_layout);

        updateInfoLayout = view.findViewById(R.id.update_info_layout);

        view.findViewById(R.id.ll_store_find_id).setOnClickListener(this);
        view.findViewById(R.id.btn_retry).setOnClickListener(this);
        view.findViewById(R.id.btn_update_info).setOnClickListener(this);
        view.findViewById(R.id.btn_bind).setOnClickListener(this);

    }

    /**
     * Recomputes the bind flags from MyApp first, then picks a state in order: not finished gives
     * Loading, no device info gives DeviceFail, info without a bound device gives Bind, and both
     * give Success. On Success the pager is rebuilt only when curPos is 1 or 2.
     */
    private void updateLayout(TodayTimeInfo todayTimeInfo) {
        checkBindDeviceInfoNoToast();
        LogCat.debug(TAG, "todayTimeInfo = " + todayTimeInfo);
        if (!todayTimeInfo.isLoadingFinished) {
            updateLayoutState(Constant.NetLoadState.Loading);
        } else if (!todayTimeInfo.haveDeviceInfo) {
            updateLayoutState(Constant.NetLoadState.DeviceFail);
        } else if (todayTimeInfo.haveDeviceInfo && !todayTimeInfo.haveBindDevice) {
            updateLayoutState(Constant.NetLoadState.Bind);
        } else if (todayTimeInfo.haveDeviceInfo && todayTimeInfo.haveBindDevice) {
            updateLayoutState(Constant.NetLoadState.Success);
            if (curPos == 2 || curPos == 1) {
                initPagerView();
            }
        }
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // Before initView has found the containers this returns at once, so early events only
        // change the flags.
        if (mContentView == null) return;
        // Each branch makes exactly one of the five containers visible and hides the other four; a
        // state not listed leaves visibility as it was.
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Bind) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.DeviceFail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.VISIBLE);
            bindDeviceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flags and todayTimeSettingResponse, then sets them again from MyApp's bind info.
     * Device info needs all three responses to be non-null; a bound device also needs a non-empty
     * device list. Returns true only when both hold.
     */
    private boolean checkBindDeviceInfoNoToast() {
        mTodayTimeInfo.haveDeviceInfo = false;
        mTodayTimeInfo.haveBindDevice = false;
        mTodayTimeInfo.todayTimeSettingResponse = null;
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null
                && MyApp.getInstance().getBindInfo().getMineProfileResponse() != null
                && MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
            mTodayTimeInfo.haveDeviceInfo = true;
            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
                mTodayTimeInfo.haveBindDevice = false;
                return false;
            }
            mTodayTimeInfo.haveBindDevice = true;
        } else {
            mTodayTimeInfo.haveDeviceInfo = false;
            return false;
        }
        return true;
    }

    /**
     * Runs initStatus off the main thread because it queries and writes the DAO. It reads
     * mAppInstalledApps when it runs. Exceptions are printed and swallowed, and the handler
     * message is sent either way, so the pages redraw even after a partial write.
     */
    public class MyRunnable implements Runnable {

        @Override
        public void run()
        {
            try {
                initStatus(mAppInstalledApps);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onGetAppInstalledApps(AppInstallInstalledAppsModel response) {
        LogCat.debug(TAG, "onGetAppInstalledApps response = " + response);
        // On any nonzero errno, 8002 triggers relogin and other codes show the server message;
        // appInstallGet stays true, so refreshPage keeps reloading the recommend page.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002){
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Success stops further forced recommend reloads and hands the response to a new
            // worker thread for the database update.
            appInstallGet = false;
            mAppInstalledApps = response;
            new Thread(new MyRunnable()).start();
        }
    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel response, StoreResponse.Item pkBean){

    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel response, int status) {

    }

    @Override
    public void onAppInstallUpdateList(AppInstallUpdateListModel response) {

    }

    @Override
    public void onGetStoreRecommend(StoreResponse response) {

    }

    @Override
    public void onGetStoreApp(StoreResponse response) {

    }

    @Override
    public void onGetStoreRank(StoreRankResponse response) {

    }

    @Override
    public void onGetStoreStudy(StoreResponse response) {

    }

    @Override
    public void onGetStoreRecommend(List<StoreResponse.Banner> response) {
        // One color slot per banner, filled as each image finishes loading; zero means no color
        // has been extracted for that slot yet.
        final int[] colors = new int[response.size()];
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.imageview);
                // Each page's background uses the previous banner's color, wrapping at position 0
                // to the last one; with three banners, position 0 uses colors[2] and position 2
                // uses colors[1]. A slot still at zero leaves the background unchanged.
                if (position > 0 && colors[(position - 1)] != 0) {
                    bgView.setBackgroundColor(colors[(position - 1)]);
                } else if (position == 0 && colors[response.size() - 1] != 0){
                    bgView.setBackgroundColor(colors[response.size() - 1]);
                }
                // Loaded as a bitmap so the listener can extract a color; returning false from
                // both callbacks lets Glide still put the image into the ImageView or show its
                // failure handling.
                Glide.with(getContext()).asBitmap()
                        .load(((StoreResponse.Banner) model).getXBannerUrl())
                        .apply(GlideUtil.getBannerOptions(banner.getContext()))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                int hslColor = ColorPickerUtil.INSTANCE.getHslColor(getContext(), resource);
                                colors[position] = hslColor;
                                return false;
                            }
                        })
                        .into(imageView);
            }
        });
        // Data is set after the image adapter is installed, so each item is drawn through
        // loadBanner.
        xBanner.setBannerData(R.layout.xbanner_item_layout, response);
        xBanner.setIsClipChildrenMode(true);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Routing compares the recommend type case-insensitively: "app" and "webapp" open
                // the detail screen, "theme" opens the theme screen, "web" opens a web page, and
                // any other type is ignored. The "app" test stands apart from the else-if chain
                // that follows.
                StoreResponse.Banner banner1 = response.get(position);
                if(banner1.getRecommendTypes().equalsIgnoreCase("app")) {
                    StoreDetailActivity.start(getContext(), mImei, banner1.getRecommendId());
                }
                if(banner1.getRecommendTypes().equalsIgnoreCase("webapp")) {
                    StoreDetailActivity.start(getContext(), mImei, banner1.getRecommendId());
                }else if(banner1.getRecommendTypes().equalsIgnoreCase("theme")) {
                    StoreThemeActivity.start(getContext(), mImei, banner1.getRecommendId());
                }else if(banner1.getRecommendTypes().equalsIgnoreCase("web")) {
                    Util.enterWebPage(getContext(), banner1);
                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable, int pos) {
        // A failure with pos 5 before any installed list has arrived switches to the fail layout
        // with its retry button; other failures leave the layout alone.
        if (pos == 5 && mAppInstalledApps == null) {
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // Only unknown-host and SSL handshake errors show a toast; other error types are silent.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Returns without a request when no register response is held. The sn passed to Util.getSn is
     * built from a uid-derived value, a timestamp and the MD5 of that same value; Integer.valueOf
     * throws NumberFormatException if the uid is not numeric.
     */
    private void getAppInstalledApps() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAppInstalledApps(params);
    }

    /**
     * Does nothing when the response has no data. Otherwise it first resets to 0 every stored row
     * with status 2 whose package is missing from the new list, then sets every listed package to
     * 2. For example, stored A=2 and B=2 with a reply of [B, C] gives A=0, B=2 updated, and C
     * inserted with 2.
     */
    private void initStatus(AppInstallInstalledAppsModel response) {
        if (response.getData() == null) {
            return;
        }
        AppInstallStatusModelDao appInstallStatusModelDao =
                ((MyApp)(mActivity.getApplication())).getDaoSession().
                        getAppInstallStatusModelDao();

        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder()
                .where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!isExistedInInstalledList(response.getData().getPack_names(),list.get(i).getPkgName())) {
                    setStatus(list.get(i).getPkgName(), 0);
                }
            }
        }

        for (int i = 0; i < response.getData().getPack_names().size(); i++) {
            setStatus(response.getData().getPack_names().get(i), 2);
        }
    }

    /**
     * Case-insensitive linear search; initStatus calls it once per stored row, so the cost grows
     * with stored rows times listed packages.
     */
    private boolean isExistedInInstalledList(List<String> packNames, String pName) {
        for (int i = 0; i < packNames.size(); i++) {
            if (pName.equalsIgnoreCase(packNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Upserts by package name: inserts a new row when none matches, otherwise updates only the
     * first matching row.
     */
    private void setStatus(String pkgName, int status) {
        AppInstallStatusModelDao appInstallStatusModelDao =
                ((MyApp)(mActivity.getApplication())).getDaoSession().
                        getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder()
                .where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if (list == null || list.size() == 0) {
            AppInstallStatusModel appInstallStatusModel = new AppInstallStatusModel();
            appInstallStatusModel.setPkgName(pkgName);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.insert(appInstallStatusModel);
        } else {
            AppInstallStatusModel appInstallStatusModel = list.get(0);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.update(appInstallStatusModel);
        }
    }

    @Override
    public void onRefresh() {
        LogCat.debug(TAG, "onRefresh");
        getAppInstalledApps();
    }

    private void enterSchActivity() {
        // The IMEI and data bean are the ones set by the last successful initPagerView and are
        // null if the pager has never been built.
        Intent intent = new Intent(getContext(), AppInstallSchActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("isGroupAble", false);
        intent.putExtra("DataBean", mDataBean);
        startActivity(intent);
    }
}
