/*
 * Shows whether password input is allowed for one device, identified by its imei, and whether that
 * device has a password. The values come from a saved bundle or the launch intent. When a
 * password_control JSON string is present, initData draws the page from it directly. Otherwise
 * get_control_pwd sends sn, token and imei to the presenter, and the reply arrives in
 * onGetPswSuccess or onError. The loading, content and fail containers are switched between as the
 * request runs. initData uses the switch, the layout and the containers found in initView, so
 * initView's lookups must already have run.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswEvent;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiPswPresenter;
import com.dralatro.rbmanager.modeule.multiplan.presenter.IMultiPswView;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiPasswordActivity extends BaseActivity<IMultiPswPresenter> implements IMultiPswView, View.OnClickListener {
    private final static String TAG = "MultiFuncActivity";

    private String mImei;
    private String password_control;
    /**
     * Defaults to 0 when neither the bundle nor the intent carries the key.
     */
    private int allow_input_pwd = 0;
    private boolean mPswChecked = true;

    private SwitchButton switchButton;
    private LinearLayout pswLayout;

    private View mFailView;
    private View mLoadingView;
    private View mContentView;
    private TextView mBtnRetry;

    protected MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected IMultiPswPresenter createPresenter() {
        return new IMultiPswPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_password;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the intent extra names, so initView reads a bundle and an intent the same
        // way.
        outState.putString("imei", mImei);
        outState.putString("password_control", password_control);
        outState.putInt("allow_input_pwd",allow_input_pwd);
        outState.putBoolean("psw_checked",mPswChecked);
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle takes precedence over the launch intent, with defaults of 0 for
        // allow_input_pwd and true for psw_checked.
        if (savedInstanceState != null){
            allow_input_pwd = savedInstanceState.getInt("allow_input_pwd",0);
            mImei = savedInstanceState.getString("imei");
            password_control = savedInstanceState.getString("password_control");
            mPswChecked = savedInstanceState.getBoolean("psw_checked",true);
        }else {
            allow_input_pwd = getIntent().getIntExtra("allow_input_pwd",0);
            mImei = getIntent().getStringExtra("imei");
            password_control = getIntent().getStringExtra("password_control");
            mPswChecked = getIntent().getBooleanExtra("psw_checked",true);
        }

        initContainer();
        switchButton = (SwitchButton) findViewById(R.id.psw_sb);
        pswLayout = (LinearLayout) findViewById(R.id.ll_psw_id);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no register response, get_control_pwd returns without sending anything, so the
        // loading view set below stays shown.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        if (password_control == null || password_control.isEmpty()){
            get_control_pwd();
            updateLayoutState(Constant.NetLoadState.Loading);

            // The listener is registered before the initial setChecked calls and posts a
            // MultiPswEvent carrying the checked state on the default EventBus.
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    MultiPswEvent multiPswEvent = new MultiPswEvent(isChecked);
                    EventBus.getDefault().post(multiPswEvent);
                }
            });

            if (mPswChecked){
                switchButton.setChecked(true);
            }else {
                switchButton.setChecked(false);
            }
            // The switch is disabled in both branches, so it only displays state and the user
            // cannot toggle it.
            switchButton.setEnabled(false);
        }else {
            try {
                // For example, {"allow_input_pwd":1,"password_info":{}} gives the state text
                // "已关闭", turns the switch on and shows pswLayout.
                JSONObject jsonObject = new JSONObject(password_control);
                int allow_input_pwd = jsonObject.optInt("allow_input_pwd");
                JSONObject password_info = jsonObject.optJSONObject("password_info");
                boolean has_psw = jsonObject.optBoolean("has_psw");
                LogCat.debug(TAG, "has_psw = " + has_psw + ",password_info = " + password_info);
                // A non-null password_info forces has_psw to true. Without it, has_psw keeps the
                // JSON value (false if absent), so pswLayout can be visible while the switch is
                // off.
                if (password_info != null){
                    has_psw = true;
                    switchButton.setChecked(true);
                }else {
                    switchButton.setChecked(false);
                }
                switchButton.setEnabled(false);
                initPswPage(allow_input_pwd,has_psw);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.btn_return).setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled here; it repeats the request and returns to the loading
        // view.
        switch (v.getId()){
            case R.id.btn_retry:
                get_control_pwd();
                updateLayoutState(Constant.NetLoadState.Loading);
                break;
            default:
                break;
        }
    }

    private void initContainer(){
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each listed state shows exactly one container and hides the other two. Any other state
     * leaves visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state){
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * Only input 1 produces "已关闭". Every other value, including 0, produces "已开启".
     */
    private void initPswPage(int input,boolean haspwd){
        TextView stateTv = (TextView) findViewById(R.id.multi_psw_state_tv);
        if (input == 1){
            stateTv.setText("已关闭");
        }else {
            stateTv.setText("已开启");
        }

        if (haspwd){
            pswLayout.setVisibility(View.VISIBLE);
        }else {
            pswLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPswSuccess(MultiPswResponse multiPswResponse) {
        // A non-zero errno shows the fail view. Errno 8002 triggers relogin instead of a toast,
        // and any other errno shows the server's errmsg.
        if (multiPswResponse.getErrno() != 0){
            updateLayoutState(Constant.NetLoadState.Fail);
            if (multiPswResponse.getErrno() == 8002){
                relogin();
            } else {
                UIUtils.showToast(multiPswResponse.getErrmsg());
            }
        }else {
            updateLayoutState(Constant.NetLoadState.Success);
            boolean haspwd = false;
            // An empty password string counts as no password, the same as null.
            if (multiPswResponse.getData().getPassword() != null && !multiPswResponse.getData().getPassword().isEmpty()){
                haspwd = true;
            }
            initPswPage(multiPswResponse.getData().getAllow_input_pwd(),haspwd);
        }

    }

    @Override
    public void onError(Throwable throwable, int errorCode) {
        // Every failure shows the fail view, which holds the retry button. Only an unknown host or
        // an SSL handshake failure also shows a toast, and errorCode is not consulted.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void get_control_pwd(){
        if (mMobileRegisterResponse == null){
            return ;
        }
        // The uid is parsed with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException. The sn is built from the uid8 value, the current timestamp and
        // the MD5 of that uid8 value.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        // The presenter receives the keys sn, token and imei. A null imei is passed through as it
        // is.
        Map<String,Object> param = new HashMap<>();
        param.put("sn",sn);
        param.put("token",token);
        param.put("imei",mImei);
        mPresenter.get_control_pwd(param);
    }
}
