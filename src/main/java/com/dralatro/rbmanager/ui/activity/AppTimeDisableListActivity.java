/*
 * Edits how the apps picked on the previous screen may be used on one device (mImei), then saves
 * that choice to the server through AppTimePresenter. Three mutually exclusive switches choose the
 * status sent to controlApps: 0, 2 with weekly time rules and an optional use/rest duration pair,
 * or 1. When mDisableIn is set, the current settings are first loaded through getAppDetail, and
 * onGetAppDetailSuccess fills the switches, rule list and duration panel. Other screens send
 * edited rules and durations back over EventBus. A successful save closes the screen and posts
 * UpdateAppTimeListEvent.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppUseTimeEvent;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AppTimePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.adapter.AppTimeSettingMutipleAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppTimeDisableListActivity extends BaseActivity<AppTimePresenter> implements IAppTimeView ,View.OnClickListener{

    private static final String TAG = "AppTimeDisableListActiv";

    private TextView mBtnReturn;
    private TextView mBtnSave;
    private TextView mBtnRetry;
    /**
     * The three switches behave as a radio group; only mSwitchButton1 reveals the rule list and
     * the duration panel.
     */
    private SwitchButton mSwitchButton,mSwitchButton1,mSwitchButton2;
    /**
     * Click targets linked to the three switches; onClick handles them separately from the
     * switches' own change listeners.
     */
    private View mSwitchButtonCopy,mSwitchButtonCopy1,mSwitchButtonCopy2;
    private TextView mAddtimeset,mDelect;
    private RecyclerView mRecyclerView;
    private LinearLayout mTimeSet,mLinearLayout;
    private TextView mSingleUseTime,mSingleRestTime;
    /**
     * Duration pair for the use/rest panel, filled from the server or from UpdateAppUseTimeEvent;
     * it is sent on save only when both are non-zero.
     */
    private int useTime,restTime;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;

    private MobileRegisterResponse mMobileRegisterResponse;

    private AppDetailResponse mAppDetailResponse;

    /**
     * Selected apps; the first entry gives the title, the package for the detail query and the
     * pack_name of the posted update event.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;

    private String mImei;
    /**
     * Chooses between loading the saved settings from the server and starting from a blank form.
     */
    private boolean mDisableIn;

    /**
     * Weekly time rules shown as type-1 rows; the row positions in the adapter match indexes in
     * this list.
     */
    private ArrayList<AppDetailResponse.DataBean.AppTimeBean> mAppTimeBeanArrayList;
    private AppTimeSettingMutipleAdapter mAppTimeSettingMutipleAdapter;
    /**
     * Backing list that the adapter was built on; updateAdapter and the delete handler rebuild it
     * in place.
     */
    private List<AppTimeSettingMultipleEntity> mAppTimeSettingMultipleEntities;

    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Records the status of the most recent controlApps call.
     */
    private int mCurStatus;

    /**
     * Passed through unchanged into the UpdateAppTimeListEvent posted after a successful save; it
     * defaults to -1 when the intent lacks it.
     */
    private int stu;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_time_disable_list;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putParcelableArrayList("listBeanArrayList", mListBeanArrayList);
        outState.putBoolean("disable_in", mDisableIn);
        outState.putParcelableArrayList("appTimeBeanArrayList", mAppTimeBeanArrayList);
        outState.putInt("stu",stu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerEventBus call in initListener so that the event handlers stop
        // receiving events once the screen is gone.
        unregisterEventBus(this);
    }

    @Override
    protected AppTimePresenter createPresenter() {
        return new AppTimePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);
        if(savedInstanceState!=null){
            mImei = savedInstanceState.getString("imei", "");
            mListBeanArrayList = savedInstanceState.getParcelableArrayList("listBeanArrayList");
            mDisableIn = savedInstanceState.getBoolean("disable_in");
            mAppTimeBeanArrayList = savedInstanceState.getParcelableArrayList("appTimeBeanArrayList");
            stu = savedInstanceState.getInt("stu");
        }else{
            Intent data = getIntent();
            mImei = data.getStringExtra("imei");
            mListBeanArrayList = data.getParcelableArrayListExtra("listBeanArrayList");
            mDisableIn = data.getBooleanExtra("disable_in",false);
            stu = data.getIntExtra("stu",-1);
        }
        initContainer();
        TextView titleView=findViewById(R.id.title);
        // With several apps the title shows the first name plus the count, for example three apps
        // give the first name followed by (3). With no apps the title text is left unchanged. The
        // list must not be null here.
        if(mListBeanArrayList.size()>1){
            titleView.setText("应用管控："+mListBeanArrayList.get(0).getApp_name()+"等（"+mListBeanArrayList.size()+"）");
        }else if(mListBeanArrayList.size()==1){
            titleView.setText("应用管控："+mListBeanArrayList.get(0).getApp_name());
        }
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnSave = (TextView) findViewById(R.id.btn_save);
        mSwitchButton =  findViewById(R.id.switch_button);
        mSwitchButton1 =  findViewById(R.id.switch_button1);
        mSwitchButton2 =  findViewById(R.id.switch_button2);
        mSwitchButtonCopy=  findViewById(R.id.switch_button_copy);
        mSwitchButtonCopy1=  findViewById(R.id.switch_button_copy1);
        mSwitchButtonCopy2=  findViewById(R.id.switch_button_copy2);
        mLinearLayout=findViewById(R.id.prevention);
        mAddtimeset=findViewById(R.id.add_time_set);
        mTimeSet=findViewById(R.id.time_set);
        mDelect=findViewById(R.id.delect);
        mSingleUseTime=findViewById(R.id.single_use_time);
        mSingleRestTime=findViewById(R.id.single_rest_time);


        // Checking this switch unchecks the other two and hides the rules and the panel;
        // unchecking it does nothing, so all three can end up off.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if(isChecked){
                        if(mSwitchButton1.isChecked()){
                            mSwitchButton1.setChecked(false);
                        }
                        if(mSwitchButton2.isChecked()){
                            mSwitchButton2.setChecked(false);
                        }
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        showAntiAddiction(View.GONE);
                    }

            }
        });

        // Unlike the other two listeners, this one also reacts to unchecking, hiding the rules and
        // the panel again. mRecyclerView is assigned further down, but it is only read when a
        // callback runs.
        mSwitchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if(isChecked){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        showAntiAddiction(View.VISIBLE);
                    }else{
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        showAntiAddiction(View.GONE);
                    }

                if(isChecked){
                    if(mSwitchButton.isChecked()){
                        mSwitchButton.setChecked(false);
                    }
                    if(mSwitchButton2.isChecked()){
                        mSwitchButton2.setChecked(false);
                    }
                }
            }
        });

        mSwitchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    if(mSwitchButton.isChecked()){
                        mSwitchButton.setChecked(false);
                    }
                    if(mSwitchButton1.isChecked()){
                        mSwitchButton1.setChecked(false);
                    }
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    showAntiAddiction(View.GONE);
                }
            }
        });


        // Zero animation durations make each setNewData refresh instant; the list scrolls with its
        // parent because nested scrolling is off.
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        Log.i(TAG, "initView: ");
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }
    @Override
    public void initData() {
        // With no stored login, relogin runs but setup still continues; later requests then return
        // early because this field is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse==null){
            relogin();
        }
        mAppTimeSettingMultipleEntities = new ArrayList<>();
        // The adapter keeps a reference to this list, which updateAdapter fills in place before
        // calling setNewData.
        mAppTimeSettingMutipleAdapter = new AppTimeSettingMutipleAdapter(mAppTimeSettingMultipleEntities);

        if(mAppTimeBeanArrayList == null){
            mAppTimeBeanArrayList = new ArrayList<>();
        }
    }
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mSwitchButtonCopy.setOnClickListener(this);
        mSwitchButtonCopy1.setOnClickListener(this);
        mSwitchButtonCopy2.setOnClickListener(this);
        initAdapter();
        registerEventBus(this);
        // When mDisableIn is set, the current settings are loaded from the server. Otherwise the
        // form starts with every switch off, the panel hidden, and any restored rules plus the add row in the list.
        if(mDisableIn){
            getAppDetail();
        }else{
            updateLayoutState(Constant.NetLoadState.Success);
            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);
            mSwitchButton2.setChecked(false);
            showAntiAddiction(View.GONE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            updateAdapter(mAppTimeBeanArrayList);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_save:
                // The checked switch decides the status: 0 and 1 send only the packages, while 2
                // also sends the serialized rules and, when present, the duration pair.
                if(mSwitchButton.isChecked()){
                    controlApps(0,Util.getPackagesString(mListBeanArrayList),null,null);
                }else if(mSwitchButton1.isChecked()){
                    try{
                        // Example: useTime 30 with restTime 0 gives a null antiAddictionStr, so
                        // that with an empty rule list the save is refused with a toast.
                        if(useTime == 0 || restTime == 0){
                            antiAddictionStr = null;
                        }else {
                            JSONObject jbs = new JSONObject();
                            jbs.put("use_duration", useTime);
                            jbs.put("rest_duration", restTime);
                            antiAddictionStr = jbs.toString();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Because antiAddictionStr is non-null only when both durations are non-zero,
                    // this passes when at least one rule exists or a full duration pair is set.
                    if(mAppTimeBeanArrayList.size()!=0||(antiAddictionStr!=null&&(useTime!=0||restTime!=0))){
                        String appTimeString = getAppTimeString();
                        controlApps(2,Util.getPackagesString(mListBeanArrayList),appTimeString,antiAddictionStr);
                    }else{
                        UIUtils.showToast("请添加时间管控");
                    }
                }else if(mSwitchButton2.isChecked()){
                    controlApps(1,Util.getPackagesString(mListBeanArrayList),null,null);
                }else{
                    UIUtils.showToast("至少设置一个选项");
                }
                break;
            case R.id.btn_retry:
            // Retry is meaningful only in load mode; in blank mode there is nothing to fetch.
            if(mDisableIn){
                getAppDetail();
            }
                break;
            case R.id.add_time_set:
                enterAppTimeControlActivity(this);
                break;
            case R.id.single_use:
                enterAppTimeControlActivity(this);
                break;
            case R.id.single_rest:
                enterAppTimeControlActivity(this);
                break;
            // Clearing both durations hides the panel summary and means the next save sends no
            // anti_addiction value.
            case R.id.delect:
                mTimeSet.setVisibility(View.GONE);
                mAddtimeset.setVisibility(View.VISIBLE);
                useTime = 0;
                restTime = 0;
                break;

            // Tapping the overlay of an unchecked first or third switch saves at once with that
            // status, without changing the switch first; the screen closes on success.
            case R.id.switch_button_copy:
                if(!mSwitchButton.isChecked()){
                    controlApps(0,Util.getPackagesString(mListBeanArrayList),null,null);
                }
                break;
            case R.id.switch_button_copy1:
                // The middle overlay only turns on time-rule mode locally; nothing is saved until
                // the save button is pressed.
                if(!mSwitchButton1.isChecked()){
                    mSwitchButton1.setChecked(true);
                    if(mSwitchButton.isChecked()){
                        mSwitchButton.setChecked(false);
                    }
                    if(mSwitchButton2.isChecked()){
                        mSwitchButton2.setChecked(false);
                    }
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.switch_button_copy2:
                if(!mSwitchButton2.isChecked()){
                    controlApps(1,Util.getPackagesString(mListBeanArrayList),null,null);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent updateAppTimeSettingEvent){
        mAppTimeBeanArrayList = updateAppTimeSettingEvent.appTimeBeanArrayList;
        updateAdapter(mAppTimeBeanArrayList);
    }

    /**
     * Set on each save while mSwitchButton1 is checked: JSON with use_duration and rest_duration,
     * or null when either is zero.
     */
    String antiAddictionStr = null;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppUseTimeEvent(UpdateAppUseTimeEvent updateAppUseTimeEvent){
        mAddtimeset.setVisibility(View.GONE);
        mTimeSet.setVisibility(View.VISIBLE);
        useTime = updateAppUseTimeEvent.getAppusetime();
        restTime = updateAppUseTimeEvent.getResttime();
        mSingleUseTime.setText(DateUtil.getDurationHmStr(updateAppUseTimeEvent.getAppusetime()));
        mSingleRestTime.setText(DateUtil.getDurationHmStr(updateAppUseTimeEvent.getResttime()));
    }

    @Override
    public void onGetAppDetailSuccess(AppDetailResponse appDetailResponse) {
        if(appDetailResponse.getErrno()!=0){
            updateLayoutState(Constant.NetLoadState.Fail);
            if(appDetailResponse.getErrno()==8002){
                relogin();
            }else{
                UIUtils.showToast(appDetailResponse.getErrmsg());
            }
        }else{
            mAppDetailResponse = appDetailResponse;
            DeviceListResponse.DataBean curDataBean = getCurDataBean();
            // The duration panel is filled only for the current device when it reports
            // has_anti_addiction 1; a missing pair, or one with a zero part, shows the add row
            // instead.
            if(curDataBean!=null&&curDataBean.getHas_anti_addiction()==1){
                if(mAppDetailResponse.getData().getAnti_addiction()!=null){
                    mAddtimeset.setVisibility(View.GONE);
                    mTimeSet.setVisibility(View.VISIBLE);
                    useTime = mAppDetailResponse.getData().getAnti_addiction().getUse_duration();
                    restTime = mAppDetailResponse.getData().getAnti_addiction().getRest_duration();
                    if(useTime == 0|| restTime == 0){
                        mAddtimeset.setVisibility(View.VISIBLE);
                        mTimeSet.setVisibility(View.GONE);
                    }else{
                        mSingleUseTime.setText(DateUtil.getDurationHmStr(mAppDetailResponse.getData().getAnti_addiction().getUse_duration()));
                        mSingleRestTime.setText(DateUtil.getDurationHmStr(mAppDetailResponse.getData().getAnti_addiction().getRest_duration()));
                    }
                }else{
                    mAddtimeset.setVisibility(View.VISIBLE);
                    mTimeSet.setVisibility(View.GONE);
                }
            }

            // Clearing and refilling keeps the same list object, so the references held by other
            // code stay valid.
            mAppTimeBeanArrayList.clear();
            for(AppDetailResponse.DataBean.AppTimeBean appTimeBean:mAppDetailResponse.getData().getApp_time()){
                mAppTimeBeanArrayList.add(appTimeBean);
            }
            updateLayoutState(Constant.NetLoadState.Success);
            // Shows the save button again; getAppDetail hid it while the request was pending.
            mBtnSave.setVisibility(View.VISIBLE);
            // The stored status picks the checked switch; -1 clears all three, and any other value
            // leaves the switches as they were.
            if(appDetailResponse.getData().getStatus() == 0){
                mSwitchButton.setChecked(true);
                mSwitchButton1.setChecked(false);
                mSwitchButton2.setChecked(false);
                mRecyclerView.setVisibility(View.INVISIBLE);
                showAntiAddiction(View.GONE);
            }else if(appDetailResponse.getData().getStatus() == 2){
                mSwitchButton.setChecked(false);
                mSwitchButton1.setChecked(true);
                mSwitchButton2.setChecked(false);
                mRecyclerView.setVisibility(View.VISIBLE);
                showAntiAddiction(View.VISIBLE);
            }else if(appDetailResponse.getData().getStatus()==1){
                mSwitchButton.setChecked(false);
                mSwitchButton1.setChecked(false);
                mSwitchButton2.setChecked(true);
                mRecyclerView.setVisibility(View.INVISIBLE);
                showAntiAddiction(View.GONE);
            }else if(appDetailResponse.getData().getStatus()==-1){
                mSwitchButton.setChecked(false);
                mSwitchButton1.setChecked(false);
                mSwitchButton2.setChecked(false);
                mRecyclerView.setVisibility(View.INVISIBLE);
                showAntiAddiction(View.GONE);
            }
            updateAdapter(mAppTimeBeanArrayList);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse controlAppsResponse) {
        // The dialog is dismissed first so it never outlives a failed save.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(controlAppsResponse.getErrno()!=0){
            if(controlAppsResponse.getErrno()==8002){
                relogin();
            }else{
                UIUtils.showToast(controlAppsResponse.getErrmsg());
            }
        }else{
            // On success the screen closes and the list screen is told to refresh the first
            // selected package, with stu carried as the status.
            finish();
            UpdateAppTimeListEvent updateAppTimeListEvent = new UpdateAppTimeListEvent();
            updateAppTimeListEvent.setDlyGetFlag(true);
            updateAppTimeListEvent.setStatus(stu);
            if(mListBeanArrayList!=null&&mListBeanArrayList.size()>0){
                updateAppTimeListEvent.setPack_name(mListBeanArrayList.get(0).getPack_name());
            }
            EventBus.getDefault().post(updateAppTimeListEvent);
        }
    }

    @Override
    public void onError(Throwable e, int type) {
         // Type 1 marks a failed detail load, which shows the fail container; type 2 marks a
         // failed save, which dismisses the progress dialog. The network-specific toasts below can
         // show in either case.
         if(type==1){
            updateLayoutState(Constant.NetLoadState.Fail);
        }else if(type==2){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("请重试");
        }

        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getAppDetail(){
        // Only the first selected app's settings are loaded, even when several apps are selected.
        if(mListBeanArrayList.size()==0){
            UIUtils.showToast("获取应用详情的应用未选择");
            return;
        }
        mBtnSave.setVisibility(View.INVISIBLE);
        getAppDetail(mListBeanArrayList.get(0).getPack_name());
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
     * Exactly one of the four containers is visible per state; a state not listed leaves the
     * visibility unchanged.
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

    private void initAdapter(){
        mAppTimeSettingMutipleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the entity list, where rule rows come first and the single
                // add row is last, so a rule row's position is also its index in
                // mAppTimeBeanArrayList.
                AppDetailResponse.DataBean.AppTimeBean appTimeBean = mAppTimeSettingMultipleEntities.get(position).dataBean;
                switch (view.getId()){
                    case R.id.btn_edit:
                        enterAppSetTimeActivity(mListBeanArrayList,mAppTimeBeanArrayList,appTimeBean);
                        break;
                    case R.id.btn_add_time_set:
                        enterAppSetTimeActivity(mListBeanArrayList,mAppTimeBeanArrayList,null);
                        break;
                    case R.id.btn_delete:
                        // Example: rules [A, B, C] with delete on position 1 rebuild the rows as
                        // [A, C, add], and the removal below then leaves [A, C] in the rule list.
                        mAppTimeSettingMultipleEntities.clear();
                        if(mAppTimeBeanArrayList!=null){
                            int index = 0;
                            for(AppDetailResponse.DataBean.AppTimeBean appTimeBean2:mAppTimeBeanArrayList){
                                if(index!=position){
                                    AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(1);
                                    appTimeSettingMultipleEntity.dataBean = appTimeBean2;
                                    mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);
                                }
                                index++;
                            }
                        }
                        AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(2);
                        mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);
                        mAppTimeSettingMutipleAdapter.setNewData(mAppTimeSettingMultipleEntities);
                        mAppTimeBeanArrayList.remove(position);
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mAppTimeSettingMutipleAdapter);
    }

    /**
     * Builds one type-1 row per rule and then always appends a single type-2 row, so an empty or
     * null list still shows the add row.
     */
    private void updateAdapter(List<AppDetailResponse.DataBean.AppTimeBean> appTimeBeanList){
        mAppTimeSettingMultipleEntities.clear();
        if(appTimeBeanList!=null){
            for(AppDetailResponse.DataBean.AppTimeBean appTimeBean:appTimeBeanList){
                AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(1);
                appTimeSettingMultipleEntity.dataBean = appTimeBean;
                mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);
            }
        }
        AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(2);
        mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);
        mAppTimeSettingMutipleAdapter.setNewData(mAppTimeSettingMultipleEntities);
    }

    private void enterAppSetTimeActivity(ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList,ArrayList<AppDetailResponse.DataBean.AppTimeBean> appTimeBeanArrayList,AppDetailResponse.DataBean.AppTimeBean appTimeBean){
        // Gathers every weekday already used by any rule; for example weeks "1,3" and "5" give [1,
        // 3, 5]. Each comma-separated piece must parse as an integer.
        ArrayList<Integer> groupWeeks = new ArrayList<>();
        if(appTimeBeanArrayList!=null){
            for(AppDetailResponse.DataBean.AppTimeBean appTimeBean2 : appTimeBeanArrayList){
                String[] weekStrArray = appTimeBean2.getWeeks().split(",");
                if(weekStrArray!=null){
                    for(String str:weekStrArray){
                        groupWeeks.add(Integer.valueOf(str));
                    }
                }
            }
        }


        Intent data = new Intent(mContext,AppSetTimeActivity.class);
        data.putParcelableArrayListExtra("appTimeBeanArrayList",appTimeBeanArrayList);
        // A null appTimeBean opens the target screen to add a new rule; a non-null one opens it to
        // edit that rule.
        data.putExtra("appTimeBean",appTimeBean);
        data.putIntegerArrayListExtra("group", groupWeeks);
        data.putParcelableArrayListExtra("listBeanArrayList",listBeanArrayList);
        data.putExtra("imei",mImei);
        startActivity(data);
    }

    private String getAppTimeString(){
        // Each rule becomes one object with weeks, period_status, total_time, periods as a
        // start/end array and new set to 0. A JSONException stops the loop, and the array built so
        // far is still returned.
        JSONArray jsonArray = new JSONArray();
        try {
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean : mAppTimeBeanArrayList) {
                JSONObject jbs = new JSONObject();
                jbs.put("weeks", appTimeBean.getWeeks());
                jbs.put("period_status", appTimeBean.getPeriod_status());
                jbs.put("total_time", appTimeBean.getTotal_time());
                JSONArray periodArray = new JSONArray();
                if (appTimeBean.getPeriods() != null) {
                    for(AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean:appTimeBean.getPeriods()){
                        JSONObject jbs2 = new JSONObject();
                        jbs2.put("start",periodsBean.getStart());
                        jbs2.put("end",periodsBean.getEnd());
                        periodArray.put(jbs2);
                    }
                    jbs.put("periods", periodArray);
                } else {
                    // With org.json, put with a null value removes the key, so the rule is sent
                    // without a periods field.
                    jbs.put("periods", null);
                }
                jbs.put("new", 0);
                jsonArray.put(jbs);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }


        return jsonArray.toString();
    }

    private void getAppDetail(String pack_name) {
        // Without stored login data no request is made and the screen stays as it is.
        if(mMobileRegisterResponse == null){
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        // The signature combines the user id in getUid8 form, the current timestamp and the MD5 of
        // that same id value; controlApps builds it the same way.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        params.put("pack_name",pack_name);

        mPresenter.getAppDetail(params);
    }

    private void controlApps(int status,String packNames,String appTime,String anti_addiction) {
        if(mMobileRegisterResponse == null){
            return;
        }

        mCurStatus = status;

        // Removes any earlier instance of the dialog before adding it again, so repeated saves
        // never try to add the same fragment twice; the immediate commits let this run after state
        // saving.
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("sn",sn);
        params.put("token",token);
        params.put("imei",mImei);
        params.put("status",status);
        params.put("pack_name",packNames);
        // app_time goes only with status 2, while anti_addiction goes with any status when it is
        // non-null; the callers pass it only for status 2.
        if(status==2){
            params.put("app_time",appTime);
        }
        if(anti_addiction!=null){
            params.put("anti_addiction",anti_addiction);
        }
        mPresenter.controlApps(params);
    }
    private void enterAppTimeControlActivity(Context context){
        // Opens the duration editor with the current values, which are zero when no pair is set;
        // onUpdateAppUseTimeEvent updates the panel with new values.
        Intent data = new Intent(context,AppTimeControlActivity.class);
        data.putExtra("usetime",useTime);
        data.putExtra("resttime",restTime);
        context.startActivity(data);
    }

    /**
     * Finds the bound device matching the currently bound IMEI in the shared device list; it
     * returns null when the list is absent or nothing matches.
     */
    private DeviceListResponse.DataBean getCurDataBean(){
        String curImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if(MyApp.getInstance().getBindInfo().getDeviceListResponse()!=null){
            for(DeviceListResponse.DataBean dataBean:MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()){
                if(curImei.equals(dataBean.getImei())){
                    return dataBean;
                }
            }
        }
        return null;
    }

    /**
     * The requested visibility applies only when the current device reports has_anti_addiction 1;
     * otherwise the panel is always hidden.
     */
    public void showAntiAddiction(int state){
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if(dataBean!=null&&dataBean.getHas_anti_addiction()==1){
            mLinearLayout.setVisibility(state);
        }else{
            mLinearLayout.setVisibility(View.GONE);
        }
    }

}
