/*
 * Shows one app's usage for a single date: its icon, name, date, total usage, a list of detail
 * entries, and a control button whose look depends on the app's status and allow_control. The
 * shown record, device id, date, allow_control and stu come from the launching intent or the saved
 * bundle, and the two server callbacks change them. Tapping the copy switch asks the presenter to
 * flip the app's status, and the reply arrives in onControlAppsSuccess, or in onError with flag 2.
 * Tapping the control button opens AppTimeDisableListActivity for this app. An
 * UpdateAppTimeListEvent from EventBus refetches the record, and the matching result is posted
 * again as UpdateAppRecordEvent.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClearNotesPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.AppRecordSection;
import com.dralatro.rbmanager.mode.event.UpdateAppRecordEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.AppRecordResponse;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.presenter.AppRecordPresenter;
import com.dralatro.rbmanager.presenter.view.IAppRecordView;
import com.dralatro.rbmanager.ui.adapter.AppDetailRecordAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppRecordDetailActivity extends BaseActivity<AppRecordPresenter> implements IAppRecordView, View.OnClickListener {

    private AppDetailRecordAdapter mAppDetailRecordAdapter;
    private RecyclerView mRecyclerView;
    private TextView mBtnReturn;
    private ImageView mAppCover;
    private TextView mAppName;
    private TextView mDate;
    private TextView mTotalTime;
    private SwitchButton mSwitchButton;
    private View mSwitchButtonCopy;
    private ImageButton mBtnControl;
    /**
     * The record on display. Both success callbacks change its status, and setSwitchButtonStatus,
     * the control request and the navigation bean all read it.
     */
    private AppWeekRecordResponse.DataBean.DateListBean.ListBean mDataBean;
    private List<AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean> mDataBeanList;
    private String mImei;
    /**
     * When 1, the control button is offered. When 0, the last branch of setSwitchButtonStatus can
     * hide it. A missing intent extra gives 0, and a server record replaces the value.
     */
    private int allow_control;
    /**
     * The app's status as last known from the intent or the server. It defaults to -1 when the
     * extra is missing, is passed on to the next screen, and decides its disable_in flag.
     */
    private int stu;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The date shown in the header. A refetch sends it as the "date" parameter.
     */
    private String mCurDate;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Runs the delayed refetch. onDestroy clears it, so a pending refetch does not outlive the
     * screen.
     */
    private Handler mHandler;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the intent extra names, so initView reads either source the same way. stu
        // is saved as well, so a restore does not fall back to the -1 default.
        outState.putParcelable("dataBean", mDataBean);
        outState.putString("imei", mImei);
        outState.putInt("allow_control", allow_control);
        outState.putString("curDate", mCurDate);
        outState.putInt("stu",stu);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_record_detail;
    }

    @Override
    protected AppRecordPresenter createPresenter() {
        return new AppRecordPresenter(this);
    }

    @Override
    public void initView() {
        // A saved bundle wins over the intent. A recreated screen then keeps the status and
        // allow_control values that server replies changed, not the launch values.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mImei = savedInstanceState.getString("imei");
            mCurDate = savedInstanceState.getString("curDate");
            allow_control = savedInstanceState.getInt("allow_control");
            stu = savedInstanceState.getInt("stu");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
            mImei = getIntent().getStringExtra("imei");
            mCurDate = getIntent().getStringExtra("curDate");
            allow_control = getIntent().getIntExtra("allow_control", 0);
            // A missing stu extra becomes -1. With allow_control 1, the control button treats that
            // value as needing a confirm popup first.
            stu = getIntent().getIntExtra("stu",-1);
        }

        mHandler = new Handler();
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mBtnReturn = findViewById(R.id.btn_return);
        mAppCover = findViewById(R.id.app_cover);
        mAppName = findViewById(R.id.app_name);
        mDate = findViewById(R.id.date);
        mTotalTime = findViewById(R.id.total_time);
        mSwitchButton = findViewById(R.id.switch_button);
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        mSwitchButtonCopy = findViewById(R.id.switch_button_copy);
        mBtnControl = findViewById(R.id.btn_control);

        // One dialog instance is built here and reused for every control request. For that reason
        // controlApps removes it before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
    }

    @Override
    public void initData() {
        // Without a stored register response the user is sent to log in again. getAppRecord and
        // controlApps also return early in that case.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mSwitchButton.setOnClickListener(this);
        mSwitchButtonCopy.setOnClickListener(this);
        mBtnControl.setOnClickListener(this);
        // initElement and initAdapter both read mDataBean, so they rely on initView having loaded
        // it first. Registering here enables onUpdateAppTimeListEvent, and onDestroy pairs it with
        // an unregister.
        initElement();
        initAdapter();
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.switch_button_copy:
                // Asks the server to flip this app's status. The switch shows the new state only
                // after the reply.
                controlApps(mDataBean);
                break;
            case R.id.btn_control:
                // When allow_control is 1 and stu is -1, the user must confirm in a popup before
                // navigating. Every other combination navigates at once with the same one-item
                // list.
                if (allow_control == 1 && (stu == -1)) {
                    new XPopup.Builder(getCurrentActivity())
                            .asCustom(new ClearNotesPopup(getCurrentActivity(), new ClearNotesPopup.OnClickDlgListener() {
                                @Override
                                public void onConfirm() {
                                    // The next screen takes a list of AppListResponse beans, so
                                    // four fields of the shown record are copied into a new bean.
                                    AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                                    bean.setApp_name(mDataBean.getApp_name());
                                    bean.setPack_name(mDataBean.getPack_name());
                                    bean.setIcon(mDataBean.getIcon());
                                    bean.setStatus(mDataBean.getStatus());
                                    ArrayList<AppListResponse.DataBean.ListBean> listBeans = new ArrayList<>();
                                    listBeans.add(bean);
                                    enterAppTimeDisableListActivity(AppRecordDetailActivity.this, listBeans, mImei,stu);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, "\u6b64\u5e94\u7528\u662f\u7cfb\u7edf\u5e94\u7528\u6216\u5df2\u7ecf\u88ab\u5378\u8f7d\uff0c\u662f\u5426\u7ee7\u7eed\u7ba1\u63a7\uff1f"))
                            .show();
                    // The return stops the code below from navigating a second time while the
                    // popup is still open.
                    return;
                }
                AppListResponse.DataBean.ListBean bean = new AppListResponse.DataBean.ListBean();
                bean.setApp_name(mDataBean.getApp_name());
                bean.setPack_name(mDataBean.getPack_name());
                bean.setIcon(mDataBean.getIcon());
                bean.setStatus(mDataBean.getStatus());
                ArrayList<AppListResponse.DataBean.ListBean> listBeans = new ArrayList<>();
                listBeans.add(bean);
                enterAppTimeDisableListActivity(AppRecordDetailActivity.this, listBeans, mImei,stu);
                break;
        }
    }

    @Override
    public void onGetAppRecordSuccess(AppRecordResponse appRecordResponse) {
        // On errno 0 the first record whose package matches, ignoring case, supplies the new
        // status and allow_control, and the button is redrawn. Errno 8002 leads to a fresh login.
        // Any other errno shows the server message.
        if (appRecordResponse.getErrno() == 0) {
            for (AppRecordResponse.DataBean bean : appRecordResponse.getData()) {
                if (mDataBean.getPack_name().equalsIgnoreCase(bean.getPack_name())) {
                    mDataBean.setStatus(bean.getStatus());
                    allow_control = bean.getAllow_control();
                    stu = bean.getStatus();
                    setSwitchButtonStatus(mDataBean.getStatus());
                    break;
                }
            }
            // If no package matched, stu and allow_control keep their earlier values, and this
            // check runs on those.
            if (stu==-1 && allow_control == 1) {
                new XPopup.Builder(mContext)
                        .asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "\u72b6\u6001\u4fee\u6539\u672a\u6210\u529f\uff0c\u5e73\u677f\u4e0d\u5728\u7ebf\u6216\u6b64\u5e94\u7528\u5df2\u7ecf\u5378\u8f7d"))
                        .show();
            }
            // The event is posted even when no record matched, and then it carries the unchanged
            // status.
            EventBus.getDefault().post(new UpdateAppRecordEvent(mDataBean.getPack_name(), mDataBean.getStatus()));
        } else if (appRecordResponse.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(appRecordResponse.getErrmsg());
        }
    }

    /**
     * This overload, which also receives the event, does nothing on this screen.
     */
    @Override
    public void onGetAppRecordSuccess(AppRecordResponse appRecordResponse, UpdateAppTimeListEvent event) {

    }

    @Override
    public void onGetAppWeekRecordSuccess(List<AppRecordSection> appRecordSectionList) {
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse, AppWeekRecordResponse.DataBean.DateListBean.ListBean bean) {
        // The dialog is dismissed first in every outcome. On failure the button is redrawn from
        // the unchanged status, which undoes the tap visually.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            setSwitchButtonStatus(mDataBean.getStatus());
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            // On a good reply the local status flips from what the bean held when sent: 0 or 2
            // becomes 1 and any other value becomes 0. The change is then shown and broadcast.
            mDataBean.setStatus(bean.getStatus() == 0 || bean.getStatus() == 2 ? 1 : 0);
            setSwitchButtonStatus(mDataBean.getStatus());
            EventBus.getDefault().post(new UpdateAppRecordEvent(mDataBean.getPack_name(), mDataBean.getStatus()));
        }
    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flag 2 is handled as a failed control request: the progress dialog that controlApps
        // added is dismissed, and the buttons are redrawn from the unchanged status. Errors other
        // than these two exception types show no toast.
        if (flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            setSwitchButtonStatus(mDataBean.getStatus());
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Builds a new list holding every detail entry in its original order. An empty detail list
     * gives an empty result.
     */
    private void mergeSameTime() {
        mDataBeanList = new ArrayList<>();
        if (mDataBean.getDetail().size() != 0) {
            mDataBeanList.add(mDataBean.getDetail().get(0));
            for (int i = 1; i < mDataBean.getDetail().size(); i++) {
                AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean dataBean = mDataBean.getDetail().get(i);
                AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean lastDataBean = mDataBeanList.get(mDataBeanList.size() - 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                mDataBeanList.add(dataBean);
            }
        }
    }

    private void initAdapter() {
        mAppDetailRecordAdapter = new AppDetailRecordAdapter();
        mAppDetailRecordAdapter.openLoadAnimation();
        mAppDetailRecordAdapter.setNotDoAnimationCount(0);
        mRecyclerView.setAdapter(mAppDetailRecordAdapter);
        // A null detail list leaves the adapter empty and mDataBeanList null.
        if (mDataBean.getDetail() != null) {
            mergeSameTime();
            mAppDetailRecordAdapter.setNewData(mDataBeanList);
        }
    }

    private void initElement() {
        GlideUtil.load(mContext, mDataBean.getIcon(), mAppCover, GlideUtil.getAppIconOptions());
        mAppName.setText(mDataBean.getApp_name());
        mDate.setText(mCurDate);
        // The total is Util.formatTime applied to the record's usage time, placed after a fixed
        // label.
        mTotalTime.setText("\u7d2f\u8ba1\u4f7f\u7528\u65f6\u957f" + Util.formatTime(mDataBean.getUsage_time()));
        setSwitchButtonStatus(mDataBean.getStatus());
    }

    /**
     * Examples: status 2 with allow 1 shows the button with the xianzhi image. Status 1 with allow
     * 1 shows the enable image and unchecks the switch. Status -1 with allow 1 changes only the
     * image. Status 0 takes the first branch even when allow is 0: the button becomes visible, but
     * its image is not set. Any combination that matches no branch, such as status 3 with allow 1,
     * changes nothing.
     */
    private void setSwitchButtonStatus(int status) {
        if (status == 0 || (status == 2 && allow_control == 1)) {
            mSwitchButton.setVisibility(View.INVISIBLE);
            mSwitchButtonCopy.setVisibility(View.INVISIBLE);
            mSwitchButton.setChecked(true);
            mBtnControl.setVisibility(View.VISIBLE);
            if (status == 0 && allow_control == 1) {
                mBtnControl.setImageResource(R.drawable.btn_control_disable_selector);
            } else if (status == 2 && allow_control == 1) {
                mBtnControl.setImageResource(R.drawable.btn_control_xianzhi_selector);
            }
        } else if (status == 1 && allow_control == 1) {
            mSwitchButton.setVisibility(View.INVISIBLE);
            mSwitchButtonCopy.setVisibility(View.INVISIBLE);
            mSwitchButton.setChecked(false);
            mBtnControl.setVisibility(View.VISIBLE);
            mBtnControl.setImageResource(R.drawable.btn_control_enable_selector);
        } else if (status == -1 && allow_control == 1) {
            mSwitchButton.setVisibility(View.INVISIBLE);
            mSwitchButtonCopy.setVisibility(View.INVISIBLE);
            mBtnControl.setImageResource(R.drawable.btn_control_selector);
        } else if (allow_control == 0) {
            mSwitchButton.setVisibility(View.INVISIBLE);
            mSwitchButtonCopy.setVisibility(View.INVISIBLE);
            mBtnControl.setVisibility(View.INVISIBLE);
            mBtnControl.setImageResource(R.drawable.btn_control_selector);
        }
    }

    private void getAppRecord(String date) {
        if (mPresenter == null) {
            return;
        }

        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is built by Util.getSn from Util.getUid8 of the uid, the current timestamp, and an
        // MD5 of that same uid form. Integer.valueOf throws if uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("date", date);
        // The presenter's onUnsubscribe runs before the new request is issued. controlApps follows
        // the same order.
        mPresenter.onUnsubscribe();
        mPresenter.getAppRecord(map);
    }

    private void controlApps(AppWeekRecordResponse.DataBean.DateListBean.ListBean bean) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // A status of -1 stops here with a tip, before any dialog is added, so no dismissal is
        // needed.
        if (bean.getStatus() == -1) {
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        }

        // Adding a fragment that is already added throws, so a dialog still attached from an
        // earlier request is removed first. The synchronous commits work even after the state has
        // been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String pack_name = bean.getPack_name();
        // The requested status is the opposite of the current one. For example, status 1 sends 0,
        // and status 0 or 2 sends 1. onControlAppsSuccess applies the same mapping to the same
        // bean.
        int status = bean.getStatus() == 0 || bean.getStatus() == 2 ? 1 : 0;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pack_name);
        map.put("status", status);
        mPresenter.onUnsubscribe();
        mPresenter.controlApps(map, bean);
    }

    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> listBeans, String imei,int stu) {
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", imei);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeans);
        // disable_in is false only when stu is -1. Every other status sends true.
        if (stu == -1) {
            intent.putExtra("disable_in", false);
        } else {
            intent.putExtra("disable_in", true);
        }
        intent.putExtra("stu",stu);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent event) {
        // A delayed-fetch event shows a notice, then refetches after 3000 ms through mHandler.
        // Otherwise the refetch runs at once. Either way it runs on the main thread, as the
        // subscription mode sets.
        if (event.isDlyGetFlag()) {
            UIUtils.showToast("\u6b63\u5728\u91cd\u65b0\u83b7\u53d6\u5e94\u7528\u72b6\u6001,\u8bf7\u7a0d\u540e");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAppRecord(mCurDate);
                }
            }, 3000);
        } else {
            getAppRecord(mCurDate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Removing every callback drops a pending delayed refetch, which would otherwise call the
        // presenter after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private String getCurDate(){
        // Returns today's date as yyyy-MM-dd, using the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormatWeek = new SimpleDateFormat("yyyy-MM-dd");
        Date mCurDate = calendar.getTime();
        return simpleDateFormatWeek.format(mCurDate);
    }
}
