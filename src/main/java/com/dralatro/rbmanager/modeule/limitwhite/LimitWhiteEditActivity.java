/*
 * Lets the user toggle which apps are on the whitelist of one device, identified by an IMEI. Two
 * ViewPager pages, kept in step with a tab strip, each hold a RecyclerView backed by its own
 * CandidateAdapter and list. get_candidate_list sends signed parameters to the presenter, and
 * onGetCandidateWhiteSuccess refills both lists and the per-tab selected counts. Tapping a row
 * requests the opposite status through update_device_whitelist, which refuses new selections once
 * the combined count reaches maxCount. onUpdateWhiteSuccess then patches the matching rows and
 * posts an UpdateWhiteEvent, and the callbacks index the per-page arrays assuming exactly two
 * pages.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.adapter.RemoteAppInsPageAdapter;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class LimitWhiteEditActivity extends BaseActivity<LimitWhitePresenter> implements ILimitWhiteView, View.OnClickListener {

    private final static String TAG = "LimitWhiteEditActivity";
    /**
     * Device IMEI sent with both the list and the update requests; it is saved in
     * onSaveInstanceState so it survives recreation.
     */
    private String mImei;

    @Override
    protected LimitWhitePresenter createPresenter() {
        return new LimitWhitePresenter(this);
    }

    private CommonTabLayout mCommonTabLayout;
    private ViewPager mViewPager;
    private ArrayList<CustomTabEntity> mTabEntities;
    private ArrayList<View> mViewsList;
    private String[] mTitles = {"读书郎学习应用", "第三方应用"};
    private RemoteAppInsPageAdapter mPageAdapter;
    /**
     * Per-page arrays, all sized from mViewsList in initAdapter and indexed by page position, so
     * index i in each refers to the same page.
     */
    private RecyclerView[] mRecyclerViews;
    private CandidateAdapter[] mCandidateAdapters;
    /**
     * Each list is handed to the adapter at the same index; callbacks refill or edit it in place
     * and then notify that adapter.
     */
    private ArrayList<WhiteBean>[] mDataModelLists;
    private SwipeRefreshLayout[] mSwipeRefreshLayouts;
    private View[] mNoDataView;
    private RelativeLayout loadPage;
    private RelativeLayout failPage;
    /**
     * Badges showing how many apps are selected on each tab; configureNumber hides a badge when
     * its count is zero.
     */
    private TextView mTvNumber1;
    private TextView mTvNumber2;
    /**
     * Login data that supplies the uid and access token for request signing; while it is null,
     * both request methods return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    protected BaseProgressDialog mBaseProgressDialog;
    /**
     * Limit on selected apps across both tabs; it starts at 5 and is replaced by max_count from
     * each successful candidate response.
     */
    private int maxCount = 5;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the saved IMEI is used; otherwise it comes from the launching intent's
        // "imei" extra.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei");
        }else{
            mImei = getIntent().getStringExtra("imei");
        }
        failPage = (RelativeLayout)findViewById(R.id.fail_container);
        loadPage = (RelativeLayout)findViewById(R.id.page_loading);
        mTvNumber1 = (TextView)findViewById(R.id.tv_number1);
        mTvNumber2 = (TextView)findViewById(R.id.tv_number2);
        // One dialog instance is created here and reused for every update: update_device_whitelist
        // adds it, and both result callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");

        // tab,viewPager
        mTabEntities = new ArrayList<>();
        mViewsList = new ArrayList<>();

        LayoutInflater layoutInflater = getLayoutInflater();
        // Page order must match mTitles: the candidate response fills page 0 from dralatro_list and
        // page 1 from third_list.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            mViewsList.add(layoutInflater.inflate(R.layout.page_reqins_proc_list, null, false));
        }
        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.ct_tab);
        mCommonTabLayout.setTabData(mTabEntities);
        mViewPager = (ViewPager) findViewById(R.id.viewpager_id);
        mPageAdapter = new RemoteAppInsPageAdapter(mViewsList);
        mViewPager.setAdapter(mPageAdapter);

        // Tab selection and page changes drive each other, so the tab strip and the pager always
        // show the same index.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initAdapter();
    }

    /**
     * Builds one RecyclerView, empty view, refresh layout, list and CandidateAdapter for each
     * inflated page, storing them at matching indices.
     */
    private void initAdapter() {
        mRecyclerViews = new RecyclerView[mViewsList.size()];
        mNoDataView = new View[mViewsList.size()];
        mSwipeRefreshLayouts = new SwipeRefreshLayout[mViewsList.size()];
        mCandidateAdapters = new CandidateAdapter[mViewsList.size()];
        mDataModelLists = new ArrayList[mViewsList.size()];

        for (int i = 0; i < mViewsList.size(); i++) {
            mRecyclerViews[i] = (RecyclerView) mViewsList.get(i).findViewById(R.id.recyclerview);
            mRecyclerViews[i].setHasFixedSize(true);
            mRecyclerViews[i].setLayoutManager(new LinearLayoutManager(this));

            // 添加空数据页面
            mNoDataView[i] = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerViews[i].getParent(), false);
            TextView text = (TextView) mNoDataView[i].findViewById(R.id.empty_text);
            text.setText("没有更多的数据");

            mSwipeRefreshLayouts[i] = (SwipeRefreshLayout) mViewsList.get(i).findViewById(R.id.swiperefreshlayout);
            // Pulling to refresh on either page reloads both lists, because one candidate request
            // fills both pages.
            mSwipeRefreshLayouts[i].setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    get_candidate_list();
                }
            });

            mDataModelLists[i] = new ArrayList<>();
            mCandidateAdapters[i] = new CandidateAdapter(mDataModelLists[i]);
            mRecyclerViews[i].setAdapter(mCandidateAdapters[i]);
            mCandidateAdapters[i].setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's local status is left unchanged here; it changes only when the
                    // server accepts the update. For example, a row with status 1 requests 0, and
                    // a row with any other status requests 1.
                    int status;
                    WhiteBean item = (WhiteBean) adapter.getData().get(position);
                    if (item.getStatus() == 1) {
                        status = 0;
                    } else {
                        status = 1;
                    }
                    update_device_whitelist(item.getPack_name(), status);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without stored login data the user is sent to relogin, and get_candidate_list then sends
        // nothing because the field is still null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }
        get_candidate_list();
        loadPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_candidate_edit_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                // Retry swaps the fail page for the loading page before reissuing the list
                // request.
                failPage.setVisibility(View.GONE);
                loadPage.setVisibility(View.VISIBLE);
                get_candidate_list();
                break;
        }
    }

    @Override
    public void onGetCandidateWhiteSuccess(CandidateResponse response) {
        // Both spinners stop whichever page started the refresh, since a single response serves
        // both pages.
        mSwipeRefreshLayouts[0].setRefreshing(false);
        mSwipeRefreshLayouts[1].setRefreshing(false);
        loadPage.setVisibility(View.GONE);
        if(response.getErrno() != 0){
            // 8002: login token no longer valid
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            // The server's max_count replaces the local limit before both lists are rebuilt and
            // the counts recomputed.
            maxCount = response.getData().getMax_count();
            mDataModelLists[0].clear();
            mDataModelLists[0].addAll(response.getData().getDralatro_list());
            mDataModelLists[1].clear();
            mDataModelLists[1].addAll(response.getData().getThird_list());
            mCandidateAdapters[0].notifyDataSetChanged();
            mCandidateAdapters[1].notifyDataSetChanged();
            configureNumber();
        }
    }

    /**
     * Counts rows with status 1 on each of the first two pages, shows each count in its badge or
     * hides the badge at zero, and returns the total that update_device_whitelist compares with
     * maxCount. With 2 selected on page 0 and 3 on page 1, the badges read 2 and 3 and the method
     * returns 5. With fewer than two pages it returns 0 and leaves the badges untouched.
     */
    private int configureNumber() {
        if (mDataModelLists.length < 2) {
            return 0;
        }
        int count1 = 0;
        for (WhiteBean item : mDataModelLists[0]) {
            if (item.getStatus() == 1) {
                count1++;
            }
        }

        int count2 = 0;
        for (WhiteBean item : mDataModelLists[1]) {
            if (item.getStatus() == 1) {
                count2++;
            }
        }
        LogCat.debug(TAG, "count1 -= " + count1 + ",count2 = " + count2);
        if (count1 > 0) {
            mTvNumber1.setVisibility(View.VISIBLE);
            mTvNumber1.setText("" + count1);
        } else {
            mTvNumber1.setVisibility(View.GONE);
        }
        if (count2 > 0) {
            mTvNumber2.setVisibility(View.VISIBLE);
            mTvNumber2.setText("" + count2);
        } else {
            mTvNumber2.setVisibility(View.GONE);
        }
        return count1 + count2;
    }

    @Override
    public void onGetDeviceWhiteSuccess(DeviceWhiteResponse response) {

    }

    @Override
    public void onUpdateWhiteSuccess(BaseApiResponse response, String packName, int status) {
        // The dialog is dismissed only while it is added; dismissAllowingStateLoss lets this run
        // even after the activity has saved its state.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(response.getErrno() == 0){
            // Posts UpdateWhiteEvent on the default EventBus for any subscribers.
            EventBus.getDefault().post(new UpdateWhiteEvent());
            // The same package may appear on both pages, so every page is searched. Within a page,
            // only the first case-insensitive match is updated and redrawn.
            for(int i = 0;i < mDataModelLists.length;i++){
                ArrayList<WhiteBean> data = mDataModelLists[i];
                for(int j = 0;j < data.size();j++){
                    if(data.get(j).getPack_name().equalsIgnoreCase(packName)){
                        mDataModelLists[i].get(j).setStatus(status);
                        mCandidateAdapters[i].notifyItemChanged(j);
                        break;
                    }
                }
            }
            // Badge counts are recomputed from the edited lists.
            configureNumber();
        }else{
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onError(Throwable e, int state) {
        // Any open progress dialog is closed and both spinners stop, whichever request failed.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        mSwipeRefreshLayouts[0].setRefreshing(false);
        mSwipeRefreshLayouts[1].setRefreshing(false);
        // An unknown host or an SSL handshake error shows a toast and still reaches the fail-page
        // check.
        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
        // Only state 2 hides the loader and shows the fail page; any other state leaves the
        // current content visible.
        if(state == 2){
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sn value is built from getUid8 of the numeric uid, the current timestamp and the MD5 of
     * that same getUid8 value. It is sent with the access token and IMEI. Integer.valueOf throws
     * NumberFormatException if the uid is not a decimal integer.
     */
    private void get_candidate_list(){
        if(mMobileRegisterResponse == null){
            return;
        }
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei", mImei);
        mPresenter.get_candidate_list(params);
    }

    private void update_device_whitelist(String packName,int status){
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Only selecting is limited; deselecting is always sent. With maxCount 5 and 5 apps
        // already selected, another selection shows the limit toast and sends no request.
        if (status == 1) {
            LogCat.debug(TAG, "number = " + configureNumber());
            if (configureNumber() >= maxCount) {
                UIUtils.showToast("最多选择" + maxCount + "个");
                return;
            }
        }
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        // A dialog still attached from an earlier update is removed first, because adding a
        // fragment that is already added throws. Both commits run immediately, so the add sees the
        // removal.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei", mImei);
        params.put("pack_name",packName);
        params.put("status",status);
        // packName and status are passed along so onUpdateWhiteSuccess knows which rows to patch
        // and what value to store.
        mPresenter.update_device_whitelist(params,packName,status);
    }
}
