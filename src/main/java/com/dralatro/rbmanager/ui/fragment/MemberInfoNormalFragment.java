/*
 * Shows a bound member's permissions read-only, for a normal member. initData reads the member
 * bean, the device type and the saved registration response, and loadData asks the presenter for
 * tablet or printer permissions according to that type. The results refill dataSources in place
 * through the IParentPermissionView callbacks. This fragment sets no item click listener and never
 * sends update requests, so its update callback stays empty.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dralatro.rbmanager.ui.adapter.MinePermissionAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 功能描述：普通成员信息
 **/
public class MemberInfoNormalFragment extends BaseFragment< ParentPermissionPresenter > implements IParentPermissionView {

    private RecyclerView permissonList;
    private MinePermissionAdapter adapter;
    private BindListResponse.DataBean dataBean;
    /**
     * The MinePermissionAdapter is built on this same list instance, so the callbacks clear and
     * refill it instead of replacing it.
     */
    private ArrayList< ParentPermissionResponse.Permission > dataSources = new ArrayList<>();
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * modelType
     * 0-平板   2-打印机
     */
    private int modelType = 0;
    private RelativeLayout failPage;
    private TextView btnRetry;

    /**
     * The bean goes under the key dataBean for initData. A null bean makes both fetch methods
     * return without a request.
     */
    public static MemberInfoNormalFragment newInstance(BindListResponse.DataBean bean) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("dataBean", bean);
        MemberInfoNormalFragment fragment = new MemberInfoNormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ParentPermissionPresenter createPresenter() {
        return new ParentPermissionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_memberinfo_normal;
    }

    @Override
    public void initView(View v) {
        failPage = (RelativeLayout) v.findViewById(R.id.fail_container);
        permissonList = (RecyclerView) v.findViewById(R.id.rv_permisson_list);
        btnRetry = (TextView) v.findViewById(R.id.btn_retry);
        permissonList.setHasFixedSize(true);
        permissonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No child-click listener is attached, so rows cannot be toggled from this screen.
        adapter = new MinePermissionAdapter(dataSources);
        permissonList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Retry reruns loadData, which resends the fetch and hides the fail page.
                 loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Unlike the admin fragment, super.initData is not called here. The arguments must come
        // from newInstance, otherwise getArguments is null and this line throws.
        dataBean = getArguments().getParcelable("dataBean");

        if (MyApp.getInstance().getBindInfo() != null) {
            // With no bind info, modelType stays 0 and the tablet request is used.
            modelType = MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceType();
        }

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Once relogin starts, the field stays null, so later fetches are skipped.
        if (mMobileRegisterResponse==null){
            ((BaseActivity)getActivity()).relogin();
        }
    }

    @Override
    protected void loadData() {

        if (modelType == 0) {
            get_parent_permission();
        } else if (modelType == 2) {
            getPrinterPermission();
        }
        // Hidden after the request is dispatched. onError with errorType 1 shows it again.
        failPage.setVisibility(View.GONE);
    }

    private void get_parent_permission() {

        if (mMobileRegisterResponse==null) return;
        if (dataBean==null) return;

        // sn combines the getUid8 form of the uid, the current timestamp and the MD5 of that
        // getUid8 value. A non-numeric uid makes Integer.valueOf throw.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        map.put("imei", dataBean.getImei());
        mPresenter.get_parent_permission(map);
    }

    @Override
    public void onGetPermissionSuccess(ParentPermissionResponse response) {
        // errno 0 replaces the list. 8002 starts a relogin, and other codes show the server
        // message and keep the old rows.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                ((BaseActivity) getActivity()).relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            dataSources.clear();
            dataSources.addAll(response.getData().getPermission_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdatePermissionSuccess(BaseApiResponse response, Map< String, Object > map) {

    }

    @Override
    public void onError(Throwable e, int errorType) {
        // Unknown host shows a no-network toast and falls through to the errorType check. An SSL
        // handshake failure shows its toast and returns before the fail page can appear.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        // Only errorType 1 shows the fail page with its retry button.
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
            // Printer responses carry the rows directly as data, not under permission_list.
            dataSources.addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
    }

    private void getPrinterPermission() {
        if (mMobileRegisterResponse==null) return;
        if (dataBean==null) return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", dataBean.getUid());
        // For printers, the bean's IMEI is sent under printer_no instead of imei.
        map.put("printer_no", dataBean.getImei());
        mPresenter.getPrinterPermission(map);
    }
}
