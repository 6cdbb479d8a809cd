/*
 * Binds one device to the signed-in account, using the IMEI, model and uid the screen is started
 * with. On startup it loads the role list and, when a uid is given, that user's profile, switching
 * between loading, failure and content containers while the profile request runs. The user picks a
 * role, picks a group (offered only when bind_count is above 5), edits a remark name of at most 20
 * characters and must tick the checkbox before bindDevice sends everything. Every request goes
 * through BindDevicePresenter, whose replies come back through the on*Success callbacks or
 * onError. A successful or already-bound reply stores the IMEI, posts a ReGetBindDevicesEvent and
 * closes the screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClanPopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.GroupAddPopupView;
import com.dralatro.rbmanager.AppMarketControl.dialog.GroupSelPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.OtherProfileResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.presenter.BindDevicePresenter;
import com.dralatro.rbmanager.presenter.view.IBindDeviceView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.EmojiFilter;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for BindDevicePresenter: the request methods below only build parameter maps
 * and call the presenter, and all results arrive later in the IBindDeviceView callbacks.
 */
public class BindDeviceActivity extends BaseActivity<BindDevicePresenter> implements IBindDeviceView, View.OnClickListener {

    private String TAG = "BindDeviceActivity";
    /**
     * IMEI, model and uid of the device being bound; read from the intent on first start and from
     * the saved bundle after recreation, and sent as imei, model and cuid when binding.
     */
    private String mImei;
    private String mModel;
    private String mUid;
    private ImageView mImgHead;
    private TextView mTextViewName;
    private TextView mTextViewModel;
    private CheckBox mCheckBox;
    private TextView mBtnBind;
    private TextView mTvClan;
    private TextView mTvGroup;
    private EditText mEtBak;
    private ClanPopupView popupView;

    /**
     * Login data; every request method returns early while it is null, and its uid must parse as a
     * decimal int because each request passes it through Integer.valueOf.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Role list from the server; null until onGetRoleListSuccess stores a reply with errno 0, and
     * mClanPos indexes into its data.
     */
    private GetRoleListResponse mGetRoleListResponse;
    private TextView mBtnReturn;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Value passed in as bind_count, defaulting to 1; values above 5 make the group row visible in
     * initView.
     */
    private int mBindCount;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Group id sent with the bind request; stays 0 unless a group is picked in GroupSelPopup or
     * created through handleAddGroup.
     */
    private int group_id =0;
    /**
     * Index of the chosen role; it starts at 0, so the first role is preselected once the list
     * arrives.
     */
    private int mClanPos = 0;
    
    /**
     * Remark and role label as first filled in by the screen; onBindDeviceSuccess compares them
     * with the current fields to tell whether the user changed anything before an already-bound
     * reply.
     */
    private String mBakUserName = "";
    private String mBakClan = "";

    /**
     * Caps the remark field at maxNum characters by trimming the excess after each edit rather
     * than blocking the input.
     */
    private TextWatcher mTextWather = new TextWatcher() {
        //最多输入的字符数
        private int maxNum = 20;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 23 characters gives length 23 > 20, so delete(20, 23) removes the
            // last three and leaves 20; the delete runs this watcher again, but then the length is
            // 20 and nothing changes.
            int length = s.length();
            //如果字符数大于最大字符数
            if (length > maxNum) {
                //删除指定范围的内容
                s.delete(maxNum, s.length());
            }
        }
    };

    /**
     * Keeps the launch arguments across recreation, because initView reads them back from this
     * bundle instead of from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("model", mModel);
        outState.putString("uid", mUid);
        outState.putInt("bind_count", mBindCount);
    }

    @Override
    protected BindDevicePresenter createPresenter() {
        return new BindDevicePresenter(this);
    }

    @Override
    public void initView() {
        // savedInstanceState comes from the base class; when it is present the stored values are
        // used and the intent is not read, with bind_count defaulting to 1 on both paths.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mModel = savedInstanceState.getString("model", "");
            mUid = savedInstanceState.getString("uid", "");
            mBindCount = savedInstanceState.getInt("bind_count", 1);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mModel = getIntent().getStringExtra("model");
            mUid = getIntent().getStringExtra("uid");
            mBindCount = getIntent().getIntExtra("bind_count", 1);
        }

        // initContainer must run before any updateLayoutState call, because it looks up the three
        // containers that method toggles.
        initContainer();
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mImgHead = findViewById(R.id.head_image);
        mTextViewName = (TextView) findViewById(R.id.name);
        mTextViewModel = (TextView) findViewById(R.id.model);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        mBtnBind = findViewById(R.id.btn_bind);
        mTvClan = findViewById(R.id.tv_clan_id);
        mEtBak = findViewById(R.id.et_bak_id);
        mEtBak.setFilters(new InputFilter[]{new EmojiFilter() });
        mEtBak.addTextChangedListener(mTextWather);
        // The field starts with a hidden cursor and the normal underline; the click listener below
        // switches to the focus drawable and shows the cursor.
        mEtBak.setCursorVisible(false);
        mEtBak.setBackgroundResource(R.drawable.line_et_normal);
        mEtBak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtBak.setBackgroundResource(R.drawable.line_et_focus);
                mEtBak.setCursorVisible(true);
            }
        });
        mEtBak.clearFocus();
        // The group choice appears only when bind_count is above 5; mTvGroup is looked up only in
        // this branch and starts with the default label.
        if(mBindCount> 5){
            findViewById(R.id.ll_group_id).setVisibility(View.VISIBLE);
            mTvGroup = findViewById(R.id.tv_group_id);
            mTvGroup.setText("默认");
        }else {
            findViewById(R.id.ll_group_id).setVisibility(View.GONE);
        }

        // One dialog instance is reused for every request that shows progress; see the
        // remove-then-add steps in bindDevice and the group requests.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_device_binding_text));
    }

    @Override
    public void initData() {

        // relogin() does not stop this method, so the calls below still run; getRoleList and
        // getOtherProfile both return early while mMobileRegisterResponse is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }


        getRoleList();

        Log.i(TAG, "initData mUid: " + mUid);
        // With no uid there is no profile to fetch, so the content is shown at once with the
        // default avatar and name, and the default name also becomes mBakUserName for the later
        // change check.
        if (mUid == null || mUid.isEmpty()) {
            updateLayoutState(Constant.NetLoadState.Success);

            //没有uid时使用默认头像和默认用户名
            mImgHead.setImageResource(R.drawable.head_default);
            mTextViewName.setText("小星");
            mTextViewModel.setText(mModel);
            mEtBak.setText("小星");
            mBakUserName = "小星";

        }else {
            // Otherwise the content stays hidden behind the loading container until
            // onGetOthersProfileSuccess or onError settles it.
            getOtherProfile();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
    }

    /**
     * Retry requests only the profile again, not the role list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_bind:
                bindDevice();
                break;
            case R.id.btn_retry:
                getOtherProfile();
                break;
            case R.id.ll_click_group_id:
                requestGroup();
                break;
            case R.id.ll_clickrel_id: {

                Log.d(TAG, ":2131297807");

                // The role popup needs a loaded list, so the tap is ignored until
                // onGetRoleListSuccess has stored one with data.
                if (mGetRoleListResponse == null || mGetRoleListResponse.getData() == null) {
                    return;
                }
                popupView = (ClanPopupView) new XPopup.Builder(this).asCustom(new ClanPopupView(BindDeviceActivity.this,
                        mGetRoleListResponse, new ClanPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (mTvClan != null) {
                            // The picked index is stored so that bindDevice and onSetRemarkSuccess
                            // send the same role the label shows.
                            mClanPos = pos;
                            mTvClan.setText("" + mGetRoleListResponse.getData().get(pos).getRole_name());
                        }
                    }
                }));

                popupView.show();


                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean enableSlideClose(){

        return true;
    }

    /**
     * Handles the reply to requestGroup; the progress dialog it added is dismissed first, whatever
     * the errno.
     */
    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response){
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Errno 8002 leads to relogin here and in most other callbacks; any other nonzero errno
        // shows the server's message.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else {

            new XPopup.Builder(this)
                    .asCustom(new GroupSelPopup(BindDeviceActivity.this, response, new GroupSelPopup.OnItemClickListener() {
                        @Override
                        public void onItemNew() {
                            handleAddGroup();

                        }

                        @Override
                        public void onItemSure(GroupDeviceResponse.DataBean dataBean) {
                            // group_id and the label are updated together, so the bind request
                            // sends the group the row displays.
                            group_id = dataBean.getId();
                            mTvGroup.setText(dataBean.getGroup_name());
                        }
                    }))
                    .show();

        }
    }

    @Override
    public void onAddGroupSuccess(GroupResponse response){
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            // The new group becomes the selection directly, without reopening the selection popup.
            group_id = response.getDataBean().getId();
            mTvGroup.setText(response.getDataBean().getGroup_name());
        }
    }

    /**
     * 获取其他用户的个人信息成功
     * @param response
     */
    @Override
    public void onGetOthersProfileSuccess(OtherProfileResponse response) {
        // Any nonzero errno shows the failure container, where the retry button calls
        // getOtherProfile again; errno 7222 or 7200 also triggers relogin.
        if (response.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 7222 || response.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // An empty result counts as a failure; otherwise updateOtherFrofile uses only the
            // first entry.
            if (response.getResult().size() == 0) {
                UIUtils.showToast(R.string.bind_device_get_other_profile_fail);
                updateLayoutState(Constant.NetLoadState.Fail);

            } else if (response.getResult().size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
                updateOtherFrofile(response);
            }
        }
    }

    /**
     * 绑定设备成功
     * @param response
     */
    @Override
    public void onBindDeviceSuccess(DeviceBindSyncResponse response) {
        // Dismissed before errno is checked, so the dialog closes on every reply.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else if(response.getErrno() == 7014 ||response.getErrmsg().equals("您扫描的设备已绑定")){

                // An already-bound reply (errno 7014 or that exact server message) is handled like
                // a success: the device is switched to and the screen closes. Only the toast
                // differs: if the role label and remark still equal mBakClan and mBakUserName
                // (ignoring case) the plain message appears, otherwise the message says the edits
                // did not take effect.
                String bindClan = mTvClan.getText().toString();
                String bindBak = mEtBak.getText().toString();
                if(mBakClan.equalsIgnoreCase(bindClan) && mBakUserName.equalsIgnoreCase(bindBak) ) {
                    UIUtils.showToast("该设备已绑定，已切换到该设备");
                }else{
                    UIUtils.showToast("修改无效，该设备已绑定，已切换到该设备");
                }

                // Both closing paths save the IMEI under last_bind_imei and post
                // ReGetBindDevicesEvent(true) before finishing.
                PreUtils.putString("last_bind_imei", mImei);
                EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
                finish();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {

            UIUtils.showToast(R.string.bind_device_bind_success_text);
            PreUtils.putString("last_bind_imei", mImei);
            // Only a fresh bind resets LAST_CHECKONLINE_MS to 0; the already-bound path leaves it
            // unchanged.
            PreUtils.putLong("LAST_CHECKONLINE_MS", 0l);
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            finish();
        }
    }

    /**
     * 设置角色成功
     * @param response
     */
    @Override
    public void onSetRoleSuccess(SetRoleResponse response) {
        // A nonzero errno other than 8002 is dropped silently, here and in onSetRemarkSuccess; on
        // success the bind request is sent, which ends the remark, role and bind chain.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            Log.d(TAG, "onSetRoleSuccess");
            bindDevice();
        }
    }

    /**
     * 设置备参成功
     * @param response
     */
    @Override
    public void onSetRemarkSuccess(SetRemarkResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            Log.d(TAG, "onSetRemarkSuccess");
            // Once the remark is saved, the next step sets the role at mClanPos, and
            // onSetRoleSuccess then calls bindDevice; with no roles the chain stops here.
            if (mGetRoleListResponse.getData() == null || mGetRoleListResponse. getData().size() == 0) {
                return;
            }
            setRole(mGetRoleListResponse.getData().get(mClanPos).getRole_id());
        }
    }

    /**
     * 获取角色列表成功
     * @param response
     */
    @Override
    public void onGetRoleListSuccess(GetRoleListResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            // The reply is stored even when its list is empty; the label and mBakClan are filled
            // only when there is at least one role, using mClanPos (0 unless the popup was already
            // used).
            mGetRoleListResponse = response;
            if (mTvClan != null && mGetRoleListResponse.getData() != null
                    && mGetRoleListResponse. getData().size() != 0){
                GetRoleListResponse.DataModel dataModel = mGetRoleListResponse. getData().get(mClanPos);
                mTvClan.setText(""+dataModel.getRole_name());
                mBakClan	= ""+dataModel.getRole_name();
            }

            Log.d(TAG, "onGetRoleListSuccess");
        }
    }

    @Override
    public void onError(Throwable e, int action) {
        // Action 1 shows the failure container; action 2 closes the progress dialog and shows a
        // bind-failed toast; any other action gets only the network toasts below.
        if (action == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (action == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.bind_device_bind_fail);
        }
        // The network-specific toast is shown in addition to any toast from the branch above.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 获取其他用户的个人信息
     */
    private void getOtherProfile() {
        // Unlike the other request methods, this one does not call onUnsubscribe, and it builds
        // its sn with the access token as the third argument instead of an MD5 of uid8.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        Map<String, Object> params = new HashMap<>();
        params.put("sn", Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), mMobileRegisterResponse.getAccess_token()));
        params.put("uids", mUid);
        params.put("extra",1);
        ((BindDevicePresenter) mPresenter).getOtherProfile(params);
    }

    /**
     * Sends the bind request; it returns without sending when the login data is missing or the
     * checkbox is unticked, showing a toast in the second case.
     */
    private void bindDevice() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mCheckBox.isChecked() == false) {
            UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
            return;
        }

        // The remark is sent exactly as typed, even when empty.
        String bak= mEtBak.getText().toString();
        GetRoleListResponse.DataModel dataModel = null;
        // The role is optional: without a loaded role list the request carries no role key.
        if (mGetRoleListResponse != null && mGetRoleListResponse.getData() != null
                && mGetRoleListResponse. getData().size() != 0) {
            dataModel = mGetRoleListResponse. getData().get(mClanPos);
        }

        // The shared dialog is removed if it is still attached and then added again, because
        // adding a fragment that is already added throws IllegalStateException; commitNow applies
        // each step at once, so the add sees the removal.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();;


        // The sn is built from uid8 of the account uid, a timestamp and the MD5 of uid8, the same
        // recipe used by setRole, setRemarkName, getRoleList and the group requests.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // unionid is added only when the bound profile has a non-empty weixin value.
        if(MyApp.getInstance().getBindInfo().getMineProfileResponse() != null
                && !TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getMineProfileResponse().getWeixin())){
            params.put("unionid", MyApp.getInstance().getBindInfo().getMineProfileResponse().getWeixin());
        }
        params.put("imei", mImei);
        params.put("model", mModel);
        params.put("cuid", mUid);
        params.put("remark_name", bak);
        // This is 0 when no group was chosen, including when the group row is hidden.
        params.put("group_id", group_id);
        //附带所选角色
        if(dataModel != null)
        params.put("role", dataModel.getRole_id());
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).bindDevice(params);
    }

    /**
     * 设置角色
     * @return 0:失败；2:功能实现了
     */
    private int setRole(int role) {
        // Runs the same checks as bindDevice; it returns 2 once the request is sent and leaves the
        // outcome to onSetRoleSuccess.
        if (mMobileRegisterResponse == null) {
            return 0;
        }
        if (mCheckBox.isChecked() == false) {
            UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
            return 0;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("c_uid", mUid);
        params.put("role", role);
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).setRole(params);
        return 2;
    }

    /**
     * 设置备参
     * @return 0:失败；1:备参为空；2:功能实现了
     */
    private int setRemarkName() {
        if (mMobileRegisterResponse == null) {
            return 0;
        }
        if (mCheckBox.isChecked() == false) {
            UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
            return 0;
        }
        String bak = mEtBak.getText().toString();
        // An empty remark returns 1 without any request, so onSetRemarkSuccess and the rest of the
        // chain do not run.
        if (bak == null || bak.equalsIgnoreCase("")) {
            return 1;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("remark_name", bak);
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).setRemarkName(params);
        return 2;
    }

    /**
     * 获取角色列表
     */
    private void getRoleList() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Sent from initData before the profile request; the reply fills the role label through
        // onGetRoleListSuccess.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).getRoleList(params);
    }

    /**
     * Uses the same dialog handling as bindDevice; the reply goes to onGetGroupSuccess, which
     * dismisses the dialog.
     */
    private void requestGroup() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();;


        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).requestGetGroupList(params);
    }

    /**
     * groupName is passed on unchanged from GroupAddPopupView, and the reply goes to
     * onAddGroupSuccess.
     */
    private void requestAddGroup(String groupName) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();;


        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("group_name", groupName);
        mPresenter.onUnsubscribe();
        ((BindDevicePresenter) mPresenter).requestAddGroup(params);
    }

    /**
     * 更新其他用户的个人信息
     * @param response
     */
    private void updateOtherFrofile(OtherProfileResponse response) {
        // Uses the first profile entry; its real name fills both the title and the remark field
        // and is kept in mBakUserName as the baseline for the already-bound check.
        GlideUtil.load(mContext, Util.getHeadImgUri(response.getResult().get(0).getAvatar()), mImgHead, GlideUtil.getMineAvadarOptions());
        mTextViewName.setText(response.getResult().get(0).getRealname());
        mTextViewModel.setText(mModel);
        mEtBak.setText(response.getResult().get(0).getRealname());
        mBakUserName = response.getResult().get(0).getRealname();
    }



    /**
     * Also wires up the retry button, which only requests the profile again.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the three containers is visible for each known state; any other value leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState netState) {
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

    /**
     * Opens the group-name popup from GroupSelPopup's new-item action; the entered text goes
     * straight to requestAddGroup.
     */
    private void handleAddGroup() {
        new XPopup.Builder(this)
                .asCustom(new GroupAddPopupView(this, new GroupAddPopupView.OnGroupAddClickListener() {
                    @Override
                    public void onGroupClick(String text) {
                        Log.i(TAG, "onClick: text = " + text);
                        requestAddGroup(text);
                    }
                }))
                .show();

    }

    /**
     * This layout must contain every id looked up in initView and initContainer.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_device;
    }
}
