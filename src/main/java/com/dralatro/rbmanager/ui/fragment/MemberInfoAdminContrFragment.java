/*
 * Shows a bound member's permission list and lets the admin switch each permission on or off.
 * initData reads the member bean from the arguments, the device type from the app's bind info and
 * the saved registration response. loadData then asks the presenter for tablet or printer
 * permissions according to that type. The presenter answers through the IParentPermissionView
 * callbacks, which refill dataSources, the list the adapter was built on. A tap on an item's
 * switch sends an update request, and the row only changes once onUpdatePermissionSuccess reports
 * success.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;
import com.dralatro.rbmanager.mode.response.PrinterPermissonResponse;
import com.dralatro.rbmanager.presenter.ParentPermissionPresenter;
import com.dralatro.rbmanager.presenter.view.IParentPermissionView;
import com.dralatro.rbmanager.ui.adapter.ParentPermissionAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 功能描述：管理员信息
 **/
public class MemberInfoAdminContrFragment extends BaseFragment<ParentPermissionPresenter> implements IParentPermissionView {

    private RecyclerView permissonList;
    private ParentPermissionAdapter adapter;
    private BindListResponse.DataBean dataBean;
    /**
     * The adapter holds this same list instance, so the callbacks change it in place and call
     * notifyDataSetChanged rather than assigning a new list.
     */
    private ArrayList<ParentPermissionResponse.Permission> dataSources = new ArrayList<>();
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * modelType
     * 0-平板   2-打印机
     */
    private int modelType = 0;
    private RelativeLayout failPage;
    private TextView btnRetry;


    /**
     * Stores the bean under the key dataBean, which initData reads back. A null bean is accepted,
     * but then every request method returns without sending anything.
     */
    public static MemberInfoAdminContrFragment newInstance(BindListResponse.DataBean bean) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("dataBean", bean);
        MemberInfoAdminContrFragment fragment = new MemberInfoAdminContrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        failPage = (RelativeLayout) view.findViewById(R.id.fail_container);
        permissonList = (RecyclerView) view.findViewById(R.id.rv_permisson_list);
        btnRetry = (TextView) view.findViewById(R.id.btn_retry);
        permissonList.setHasFixedSize(true);
        permissonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ParentPermissionAdapter(dataSources);
        permissonList.setAdapter(adapter);

        // Only the copy switch inside a row reacts. The wanted status is computed here, but the
        // row keeps its old status until the server confirms the change in
        // onUpdatePermissionSuccess.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.switch_status_copy) {
                ParentPermissionResponse.Permission permission = (ParentPermissionResponse.Permission) adapter.getData().get(position);
                int status = permission.getStatus();
                // Anything other than 1 counts as off: status 1 becomes 0, and status 0, or any
                // other value such as 2, becomes 1.
                if (status == 1) status = 0;
                else status = 1;
                // For a device type other than 0 or 2, the tap sends no request and nothing
                // changes.
                if (modelType == 0) {
                    update_parent_permission(permission.getPermission_id(), status);
                } else if (modelType == 2) {
                    updatePrinterPermission(permission.getPermission_id(), status);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Retry simply reruns loadData, which sends the request again and hides the fail page.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 loadData();
            }
        });
    }

    @Override
    protected ParentPermissionPresenter createPresenter() {
        return new ParentPermissionPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on the arguments set by newInstance; without them, getArguments returns null and
        // this line throws.
        dataBean = getArguments().getParcelable("dataBean");

        // Without bind info, modelType keeps its default 0, so the tablet requests are used.
        if (MyApp.getInstance().getBindInfo() != null) {
            modelType = MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceType();
        }

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // After relogin is started, the field stays null, so every later request method returns
        // early instead of sending.
        if (mMobileRegisterResponse==null){
            ((BaseActivity)getActivity()).relogin();
        }
    }

    @Override
    protected void loadData() {

        if (modelType == 0) {
            getTabletPermission();
        } else if (modelType == 2) {
            getPrinterPermission();
        }
        // The fail page is hidden right after the request is handed to the presenter. An onError
        // with errorType 1 makes it visible again.
        failPage.setVisibility(View.GONE);
    }

    private void getPrinterPermission() {

        // Both guards skip the request silently, with no toast and no fail page.
        if (mMobileRegisterResponse==null) return;
        if (dataBean==null) return;

        // sn is built by Util.getSn from the uid passed through Util.getUid8, the current
        // timestamp, and the MD5 of that same getUid8 value. Integer.valueOf throws
        // NumberFormatException if the uid is not a decimal integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        // Printer requests send the bean's IMEI under the key printer_no, while tablet requests
        // use the key imei.
        map.put("printer_no", dataBean.getImei());
        mPresenter.getPrinterPermission(map);
    }

    @Override
    public void onGetPermissionSuccess(ParentPermissionResponse response) {
        // errno 0 means success. errno 8002 starts a relogin, and any other value only shows the
        // server's message, leaving the list as it was.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                ((BaseActivity) getActivity()).relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            dataSources.clear();
            // For tablets, the rows come nested under permission_list in the response data.
            dataSources.addAll(response.getData().getPermission_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdatePermissionSuccess(BaseApiResponse response, Map<String, Object> map) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                ((BaseActivity) getActivity()).relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The permission_id is compared case-insensitively with each row, and the matching row
            // takes the status that was sent. This relies on the map carrying the permission_id
            // String and status int put by the update methods.
            for (ParentPermissionResponse.Permission permission : dataSources) {
                if (((String) map.get("permission_id")).equalsIgnoreCase(permission.getPermission_id())) {
                    permission.setStatus((int) map.get("status"));
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onError(Throwable e, int errorType) {
        // A network lookup failure shows a toast and then still reaches the errorType check below.
        // An SSL handshake failure shows its own toast and returns, so it never shows the fail
        // page.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        // Only errorType 1 shows the fail page with its retry button; other types at most show a
        // toast.
        if (errorType==1){
            failPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPrinterPermissionSuccess(PrinterPermissonResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                ((BaseActivity) getActivity()).relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            dataSources.clear();
            // For printers, the response data is itself the list of rows.
            dataSources.addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_memberinfo_admin_contr;
    }

    private void getTabletPermission() {

        if (mMobileRegisterResponse == null) return;
        if (dataBean == null) return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        map.put("imei", dataBean.getImei());
        mPresenter.get_parent_permission(map);
    }

    private void update_parent_permission(String permission_id, int status) {

        // Same guards as the fetch methods: without a registration response or a bean, the toggle
        // is dropped silently.
        if (mMobileRegisterResponse==null) return;
        if (dataBean==null) return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        map.put("imei", dataBean.getImei());
        map.put("permission_id", permission_id);
        // status is stored as an int, which onUpdatePermissionSuccess later casts back from the
        // returned map.
        map.put("status", status);
        mPresenter.update_parent_permission(map);
    }

    private void updatePrinterPermission(String permission_id, int status) {

        if (mMobileRegisterResponse == null) {
            return;
        }
        if (dataBean == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        // The printer update keys the device by printer_no, like getPrinterPermission.
        map.put("printer_no", dataBean.getImei());
        map.put("permission_id", permission_id);
        map.put("status", status);
        mPresenter.updatePrinterPermission(map);
    }


}
