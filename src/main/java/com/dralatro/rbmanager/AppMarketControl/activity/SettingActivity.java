/*
 * Runs the settings screen. initListener fills a RecyclerView with a fixed list of setting rows,
 * plus up to two rows that depend on the current device, and one click callback sends each row
 * position to a page, a cache clear or a dialog. The lock-screen switch writes its state to
 * preferences. The consent-withdrawal row opens a confirm popup and then sends a signed unbind
 * request through SettingPresenter, which answers through onUnbindDeviceSuccess or onError. On
 * success the app leaves the device's chat group before the local bound-device list changes, and
 * EventBus (registered in initData, unregistered in onDestroy) brings cache and policy notices
 * back here.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWebConfig;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.Adapter.SettingAdapter;
import com.dralatro.rbmanager.AppMarketControl.Interface.ISettingView;
import com.dralatro.rbmanager.AppMarketControl.Model.SettingModel;
import com.dralatro.rbmanager.AppMarketControl.Presenter.SettingPresenter;
import com.dralatro.rbmanager.AppMarketControl.event.CloseLockedScreenEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.ClearCacheFinishedEvent;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdatePrivacyPolicyEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignListActivity;
import com.dralatro.rbmanager.ui.activity.AboutDralatroActivity;
import com.dralatro.rbmanager.ui.activity.AgreementActivity;
import com.dralatro.rbmanager.ui.activity.ThirdPrivacyActivity;
import com.dralatro.rbmanager.ui.activity.VersionActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.ChehuiPrivacyPopupWindow;
import com.dralatro.rbmanager.util.ChatUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SettingAdapter mSettingAdapter;
    /**
     * Created once in initView and reused for every unbind request, and unbindDevice adds it as a
     * fragment again each time.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Login data read in initData; its uid and access token sign the unbind request, so a null
     * value makes unbindDevice return at once.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private RxPermissions mRxPermissions;
    /**
     * The device whose IMEI is sent for unbinding and then removed from the local bound list; read
     * from MyApp in initData.
     */
    private DeviceListResponse.DataBean mDataBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData, so the subscriber methods below stop getting
        // events once the screen is destroyed.
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
        mRecyclerView = findViewById(R.id.recyclerview_id);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // relogin is called but initData still goes on, so later code that needs the login
            // data, such as unbindDevice, checks for null itself.
            relogin();
        }

        mRxPermissions = new RxPermissions(this);
        mDataBean = MyApp.getInstance().getCurDataBean();

        registerEventBus(this);
    }

    @Override
    public void initListener() {
        // Each SettingModel gets a third argument from 0 upward, but onItemClick below dispatches
        // on the row's adapter position, not on that argument.
        List<SettingModel> settingModelList = new ArrayList<>();

        SettingModel settingModel1 = new SettingModel("锁屏密码", "开启后,验证密码访问家长助手", 0);
        settingModelList.add(settingModel1);

        SettingModel settingModel2 = new SettingModel("加入用户体验改进计划", "开启后，同意收集应用使用情况，用以改善产品体验", 1);
        settingModelList.add(settingModel2);

        SettingModel settingModel4 = new SettingModel("清理缓存", null, 2);
        settingModelList.add(settingModel4);

        SettingModel settingModel5 = new SettingModel("关于示例科技", null, 3);
        settingModelList.add(settingModel5);

        SettingModel settingModel6 = new SettingModel("版本信息", null, 4);
        settingModelList.add(settingModel6);

        SettingModel settingModel7 = new SettingModel("隐私政策", null, 5);
        settingModelList.add(settingModel7);


        SettingModel settingModel8 = new SettingModel("用户协议", null, 6);
        settingModelList.add(settingModel8);

        BrandUtil.getInstanceType();
        SettingModel settingModel9 = new SettingModel("投诉举报", null, 7);
        settingModelList.add(settingModel9);

        SettingModel settingModel10 = new SettingModel("个人信息收集清单", null, 8);
        settingModelList.add(settingModel10);

        SettingModel settingModel11 = new SettingModel("个人信息第三方共享清单", null, 9);
        settingModelList.add(settingModel11);

        SettingModel settingModel12 = new SettingModel("隐私政策摘要", null, 10);
        settingModelList.add(settingModel12);

        // The current device is read again from MyApp here; when it is null, neither the e-sign
        // agreement row nor, through mDataBean, the withdrawal row is added.
        final DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        // The e-sign agreement row appears only when the device has power 1 and is_store_sign 1.
        if (dataBean != null && dataBean.getPower() == 1 && dataBean.getIs_store_sign() == 1) {
            SettingModel settingModel13 = new SettingModel("下载娱乐等应用权限协议书", null, 11);
            settingModelList.add(settingModel13);
        }

        // Withdrawing consent unbinds mDataBean, so the row is only offered when a current device
        // exists.
        if (mDataBean != null) {
            SettingModel settingModelChehui = new SettingModel("撤回同意隐私政策", null, 12);
            settingModelList.add(settingModelChehui);
        }

        mSettingAdapter = new SettingAdapter(settingModelList, new SettingAdapter.OnClickListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch state is saved before branching, so isNeedLocked matches the switch
                // even if the password screen is left without setting one.
                PreUtils.putBoolean("isNeedLocked", isChecked);
                if (isChecked) {
                    UIUtils.showToast("开启锁屏密码校验");
                    enterSetLockPwdActivity();
                } else {
                    UIUtils.showToast("关闭锁屏密码校验");
                    // Turning the switch off also overwrites the stored lock password, and turning
                    // it on always opens the set-password screen again.
                    PreUtils.putString("LockedPwd", "");
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 and 1 have no branch, so a tap on those rows does nothing here;
                // switch changes arrive through onCheckedChanged instead.
                if (position == 2) {
                    clearCache();
                } else if (position == 3) {
                    enterAboutDralatroActivity();
                } else if (position == 4) {
                    enterVersionActivity();
                } else if (position == 5) {
                    enterPrivacyActivity();
                } else if (position == 6) {
                    enterAgreementActivity();
                } else if (position == 7) {
                    Util.enterFeedbackActivity(mContext, "投诉举报");
                } else if (position == 8) {
                    enterThirdPrivacyActivity(false);
                } else if (position == 9) {
                    enterThirdPrivacyActivity(true);
                } else if (position == 10) {
                    Util.enterPublicWebActivity(mContext, "https://admin-parent.example/static_page/privacypolicy_summary", 4);
                } else if (position == 11) {
                    enterEsignListActivity();
                }else if (position == 12){
                    alertChehuiPrivacy();
                }
            }
        });

        mRecyclerView.setAdapter(mSettingAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_return) {
            finish();
        }
    }

    private void clearCache() {
        // Glide's clearDiskCache must not run on the main thread, so both disk caches are cleared
        // on a new worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AgentWebConfig.clearDiskCache(UIUtils.getContext());
                Glide.get(UIUtils.getContext()).clearDiskCache();
                // Posted from the worker thread; clearCacheFinishedEvent uses ThreadMode.MAIN, so
                // its toast is shown on the UI thread.
                EventBus.getDefault().post(new ClearCacheFinishedEvent(true));
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdatePrivacyPolicyEvent updatePrivacyPolicyEvent) {
        // Redraws every row when an UpdatePrivacyPolicyEvent arrives, including the one
        // enterPrivacyActivity posts itself.
        mSettingAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCacheFinishedEvent(ClearCacheFinishedEvent event) {
        UIUtils.showToast(R.string.mine_clear_cache_finish_tip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLockedScreen(CloseLockedScreenEvent closeLockedScreenEvent) {
        // Redraws every row when a CloseLockedScreenEvent arrives, so the rows are rebound from
        // their current data.
        mSettingAdapter.notifyDataSetChanged();
    }

    private void alertChehuiPrivacy() {
        String content = mContext.getString(R.string.chehui_privacy_content);
        SpannableString spannableContent = new SpannableString(content);

        XPopup.Builder builder = new XPopup.Builder(SettingActivity.this);
        // The popup can't be closed by touching outside or pressing back, so the user must choose;
        // only onAgree acts, and refusing leaves the binding as it is.
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).
                asCustom(new ChehuiPrivacyPopupWindow(SettingActivity.this, spannableContent, new ChehuiPrivacyPopupWindow.OnListener() {
                    @Override
                    public void onAgree() {
                        unbindDevice();
                    }

                    @Override
                    public void onRefuse() {

                    }
                }, true)).show();
    }

    private void enterAboutDralatroActivity() {
        startActivity(new Intent(mContext, AboutDralatroActivity.class));
    }

    private void enterVersionActivity() {
        startActivity(new Intent(this, VersionActivity.class));
    }

    private void enterPrivacyActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("isPrivacy", true);
        startActivity(intent);
        // When Util reports a pending agreement update, the stored current version is copied into
        // the last-seen one. For example, a cur_privacy_policy_version of 3 sets
        // last_privacy_policy_version to 3, and an absent value gives 0. The posted event is
        // handled by updateBindDeviceInfo above.
        if (Util.isShowAgreementUpdate()) {
            PreUtils.putInt("last_privacy_policy_version", PreUtils.getInt("cur_privacy_policy_version", 0));
            EventBus.getDefault().post(new UpdatePrivacyPolicyEvent());
        }
    }

    private void enterAgreementActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("isPrivacy", false);
        startActivity(intent);
    }

    private void enterSetLockPwdActivity() {
        Util.enterSetLockPwdActivity(this, 1);
    }

    private void enterThirdPrivacyActivity(boolean isThirdPrivacy) {
        Intent intent = new Intent(this, ThirdPrivacyActivity.class);
        intent.putExtra("isThirdPrivacy", isThirdPrivacy);
        startActivity(intent);
    }

    private void enterEsignListActivity() {
        startActivity(new Intent(this, ESignListActivity.class));
    }

    //处理设备解绑成功后逻辑
    private void handleUnbindSuccess() {
        // If the unbound device is the current one, the current IMEI and its saved copy are
        // cleared first, so the block at the end of the list handling can pick a new current
        // device.
        if (mDataBean.getImei().equals(MyApp.getInstance().getBindInfo().getCurBindImei())) {
            //解绑当前绑定设备，返回后改为添加设备状态
            MyApp.getInstance().getBindInfo().setCurBindImei("");
            PreUtils.putString("last_bind_imei", "");
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
        }
        // Looks for the first entry with the same IMEI and removes only that one; an index of -1
        // means the device wasn't listed and the list stays as it was.
        List<DeviceListResponse.DataBean> list = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (mDataBean.getImei().equals(list.get(i).getImei())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
        }
        // Example: bound A, B, C with A current. Unbinding A clears the current IMEI above and
        // leaves B and C, so B becomes current and UpdateBindDevicesEvent is posted a second time.
        // Unbinding B instead leaves A current, and nothing is posted in this block.
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() > 0) {
            if (TextUtils.isEmpty(MyApp.getInstance().getBindInfo().getCurBindImei()))//删除设备后，默认选中第一个已绑定设备
            {
                MyApp.getInstance().getBindInfo().setCurBindImei(MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                PreUtils.putString("last_bind_imei", MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().get(0).getImei());
                EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
            }
        } else {
            // The last bound device was removed, so no device stays current and listeners get
            // UpdateBindDevicesEvent.
            MyApp.getInstance().getBindInfo().setCurBindImei("");
            PreUtils.putString("last_bind_imei", "");
            EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
        }
        // Zeroes LAST_CHECKONLINE_MS, then asks listeners to fetch the bound devices again; the
        // screen closes only after every event has been posted.
        PreUtils.putLong("LAST_CHECKONLINE_MS", 0);
        EventBus.getDefault().post(new ReGetBindDevicesEvent(true));


        UIUtils.showToast("已解除绑定");
        finish();
    }

    private void unbindDevice() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // A dialog still added from an earlier request is removed first, because adding the same
        // fragment twice throws. commitNow runs each transaction at once, and AllowingStateLoss
        // lets it run after state was saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The sn signature is built from the 8-character uid, a fresh timestamp and the MD5 of
        // that same uid, then sent with the access token and the device IMEI.
        String uid = Util.getUid8(mMobileRegisterResponse.getUid());
        String timestemp = Util.getTimestamp();
        String secret = MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid, timestemp, secret);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mDataBean.getImei());

        mPresenter.onUnsubscribe();
        mPresenter.unbindDevice(params);
    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        // The progress dialog closes on any server answer, before errno is checked.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() == 0) {
            // The local unbind steps run only after the chat group is left; if leaving fails, a
            // toast is shown, and the device stays in the local list with the screen still open
            // even though the server returned errno 0.
            ChatUtil.quitGroup(mDataBean, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    handleUnbindSuccess();
                }

                @Override
                public void onError(int code, String desc) {
                    UIUtils.showToast("退出亲子聊天失败");
                }
            });

        } else if (deviceBindSyncResponse.getErrno() == 8002) {
            // errno 8002 leads to relogin instead of showing the server message.
            relogin();
        } else {
            UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // The generic failure toast is shown first; an unknown host or SSL handshake error then
        // adds a more specific toast, and any other throwable gets only the generic one.
        UIUtils.showToast(R.string.bind_list_apply_fail_text);
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
