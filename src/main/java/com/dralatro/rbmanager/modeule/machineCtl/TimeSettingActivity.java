/*
 * Shows and edits the time controls of one device, keyed by the IMEI from the launching intent or
 * saved state: an optional tablet-disable switch, an anti-addiction entry, custom time periods and
 * an add footer. Loading goes from refresh to getTimeSetting, then the presenter, then
 * onGetTimeSettingListSuccess, which rebuilds the row list the adapter shows. Toggles and deletes
 * go through private request methods that add a progress dialog. The matching ITimeSettingView
 * callback dismisses it, applies the result and calls relogin on errno 8002. The disable state
 * lives in mPermitPadModel, is persisted per IMEI with greenDAO and posted on EventBus, where this
 * activity also listens to redraw rows.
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
import com.dralatro.rbmanager.base.BaseActivity;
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
import com.dralatro.rbmanager.modeule.limitwhite.LimitWhiteActivity;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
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

/**
 * Describe:时间设置
 */
public class TimeSettingActivity extends BaseActivity<TimeSettingPresenter> implements ITimeSettingView, View.OnClickListener {

    private String TAG = "TimeSettingActivity";

    private TextView mBtnReturn;//返回

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mBtnRetry;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;

    /**
     * IMEI of the managed device. It is sent with the list, disable, switch and anti requests,
     * used as the key of the saved PermitPadModel row, and passed as an extra to the screens
     * opened from here.
     */
    private String mImei;
    private int mPower;

    /**
     * When 1, the list gets a disable-mode row at position 0 and the adapter is told so; when 0
     * that row is left out and position 0 is the anti-addiction row.
     */
    private int mHasDisableMode = 0;

    /**
     * One dialog instance is reused by every write request; it is added before the request and
     * dismissed in the matching result callback or in onError.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Last successful list response, null until the first load succeeds. The edit, add and anti
     * screens and deleteAntiSettings read from it, so those paths depend on a completed load.
     */
    private TimeSettingResponse mTimeSettingResponse;
    private TimeSettingMutipleAdapter mTimeSettingMutipleAdapter;
    /**
     * The same list instance is handed to the adapter on every rebuild, so adapter positions index
     * straight into it.
     */
    private List<TimeSettingMultipleEntity> mTimeSettingMultipleEntities;
    /**
     * Disable-mode state for mImei, loaded in initData and non-null afterwards because readMsg
     * creates a default row when none exists.
     */
    private PermitPadModel mPermitPadModel;
    /**
     * time_switch from the last loaded response; it is copied into each row built from that
     * response.
     */
    private int time_switch;

    private long mLastClickTime;

    private MobileRegisterResponse mMobileRegisterResponse;
    private TextView mWhiteBtn;

    /**
     * The keys written here are the ones initView reads back when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putInt("has_disable_mode",mHasDisableMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after unregistering so that only other subscribers still registered for
        // UpdateTimeSettingEvent receive it.
       unregisterEventBus(this);
        EventBus.getDefault().post(new UpdateTimeSettingEvent());
    }

    @Override
    protected TimeSettingPresenter createPresenter() {
        return new TimeSettingPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_time_setting;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);

        // A recreated activity takes its values from the saved bundle, with "" and 0 as defaults;
        // a fresh start reads the same keys from the launching intent.
        if (savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            mPower = savedInstanceState.getInt("power",0);
            mHasDisableMode = savedInstanceState.getInt("has_disable_mode",0);
        }else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power",0);
            mHasDisableMode = getIntent().getIntExtra("has_disable_mode",0);
        }

        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);//返回

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // Zero durations make the notifyItemChanged and notifyDataSetChanged redraws below appear
        // at once, without item animations.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);

        // Built once here so that every request reuses this dialog instead of creating a new one.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));

    }

    @Override
    public void initData() {
        mMobileRegisterResponse  = Util.getMobileRegisterResponse();
        // Without a stored registration relogin is called, but setup continues; each request
        // method below returns early when this field is null, so no request is sent.
        if (mMobileRegisterResponse == null){
            relogin();
        }

        // Must run before the adapter is built, because the disable-mode row and the popup both
        // take this model.
        mPermitPadModel = readMsg(mImei);

        Log.d(TAG,"mHasDisableMode："+mHasDisableMode);
        mTimeSettingMultipleEntities = new ArrayList<>();
        mTimeSettingMutipleAdapter = new TimeSettingMutipleAdapter(mTimeSettingMultipleEntities, new TimeSettingMutipleAdapter.OnCheckedListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // Turning the switch on asks for a message first; the request is sent only on
                // confirm, and cancel or back resets the model so the switch redraws as off.
                if (isChecked){

                    // Touching outside cannot close the popup, so it ends only through confirm,
                    // cancel or back, and each of these sets or resets the state.
                    new XPopup.Builder(BaseActivity.getCurrentActivity())
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onCreated() {

                                }

                                @Override
                                public void beforeShow() {

                                }

                                @Override
                                public boolean onBackPressed() {
                                    // Stores isopen 0 and posts the model, which makes
                                    // onUpdatePermitPadEvent redraw the switch as off.
                                    cancelDisabelPad(0);
                                    Log.d(TAG,"setDisableMode：cancel:1");
                                    return false;  //false 不消费后退事件；true 消费后退事件
                                }
                            })
                            .asCustom(new PermitMsgPopup(TimeSettingActivity.this, mPermitPadModel, new PermitMsgPopup.OnClickDlgListener() {
                                @Override
                                public void onConfirm(String msg) {
                                    // flag true makes onSetDisableModeSuccess post the model after
                                    // a successful save.
                                    setDisableMode(1, msg,true);
                                    Log.d(TAG,"setDisableMode：1");
                                }

                                @Override
                                public void onCancel() {
                                    cancelDisabelPad(0);
                                    Log.d(TAG,"setDisableMode：cancel:2");
                                }
                            }))
                            .show();
                }else{
                    // Turning the switch off sends status 0 with the current message; flag false
                    // means the success path saves the model but does not post it.
                    setDisableMode(0, mPermitPadModel.getMsg(),false);
                    Log.d(TAG,"setDisableMode：0");
                }
            }

            @Override
            public void onTimeSwtichChanged(SwitchButton switchButton, boolean isChecked) {
                // Maps the switch state to the 1/0 value the request sends and
                // onSetTimeSwitchSuccess writes back into every row.
                if (isChecked) {
                    setTimeSwitch(1);
                } else {
                    setTimeSwitch(0);
                }
            }

            @Override
            public void onDeleteAnti() {
                deleteAntiSettings();
            }
        },mHasDisableMode);
    }

    /**
     * initAdapter uses the adapter built in initData. The EventBus registration comes before the
     * first refresh so that events posted while the list loads still reach this screen.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
        // refresh does not turn on the spinner itself, so each caller sets it first, except the
        // pull gesture, where SwipeRefreshLayout already shows it.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

    }


    @Override
    public void onClick(View view) {
        // mBtnReturn and mBtnRetry get this listener in the code shown.
        switch (view.getId()) {
            case R.id.btn_return://左上角“回上一页”按钮
                finish();
                break;
                case R.id.btn_retry:
                    // Retry follows the same path as the first load: spinner on, then a new list
                    // request.
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh();
                    break;
            case R.id.tv_white:
                Intent intent = new Intent(this, LimitWhiteActivity.class);
                intent.putExtra("imei", mImei);
                startActivity(intent);
                break;
        }
    }

    /**
     * The IMEI check guards only the setIsopen call; row 0 is redrawn for every event. The change
     * stays in memory and is not saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermitPadEvent(PermitPadEvent event) {
        if (mTimeSettingMutipleAdapter != null) {
            if (mPermitPadModel.getImei().equalsIgnoreCase(event.getImei()))
            mPermitPadModel.setIsopen(0);
            // Row 0 is the disable-mode row only when mHasDisableMode is 1.
            mTimeSettingMutipleAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Receives the PermitPadModel instances posted here and elsewhere, and redraws the first two
     * rows. The count check keeps position 1 in range when the list has fewer than two rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePermitPadEvent(PermitPadModel event) {
        if (mTimeSettingMutipleAdapter != null) {
            mTimeSettingMutipleAdapter.notifyItemChanged(0);
            if (mTimeSettingMutipleAdapter.getItemCount() > 1) {
                mTimeSettingMutipleAdapter.notifyItemChanged(1);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTimeSettingEvent(UpdateTimeSettingEvent event) {
        // Reloads the whole list when another screen reports a change.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppUseTimeEvent(UpdateAppUseTimeEvent event) {
        // Builds a new anti-addiction value from the event's durations, for example use 60 and
        // rest 10, and assigns that one instance to every row before a full redraw.
        int useTime = event.getAppusetime();
        int restTime = event.getResttime();

        TimeSettingResponse.AntiDataBean antiDataBean = new TimeSettingResponse.AntiDataBean();

        antiDataBean.setRest_duration(restTime);
        antiDataBean.setUse_duration(useTime);

        for (TimeSettingMultipleEntity entity : mTimeSettingMultipleEntities) {
            entity.setmAntiDataBean(antiDataBean);
        }
        mTimeSettingMutipleAdapter.notifyDataSetChanged();
        // Keeps the cached response in step, so enterAntiSettingActivity and deleteAntiSettings
        // send the new durations. This is skipped when no load has succeeded yet.
        if (mTimeSettingResponse != null){
            mTimeSettingResponse.setAnti_addiction(antiDataBean);
        }
        Log.i(TAG, "onUpdateAppUseTimeEvent: useTime = " + useTime +"restTime = "+restTime);
    }

    /**
     * 获取时间设置列表，成功请求
     *
     * @param timeSettingResponse
     */
    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse timeSettingResponse) {
        // A nonzero errno shows the fail container and keeps the previous rows and cached
        // response.
        if (timeSettingResponse.getErrno()!=0){
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (timeSettingResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(timeSettingResponse.getErrmsg());
            }
        }else {
            // The response is cached only on success, so the edit and anti screens always read the
            // last good load.
            mTimeSettingResponse = timeSettingResponse;
            Log.i(TAG, "mTimeSettingResponse :"+mTimeSettingResponse);
            mSwipeRefreshLayout.setRefreshing(false);

            updateLayoutState(Constant.NetLoadState.Success);

            // Rebuilt from scratch on each success. Example: with mHasDisableMode 1 and two custom
            // periods the list becomes disable row, anti row, two period rows and footer, 5 rows
            // in all.
            mTimeSettingMultipleEntities.clear();

            time_switch = timeSettingResponse.getTime_switch();

            //平板禁用模式
            if (mHasDisableMode == 1) {//1：有，0：没有
                mTimeSettingMultipleEntities.add(new TimeSettingMultipleEntity(0
                        , mPermitPadModel));
            }

            //防沉迷时间设置
            TimeSettingMultipleEntity timeSettingMultipleEntity = new TimeSettingMultipleEntity(1, time_switch);
            // Only this anti row holds the anti data; the period rows below get a dataBean
            // instead, and only those rows have one.
            timeSettingMultipleEntity.setmAntiDataBean(mTimeSettingResponse.getAnti_addiction());
            mTimeSettingMultipleEntities.add(timeSettingMultipleEntity);

            //自定义的时间设置数据
            if (timeSettingResponse.getData() != null && timeSettingResponse.getData().size() > 0) {
                for (TimeSettingResponse.DataBean dataBean : timeSettingResponse.getData()) {
                    TimeSettingMultipleEntity entity = new TimeSettingMultipleEntity(1, time_switch);
                    entity.dataBean = dataBean;
                    mTimeSettingMultipleEntities.add(entity);
                }
            }

            // The footer row (type 2) is always last, so the add button's position is the list
            // size minus one.
            mTimeSettingMultipleEntities.add(new TimeSettingMultipleEntity(2, time_switch));

            // The adapter receives the same list instance this activity keeps, so later in-place
            // edits plus a notify redraw it.
            mTimeSettingMutipleAdapter.setNewData(mTimeSettingMultipleEntities);
        }
    }

    /**
     * 删除时间设置   删除时间设置链接，成功请求
     *
     * @param setTimeResponse
     */
    @Override
    public void onDeleteTimeSettingSuccess(SetTimeResponse setTimeResponse) {
        // The dialog is dismissed before the errno is checked, so it closes on both success and
        // failure.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (setTimeResponse.getErrno()!=0){
            if (setTimeResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
        }else {
            UIUtils.showToast(R.string.time_setting_delete_time_setting_success_text);
                // On success the list is reloaded, and the event lets other screens know a period
                // was removed.
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            EventBus.getDefault().post(new UpdateTimeSettingDeleteEvent());
        }
    }

    @Override
    public void onSetDisableModeSuccess(SetTimeResponse setTimeResponse, int isopen, String endtime, boolean flag,int time) {
        // Dismissed on both branches, as in the other write callbacks.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (setTimeResponse.getErrno()!=0){
            if (setTimeResponse.getErrno() == 8002) {
                relogin();
            } else {
                if (setTimeResponse.getErrno() == 7009 || setTimeResponse.getErrno() == 7045){//目的获取最新状态,出错取消设置
                    // For codes 7009 and 7045 the local state is set to the opposite of the
                    // requested value and posted. Example: a failed request for isopen 1 stores 0,
                    // and onUpdatePermitPadEvent redraws the switch as off.
                    cancelDisabelPad(isopen==1?0:1);
                }
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
        }else {
            // Converts a relative duration in seconds to an absolute end time in epoch seconds.
            // Example: now 1000 and time 600 give 1600; time -1 gives 0. setDisableMode always
            // passes -1.
            long currentTime = System.currentTimeMillis()/1000;
            long endTime ;
            if (time!=-1){
                endTime = currentTime+time;
            }else {
                endTime=0;
            }
            Log.d(TAG,"setDisableMode：status:"+isopen+"flag = "+flag);
            mPermitPadModel.setIsopen(isopen);
            // The value passed as endtime is stored as the model's message.
            mPermitPadModel.setMsg(endtime);

            mPermitPadModel.setEndtime(endTime);
            // saveMsg writes only imei, msg and isopen to the database row; the end time set above
            // stays in memory.
            saveMsg(mImei,mPermitPadModel);
            if (flag)
                EventBus.getDefault().post(mPermitPadModel);
            // Shows a success or cancel message according to the status that was requested.
            if (isopen ==1){
                UIUtils.showToast("设置成功");
            }else {
                UIUtils.showToast("取消成功");
            }
        }
    }

    @Override
    public void onSetTimeSwitchSuccess(SetTimeResponse setTimeResponse, int timeSwitch,int type) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (setTimeResponse.getErrno()!=0){
            if (setTimeResponse.getErrno() == 8002) {
                relogin();
            } else {
                if (setTimeResponse.getErrno() == 7009 || setTimeResponse.getErrno() == 7045){//目的获取最新状态,出错取消设置
                    // Posts the unchanged model only to trigger onUpdatePermitPadEvent, which
                    // redraws rows 0 and 1; the rows' time_switch is left as it was.
                    cancelTimeswitch();
                }
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
        }else {
            // Every row gets the new value, the footer included, and then a full redraw follows.
            if (mTimeSettingMultipleEntities != null && mTimeSettingMultipleEntities.size()>0){
                for (int i = 0 ;i<mTimeSettingMultipleEntities.size();i++){
                    mTimeSettingMultipleEntities.get(i).time_switch = timeSwitch;
                }
            }

            if (mTimeSettingMutipleAdapter != null){
                mTimeSettingMutipleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteAntiSuccess(SetTimeResponse setTimeResponse) {
        // Dismisses the dialog first, as the other write callbacks do.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (setTimeResponse.getErrno()!=0){
            if (setTimeResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
        }else {

            // Clears the anti data on every row and in the cached response, so later anti actions
            // see no durations.
            for (TimeSettingMultipleEntity entity : mTimeSettingMultipleEntities) {
                entity.setmAntiDataBean(null);
            }
            mTimeSettingResponse.setAnti_addiction(null);
            mTimeSettingMutipleAdapter.setNewData(mTimeSettingMultipleEntities);
        }
    }

    @Override
    public void onError(Throwable throwable, int deleteOrSetTime) {
        // deleteOrSetTime selects the toast and layout: 1 is the list load, which also shows the
        // fail container; 3 is a period delete; any other value only closes the dialog.
        if (deleteOrSetTime == 1) {
            UIUtils.showToast(R.string.time_setting_get_time_setting_list_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (deleteOrSetTime == 3) {//删除时间设置出错
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.time_setting_delete_time_setting_fail_text);
        } else {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // Network-type toasts are shown in addition to the toast chosen above.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }
        //SSLHandshakeException
        if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetDisableMode(GetPadModeResponse getPadModeResponse) {
        //无需实现
    }

    @Override
    public void onSetTimeSuccess(SetTimeResponse setTimeResponse) {
        //无需实现
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reloads the list.
                refresh();
            }
        });
    }

    private void refresh() {
        // All reload paths go through this method.
        getTimeSetting();
    }

    private View getFooterView(View.OnClickListener onClickListener) {
        View footerView = getLayoutInflater().inflate(R.layout.time_setting_footer_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        footerView.findViewById(R.id.btn_add_time_set).setOnClickListener(onClickListener);
        return footerView;
    }


    /**
     * One child-click handler serves the buttons of every row type, told apart by view id.
     */
    private void initAdapter() {
        mTimeSettingMutipleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch, so this is null for the disable, anti and footer rows;
                // only the edit and delete cases use it.
                TimeSettingResponse.DataBean dataBean = mTimeSettingMultipleEntities.get(position).dataBean;

                switch (view.getId()) {
                    case R.id.btn_edit://跳转到时间设置编辑界面
                    {
                        // Passes every existing period so the editor can gather the groups already
                        // in use.
                        enterSetTimeActivity(mTimeSettingResponse.getData(), dataBean);
                    }
                    break;

                    case R.id.btn_delete://点击删除时间设置，请求网络
                    {
                        deleteTimeSetting(dataBean.getTid());
                    }
                    break;

                    case R.id.btn_add_time_set://footer的点击，加入新的时间设置
                    {
                        // A null entry opens the editor for a new period.
                        enterSetTimeActivity(mTimeSettingResponse.getData(), null);
                    }
                    break;

                    case R.id.add_anti_set:{
                        // The anti row has two button ids, and both open the same anti screen.
                        enterAntiSettingActivity();
                    }break;

                    case R.id.anti_set:{
                        enterAntiSettingActivity();
                    }break;
                }
            }
        });

        mRecyclerView.setAdapter(mTimeSettingMutipleAdapter);
    }

    /**
     * Must run before updateLayoutState, which uses these four containers.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the four containers is visible for each known state; other values change
     * nothing.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the group ids of every period already saved, along with the chosen period (null for a
     * new one), to the shared editor launcher.
     */
    private void enterSetTimeActivity(List<TimeSettingResponse.DataBean> datas, TimeSettingResponse.DataBean data) {
        ArrayList<Integer> whiteGroupIds = new ArrayList<>();
        if (datas != null) {
            for (TimeSettingResponse.DataBean dataBean : datas) {
                // Collects the group IDs already used by every existing setting. Example: groups
                // "1,4" and "2" give [1, 4, 2], and duplicates are kept. Empty pieces are skipped;
                // Integer.valueOf throws NumberFormatException on a non-numeric piece.
                String[] ids = dataBean.getGroup().split(",");
                if (ids != null) {
                    for (String id : ids) {
                        if (!id.isEmpty()) {
                            whiteGroupIds.add(Integer.valueOf(id));
                        }
                    }
                }
            }
        }

        Util.enterSetTimeActivity(mContext,data,whiteGroupIds,mImei);
    }
    /**
     * Passes the current durations only when anti data exists; isTimeSettings marks that the
     * screen was opened from here.
     */
    private void enterAntiSettingActivity() {
        //时间设置防沉迷
        Intent intent = new Intent(this, AppTimeControlActivity.class);
        if (mTimeSettingResponse.getAnti_addiction()!=null) {
            intent.putExtra("usetime",mTimeSettingResponse.getAnti_addiction().getUse_duration());
            intent.putExtra("resttime",mTimeSettingResponse.getAnti_addiction().getRest_duration());
        }
        intent.putExtra("imei", mImei);
        intent.putExtra("isTimeSettings",true);
        startActivity(intent);
    }
    /**
     * Sends no request until a registration exists. sn is derived from the numeric uid
     * (Integer.valueOf throws on a non-numeric one) and the current timestamp, and goes with the
     * token and IMEI.
     */
    private void getTimeSetting() {
        if (mMobileRegisterResponse == null){
            return;
        }
        // Shows the loading container until a success or error callback replaces it.
        updateLayoutState(Constant.NetLoadState.Loading);

        //动态计算sn值
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);

        // The result arrives in onGetTimeSettingListSuccess or in onError.
        if (mPresenter != null) {
            mPresenter.getTimeSetting(params);
        }
    }

    private void deleteTimeSetting(int tid) {
        if (mMobileRegisterResponse == null){
            return;
        }
        // Removes the dialog if it is still attached, because FragmentManager refuses to add the
        // same fragment twice; the now-commits apply at once, even after state is saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //动态计算sn值
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        // The period is identified by its tid alone, without the IMEI.
        params.put("tid", tid);

        mPresenter.deleteTimeSetting(params);
    }

    /**
     * 设置平板禁用模式
     *
     * @param isopen
     * @param note
     */
    private void setDisableMode(int isopen, String note, boolean flag) {
        // status 1 turns disable mode on and 0 turns it off; note is the message sent with it. The
        // result arrives in onSetDisableModeSuccess.
        if (mMobileRegisterResponse == null){
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //动态计算sn值
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("status", isopen);//isopen为1说明平板处于禁用模式 为0表示不处于禁用模式
        params.put("note", note);

        // The presenter's onUnsubscribe runs before each new disable or switch request.
        mPresenter.onUnsubscribe();
        // time -1 makes onSetDisableModeSuccess store an end time of 0.
        mPresenter.setDisableMode(params, isopen, note, flag, -1);
    }

    /**
     * 设置允许或者禁止使用时间段
     *
     * @param timeSwitch
     */
    private void setTimeSwitch(int timeSwitch) {
        // Sends the switch value with the same sn, token and IMEI set. The result arrives in
        // onSetTimeSwitchSuccess, with errors going to onError.
        if (mMobileRegisterResponse == null){
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //动态计算sn值
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("time_switch", timeSwitch);

        mPresenter.onUnsubscribe();
        // The trailing 0 is passed to the presenter and comes back as the type argument of
        // onSetTimeSwitchSuccess, which does not use it.
        mPresenter.setTimeSwitch(params, timeSwitch, 0);
    }

    /**
     * Sends the current durations from the cached response with deleted 1, so it needs a
     * successful load with anti data present.
     */
    private void deleteAntiSettings() {
        if (mMobileRegisterResponse == null){
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //动态计算sn值
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        int use_time = mTimeSettingResponse.getAnti_addiction().getUse_duration();
        int rest_time = mTimeSettingResponse.getAnti_addiction().getRest_duration();
        params.put("use_duartion", use_time);
        params.put("rest_duration", rest_time);
        // This flag turns the request into a delete; onDeleteAntiSuccess clears the local copies
        // on success.
        params.put("deleted", 1);

        if (mPresenter != null) {
            mPresenter.requestDelAnti(params);
        }
    }

    /**
     * Keeps at most one row per IMEI current: it updates the first match, or inserts a fresh copy
     * of imei, msg and isopen when none exists.
     */
    private void saveMsg(String imei, PermitPadModel model){
        PermitPadModelDao dao = ((MyApp) getApplication()).getDaoSession().getPermitPadModelDao();
        // greenDAO query filtered on the IMEI column; a missing row gives an empty list.
        List<PermitPadModel> msgList = dao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (msgList == null || msgList.size() == 0){
            PermitPadModel permitPadModel = new PermitPadModel();
            permitPadModel.setImei(model.getImei());
            permitPadModel.setMsg(model.getMsg());
            permitPadModel.setIsopen(model.getIsopen());
            dao.insert(permitPadModel);
        }else {
            // Only msg and isopen are updated; the stored IMEI stays as it is.
            PermitPadModel permitPadModel = msgList.get(0);
            permitPadModel.setMsg(model.getMsg());
            permitPadModel.setIsopen(model.getIsopen());
            dao.update(permitPadModel);
        }
    }

    /**
     * 读取禁用模式信息，没有时创建默认信息并保存
     * @param imei
     */
    private PermitPadModel readMsg(String imei){
        // Returns the first stored row for the IMEI, or creates, saves and returns a default with
        // isopen 0 and a default message.
        PermitPadModelDao dao = ((MyApp) getApplication()).getDaoSession().getPermitPadModelDao();
        List<PermitPadModel> msgList = dao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (msgList == null ||msgList.size() == 0){
            PermitPadModel permitPadModel = new PermitPadModel();
            permitPadModel.setMsg("平板已被家长禁用");
            permitPadModel.setIsopen(0);
            permitPadModel.setImei(imei);
            saveMsg(imei,permitPadModel);
            return permitPadModel;
        }else {
            PermitPadModel permitPadModel = msgList.get(0);
            return permitPadModel;
        }
    }

    /**
     * 取消禁用模式
     */
    private void cancelDisabelPad(int isopen){
        // Sets and saves the given state, then posts the model so every PermitPadModel subscriber,
        // this activity included, redraws. Used to reset the switch after cancel, back or a
        // rejected request.
        mPermitPadModel.setIsopen(isopen);
        saveMsg(mImei,mPermitPadModel);
        EventBus.getDefault().post(mPermitPadModel);
    }

    private void cancelTimeswitch(){
        // Posting redraws the switch rows through onUpdatePermitPadEvent without changing any
        // saved state.
        EventBus.getDefault().post(mPermitPadModel);
    }
}
