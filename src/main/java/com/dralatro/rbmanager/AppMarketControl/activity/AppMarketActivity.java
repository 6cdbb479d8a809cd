/*
 * Runs a two-page screen, with pending and handled pages, that lists one device's app install
 * requests and lets the user approve or deny them, pick a download-status level and toggle a
 * store-premium setting. Each page owns one entry in several parallel arrays: recycler view,
 * adapter, swipe-refresh layout, empty view, data list and paging offset, all indexed by the
 * ViewPager position. Every server call is built by a private request method from the cached
 * registration response and the device imei, then goes through the presenter. Results come back
 * through the IAppMarketView callbacks, which update the lists, offsets and spinners. Error number
 * 8002 triggers relogin in every callback that checks error codes. A flag, an EventBus event and
 * the refresh path keep the handled page in step after changes.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dralatro.rbmanager.AppMarketControl.Adapter.AppMarketAdapter;
import com.dralatro.rbmanager.AppMarketControl.Adapter.ReqInsPageAdapter;
import com.dralatro.rbmanager.AppMarketControl.Interface.IAppMarketView;
import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.Presenter.AppMarketPresenter;
import com.dralatro.rbmanager.AppMarketControl.dialog.CustomPartShadowPopupView;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.AppMarketControl.event.RefreshRedCircleEvent;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateReqAppInsEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.DownloadStatusInfo;
import com.dralatro.rbmanager.mode.response.ControlStrorePremiumResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppMarketActivity extends BaseActivity<AppMarketPresenter> implements View.OnClickListener, IAppMarketView {

    private CommonTabLayout mCommonTabLayout;
    private Button mBtnAuth;
    private SwitchButton mBtnYCJX;
    private View mBtnYCJXCopy;
    private ViewPager mViewPager;
    /**
     * Four rows backing the status popup; position i stands for level 3 - i, and exactly one row
     * is marked selected after updateAdapter rebuilds it.
     */
    private List<DownloadStatusInfo> mDownloadStatusInfoList;
    private ReqInsPageAdapter mReqInsPageAdapter;
    /**
     * Built lazily on first open and dropped after a successful level change, so the next open
     * builds it again from the current list.
     */
    private CustomPartShadowPopupView popupView;
    private DownStatusResponse mDownStatusResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    private String TAG = "AppMarketActivity";

    private ArrayList<View> mViewsList;
    private ArrayList<CustomTabEntity> mTabEntities;
    private String mImei;
    private RecyclerView[] mRecyclerViews;
    private AppMarketAdapter[] mAppMarketAdapters;
    private SwipeRefreshLayout[] mSwipeRefreshLayouts;
    private View[] mNoDataView;
    /**
     * Raw List array because generic arrays cannot be created; each slot holds the
     * AppMarketModel.DataModel list handed to the matching page adapter.
     */
    private List[] mDataModelLists;
    /**
     * Requested as the limit for each list request; a response shorter than this marks the page as
     * fully loaded.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Indexed by popup position, not by level, so it lines up with the string array read in
     * updateAdapter.
     */
    private int[] mIconResIds = new int[] {
        R.drawable.download_status_gao,
        R.drawable.download_status_zhong,
        R.drawable.download_status_di,
        R.drawable.download_status_di,
    };

    /**
     * Next request offset per page, advanced by the number of items each successful response
     * returns and reset to 0 by refresh.
     */
    private int[] mOffsets = new int[]{0, 0};

    private String[] mTitles = {"未处理", "已处理"};
    /**
     * Starts true so the handled page loads the first time it is shown; set again whenever a
     * change can move items onto that page.
     */
    private boolean needUpdFlag = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering so other screens can update their badge after this one
        // closes.
        EventBus.getDefault().post(new RefreshRedCircleEvent());
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initView restore the imei when the activity is recreated, since the intent extra is
        // read only when there is no saved state.
        outState.putString("imei", mImei);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_auth_id:
                showPartShadow(view);
                break;
            case R.id.btn_ycjx_copy:
                // Sends the opposite of the switch's current state; the switch itself flips only
                // in onControlStorePremiumSuccess once the server accepts the change.
                controlStorePremium(!mBtnYCJX.isChecked());
                break;
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void showPartShadow(View view) {
        // Anchored to the view passed on first creation; later calls reuse the cached popup and
        // its anchor.
        if (popupView == null) {
            popupView = (CustomPartShadowPopupView) new XPopup.Builder(this)
                .hasShadowBg(true)
                .atView(view)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback(){})
                .asCustom(new CustomPartShadowPopupView(this, mDownloadStatusInfoList, new CustomPartShadowPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Popup rows run from the highest level to the lowest, so position 0 asks
                        // for level 3 and position 3 for level 0.
                        if (position >= 0 && position <= 3) {
                            setDownloadStatus(3 - position);
                        }
                    }
                }));
        }
        popupView.show();
    }

    @Override
    protected AppMarketPresenter createPresenter() {
        return new AppMarketPresenter(this);
    }

    @Override
    public void initView() {
        // savedInstanceState is checked first, so a recreated screen keeps the imei it was opened
        // with.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Tabs carry only titles; both icon ids are 0.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.ctb_id);

        mCommonTabLayout.setTabData(mTabEntities);

        mViewPager = findViewById(R.id.viewpager_id);
        mBtnAuth = (Button) findViewById(R.id.btn_auth_id);
        mBtnYCJX = (SwitchButton) findViewById(R.id.btn_ycjx);
        mBtnYCJXCopy = findViewById(R.id.btn_ycjx_copy);

        mViewsList = new ArrayList<>();
        LayoutInflater layoutInflater = getLayoutInflater();
        // Both pages inflate the same layout, so each lookup below must go through its own page
        // view to find that page's widgets.
        mViewsList.add(layoutInflater.inflate(R.layout.page_reqins_proc_list, null, false));
        mViewsList.add(layoutInflater.inflate(R.layout.page_reqins_proc_list, null, false));

        mReqInsPageAdapter = new ReqInsPageAdapter(mViewsList);
        mViewPager.setAdapter(mReqInsPageAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position); // 让CommonTabLayout也能滚动

                // Only the handled page refreshes on selection, and only once per setting of the
                // flag; refresh reads the current item, which is already 1 here.
                if (position == 1 && getProcFlag()) {
                    refresh();
                    setProcFlag(1, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Sized from mViewsList so the parallel arrays and the loop below cover exactly the
        // inflated pages.
        mRecyclerViews = new RecyclerView[mViewsList.size()];
        mAppMarketAdapters = new AppMarketAdapter[mViewsList.size()];
        mDataModelLists = new List[mViewsList.size()];
        mSwipeRefreshLayouts = new SwipeRefreshLayout[mViewsList.size()];
        mNoDataView = new View[mViewsList.size()];

        for (int i = 0; i < mViewsList.size(); i++) {
            mRecyclerViews[i] = (RecyclerView) mViewsList.get(i).findViewById(R.id.recyclerview);
            mRecyclerViews[i].setHasFixedSize(true);
            mRecyclerViews[i].setLayoutManager(new LinearLayoutManager(this));

            // Inflated against the recycler's parent for layout params but not attached; setData
            // installs it as the adapter's empty view after the first load.
            mNoDataView[i] = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerViews[i].getParent(), false);
            TextView emptyText = mNoDataView[i].findViewById(R.id.empty_text);
            emptyText.setText("没有更多的数据");

            mSwipeRefreshLayouts[i] = (SwipeRefreshLayout) mViewsList.get(i).findViewById(R.id.swiperefreshlayout);
        }

        initRefreshLayout();

        DeviceListResponse.DataBean dataBean = Util.getCurDataBean();
        View ycjx_id = findViewById(R.id.v_ycjx_id);

        // The premium row is shown only when the current device record reports has_store_premium
        // equal to 1; a missing record hides it.
        if (dataBean != null && dataBean.getHas_store_premium() == 1) {
            ycjx_id.setVisibility(View.VISIBLE);
        } else {
            ycjx_id.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, which keeps onUpdateReqAppInsEvent active
        // for the whole life of the screen.
        registerEventBus(this);

        mDownloadStatusInfoList = new ArrayList<>();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();

        // With no registration response, every request method returns early, so the screen stays
        // empty until relogin provides credentials.
        if (mMobileRegisterResponse == null) {
           relogin();
        }

        int[] marketListLayoutIds = new int[]{R.layout.list_item_reqins_app_list1, R.layout.list_item_reqins_app_list2};
        // Reads mViewsList and the per-page arrays, so initView must have run before this loop.
        for (int i = 0; i < mViewsList.size(); i++) {
            mDataModelLists[i] = new ArrayList<AppMarketModel.DataModel>();
            mAppMarketAdapters[i] = new AppMarketAdapter(mDataModelLists[i], marketListLayoutIds[i], 1 - i);

            if (i == 0) {
                // Only the pending page gets approve and deny buttons: btn_en_id sends status 1
                // and btn_disen_id sends status 2.
                mAppMarketAdapters[i].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int eventId = view.getId();
                        int curPageIndex = mViewPager.getCurrentItem();
                        // Reads from the current page's adapter; the listener sits only on page 0,
                        // so this is that page whenever the click comes from its rows.
                        AppMarketModel.DataModel dataModel = (AppMarketModel.DataModel) mAppMarketAdapters[curPageIndex].getData().get(position);

                        if (eventId == R.id.btn_en_id) {
                            procReqInstallApp(dataModel.getId(), dataModel.getPack_name(), 1);
                        } else if (eventId == R.id.btn_disen_id) {
                            procReqInstallApp(dataModel.getId(), dataModel.getPack_name(), 2);
                        }
                    }
                });
            }

            mAppMarketAdapters[i].setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guard for a click arriving while the view pager is not yet set.
                    if (mViewPager == null) return;

                    int curPageIndex = mViewPager.getCurrentItem();
                    AppMarketModel.DataModel dataModel = (AppMarketModel.DataModel) mAppMarketAdapters[curPageIndex].getData().get(position);

                    Intent intent = new Intent(mContext, StoreAppDetailActivity.class);
                    intent.putExtra("imei", mImei);
                    intent.putExtra("pkgname", dataModel.getPack_name());
                    intent.putExtra("appid", dataModel.getId());
                    // Passes the row's status so the detail screen starts in the same state the
                    // list shows.
                    intent.putExtra("status", dataModel.getStatus());
                    startActivity(intent);
                }
            });

            mAppMarketAdapters[i].setEnableLoadMore(true);
            // Load-more always fetches for the current page at its stored offset; it does not use
            // the page that owns this listener.
            mAppMarketAdapters[i].setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, mRecyclerViews[i]);

            mRecyclerViews[i].setAdapter(mAppMarketAdapters[i]);
        }
    }

    @Override
    public void initListener() {
        mBtnYCJXCopy.setOnClickListener(this);
        // Called with isRefresh true, so its success callback also loads the first batch of the
        // current page.
        getDonwloadStatus(true);
    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, boolean isRefresh) {
        if (downStatusResponse.getErrno() != 0) {
            // 重新授权
            if (downStatusResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(downStatusResponse.getErrmsg());
            }
        } else {
            mDownStatusResponse = downStatusResponse;
            //1预存券包就选中
            boolean isYCQB = (downStatusResponse.getData().getControl_store_premium()) != 0;

            // Any nonzero control_store_premium value counts as on.
            mBtnYCJX.setChecked(isYCQB);
            updateAdapter(mDownStatusResponse.getData().getLevel());

            // Only the first call requests the list; later status reads just sync the switch and
            // the level rows.
            if (isRefresh) {
                int curPageIndex = mViewPager.getCurrentItem();
                getReqInstallAppList(curPageIndex, mOffsets[curPageIndex]);
            }
        }
    }

    @Override
    public void onSetDownloadStatusSuccess(DeviceBindSyncResponse deviceBindSyncResponse, int level) {
        if (deviceBindSyncResponse.getErrno() != 0) {
            // 重新授权
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            if (popupView != null) {
                popupView.dismiss();
                // Cleared so the next showPartShadow builds a fresh popup from the updated rows.
                popupView = null;
            }

            updateAdapter(level);

            refresh();

            // The level change can move requests between pages, so the handled page must reload
            // the next time it is opened.
            setProcFlag(1, true);
        }
    }

    /**
     * 应用市场安装请求列表
     * @param model
     */
    @Override
    public void onGetReqInstallAppList(AppMarketModel model, int requestType) {
        Log.d("ck", "ck" + requestType);
        if (model.getErrno() != 0) {
            // At offset 0 this was a refresh: load-more is re-enabled after refresh disabled it,
            // the spinner stops and paging ends. At a later offset only the load-more footer shows
            // a failure.
            if (mOffsets[requestType] == 0) {
                mAppMarketAdapters[requestType].setEnableLoadMore(true);
                mSwipeRefreshLayouts[requestType].setRefreshing(false);
                mAppMarketAdapters[requestType].loadMoreEnd();
            } else if (mOffsets[requestType] > 0) {
                mAppMarketAdapters[requestType].loadMoreFail();
            }

            // 重新授权
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            // A response for a page the user has left is dropped and its offset is not advanced,
            // so the next refresh or load-more on that page asks for the same range again.
            if (mViewPager.getCurrentItem() != requestType) {
                mSwipeRefreshLayouts[requestType].setRefreshing(false);
                return;
            }

            // Offset 0 replaces the list and stops the spinner; a positive offset appends.
            if (mOffsets[requestType] == 0) {
                setData(true, model.getData().getApp_list());
                mAppMarketAdapters[requestType].setEnableLoadMore(true);
                mSwipeRefreshLayouts[requestType].setRefreshing(false);
            } else if (mOffsets[requestType] > 0) {
                setData(false, model.getData().getApp_list());
            }

            List<AppMarketModel.DataModel> appList = model.getData().getApp_list();
            // Example: a first load of 10 items moves the offset from 0 to 10, and a following
            // load-more that returns 4 moves it to 14 and ends paging. A null list leaves the
            // offset unchanged.
            mOffsets[requestType] += appList == null ? 0 : appList.size();
        }
    }

    @Override
    public void onProcReqInstallApp(ReqInsStatusModel reqInsStatusModel, int requestType) {

    }

    @Override
    public void onProcReqInstallApp(ReqInsStatusModel reqInsStatusModel) {
        if (reqInsStatusModel.getErrno() != 0) {
            // 重新授权
            if (reqInsStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(reqInsStatusModel.getErrmsg());
            }
        } else {
            Log.d(TAG, "" + reqInsStatusModel.getStatus());
        }

        // Runs whether or not the request succeeded, so the current page always shows the server's
        // view of the request.
        refresh();
        setProcFlag(1, true);
    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel storeAppDetailModel) {
        // Only error 8002 acts; other errors give no toast.
        if (storeAppDetailModel.getErrno() != 0) {
            // 重新授权
            if (storeAppDetailModel.getErrno() == 8002) {
                relogin();
            }
        } else {
            Log.d(TAG, "" + storeAppDetailModel.getStatus());
        }
    }

    @Override
    public void onControlStorePremiumSuccess(ControlStrorePremiumResponse controlStrorePremiumResponse) {
        if (controlStrorePremiumResponse.getErrno() != 0) {
            // 重新授权
            if (controlStrorePremiumResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(controlStrorePremiumResponse.getErrmsg());
            }
        } else {
            // Flipped locally instead of re-reading the status, matching the opposite value sent
            // in onClick.
            mBtnYCJX.setChecked(!mBtnYCJX.isChecked());
        }
    }

    @Override
    public void onError(Throwable e, int requestType) {
        // Uses the current page, not requestType, so a failure that belongs to another page resets
        // this page's spinner or footer.
        int curPageIndex = mViewPager.getCurrentItem();
        // Same split as the error path of onGetReqInstallAppList: offset 0 ends a refresh, a
        // positive offset marks load-more as failed.
        if (mOffsets[curPageIndex] == 0) {
            mAppMarketAdapters[curPageIndex].setEnableLoadMore(true);
            mSwipeRefreshLayouts[curPageIndex].setRefreshing(false);
            mAppMarketAdapters[curPageIndex].loadMoreEnd();
        } else if (mOffsets[curPageIndex] > 0) {
            mAppMarketAdapters[curPageIndex].loadMoreFail();
        }

        // Only missing-host and TLS-handshake failures get a toast; other exceptions only reset
        // the list state above.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getDonwloadStatus(boolean isRefresh) {
        if (mMobileRegisterResponse == null) return;

       // sn is rebuilt on every request from the uid passed through Util.getUid8, a timestamp and
       // the MD5 of that same uid value.
       String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
       String accessToken = mMobileRegisterResponse.getAccess_token();

       Map<String, Object> infoMap = new HashMap<>();
       infoMap.put("sn", sn);
       infoMap.put("token", accessToken);
       infoMap.put("imei", mImei);

       // Every request method here calls onUnsubscribe on the presenter before issuing its own
       // request.
       mPresenter.onUnsubscribe();
       mPresenter.getDownloadStatus(infoMap, isRefresh);
    }

    private void setDownloadStatus(int level) {
        if (mMobileRegisterResponse == null) return;

        // Same range the popup can produce; values outside 0 to 3 are logged and not sent.
        if (level < 0 || level > 3) {
            KLog.e("level is error");
            return;
        }

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("sn", sn);
        infoMap.put("token", accessToken);
        infoMap.put("imei", mImei);
        infoMap.put("level", level);

        mPresenter.onUnsubscribe();
        mPresenter.setDownloadStatus(infoMap, level);
    }

    private void procReqInstallApp(int id, String pkgName, int status) {
        if (mMobileRegisterResponse == null) return;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("sn", sn);
        infoMap.put("token", accessToken);
        infoMap.put("imei", mImei);
        infoMap.put("id", id);
        infoMap.put("pack_name", pkgName);
        // status is 1 to approve or 2 to deny, as sent by the pending page's buttons.
        infoMap.put("status", status);

        mPresenter.onUnsubscribe();
        mPresenter.procReqInstallApp(infoMap);
    }

    private void initRefreshLayout() {
        for (int i = 0; i < mViewsList.size(); i++) {
            mSwipeRefreshLayouts[i].setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    /**
     * Starts the current page over from offset 0; the response, or onError, re-enables load-more
     * and stops the spinner.
     */
    private void refresh() {
        int curPageIndex = mViewPager.getCurrentItem();

        mOffsets[curPageIndex] = 0;

        // Load-more stays off until the refresh response arrives, so scrolling cannot send a
        // second request using the old offset.
        mAppMarketAdapters[curPageIndex].setEnableLoadMore(false);
        Log.d("ck", "ck+refresh" + curPageIndex);
        getReqInstallAppList(curPageIndex, mOffsets[curPageIndex]);
    }

    private void loadMore() {
        int curPageIndex = mViewPager.getCurrentItem();
        // Uses the page's stored offset as is; only the response handler advances it.
        getReqInstallAppList(curPageIndex, mOffsets[curPageIndex]);
    }

    private void getReqInstallAppList(int status, int offset) {
        if (mMobileRegisterResponse == null) return;

       String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
       String accessToken = mMobileRegisterResponse.getAccess_token();

       Map<String, Object> infoMap = new HashMap<>();
       infoMap.put("sn", sn);
       infoMap.put("token", accessToken);
       infoMap.put("imei", mImei);
       // The page index doubles as the status filter and as the requestType the presenter hands
       // back, which the response handler uses as an array index.
       infoMap.put("status", status);
       infoMap.put("offset", offset);
       infoMap.put("limit", PAGE_SIZE);

       mPresenter.onUnsubscribe();
       mPresenter.getReqInstallAppList(infoMap, status);
    }

    private void getStoreAppDetail(String pack_name, int id) {
        if (mMobileRegisterResponse == null) return;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("sn", sn);
        infoMap.put("token", accessToken);
        infoMap.put("imei", mImei);
        infoMap.put("pack_name", pack_name);
        infoMap.put("id", id);

        mPresenter.onUnsubscribe();
        mPresenter.getStoreAppDetail(infoMap);
    }


    private void controlStorePremium(boolean value) {
        if (mMobileRegisterResponse == null) return;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("sn", sn);
        infoMap.put("token", accessToken);
        infoMap.put("imei", mImei);
        infoMap.put("control_store_premium", value ? 1 : 0);

        mPresenter.onUnsubscribe();
        mPresenter.controlStorePremium(infoMap);
    }

    /**
     * Skips the rebuild when the row for this level is already selected. On an empty list the loop
     * does not run and the rows are built.
     */
    private void updateAdapter(int level) {
        for (int i = 0; i < mDownloadStatusInfoList.size(); i++) {
            DownloadStatusInfo downloadStatusInfo = mDownloadStatusInfoList.get(i);
            int j = 3 - i;

            if (j == level && downloadStatusInfo.getSelect()) {
                return;
            }
        }

        mDownloadStatusInfoList.clear();

        String[] list = getResources().getStringArray(R.array.download_status_description_array);

        // Builds four rows in popup order. Example: level 1 gives j equal to 1 at i equal to 2, so
        // row 2 is selected with list[2] and mIconResIds[2], and that text goes on the auth
        // button.
        for (int i = 0; i < 4; i++) {
            int j = 3 - i;
            DownloadStatusInfo downloadStatusInfo;
            if (j == level) {
                downloadStatusInfo = new DownloadStatusInfo(mIconResIds[i], list[i], true);
                if (mBtnAuth != null) {
                    // The two trailing spaces are appended to the label on the button only.
                    mBtnAuth.setText(list[i] + "  ");
                }
            } else {
                downloadStatusInfo = new DownloadStatusInfo(mIconResIds[i], list[i], false);
            }

            mDownloadStatusInfoList.add(downloadStatusInfo);
        }

        if (popupView != null) {
            // Pushes the rebuilt rows into an open popup; when the popup is null, the next
            // showPartShadow builds it from this list.
            popupView.setNewData(mDownloadStatusInfoList);
        }
    }

    private void setData(boolean isNewData, List<AppMarketModel.DataModel> list) {
        // A null list counts as 0 items, which ends paging below.
        int count = list == null ? 0 : list.size();
        int curPageIndex = mViewPager.getCurrentItem();

        if (isNewData) {
            // A replace installs the empty view as well, so a page with no rows shows the no-data
            // text.
            mAppMarketAdapters[curPageIndex].setNewData(list);
            mAppMarketAdapters[curPageIndex].setEmptyView(mNoDataView[curPageIndex]);
        } else {
            if (count > 0) {
                mAppMarketAdapters[curPageIndex].addData(list);
            }
        }

        // Fewer than PAGE_SIZE items means the server has nothing more, so paging ends; a full
        // page lets the footer trigger another load-more.
        if (count < PAGE_SIZE) {
            mAppMarketAdapters[curPageIndex].loadMoreEnd(false);
        } else {
            mAppMarketAdapters[curPageIndex].loadMoreComplete();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appmarket;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    // 处理无论状态如何都要进入一次的情况
    public boolean getProcFlag() {
        return needUpdFlag;
    }

    /**
     * Only page index 1 has a flag; calls for any other index do nothing.
     */
    public void setProcFlag(int requestType, boolean status) {
        if (requestType == 1) {
            needUpdFlag = status;
        }
    }

    /**
     * Delivered on the main thread, so it can reset the current page's list directly through
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateReqAppInsEvent(UpdateReqAppInsEvent updateReqAppInsEvent) {
        refresh();
    }
}
