/*
 * Shows one command and sends it to the bound device with a duration. The command, the custom flag
 * and the custom title come from intent extras, or from the saved bundle after recreation.
 * duration is kept in seconds: the command's default is shown as whole minutes, and the popup's
 * minute choice is stored times 60. sendDisable signs a request with status 1 and hands it to the
 * presenter, which calls back onSendSuccess or onError. On success a MamiOrderSendSuccessEvent
 * tells the list screen to reload, and this screen closes 800 ms later.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.MamiOrderSendSuccessEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.presenter.MomOrderSettingPresenter;
import com.dralatro.rbmanager.presenter.view.IMomOrderSettingView;
import com.dralatro.rbmanager.ui.widget.MomOrderDurationPopup;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.SafeToast;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class MomOrderSettingActivity extends BaseActivity<MomOrderSettingPresenter> implements IMomOrderSettingView, View.OnClickListener {


    private ImageView ivOrderIcon;
    private RelativeLayout rlSetDuration;
    private TextView tvSend;
    private TextView tvOrderDuraton;
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Stored in seconds and sent as is. Zero blocks sending until a positive value is chosen.
     */
    private int duration = 0;
    private boolean isCustom;
    private String mCustomTitle;
    private int mCustomResId;
    /**
     * Assumed non-null: initData and sendDisable read it without a check.
     */
    private MomOrderResponse.DataBean.CmdListBean data;
    private TextView tvOrderName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
        outState.putBoolean("isCustom",isCustom);
        outState.putString("customTitle",mCustomTitle);
        outState.putInt("customResId",mCustomResId);
        outState.putParcelable("data",data);
    }

    @Override
    protected MomOrderSettingPresenter createPresenter() {
        return new MomOrderSettingPresenter<>(this);
    }

    @Override
    public void onError(Throwable e, int type) {
        // Every error type dismisses the dialog and shows a toast.
        dismissLoadingDialog();
        if (e instanceof UnknownHostException) {
            // The send-failure prefix is joined to the network or SSL message.
            UIUtils.showToast("发送失败" + UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast("发送失败" + UIUtils.getString(R.string.ssl_handshake_exception_tip_text));

        } else {
            UIUtils.showToast("发送失败");
        }
    }

    @Override
    public void onSendSuccess(SetTimeResponse response) {
        dismissLoadingDialog();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg()+",发送失败");
            }
        } else {
            SafeToast.show(this, "发送成功");
            // The event is posted before the delayed finish, so the list screen reloads even if
            // this screen is destroyed early.
            EventBus.getDefault().post(new MamiOrderSendSuccessEvent());
            // Closing waits 800 ms and runs through the send button's view handler, leaving the
            // success toast on screen first.
            tvSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        }
    }

    @Override
    public void initView() {
        // Saved state takes priority over the intent. The IMEI always comes from the current
        // binding rather than an extra.
        if (savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            isCustom = savedInstanceState.getBoolean("isCustom",false);
            mCustomTitle = savedInstanceState.getString("customTitle","");
            mCustomResId = savedInstanceState.getInt("customResId",0);
            data = savedInstanceState.getParcelable("data");
        }else {
            mImei = MyApp.getInstance().getBindInfo().getCurBindImei();
            isCustom = getIntent().getBooleanExtra("isCustom", false);
            // The list screen always puts this extra, passing an empty string for grid items.
            mCustomTitle = getIntent().getStringExtra("customTitle");
            mCustomResId = getIntent().getIntExtra("customResId",0);
            data = getIntent().getParcelableExtra("data");
        }
        ivOrderIcon = findViewById(R.id.iv_order_icon);
        rlSetDuration = findViewById(R.id.rl_set_duration);
        tvSend = findViewById(R.id.tv_send);
        tvOrderDuraton = findViewById(R.id.tv_order_duration);
        tvOrderName = findViewById(R.id.tv_order_name);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        rlSetDuration.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        if (!isCustom){
            GlideUtil.load(this,data.getIcon(),ivOrderIcon,GlideUtil.getMomOrderOptions(this));
            duration = data.getDefault_dur();
            tvOrderName.setText(data.getTitle());
            // Integer division truncates the seconds: 1800 shows "30分钟" and 90 shows "1分钟".
            tvOrderDuraton.setText(data.getDefault_dur()/60 + "分钟");
        }else {
            GlideUtil.load(this,data.getIcon(),ivOrderIcon,GlideUtil.getMomOrderOptions(this));
            duration = data.getDefault_dur();
            tvOrderName.setText(mCustomTitle);
            tvOrderDuraton.setText(data.getDefault_dur()/60 + "分钟");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.rl_set_duration:
                popSetDuration();
                break;
            case R.id.tv_send:
                sendDisable(isCustom);
                break;
        }
    }

    //发送禁用指令
    private void sendDisable(boolean isCustom) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (duration <= 0) {
            UIUtils.showToast("请选择大于0的禁用时长");
            return;
        }
        showLoadingDialog();
        Integer uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(uid);
        String auth = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, timestamp, auth);
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("status", 1);
        // custom_title is sent only for a custom command, and mami_command is always the command's
        // id.
        if (isCustom) {
            params.put("custom_title", mCustomTitle);
        }
        params.put("mami_command", data.getId());
        params.put("duration", duration);
        mPresenter.sendDisable(params);
    }

    //设置禁用时长
    private void popSetDuration() {
        BasePopupView basePopupView = new XPopup.Builder(this)
                .asCustom(new MomOrderDurationPopup(this, new MomOrderDurationPopup.OnDurationSelectedLisener() {
                    @Override
                    public void onSelected(int duration) {
                        // The popup reports whole minutes. Zero is refused with a toast and keeps
                        // the previous value.
                        if (duration == 0) {
                            UIUtils.showToast("请选择大于0的禁用时长");
                        } else {
                            // Minutes become seconds, so a choice of 45 stores 2700 and shows
                            // "45分钟".
                            MomOrderSettingActivity.this.duration = duration * 60;
                            tvOrderDuraton.setText(duration + "分钟");
                        }
                    }
                }));
        basePopupView.show();
        // Called 100 ms after show, once the popup is on screen.
        basePopupView.postDelayed(new Runnable() {
            @Override
            public void run() {
                basePopupView.onNavigationBarChange(false);
            }
        }, 100);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mom_order_setting;
    }
}
