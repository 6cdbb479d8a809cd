/*
 * Lets the user tick device groups, then returns those groups' IMEIs, their names and a device
 * count to the calling activity. The current IMEI, the model and the isAppInstall and
 * MultiPlanFlag flags come from intent extras, or from saved state after recreation. The flags
 * change the title, and MultiPlanFlag also leaves the current device out of the result.
 * initListener starts the first load using the registration that initData stores, and
 * GroupPresnter answers through onGetGroupDeviceSuccess or onError. Tick state lives on the
 * response beans in mDataBeanList, which the confirm button reads.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.presenter.GroupPresnter;
import com.dralatro.rbmanager.presenter.view.IGroupView;
import com.dralatro.rbmanager.ui.adapter.GroupCheckAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class GroupCheckActivity extends BaseActivity<GroupPresnter> implements View.OnClickListener, IGroupView {
    private static final String TAG = "GroupCheckActivity";
    /**
     * IMEI of the current device; when it is null or empty, getRadioImeis uses the bound IMEI from
     * MyApp instead.
     */
    private String mImei;
    private String mModel;
    private boolean isAppInstall = false;
    /**
     * When true, the result holds only devices of ticked groups, and the current-device header is
     * hidden unless isAppInstall is also set.
     */
    private boolean mMultiPlan = false;
    /**
     * Registration holding the uid and access token; requestGroupDevice sends nothing while it is
     * null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupCheckAdapter mGroupCheckAdapter;
    /**
     * Null until the first successful load; both getRadio helpers treat null as no selection.
     */
    private ArrayList<GroupDeviceResponse.DataBean> mDataBeanList;
    private BaseProgressDialog mBaseProgressDialog;
    private TextView mCurTextView;


    @Override
    protected GroupPresnter createPresenter() {
        return new GroupPresnter(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same keys that initView reads back, so a recreated screen keeps its
        // device and mode.
        outState.putString("imei", mImei);
        outState.putString("model", mModel);
        outState.putBoolean("isAppInstall", isAppInstall);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
    }

    @Override
    public void initView() {
        // Saved state wins over the intent because it holds the values this instance was already
        // using.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mModel = savedInstanceState.getString("model", "");
            isAppInstall = savedInstanceState.getBoolean("isAppInstall", false);
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
        } else {
            mModel = getIntent().getStringExtra("model");
            mImei = getIntent().getStringExtra("imei");
            isAppInstall = getIntent().getBooleanExtra("isAppInstall", false);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCurTextView = (TextView) findViewById(R.id.tv_cur_device_id);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
        TextView title = (TextView)findViewById(R.id.group_tv);
        // isAppInstall is tested first, so if both flags are set the title is 选择平板 and the header
        // stays visible.
        if (isAppInstall) {
            title.setText("选择平板");
        } else if (mMultiPlan) {
            title.setText("批量管控");
            findViewById(R.id.header_id).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no registration the user is sent to log in, and requestGroupDevice will return
        // without sending a request.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        if (mModel != null) {
            mCurTextView.setText(mModel + "(本机)");
        } else {
            mCurTextView.setText("本机");
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_confirm_id).setOnClickListener(this);

        initRefreshLayout();

        initAdapter();

        // The spinner is set by hand because setRefreshing does not fire the refresh listener;
        // refresh() does the load, and both result callbacks turn the spinner off.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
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
        // mDataBeanList may still be null here; the data arrives later through setNewData.
        mGroupCheckAdapter = new GroupCheckAdapter(mDataBeanList, new GroupCheckAdapter.OnClickListener() {

            @Override
            public void onRadioClick(GroupDeviceResponse.DataBean dataBean) {
                Log.i(TAG, "onRadioClick: ");
                // Toggles only this group, so any number of groups can be ticked at once; the tick
                // state is kept on the bean itself.
                dataBean.setRadio(!dataBean.isRadio());
                mGroupCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMemberClick(GroupDeviceResponse.DataBean dataBean) {
                Log.i(TAG, "onMemberClick: ");

                Intent intent = new Intent(GroupCheckActivity.this, GroupMemberActivity.class);
                // The group's device list goes to GroupMemberActivity as a parcelable list.
                intent.putParcelableArrayListExtra("group_member", dataBean.getDevice_list());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mGroupCheckAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_id:
                ArrayList<String> imeis = getRadioImeis();
                // Reachable only with MultiPlanFlag set: otherwise getRadioImeis always adds the
                // current device, so the list is never empty.
                if (imeis.size() == 0) {
                    UIUtils.showToast("请选择分组");
                } else {
                    String imeiStr = toImeis(imeis);
                    // Example: ticked groups {a, b} and {b, c}, not multi-plan, current IMEI d;
                    // imeis becomes a,b,c,d and count is 4.
                    Intent intent = new Intent();
                    intent.putExtra("imeis", imeiStr);
                    // Names cover only ticked groups that have devices, so this can be empty while
                    // imeis still holds the current device.
                    intent.putExtra("group_name", getRadioGroupName());
                    // Duplicate IMEIs are left out, so a device in two selected groups is counted
                    // once.
                    intent.putExtra("count",imeis.size());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.btn_return:
                // Back leaves with RESULT_CANCELED and an empty intent, so the caller gets no
                // selection.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Walks ticked groups in list order and their devices in order, keeping the first copy of each
     * IMEI; a ticked group with a null device list adds nothing.
     */
    private ArrayList<String> getRadioImeis() {
        ArrayList<String> imeis = new ArrayList<>();
        if (mDataBeanList != null) {
            Log.i(TAG, "getRadioImeis: " + mDataBeanList);
            for (GroupDeviceResponse.DataBean dataBean : mDataBeanList) {
                if (dataBean.isRadio()) {
                    if (dataBean.getDevice_list() != null) {
                        for (DeviceListResponse.DataBean db : dataBean.getDevice_list()) {
                            if (!imeis.contains(db.getImei())) {
                                imeis.add(db.getImei());
                            }
                        }
                    }
                }
            }
        }

        // Outside multi-plan mode the current device is appended last unless a group already
        // included it: mImei when it is set and non-empty, otherwise the IMEI MyApp reports as
        // currently bound.
        if (!mMultiPlan) {
            if (mImei != null && !mImei.isEmpty()) {
                if (!imeis.contains(mImei)) {
                    imeis.add(mImei);
                }
            } else {
                String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
                if (!imeis.contains(imei)) {
                    imeis.add(imei);
                }
            }
        }

        return imeis;
    }

    /**
     * Joins with commas and no trailing comma; an empty list gives an empty string.
     */
    private String toImeis(ArrayList<String> imeis) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<imeis.size(); i++) {
            sb.append(imeis.get(i));
            if (i != imeis.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Collects ticked groups with at least one device, then joins their names with commas; unlike
     * the IMEIs, names are not deduplicated.
     */
    private String getRadioGroupName() {
        StringBuilder sb = new StringBuilder();
        ArrayList<GroupDeviceResponse.DataBean> dataList = new ArrayList<>();
        if (mDataBeanList != null) {
            for (GroupDeviceResponse.DataBean dataBean : mDataBeanList) {
                if (dataBean.isRadio()) {
                    if (dataBean.getDevice_list() != null && dataBean.getDevice_list().size() > 0) {
                        dataList.add(dataBean);
                    }
                }
            }
        }

        for (int i=0; i<dataList.size(); i++) {
            sb.append(dataList.get(i).getGroup_name());
            if (i != dataList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_check_layout;
    }

    /**
     * IGroupView callbacks that this screen does not use are left empty.
     */
    @Override
    public void onGetGroupSuccess(GroupDeviceResponse result) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse result) {

    }

    @Override
    public void onUpdateGroupNameSuccess(GroupResponse result) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse result) {

    }

    @Override
    public void onUnBindDeviceSuccess(DeviceBindSyncResponse result, String imei) {

    }

    @Override
    public void onDeleteGroupSuccess(GroupResponse result) {

    }

    @Override
    public void onGetGroupDeviceSuccess(GroupDeviceResponse result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // errno 0 is success; 8002 sends the user to log in again, and any other code shows errmsg
        // while the list keeps its old data.
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(result.getErrmsg());
            }
        } else {
            // The adapter and the getRadio helpers both read this new list, so ticks are read from
            // these beans from now on.
            mDataBeanList = result.getData();
            mGroupCheckAdapter.setNewData(mDataBeanList);
            mGroupCheckAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetNewGroupDeviceSuccess(NewGroupDeviceResponse result) {

    }

    @Override
    public void onError(Throwable e, int msgWhat) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only unknown-host and SSL-handshake failures show a toast; other errors just stop the
        // spinner, and msgWhat is not used.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetPadStatusModel(PadStatusModel padStatusModel) {

    }

    /**
     * Signs the request with an sn built from getUid8 of the uid, Util.getTimestamp() and the MD5
     * of that getUid8 value, and sends it together with the access token.
     */
    private void requestGroupDevice() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String mAccessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", mAccessToken);
        mPresenter.onUnsubscribe();
        mPresenter.requestGetGroupDevice(params);
    }
}
