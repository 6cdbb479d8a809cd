/*
 * Lets the user choose one of their bound devices and checks that device's warranty status with
 * the server. The device list and the preselected IMEI come from the launching intent or from
 * saved state. Each row is filled with per-IMEI equipment data fetched through the presenter,
 * whose callbacks switch between the loading, content and fail containers. On confirm, the
 * warranty answer decides whether the user goes to RepairActivity or to BindDevicePeriodActivity.
 * Token errors 6003 and 7200 trigger a refresh-token request, and mType records which request to
 * repeat once the new token is stored.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.ChoiceBindDeviceInfo;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.PeroidPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IPeriodView;
import com.dralatro.rbmanager.jixiu.ui.adapter.BindDivicesAdapter;
import com.dralatro.rbmanager.jixiu.ui.dialog.JixiuTipDialog;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择绑定的设备，并验证保修期等基本信息
 */
public class ChoiceBindDeviceActivity extends BaseActivity<PeroidPresenter> implements IPeriodView, View.OnClickListener {
    /**
     * The tag is 23 characters long, the limit that older Android versions place on log tags.
     */
    private static final String TAG = "ChoiceBindDeviceActivit";
    /**
     * Snapshot of the stored token. Its access token goes into every request and its refresh token
     * into refreshToken; it is re-read after each successful refresh.
     */
    private OauthTokenResponse mOauthTokenResponse;
    private TextView mBtnRetry;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private BindDivicesAdapter mBindDivicesAdapter;
    /**
     * The same list instance is handed to the adapter, so updateAdapter clears and refills it in
     * place instead of replacing it.
     */
    private List<ChoiceBindDeviceInfo> mDataBeanList;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnReturn;
    private TextView mBtnConfirm;
    private LinearLayout mBtnAnotherDevice;
    /**
     * Its order sets the row order and the default selection, and its IMEIs make up the content of
     * the equipment request.
     */
    private ArrayList<DeviceListResponse.DataBean> mBindDevicesArrayList;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * IMEI that is marked selected when rows are built. Each row tap updates it, and it is saved
     * across recreation so the user's choice survives.
     */
    private String mCurBindImei;
    /**
     * Captured on confirm, sent as "number" in the warranty query, and passed on to RepairActivity
     * as "code".
     */
    private String mCurChoiceImei;
    /**
     * Device of the confirmed row, forwarded to BindDevicePeriodActivity when repair is not
     * allowed.
     */
    private DeviceListResponse.DataBean mCurDataBean;
    private DevicePeriodInfoResponse mDevicePeriodInfoResponse;

    /**
     * 状态，1，获取保修期详情页面，2，刷新界面;
     * 当点击去修按钮后token过期，此时可以刷新token，并且获取数据，方便用户使用
     */
    private int mType;

    @Override
    protected void onDestroy(){
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("bindDeviceList", mBindDevicesArrayList);
        outState.putString("curBindImei",mCurBindImei);
    }

    @Override
    protected PeroidPresenter createPresenter(){
        return new PeroidPresenter(this);
    }

    @Override
    protected int provideContentViewId(){
        return R.layout.activity_choice_bind_device;
    }

    @Override
    public void initView(){
        // Saved state wins over the intent because it holds the IMEI of the user's last tap rather
        // than the original one.
        if (savedInstanceState!=null){
            mBindDevicesArrayList = savedInstanceState.getParcelableArrayList("bindDeviceList");
            mCurBindImei = savedInstanceState.getString("curBindImei");
        }else{
            mBindDevicesArrayList = getIntent().getParcelableArrayListExtra("bindDeviceList");
            mCurBindImei = getIntent().getStringExtra("curBindImei");
        }
        // Must run before any load starts, because updateLayoutState uses the containers found
        // here.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnAnotherDevice = findViewById(R.id.btn_another_device);

        mRecyclerView = findViewById(R.id.recyclerview);
        // Row changes never resize the RecyclerView, so layout passes can be skipped.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData(){
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null){
            //这种情况不大可能遇到此问题，所以就强制重新初始化到首页来吧
            Util.enterJiXiuActivity(mContext);
        }
        // Created before initAdapter, because the adapter is built around this exact list.
        mDataBeanList = new ArrayList<>();
        initAdapter();
    }

    @Override
    public void initListener(){
        mBtnReturn.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnAnotherDevice.setOnClickListener(this);
        initRefreshLayout();
        // The event subscription becomes active here; the spinner is started by hand because
        // refresh() only shows the loading container.
        registerEventBus(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_return: {
                finish();
                break;
            }

            case R.id.btn_confirm: {
                BindDeviceInfo bindDeviceInfo = null;
                // The first row found selected supplies both the device bean and the IMEI used by
                // getDevicePeriodInfo.
                for (ChoiceBindDeviceInfo choiceBindDeviceInfo : mBindDivicesAdapter.getData()) {
                    if (choiceBindDeviceInfo.getBindDeviceInfo().getSelect()) {
                        bindDeviceInfo = choiceBindDeviceInfo.getBindDeviceInfo();
                        mCurDataBean = choiceBindDeviceInfo.getBindDeviceInfo().getDataBean();
                        mCurChoiceImei = choiceBindDeviceInfo.getBindDeviceInfo().getDataBean().getImei();
                        break;
                    }
                }
                // An empty list is the usual way to reach this toast, since updateAdapter selects
                // a row whenever there is one.
                if (bindDeviceInfo!=null) {
                    getDevicePeriodInfo();
                } else {
                    UIUtils.showToast(R.string.choice_bind_device_choice_item_first);
                }
                break;
            }

            case R.id.btn_another_device: {
                Util.enterAddDeviceActivity(mContext);
                break;
            }

            case R.id.btn_retry: {
                // Mirrors the initial load in initListener: start the spinner, then reload.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            }

            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCancelRepairEvent(CancelRepairEvent event) {
        // Runs on the main thread, so it may touch views. It reloads the rows after a repair is
        // cancelled elsewhere.
        refresh();
    }

    @Override
    public void onGetPeriodSuccess(DevicePeriodInfoResponse response){
        // Closed before branching, because each outcome either navigates, shows a toast, or opens
        // a fresh dialog through refreshToken.
        mBaseProgressDialog.dismissAllowingStateLoss();
        mDevicePeriodInfoResponse = response;
        // Success needs both ok == 1 and the exact message "success". Routing follows isCan: true
        // opens the repair screen, false opens the warranty detail screen with permission set.
        if (response.getOk() == 1 && response.getMsg().equals("success")){
            // With the prompt enabled, routing waits for the user to confirm the dialog. Touching
            // outside does not dismiss it, so the user must answer.
            if (response.getData().getPrompt_enable() == 1){
                JixiuTipDialog centerConfirmPopup = (JixiuTipDialog) new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new JixiuTipDialog(this));
                centerConfirmPopup.setTitleContent("温馨提示",response.getData().getPrompt_info(),null);
                centerConfirmPopup.setListener(() -> {
                    //点击确定跳到在线维修页面
                    if (response.getData().isCan()) {
                        enterRepairActivity(response.getData(), mCurChoiceImei);
                    } else {
                        //提示不再保修期内，然后进入绑定设备及其详情的页面
                        enterBindDevicePeriodActivity(response.getData(), true, mCurDataBean);
                    }
                }, null);
                centerConfirmPopup.show();
            }else{
                //有权限
                if (response.getData().isCan()){
                    enterRepairActivity(response.getData(), mCurChoiceImei);
                }else{
                    //提示不再保修期内，然后进入绑定设备及其详情的页面
                    enterBindDevicePeriodActivity(response.getData(), true, mCurDataBean);
                }
            }

        }else if (response.getOk() == 0){
            // Any other errno, or any ok value other than 0 or 1, leaves the screen as it is with
            // the progress dialog already closed.
            if (response.getErrno() == 7006){
                //无权限，进入绑定设备及其详情的页面
                enterBindDevicePeriodActivity(null, false, mCurDataBean);

            }else if (response.getErrno() == 7013) {
                // Errno 7013 only shows a toast and leaves the selection in place.
                UIUtils.showToast(R.string.choice_bind_device_no_device_info_text);

            }else if (response.getErrno() ==  7008) {
                //不存在保修期
                UIUtils.showToast(R.string.choice_bind_device_no_repair_service_text);

            }else if (response.getErrno() == 6003|| response.getErrno() == 7200){
                //token出现无效过期
                refreshToken();
            }
        }
    }

    @Override
    public void onGetEquipInoSuccess(EquipInfoResponse response){
        // ok == 1 stops the spinner, reveals the content, and rebuilds the rows from the response.
        if (response.getOk() == 1){
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            updateAdapter(response);

        }else if (response.getOk()==0){
            // The server message is shown in both error branches. On a token error the spinner
            // keeps running, because refreshToken will repeat this load (mType is 2).
            UIUtils.showToast(response.getMsg());
            if (response.getErrno()==6003 || response.getErrno() == 7200){
                refreshToken();
            }else {
                mSwipeRefreshLayout.setRefreshing(false);
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response){
        // Closes the dialog that refreshToken opened, before the repeated request opens its own.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1){
            // Stores the new token first, then reloads the field, so the repeated request carries
            // the new access token.
            Util.refreshToken(response);
            mOauthTokenResponse= Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null){
                //这种情况不大可能遇到此问题，所以就强制重新初始化到首页来吧
                Util.enterJiXiuActivity(mContext);
            }
            // Example: the token expires while confirming. mType is 1, so getDevicePeriodInfo runs
            // again with the same mCurChoiceImei and no extra tap is needed.
            if (mType==1){
                getDevicePeriodInfo();
            }else if (mType==2){
                getFaultEquipInfo();
            }
        }else{
            UIUtils.showToast(response.getMsg());
            // An ok of -3 sends the user back to the entry screen after the toast. Other failures
            // only show the message.
            if (response.getOk()==-3){
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable throwable,int errorType){
        // Types 1 and 2 close the progress dialog opened by a blocking request. Type 3 stops the
        // pull spinner and shows the fail container.
        if (errorType==1){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }else if (errorType==2){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }else if (errorType==3){
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        
        // This check runs for every errorType, so a network cause can add a second toast after the
        // first.
        if (throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    /**
     * 根据选中设备的IMEI获取保修期信息
     */
    private void getDevicePeriodInfo(){
        if (mOauthTokenResponse == null){
            return;
        }
        // Set before the IMEI check, so a later token refresh repeats this request.
        mType = 1;
        // Stops before the progress dialog opens, so nothing needs dismissing.
        if (TextUtils.isEmpty(mCurChoiceImei)){
            UIUtils.showToast(R.string.choice_bind_device_imei_empty);
            return;
        }
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        // The presenter sends this signed map as-is: client ua, timestamp t, device sn, access
        // token and the IMEI as "number".
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);

        String access_token = mOauthTokenResponse.getData().getAccess_token();
        map.put("access_token",access_token);

        String number = mCurChoiceImei;
        map.put("number", number);
        mPresenter.getDevicePeriodInfo(map);
    }

    /**
     * 根据IMEI的号码获取设备信息
     */
    private void getFaultEquipInfo() {
        if (mOauthTokenResponse == null) {
            return;
        }
        mType = 2;
        // Hides the content while loading. The fail or content container replaces it once the
        // response or error arrives.
        updateLayoutState(Constant.NetLoadState.Loading);
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        String access_token = mOauthTokenResponse.getData().getAccess_token();
        map.put("access_token", access_token);
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: IMEIs A and B give {"imei":["A","B"]}. An empty list sends "{}".
            if (mBindDevicesArrayList.size() > 0) {
                JSONArray imeiArray = new JSONArray();
                for (DeviceListResponse.DataBean dataBean : mBindDevicesArrayList) {
                    String equipInfo = dataBean.getImei();
                    imeiArray.put(equipInfo);
                }
                jsonObject.put("imei", imeiArray);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and whatever object was built so far is still sent.
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        Log.i(TAG, "getFaultEquipInfo: content =  " + jsonStr);

        map.put("content", jsonStr);
        mPresenter.getFaultEquipInfo(map);
    }

    /**
     * 刷新token
     */
    private void refreshToken(){
        // Does nothing without a token, so a token error in that state never resolves.
        if (mOauthTokenResponse == null){
            return;
        }
        // Dismissed in onRefreshTokenSuccess or by onError.
        showProgressDialog();
        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        // Standard OAuth 2.0 refresh grant; no access token is sent, only the refresh token.
        map.put("grant_type","refresh_token");
        map.put("refresh_token",refresh_token);
        mPresenter.refreshToken(map);
    }

    private void initContainer(){
        // The three containers overlap; updateLayoutState makes exactly one of them visible for
        // each known state.
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        // Retry sits inside the fail container and is handled by the btn_retry case in onClick.
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * A state other than the three handled leaves every container's visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState value){
        if (value == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        }else if (value == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }else if(value == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }

    }

    private void initRefreshLayout() {
        // The pull gesture turns the spinner on by itself, so only the reload is needed here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();

            }
        });
    }

    /**
     * Single reload entry point shared by the first load, retry, pull-to-refresh and the cancel
     * event.
     */
    private void refresh() {
        getFaultEquipInfo();
    }

    /**
     * Linear search that returns the first entry whose IMEI matches, or null when the server sent
     * none for that device.
     */
    private EquipInfoResponse.DataBean getDataBean(EquipInfoResponse response, String imei){
        EquipInfoResponse.DataBean curBean = null;
        for (EquipInfoResponse.DataBean dataBean : response.getData()) {
            if (dataBean.getImei().equals(imei)){
                curBean = dataBean;
                break;
            }

        }
        return curBean;
    }

    private void updateAdapter(EquipInfoResponse response) {
        mDataBeanList.clear();
        for (DeviceListResponse.DataBean dataBean : mBindDevicesArrayList) {
            // A row starts selected only when its IMEI equals mCurBindImei. An empty saved IMEI
            // selects nothing.
            BindDeviceInfo bindDeviceInfo = new BindDeviceInfo(dataBean, !TextUtils.isEmpty(mCurBindImei) && mCurBindImei.equals(dataBean.getImei()));
            ChoiceBindDeviceInfo choiceBindDeviceInfo = new ChoiceBindDeviceInfo();
            choiceBindDeviceInfo.setBindDeviceInfo(bindDeviceInfo);
            // Equipment data is joined by IMEI, so a device the server omitted gets a null fault
            // bean.
            EquipInfoResponse.DataBean faultDataBean = getDataBean(response, bindDeviceInfo.getDataBean().getImei());
            choiceBindDeviceInfo.setDataBean(faultDataBean);
            mDataBeanList.add(choiceBindDeviceInfo);
        }
        // The adapter is given the same list it already holds, which forces a full redraw of the
        // rows.
        mBindDivicesAdapter.setNewData(mDataBeanList);
        // The size guard keeps get(0) from failing on an empty list.
        if (mBindDevicesArrayList.size()>0) {
            boolean isSelected = false;
            for (ChoiceBindDeviceInfo choiceBindDeviceInfo : mDataBeanList) {
                if (choiceBindDeviceInfo.getBindDeviceInfo().getSelect()) {
                    isSelected = true;
                    break;
                }
            }
            //如果没有一个设备是选中状态的，那就默认选中第一个
            if (!isSelected) {
                // Example: the saved IMEI is not among the devices, so row 0 is selected.
                // mCurBindImei stays unchanged until the user taps a row.
                mBindDivicesAdapter.getData().get(0).getBindDeviceInfo().setSelect(true);
                mBindDivicesAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {
        // Rows are built from mDataBeanList, filled later by updateAdapter.
        mBindDivicesAdapter = new BindDivicesAdapter(mDataBeanList);

        //启用稳定ID
        mBindDivicesAdapter.setHasStableIds(true);

        //开启Item加载动画
        mBindDivicesAdapter.openLoadAnimation();

        //不做动画的条目数为0
        mBindDivicesAdapter.setNotDoAnimationCount(0);

        //item子控件的点击事件
        mBindDivicesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row that was tapped; its IMEI decides which rows end up selected.
                BindDeviceInfo deviceInfo = ((ChoiceBindDeviceInfo) adapter.getItem(position)).getBindDeviceInfo();

                switch (view.getId()) {

                    case R.id.content: {
                        for (ChoiceBindDeviceInfo choiceBindDeviceInfo : (List<ChoiceBindDeviceInfo>) adapter.getData()) {
                            // Selection compares IMEIs, so every row sharing the tapped IMEI is
                            // selected and all others are cleared, and mCurBindImei follows the
                            // tap.
                            if (!choiceBindDeviceInfo.getBindDeviceInfo().getDataBean().getImei().equals(deviceInfo.getDataBean().getImei())) {
                                choiceBindDeviceInfo.getBindDeviceInfo().setSelect(false);
                            }else{
                                choiceBindDeviceInfo.getBindDeviceInfo().setSelect(true);
                                mCurBindImei = choiceBindDeviceInfo.getBindDeviceInfo().getDataBean().getImei();
                            }
                        }

                        ((DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        //刷新全部条目的选中状态
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                        break;
                    }
                }
            }
        });
        // Attached last, after the click listener and animation settings are in place.
        mRecyclerView.setAdapter(mBindDivicesAdapter);
    }

    private void enterRepairActivity(DevicePeriodInfoResponse.DataBean dataBean, String imei){
        // Hands the repair screen the warranty data plus the IMEI under the key "code".
        Intent intent = new Intent(mContext,RepairActivity.class);
        //传递一个数据进入下个界面
        intent.putExtra("dataBean",dataBean);
        intent.putExtra("code",imei);
        startActivity(intent);
    }

    private void enterBindDevicePeriodActivity(DevicePeriodInfoResponse.DataBean bean,
                                                 boolean isPermission, DeviceListResponse.DataBean deviceDataBean) {
        // bean is null and isPermission false when the server returned errno 7006.
        Intent intent = new Intent(mContext, BindDevicePeriodActivity.class);

        intent.putExtra("dataBean", bean);
        intent.putExtra("deviceDataBean", deviceDataBean);
        intent.putExtra("isPermission", isPermission);
        startActivity(intent);
    }

    private void showProgressDialog(){
        // Any earlier dialog is removed synchronously first, so only one "progress" fragment is
        // ever attached.
        if (mBaseProgressDialog !=null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        // Committing immediately while allowing state loss lets the dialog appear even after
        // onSaveInstanceState has run.
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }
}
