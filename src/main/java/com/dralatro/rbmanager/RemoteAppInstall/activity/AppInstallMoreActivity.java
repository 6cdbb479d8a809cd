/*
 * Shows remotely installable apps for a device and keeps each row's install status in step with a
 * local status table. The list is either a one-shot recommend list picked out by mCategoryId or a
 * paged category listing. Start-up and every pull-to-refresh first request the device's
 * installed-apps data. Its handler rewrites stored statuses through initStatus and only then calls
 * refresh, so rows built by getRecommendLists or getTypeLists read fresh values through getStatus.
 * Tapping a row opens the detail screen, tapping a child view sends a remote install request, and
 * EventBus status events update both the table and the matching row.
 */
package com.dralatro.rbmanager.RemoteAppInstall.activity;

import android.content.Intent;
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
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.Presenter.AppInstallPresenter;
import com.dralatro.rbmanager.RemoteAppInstall.adapter.RemoteAppInsSectionQuickAdapter;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallSchRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.MySection;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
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

//应用远程安装更多页面图标样式的显示
public class AppInstallMoreActivity extends BaseActivity<AppInstallPresenter> implements View.OnClickListener, IAppInstallView {
    /**
     * Device identifier sent as the "imei" parameter of every request and passed on to the detail
     * screen; it comes from intent extras or restored state.
     */
    private String mImei;
    private SwipeRefreshLayout mSwipeRefreshLayouts;//下拉刷新组件对象
    private RecyclerView mRecyclerViews;//带分页及多类型显示列表的组件对象
    private RemoteAppInsSectionQuickAdapter mRemoteAppInsSectionQuickAdapters;
    /**
     * Login data loaded in initData; each request builder returns without sending anything while
     * it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Raw list that the click handlers and the position-carrying install handler index by adapter
     * position, so each handler that replaces or grows the adapter data reassigns it to the
     * adapter's current list.
     */
    private List mDataModelLists;//recyclerview的数据
    private View mNoDataView;//列表无数据时的显示
    /**
     * Only read from extras or saved state and forwarded to the detail screen in this class.
     */
    private int mIsAdmin = 0;//权限
    private String mTitleName;//更多页面标题栏的显示
    /**
     * When mType is 0 it is used as an index into the recommend data list in getRecommendLists;
     * otherwise it is sent as the "category_id" request parameter.
     */
    private int mCategoryId = 0;//应用类型多用途的表示序号
    /**
     * Set to 1 by refresh and incremented by loadMore before each later request; the category
     * handler treats 1 as the replace-instead-of-append case.
     */
    private int mPageNo = 1;//请求的页码
    /**
     * 0 selects the one-shot recommend list; any other value selects paged category loading.
     */
    private int mType;
    /**
     * Set by setData when a page holds fewer than 15 items and cleared by refresh; while true,
     * loadMore sends nothing.
     */
    private boolean mPageEndFlag = false;//判断该次数据请求是否已经请求完
    /**
     * Like mIsAdmin, only saved, restored and forwarded to the detail screen here.
     */
    private boolean isGroupAble = false;//是否开启群组的状态

    @Override
    public void onDestroy() {
        // Pairs with the register call in initListener so no events are delivered to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView; a key changed on one side only
        // falls back to that side's default.
        outState.putInt("categoryid", mCategoryId);
        outState.putInt("isadmin", mIsAdmin);
        outState.putString("imei", mImei);
        outState.putInt("type", mType);
        outState.putString("titlename", mTitleName);
        outState.putBoolean("isGroupAble", isGroupAble);
    }


    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appinstall_more;
    }

    @Override
    public void initView() {
        // Restored values take precedence over the launching intent. Restored strings default to
        // an empty string, whereas a missing intent extra leaves mImei or mTitleName null.
        if (savedInstanceState != null) {
            this.mImei = savedInstanceState.getString("imei", "");
            this.mIsAdmin = savedInstanceState.getInt("isadmin", 0);
            this.mCategoryId = savedInstanceState.getInt("categoryid", 0);
            this.mType = savedInstanceState.getInt("type", 0);
            this.mTitleName = savedInstanceState.getString("titlename", "");
            this.isGroupAble = savedInstanceState.getBoolean("isGroupAble", false);
        } else {
            this.mImei = getIntent().getStringExtra("imei");
            this.mIsAdmin = getIntent().getIntExtra("isadmin", 0);
            this.mCategoryId = getIntent().getIntExtra("categoryid", 0);
            this.mType = getIntent().getIntExtra("type", 0);
            this.mTitleName = getIntent().getStringExtra("titlename");
            this.isGroupAble = getIntent().getBooleanExtra("isGroupAble", false);
        }
        ((TextView) findViewById(R.id.top_title)).setText(this.mTitleName);
        this.mRecyclerViews = (RecyclerView) findViewById(R.id.recyclerview);
        this.mRecyclerViews.setHasFixedSize(true);
        this.mRecyclerViews.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent without attaching it, then handed to the adapter as
        // its empty view after each first-page load.
        this.mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) this.mRecyclerViews.getParent(), false);
        ((TextView) this.mNoDataView.findViewById(R.id.empty_text)).setText("没有更多的数据");
        this.mSwipeRefreshLayouts = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        //绑定下拉刷新的监听器
        this.mSwipeRefreshLayouts.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the installed-apps request rather than the list request,
                // so statuses are rewritten before the list is rebuilt.
                AppInstallMoreActivity.this.getAppInstallInstalledAppsModel();
            }
        });
        this.mDataModelLists = new ArrayList();
        this.mRemoteAppInsSectionQuickAdapters = new RemoteAppInsSectionQuickAdapter(R.layout.remote_appins_content, R.layout.remote_appins_header, this.mDataModelLists);
        this.mRecyclerViews.setAdapter(this.mRemoteAppInsSectionQuickAdapters);
        //加载更多数据的监听事件
        this.mRemoteAppInsSectionQuickAdapters.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                AppInstallMoreActivity.this.loadMore();
            }
        }, this.mRecyclerViews);
        this.mRemoteAppInsSectionQuickAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataModelLists, which must be the adapter's own list for
                // the tapped row to be the one read.
                MySection mySection = (MySection) AppInstallMoreActivity.this.mDataModelLists.get(position);
                AppInstallMoreActivity.this.enterDetailActivity(mySection.t.getPkgname());
            }
        });
        this.mRemoteAppInsSectionQuickAdapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MySection mySection = (MySection) AppInstallMoreActivity.this.mDataModelLists.get(position);
                AppInstallModel appInstallModel = mySection.t;
                // The position travels with the request through the presenter and comes back in
                // the position-carrying onGetAppInstallRemoteInstallModel, which marks that row.
                AppInstallMoreActivity.this.getAppInstallRemoteInstallModel(appInstallModel.getPkgname(), position);
            }
        });
    }

    @Override
    public void initData() {
        this.mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called when no login data is stored; the request methods then return early
        // since the field stays null.
        if (this.mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        // Registering before the first request lets status events that arrive during loading reach
        // onUpdateAppInstallStatusEvent.
        EventBus.getDefault().register(this);
        // The first load starts with installed apps; onGetAppInstallInstalledAppsModel then
        // updates statuses and calls refresh.
        getAppInstallInstalledAppsModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event) {
        List<MySection> data = this.mRemoteAppInsSectionQuickAdapters.getData();
        // Re-reading the adapter data keeps the found position valid for both the list and
        // notifyItemChanged. An event for a package not on screen gets -1 and writes nothing, not
        // even to the table.
        this.mDataModelLists = data;
        int position = getPosition(data, event.getPack_name());
        if (position != -1) {
            setStatus(event.getPack_name(), event.getStatus());
            AppInstallModel appInstallModel = ((MySection) this.mDataModelLists.get(position)).t;
            appInstallModel.setStatus(event.getStatus());
            this.mRemoteAppInsSectionQuickAdapters.notifyItemChanged(position);
        }
    }

    /**
     * Returns the index of the first non-header section whose package name equals pkgName ignoring
     * case, or -1 for a null list or no match. Header rows are skipped before t is read.
     */
    private int getPosition(List<MySection> sections, String pkgName) {
        if (sections == null) {
            return -1;
        }
        for (int i = 0; i < sections.size(); i++) {
            MySection mySection = sections.get(i);
            if (!mySection.isHeader && mySection.t.getPkgname().equalsIgnoreCase(pkgName)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        // Any other view id is ignored.
        if (view.getId() == R.id.btn_return) {
            finish();
        }
    }

    @Override
    public void onGetAppInstallRecommendModel(AppInstallRecommendModel recommendModel) {
        // The spinner is stopped before the errno check, so it stops on failure as well.
        this.mSwipeRefreshLayouts.setRefreshing(false);
        if (recommendModel.getErrno() != 0) {
            // Errno 8002 sends the user to relogin; any other nonzero errno shows the server's
            // errmsg. In both cases the current list is left unchanged.
            if (recommendModel.getErrno() == 8002) {
                relogin();
                return;
            } else {
                UIUtils.showToast(recommendModel.getErrmsg());
                return;
            }
        }
        List<MySection> recommendLists = getRecommendLists(recommendModel, this.mCategoryId);
        // mDataModelLists is pointed at the same list handed to setNewData, so click positions
        // index the rows shown.
        this.mDataModelLists = recommendLists;
        this.mRemoteAppInsSectionQuickAdapters.setNewData(recommendLists);
        this.mRemoteAppInsSectionQuickAdapters.setEmptyView(this.mNoDataView);
        // The recommend list arrives in one response, so load more is enabled and then ended at
        // once with loadMoreEnd(false); loadMore sends nothing while mType is 0.
        this.mRemoteAppInsSectionQuickAdapters.setEnableLoadMore(true);
        this.mRemoteAppInsSectionQuickAdapters.loadMoreEnd(false);
    }

    /**
     * Empty, like the other empty callbacks below; this screen acts only on the recommend,
     * category apps, position-carrying install, installed-apps and error callbacks.
     */
    @Override
    public void onGetAppInstallCategoryModel(AppInstallCategoryModel categoryModel) {
    }

    @Override
    public void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel categoryAppsModel) {
        if (categoryAppsModel.getErrno() != 0) {
            // Each path through this handler stops the refresh spinner.
            this.mSwipeRefreshLayouts.setRefreshing(false);
            if (categoryAppsModel.getErrno() == 8002) {
                relogin();
                return;
            } else {
                UIUtils.showToast(categoryAppsModel.getErrmsg());
                return;
            }
        }
        List<MySection> typeLists = getTypeLists(categoryAppsModel);
        // mPageNo 1 means refresh has just run, so the page replaces the list and load more is
        // re-enabled; later pages append. setData decides whether paging has ended.
        if (this.mPageNo == 1) {
            setData(true, typeLists);
            this.mRemoteAppInsSectionQuickAdapters.setEnableLoadMore(true);
            this.mSwipeRefreshLayouts.setRefreshing(false);
        } else {
            setData(false, typeLists);
            this.mSwipeRefreshLayouts.setRefreshing(false);
        }
        // addData grows the adapter's list, so this keeps click positions in step with the rows
        // shown.
        this.mDataModelLists = this.mRemoteAppInsSectionQuickAdapters.getData();
    }

    @Override
    public void onGetAppInstallPreSchModel(AppInstallPreSchModel preSchModel) {
    }

    @Override
    public void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel recommendModel) {
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel installModel, AppInstallModel appInstallModel, int i, int i2) {
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel installModel, int position) {
        // On failure the row keeps its previous status; 8002 leads to relogin, other errors show
        // the server message.
        if (installModel.getErrno() != 0) {
            if (installModel.getErrno() == 8002) {
                relogin();
                return;
            } else {
                UIUtils.showToast(installModel.getErrmsg());
                return;
            }
        }
        // position is the one captured at click time. It indexes mDataModelLists as it stands when
        // the response arrives. The status goes to 1 in both the item and the database.
        AppInstallModel appInstallModel = ((MySection) this.mDataModelLists.get(position)).t;
        appInstallModel.setStatus(1);
        setStatus(appInstallModel.getPkgname(), 1);
        // Only the tapped row is redrawn with its new status.
        this.mRemoteAppInsSectionQuickAdapters.notifyItemChanged(position);
    }


    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel installModel) {
    }

    @Override
    public void onGetAppInstallUpdateListModel(AppInstallUpdateListModel updateListModel) {
    }

    @Override
    public void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel installedAppsModel) {
        // On success this handler leaves the spinner running; the list handler reached through
        // refresh stops it.
        if (installedAppsModel.getErrno() != 0) {
            if (installedAppsModel.getErrno() == 8002) {
                relogin();
                return;
            } else {
                UIUtils.showToast(installedAppsModel.getErrmsg());
                return;
            }
        }
        // initStatus must run before refresh, because the list builders read statuses from the
        // table it writes.
        initStatus(installedAppsModel);
        refresh();
    }



	@Override
	public void onGetStoreAppDetail(StoreAppDetailModel storeAppDetailModel) {
		
	}

	@Override
	public void onGetChildInfoSuccess(ChildInfoResponse mChildInfoResponse) {
		
	}

	@Override
	public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, boolean isShowLoading) {
		
	}
	
	//监听失败返回的状态码
    @Override
    public void onError(Throwable e, int responceCode) {
        // The spinner stops for any failure, but only unknown host and SSL handshake errors show a
        // toast; other exceptions pass silently.
        this.mSwipeRefreshLayouts.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public boolean enableSlideClose() {
        // Returns true to BaseActivity's slide-close hook.
        return true;
    }

    @Override
    public void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel groupInstallRemoteModel) {
    }

    /**
     * Builds one non-header MySection per recommended item and returns an empty list when data is
     * null. categoryId is a list index into getData(); for example, mCategoryId 2 reads the third
     * group's items.
     */
    private List<MySection> getRecommendLists(AppInstallRecommendModel recommendModel, int categoryId) {
        ArrayList arrayList = new ArrayList();
        if (recommendModel.getData() == null) {
            return arrayList;
        }
        List<AppInstallRecommendModel.Items> items = recommendModel.getData().get(categoryId).getItems();
        for (int i = 0; i < items.size(); i++) {
            AppInstallRecommendModel.Items item = items.get(i);
            // The status comes from the local table, and a package with no stored row gets 0.
            arrayList.add(new MySection(new AppInstallModel(item.getLogo(), item.getAppName(), item.getDownCount(), item.getPkgName(), getStatus(item.getPkgName()), false)));
        }
        return arrayList;
    }


    public void refresh() {
        // Recommend mode sends a single request. Category mode first resets to page 1 and clears
        // the end flag, so the handler replaces the data and paging can resume.
        if (this.mType == 0) {
            //应用远程安装界面的最新与推荐的界面请求
            getAppInstallRecommendModel();
        } else {
            this.mPageEndFlag = false;
            this.mPageNo = 1;
            //应用远程安装不同标题分类图标的界面请求
            getAppInstallCategoryAppsModel();
        }
    }

    public void loadMore() {
        // Example: page 1 returns 15 items, so loadMoreComplete is called; the next scroll raises
        // mPageNo to 2, and if that page holds 7 items, mPageEndFlag is set and later calls return
        // here.
        if (this.mType != 0) {
            if (this.mPageEndFlag) {
                return;
            }
            this.mPageNo++;
            getAppInstallCategoryAppsModel();
        }
    }

    //应用远程安装界面的最新与推荐的界面请求
    private void getAppInstallRecommendModel() {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        // sn is derived from the uid through Util.getUid8, the current timestamp and the MD5 of
        // that same uid8 value. Together with the access token and imei, it forms the base
        // parameters shared by all four request builders.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String access_token = this.mMobileRegisterResponse.getAccess_token();
        HashMap<String, Object> map = new HashMap();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", this.mImei);
        this.mPresenter.getAppInstallRecommendModel(map);
    }

    //应用远程安装不同标题分类图标的界面请求
    private void getAppInstallCategoryAppsModel() {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        // Adds category_id and page to the base parameters. page is read from mPageNo at this
        // moment, so loadMore's increment must come before this call.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String access_token = this.mMobileRegisterResponse.getAccess_token();
        HashMap<String, Object> map = new HashMap();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", this.mImei);
        map.put("category_id", this.mCategoryId);
        map.put("page", this.mPageNo);
        this.mPresenter.getAppInstallCategoryAppsModel(map);
    }

    //应用远程安装界面点击安装的操作
    private boolean getAppInstallRemoteInstallModel(String pkgName, int position) {
        if (this.mMobileRegisterResponse == null) {
            return false;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String access_token = this.mMobileRegisterResponse.getAccess_token();
        HashMap<String, Object> map = new HashMap();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", this.mImei);
        map.put("pack_name", pkgName);
        // onUnsubscribe is called on the presenter before the install request is issued with the
        // row position attached.
        mPresenter.onUnsubscribe();
        this.mPresenter.getAppInstallRemoteInstallModel(map, position);
        return true;
    }

    //获取更新应用远程安装更多界面的数据
    private void getAppInstallInstalledAppsModel() {
        if (this.mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(this.mMobileRegisterResponse.getUid()))));
        String access_token = this.mMobileRegisterResponse.getAccess_token();
        HashMap<String, Object> map = new HashMap();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", this.mImei);
        this.mPresenter.getAppInstallInstalledAppsModel(map);
    }

    /**
     * Same mapping as getRecommendLists, but over getData().getApps() for one category page. Null
     * data gives an empty list, which setData treats as the last page.
     */
    private List<MySection> getTypeLists(AppInstallCategoryAppsModel categoryAppsModel) {
        ArrayList arrayList = new ArrayList();
        if (categoryAppsModel.getData() == null) {
            return arrayList;
        }
        List<AppInstallCategoryAppsModel.Apps> apps = categoryAppsModel.getData().getApps();
        for (int i = 0; i < apps.size(); i++) {
            AppInstallCategoryAppsModel.Apps app = apps.get(i);
            arrayList.add(new MySection(new AppInstallModel(app.getLogo(), app.getAppName(), app.getDownCount(), app.getPkgName(), getStatus(app.getPkgName()), false)));
        }
        return arrayList;
    }

    /**
     * firstPage replaces the adapter data and shows the empty view. Otherwise it appends, and an empty
     * page adds nothing. Fewer than 15 items marks the last page. Example: 15 items calls
     * loadMoreComplete, and if the next page returns 0 items paging ends there.
     */
    private void setData(boolean firstPage, List<MySection> sections) {
        // A null list counts as size 0 for the append guard.
        int size = sections == null ? 0 : sections.size();
        if (firstPage) {
            this.mRemoteAppInsSectionQuickAdapters.setNewData(sections);
            this.mRemoteAppInsSectionQuickAdapters.setEmptyView(this.mNoDataView);
        } else if (size > 0) {
            this.mRemoteAppInsSectionQuickAdapters.addData(sections);
        }
        if (sections.size() < 15) {
            this.mPageEndFlag = true;
            // loadMoreEnd(false) ends paging while keeping the adapter's end-of-list footer
            // visible instead of hiding it.
            this.mRemoteAppInsSectionQuickAdapters.loadMoreEnd(false);
            return;
        }
        this.mRemoteAppInsSectionQuickAdapters.loadMoreComplete();
    }

    /**
     * Forwards this screen's imei, isadmin and isGroupAble along with the tapped row's package
     * name.
     */
    private void enterDetailActivity(String pkgName) {
        Intent intent = new Intent(this, AppInstallDetailActivity.class);
        intent.putExtra("imei", this.mImei);
        intent.putExtra("isadmin", this.mIsAdmin);
        intent.putExtra("isGroupAble", this.isGroupAble);
        intent.putExtra("pkgname", pkgName);
        startActivity(intent);
    }


    /**
     * Reconciles the local status table with the server's installed data. Status-2 rows whose
     * package is missing from pack_names (case-insensitive) are reset to 0. Then each package in
     * pack_names is written as 3 if it is found in update_list, or 2 otherwise, subject to the
     * early return below. Returns at once when data is null.
     */
    private void initStatus(AppInstallInstalledAppsModel installedAppsModel) {
        if (installedAppsModel.getData() == null) {
            return;
        }
        MyApp myApp = (MyApp) getApplication();
        AppInstallStatusModelDao appInstallStatusModelDao = myApp.getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> installedList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        if (installedList != null) {
            for (int i = 0; i < installedList.size(); i++) {
                if (!isExistedInInstalledList(installedAppsModel.getData().getPack_names(), installedList.get(i).getPkgName())) {
                    setStatus(installedList.get(i).getPkgName(), 0);
                }
            }
        }
        // Status-1 rows are read once, before the loop below writes any rows.
        List<AppInstallStatusModel> installingList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(1)).list();
        for (int i = 0; i < installedAppsModel.getData().getPack_names().size(); i++) {
            boolean anyUpdateInstalling = false;
            boolean isUpdated = false;
            // j walks update_list in order; the condition guards against a null or empty
            // update_list, in which case every package gets 2. The walk stops at the first entry
            // that matches a status-1 row or equals the current package.
            for (int j = 0; installedAppsModel.getData().getUpdate_list() != null && installedAppsModel.getData().getUpdate_list().size() > 0 && j < installedAppsModel.getData().getUpdate_list().size(); j++) {
                if (installingList != null && installingList.size() > 0) {
                    for (int k = 0; k < installingList.size(); k++) {
                        if (!TextUtils.isEmpty(installedAppsModel.getData().getUpdate_list().get(j)) && installedAppsModel.getData().getUpdate_list().get(j).equals(installingList.get(k).getPkgName())) {
                            anyUpdateInstalling = true;
                            break;
                        }
                    }
                }
                // Example: pack_names [a, b], update_list [b], no status-1 rows. a finds no match
                // and gets 2, while b matches at j=0 and gets 3.
                if (anyUpdateInstalling) {
                    break;
                } else if (!TextUtils.isEmpty(installedAppsModel.getData().getPack_names().get(i)) && installedAppsModel.getData().getPack_names().get(i).equals(installedAppsModel.getData().getUpdate_list().get(j))) {
                    setStatus(installedAppsModel.getData().getPack_names().get(i), 3);
                    isUpdated = true;
                    break;
                }
            }
            if (!anyUpdateInstalling) {
                if (!isUpdated) {
                    setStatus(installedAppsModel.getData().getPack_names().get(i), 2);
                }
            } else {
                // This return ends the whole method, so this package and all later ones keep their
                // stored status. Example: update_list [c, b] with c stored as 1 returns at i=0,
                // leaving every package untouched.
                return;
            }
        }
    }


    /**
     * Matches ignoring case and returns false for an empty list. pkgName must be non-null, because
     * equalsIgnoreCase is called on it.
     */
    private boolean isExistedInInstalledList(List<String> installedPkgNames, String pkgName) {
        for (int i = 0; i < installedPkgNames.size(); i++) {
            if (pkgName.equalsIgnoreCase(installedPkgNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes only the first row stored for the package, and does nothing when there is none.
     */
    private void clearStatus(String pkgName) {
        MyApp myApp = (MyApp) getApplication();
        AppInstallStatusModelDao appInstallStatusModelDao = myApp.getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if (list == null || list.size() == 0) {
            return;
        }
        appInstallStatusModelDao.delete(list.get(0));
    }

    /**
     * Upsert: inserts a new row when none exists, otherwise updates only the first matching row.
     * PkgName is matched exactly here, whereas getPosition ignores case.
     */
    private void setStatus(String pkgName, int status) {
        MyApp myApp = (MyApp) getApplication();
        AppInstallStatusModelDao appInstallStatusModelDao = myApp.getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if (list == null || list.size() == 0) {
            AppInstallStatusModel appInstallStatusModel = new AppInstallStatusModel();
            appInstallStatusModel.setPkgName(pkgName);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.insert(appInstallStatusModel);
            return;
        }
        AppInstallStatusModel storedModel = list.get(0);
        storedModel.setStatus(status);
        appInstallStatusModelDao.update(storedModel);
    }

    /**
     * Returns 0 when no row exists, otherwise the first matching row's status; this class writes
     * the values 0, 1, 2 and 3.
     */
    private int getStatus(String pkgName) {
        MyApp myApp = (MyApp) getApplication();
        List<AppInstallStatusModel> list = myApp.getDaoSession().getAppInstallStatusModelDao().queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.get(0).getStatus();
    }
}
