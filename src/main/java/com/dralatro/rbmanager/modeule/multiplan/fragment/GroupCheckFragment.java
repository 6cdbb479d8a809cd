/*
 * Shows the account's device groups in a pull-to-refresh list where each group can be toggled on,
 * and collects the IMEIs of the devices in the toggled groups for other code to read. Setup runs
 * in this order: initView, then initData, which loads the stored registration or asks the host
 * activity to log in again, then initListener, which wires the swipe listener, builds the adapter
 * and starts the first request. GroupPresnter sends the request and answers through the IGroupView
 * callbacks. Of these, only the group-device success and the error path act. The toggle state
 * lives in the response beans themselves, which the adapter and getRadioImeis share through
 * mDataBeanList.
 */
package com.dralatro.rbmanager.modeule.multiplan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.presenter.GroupPresnter;
import com.dralatro.rbmanager.presenter.view.IGroupView;
import com.dralatro.rbmanager.ui.activity.group.GroupMemberActivity;
import com.dralatro.rbmanager.ui.adapter.GroupCheckAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class GroupCheckFragment extends BaseFragment<GroupPresnter> implements IGroupView {

    private static final String IMEI = "imei";
    private static final String TYPE = "type";
    private RecyclerView mRecyclerView;
    private GroupCheckAdapter mGroupCheckAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the beans from the last successful response and is null until then. The adapter is
     * given these same objects, so toggles made in the list are exactly what getRadioImeis reads.
     */
    private ArrayList<GroupDeviceResponse.DataBean> mDataBeanList;
    /**
     * Request type sent as the "type" parameter; 1 unless the arguments supply another value.
     */
    private int mType = 1;
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * When false, getRadioImeis appends one extra IMEI of its own (see there).
     */
    private boolean mMultiPlan = true;

    /**
     * Arguments travel in a Bundle so the system can recreate the fragment with the same IMEI and
     * type; onCreate reads them back.
     */
    public static GroupCheckFragment newInstance(String imei, int type) {
        GroupCheckFragment fragment = new GroupCheckFragment();
        Bundle args = new Bundle();
        args.putString(IMEI, imei);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: mImei is null and mType is 1.
        if (getArguments() != null) {
            mImei = getArguments().getString(IMEI);
            mType = getArguments().getInt(TYPE);
        }
    }

    @Override
    protected GroupPresnter createPresenter() {
        return new GroupPresnter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_group_check;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration there is no uid or token to sign the request with.
        // requestGroupDevice then returns early, so the list stays empty and only the relogin
        // happens.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    /**
     * Order matters here. The adapter must exist before refresh because the success callback
     * writes into mGroupCheckAdapter. The spinner is shown by hand because setRefreshing(true)
     * does not fire the refresh listener.
     */
    @Override
    public void initListener() {
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Reloads only when the adapter is built and holds no rows, so a page that already shows
     * groups keeps its data and toggles. Before initListener has run, the call does nothing.
     */
    public void refreshPage() {
        if (mGroupCheckAdapter != null && mGroupCheckAdapter.getData().size() <= 0) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    private void refresh() {
        requestGroupDevice();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        // mDataBeanList is still null on the first build; rows arrive later through setNewData in
        // the success callback.
        mGroupCheckAdapter = new GroupCheckAdapter(mDataBeanList, new GroupCheckAdapter.OnClickListener() {
            @Override
            public void onRadioClick(GroupDeviceResponse.DataBean dataBean) {
                //改变选中状态并刷新
                dataBean.setRadio(!dataBean.isRadio());
                mGroupCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMemberClick(GroupDeviceResponse.DataBean dataBean) {
                Intent intent = new Intent(getContext(), GroupMemberActivity.class);
                intent.putParcelableArrayListExtra("group_member", dataBean.getDevice_list());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mGroupCheckAdapter);
    }

    /**
     * Flattens the devices of every toggled group into one IMEI list, in list order. Duplicates
     * are kept: with group A on (devices x, y), B off, and C on (device y), the result is [x, y,
     * y]. Groups with a null device list add nothing, and before the first response the result is
     * empty.
     */
    public ArrayList<String> getRadioImeis() {
        ArrayList<String> list = new ArrayList<>();
        if (mDataBeanList != null) {
            for (GroupDeviceResponse.DataBean dataBean : mDataBeanList) {
                if (dataBean.isRadio() && dataBean.getDevice_list() != null) {
                    for (DeviceListResponse.DataBean deviceListBean : dataBean.getDevice_list()) {
                        list.add(deviceListBean.getImei());
                    }
                }
            }
        }
        // Outside multi-plan mode, one more IMEI is appended unless it is already present: the
        // argument IMEI when it is non-empty, otherwise the currently bound device's IMEI from the
        // app's bind info.
        if (!mMultiPlan) {
            if (mImei != null && !mImei.isEmpty()) {
                if (!list.contains(mImei)) {
                    list.add(mImei);
                }
            } else {
                String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
                if (!list.contains(imei)) {
                    list.add(imei);
                }
            }
        }

        return list;
    }

    //region 请求

    private void requestGroupDevice() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature combines Util.getUid8 of the numeric uid, the current timestamp and the
        // MD5 of that same getUid8 value. Integer.valueOf throws NumberFormatException if the
        // stored uid is not a decimal integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> maps = new HashMap<>();
        maps.put("sn", sn);
        maps.put("token", token);
        maps.put("type", mType);
        maps.put("only_power", 1);
        // Runs before every new request, including each pull-to-refresh, so any load still pending
        // goes through the presenter's unsubscribe step first.
        mPresenter.onUnsubscribe();
        mPresenter.requestGetGroupDevice(maps);
    }
    //endregion

    //region 实现 IGroupView 回调
    @Override
    public void onGetGroupDeviceSuccess(GroupDeviceResponse response) {
        // The spinner is stopped on every reply, server errors included, so it does not keep
        // spinning after a failed load.
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() != 0) {
            // Error 8002 sends the user to log in again. Any other non-zero errno shows the
            // server's message and leaves the current rows as they were.
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The field is replaced, not merged, so toggles on the old beans are dropped and each
            // group starts from whatever radio state the new beans hold.
            mDataBeanList = response.getData();
            mGroupCheckAdapter.setNewData(mDataBeanList);
            mGroupCheckAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response) {

    }

    @Override
    public void onGetNewGroupDeviceSuccess(NewGroupDeviceResponse response) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse response) {

    }

    @Override
    public void onDeleteGroupSuccess(GroupResponse response) {

    }

    @Override
    public void onUpdateGroupNameSuccess(GroupResponse response) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse response) {

    }

    @Override
    public void onUnBindDeviceSuccess(DeviceBindSyncResponse dataBean, String type) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel model) {

    }

    /**
     * requestType is ignored. Only unknown-host and SSL-handshake failures show a message; any
     * other error just stops the spinner.
     */
    @Override
    public void onError(Throwable throwable, int requestType) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);

        }
    }
    //endregion
}
