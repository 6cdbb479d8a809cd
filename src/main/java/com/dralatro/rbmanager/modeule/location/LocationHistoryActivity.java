/*
 * Shows the location history of one device, keyed by the IMEI from the launching intent or from
 * saved state, and switches between loading, content, empty and fail containers. initView reads
 * the IMEI and binds the views, initData loads the stored login info, and initListener builds the
 * adapter and pull-to-refresh and then starts the first fetch, so it needs the views from
 * initView. The first load, a swipe and the retry button all go through refresh to
 * locationHistory, which sends a signed request map to LocationPresenter. Results come back
 * through onLocationHistorySuccess, or through onError with type 2; the other ILocationView
 * callbacks do nothing here.
 */
package com.dralatro.rbmanager.modeule.location;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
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

    private MobileRegisterResponse mMobileRegisterResponse;

    private String mImei;//设备的imei

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LocationHistoryAdapter mLocationHistoryAdapter;
    private TextView mBtnReturn;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    private View mEmptyView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The IMEI is stored under the same "imei" key that initView reads back, so a recreated
        // activity does not depend on the intent extra.
        outState.putString("imei", mImei);
    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_location_history;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // A saved value wins over the intent. A missing key gives an empty string here, while a
        // missing intent extra gives null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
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
        //获取登录信息
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login info the activity asks for a new login, and locationHistory will then
        // return early, so no request is sent.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        initAdapter();
        initRefreshLayout();

        // The spinner is turned on before the first fetch. Both the success callback and the type
        // 2 error path turn it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // Retry shows the spinner and repeats the same request as a pull-to-refresh.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
        }
    }

    @Override
    public void onLocationNowSuccess(LocationNowResponse response) {
    }

    @Override
    public void onGetAlertSuccess(LocationAlertResponse response) {
    }

    @Override
    public void onSetAlertSuccess(BaseApiResponse response, int type) {
    }

    @Override
    public void onReportLoss(BaseApiResponse response, int type) {
    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {

    }

    @Override
    public void onLocationHistorySuccess(LocationHistoryResponse response) {
        // A nonzero errno means the server rejected the request. The spinner is stopped and the
        // fail container is shown before choosing between relogin and a toast with the server's
        // message.
        if (response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            // 8002: login expired
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty list shows the empty container. The list is still handed to the adapter, so
            // rows from an earlier load are replaced. On success getData must not be null, or
            // size() throws.
            if (response.getData().size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
            } else {
                updateLayoutState(Constant.NetLoadState.Empty);
            }
            mLocationHistoryAdapter.setNewData(response.getData());
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        //获取历史轨迹
        if (type == 2) {
            UIUtils.showToast(R.string.location_history_get_history_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }

        // These toasts come on top of the type 2 toast. For example, a history request that fails
        // with UnknownHostException shows both the history-failure text and the no-network text.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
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
        //获取历史轨迹
        locationHistory();
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state makes exactly one of the four containers visible and hides the other three.
     * Any other value leaves visibility as it is.
     */
    private void updateLayoutState(Constant.NetLoadState loadState) {
        if (loadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (loadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (loadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (loadState == Constant.NetLoadState.Empty) {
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

    private void locationHistory() {
        // With no login info nothing is sent and the loading container is not shown.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The loading container is shown before the request is built, and it stays until a
        // callback moves the layout to success, empty or fail.
        updateLayoutState(Constant.NetLoadState.Loading);
        // The uid string is parsed with Integer.valueOf, which throws NumberFormatException if it
        // is not numeric. The sign combines the converted uid, the current timestamp and an MD5 of
        // the converted uid.
        String sign = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("sn", sign);
        mapData.put("token", token);
        // The IMEI picks which device's history is returned. It may be null if the intent carried
        // no extra.
        mapData.put("imei", mImei);

        // The presenter's earlier subscriptions are dropped before the new request, so repeated
        // refreshes do not pile up.
        mPresenter.onUnsubscribe();
        mPresenter.locationHistory(mapData);
    }
}
