/*
 * Shows one device's package whitelist in a pull-to-refresh list and lets the user delete entries
 * or open LimitWhiteEditActivity to add one. Every reload goes through refresh(), which builds an
 * sn/token/imei parameter map from the cached MobileRegisterResponse and hands it to
 * LimitWhitePresenter. The presenter answers through onGetDeviceWhiteSuccess, onUpdateWhiteSuccess
 * or onError, and those callbacks clear the spinner and progress dialog. A successful delete and
 * any UpdateWhiteEvent received from EventBus both trigger a fresh reload. If
 * mMobileRegisterResponse is still null when a request is built, the request is silently skipped.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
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
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限制管理，白名单界面
 */

public class LimitWhiteFragment extends BaseFragment<LimitWhitePresenter> implements ILimitWhiteView,
        View.OnClickListener {
    private static final String TAG = "LimitWhiteFragment";

    /**
     * Device identifier sent as "imei" in every request and passed on to the edit screen; it comes
     * from the fragment arguments or from saved state.
     */
    private String mImei;
    /**
     * Source of the uid and access token for each request; while it is null, both request builders
     * return without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Created once in initView and reused: only update_device_whitelist shows it, and every result
     * callback dismisses it if it is added.
     */
    protected BaseProgressDialog mBaseProgressDialog;
    private RelativeLayout failPage;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LimitWhiteAdapter mAdapter;

    /**
     * The imei travels in the arguments Bundle so onCreate can read it back under the same "imei"
     * key.
     */
    public static LimitWhiteFragment newInstance(String imei) {
        LimitWhiteFragment fragment = new LimitWhiteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads, so after recreation the saved value takes
        // priority over the arguments.
        outState.putString("imei", mImei);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments; a missing key there yields "" rather than null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getArguments().getString("imei");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initListener so the destroyed fragment stops receiving
        // UpdateWhiteEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return  R.layout.fragment_limit_white;
    }

    @Override
    protected LimitWhitePresenter createPresenter() {
        return new LimitWhitePresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        failPage = view.findViewById(R.id.fail_container);

        initRefreshLayout(view);

        initRecyclerView(view);

        view.findViewById(R.id.btn_retry).setOnClickListener(this);
        view.findViewById(R.id.btn_add).setOnClickListener(this);

        // A single dialog instance is kept; update_device_whitelist removes and re-adds this same
        // object each time.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without registration data the activity is asked to log in again, and later refresh calls
        // do nothing because of the null guards.
        if(mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered here and unregistered in onDestroy, so update events reach this fragment only
        // after its views exist.
        EventBus.getDefault().register(this);
        // Sends the first request; the spinner turned on next stays visible until
        // onGetDeviceWhiteSuccess or onError turns it off.
        refresh();
        //调用SwipeRefreshLayout的setRefreshing()方法下拉刷新就会直接显示出来
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Delivered on the main thread, so the no-argument Handler binds to the main looper and the
     * delayed Runnable can touch the views; the reload runs 500 ms after the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWhiteEvent(UpdateWhiteEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
                //调用SwipeRefreshLayout的setRefreshing()方法下拉刷新就会直接显示出来
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }, 500);
    }

    /**
     * Intentionally empty: the first load is started from initListener instead.
     */
    @Override
    protected void loadData() {

    }

    private void initRefreshLayout(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // A user pull shows the spinner by itself, so only the request needs to be sent here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
        // The parent is passed only to obtain layout params (attachToRoot is false); the adapter
        // shows this view whenever its list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) recyclerView.getParent(), false);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText("暂无数据");


        // The adapter starts empty and its list is replaced wholesale in onGetDeviceWhiteSuccess.
        List<WhiteBean> list = new ArrayList<>();
        mAdapter = new LimitWhiteAdapter(list);
        emptyView.setBackgroundColor(Color.WHITE);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // Only the delete icon reacts; position indexes the adapter's current data, so the
                // package removed is the one shown in that row.
                if (view.getId() == R.id.iv_delete) {
                    WhiteBean whiteBean = (WhiteBean) adapter.getData().get(position);
                    String pack_name = whiteBean.getPack_name();
                    update_device_whitelist(pack_name);
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Single entry point for every reload trigger: retry, pull, initial load, event and successful
     * delete.
     */
    private void refresh() {
        get_device_whitelist();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry: {
                refresh();
                //调用SwipeRefreshLayout的setRefreshing()方法下拉刷新就会直接显示出来
                mSwipeRefreshLayout.setRefreshing(true);
                break;
            }
            // The edit screen gets the same imei so it works on the same device.
            case R.id.btn_add: {
                Intent intent = new Intent(getActivity(), LimitWhiteEditActivity.class);
                intent.putExtra("imei", mImei);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onGetDeviceWhiteSuccess(DeviceWhiteResponse response) {
        LogCat.debug(TAG, "response = " + response);

        // Checking isAdded avoids dismissing a dialog that was never shown; the AllowingStateLoss
        // variant tolerates responses that arrive after state was saved.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        mSwipeRefreshLayout.setRefreshing(false);

        // On a nonzero errno the list is left as it was; 8002 asks the activity to log in again,
        // and any other code shows the server's errmsg.
        if(response.getErrno() != 0) {
            switch (response.getErrno()) {
                case 8002: {
                    mActivity.relogin();
                    break;
                }
                default:
                    UIUtils.showToast(response.getErrmsg());
                    break;
            }
        } else {
            // Replaces the whole adapter list with the server's whitelist, so rows removed on the
            // server disappear here too.
            mAdapter.setNewData(response.getData().getWhitelist());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateWhiteSuccess(BaseApiResponse response, String packName, int status) {
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if(response.getErrno() != 0) {
            switch (response.getErrno()) {
                case 8002: {
                    mActivity.relogin();
                    break;
                }
                default:
                    UIUtils.showToast(response.getErrmsg());
                    break;
            }
        } else {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Candidate results are not handled by this screen.
     */
    @Override
    public void onGetCandidateWhiteSuccess(CandidateResponse response) {

    }

    @Override
    public void onError(Throwable e, int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if(e instanceof UnknownHostException)
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        else if(e instanceof SSLHandshakeException)
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
    }

    private void get_device_whitelist() {
        if(mMobileRegisterResponse == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric; getUid8
        // of that uid is passed both directly and as its MD5, together with the current timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);

        mPresenter.get_device_whitelist(map);
    }

    private void update_device_whitelist(final String packName) {
        if(mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        // Re-adding a fragment that is already added throws, so any earlier instance is removed
        // first; commitNow applies synchronously, which puts the dialog on screen before the
        // request is sent.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().
                    remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().
                add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String token = mMobileRegisterResponse.getAccess_token();
        // Always 0 for this delete path; it goes into the request map and is also passed to the
        // presenter, which hands it back in onUpdateWhiteSuccess.
        int status = 0;

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", packName);
        map.put("status", status);

        mPresenter.update_device_whitelist(map, packName, status);
    }
}
