/*
 * Shows the controlled apps of one device, identified by an imei, and lets the user start or
 * cancel a time-limited unlock for a single app, for every listed app at once, or for the whole
 * device. Each list load goes through the presenter, which calls back onGetTempAppsSuccess or
 * onError. The success callback rebuilds the sectioned adapter data and the device header, then
 * calls startCount. startCount decides whether a one-second Timer should watch for unlocks that
 * end. When an end time passes, tickCount posts refresh back to the UI thread, which starts the
 * whole cycle again. The Timer thread and the UI thread share deviceBean, the adapter data and the
 * counting fields.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.TempUnlockInfo;
import com.dralatro.rbmanager.mode.entity.TempUnlockSection;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.TempAppsResponse;
import com.dralatro.rbmanager.presenter.TempUnlockPresenter;
import com.dralatro.rbmanager.presenter.view.ITempUnlockView;
import com.dralatro.rbmanager.ui.adapter.TempUnlockSectionAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TempUnlockTimeDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ITempUnlockView so the presenter can report results here. Set, cancel and list-load
 * results all arrive through onSetTempUseSuccess, onCancelTempUseSuccess, onGetTempAppsSuccess and
 * onError.
 */
public class TempUnlockActivity extends BaseActivity<TempUnlockPresenter> implements ITempUnlockView, View.OnClickListener {
    private static final String TAG = "TempUnlockActivity";
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    private View mEmptyView;

    private LinearLayout ll_unlock;
    private TextView mBtnReturn;
    private String mImei;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TempUnlockSectionAdapter mTempUnlockSectionAdapter;
    /**
     * Device-level unlock state from the latest successful list load. It stays null until the
     * first load succeeds, and it is read from both the UI thread and the Timer thread.
     */
    private TempAppsResponse.DataBean.DeviceBean deviceBean;
    private BaseProgressDialog mBaseProgressDialog;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Only startCount sets this to true, and only when some unlock is still running. The Timer
     * task acts only while it is true. onError for request code 1 and onDestroy set it back to
     * false.
     */
    private boolean mCountFlag = false;
    /**
     * Incremented on each active Timer tick and reset to 0 whenever counting starts, stops or
     * fails. Apart from the log line, no code shown here reads it.
     */
    private int mCountTick = 0;
    /**
     * When this is 1, the whole-device unlock row is shown and clickable. Any other value hides
     * the row.
     */
    private int device_temp_unlock = 0;
    /**
     * Kept in step with onResume and onPause so that the Timer does not trigger network refreshes
     * while the screen is not in the foreground.
     */
    private boolean isForegroud = true;
    private LinearLayout temp_unlock_ll;
    private ImageView mLockStatusIcon;
    private TextView mLockStatusTv;

    private MobileRegisterResponse mMobileRegisterResponse;
    private int mPower;

    /**
     * Cancels the task and then the Timer, so no further tick can call tickCount or post a refresh
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mCountFlag = false;
        mCountTick = 0;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three launch parameters. initView reads them back under the same keys in
        // preference to the intent extras.
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putInt("device_temp_unlock", device_temp_unlock);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_temp_unlock;
    }

    @Override
    protected TempUnlockPresenter createPresenter() {
        return new TempUnlockPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForegroud = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForegroud = false;
    }

    @Override
    public void initView() {
        // A saved state takes precedence over the intent. When the activity is recreated, the
        // values restored from the bundle are used, not the original extras.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
            device_temp_unlock = savedInstanceState.getInt("device_temp_unlock", 0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            device_temp_unlock = getIntent().getIntExtra("device_temp_unlock", 0);
        }

        initContainer();
        TextView tvEmptyText = findViewById(R.id.empty_text);
        tvEmptyText.setText("暂无已管控应用");
        mBtnReturn = findViewById(R.id.btn_return);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
        ll_unlock = findViewById(R.id.ll_unlock_id);

        temp_unlock_ll = findViewById(R.id.temp_unlock_ll);
        mLockStatusIcon = findViewById(R.id.temp_status_icon);
        mLockStatusTv = findViewById(R.id.temp_status_tv);

        // deviceBean is still null at this point, so initDeviceUnlock returns at once. The row
        // only shows real state after onGetTempAppsSuccess calls initDeviceUnlock again.
        if (device_temp_unlock == 1) {
            ll_unlock.setVisibility(View.VISIBLE);
            initDeviceUnlock();
        } else {
            ll_unlock.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the icon, the background and the label of the device row from deviceBean. The row
     * shows the unlocked look only when end_time is positive. It does nothing until a list load
     * has set deviceBean.
     */
    private void initDeviceUnlock() {

        if (deviceBean == null) {
            return;
        }

        if (deviceBean.getEnd_time() > 0) {
            mLockStatusIcon.setImageResource(R.drawable.temp_iocn_unlock);
            temp_unlock_ll.setBackgroundResource(R.drawable.temp_unlock_bg);
            mLockStatusTv.setText("整机已解锁");
        } else {
            mLockStatusIcon.setImageResource(R.drawable.temp_icon_lock);
            temp_unlock_ll.setBackgroundResource(R.drawable.temp_lock_bg);
            mLockStatusTv.setText("整机解锁");
        }

    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        this.mBtnReturn.setOnClickListener(this);
        ll_unlock.setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        // Shows the refresh spinner before the first load. refresh does nothing unless initData
        // has already loaded the registration response and an imei is present.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        mCountFlag = false;
        mCountTick = 0;
        // The task runs on the Timer's background thread, not on the UI thread. For that reason
        // tickCount posts its refresh through runOnUiThread.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.i(TAG, "run,mCountFlag : " + mCountFlag + "mCountTick : " + mCountTick + "isForegroud ：" + isForegroud);
                if (mCountFlag && isForegroud) {
                    mCountTick++;
                    tickCount();
                }
            }
        };
        // Runs immediately and then every 1000 ms for the life of the activity. Whether a tick
        // does anything depends on mCountFlag and isForegroud.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.ll_unlock_id:
                Log.i(TAG, "deviceBean: " + deviceBean);
                // A device end_time that is nonzero means an unlock is active, so the click
                // cancels it. The imei is passed as the pack_name of the cancel request. With no
                // deviceBean, or an end_time of 0, the click opens the duration dialog instead.
                boolean flag = (deviceBean != null) && deviceBean.getEnd_time() != 0;
                if (flag) {
                    cancelTempUse(mImei);
                } else {
                    showTempUnlockTimeDialog(mImei);
                }
                break;
            case R.id.tv_all_id:
                setAllTempUse();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetTempAppsSuccess(TempAppsResponse response) {

        // A nonzero errno is a server-side failure. The list switches to the fail layout, and
        // errno 8002 sends the user to log in again instead of showing the server message.
        if (response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {

            mSwipeRefreshLayout.setRefreshing(false);


            // 校验管控时间

            if (deviceBean != null) {
                // Compares the new device end_time with the one from the previous load. A change
                // posts UpdateTimeSettingEvent. No event is posted on the first load, because
                // deviceBean is still null then.
                if (response.getData().getDevice().getEnd_time() != deviceBean.getEnd_time()) {
                    EventBus.getDefault().post(new UpdateTimeSettingEvent());
                }
            }

            // The new device state must be stored before initDeviceUnlock and startCount run,
            // because both read deviceBean.
            deviceBean = response.getData().getDevice();
            initDeviceUnlock();

            List<TempUnlockSection> list = new ArrayList();
            ArrayList<TempAppsResponse.DataBean.AppsBean> xcx_list = new ArrayList<>();
            ArrayList<TempAppsResponse.DataBean.AppsBean> app_list = new ArrayList<>();

            // Splits the apps into two groups. Items with base_category 9 form the first section
            // and all other items form the second. For example, categories [9, 3, 9] give a first
            // section of 2 items followed by a second section of 1 item.
            for (TempAppsResponse.DataBean.AppsBean appsBean : response.getData().getApps()) {
                if (appsBean.getBase_category() == 9) {
                    xcx_list.add(appsBean);
                } else {
                    app_list.add(appsBean);
                }
            }

            // A section header is added only when its group is non-empty. An empty group produces
            // neither a header nor any rows.
            if (xcx_list.size() > 0) {
                // 小程序
                TempUnlockInfo xcxtempUnlockInfo = new TempUnlockInfo();
                xcxtempUnlockInfo.isDevice = false;
                list.add(new TempUnlockSection(true, "小程序", xcxtempUnlockInfo));

                for (TempAppsResponse.DataBean.AppsBean appsBean : xcx_list) {
                    TempUnlockInfo tempUnlockInfo = new TempUnlockInfo();
                    tempUnlockInfo.isDevice = false;
                    tempUnlockInfo.appsBean = appsBean;

                    list.add(new TempUnlockSection(tempUnlockInfo));
                }
            }

            if (app_list.size() > 0) {
                // 普通应用
                TempUnlockInfo apptempUnlockInfo = new TempUnlockInfo();
                apptempUnlockInfo.isDevice = false;
                list.add(new TempUnlockSection(true, "应用", apptempUnlockInfo));

                for (TempAppsResponse.DataBean.AppsBean appsBean : app_list) {
                    TempUnlockInfo tempUnlockInfo = new TempUnlockInfo();
                    tempUnlockInfo.isDevice = false;
                    tempUnlockInfo.appsBean = appsBean;

                    list.add(new TempUnlockSection(tempUnlockInfo));
                }
            }

            // Each header is followed by its rows. If both groups are empty, list has size 0 and
            // the empty layout is shown instead of the list.
            mTempUnlockSectionAdapter.setNewData(list);
            if (list.size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Success);
            }
            // Starts or stops the countdown according to the data just set on the adapter and
            // deviceBean.
            startCount();

        }
    }

    @Override
    public void onSetTempUseSuccess(DeviceBindSyncResponse response) {
        // The progress dialog is dismissed whatever the result. dismissAllowingStateLoss avoids a
        // crash if the result arrives after the state has been saved.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.answer_list_set_answer_status_success_text);

            // After a successful change, the list is reloaded so that the end times shown come
            // from the server.
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void onCancelTempUseSuccess(DeviceBindSyncResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            UIUtils.showToast("已取消临时管控");

            mSwipeRefreshLayout.setRefreshing(true);
            refresh();

        }
    }

    @Override
    public void onError(Throwable exception, int requestCode) {

        // Only request code 1 resets the layout and stops the countdown. Codes 2 and 3 only close
        // the progress dialog and show a failure toast.
        if (requestCode == 1) {
            UIUtils.showToast(R.string.get_tmpunlock_list_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            mCountTick = 0;
            mCountFlag = false;

        } else if (requestCode == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.answer_list_set_answer_status_fail_text);
        } else if (requestCode == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.answer_list_set_answer_status_fail_text);
        }
        // This check runs after the code-specific handling, so a network exception can produce a
        // second toast on top of the first.
        if (exception instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (exception instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Swipe-to-refresh, retry, the post-action reloads and the Timer all reload the list through
     * this single method.
     */
    private void refresh() {
        getTempApps();
    }

    private void initAdapter() {

        mTempUnlockSectionAdapter = new TempUnlockSectionAdapter(R.layout.list_item_temp_unlock_section_list_layout, R.layout.list_item_temp_unlock_section_list_head_layout, null);
        mTempUnlockSectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only clicks on the row's root view are handled. An app row that already has a
                // nonzero end_time cancels its unlock by package name. Otherwise the row opens the
                // duration dialog for that package.
                if (viewId == R.id.root) {
                    TempUnlockSection data = (TempUnlockSection) adapter.getItem(position);
                    if (data.tempUnlockInfo.isDevice) {
                        // 整机
                        if (data.tempUnlockInfo.deviceBean != null) {
                            data.tempUnlockInfo.deviceBean.getEnd_time();
                        }
                    } else {
                        // 应用
                        boolean flg = (data.tempUnlockInfo.appsBean != null) && data.tempUnlockInfo.appsBean.getEnd_time() != 0;
                        if (flg) {
                            cancelTempUse(data.tempUnlockInfo.appsBean.getPack_name());

                        } else {
                            showTempUnlockTimeDialog(data.tempUnlockInfo.appsBean.getPack_name());
                        }

                    }
                }

            }

        });
        // Plain item clicks are deliberately given an empty listener. Actions happen only through
        // the child-click listener above.
        mTempUnlockSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        mRecyclerView.setAdapter(mTempUnlockSectionAdapter);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);

    }

    /**
     * Toggles the content, loading, fail and empty containers. Loading hides the list and shows
     * the spinner container but leaves mContentView's visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {

        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            mRecyclerView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }

    private void showTempUnlockTimeDialog(String packname) {
        TempUnlockTimeDialog tempUnlockTimeDialog = TempUnlockTimeDialog.newInstance(new TempUnlockTimeDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int time) {
                // Times are whole seconds since the epoch. The dialog's value is added as seconds.
                // For example, a current time of 1000 and a time of 3600 give start_time 1000 and
                // end_time 4600.
                int currentTime = ((int) (System.currentTimeMillis() / 1000L));
                setTempUse(packname, currentTime, currentTime + time);
            }
        }, 0);
        // commitNowAllowingStateLoss shows the dialog at once, even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(tempUnlockTimeDialog, "temp_unlock_time_dialog").commitNowAllowingStateLoss();
    }

    private void getTempApps() {

        // Without the registration response there are no uid or token to sign the request, so the
        // load is skipped. The spinner is left as it is.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // An imei that is missing or empty also skips the load.
        if (mImei == null || mImei.equalsIgnoreCase("")) {
            return;
        }

        // The loading layout is shown before the request is sent. The success or error callback
        // replaces it afterwards.
        updateLayoutState(Constant.NetLoadState.Loading);

        // The sn signature is built from the 8-form of the numeric uid, the current timestamp and
        // the MD5 of that same uid form. Integer.valueOf throws NumberFormatException if the uid
        // is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        requestMap.put("imei", mImei);
        mPresenter.getTempApps(requestMap);
    }

    private void setTempUse(String pack_name, int start_time, int end_time) {

        if (mMobileRegisterResponse == null) {
            return;
        }
        // A fragment instance cannot be added twice. If the shared progress dialog is still
        // attached, it is removed synchronously before being added again.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        requestMap.put("imei", mImei);
        // pack_name can be a single package, the imei for a whole-device unlock, or a comma-joined
        // list built by setAllTempUse.
        requestMap.put("pack_name", pack_name);
        requestMap.put("start_time", start_time);
        requestMap.put("end_time", end_time);
        mPresenter.setTempUse(requestMap);
    }

    /**
     * Follows the same steps as setTempUse, including the progress-dialog handling and the
     * signing, but sends no time range.
     */
    private void cancelTempUse(String pack_name) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        requestMap.put("imei", mImei);
        requestMap.put("pack_name", pack_name);
        mPresenter.cancelTempUse(requestMap);
    }

    /**
     * Turns counting on if any unlock ends in the future, and off otherwise. In both cases
     * mCountTick goes back to 0.
     */
    private void startCount() {
        if (mTempUnlockSectionAdapter != null) {
            List<TempUnlockSection> data = mTempUnlockSectionAdapter.getData();
            int currentSecond = ((int) (System.currentTimeMillis() / 1000L));
            Log.i(TAG, "startCount: " + currentSecond);
            // The device unlock counts as running only when its end_time is strictly greater than
            // the current second. An end_time of 0 never counts.
            boolean flag = deviceBean != null && deviceBean.getEnd_time() > currentSecond;
            for (TempUnlockSection tempUnlockSection : data) {
                if (tempUnlockSection.isHeader) {
                    continue;
                }
                TempAppsResponse.DataBean.DeviceBean deviceBeans = tempUnlockSection.tempUnlockInfo.deviceBean;
                TempAppsResponse.DataBean.AppsBean appsBeans = tempUnlockSection.tempUnlockInfo.appsBean;

                Log.i(TAG, "deviceBean: " + deviceBeans);
                Log.i(TAG, "appsBean: " + appsBeans);

                // Header entries are skipped. The first entry whose device or app end_time is
                // still in the future ends the search.
                if ((deviceBeans != null && deviceBeans.getEnd_time() > currentSecond)
                        || (appsBeans != null && appsBeans.getEnd_time() > currentSecond)) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                mCountFlag = true;
                mCountTick = 0;
            } else {
                mCountFlag = false;
                mCountTick = 0;
            }

        }
    }

    /**
     * Called on the Timer thread once per second while counting. It finds unlocks that have just
     * ended, without tracking how many seconds remain.
     */
    private void tickCount() {

        if (mTempUnlockSectionAdapter != null) {
            List<TempUnlockSection> data = mTempUnlockSectionAdapter.getData();

            int currentTime = ((int) (System.currentTimeMillis() / 1000L));
            Log.i(TAG, "tickCount: " + currentTime);
            // An end_time counts as expired when it is nonzero and not later than now. For
            // example, with end_time 4600, a tick at 4599 does nothing and a tick at 4600 triggers
            // a refresh.
            boolean flag = deviceBean != null && deviceBean.getEnd_time() <= currentTime && deviceBean.getEnd_time() != 0;
            for (TempUnlockSection tempUnlockSection : data) {
                if (tempUnlockSection.isHeader) {
                    continue;
                }
                TempAppsResponse.DataBean.DeviceBean deviceBeans = tempUnlockSection.tempUnlockInfo.deviceBean;
                TempAppsResponse.DataBean.AppsBean appsBeans = tempUnlockSection.tempUnlockInfo.appsBean;
                Log.i(TAG, "tickCount:appsBean : " + appsBeans);
                if ((deviceBeans != null && deviceBeans.getEnd_time() <= currentTime && deviceBeans.getEnd_time() != 0)
                        || (appsBeans != null && appsBeans.getEnd_time() <= currentTime && appsBeans.getEnd_time() != 0)) {
                    flag = true;
                    break;
                }
            }
            Log.i(TAG, "tickCount: flag :  " + flag);
            if (flag) {

                // refresh updates the views and the adapter, so it has to run on the UI thread
                // rather than on the Timer's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

        }

    }

    /**
     * Joins the package names of all non-header rows with commas and opens one duration dialog for
     * all of them. For example, rows a and b give "a,b". If there are no rows, no dialog opens.
     */
    private void setAllTempUse() {
        List<TempUnlockSection> data = mTempUnlockSectionAdapter.getData();
        String packname = "";
        boolean flag = false;
        for (int i = 0; i < data.size(); i++) {
            TempUnlockSection tempUnlockSection = data.get(i);
            // Only non-header entries carry an appsBean, so headers are left out of the joined
            // string.
            if (!tempUnlockSection.isHeader) {
                if (!flag) {
                    flag = true;
                    // The flag marks that the first name has been written, so a comma is placed
                    // only between names and never at the start.
                    packname += tempUnlockSection.tempUnlockInfo.appsBean.getPack_name();
                } else {
                    packname += ",";
                    packname += tempUnlockSection.tempUnlockInfo.appsBean.getPack_name();
                }
            }

        }
        if (flag) {
            showTempUnlockTimeDialog(packname);
        }
    }

}
