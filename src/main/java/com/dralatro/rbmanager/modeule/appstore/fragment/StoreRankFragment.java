/*
 * Shows five fixed rankings in one list and the apps of the selected ranking in a second list.
 * Tapping a ranking sets rank_id, clears the app list and asks StorePresenter for that ranking.
 * The result comes back through the IStoreView callbacks onGetStoreRank or onError. mRankLoading
 * and mLoadingRankId allow only one request in flight, and the list only ever shows the most
 * recently chosen ranking. No request goes out until initData has read mMobileRegisterResponse and
 * an imei has been given.
 */
package com.dralatro.rbmanager.modeule.appstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreRankQuickAdapter;
import com.dralatro.rbmanager.modeule.appstore.adapter.StoreRankRightAdapter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRank;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.IStoreView;
import com.dralatro.rbmanager.modeule.appstore.presenter.StorePresenter;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class StoreRankFragment extends BaseFragment<StorePresenter> implements IStoreView {

    private RecyclerView mRankRecyclerView;
    private RecyclerView mAppRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * rankRightAdapter is built on this list object, so refresh and onGetStoreRank change it in
     * place and then notify the adapter; the field is never reassigned.
     */
    private List<StoreRankResponse.Item> datas = new ArrayList<>();
    private StoreRankRightAdapter rankRightAdapter;
    private int rank_id = 1;// 热搜榜:1 新品榜:2 人气榜:3 潜力榜:4 小朗榜:5
    private String mImei;
    // Only one rank request is in flight at a time; mLoadingRankId is the id it was sent for.
    private boolean mRankLoading;
    private int mLoadingRankId;

    /**
     * Read from MainActivity in initData; while it is null, store_rank_page sends nothing.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;

    public StoreRankFragment(){}

    public StoreRankFragment(String imei){
        mImei = imei;
    }

    public void setImei(String imei) {
        this.mImei = imei;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_store_rank;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mRankRecyclerView = (RecyclerView) view.findViewById(R.id.rank_recyclerview);
        mRankRecyclerView.setHasFixedSize(true);
        mRankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAppRecyclerView = (RecyclerView) view.findViewById(R.id.app_recyclerview);
        mAppRecyclerView.setHasFixedSize(true);
        mAppRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        // initAdapter must run before anything calls refresh, because refresh notifies
        // rankRightAdapter.
        initRank();
        initAdapter();
        initRefreshLayout();
    }

    /**
     * The entries are in rank_id order, and only the first starts selected, matching the default
     * rank_id of 1.
     */
    public void initRank() {
        ArrayList<StoreRank> ranks = new ArrayList<>();
        ranks.add(new StoreRank("热搜榜", true));
        ranks.add(new StoreRank("新品榜", false));
        ranks.add(new StoreRank("人气榜", false));
        ranks.add(new StoreRank("潜力榜", false));
        ranks.add(new StoreRank("小朗榜", false));
        final StoreRankQuickAdapter rankQuickAdapter = new StoreRankQuickAdapter(ranks);
        mRankRecyclerView.setAdapter(rankQuickAdapter);
        rankQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive: every entry is cleared before the tapped one is marked.
                for (StoreRank rank : ranks) {
                    rank.setSel(false);
                }
                ranks.get(position).setSel(true);
                rankQuickAdapter.notifyDataSetChanged();
                // Positions 0 to 4 map to ids 1 to 5; for example, tapping the third entry
                // (position 2) gives rank_id 3.
                rank_id = position+1;

                // If a request is still running, store_rank_page returns early, and that request's
                // response sends a new one for this rank_id.
                refresh();
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void initAdapter() {
        rankRightAdapter = new StoreRankRightAdapter(datas);
        mAppRecyclerView.setAdapter(rankRightAdapter);
        rankRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is datas, so the item is the row shown at this position.
                StoreRankResponse.Item recommend = (StoreRankResponse.Item) adapter.getData().get(position);
                StoreDetailActivity.start(getActivity(),mImei,recommend.getId());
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
        // Old rows are cleared first so the previous ranking's apps do not stay on screen while
        // the new one loads.
        datas.clear();
        rankRightAdapter.notifyDataSetChanged();
        store_rank_page();
    }

    @Override
    public void initData() {
        super.initData();
        //获取auto
        mMobileRegisterResponse = ((MainActivity)getActivity()).getMobileRegisterResponse();
        // After relogin, refresh below still runs, but store_rank_page returns at once because the
        // response is null.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // Loads only when the list is empty, so calling initData again while data is shown does
        // not fetch again.
        if (datas.size()<=0) {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    protected void store_rank_page() {

        // A request needs both the login data and the imei; if either is missing, nothing is sent
        // and the flags are left unchanged.
        if (mMobileRegisterResponse == null) return;
        if (mImei == null)return;
        // A request is already running; its response reissues this one if rank_id changed.
        if (mRankLoading) return;

        // sn is rebuilt for each request from the uid and the current timestamp.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("id", rank_id);

        // Both values are set just before dispatch, so the response can tell which id it answers.
        mRankLoading = true;
        mLoadingRankId = rank_id;
        mPresenter.store_rank_page(map);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onGetStoreRecommend(StoreResponse response) {

    }

    @Override
    public void onGetStoreRank(StoreRankResponse response) {
        // The flag is cleared first so that the store_rank_page call below can send again.
        mRankLoading = false;
        // Example: a request for id 1 is running and the user taps the third ranking (rank_id 3).
        // The response for 1 arrives, 1 != 3, so it is dropped, id 3 is requested, and the spinner
        // keeps turning.
        if (mLoadingRankId != rank_id) {
            // Another ranking was picked while this one loaded; load that one instead.
            store_rank_page();
            return;
        }
        // The spinner stops on every response for the current ranking, success or error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() != 0) {
            // Errno 8002 sends the user to relogin, and any other non-zero errno shows errmsg; in
            // both cases datas stays empty, as refresh left it.
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The rows are replaced rather than appended, so a repeated refresh never duplicates
            // them.
            datas.clear();
            datas.addAll(response.getData());
            rankRightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetStoreStudy(StoreResponse response) {

    }

    @Override
    public void onGetStoreApp(StoreResponse response) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Follows the same stale-id rule as onGetStoreRank; errors other than the two shown stop
        // the spinner without a toast.
        mRankLoading = false;
        if (mLoadingRankId != rank_id) {
            store_rank_page();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onAppInstallUpdateList(AppInstallUpdateListModel model) {

    }

    @Override
    public void onGetAppInstalledApps(AppInstallInstalledAppsModel model) {

    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel model, StoreResponse.Item item) {

    }

    @Override
    public void onRemoteInstall(AppInstallRemoteInstallModel model, int position) {

    }
}
