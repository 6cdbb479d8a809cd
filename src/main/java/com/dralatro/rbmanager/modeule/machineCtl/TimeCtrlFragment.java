/*
 * Shows and edits the time-control settings of the device held in mImei as one RecyclerView list.
 * The list has an optional disable-mode row, a header row with the time switch and anti-addiction
 * durations, one row per time setting, and a footer row. Requests go through TimeSettingPresenter,
 * which reports back through the ITimeSettingView callbacks; these rebuild or patch the shared row
 * list and redraw the adapter. EventBus carries reload and redraw signals between screens. The
 * disable-mode state is a PermitPadModel kept in a greenDAO table keyed by imei. initData must run
 * before initListener, because initListener attaches the adapter that initData creates.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.PermitMsgPopup;
import com.dralatro.rbmanager.AppMarketControl.entity.PermitPadModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.TimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppUseTimeEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingDeleteEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.dralatro.rbmanager.ui.activity.AppTimeControlActivity;
import com.dralatro.rbmanager.ui.adapter.TimeSettingMutipleAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeCtrlFragment extends BaseFragment<TimeSettingPresenter> implements ITimeSettingView, View.OnClickListener {

    /**
     * Tag used for every Log call in this fragment.
     */
    private String TAG = "TimeCtrlFragment";
    private static final String EXTRA_IMEI = "imei";
    private static final String EXTRA_HAS_DISABLE_MODE = "has_disable_mode";

    /**
     * Device id taken from the arguments or the saved state; it selects the stored PermitPadModel
     * and is sent with most requests.
     */
    private String mImei;
    /**
     * When this is 1, a disable-mode row is put at position 0 of the list; the value is also
     * handed to the adapter.
     */
    private int mHasDisableMode;
    private RecyclerView mRecyclerView;
    /**
     * Session data holding uid and access token; while it is null, every request method returns
     * without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The one list the adapter displays; setNewData is always given this same instance, so
     * clearing or editing it changes the adapter's data too.
     */
    private List<TimeSettingMultipleEntity> mTimeSettingMultipleEntities;
    private TimeSettingMutipleAdapter mTimeSettingMutipleAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Loaded from the database in initData and then changed in place; this same object is posted
     * on EventBus as a redraw signal.
     */
    private PermitPadModel mPermitPadModel;
    /**
     * Last successful list response; it stays null until the first success, and the add, edit and
     * anti-addiction actions read from it.
     */
    private TimeSettingResponse mTimeSettingResponse;
    /**
     * Time switch from the last list load, copied into every row built from that response.
     */
    private int time_switch;

    /**
     * Loading, content, failure and empty containers; updateLayoutState keeps exactly one of them
     * visible for the known states.
     */
    private View mContentView, mLoadingView, mFailView, mEmptyView;
    private TextView mBtnRetry;

    /**
     * Put the device id and disable-mode flag into arguments, because onCreate reads them from
     * there on the first creation.
     */
    public static TimeCtrlFragment newInstance(String imei, int hasDisableMode) {
        TimeCtrlFragment fragment = new TimeCtrlFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_IMEI, imei);
        args.putInt(EXTRA_HAS_DISABLE_MODE, hasDisableMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments, so onCreate can read either source the same way.
        outState.putInt(EXTRA_HAS_DISABLE_MODE, mHasDisableMode);
        outState.putString(EXTRA_IMEI, mImei);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority after recreation; a missing key falls back to an empty imei
        // or a flag of 0.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString(EXTRA_IMEI, "");
            mHasDisableMode = savedInstanceState.getInt(EXTRA_HAS_DISABLE_MODE, 0);
        } else {
            // Assumes the fragment was built with newInstance, since getArguments would otherwise
            // be null.
            mImei = getArguments().getString(EXTRA_IMEI);
            mHasDisableMode = getArguments().getInt(EXTRA_HAS_DISABLE_MODE, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers to UpdateTimeSettingEvent are asked to reload as this fragment is destroyed;
        // only after that is it unregistered.
        EventBus.getDefault().post(new UpdateTimeSettingEvent());
        unregisterEventBus(this);
    }

    @Override
    protected TimeSettingPresenter createPresenter() {
        return new TimeSettingPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_time_ctrl;
    }

    @Override
    public void initView(View view) {
        initContainer(view);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // Zero durations make add, change, move and remove updates happen without animation, so
        // the frequent notifyItemChanged calls redraw rows at once.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // A single dialog instance is reused by every write request; each request removes it if it
        // is shown and then adds it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    /**
     * Nothing loads here; the first load is started by initListener.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // A missing session triggers relogin, but setup goes on; the later requests then return
        // early because of the null check.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // readMsg creates and saves a default row when this device has none, so mPermitPadModel is
        // not null afterwards.
        mPermitPadModel = readMsg(mImei);

        mTimeSettingMultipleEntities = new ArrayList<>();
        mTimeSettingMutipleAdapter = new TimeSettingMutipleAdapter(mTimeSettingMultipleEntities, new TimeSettingMutipleAdapter.OnCheckedListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning disable mode on first asks for a message in a popup; turning it off
                // sends status 0 at once with the stored message.
                if (isChecked) {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated() {
                                }

                                @Override
                                public void beforeShow() {

                                }

                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public boolean onBackPressed() {
                                    // Backing out of the popup resets the switch: isopen is stored
                                    // as 0 and the model is posted so the rows redraw.
                                    cancelDisabelPad(0);
                                    Log.d(TAG, "setDisableMode：cancel:1");
                                    return false;
                                }
                            })
                            .asCustom(new PermitMsgPopup(getActivity(), mPermitPadModel,
                                    new PermitMsgPopup.OnClickDlgListener() {
                                        @Override
                                        public void onConfirm(String msg) {
                                            // Confirm sends status 1 with the entered message;
                                            // isRemote true makes the success callback post the
                                            // model.
                                            setDisableMode(1, msg,true);
                                            Log.d(TAG, "setDisableMode：1");
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Cancel resets the switch the same way the back key
                                            // does.
                                            cancelDisabelPad(0);
                                            Log.d(TAG, "setDisableMode：cancel:2");
                                        }
                                    }))
                            .show();
                } else {
                    // Turning the switch off passes isRemote false, so a success here posts no
                    // model.
                    setDisableMode(0, mPermitPadModel.getMsg(),false);
                    Log.d(TAG, "setDisableMode：0");
                }

            }

            @Override
            public void onTimeSwtichChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // Maps the switch to the 1 or 0 value that the time_switch parameter expects.
                    setTimeSwitch(1);
                } else {
                    setTimeSwitch(0);
                }
            }

            @Override
            public void onDeleteAnti() {
                deleteAntiSettings();
            }
        }, mHasDisableMode);
    }

    @Override
    public void initListener() {
        // initAdapter reads the adapter built in initData, so initData must already have run.
        initAdapter();
        initRefreshLayout();
        // Registered before the first load, so update events sent during that load reach this
        // fragment.
        registerEventBus(this);
        // Calling setRefreshing from code does not fire the refresh listener, so the spinner is
        // shown by hand and refresh is called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermitPadEvent(PermitPadEvent event) {
        if (mTimeSettingMutipleAdapter != null) {
            // isopen is cleared only when the event's imei matches this device; row 0 is redrawn
            // either way. Row 0 is the disable row only when mHasDisableMode is 1, and otherwise
            // it is the header row.
            if (mPermitPadModel.getImei().equalsIgnoreCase(event.getImei())) {
                mPermitPadModel.setIsopen(0);
            }
            mTimeSettingMutipleAdapter.notifyItemChanged(0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePermitPadEvent(PermitPadModel permitPadModel) {
        if (mTimeSettingMutipleAdapter != null) {
            mTimeSettingMutipleAdapter.notifyItemChanged(0);
            if (mTimeSettingMutipleAdapter.getItemCount() > 1) {
                mTimeSettingMutipleAdapter.notifyItemChanged(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTimeSettingEvent(UpdateTimeSettingEvent updateTimeSettingEvent) {
        // Another screen changed the settings, so the list is loaded again with the spinner shown.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 更新防沉迷时长显示
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppUseTimeEvent(UpdateAppUseTimeEvent updateAppUseTimeEvent) {
        int useTime = updateAppUseTimeEvent.getAppusetime();
        int restTime = updateAppUseTimeEvent.getResttime();
        // One new bean built from the event is shared by every row. For example, use 60 and rest
        // 10 make every row show 60 and 10.
        TimeSettingResponse.AntiDataBean antiDataBean = new TimeSettingResponse.AntiDataBean();
        antiDataBean.setRest_duration(restTime);
        antiDataBean.setUse_duration(useTime);

        for (TimeSettingMultipleEntity timeSettingMultipleEntity : mTimeSettingMultipleEntities) {
            timeSettingMultipleEntity.setmAntiDataBean(antiDataBean);
        }
        mTimeSettingMutipleAdapter.notifyDataSetChanged();

        // Updating the cached response as well means that later anti-addiction actions send and
        // show the new durations.
        if (mTimeSettingResponse != null) {
            mTimeSettingResponse.setAnti_addiction(antiDataBean);
        }
        Log.i(TAG, "onUpdateAppUseTimeEvent: useTime = " + useTime + "restTime = " + restTime);
    }

    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse timeSettingResponse) {
        // Any nonzero errno shows the failure container; errno 8002 leads to relogin, and other
        // errors show the server message.
        if (timeSettingResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (timeSettingResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(timeSettingResponse.getErrmsg());
            }
        } else {
            mTimeSettingResponse = timeSettingResponse;

            Log.i(TAG, "mTimeSettingResponse :" + mTimeSettingResponse);

            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            // Rebuild order: optional disable row (type 0), header row (type 1, no dataBean,
            // carrying the anti data), one type-1 row per setting, then a type-2 footer. With
            // mHasDisableMode 1 and two settings this gives 5 rows: 0 disable, 1 header, 2 and 3
            // settings, 4 footer.
            mTimeSettingMultipleEntities.clear();
            time_switch = timeSettingResponse.getTime_switch();
            if (mHasDisableMode == 1) {
                mTimeSettingMultipleEntities.add(new TimeSettingMultipleEntity(0, mPermitPadModel));
            }
            TimeSettingMultipleEntity timeSettingMultipleEntity = new TimeSettingMultipleEntity(1, time_switch);
            timeSettingMultipleEntity.setmAntiDataBean(mTimeSettingResponse.getAnti_addiction());
            mTimeSettingMultipleEntities.add(timeSettingMultipleEntity);

            if (timeSettingResponse.getData() != null && timeSettingResponse.getData().size() > 0) {
                for (TimeSettingResponse.DataBean dataBean : timeSettingResponse.getData()) {
                    TimeSettingMultipleEntity temp = new TimeSettingMultipleEntity(1, time_switch);
                    temp.dataBean = dataBean;
                    mTimeSettingMultipleEntities.add(temp);
                }
            }
            mTimeSettingMultipleEntities.add(new TimeSettingMultipleEntity(2, time_switch));
            // The same list instance is passed in, so the adapter keeps sharing it with this
            // fragment.
            mTimeSettingMutipleAdapter.setNewData(mTimeSettingMultipleEntities);
        }
    }

    @Override
    public void onSetTimeSuccess(SetTimeResponse setTimeResponse) {

    }

    @Override
    public void onDeleteTimeSettingSuccess(SetTimeResponse setTimeResponse) {
        // The progress dialog is closed first, whatever the result.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (setTimeResponse.getErrno() != 0) {
            if (setTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
            return;
        } else {
            // After a successful delete the list reloads and other screens get
            // UpdateTimeSettingDeleteEvent.
            UIUtils.showToast(R.string.time_setting_delete_time_setting_success_text);
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
            EventBus.getDefault().post(new UpdateTimeSettingDeleteEvent());
        }
    }

    @Override
    public void onGetDisableMode(GetPadModeResponse getPadModeResponse) {

    }

    @Override
    public void onSetDisableModeSuccess(SetTimeResponse setTimeResponse, int status, String note,boolean isRemote, int duration) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Errno 8002 leads to relogin; other errors show the server message and leave the stored
        // model alone, except for the two codes below.
        if (setTimeResponse.getErrno() != 0) {
            if (setTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                // For errno 7009 or 7045 the switch is set back to its earlier state: a failed
                // status 1 stores 0 and a failed status 0 stores 1, and the model is posted so
                // rows redraw.
                if (setTimeResponse.getErrno() == 7009 || setTimeResponse.getErrno() == 7045){
                    cancelDisabelPad(status==1?0:1);
                }
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
            return;
        } else {
            // A duration of -1 means no limit and leaves endTime at 0; otherwise endTime is now in
            // epoch seconds plus duration, e.g. now plus 3600.
            long endTime = 0;
            if (duration != -1) {
                endTime = System.currentTimeMillis() / 1000 + duration;
            }
            Log.d(TAG, "setDisableMode：status:" + status+"flag = "+isRemote);
            // The shared model is updated in place and then written to the database row for this
            // imei.
            mPermitPadModel.setIsopen(status);
            mPermitPadModel.setMsg(note);
            mPermitPadModel.setEndtime(endTime);
            saveMsg(mImei, mPermitPadModel);
            // Only the popup-confirm path (isRemote true) posts the model; turning the switch off
            // only saves it.
            if(isRemote) {
                EventBus.getDefault().post(mPermitPadModel);
            }
            if (status == 1) {
                UIUtils.showToast("设置成功");
            } else {
                UIUtils.showToast("取消成功");
            }
        }
    }

    @Override
    public void onSetTimeSwitchSuccess(SetTimeResponse setTimeResponse, int status, int duration) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Same error handling as the disable-mode callback; for 7009 or 7045 the rows are redrawn
        // from unchanged data, so the switch shows its old state again.
        if (setTimeResponse.getErrno() != 0) {
            if (setTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                if (setTimeResponse.getErrno() == 7009 || setTimeResponse.getErrno() == 7045){
                    cancelTimeswitch();
                }
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
            return;
        } else {
            // Every row gets the new time switch, including the header and footer rows.
            if (mTimeSettingMultipleEntities != null && mTimeSettingMultipleEntities.size() > 0) {
                for (int i = 0; i < mTimeSettingMultipleEntities.size(); i++) {
                    mTimeSettingMultipleEntities.get(i).time_switch = status;
                }
            }
            if (mTimeSettingMutipleAdapter != null) {
                mTimeSettingMutipleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteAntiSuccess(SetTimeResponse setTimeResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // On error the anti data stays in place and only relogin or a toast follows.
        if (setTimeResponse.getErrno() != 0) {
            if (setTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
        } else {
            // Anti data is cleared from every row and from the cached response, so the header row
            // and enterAntiSettingActivity both see that no anti setting exists.
            for (TimeSettingMultipleEntity timeSettingMultipleEntity : mTimeSettingMultipleEntities) {
                timeSettingMultipleEntity.setmAntiDataBean(null);
            }
            mTimeSettingResponse.setAnti_addiction(null);
            mTimeSettingMutipleAdapter.setNewData(mTimeSettingMultipleEntities);
        }
    }

    @Override
    public void onError(Throwable throwable, int requestType) {
        // requestType 1 gets the list-failure toast and failure container, and 3 gets the
        // delete-failure toast. Any other type only closes the dialog. The network checks below
        // then run for every type and can add a second toast.
        if (requestType == 1) {
            UIUtils.showToast(R.string.time_setting_get_time_setting_list_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (requestType == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.time_setting_delete_time_setting_fail_text);
        } else {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // A failed host lookup gets the no-network toast and stops the checks here.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initRefreshLayout() {
        // The SwipeRefreshLayout shows its own spinner on a pull, so the listener only starts the
        // load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        getTimeSetting();
    }

    /**
     * 获取recycleview底部view
     **/
    private View getFooterView(View.OnClickListener onClickListener) {
        // Inflated with the RecyclerView's parent so layout params apply, but not attached to it;
        // the caller places the view.
        View footerView = getLayoutInflater().inflate(R.layout.time_setting_footer_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        footerView.findViewById(R.id.btn_add_time_set).setOnClickListener(onClickListener);
        return footerView;
    }

    /**
     * 设置adapter
     **/
    private void initAdapter() {
        mTimeSettingMutipleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch; only setting rows carry a dataBean, and only the delete
                // and edit branches use it.
                TimeSettingResponse.DataBean dataBean = mTimeSettingMultipleEntities.get(position).dataBean;

                switch (view.getId()) {
                    case R.id.btn_add_time_set:
                        // All existing settings are passed so their groups can be collected; a
                        // null dataBean marks a new setting rather than an edit.
                        enterSetTimeActivity(mTimeSettingResponse.getData(), null);
                        break;
                    case R.id.btn_delete:
                        deleteTimeSetting(dataBean.getTid());
                        break;
                    case R.id.btn_edit:
                        enterSetTimeActivity(mTimeSettingResponse.getData(), dataBean);
                        break;
                    // The edit and add anti-addiction buttons open the same screen.
                    case R.id.anti_set:
                        enterAntiSettingActivity();
                        break;
                    case R.id.add_anti_set:
                        enterAntiSettingActivity();
                        break;
                }
            }
        });
        // Attached after the click listener is set, so clicks work as soon as rows appear.
        mRecyclerView.setAdapter(mTimeSettingMutipleAdapter);

    }

    private void initContainer(View rootView) {
        mContentView = rootView.findViewById(R.id.content_container);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        mFailView = rootView.findViewById(R.id.fail_container);
        mEmptyView = rootView.findViewById(R.id.empty_container);
        mBtnRetry = rootView.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * A state matching none of the four branches leaves every container as it was.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入设置时间界面
     **/
    private void enterSetTimeActivity(List<TimeSettingResponse.DataBean> dataBeans, TimeSettingResponse.DataBean dataBean) {
        // Collects the group ids of every existing setting from their comma-separated strings. For
        // example, "1,3" and "2" give [1, 3, 2]; duplicates are kept, and each token must parse as
        // an integer or Integer.valueOf throws.
        ArrayList<Integer> existGroups = new ArrayList<>();
        if (dataBeans != null) {
            for (TimeSettingResponse.DataBean tempDataBean : dataBeans) {
                String[] groups = tempDataBean.getGroup().split(",");
                if (groups != null) {
                    for (String s : groups) {
                        existGroups.add(Integer.valueOf(s));
                    }
                }
            }
        }
        Util.enterSetTimeActivity(getContext(), dataBean, existGroups, mImei);
    }

    /**
     * 进入防沉迷界面
     **/
    private void enterAntiSettingActivity() {
        // usetime and resttime are sent only when anti data exists; imei and isTimeSettings are
        // always sent.
        Intent intent = new Intent(getContext(), AppTimeControlActivity.class);
        if (mTimeSettingResponse.getAnti_addiction() != null) {
            intent.putExtra("usetime", mTimeSettingResponse.getAnti_addiction().getUse_duration());
            intent.putExtra("resttime", mTimeSettingResponse.getAnti_addiction().getRest_duration());
        }
        intent.putExtra("imei", mImei);
        intent.putExtra("isTimeSettings", true);
        startActivity(intent);
    }


    // 访问网络
    /**
     * 获取时间设置列表
     **/
    private void getTimeSetting() {
        // Without a session nothing is sent and the containers keep their current state.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The loading container stays up until the success or error callback switches it.
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn is made by Util.getSn from Util.getUid8 of the numeric uid, a timestamp and the MD5
        // of that same getUid8 value. It is rebuilt for each request so the timestamp is fresh,
        // and Integer.valueOf throws if uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        if (mPresenter != null) {
            mPresenter.getTimeSetting(params);
        }
    }

    /**
     * 删除时间设置
     **/
    private void deleteTimeSetting(int tid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Removing the dialog when it is already added and then adding it again, both committed at
        // once, means the same instance is never added twice.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        // The setting is chosen only by its tid; no imei is sent with this request.
        params.put("tid", tid);
        mPresenter.deleteTimeSetting(params);
    }

    /**
     * 设置时间开关
     **/
    private void setTimeSwitch(int time_switch) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("time_switch", time_switch);
        mPresenter.onUnsubscribe();
        // The trailing 0 is passed as the duration argument.
        mPresenter.setTimeSwitch(params, time_switch, 0);

    }

    /**
     * 删除已经设置的防沉迷
     **/
    private void deleteAntiSettings() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        // mTimeSettingResponse and its anti data must be non-null here, because both durations are
        // read from them without a check.
        params.put("use_duartion", mTimeSettingResponse.getAnti_addiction().getUse_duration());
        params.put("rest_duration", mTimeSettingResponse.getAnti_addiction().getRest_duration());
        // The current durations are sent together with a deleted flag of 1.
        params.put("deleted", 1);
        if (mPresenter != null) {
            mPresenter.requestDelAnti(params);
        }
    }

    /**
     * 设置禁用模式
     **/
    private void setDisableMode(int status, String msg,boolean isRemote) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("status", status);
        params.put("note", msg);
        mPresenter.onUnsubscribe();
        // A duration of -1 makes onSetDisableModeSuccess store an endTime of 0.
        mPresenter.setDisableMode(params, status, msg,isRemote, -1); // duration -1 没有时间限制
    }

    /**
     * 保存平板上需要显示的内容信息
     *
     * @param imei     平板号
     * @param padModel 平板model
     */
    private void saveMsg(String imei, PermitPadModel padModel) {
        // Upserts by imei: with no match a new row is inserted, otherwise the first matching row
        // is updated. Only msg and isopen are copied, and imei is copied on insert.
        PermitPadModelDao permitPadModelDao = ((MyApp) getActivity().getApplication()).getDaoSession().getPermitPadModelDao();
        List<PermitPadModel> pads = permitPadModelDao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (pads == null || pads.size() == 0) {
            PermitPadModel permitPadModel = new PermitPadModel();
            permitPadModel.setImei(padModel.getImei());
            permitPadModel.setMsg(padModel.getMsg());
            permitPadModel.setIsopen(padModel.getIsopen());
            permitPadModelDao.insert(permitPadModel);
        } else {
            PermitPadModel permitPadModel = pads.get(0);
            permitPadModel.setMsg(padModel.getMsg());
            permitPadModel.setIsopen(padModel.getIsopen());
            permitPadModelDao.update(permitPadModel);
        }
    }

    /**
     * 读取平板上需要显示的信息
     *
     * @param imei 平板号
     * @return 平板model
     */
    private PermitPadModel readMsg(String imei) {
        PermitPadModelDao permitPadModelDao = ((MyApp) getActivity().getApplication()).getDaoSession().getPermitPadModelDao();
        List<PermitPadModel> pads = permitPadModelDao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (pads == null || pads.size() == 0) {
            // The default is closed (isopen 0) with a preset message, and it is saved at once so
            // later reads find a row.
            PermitPadModel permitPadModel = new PermitPadModel();
            permitPadModel.setMsg("平板已被家长禁用");
            permitPadModel.setIsopen(0);
            permitPadModel.setImei(imei);
            saveMsg(imei, permitPadModel);
            return permitPadModel;
        } else {
            return pads.get(0);
        }
    }

    /**
     * 取消以及设置成功的禁用模式
     *
     * @param on 0 or 1
     */
    private void cancelDisabelPad(int on) {
        // on is 0 or 1; the value is written, saved and posted so every subscriber to
        // PermitPadModel redraws its rows.
        mPermitPadModel.setIsopen(on);
        saveMsg(mImei, mPermitPadModel);

        EventBus.getDefault().post(mPermitPadModel);
    }

    private void cancelTimeswitch() {
        // Posts the unchanged model only to make subscribers redraw rows 0 and 1.
        EventBus.getDefault().post(mPermitPadModel);
    }
}
