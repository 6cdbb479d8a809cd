/*
 * Shows, as a sectioned list, the apps on device mImei that have updates, and lets the user start
 * remote installs of them. The list is requested through StorePresenter in initData, on swipe and
 * on each UpdateAppInstallStatusEvent, and the reply is turned into one header row plus one row
 * per app. The update-all header button sends every package name in one request. A row's install
 * button is routed by joyId and the current device's flags to a notice dialog, an e-sign popup or
 * a direct remote install. When an install request succeeds, the affected rows get status 1 both
 * in memory and in the local AppInstallStatusModel table. The fragment registers with EventBus in
 * initListener and unregisters in onDestroy.
 */
package com.dralatro.rbmanager.modeule.appstore.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.adapter.RemoteAppInsSectionQuickAdapter;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.MySection;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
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

public class StoreUpdateFragment extends BaseFragment<StorePresenter> implements IStoreView {

    private static final String TAG = "StoreUpdateFragment";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mNoDataView;
    /**
     * Replaced on each successful update list and passed to setNewData, so it stays the same list
     * the adapter holds; click handlers index into it with adapter positions.
     */
    private List<MySection> listDatas = new ArrayList<>();
    private RemoteAppInsSectionQuickAdapter quickAdapter;
    protected MobileRegisterResponse mMobileRegisterResponse;
    private String mImei;

    public StoreUpdateFragment(){}

    /**
     * The imei is kept in the arguments too, so a fragment the system recreates asks for the same
     * device.
     */
    public StoreUpdateFragment(String imei){
        mImei = imei;
        Bundle args = new Bundle();
        args.putString("imei", imei);
        setArguments(args);
    }

    /**
     * Restores the imei from the arguments; a fragment built with the no-argument constructor has
     * no arguments, so mImei stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mImei = args.getString("imei");
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initListener, so the bus no longer delivers events to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_store_update;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    /**
     * Delivered on the main thread. It may arrive before initView has run, hence the null check on
     * the refresh layout; refresh itself sends nothing until the login data is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent updateAppInstallStatusEvent) {
        LogCat.debug(TAG, "updateAppInstallStatusEvent = " + updateAppInstallStatusEvent);
        refresh();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the list's parent only for layout params and not attached; the adapter
        // shows it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = (TextView) mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无更新");

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        // initAdapter uses mNoDataView, so it must come after the inflation above.
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();

        //获取auto
        mMobileRegisterResponse = ((MainActivity)getActivity()).getMobileRegisterResponse();
        // After relogin the spinner is still started below, but refresh sends no request while the
        // response is null.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // Unlike the ranking list, this reloads every time initData runs.
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        quickAdapter = new RemoteAppInsSectionQuickAdapter(R.layout.remote_appins_content, R.layout.remote_appins_header, listDatas);
        mRecyclerView.setAdapter(quickAdapter);
        quickAdapter.setEmptyView(mNoDataView);
        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_update_all:
                        //调用远程更新接口， 使用逗号隔开
                        if (mMobileRegisterResponse == null) {
                            return;
                        }
                        // Header rows have no model (t is null) and are skipped, so two app rows a
                        // and b give "a,b". Position -1 tells onRemoteInstall to mark every row.
                        if (listDatas != null && listDatas.size() > 0) {
                            StringBuilder append = new StringBuilder();
                            for (int i = 0; i < listDatas.size(); i++) {
                                AppInstallModel appInstallModel = listDatas.get(i).t;
                                if (appInstallModel != null) {
                                    if (append.length() == 0) {
                                        append.append(appInstallModel.getPkgname());
                                    } else {
                                        append.append("," + appInstallModel.getPkgname());
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(append)) {
                                remoteInstallApp(append.toString(), -1);
                            }
                            quickAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_install_id:
                        MySection item = listDatas.get(position);
                        final AppInstallModel appInstallModel = item.t;

                        // joyId 3 first passes the e-sign check in the else branch; any other
                        // joyId goes straight to the install-control check.
                        int joyId = appInstallModel.getJoyId();
                        if (joyId != 3) {
                            // In this branch joyId is not 3, so only joyId 2 can open the dialog,
                            // and only when the current device has install control set to 1. A
                            // has_store_apply of 0 shows a toast and stops.
                            if (MyApp.getInstance().getCurDataBean()!=null &&
                                    MyApp.getInstance().getCurDataBean().getHas_install_app_control() == 1 && (joyId == 2 || joyId == 3)) {
                                if (MyApp.getInstance().getCurDataBean()!=null &&
                                        MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0 ) {
                                    UIUtils.showToast("该设备不支持远程下载");
                                    break;
                                }
                                String dialog_type = joyId == 2 ? "joyId_2" : "joyId_3";
                                // The dialog's install-control action wraps this single app in a
                                // list with status 1 and opens the app time list for mImei;
                                // cancelling does nothing.
                                AppInstallNoticeDialog dialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onInstallControl() {
                                        AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                                        bean.setApp_name(appInstallModel.getAppname());
                                        bean.setPack_name(appInstallModel.getPkgname());
                                        bean.setIcon(appInstallModel.getAppicon());
                                        bean.setStatus(1);
                                        ArrayList<AppListResponse.DataBean.ListBean> list = new ArrayList<>();
                                        list.add(bean);
                                        //跳转到app定时开关机界面.
                                        Util.enterAppTimeDisableListActivity(getContext(), list, mImei, "", false, 0);
                                    }
                                },dialog_type);
                                // Commits at once and still adds the dialog if the activity state
                                // has already been saved.
                                getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "appinstall_notice_dialog").commitNowAllowingStateLoss();
                            } else {
                                // Passing the row position makes a successful reply update only
                                // this row.
                                remoteInstallApp(appInstallModel.getPkgname(), position);
                            }
                        } else {
                            DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
                            if (dataBean == null) {
                                return;
                            }
                            // With power 1 and is_store_sign 0 the user must sign first: agreeing
                            // opens the e-sign screen, refusing does nothing, and no install is
                            // sent in either case.
                            if (dataBean.getPower() == 1 && dataBean.getIs_store_sign() == 0) {
                                Util.showEsignPopupWindow(getContext(), new EsignPopupListener() {
                                    @Override
                                    public void onAgree() {
                                        Util.enterESignActivity(getContext());
                                    }

                                    @Override
                                    public void onRefuse() {
                                    }
                                });
                            } else {
                                // Same check as in the joyId 2 path; here joyId is 3, so only the
                                // device flags decide.
                                if (MyApp.getInstance().getCurDataBean()!=null &&
                                        MyApp.getInstance().getCurDataBean().getHas_install_app_control() == 1 && (joyId == 2 || joyId == 3)) {
                                    if (MyApp.getInstance().getCurDataBean()!=null &&
                                            MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0 ) {
                                        UIUtils.showToast("该设备不支持远程下载");
                                        break;
                                    }
                                    String dialog_type = joyId == 2 ? "joyId_2" : "joyId_3";
                                    AppInstallNoticeDialog dialog = AppInstallNoticeDialog.newInstance(new AppInstallNoticeDialog.Listener() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onInstallControl() {
                                            AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                                            bean.setApp_name(appInstallModel.getAppname());
                                            bean.setPack_name(appInstallModel.getPkgname());
                                            bean.setIcon(appInstallModel.getAppicon());
                                            bean.setStatus(1);
                                            ArrayList<AppListResponse.DataBean.ListBean> list = new ArrayList<>();
                                            list.add(bean);
                                            //跳转到app定时开关机界面.
                                            Util.enterAppTimeDisableListActivity(getContext(), list, mImei, "", false, 0);
                                        }
                                    },dialog_type);
                                    getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "appinstall_notice_dialog").commitNowAllowingStateLoss();
                                } else {
                                    remoteInstallApp(appInstallModel.getPkgname(), position);
                                }
                            }
                        }
                        break;
                }
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySection mySection = listDatas.get(position);
                // Header rows do nothing; app rows open the detail screen by package name.
                if (!mySection.isHeader) {
                    AppInstallModel appInstallModel = mySection.t;
                    StoreDetailActivity.start(getActivity(),mImei,appInstallModel.getPkgname());
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Unlike the ranking list, the old rows stay visible until the new list replaces them.
        getAppInstallUpdateList();
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onGetStoreRecommend(StoreResponse response) {

    }

    @Override
    public void onGetStoreRank(StoreRankResponse response) {

    }

    @Override
    public void onGetStoreStudy(StoreResponse response) {

    }

    @Override
    public void onGetStoreApp(StoreResponse response) {

    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel model, StoreResponse.Item item) {

    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel model, int position) {
        // Errno 8002 leads to relogin, and any other non-zero errno shows errmsg; the rows are
        // left unchanged.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            //开始安装
            if (position > 0) {
                if (listDatas.size() > position) {
                    MySection mySection = listDatas.get(position);
                    AppInstallModel appInstallModel = mySection.t;
                    appInstallModel.setStatus(1);
                    // Status 1 is stored both on the row and in the local table, keyed by package
                    // name.
                    setStatus(appInstallModel.getPkgname(), 1);
                }
            } else {
                for (int i = 0; i < listDatas.size(); i++) {
                    MySection mySection = listDatas.get(i);
                    AppInstallModel appInstallModel = mySection.t;
                    // Skips the header row, which has no model.
                    if (appInstallModel != null) {
                        appInstallModel.setStatus(1);
                        setStatus(appInstallModel.getPkgname(), 1);
                    }
                }
            }
            quickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAppInstallUpdateList(AppInstallUpdateListModel model) {
        // Any reply stops the spinner, whether it reports success or an error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            // A new list object is created; setNewData points the adapter at it, so listDatas and
            // the adapter's data stay one list.
            listDatas = getUpdateLists(model);
            quickAdapter.setNewData(listDatas);
            quickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppInstalledApps(AppInstallInstalledAppsModel model) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Returns an empty list when there is no data or no apps, which makes the adapter show the
     * empty view. Otherwise it returns a header row followed by one row per app: two apps give
     * three entries, the header at 0 and the apps at 1 and 2.
     */
    private List<MySection> getUpdateLists(AppInstallUpdateListModel appInstallUpdateListModel) {
        List<MySection> lists = new ArrayList<>();

        if (appInstallUpdateListModel.getData() == null) {
            return lists;
        }

        if (appInstallUpdateListModel.getData().getApp_list() != null && appInstallUpdateListModel.getData().getApp_list().size() > 0) {
            lists.add(new MySection(true, "应用更新", false, 0));
            for (int i = 0; i < appInstallUpdateListModel.getData().getApp_list().size(); i++) {
                AppInstallUpdateListModel.AppList appList = appInstallUpdateListModel.getData().getApp_list().get(i);
                lists.add(new MySection(new AppInstallModel(appList.getIcon(), appList.getApp_name(), 0, appList.getPack_name(), appList.getStatus(), true)));
            }
        }
        return lists;
    }


    private void getAppInstallUpdateList() {
        // Without login data nothing is sent, and a spinner started by the caller keeps turning.
        if (mMobileRegisterResponse == null) return;

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);

        mPresenter.getAppInstallUpdateList(map);
    }


    /**
     * Inserts or updates by package name: with no match a new row is inserted, otherwise only the
     * first match gets the new status.
     */
    private void setStatus(String pkgName, int status) {
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) mActivity.getApplication()).getDaoSession().getAppInstallStatusModelDao();
        //插入字段到表中
        List<AppInstallStatusModel> appInstallStatusModels = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if (appInstallStatusModels == null || appInstallStatusModels.size() == 0) {
            AppInstallStatusModel appInstallStatusModel = new AppInstallStatusModel();
            appInstallStatusModel.setPkgName(pkgName);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.insert(appInstallStatusModel);
        } else {
            AppInstallStatusModel appInstallStatusModel = appInstallStatusModels.get(0);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.update(appInstallStatusModel);
        }
    }

    protected void remoteInstallApp(String pkg, int position) {
        if (mMobileRegisterResponse == null) return;

        // The request is sent when the device bean is null; it is blocked only when a bean exists
        // with has_store_apply 0.
        if (MyApp.getInstance().getCurDataBean()!=null &&
                MyApp.getInstance().getCurDataBean().getHas_store_apply() == 0 ) {
            UIUtils.showToast("该设备不支持远程下载");
            return;
        }

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pkg);

        // The position goes to the presenter along with the request and comes back in
        // onRemoteInstall(model, position).
        mPresenter.remoteInstall(map, position);
    }
}
