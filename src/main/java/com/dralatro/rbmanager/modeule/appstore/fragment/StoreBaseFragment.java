/*
 * Shows one app store page (recommend, apps or study, chosen by a StorePage value) for the device
 * with the given IMEI, as a swipe-to-refresh list. On first data load, or on a refresh while the
 * list is empty, it builds a signed request from the logged-in user's uid, a timestamp and the
 * access token, and asks StorePresenter for that page. The presenter answers through the
 * IStoreView callbacks, which refill dataList in place. Each item's install status is then read
 * from a local greenDAO table keyed by package name. That table is written when a remote install
 * succeeds or an UpdateAppInstallStatusEvent arrives on the EventBus. Adapter callbacks send taps
 * to the detail, theme, web or "more" screens, and send install taps through device checks before
 * any remote install.
 */
package com.dralatro.rbmanager.modeule.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreMoreActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreThemeActivity;
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreBaseAdapter;
import com.dralatro.rbmanager.modeule.appstore.dialog.AppInstallNoticeDialog;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StorePresenter;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.util.EsignPopupListener;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreBaseFragment extends BaseFragment<StorePresenter> implements IStoreView {

    private static final String TAG = "StoreBaseFragment";
    /**
     * Device IMEI sent with every store and install request; refresh does nothing while it is
     * null.
     */
    private String mImei;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;
    /**
     * Login result that supplies the uid and access token for request signing; each request
     * builder returns early while it is null.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;

    public StoreBaseAdapter mStoreBaseAdapter;

    /**
     * Filled in place by the response callbacks rather than reassigned, because this same list
     * object is handed to the adapter in initView.
     */
    public ArrayList<StoreResponse.Data> dataList = new ArrayList<>();

    private AppInstallInstalledAppsModel mAppInstalledApps;
    /**
     * The default only lasts until onCreate, which overwrites it from saved state or from the
     * arguments.
     */
    private StorePage mStorePage = StorePage.recommend;

    /**
     * Host callback that receives the banners after a recommend load and is told of refreshes;
     * refresh checks it for null before use.
     */
    private StoreListener listener;

    public void setStoreListener(StoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in initListener so that events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets the host receive the banner data, which this fragment does not put in its own list, and
     * learn when a refresh happened.
     */
    interface StoreListener{

        public void onGetStoreRecommend(List<StoreResponse.Banner> banner);

        public void onRefresh();

    }

    public StoreBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the IMEI and page straight in the fields, not in an arguments Bundle.
     */
    public StoreBaseFragment(String imei, StorePage page) {
        this.mImei = imei;
        this.mStorePage = page;
    }

    /**
     * Puts the IMEI and page in the arguments Bundle under the keys "imei" and "storePage", which
     * onCreate reads back when there is no saved state.
     */
    public static StoreBaseFragment newInstance(String imei, StorePage page) {
        StoreBaseFragment fragment = new StoreBaseFragment();
        Bundle args = new Bundle();
        args.putString("imei", imei);
        args.putSerializable("storePage", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as newInstance, so onCreate reads either source the same way.
        outState.putString("imei",mImei);
        outState.putSerializable("storePage",mStorePage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments, so an IMEI changed later through setImei
        // survives recreation; a missing saved IMEI becomes an empty string, not null.
        if ( savedInstanceState != null ) {
            mImei = savedInstanceState.getString("imei","");
            mStorePage = (StorePage) savedInstanceState.getSerializable("storePage");
        }else {
            mImei = getArguments().getString("imei");
            mStorePage = (StorePage) getArguments().getSerializable("storePage");
        }
    }

    /**
     * Only updates the field; nothing reloads, and refresh only uses the new IMEI when dataList is
     * empty.
     */
    public void setImei(String imei) {
        mImei = imei;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_store_base;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogCat.error(TAG,"onFragmentVisibleChange = " + isVisible);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // The anonymous adapter callbacks read mImei at click time, so a later setImei call
        // affects the next click.
        mStoreBaseAdapter = new StoreBaseAdapter(getContext(),dataList) {
            @Override
            public void onItemClick(StoreResponse.Item item) {
                // Opens the detail screen with the app id taken from the tapped item's apk.
                StoreDetailActivity.start(StoreBaseFragment.this.getContext(),mImei,item.getApk().getAppId());
            }

            @Override
            public void onBannerClick(StoreResponse.Banner item) {
                LogCat.error(TAG,"item = " + item);
                // Banner types are compared case-insensitively; "app" and "webapp" both open the
                // detail screen with the banner's recommend id, and an unrecognised type does
                // nothing.
                if ( item.getRecommendTypes().equalsIgnoreCase("app") ) {//应用详情页面
                    StoreDetailActivity.start(StoreBaseFragment.this.getContext(),mImei,item.getRecommendId());
                }
                if ( item.getRecommendTypes().equalsIgnoreCase("webapp") ) {//应用详情页面
                    StoreDetailActivity.start(StoreBaseFragment.this.getContext(),mImei,item.getRecommendId());
                }else if ( item.getRecommendTypes().equalsIgnoreCase("theme") ) {//主题应用详情页面
                    StoreThemeActivity.start(StoreBaseFragment.this.getContext(),mImei,item.getRecommendId());
                }else if ( item.getRecommendTypes().equalsIgnoreCase("web") ) {//url广告页
                    Util.enterWebPage(StoreBaseFragment.this.getContext(),item);
                }
            }

            @Override
            public void onItemInstall(StoreResponse.Item item) {
                LogCat.debug(TAG,"install app = " + item.getAppName());
                // joyId picks the install path: 3 may first need the signing check below; 2 and 3
                // are affected by install control; any other value goes to a remote install unless
                // blocked.
                int joyId = item.getJoyId();

                //设备有e签宝功能，但未签约
                if (joyId == 3) {
                    DeviceListResponse.DataBean dataBean =
                            MyApp.getInstance().getCurDataBean();
                    // Without a current device the signing state cannot be checked, so the tap is
                    // ignored for joyId 3.
                    if (dataBean == null) {
                        return;
                    }
                    // The popup is shown only when power is 1 and is_store_sign is 0; in every
                    // other case the flow goes on to the install-control checks.
                    if (dataBean.getPower() == 1) {
                        if (dataBean.getIs_store_sign() == 0) {//未签约
                            // Agreeing opens the signing screen and refusing does nothing; either
                            // way this tap starts no install.
                            Util.showEsignPopupWindow(StoreBaseFragment.this.getContext(), new EsignPopupListener() {
                                @Override
                                public void onAgree() {
                                    Util.enterESignActivity(StoreBaseFragment.this.getContext());
                                }

                                @Override
                                public void onRefuse() {
                                }
                            });
                            return;//直接返回
                        }
                    }
                }


                // With install control on, joyId 2 or 3 shows a notice dialog instead of
                // installing; with any other joyId, control off, or no current device, the tap
                // goes straight to remoteInstallApp.
                if (MyApp.getInstance().getCurDataBean() != null &&
                        MyApp.getInstance().getCurDataBean().getHas_install_app_control() == 1) {//开启应用安装限制
                    if (joyId == 2 ||
                            joyId == 3) {
                        if (MyApp.getInstance().getCurDataBean() != null &&
                                MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0) {//设备不支持远程下载
                            // Same toast and early return as in remoteInstallApp, checked here
                            // because this branch never reaches that method.
                            UIUtils.showToast("\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u8fdc\u7a0b\u4e0b\u8f7d");
                            return;
                        }
                        // Builds the dialog's extra argument; for example, joyId 2 gives "joyId_2"
                        // and joyId 3 gives "joyId_3".
                        String extra = "joyId_";
                        if (joyId == 2) {
                            extra += "2";
                        } else if (joyId == 3) {
                            extra += "3";
                        }
                        AppInstallNoticeDialog dialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onInstallControl() {
                                // Wraps the store item as a one-element app list with status 1, so
                                // it can be passed with the device IMEI to the activity opened by
                                // Util.enterAppTimeDisableListActivity.
                                AppListResponse.DataBean.ListBean listBean = new AppListResponse.DataBean.ListBean();
                                listBean.setApp_name(item.getAppName());
                                listBean.setPack_name(item.getPkgName());
                                listBean.setIcon(item.getLogo());
                                listBean.setStatus(1);

                                ArrayList<AppListResponse.DataBean.ListBean> apps = new ArrayList<>();
                                apps.add(listBean);

                                Util.enterAppTimeDisableListActivity(StoreBaseFragment.this.getContext(),
                                        apps,
                                        mImei,
                                        "",
                                        false,
                                        0);
                            }
                        }, extra);
                        // commitNowAllowingStateLoss adds the dialog synchronously and does not
                        // throw if the activity state was already saved; the cost is that the
                        // dialog may be lost on recreation.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(dialog, "appinstall_notice_dialog")
                                .commitNowAllowingStateLoss();
                    } else {
                        remoteInstallApp(item);
                    }
                } else {
                    remoteInstallApp(item);
                }
            }

            @Override
            public void onItemMoreItems(String title, List<StoreResponse.Item> appList) {
                // The cast throws ClassCastException if appList is any List other than an
                // ArrayList.
                StoreMoreActivity.start(
                        StoreBaseFragment.this.getContext(),
                        mImei,
                        title,
                        (ArrayList<StoreResponse.Item>) appList
                );
            }
        };
        mRecyclerView.setAdapter(mStoreBaseAdapter);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Only requests data when dataList is empty, so pulling on a loaded page does not refetch
     * here. The result arrives later through the onGetStore callbacks, which stop the spinner in
     * configureStatus; onError stops it on failure.
     */
    public void refresh() {
        // With no IMEI there is no device to query, and the host listener is not called either.
        if (mImei == null) {
            return;
        }
        if ( dataList.size() <= 0 && mStorePage != null) {
            switch (mStorePage) {
                case recommend:
                    store_recommend_page();
                    break;
                case apps:
                    store_app_page();
                    break;
                case study:
                    store_study_page();
                    break;
                default:
            }
            mStoreBaseAdapter.notifyDataSetChanged();
        }
        // The host is told of every refresh that had an IMEI, whether or not a request was sent.
        if ( listener != null ) {
            listener.onRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes the host is MainActivity; if the login result is missing, relogin starts, and
        // the page request below returns early because it needs that data.
        mMobileRegisterResponse = ((MainActivity)getActivity()).getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            //重新登录
            mActivity.relogin();
        }
        // Skips the request when rows are already present, for example when the view is rebuilt
        // while this fragment instance still holds dataList.
        if ( dataList.size() <= 0 ) {
            switch (mStorePage) {
                case recommend:
                    store_recommend_page();
                    break;
                case apps:
                    store_app_page();
                    break;
                case study:
                    store_study_page();
                    break;
                default:
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it changes items and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent updateAppInstallStatusEvent) {
        LogCat.debug(TAG, "updateAppInstallStatusEvent = " + updateAppInstallStatusEvent);

        // Saves the new status first, so that getStatus below reads it back for the matching
        // items.
        setStatus(updateAppInstallStatusEvent.getPack_name(), updateAppInstallStatusEvent.getStatus());

        if ( dataList == null ) {
            return;
        }

        // Package names are compared case-insensitively, and only the first match in each
        // section's items and in each recommend app list is updated. For example, a package listed
        // in two sections is updated in both.
        for ( StoreResponse.Data data : dataList) {
            if ( data.getItems() != null ) {
                for ( StoreResponse.Item item : data.getItems() ) {
                    if ( item.getPkgName().equalsIgnoreCase(updateAppInstallStatusEvent.getPack_name())) {
                        item.setStatus(getStatus(item.getPkgName()));
                        break;
                    }
                }
            }
            if ( data.getRecommend() != null ) {
                for ( StoreResponse.Item item : data.getRecommend().getApps() ) {
                    if ( item.getPkgName().equalsIgnoreCase(updateAppInstallStatusEvent.getPack_name())) {
                        item.setStatus(getStatus(item.getPkgName()));
                        break;
                    }
                }
            }
        }

        mStoreBaseAdapter.notifyDataSetChanged();
    }


    /**
     * Only logs; loading is driven by initData and refresh instead.
     */
    @Override
    protected void loadData() {
        LogCat.debug(TAG,"loadData");
    }

    /**
     * An errno of 8002 starts relogin and any other non-zero errno shows errmsg; in both cases the
     * old rows stay and configureStatus does not run.
     */
    @Override
    public void onGetStoreRecommend(StoreResponse response) {
        LogCat.debug(TAG, "onGetStoreRecommend response = " + response);
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {  //身份验证过期
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        // Replaces the rows in place, then passes the banners to the host listener, since the list
        // itself holds only the recommend data.
        dataList.clear();
        dataList.addAll(response.getData().getRecommendData());
        listener.onGetStoreRecommend(response.getData().getBanner());

        // Fills each item's install status from the local table, redraws the list and stops the
        // spinner.
        configureStatus();
    }

    @Override
    public void onGetStoreRank(StoreRankResponse response) {

    }

    /**
     * Same errno handling as the recommend callback, but the rows come from getRecommend and no
     * banners are passed on.
     */
    @Override
    public void onGetStoreStudy(StoreResponse response) {
        LogCat.debug(TAG, "onGetStoreStudy response = " + response);
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {  //身份验证过期
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        dataList.clear();
        dataList.addAll(response.getData().getRecommend());
        configureStatus();
    }

    /**
     * Same as the study callback; the apps page rows also come from getRecommend.
     */
    @Override
    public void onGetStoreApp(StoreResponse response) {
        LogCat.debug(TAG,"onGetStoreApp response = " + response);
        if ( response.getErrno() != 0 ) {
            if ( response.getErrno() == 8002 ) {
                mActivity.relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        dataList.clear();
        dataList.addAll(response.getData().getRecommend());
        configureStatus();
    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel appInstallRemoteInstallModel,
                                int position) {

    }

    /**
     * Receives the item whose install was requested; on success it sets that item's status to 1
     * both in memory and in the local table, so later getStatus lookups match.
     */
    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel appInstallRemoteInstallModel,
                                StoreResponse.Item item) {
        if ( appInstallRemoteInstallModel.getErrno() != 0 ) {
            if ( appInstallRemoteInstallModel.getErrno() == 8002 ) {
                mActivity.relogin();
            }else {
                UIUtils.showToast(appInstallRemoteInstallModel.getErrmsg());
            }
            return;
        }
        item.setStatus(1);
        setStatus(item.getPkgName(), 1);
        mStoreBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAppInstallUpdateList(AppInstallUpdateListModel appInstallUpdateListModel) {

    }

    @Override
    public void onGetAppInstalledApps(AppInstallInstalledAppsModel appInstallInstalledAppsModel) {

    }

    /**
     * Items with no stored row get status 0; it runs one database query per item, so the cost
     * grows with the number of listed apps.
     */
    public void configureStatus() {
        for ( StoreResponse.Data data : dataList ) {
            if ( data.getItems() != null ) {
                for ( StoreResponse.Item item : data.getItems() ) {
                    item.setStatus(getStatus(item.getPkgName()));
                }
            }
            if ( data.getRecommend() != null ) {
                for ( StoreResponse.Item item : data.getRecommend().getApps() ) {
                    item.setStatus(getStatus(item.getPkgName()));
                }
            }
        }

        // Both views are null-checked because this can run from a response before initView has
        // created them.
        if ( mStoreBaseAdapter != null )
            mStoreBaseAdapter.notifyDataSetChanged();

        if ( mSwipeRefreshLayout != null ) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onError(Throwable error, int id) {
        // Stops the spinner for any error, but shows a message only for unknown-host and SSL
        // handshake failures; other errors are silent and id is not used.
        mSwipeRefreshLayout.setRefreshing(false);
        if ( error instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if ( error instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 商店推荐页面
     */
    protected void store_recommend_page() {
        if ( mMobileRegisterResponse == null ) return;
        // sn comes from Util.getSn of the getUid8 form of the uid, a timestamp and the MD5 of that
        // same uid form; Integer.valueOf throws NumberFormatException if the uid is not numeric.
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ts = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid,ts,md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        mPresenter.store_recommend_page(params);
    }

    /**
     * Same signed sn, token and imei parameters as the recommend request, passed to the
     * presenter's study request.
     */
    protected void store_study_page() {
        if ( mMobileRegisterResponse == null ) return;
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ts = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid,ts,md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        mPresenter.store_study_page(params);
    }

    /**
     * Same signed parameters again, passed to the presenter's apps page request.
     */
    protected void store_app_page() {
        if ( mMobileRegisterResponse == null ) return;
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ts = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid,ts,md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        mPresenter.store_app_page(params);
    }


    /**
     * Uses the same signed parameters plus pack_name, and passes the item along so that
     * onRemoteInstall can update that exact item.
     */
    protected void remoteInstallApp(StoreResponse.Item item) {
        if ( mMobileRegisterResponse == null ) return;

        // Checked here because joyId values other than 2 and 3, or install control being off,
        // reach this method without the earlier check.
        if (MyApp.getInstance().getCurDataBean() != null &&
                MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0) {//设备不支持远程下载
            UIUtils.showToast("\u8be5\u8bbe\u5907\u4e0d\u652f\u6301\u8fdc\u7a0b\u4e0b\u8f7d");
            return;
        }
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ts = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid,ts,md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);

        params.put("pack_name",item.getPkgName());

        mPresenter.remoteInstall(params, item);
    }

    /**
     * Upsert keyed by package name: inserts a row when none matches, otherwise updates only the
     * first match, so extra rows for the same package keep their old status.
     */
    private void setStatus(String pkgName,int status) {
        AppInstallStatusModelDao modelDao = ((MyApp) mActivity.getApplication())
                .getDaoSession()
                .getAppInstallStatusModelDao();
        List<AppInstallStatusModel> appInstallStatusModels = modelDao
                .queryBuilder()
                .where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName))
                .list();

        if ( appInstallStatusModels == null || appInstallStatusModels.size() == 0 ) {
            AppInstallStatusModel appInstallStatusModel = new AppInstallStatusModel();
            appInstallStatusModel.setPkgName(pkgName);
            appInstallStatusModel.setStatus(status);

            modelDao.insert(appInstallStatusModel);
        }else {
            AppInstallStatusModel appInstallStatusModel = appInstallStatusModels.get(0);
            appInstallStatusModel.setStatus(status);
            modelDao.update(appInstallStatusModel);
        }
    }

    /**
     * Returns the status of the first matching row, or 0 when the package has no row yet.
     */
    private int getStatus(String pkgName) {
        AppInstallStatusModelDao modelDao = ((MyApp) mActivity.getApplication())
                .getDaoSession()
                .getAppInstallStatusModelDao();
        List<AppInstallStatusModel> appInstallStatusModels = modelDao
                .queryBuilder()
                .where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName))
                .list();
        if ( appInstallStatusModels == null || appInstallStatusModels.size() == 0 ) return 0;
        return appInstallStatusModels.get(0).getStatus();
    }


}
