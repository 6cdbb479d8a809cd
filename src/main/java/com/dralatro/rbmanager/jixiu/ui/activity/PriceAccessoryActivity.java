/*
 * Lists spare-part prices for one device model, fetched through the presenter with the stored
 * OAuth access token, and recovers from a rejected token by refreshing it and asking again. The
 * model id, name and repair-button flag come from the Intent or the saved bundle; initData loads
 * the token and initListener sends the first request. updateLayoutState switches between three
 * containers (content, loading, fail) as results arrive. The success callbacks read the response's
 * ok and errno fields to decide whether to show data, show the empty view or start a token
 * refresh. A refresh shows a progress dialog that onRefreshTokenSuccess or onError type 2 closes;
 * if the refresh succeeds, the price request is sent again.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.PriceAccessoryPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IPriceAccessoryView;
import com.dralatro.rbmanager.jixiu.ui.adapter.PriceAccessoryRvAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class PriceAccessoryActivity extends BaseActivity<PriceAccessoryPresenter> implements IPriceAccessoryView, View.OnClickListener {
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnReturn;
    private TextView mBtnRepair;
    private TextView mModleNameTV;
    private TextView mBtnRetry;
    private LinearLayout mNoticeLayout;
    /**
     * Token pair loaded by initData and reloaded after a refresh; while it is null,
     * getPriceAccessory and refreshToken do nothing.
     */
    private OauthTokenResponse mOauthTokenResponse;

    private int mModelId;
    private String mModelName;
    private boolean isShowBtnRepair;

    private PriceAccessoryRvAdapter mPriceAccessoryRvAdapter;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in initView's saved-state branch.
        outState.putInt("modelId", mModelId);
        outState.putString("modelName", mModelName);
        outState.putBoolean("isShowBtnRepair", isShowBtnRepair);
    }

    @Override
    protected PriceAccessoryPresenter createPresenter() {
        return new PriceAccessoryPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_price_accessory;
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mModelId = savedInstanceState.getInt("modelId");
            mModelName = savedInstanceState.getString("modelName");
            isShowBtnRepair = savedInstanceState.getBoolean("isShowBtnRepair");
        } else {
            // A missing extra gives a model id of -1, and that value is still sent as model_id.
            mModelId = getIntent().getIntExtra("modelId", -1);
            mModelName = getIntent().getStringExtra("modelName");
            isShowBtnRepair = getIntent().getBooleanExtra("isShowBtnRepair", false);
        }

        // initContainer must run before any call to updateLayoutState, because it looks up the
        // three containers that method toggles.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnRepair = findViewById(R.id.btn_repair);
        mModleNameTV = findViewById(R.id.modle_text);
        mNoticeLayout = findViewById(R.id.notice_layout);

        // Only the repair button depends on the flag; the notice layout is made visible in both
        // branches.
        if (isShowBtnRepair) {
            mBtnRepair.setVisibility(View.VISIBLE);
            mNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            mBtnRepair.setVisibility(View.GONE);
            mNoticeLayout.setVisibility(View.VISIBLE);
        }

        initRV();
    }

    @Override
    public void initData() {
        //获取 OauthTokenResponse
        mOauthTokenResponse = Util.getOauthTokenResponse();
        // When no token is stored, the login screen is started but this activity is not finished,
        // and the price request in getPriceAccessory is then skipped.
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }

        // The string resource supplies the format, with the model name filling its placeholder.
        String modelNameText = String.format(getResources().getString(R.string.price_accessory_modleName_text), mModelName);
        mModleNameTV.setText(modelNameText);

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnRepair.setOnClickListener(this);

        // The first request goes out here, so it depends on mOauthTokenResponse having been loaded
        // by initData; while that field is null, nothing is sent.
        getPriceAccessory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // btn_retry has this activity set as its listener in initContainer, not in
            // initListener.
            case R.id.btn_retry:
                getPriceAccessory();
                break;
            case R.id.btn_repair:
                Util.enterAddDeviceActivity(mContext);
                break;
        }
    }

    @Override
    public void onGetPriceAccessorySuccess(PriceAccessoryResponse priceAccessoryResponse) {
        if (priceAccessoryResponse.getOk() == 1) {
            updateLayoutState(Constant.NetLoadState.Success);
            // Success with an empty list clears the adapter and swaps in the empty view, so the
            // "no data" message appears instead of a blank list.
            mPriceAccessoryRvAdapter.setNewData(priceAccessoryResponse.getData());

            if (priceAccessoryResponse.getData().size() == 0) {
                mPriceAccessoryRvAdapter.setNewData(null);
                mPriceAccessoryRvAdapter.setEmptyView(mNoDataView);
            }

        } else if (priceAccessoryResponse.getOk() == 0) {
            // Any ok == 0 first shows the fail view, and the errno checks below may replace it;
            // for example, errno 7013 turns it into the content view with the empty view and the
            // server's message as a toast.
            updateLayoutState(Constant.NetLoadState.Fail);
            if (priceAccessoryResponse.getErrno() == 7013) {
                updateLayoutState(Constant.NetLoadState.Success);
                mPriceAccessoryRvAdapter.setNewData(null);
                mPriceAccessoryRvAdapter.setEmptyView(mNoDataView);
                UIUtils.showToast(priceAccessoryResponse.getMsg());

            } else if (priceAccessoryResponse.getErrno() == 6003 || priceAccessoryResponse.getErrno() == 7200) {// token无效
                //更新access_token  refresh_token
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        // The dialog was opened by refreshToken, and it is closed on every result, success or not.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            // The new tokens are stored first, then read back through Util, so mOauthTokenResponse
            // holds the refreshed access token before the retry.
            Util.refreshToken(refreshTokenResponse);
            //再次获取新的 OauthTokenResponse
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }

            getPriceAccessory();
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());

            //登陆信息已过期，请重新登录
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }

    }

    @Override
    public void onError(Throwable e, int type) {
        // Type 1 fails the price list into the fail view; type 2 only closes the progress dialog,
        // which in this file is shown only by refreshToken.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }
        // These checks run after the type branch, so a network or SSL error shows a second, more
        // specific toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * 根据网络状态更新状态UI
     *
     * @param netState 网络加载状态
     */
    private void updateLayoutState(Constant.NetLoadState netState) {
        // Exactly one of the three containers is visible after each known state; any other value
        // leaves visibility unchanged.
        if (netState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void initRV() {
        mPriceAccessoryRvAdapter = new PriceAccessoryRvAdapter();
        mRecyclerView = findViewById(R.id.recyclerview);
        // setHasFixedSize lets the list skip re-measuring itself when the adapter data changes.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPriceAccessoryRvAdapter);

        // The empty view is inflated against the list's parent without being attached, so the
        // adapter can install it through setEmptyView.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_repair_history_list_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptytext = mNoDataView.findViewById(R.id.empty_text);
        emptytext.setText(R.string.price_accessory_empty_text);
    }

    private void showProgressDialog() {
        // An existing dialog that is still attached is removed first, so only one fragment tagged
        // "progress" stays in the manager.
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(mBaseProgressDialog)
                        .commitNowAllowingStateLoss();
                mBaseProgressDialog = null;
            }
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));

        // commitNowAllowingStateLoss adds the dialog right away, even after the state has been
        // saved, rather than throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
    }

    /**
     * 获取备件价格
     */
    private void getPriceAccessory() {
        // Without a token there is nothing to sign the request with, so the screen stays as it is.
        if (mOauthTokenResponse == null) {
            return;
        }
        // The loading view is shown before the request goes out, and the presenter's callbacks
        // replace it with content or fail.
        updateLayoutState(Constant.NetLoadState.Loading);
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        // The access token here is the one currently in mOauthTokenResponse, which is the
        // refreshed one after onRefreshTokenSuccess has run.
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        params.put("model_id", mModelId);
        mPresenter.getPriceAccessory(params);
    }

    /**
     * 刷新Token
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }
        // The progress dialog stays up until onRefreshTokenSuccess or onError type 2 dismisses it.
        showProgressDialog();

        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        // The refresh uses grant_type refresh_token together with the stored refresh token, plus
        // the same ua, t and sn fields as the price request.
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh_token);
        mPresenter.refreshToken(params);
    }
}
