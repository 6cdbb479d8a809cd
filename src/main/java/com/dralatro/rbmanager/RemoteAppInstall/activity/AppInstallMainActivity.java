/*
 * Shows the app catalogue for one remote device as two or three swipeable pages (recommended,
 * categories and, when the intent says an update exists, updates) and lets the user request remote
 * installs or updates of listed apps. Loading follows a fixed chain: initData fetches child info
 * and download status, download status fetches the installed-app list, and that response first
 * writes each package's install status into the local greenDAO table and then reloads every page.
 * The page builders read those stored statuses, so the table must be written before any list is
 * built. Per-page state lives in parallel arrays indexed by page position, and EventBus events
 * update matching rows in place.
 */
package com.dralatro.rbmanager.RemoteAppInstall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.Presenter.AppInstallPresenter;
import com.dralatro.rbmanager.RemoteAppInstall.adapter.RemoteAppInsPageAdapter;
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
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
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

/**
 * Implements both the presenter's view callbacks and click handling. Every callback with a nonzero
 * errno either calls relogin (errno 8002) or shows the server's errmsg as a toast, and it changes
 * no list data.
 */
public class AppInstallMainActivity extends BaseActivity<AppInstallPresenter> implements View.OnClickListener, IAppInstallView {
    private CommonTabLayout mCommonTabLayout;
    private String[] mTitles = {"推荐", "分类"};
    /**
     * Three-title set used when has_store_update is nonzero; the update page is always at index 2,
     * which the code relies on through hard-coded indexes.
     */
    private String[] mNewTitles = {"推荐", "分类", "更新"};
    private ArrayList<View> mViewsList;
    private ArrayList<CustomTabEntity> mTabEntities;
    private ViewPager mViewPager;
    private String mImei;
    /*保存各个标签页列表的数据*/
    private List[] mDataModelLists;
    /**
     * These arrays and mDataModelLists are all sized to the page count in initView and share one
     * index per page, so index 2 exists only in the three-page layout.
     */
    private RecyclerView[] mRecyclerViews;
    private RemoteAppInsPageAdapter mRemoteAppInsPageAdapter;
    private RemoteAppInsSectionQuickAdapter[] mRemoteAppInsSectionQuickAdapters;
    private SwipeRefreshLayout[] mSwipeRefreshLayouts;
    private View[] mNoDataView;
    /**
     * Set from the child-info response and passed as the isGroupAble extra to every child activity
     * started here.
     */
    private boolean isGroupAble = false;
    /**
     * Stays null until the first successful download-status response; the enter*Activity methods
     * do nothing while it is null.
     */
    private DownStatusResponse mDownStatusResponse;
    /**
     * Source of the uid and access token for every request; when it is null each request builder
     * returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Decides the layout: 0 builds two pages, any other value builds three.
     */
    private int mHasStoreUpdate;
    private static final String TAG = "AppInstallMainActivity";
    private AppInstallInstalledAppsModel mAppInstallInstalledAppsModel;


    /**
     * Undoes what initView and initListener set up: resets the API cache flag and unregisters from
     * EventBus so no further events reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        ApiRetrofit.getInstance().setCacheFlag(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Saves the imei and update flag so that initView can rebuild the same number of pages after
     * the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("has_store_update", mHasStoreUpdate);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appinstall;
    }

    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    /**
     * Builds the pages, the tab bar and the adapters. It must run before initData, because the
     * data callbacks write into the arrays created here.
     */
    @Override
    public void initView() {
        // A saved state takes precedence over the intent extras, so the page count stays the same
        // after recreation.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mHasStoreUpdate = savedInstanceState.getInt("has_store_update", 0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mHasStoreUpdate = getIntent().getIntExtra("has_store_update", 0);
        }
        ApiRetrofit.getInstance().setCacheFlag(false);
        mTabEntities = new ArrayList<>();
        LayoutInflater mInflater = getLayoutInflater();

        mViewsList = new ArrayList<View>();
        // Each page inflates the same list layout; only the tab titles differ between the two-page
        // and three-page cases.
        if (mHasStoreUpdate == 0) {
            //不存在更新的情况
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                mViewsList.add(mInflater.inflate(R.layout.page_reqins_proc_list, null, false));
            }
        } else {
            //存在更新的情况
            for (int i = 0; i < mNewTitles.length; i++) {
                mTabEntities.add(new TabEntity(mNewTitles[i], 0, 0));
                mViewsList.add(mInflater.inflate(R.layout.page_reqins_proc_list, null, false));
            }
        }
        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.ctb_id);
        mCommonTabLayout.setTabData(mTabEntities);
        mViewPager = (ViewPager) findViewById(R.id.viewpager_id);
        mRemoteAppInsPageAdapter = new RemoteAppInsPageAdapter(mViewsList);
        mViewPager.setAdapter(mRemoteAppInsPageAdapter);
        // Swiping the pager moves the tab indicator, and tapping a tab (below) moves the pager,
        // which keeps the two indexes equal for the handlers that read getCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCommonTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        /*将各项数据列表和adapter 绑定， 各个子页面对应的索引要进行记录， 便于后续的加载*/
        mRecyclerViews = new RecyclerView[mViewsList.size()];
        mRemoteAppInsSectionQuickAdapters = new RemoteAppInsSectionQuickAdapter[mViewsList.size()];
        mDataModelLists = new List[mViewsList.size()];
        mSwipeRefreshLayouts = new SwipeRefreshLayout[mViewsList.size()];
        mNoDataView = new View[mViewsList.size()];
    /*此处获取刷新控件， 获取recyclerview*/
        for (int i = 0; i < mViewsList.size(); i++) {
            mRecyclerViews[i] = (RecyclerView) mViewsList.get(i).findViewById(R.id.recyclerview);
            // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so
            // notifyItemChanged calls avoid a full relayout.
            mRecyclerViews[i].setHasFixedSize(true);
            mRecyclerViews[i].setLayoutManager(new LinearLayoutManager(this));
            // The empty view is inflated against the list's parent only for layout parameters and
            // is not attached; each data callback attaches it through setEmptyView.
            mNoDataView[i] = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                    (ViewGroup) mRecyclerViews[i].getParent(), false);
            TextView mTextView = (TextView) mNoDataView[i].findViewById(R.id.empty_text);
            // Only the update page (index 2) gets its own empty-state text; the other pages share
            // a generic one.
            if (i == 2) {
                mTextView.setText("暂无更新");
            } else {
                mTextView.setText("没有更多的数据");
            }
            mSwipeRefreshLayouts[i] = (SwipeRefreshLayout) mViewsList.get(i).findViewById(R.id.swiperefreshlayout);
        }


        /*初始化各个集合数据列表对应的adapter， 并将recyclerview 绑定adapter， adapter 绑定集合数据列表*/
        for (int i = 0; i < mDataModelLists.length; i++) {
            // Each adapter is created over the same list object stored in mDataModelLists, and
            // later setNewData calls also pass the stored list, so adapter positions always index
            // into mDataModelLists[idx].
            mDataModelLists[i] = new ArrayList<MySection>();
            mRemoteAppInsSectionQuickAdapters[i] = new RemoteAppInsSectionQuickAdapter(R.layout.remote_appins_content, R.layout.remote_appins_header, mDataModelLists[i]);
            mRecyclerViews[i].setAdapter(mRemoteAppInsSectionQuickAdapters[i]);
            //下拉刷新的事件监听注册
            mSwipeRefreshLayouts[i].setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull on any page refetches the installed apps, whose success handler
                    // recomputes statuses and then reloads every page, not just the one pulled.
                    getAppInstallInstalledAppsModel();
                }
            });

            //上拉加载更多的事件监听注册
            mRemoteAppInsSectionQuickAdapters[i].setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                }

            }, mRecyclerViews[i]);

            //第一个参数应该是MySection的positon， 动态的
            mRemoteAppInsSectionQuickAdapters[i].setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks carry only a position, so the page is taken from the pager; header
                    // rows are skipped and only app rows open the detail screen.
                    int idx = mViewPager.getCurrentItem();
                    MySection mySection = (MySection) mDataModelLists[idx].get(position);
                    if (!mySection.isHeader) {
                        AppInstallModel appInstallModel = mySection.t;
                        //进入详情界面
                        enterDetailActivity(appInstallModel.getPkgname());
                    }
                }
            });
            mRemoteAppInsSectionQuickAdapters[i].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // One listener handles three child views: the section's more button, a single
                    // app's install button, and the update page's update-all button.
                    int id = view.getId();
                    if (id == R.id.ib_more_id) {
                        int idx = mViewPager.getCurrentItem();
                        // For a header row, getCategoryId holds the value set by the page builder
                        // (the section index on the recommend page, the group's first app category
                        // on the category page), and the page index is passed as the more screen's
                        // type.
                        MySection mySection = (MySection) mDataModelLists[idx].get(position);
                        //更多列表
                        enterMoreActivity(idx, mySection.getCategoryId(), mySection.header);
                    } else if (id == R.id.tv_install_id) {
                        //远程安装该应用
                        int idx = mViewPager.getCurrentItem();
                        MySection mySection = (MySection) mDataModelLists[idx].get(position);
                        AppInstallModel appInstallModel = mySection.t;
                        // The model, page index and row position travel through the presenter so
                        // that the matching response callback can mark exactly this row as
                        // installing.
                        getAppInstallRemoteInstallModel(appInstallModel.getPkgname(), appInstallModel, idx, position);

                    } else if (id == R.id.tv_update_all) {
                        if (mMobileRegisterResponse == null) {
                            return;
                        }
                        // Joins every app row of the update page into one comma-separated package
                        // list; header rows have no model and are skipped, so rows [header, a, b]
                        // produce "a,b".
                        List<MySection> mySections = mDataModelLists[2];
                        if (mySections == null || mySections.size() <= 0) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < mySections.size(); j++) {
                            MySection mySection = mySections.get(j);
                            AppInstallModel appInstallModel = mySection.t;
                            if (appInstallModel != null) {
                                if (sb.length() == 0) {
                                    sb.append(appInstallModel.getPkgname());
                                } else {
                                    sb.append("," + appInstallModel.getPkgname());
                                }
                                // Rows are set to installing once the server accepts the request.
                            }
                        }

                        if (TextUtils.isEmpty(sb)) {
                            return;
                        }
                        getAppInstallRemoteInstallModel(sb.toString());
                    }
                }
            });
        }
    }

    /**
     * Starts the load chain. If no registration response is stored, relogin is called, and the two
     * requests below then return at once because both check for a null response.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        getChildInfo();
        // Passing true tells the download-status callback to continue into the installed-app
        // fetch, which in turn fills every page.
        getDonwloadStatus(true);
    }

    /**
     * Registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread because it touches adapters. The package is looked up on every page,
     * and each page that lists it has its row model updated, the stored status written, and that
     * one row redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent updateAppInstallStatusEvent) {
        for (int i = 0; i < mDataModelLists.length; i++) {
            //哪个列表存在该mysection实体类， 就被变更为哪个状态
            int position = getPosition(mDataModelLists[i], updateAppInstallStatusEvent.getPack_name());
            if (position != -1) {
                setStatus(updateAppInstallStatusEvent.getPack_name(), updateAppInstallStatusEvent.getStatus());
                ((MySection) mDataModelLists[i].get(position)).t.setStatus(updateAppInstallStatusEvent.getStatus());
                mRemoteAppInsSectionQuickAdapters[i].notifyItemChanged(position);
            }

        }
    }

    /*获取position*/
    private int getPosition(List<MySection> mySectionList, String pack_name) {
        // Returns the index of the first app row whose package matches ignoring case, or -1. For
        // example, rows [header, a, b, header, c] with "C" return 4; header rows never match.
        if (mySectionList == null) {
            return -1;
        }
        int num = 0;
        for (int i = 0; i < mySectionList.size(); i++) {
            MySection mySection = mySectionList.get(i);
            if (mySection.isHeader) {
                num = 0;
            } else {
                num++;
                AppInstallModel appInstallModel = mySection.t;
                if (appInstallModel.getPkgname().equalsIgnoreCase(pack_name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Handles the return button, which finishes the activity, and the management entry, which
     * opens the management screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.ll_gljb_id:
                enterSchActivity();
                break;

        }
    }

    /**
     * Stores the response so that later navigation can read the admin flag; only a request made
     * with isRefresh true continues into the installed-app fetch.
     */
    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, boolean isRefresh) {
        if (downStatusResponse.getErrno() != 0) {
            if (downStatusResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(downStatusResponse.getErrmsg());
            }
            return;
        }
        Log.i(TAG, "onGetDownloadStatusSuccess: " + isRefresh);
        mDownStatusResponse = downStatusResponse;
        if (isRefresh) {
            getAppInstallInstalledAppsModel();
        }
    }

    /**
     * Every list callback stops its page's refresh spinner first, so the spinner also stops on the
     * error path. On success it replaces the stored list and hands that same object to the
     * adapter.
     */
    @Override
    public void onGetAppInstallRecommendModel(AppInstallRecommendModel appInstallRecommendModel) {
        mSwipeRefreshLayouts[0].setRefreshing(false);
        if (appInstallRecommendModel.getErrno() != 0) {
            if (appInstallRecommendModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallRecommendModel.getErrmsg());
            }
        } else {
            mDataModelLists[0] = getRecommendLists(appInstallRecommendModel);
            mRemoteAppInsSectionQuickAdapters[0].setNewData(mDataModelLists[0]);
            mRemoteAppInsSectionQuickAdapters[0].setEmptyView(mNoDataView[0]);
            mRemoteAppInsSectionQuickAdapters[0].setEnableLoadMore(true);
            // With loading ended right after the data is set, the empty load-more listener is
            // never relied on.
            mRemoteAppInsSectionQuickAdapters[0].loadMoreEnd(false);
        }
    }

    @Override
    public void onGetAppInstallCategoryModel(AppInstallCategoryModel appInstallCategoryModel) {
        mSwipeRefreshLayouts[1].setRefreshing(false);
        if (appInstallCategoryModel.getErrno() != 0) {
            if (appInstallCategoryModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallCategoryModel.getErrmsg());
            }
        } else {
            mDataModelLists[1] = getCategoryLists(appInstallCategoryModel);
            mRemoteAppInsSectionQuickAdapters[1].setNewData(mDataModelLists[1]);
            mRemoteAppInsSectionQuickAdapters[1].setEmptyView(mNoDataView[1]);
            mRemoteAppInsSectionQuickAdapters[1].setEnableLoadMore(true);
            mRemoteAppInsSectionQuickAdapters[1].loadMoreEnd(false);
        }
    }

    /**
     * The update page is filled from the server's own per-app status instead of the local table
     * (see getUpdateLists).
     */
    @Override
    public void onGetAppInstallUpdateListModel(AppInstallUpdateListModel appInstallUpdateListModel) {
        mSwipeRefreshLayouts[2].setRefreshing(false);
        if (appInstallUpdateListModel.getErrno() != 0) {
            if (appInstallUpdateListModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallUpdateListModel.getErrmsg());
            }
        } else {
            mDataModelLists[2] = getUpdateLists(appInstallUpdateListModel);
            mRemoteAppInsSectionQuickAdapters[2].setNewData(mDataModelLists[2]);
            mRemoteAppInsSectionQuickAdapters[2].setEmptyView(mNoDataView[2]);
            //更新列表不加载更多
            mRemoteAppInsSectionQuickAdapters[2].setEnableLoadMore(false);
            mRemoteAppInsSectionQuickAdapters[2].loadMoreEnd(false);
        }
    }

    @Override
    public void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel appInstallCategoryAppsModel) {
        if (appInstallCategoryAppsModel.getErrno() != 0) {
            if (appInstallCategoryAppsModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallCategoryAppsModel.getErrmsg());
            }
        }
    }

    @Override
    public void onGetAppInstallPreSchModel(AppInstallPreSchModel appInstallPreSchModel) {

    }

    /**
     * Response to a single-app install. The row model passed with the request is set to status 1
     * (installing), the status is persisted, and the row is redrawn at its original page and
     * position.
     */
    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel, AppInstallModel appInstallModel, int idx, int i) {
        LogCat.debug(TAG, "appInstallModel" + appInstallModel + ",idx = " + idx + ",i = " + i);
        if (appInstallRemoteInstallModel.getErrno() != 0) {
            if (appInstallRemoteInstallModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallRemoteInstallModel.getErrmsg());
            }
        } else {
            //更改应用的状态为正在安装中的状态
            appInstallModel.setStatus(1);
            setStatus(appInstallModel.getPkgname(), 1);
            mRemoteAppInsSectionQuickAdapters[idx].notifyItemChanged(i);
        }

    }

    /**
     * Variant keyed only by position: the row is resolved against whichever page is shown when the
     * response arrives.
     */
    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel, int position) {
        LogCat.debug(TAG, "appInstallRemoteInstallModel" + appInstallRemoteInstallModel);
        if (appInstallRemoteInstallModel.getErrno() != 0) {
            if (appInstallRemoteInstallModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallRemoteInstallModel.getErrmsg());
            }
        } else {
            //更改当前页对应应用的状态为正在安装中的状态
            int idx = mViewPager.getCurrentItem();
            AppInstallModel appInstallModel = ((MySection) mDataModelLists[idx].get(position)).t;
            appInstallModel.setStatus(1);
            setStatus(appInstallModel.getPkgname(), 1);
            mRemoteAppInsSectionQuickAdapters[idx].notifyItemChanged(position);
        }
    }

    /**
     * Response to update-all: every app row on the update page is marked installing and persisted,
     * and the whole update list is redrawn.
     */
    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel) {
        if (appInstallRemoteInstallModel.getErrno() != 0) {
            if (appInstallRemoteInstallModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallRemoteInstallModel.getErrmsg());
            }
        } else {
            //更改更新列表中应用的状态为正在安装中的状态
            List<MySection> mySections = mDataModelLists[2];
            for (int j = 0; j < mySections.size(); j++) {
                AppInstallModel appInstallModel = mySections.get(j).t;
                if (appInstallModel != null) {
                    appInstallModel.setStatus(1);
                    setStatus(appInstallModel.getPkgname(), 1);
                }
            }
            mRemoteAppInsSectionQuickAdapters[2].notifyDataSetChanged();
        }
    }

    @Override
    public void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel appGroupInstallRemoteModel) {

    }

    @Override
    public void onGetAppInstallSchModel(AppInstallPreSchModel appInstallPreSchModel) {

    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel storeAppDetailModel) {

    }

    /**
     * Writes statuses into the local table before reloading the pages. Any exception thrown by
     * initStatus is printed and the reload still runs, so the lists are rebuilt with whatever
     * statuses were written.
     */
    @Override
    public void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel appInstallInstalledAppsModel) {
        if (appInstallInstalledAppsModel.getErrno() != 0) {
            if (appInstallInstalledAppsModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appInstallInstalledAppsModel.getErrmsg());
            }
        } else {
            Log.i(TAG, "onGetAppInstallInstalledAppsModel: " + appInstallInstalledAppsModel);
            mAppInstallInstalledAppsModel = appInstallInstalledAppsModel;
            try {
                //初始化每一个应用的状态
                initStatus(appInstallInstalledAppsModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getCount is 2 or 3 depending on the layout, so refresh is never asked for a page
            // that does not exist.
            for (int i = 0; i < mRemoteAppInsPageAdapter.getCount(); i++) {
                refresh(i);
            }
        }
    }

    @Override
    public void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel appInstallSchRecommendModel) {

    }

    /**
     * Only the visible page's spinner is stopped. Only unknown-host and SSL-handshake failures
     * show a toast; other errors are silent.
     */
    @Override
    public void onError(Throwable e, int position) {
        int idx = mViewPager.getCurrentItem();
        mSwipeRefreshLayouts[idx].setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }


    /**
     * Refreshes isGroupAble for later navigation; on an errno it keeps its previous value.
     */
    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse) {
        LogCat.debug(TAG, "childInfoResponse = " + childInfoResponse);
        if (childInfoResponse.getErrno() != 0) {
            if (childInfoResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(childInfoResponse.getErrmsg());
            }
        } else {
            // A strict comparison: a bind count of 6 enables grouping and 5 does not.
            if (childInfoResponse.getData().getBind_count() > 5) {
                isGroupAble = true;
            } else {
                isGroupAble = false;
            }
        }
    }

    /**
     * 获取用户的基本信息，必须登录后才能请求该接口
     */
    private void getChildInfo() {
        // Every request builder below follows the same pattern: return if there is no registration
        // response, derive sn from Util.getUid8 of the uid, a fresh timestamp and the MD5 of that
        // same value, then send sn, the access token and the imei.
        LogCat.debug(TAG, "getChildInfo");
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getChildInfo(map);
    }

    /**
     * 查看当前账号绑定设备身份，判断当前设备是admin/用户
     */
    private void getDonwloadStatus(boolean isRefresh) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // isRefresh is handed back unchanged in onGetDownloadStatusSuccess, where it decides
        // whether the installed-app fetch follows.
        mPresenter.getDownloadStatus(map, isRefresh);
    }

    /**
     * 获取设备预装应用推荐列表信息
     */
    private void getAppInstallRecommendModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getAppInstallRecommendModel(map);
    }

    /**
     * 获取设备预装应用分类数据
     */
    private void getAppInstallCategoryModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getAppInstallCategoryModel(map);
    }

    /**
     * 获取设备预装应用更新列表
     */
    private void getAppInstallUpdateListModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getAppInstallUpdateListModel(map);
    }

    /**
     * 获取分类下的小分类应用数据
     */
    private void getAppInstallCategoryAppsModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("category_id", 2);
        map.put("page", 1);
        mPresenter.getAppInstallCategoryAppsModel(map);
    }

    /**
     * 获取设备预装管理应用推荐列表
     */
    private void getAppInstallSchRecommendModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.getAppInstallSchRecommendModel(map);
    }


    /**
     * 获取设备预装应用管理列表预装数据
     */
    private void getAppInstallPreSchModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallPreSchModel(map);
    }

    /**
     * 获取设备预装应用管理列表数据
     */
    private void getAppInstallSchModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallSchModel(map);
    }

    /**
     * 远程安装单一应用
     */
    private boolean getAppInstallRemoteInstallModel(String pkgname, AppInstallModel appInstallModel, int idx, int i) {
        if (mMobileRegisterResponse == null) {
            return false;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pkgname);
        // The presenter's onUnsubscribe is called before the install request is issued, in this
        // order.
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallRemoteInstallModel(map, appInstallModel, idx, i);
        return true;
    }

    //远程更新多个应用， 传入其包名，不论是一个还是多个
    private boolean getAppInstallRemoteInstallModel(String pkg_nams) {
        if (mMobileRegisterResponse == null) {
            return false;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pkg_nams);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallRemoteInstallModel(map);
        return true;
    }

    /**
     * 获取设备预装应用已安装的应用列表
     */
    private void getAppInstallInstalledAppsModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timeStamp = Util.getTimestamp();
        String sn = Util.getSn(sn8, timeStamp, MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // Its response reaches onGetAppInstallInstalledAppsModel, which is the only place that
        // rebuilds every page.
        mPresenter.getAppInstallInstalledAppsModel(map);
    }


    /**
     * 装载推荐页的各项数据
     */
    private List<MySection> getRecommendLists(AppInstallRecommendModel appInstallRecommendModel) {
        // Builds header-then-apps rows, one header per recommendation group. Each app's status
        // comes from the local table, so these lists reflect the statuses initStatus wrote just
        // before.
        List<MySection> mySectionList = new ArrayList<>();
        if (appInstallRecommendModel.getData() == null) {
            return mySectionList;
        }
        int size = appInstallRecommendModel.getData().size();
        for (int i = 0; i < size; i++) {
            AppInstallRecommendModel.Data data = appInstallRecommendModel.getData().get(i);
            //最后一个参数作为categoryId使用
            MySection mySection = new MySection(true, data.getTitle(), true, i);
            mySectionList.add(mySection);
            List<AppInstallRecommendModel.Items> itemsList = data.getItems();
            int itemSize = itemsList.size();
            for (int j = 0; j < itemSize; j++) {
                // Each section shows at most six apps: a group of 9 items yields one header and
                // six app rows, and the rest are reached through the more screen.
                if (j >= 6) {
                    break;
                }
                AppInstallRecommendModel.Items items = itemsList.get(j);
                AppInstallModel appInstallModel = new AppInstallModel(items.getLogo(), items.getAppName(), items.getDownCount(),
                        items.getPkgName(), getStatus(items.getPkgName()), false);
                mySectionList.add(new MySection(appInstallModel));
            }

        }

        return mySectionList;
    }

    /**
     * 装载分类页的各项数据
     */
    private List<MySection> getCategoryLists(AppInstallCategoryModel appInstallCategoryModel) {
        // Same layout as the recommend page, but each header carries the category id of its
        // group's first app, and statuses also come from the local table.
        List<MySection> mySectionList = new ArrayList<>();
        if (appInstallCategoryModel.getData() == null) {
            return mySectionList;
        }
        int size = appInstallCategoryModel.getData().size();
        for (int i = 0; i < size; i++) {
            AppInstallCategoryModel.DataBean dataBean = appInstallCategoryModel.getData().get(i);
            MySection mySection = new MySection(true, dataBean.getCategoryName(), true, dataBean.getData().get(0).getCategoryId());
            mySectionList.add(mySection);
            List<AppInstallCategoryModel.Data> categoryDatas = dataBean.getData();
            int categoryDataSize = categoryDatas.size();
            for (int j = 0; j < categoryDataSize; j++) {
                // Caps each category at six apps, the same as the recommend page.
                if (j >= 6) {
                    break;
                }
                AppInstallCategoryModel.Data data = categoryDatas.get(j);
                AppInstallModel appInstallModel = new AppInstallModel(data.getLogo(), data.getAppName(), data.getDownCount(),
                        data.getPkgName(), getStatus(data.getPkgName()), false);
                mySectionList.add(new MySection(appInstallModel));
            }

        }

        return mySectionList;
    }


    /**
     * 装载更新页的各项数据
     */
    private List<MySection> getUpdateLists(AppInstallUpdateListModel appInstallUpdateListModel) {
        List<MySection> mySectionList = new ArrayList<>();
        if (appInstallUpdateListModel.getData() == null) {
            return mySectionList;
        }
        if (appInstallUpdateListModel.getData().getApp_list() != null && appInstallUpdateListModel.getData().getApp_list().size() > 0) {
            // A single header is added only when the update list is non-empty, so an empty list
            // leaves no rows and the adapter shows its empty view.
            MySection mySection = new MySection(true, "应用更新", false, 0);

            mySectionList.add(mySection);
            for (int i = 0; i < appInstallUpdateListModel.getData().getApp_list().size(); i++) {
                AppInstallUpdateListModel.AppList updateList = appInstallUpdateListModel.getData().getApp_list().get(i);
                // Update rows have no download count (0), use the status the server returns, and
                // pass true as the final flag, unlike the other two pages.
                AppInstallModel appInstallModel = new AppInstallModel(updateList.getIcon(), updateList.getApp_name(), 0,
                        updateList.getPack_name(), updateList.getStatus(), true);
                mySectionList.add(new MySection(appInstallModel));
            }
        }

        return mySectionList;
    }


    /**
     * 刷新idx标签索引对应页面recyclerview的数据
     */
    private void refresh(int idx) {
        // Maps a page index to its request: 0 is recommend, 1 is category, 2 is update; any other
        // index does nothing.
        if (idx == 0) {
            getAppInstallRecommendModel();
        } else if (idx == 1) {
            getAppInstallCategoryModel();
        } else if (idx == 2) {
            getAppInstallUpdateListModel();
        }
    }

    //进入管理界面
    private void enterSchActivity() {
        // Navigation waits for the download-status response; until then a tap does nothing. A
        // response without data sends isadmin 0.
        Intent intent = new Intent(this, AppInstallSchActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("isGroupAble", isGroupAble);
        if (mDownStatusResponse == null) {
            return;
        } else if (mDownStatusResponse.getData() == null) {
            intent.putExtra("isadmin", 0);
        } else {
            intent.putExtra("isadmin", mDownStatusResponse.getData().getIsAdmin());
        }
        startActivity(intent);
    }


    //进入更多列表界面
    private void enterMoreActivity(int type, int categoryId, String titlename) {
        // Along with the shared imei, group and admin extras, passes the header's category id, the
        // source page index as type, and the header text as the title.
        Intent intent = new Intent(this, AppInstallMoreActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("isGroupAble", isGroupAble);
        if (mDownStatusResponse == null) {
            return;
        } else if (mDownStatusResponse.getData() == null) {
            intent.putExtra("isadmin", 0);
        } else {
            intent.putExtra("isadmin", mDownStatusResponse.getData().getIsAdmin());
        }
        intent.putExtra("categoryid", categoryId);
        intent.putExtra("type", type);
        intent.putExtra("titlename", titlename);
        startActivity(intent);
    }

    //进入详情列表界面
    private void enterDetailActivity(String pkgname) {
        // Opens the detail screen for one package, with the same rule of doing nothing until the
        // download status is known.
        Intent intent = new Intent(this, AppInstallDetailActivity.class);
        intent.putExtra("isGroupAble", isGroupAble);
        intent.putExtra("imei", mImei);
        if (mDownStatusResponse == null) {
            return;
        } else if (mDownStatusResponse.getData() == null) {
            intent.putExtra("isadmin", 0);
        } else {
            intent.putExtra("isadmin", mDownStatusResponse.getData().getIsAdmin());
        }
        intent.putExtra("pkgname", pkgname);
        startActivity(intent);
    }

    //初始化状态
    private void initStatus(AppInstallInstalledAppsModel model) {
        // Reconciles local statuses with the device's installed list. Status 2 rows whose package
        // is no longer installed are reset to 0, and each installed package is set to 3 if it is
        // in the update list, otherwise 2, unless it is both in the update list and currently
        // stored as 1 (installing), which is left unchanged.
        if (model.getData() == null) {
            return;
        }
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        // Read before any writes in this method, so the reset pass only looks at packages that
        // were already marked installed.
        List<AppInstallStatusModel> installedList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        if (installedList != null) {
            for (int i = 0; i < installedList.size(); i++) {
                //在安装完成后的集合中没有该应用的
                if (!isExistedInInstalledList(model.getData().getPack_names(), installedList.get(i).getPkgName())) {
                    //清除该应用的状态
                    setStatus(installedList.get(i).getPkgName(), 0);
                }
            }
        }

        // Example: installed [a, b, c], update list [b, c], stored installing [c]; then a becomes
        // 2, b becomes 3, and c stays 1. The installing list is queried once, so writes made in
        // this loop do not affect it.
        if (model.getData().getPack_names() != null && model.getData().getPack_names().size() > 0) {
            List<AppInstallStatusModel> installingList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(1)).list();
            for (int i = 0; i < model.getData().getPack_names().size(); i++) {
                //是否处于正在安装状态
                boolean isInstalling = false;
                //是否为安装完成的应用打上更新的标志
                boolean isUpdated = false;

                //遍历更新列表
                for (int j = 0; model.getData().getUpdate_list() != null && j < model.getData().getUpdate_list().size(); j++) {
                    // A package counts as installing only if it is in the update list and has a
                    // stored status-1 row; these comparisons are case-sensitive, unlike
                    // isExistedInInstalledList.
                    if (installingList != null && installingList.size() > 0) {
                        for (int k = 0; k < installingList.size(); k++) {
                            //更新列表中的应用处于正在安装状态
                            if (!TextUtils.isEmpty(model.getData().getUpdate_list().get(j))
                                    && model.getData().getUpdate_list().get(j).equals(installingList.get(k).getPkgName())
                                    && model.getData().getUpdate_list().get(j).equals(model.getData().getPack_names().get(i))) {
                                isInstalling = true;
                                break;
                            }
                        }

                    }

                    // Once the package is found to be installing, the scan of the update list
                    // stops and the package is skipped below without any write.
                    if (isInstalling) {
                        break;
                    }

                    if (!TextUtils.isEmpty(model.getData().getPack_names().get(i))
                            && model.getData().getPack_names().get(i).equals(model.getData().getUpdate_list().get(j))) {
                        setStatus(model.getData().getPack_names().get(i), 3);
                        //把这个应用的状态设置成更新状态
                        isUpdated = true;
                        break;
                    }
                }

                if (isInstalling) {
                    continue;
                }

                // Reached when the package is installed but has no pending update.
                if (!isUpdated) {
                    //把这个应用的状态设置成安装完成状态
                    setStatus(model.getData().getPack_names().get(i), 2);
                }
            }


        }


    }

    /**
     * 判断是否已经安装完成
     */
    private boolean isExistedInInstalledList(List<String> pack_names, String pkgName) {

        // Linear, case-insensitive search, so "Com.A" matches "com.a".
        for (int i = 0; i < pack_names.size(); i++) {
            if (pkgName.equalsIgnoreCase(pack_names.get(i))) {
                return true;
            }
        }
        return false;
    }


    /*清除apk的按钮状态*/
    private void clearStatus(String pkg_name) {
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkg_name)).list();
        if (list == null || list.size() == 0) {
            return;
        }

        appInstallStatusModelDao.delete(list.get(0));
    }

    /*设置apk按钮状态*/
    private void setStatus(String pkg_name, int status) {
        // Upsert by package name: a new row is inserted when none exists, otherwise the first
        // matching row's status is overwritten. Repeated calls with the same value leave one row
        // with that status.
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkg_name)).list();
        if (list == null || list.size() == 0) {
            AppInstallStatusModel appInstallStatusModel = new AppInstallStatusModel();
            appInstallStatusModel.setPkgName(pkg_name);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.insert(appInstallStatusModel);
        } else {
            AppInstallStatusModel appInstallStatusModel = list.get(0);
            appInstallStatusModel.setStatus(status);
            appInstallStatusModelDao.update(appInstallStatusModel);
        }
    }


    /*根据包名， 来取得状态*/
    private int getStatus(String pkg_name) {
        // Returns the first stored row's status for the package, or 0 when there is no row, so
        // apps never seen before show the default state.
        List<AppInstallStatusModel> appInstallStatusModelList = ((MyApp) getApplication()).getDaoSession().getAppInstallStatusModelDao().queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkg_name)).list();
        if (appInstallStatusModelList == null || appInstallStatusModelList.size() == 0) {
            return 0;
        } else {
            return appInstallStatusModelList.get(0).getStatus();
        }
    }
}
