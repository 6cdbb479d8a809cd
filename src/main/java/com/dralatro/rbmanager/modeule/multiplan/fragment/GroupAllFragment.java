/*
 * Lists the user's bound devices in a pull-to-refresh list and lets each row be toggled as
 * selected; getSelImeis reads the selected IMEIs. refresh signs a request with the registration
 * data stored by initData and asks IMultiDevicePresenter for the list, whose result or error comes
 * back through the IMultiDeviceView callbacks. dataBeans is the adapter's own list, so it is
 * changed in place and the adapter is notified.
 */
package com.dralatro.rbmanager.modeule.multiplan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.multiplan.adapter.MultiGroupAllAdapter;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiDevicePresenter;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiDeviceView;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class GroupAllFragment extends BaseFragment<IMultiDevicePresenter> implements IMultiDeviceView {

    /**
     * Bundle key under which newInstance stores the IMEI that onCreate reads back into mImei.
     */
    private static final String ARG_PARAM1 = "imei";

    private String mImei;
    private RecyclerView mRecyclerView;
    private MultiGroupAllAdapter groupAllAdapter;
    /**
     * Same list instance the adapter was built with; clearing and refilling it keeps the adapter
     * showing current data.
     */
    private ArrayList<DeviceListResponse.DataBean> dataBeans = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Its uid and access token sign every device-list request; while it is null no request is
     * sent.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    public GroupAllFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given imei.
     */
    public static GroupAllFragment newInstance(String param1) {
        GroupAllFragment fragment = new GroupAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImei = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_group_all;
    }

    @Override
    protected IMultiDevicePresenter createPresenter() {
        return new IMultiDevicePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration the activity is asked to relogin, and the field stays null,
        // so getBindDeviceListInfo returns early.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // setRefreshing does not fire the refresh listener, so the spinner is shown by hand and
        // the first load is requested directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        getBindDeviceListInfo();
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
        groupAllAdapter = new MultiGroupAllAdapter(dataBeans);
        groupAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogCat.debug("TAG", "  I = " + position);
                if (position < dataBeans.size()) {
                    int sel = dataBeans.get(position).getIsSel();
                    // Flips the flag: 1 becomes 0, and 0 or any other value becomes 1; then only
                    // that row is rebound.
                    sel = sel == 1 ? 0 : 1;
                    dataBeans.get(position).setIsSel(sel);
                    groupAllAdapter.notifyItemChanged(position);
                }
            }
        });
        mRecyclerView.setAdapter(groupAllAdapter);
    }

    @Override
    public void onGetBindDeviceListSuccess(DeviceListResponse response) {
        // The spinner stops first so it ends on both success and failure.
        mSwipeRefreshLayout.setRefreshing(false);
        // A nonzero errno is a failure: 8002 asks the activity to relogin, and any other code
        // shows the server's errmsg, leaving the current list unchanged.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Replacing the whole list drops earlier selections; rows start with whatever isSel
            // the response beans carry.
            dataBeans.clear();
            dataBeans.addAll(response.getData());
            groupAllAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable, int stated) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only unknown-host and SSL handshake failures show a toast; other errors just stop the
        // spinner.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Collects, in list order, the IMEIs of rows whose isSel is exactly 1; returns an empty list
     * when nothing is selected or loaded.
     */
    public ArrayList<String> getSelImeis() {
        ArrayList<String> list = new ArrayList<>();
        for (DeviceListResponse.DataBean b : dataBeans) {
            if (b.getIsSel() == 1) {
                list.add(b.getImei());
            }
        }
        return list;
    }

    private void getBindDeviceListInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature combines the uid parsed as an integer and formatted by Util.getUid8, the
        // current timestamp, and the MD5 of that same formatted uid.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("new_first", 1);
        params.put("only_power", 1);
        mPresenter.getBindDeviceList(params);
    }
}
