/*
 * Lets the user pick one bound member from a list and hand the admin role for a device or printer
 * to them. The member list, an optional device record and a mode value come from intent extras or
 * saved state in initView. initData wraps each member in an unselected TransferInfo, and
 * initAdapter shows them as a single-choice list whose click stores the chosen imei and uid.
 * Confirm builds a signed parameter map and calls the presenter's device or printer transfer,
 * depending on the mode, behind a progress dialog. The presenter answers through
 * onAdminTransferSuccess or onError, which dismiss the dialog, report the result and, on success,
 * notify other screens and close.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.TransferInfo;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindListEvent;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.presenter.BindListPresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;
import com.dralatro.rbmanager.ui.adapter.AdminTransferAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.ChatUtil;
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

public class AdminTransferActivity extends BaseActivity<BindListPresenter> implements IBindListView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnConfirm;
    private ArrayList<BindListResponse.DataBean> mDataBeanArrayList;
    private DeviceListResponse.DataBean mDataBean;
    /**
     * Chooses the request on confirm: 0 sends a device transfer keyed by imei, and 2 sends a
     * printer transfer keyed by printer_no. Any other value makes confirm do nothing after the
     * selection check.
     */
    private int type;

    private RecyclerView mRecyclerView;
    private AdminTransferAdapter mAdminTransferAdapter;
    private List<TransferInfo> mTransferInfoList;
    /**
     * Set only by a row click, together with mUid; both stay null until then, which is what the
     * confirm check tests.
     */
    private String mImei;
    private String mUid;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected BindListPresenter createPresenter() {
        return new BindListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_admin_transfer;
    }

    @Override
    public void initView() {
        // After recreation the copies written by onSaveInstanceState are used instead of the
        // intent, under the same keys and with the same default type of 0.
        if ( savedInstanceState != null ) {
            mDataBeanArrayList = savedInstanceState.getParcelableArrayList("dataBeanArrayList");
            mDataBean = savedInstanceState.getParcelable("mDataBean");
            type = savedInstanceState.getInt("type", 0);
        } else {
            mDataBeanArrayList = getIntent().getParcelableArrayListExtra("dataBeanArrayList");
            mDataBean = getIntent().getParcelableExtra("mDataBean");
            type = getIntent().getIntExtra("type", 0);
        }

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBaseProgressDialog = BaseProgressDialog.newInstance( UIUtils.getString(R.string.bind_list_progress_dialog_text) );
    }

    @Override
    public void initData() {
        // If no login record is stored, relogin is called but the list is still built; the
        // transfer methods then return early while the record is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if ( mMobileRegisterResponse == null ) {
            relogin();
        }
        mTransferInfoList = new ArrayList<>();
        // Each member starts unselected, so nothing is chosen until the user taps a row.
        for (BindListResponse.DataBean dataBean : mDataBeanArrayList) {
            TransferInfo transferInfo = new TransferInfo(dataBean, false);
            mTransferInfoList.add( transferInfo );
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener( this );
        mBtnConfirm.setOnClickListener( this );
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_confirm:
                // Both fields are set by the same row click, so either one being empty means no
                // row has been picked yet.
                if ( TextUtils.isEmpty(mImei) || TextUtils.isEmpty(mUid) ) {
                    UIUtils.showToast( R.string.admin_transfer_choice_first_text );
                    return;
                }
                if (type == 0) {
                    adminTransfer(mImei, mUid);
                } else if (type == 2) {
                    printerAdminTransfer(mImei, mUid);
                }
                break;
        }
    }

    private void initAdapter() {
        mAdminTransferAdapter = new AdminTransferAdapter(mTransferInfoList);
        mAdminTransferAdapter.setHasStableIds(true);
        mAdminTransferAdapter.openLoadAnimation();
        mAdminTransferAdapter.setNotDoAnimationCount(0);
        mAdminTransferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TransferInfo transferInfo = (TransferInfo) adapter.getItem(position);
                mImei = transferInfo.getDataBean().getImei();
                mUid = transferInfo.getDataBean().getUid();
                List<TransferInfo> dataList = adapter.getData();
                for ( TransferInfo info : dataList ) {
                    // Selection is matched by uid, not by position. With rows A, B and C and a tap
                    // on B, B is set selected and A and C are cleared; two rows sharing a uid
                    // would both be marked.
                    if ( !info.getDataBean().getUid().equals(transferInfo.getDataBean().getUid()) ) {
                        info.setSelect( false );
                    } else {
                        info.setSelect( true );
                    }
                }

                ((DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                // Any row's selection may have changed, so the whole range is refreshed. Change
                // animations are turned off just before this, which assumes the default item
                // animator, so rows redraw in place instead of cross-fading.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        });
        mRecyclerView.setAdapter( mAdminTransferAdapter );
    }

    private void adminTransfer(String imei, String uid) {
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        // Adding a fragment that is already added throws, so a dialog left from an earlier confirm
        // is removed first. The synchronous commits keep isAdded accurate for the next tap.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        // The signature is built from the logged-in user's uid passed through getUid8, the current
        // timestamp and an MD5 of that getUid8 value. Integer.valueOf throws NumberFormatException
        // if the stored uid is not numeric.
        String sn = Util.getSn( Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))) );
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("sn", sn);
        paramMap.put("token", access_token);
        paramMap.put("imei", imei);
        paramMap.put("uid", uid);

        // The selected member's uid is passed again next to the map; the outcome comes back
        // through onAdminTransferSuccess or onError.
        mPresenter.adminTransfer( paramMap, uid);
    }

    /**
     * Same flow as adminTransfer, but the selected key is sent as printer_no and the presenter's
     * printer transfer is called.
     */
    private void printerAdminTransfer(String printerNo, String uid) {
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn( Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))) );
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("sn", sn);
        paramMap.put("token", access_token);
        paramMap.put("printer_no", printerNo);
        paramMap.put("uid", uid);

        mPresenter.printerAdminTransfer( paramMap, uid);
    }

    /**
     * This screen reacts only to transfer success and errors; the other IBindListView callbacks
     * are left empty.
     */
    @Override
    public void onGetBindListSuccess(BindListResponse bindListResponse) {

    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse adminApplyResponse, int type) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse) {

    }

    @Override
    public void onGetRoleListSuccess(GetRoleListResponse getRoleListResponse) {

    }

    @Override
    public void onSetRoleSuccess(SetRoleResponse setRoleResponse) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse groupDeviceResponse) {

    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse adminApplyResponse, String groupId) {

    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse printerInfoResponse) {

    }

    @Override
    public void onSetAllowBind(AllowBindResponse allowBindResponse) {

    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceUnbindResponse) {

    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse adminTransferResponse, String groupId) {
        // The dialog is dismissed before any branch, so it is closed whether the server accepted
        // or rejected the transfer.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if ( adminTransferResponse.getErrno() != 0 ) {
            // Errno 8002 sends the user to relogin without a toast. Any other non-zero errno shows
            // the server's message and leaves the screen open for another try.
            if ( adminTransferResponse.getErrno() == 8002 ) {
                relogin();
                return;
            }
            UIUtils.showToast( adminTransferResponse.getErrmsg() );
            return;
        }
        UIUtils.showToast( R.string.bind_list_transfer_success_text );
        // On success two events are posted so other screens refresh the bind list and re-fetch
        // bound devices. When a device record was passed in, chat group ownership is moved using
        // the groupId handed back by the presenter.
        EventBus.getDefault().post( new UpdateBindListEvent() );
        EventBus.getDefault().post( new ReGetBindDevicesEvent(true) );
        if (mDataBean != null) {
            ChatUtil.transferGroupOwner(mDataBean, groupId, null);
        }
        finish();
    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse adminRefuseResponse) {

    }

    @Override
    public void onSetRemarkSuccess(SetRemarkResponse setRemarkResponse) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse, String mImei, String mUid, String mTitle) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Only errors of type 3 close the progress dialog here. Network causes add their own toast
        // after the failure toast, so a transfer failing on an unknown host shows two toasts.
        if (type == 3) {
            // 转让失败提示
            UIUtils.showToast(R.string.bind_list_apply_fail_text);
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast( UIUtils.getString(R.string.tip_no_net) );
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast( R.string.ssl_handshake_exception_tip_text );
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three inputs under the keys initView reads, so recreation restores the list,
        // the device record and the mode.
        outState.putParcelableArrayList("dataBeanArrayList", mDataBeanArrayList);
        outState.putParcelable("mDataBean", mDataBean);
        outState.putInt("type", type);
    }
}
