/*
 * Shows a three-column grid of machine categories fetched with the stored OAuth token, and swaps
 * among content, loading, fail and empty containers to match each request's outcome. initListener
 * relies on the views found in initView and the token read in initData, and it fires the first
 * request itself. The presenter reports back through onGetMachineCategorySuccess,
 * onRefreshTokenSuccess and onError. When the server answers errno 6003 or 7200, the activity
 * refreshes the token behind a progress dialog, stores the new token and repeats the category
 * request. Tapping a card opens DamageActivity with that category's id.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.response.MachineCategoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.MachineCategoryPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IMachineCategoryView;
import com.dralatro.rbmanager.jixiu.ui.adapter.MachineCategoryAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MachineCategoryActivity extends BaseActivity<MachineCategoryPresenter>
        implements IMachineCategoryView, View.OnClickListener {

    private TextView mBtnReturn;

    private View mContentView, mLoadingView, mFailView, mEmptyView;
    private TextView mBtnRetry;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private MachineCategoryAdapter mMachineCategoryAdapter;

    /**
     * Cached token; null means no usable login, which blocks both requests. It is re-read from
     * Util after every successful refresh.
     */
    private OauthTokenResponse mOauthTokenResponse;

    /**
     * Replaced on each token refresh; onRefreshTokenSuccess and onError type 2 dismiss the
     * instance that showProgressDialog last created.
     */
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_machine_category;
    }

    @Override
    protected MachineCategoryPresenter createPresenter() {
        return new MachineCategoryPresenter(this);
    }

    @Override
    public void initView() {
        initContainer();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        new LinearLayoutManager(mContext).setOrientation(RecyclerView.HORIZONTAL);
        // The grid scrolls vertically by default, so categories fill rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

    }

    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();

        // Without a token the user is sent to the JiXiu entry screen, but this activity stays
        // open; the first getMachineCategory then shows the fail view.
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        initAdapter();
        initRefreshLayout();

        // Setting the spinner by code does not call the refresh listener, so refresh is called
        // explicitly for the first load.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;

            // The retry button sits in the fail container and reruns the same request with the
            // spinner shown.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
        }
    }

    @Override
    public void onGetMachineCategorySuccess(MachineCategoryResponse machineCategoryResponse) {
        // ok == 1 means success: a non-empty list fills the grid and an empty list shows the empty
        // view. Responses whose ok is neither 1 nor 0 change nothing on screen.
        if (machineCategoryResponse.getOk() == 1) {
            mSwipeRefreshLayout.setRefreshing(false);

            if (machineCategoryResponse.getData().size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
                mMachineCategoryAdapter.setNewData(machineCategoryResponse.getData());

            } else {
                updateLayoutState(Constant.NetLoadState.Empty);
            }

        } else if (machineCategoryResponse.getOk() == 0) {
            mSwipeRefreshLayout.setRefreshing(false);

            // Fail is set first and may be overridden: errno 7013 turns it into the empty view,
            // while 6003 or 7200 keep the fail view and start a token refresh that retries the
            // request.
            updateLayoutState(Constant.NetLoadState.Fail);

            if (machineCategoryResponse.getErrno() == 7013) {
                updateLayoutState(Constant.NetLoadState.Empty);

            } else if (machineCategoryResponse.getErrno() == 6003
                    || machineCategoryResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        // The dialog shown by refreshToken is closed before the result is checked, so it never
        // outlives the call.
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (refreshTokenResponse.getOk() == 1) {
            // If the stored token can't be read back, the user is redirected, and
            // getMachineCategory still runs and falls back to the fail view.
            Util.refreshToken(refreshTokenResponse);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            getMachineCategory();

        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());

            // Only ok == -3 forces a return to the entry screen; other failures just show the
            // server message.
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Type 1 resets the list UI to the fail view; type 2 closes the refresh dialog and shows a
        // toast. The network-cause toasts below are added on top, so one error can show two
        // toasts.
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }

        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 初始化容器
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);

        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(MachineCategoryActivity.this);
    }

    /**
     * 更新容器
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (state == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新布局
     */
    private void initRefreshLayout() {
        // A pull gesture turns the spinner on by itself, so the listener only needs to start the
        // request.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        getMachineCategory();
    }

    private void initAdapter() {
        mMachineCategoryAdapter = new MachineCategoryAdapter();
        mMachineCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which setNewData replaces whole on
                // each successful load.
                List<MachineCategoryResponse.DataBean> data = adapter.getData();
                MachineCategoryResponse.DataBean dataBean = data.get(position);
                switch (view.getId()) {
                    // Only clicks on the card child open the damage screen; other child views are
                    // ignored.
                    case R.id.cardView:
                        enterDamageActivity(dataBean.getId());
                        break;

                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mMachineCategoryAdapter);
    }

    private void showProgressDialog() {
        // Any dialog still attached is removed synchronously first, so no more than one "progress"
        // fragment is added at a time. commitNowAllowingStateLoss also lets this run after the
        // state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();

            mBaseProgressDialog = null;
        }

        mBaseProgressDialog = BaseProgressDialog
                .newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
    }

    private void enterDamageActivity(int id) {
        Intent intent = new Intent(mContext, DamageActivity.class);
        // DamageActivity reads the category under the key "id".
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Shows the fail view until a token is loaded; otherwise shows the loading view before sending
     * the request.
     */
    private void getMachineCategory() {
        if (mOauthTokenResponse == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            return;
        }

        // The loading view hides the grid while the request is in flight; the callbacks replace it
        // with another state.
        updateLayoutState(Constant.NetLoadState.Loading);

        String deviceId = Util.getDeviceId(mContext);
        String timeStamp = Util.getTimestamp();
        String sn = Util.getRepairFaqSN(mContext);

        // Category request parameters: device id, timestamp, the repair sn value and the current
        // access token.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("device_id", deviceId);
        map.put("t", timeStamp);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());

        mPresenter.getMachineCategory(map);
    }

    private void refreshToken() {
        // Without a token there is nothing to refresh, so the fail view set by the caller stays.
        if (mOauthTokenResponse == null) {
            return;
        }

        showProgressDialog();

        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String timeStamp = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        // The standard OAuth grant type for swapping a refresh token for a new access token.
        String grantType = "refresh_token";

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ua", ua);
        map.put("t", timeStamp);
        map.put("sn", sn);
        map.put("grant_type", grantType);
        map.put("refresh_token", refresh_token);

        mPresenter.refreshToken(map);
    }
}
