/*
 * Shows the devices bound to the logged-in account, lets the user pick which one is current, and
 * opens QR scanning for binding a new one. A load starts in refresh(). If the app-wide bind info
 * already holds a profile, the device list is requested straight away. Otherwise the code asks for
 * simple info, then the profile (delivered either typed or as an encrypted body), and only then
 * for the device list. The device list is shared state: it lives in mDataBeanList, which backs the
 * adapter, and in the app-wide bind info. The selected IMEI is kept in memory and under the
 * "last_bind_imei" preference, and changes to it are announced with UpdateBindDevicesEvent.
 * updateLayoutState switches between loading, success, empty and fail views as responses arrive.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.Model.LastOnlineModel;
import com.dralatro.rbmanager.AppMarketControl.Model.NoProcReqCountModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UnsubscribeEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.modeule.homework.model.QsCountResponse;
import com.dralatro.rbmanager.presenter.MinePresenter;
import com.dralatro.rbmanager.presenter.view.IMineView;
import com.dralatro.rbmanager.ui.adapter.AccountsManagerAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IMineView for MinePresenter. Only the simple-info, profile, device-list, unbind
 * and error callbacks do work; the remaining view callbacks have empty bodies.
 */
public class AccountsManagerActivity extends BaseActivity<MinePresenter> implements IMineView, View.OnClickListener {

    private static final String TAG = "AccountsManagerActivity";

    /**
     * Login data is read once in initData. Every request builder below returns without sending
     * anything when it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * The adapter is built on this same list and is handed it again in setNewData. Each
     * device-list response therefore clears and refills this one list in place.
     */
    private List<BindDeviceInfo> mDataBeanList;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Holds the simple-info result between its response and the profile response. It is copied
     * into the app-wide bind info only when the profile succeeds.
     */
    private MySimpleInfoResponse mMySimpleInfoResponse;

    private AccountsManagerAdapter accountsManagerAdapter;

    private RxPermissions mRxPermissions;

    /**
     * These four containers are toggled by updateLayoutState so that exactly one of them is
     * visible.
     */
    private RelativeLayout rl_recyclerView;
    private RelativeLayout rl_loading_container;
    private RelativeLayout rl_fail_container;
    private RelativeLayout rl_empty_container;
    private TextView btn_retry;
    private TextView btn_return;
    private ImageView iv_bind_scan;
    private RecyclerView mRecyclerView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_accounts_manager;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        rl_recyclerView = findViewById(R.id.rl_recyclerView);
        rl_loading_container = findViewById(R.id.rl_loading_container);
        rl_fail_container = findViewById(R.id.rl_fail_container);
        rl_empty_container = findViewById(R.id.rl_empty_container);
        btn_retry = findViewById(R.id.btn_retry);
        btn_return = findViewById(R.id.btn_return);
        iv_bind_scan = findViewById(R.id.iv_bind_scan);
        mRecyclerView = findViewById(R.id.rv_account_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = findViewById(R.id.srl);
        // Created once here and reused. It is dismissed in onUnbindDeviceSuccess and in onError
        // for flag 3.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.unbind_device_unbinding_text));
    }

    @Override
    public void initData() {
        super.initData();
        mDataBeanList = new ArrayList<>();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called when no login data is stored, but initData still carries on and sets
        // the permission helper below.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Turns the spinner on before the first load at the end of this method. Every response and
        // error path for the list turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        btn_retry.setOnClickListener(this);
        btn_return.setOnClickListener(this);
        iv_bind_scan.setOnClickListener(this);
        // The adapter must exist before refresh(), because onGetBindDeviceListSuccess calls
        // setNewData on it. The bus is registered before loading so that ReGetBindDevicesEvent
        // reloads are received.
        initAdapter();
        registerEventBus(this);
        refresh();
    }

    private void initAdapter() {
        accountsManagerAdapter = new AccountsManagerAdapter(mDataBeanList);
        accountsManagerAdapter.setHasStableIds(true);
        accountsManagerAdapter.openLoadAnimation();
        accountsManagerAdapter.setNotDoAnimationCount(0);
        // Child clicks are the only interaction. Tapping the content selects a device; the detail
        // text and the icon both open the bind list for that device.
        accountsManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BindDeviceInfo listBean = (BindDeviceInfo) adapter.getItem(position);
                switch (view.getId()) {
                    // Selection is matched by IMEI, not by position. With items A, B, C, tapping B
                    // sets B to true and A and C to false; any other item that shares B's IMEI
                    // would also become selected.
                    case R.id.content:
                        List<BindDeviceInfo> data = adapter.getData();
                        for (BindDeviceInfo dataBean : data) {
                            if (!dataBean.getDataBean().getImei().equals(listBean.getDataBean().getImei())) {
                                dataBean.setSelect(false);
                            } else {
                                dataBean.setSelect(true);
                            }
                        }
                        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // All rows are refreshed because any one of them may just have lost its
                        // selection.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                        // The choice is stored in memory and in preferences, so the next
                        // device-list response restores it. The event then tells other subscribers
                        // that the current device changed.
                        MyApp.getInstance().getBindInfo().setCurBindImei(listBean.getDataBean().getImei());
                        PreUtils.putString("last_bind_imei", listBean.getDataBean().getImei());
                        EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
                        break;
                    case R.id.tv_right_detail:
                        Util.enterBindListActivity(mContext, listBean.getDataBean());
                        break;
                    case R.id.user_icon:
                        Util.enterBindListActivity(mContext, listBean.getDataBean());
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(accountsManagerAdapter);
    }


    /**
     * Every reload trigger (pull to refresh, retry, successful unbind and the reload event) goes
     * through here.
     */
    private void refresh() {
        getBindDeviceInfo();
    }

    private void getBindDeviceInfo() {
        updateLayoutState(Constant.NetLoadState.Loading);
        // A cached profile skips the simple-info and profile requests and goes straight to the
        // device-list request.
        if (MyApp.getInstance().getBindInfo().getMineProfileResponse() != null) {
            getBindDeviceListInfo(MyApp.getInstance().getBindInfo().getMineProfileResponse());
        } else {
            getMySimpleInfo();
        }
    }

    /**
     * Builds the signed parameters for the device-list request from the profile uid and the login
     * access token.
     */
    private void getBindDeviceListInfo(MineProfileResponse mineProfileResponse) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn combines the uid after getUid8, a fresh timestamp, and the MD5 of that same getUid8
        // value. It is therefore rebuilt on every request.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> pramas = new HashMap<>();
        pramas.put("sn", sn);
        pramas.put("token", token);
        // The weixin value is sent as unionid only when it is non-empty.
        if (!TextUtils.isEmpty(mineProfileResponse.getWeixin())) {
            pramas.put("unionid", mineProfileResponse.getWeixin());
        }
        mPresenter.getBindDeviceList(pramas);
    }

    /**
     * Rebuilds the list and settles on exactly one current device. Example: saved IMEI "A" with
     * list [B, C] matches nothing, so B is selected and saved; with list [C, A], A is flagged and
     * kept. An empty list clears both the current and the saved IMEI.
     */
    @Override
    public void onGetBindDeviceListSuccess(DeviceListResponse deviceListResponse) {
        Log.i(TAG, " deviceListResponse" + deviceListResponse);
        if (deviceListResponse.getErrno() == 0) {
            MyApp.getInstance().getBindInfo().setDeviceListResponse(deviceListResponse);
            boolean isAnySelect = false;
            String lastBindImei = PreUtils.getString("last_bind_imei", "");//上次登录选中的imei
            mSwipeRefreshLayout.setRefreshing(false);
            // A non-empty list shows the recycler and restores the saved IMEI as current. An empty
            // list shows the empty view instead.
            if (deviceListResponse.getData().size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
                MyApp.getInstance().getBindInfo().setCurBindImei(lastBindImei);
            } else {
                updateLayoutState(Constant.NetLoadState.Empty);
                MyApp.getInstance().getBindInfo().setCurBindImei("");
                PreUtils.putString("last_bind_imei", "");
            }
            // The list is cleared before refilling so that items from the previous load do not
            // remain.
            mDataBeanList.clear();
            String curSelectImei = MyApp.getInstance().getBindInfo().getCurBindImei();
            boolean flag = false;
            for (DeviceListResponse.DataBean dataBean : deviceListResponse.getData()) {
                // The flag is recomputed for each item. An empty current IMEI selects nothing,
                // which leads to the first-item fallback below.
                flag = !TextUtils.isEmpty(curSelectImei) && curSelectImei.equals(dataBean.getImei());
                BindDeviceInfo bindDeviceInfo = new BindDeviceInfo(dataBean, flag);
                mDataBeanList.add(bindDeviceInfo);
            }
            accountsManagerAdapter.setNewData(mDataBeanList);
            // This reads the response stored a few lines above, so it is the same data that filled
            // mDataBeanList.
            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
                for (BindDeviceInfo dataBean : mDataBeanList) {
                    if (dataBean.getSelect()) {
                        isAnySelect = true;
                        break;
                    }
                }
                if (!isAnySelect) {
                    // No saved IMEI matched, so the first device becomes current. Adapter item 0
                    // is the same device because the list was built in response order.
                    String imei = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei();
                    MyApp.getInstance().getBindInfo().setCurBindImei(imei);
                    PreUtils.putString("last_bind_imei", imei);
                    accountsManagerAdapter.getData().get(0).setSelect(true);
                    accountsManagerAdapter.notifyDataSetChanged();
                }
            }
            // Posted for non-empty and empty lists alike, so subscribers also see the cleared
            // state.
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            // Any non-zero errno shows the fail view. Errno 8002 leads to relogin; any other value
            // shows the server message.
            if (deviceListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceListResponse.getErrmsg());
            }
        }
    }

    /**
     * 获取我的简单信息
     */
    private void getMySimpleInfo() {
        // Uses the uid from the login response, because on this path no profile is cached yet.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Posts UnsubscribeEvent, then calls onUnsubscribe on the presenter, before the
        // simple-info request is issued.
        EventBus.getDefault().post(new UnsubscribeEvent(true));
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> pramas = new HashMap<>();
        pramas.put("sn", sn);
        pramas.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getMySimpleInfo(pramas);
    }

    /**
     * Errno 8002 leads to relogin and any other non-zero errno shows a toast; both cases show the
     * fail view. On success, the profile request follows.
     */
    @Override
    public void onGetMySimpleInfoSuccess(MySimpleInfoResponse mySimpleInfoResponse) {
        if (mySimpleInfoResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mySimpleInfoResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySimpleInfoResponse.getErrmsg());
            }
        } else {
            // Kept only in the field for now; it is published together with the profile in either
            // profile callback.
            mMySimpleInfoResponse = mySimpleInfoResponse;
            getMineProfile();
        }
    }

    private void getMineProfile() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        // The crypto variant of the request; its result arrives in one of the two
        // onGetProfileSuccess overloads.
        mPresenter.getMineProfileCrypto(sn, token);
    }

    /**
     * Typed profile callback. The codes that lead to relogin here are 7222 and 7200, not 8002.
     */
    @Override
    public void onGetProfileSuccess(MineProfileResponse mineProfileResponse) {
        if (mineProfileResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mineProfileResponse.getErrno() == 7222 || mineProfileResponse.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(mineProfileResponse.getErrmsg());
            }
        } else {
            // Simple info and profile are stored together. Later refreshes then take the cached
            // path in getBindDeviceInfo.
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mineProfileResponse);
            getBindDeviceListInfo(mineProfileResponse);
        }
    }

    /**
     * Encrypted profile callback. The body is decoded, decrypted and parsed into a
     * MineProfileResponse, then handled the same way as the typed callback.
     */
    @Override
    public void onGetProfileSuccess(ResponseBody body) {
        MineProfileResponse mineProfileResponse = null;
        try {
            // URL-safe Base64: the first 16 bytes are the IV, the rest is the AES payload
            String responseCode = body.string();
            // Maps the URL-safe alphabet to the standard one before decoding; for example, "a-b_"
            // becomes "a+b/".
            String rBase64Str = responseCode.replace("-", "+");
            rBase64Str = rBase64Str.replace("_", "/");
            byte[] rbyte = JMBase64.decode(rBase64Str);
            // 16 bytes is the AES block size, which is the IV length that IvParameterSpec needs
            // here. For a 48-byte decode, bytes 0 to 15 are the IV and bytes 16 to 47 are the
            // ciphertext.
            byte[] ivBytes = Arrays.copyOfRange(rbyte, 0, 16);
            byte[] data = Arrays.copyOfRange(rbyte, 16, rbyte.length);
            javax.crypto.SecretKey key = AESUtil.generateKey();
            String d = AESUtil.decrypt(data, key, new IvParameterSpec(ivBytes));
            JSONObject jsonObject = JSON.parseObject(d);
            mineProfileResponse = JSON.toJavaObject(jsonObject, MineProfileResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A response that could not be read shows the fail view without a toast, and relogin is
        // not attempted.
        if (mineProfileResponse == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            return;
        }
        if (mineProfileResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mineProfileResponse.getErrno() == 7222 || mineProfileResponse.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(mineProfileResponse.getErrmsg());
            }
        } else {
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mineProfileResponse);
            getBindDeviceListInfo(mineProfileResponse);
        }
    }

    /**
     * The progress dialog is dismissed before the errno is checked. Errno 8002 leads to relogin
     * and any other error shows a toast, with the layout left as it is; a success reloads the list
     * with the spinner on.
     */
    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse, int flag) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void onError(Throwable e, int flag) {
        // The flag chooses which UI to reset. Flags 1, 2 and 4 show the bind-list failure toast
        // and the fail view; flag 3 closes the unbind dialog and shows the unbind failure toast.
        // Any other flag changes no UI here.
        switch (flag) {
            case 1:
            case 2:
            case 4:
                UIUtils.showToast(R.string.swith_bind_get_bind_list_fail);
                mSwipeRefreshLayout.setRefreshing(false);
                updateLayoutState(Constant.NetLoadState.Fail);
                break;
            case 3:
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast(UIUtils.getString(R.string.unbind_device_unbind_fail));
                break;
        }
        // These checks run after the switch, so a network-type error adds a second toast on top of
        // the one the flag may already have shown.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry starts the whole load again, including the cached-profile check.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.iv_bind_scan:
                qrcodePermission();
                break;
        }
    }

    /**
     * When the camera permission is missing, an explanation popup comes first; it cannot be closed
     * by tapping outside or by pressing back. Agreeing requests the permission: a grant opens the
     * QR screen and a refusal offers the app settings dialog. onRefuse does nothing.
     */
    private void qrcodePermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.bind_device_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                                        if (granted) {
                                            Util.enterQRCActivity(mContext);
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext,
                                                    UIUtils.getString(R.string.permission_dialog_title),
                                                    UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            // With the permission already granted, the QR screen opens without any popup.
            Util.enterQRCActivity(mContext);
        }

    }

    /**
     * Lets other screens ask for a reload. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadBindDevices(ReGetBindDevicesEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 更新布局状态
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            rl_recyclerView.setVisibility(View.VISIBLE);
            rl_loading_container.setVisibility(View.GONE);
            rl_fail_container.setVisibility(View.GONE);
            rl_empty_container.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            rl_recyclerView.setVisibility(View.GONE);
            rl_loading_container.setVisibility(View.GONE);
            rl_fail_container.setVisibility(View.VISIBLE);
            rl_empty_container.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            rl_recyclerView.setVisibility(View.GONE);
            rl_loading_container.setVisibility(View.VISIBLE);
            rl_fail_container.setVisibility(View.GONE);
            rl_empty_container.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            rl_recyclerView.setVisibility(View.GONE);
            rl_loading_container.setVisibility(View.GONE);
            rl_fail_container.setVisibility(View.GONE);
            rl_empty_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so events stop reaching this finished
        // activity.
        unregisterEventBus(this);
    }

    /**
     * This and the following IMineView callbacks are not used by this screen and have empty
     * bodies.
     */
    @Override
    public void onGetPopUp(VoiceCollectionModel data) {

    }

    @Override
    public void onGetLastCheckDevice(LastOnlineModel data, long time) {

    }

    @Override
    public void onUploadUseTimeSuccess(UploadUseTimeResponse response) {

    }

    @Override
    public void onQsReqCount(QsCountResponse response) {

    }

    @Override
    public void onGetNoProcReqCount(NoProcReqCountModel data) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel data) {

    }
}
