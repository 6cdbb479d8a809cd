/*
 * Shows the location history of one tablet, named by an IMEI, as a list that loads when the screen
 * opens and reloads on swipe-to-refresh or the retry button. initView reads the IMEI and finds the
 * views, and initData loads the cached registration record. initListener then wires the adapter
 * and refresh layout and fires the first request. Every load goes through locationHistory, which
 * signs the request from the cached uid and token and hands it to LocationPresenter. Results come
 * back through the ILocationView callbacks, which stop the spinner and choose which of four state
 * containers is visible.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.LocationNowResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.LocationPresenter;
import com.dralatro.rbmanager.presenter.view.ILocationView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.adapter.LocationHistoryAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class LocationHistoryActivity extends BaseActivity<LocationPresenter> implements ILocationView, View.OnClickListener {

    private TextView mBtnRetry;
    private TextView mBtnReturn;


    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;

    private RecyclerView mRecyclerView;
    private LocationHistoryAdapter mLocationHistoryAdapter;
    /**
     * Cached registration record that supplies the uid and access token; when it is null,
     * locationHistory sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * IMEI of the tablet whose history is requested; it is kept across recreation through
     * onSaveInstanceState.
     */
    private String mImei;



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_location_history;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initView reads, so a recreated activity asks for the same
        // tablet.
        outState.putString("imei",mImei);
    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (null != savedInstanceState){
            // Falls back to an empty string if the key is absent, while the intent path below
            // gives null when no extra was passed.
            mImei = savedInstanceState.getString("imei","");
        }else{
            mImei = getIntent().getStringExtra("imei");
        }

        initContainer();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
    }


    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null){
            // Without a record there is no uid or token to sign with, and locationHistory also
            // checks for null and skips the request.
            relogin();
        }

    }

    @Override
    public void initListener() {

        mBtnReturn.setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        // The spinner is switched on by hand before the first load because setting it
        // programmatically does not fire onRefresh.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            // The retry button sits in the fail container and gets this listener in initContainer.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;

        }
    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {

    }

    private void initRefreshLayout(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Single entry point shared by the first load, pull-to-refresh and retry.
     */
    private void refresh(){
        locationHistory();
    }


    @Override
    public void onLocationHistorySuccess(LocationHistoryResponse mLocationHistoryResponse) {
        // Any non-zero errno counts as a failure, so the spinner stops and the fail container
        // shows.
        if (mLocationHistoryResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            // Errno 8002 leads to relogin instead of a toast with the server message.
            if (mLocationHistoryResponse.getErrno() == 8002) {
                relogin();
            }else{
                UIUtils.showToast(mLocationHistoryResponse.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            // With errno 0, an empty list shows the empty container instead of the list.
            if (mLocationHistoryResponse.getData().size() > 0){
                updateLayoutState(Constant.NetLoadState.Success);
            }else{
                updateLayoutState(Constant.NetLoadState.Empty);
            }
            // The data is handed to the adapter even when it is empty, so the adapter also
            // receives an empty result.
            mLocationHistoryAdapter.setNewData(mLocationHistoryResponse.getData());
        }
    }

    @Override
    public void onError(Throwable error,int doType) {
        // Only doType 2 changes this screen's state. Other types can at most get the
        // network-specific toasts below, and for type 2 those can follow the generic toast.
        if (doType == 2){//获取平板历史位置
            UIUtils.showToast(R.string.location_history_get_history_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // Unknown-host and SSL-handshake errors add their own toast on top of anything shown
        // above.
        if (error instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (error instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onLocationNowSuccess(LocationNowResponse mLocationNowResponse) {

    }

    private void initContainer(){
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the four containers ends up visible, and a state outside these four leaves
     * visibility as it was.
     */
    private void updateLayoutState(Constant.NetLoadState state){
        if (state == Constant.NetLoadState.Success){
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Empty){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        mLocationHistoryAdapter = new LocationHistoryAdapter();
        mLocationHistoryAdapter.setHasStableIds(true);
        mLocationHistoryAdapter.openLoadAnimation();
        mLocationHistoryAdapter.setNotDoAnimationCount(0);
        mRecyclerView.setAdapter(mLocationHistoryAdapter);
    }


    private void locationHistory(){
        if (null == mMobileRegisterResponse){
            return;
        }
        // Switching to Loading also hides the list, so a pull refresh shows the loading container
        // instead of the old rows.
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn combines getUid8 of the numeric uid, the current timestamp and the MD5 of that same
        // getUid8 value. It is rebuilt on every call, so each request carries a fresh timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("imei",mImei);

        // Called ahead of every request, so repeated refreshes and retries pass through the
        // presenter's unsubscribe step first.
        mPresenter.onUnsubscribe();
        mPresenter.locationHistory(map);
    }


}
