/*
 * Lets the user edit one app-usage time rule for the selected apps: a comma-separated set of days,
 * an optional total time and an optional list of start/end periods. initView reads the inputs from
 * the saved bundle or the launching intent. initData snapshots the rule's original period status,
 * total time and periods so that isShowBackPressDialog can later detect unsaved edits. The save
 * button merges the edit into mAppTimeBeanArrayList after filter strips the chosen days from other
 * weekly rules, then posts that list over EventBus and finishes. Leaving with unsaved edits opens
 * a dialog whose positive button makes controlApps build an app_time JSON payload and send it
 * through AppTimePresenter; onControlAppsSuccess or onError then reports the outcome.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.machineCtl.view.TimeDatePopupView;
import com.dralatro.rbmanager.modeule.machineCtl.view.TimeWeekPopupView;
import com.dralatro.rbmanager.presenter.AppTimePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.adapter.AppSetTimeVerAdapter;
import com.dralatro.rbmanager.ui.widget.AppTimeRangeDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TimeTotalDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for AppTimePresenter and as the single click listener for the buttons, the date
 * label, the total-time row and the recycler footer.
 */
public class AppCtrSetTimeActivity extends BaseActivity<AppTimePresenter> implements IAppTimeView, View.OnClickListener {

    private TextView mTotalTimeText;
    private TextView mBtnReturn;
    private LinearLayout mTotalLayout;
    private RecyclerView mRecyclerView1;

    /**
     * Integer list passed in as the "group" extra; it is handed unchanged to the date and week
     * popups.
     */
    private ArrayList<Integer> mIntegerArrayList;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Current total time shown in the total-time row; 0 or less hides the row and unchecks its
     * switch.
     */
    private int mTotalTime;
    /**
     * Total time as first loaded, compared against mTotalTime to detect an unsaved change when the
     * rule has no periods.
     */
    private int mTotalTimeCopy;
    private AppSetTimeVerAdapter mAppSetTimeVerAdapter;
    /**
     * Field-by-field copies of the rule's original periods, compared by value against the adapter
     * rows before leaving.
     */
    private List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> mPeriodBeanListCopy;
    /**
     * Period status of the rule as first loaded; it is compared with 1 or 0, depending on whether
     * the adapter currently holds any rows.
     */
    private int mPeriodStatusCopy;
    /**
     * Comma-separated day numbers for the rule; initTimeDateText replaces null with the default of
     * all seven day numbers.
     */
    private String mWeekGroup;
    private BaseProgressDialog mBaseProgressDialog;
    private String mImei;
    /**
     * Rule being edited; null means a new rule is being created, which changes how save,
     * controlApps and filter treat mAppTimeBeanArrayList.
     */
    private AppDetailResponse.DataBean.AppTimeBean mAppTimeBean;
    /**
     * Every time rule for the selected apps; save and filter change it in place, and controlApps
     * serialises it.
     */
    private ArrayList<AppDetailResponse.DataBean.AppTimeBean> mAppTimeBeanArrayList;
    /**
     * Selected apps; the title uses the first name and the count, and controlApps turns the list
     * into pack_name.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    private TextView mBtnSave;
    private TextView dateTv;
    /**
     * Extra value read from the intent or bundle and passed only to TimeDatePopupView.
     */
    private int extra_day;


    private SwitchButton mTotalSwitch;
    private SwitchButton mPeriodSwitch;

    /**
     * Stores the same six keys that initView reads back, so that a recreated activity finds its
     * inputs without the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("appTimeBean", mAppTimeBean);
        outState.putIntegerArrayList("group", mIntegerArrayList);
        outState.putString("imei", mImei);
        outState.putParcelableArrayList("appTimeBeanArrayList", mAppTimeBeanArrayList);
        outState.putParcelableArrayList("listBeanArrayList", mListBeanArrayList);
        outState.putInt("extra_day", extra_day);
    }

    /**
     * Asks before leaving only when isShowBackPressDialog reports a valid setting that differs
     * from the loaded one; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (isShowBackPressDialog()) {
            showBackPressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected AppTimePresenter createPresenter() {
        return new AppTimePresenter(this);
    }

    /**
     * Reads the inputs and binds the views; the adapter and the switch states are set up later in
     * initData.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // A saved bundle takes priority over the intent, so values restored after recreation are
        // not replaced by the original extras.
        if (savedInstanceState != null) {
            mAppTimeBean = savedInstanceState.getParcelable("appTimeBean");
            mIntegerArrayList = savedInstanceState.getIntegerArrayList("group");
            mImei = savedInstanceState.getString("imei", "");
            mAppTimeBeanArrayList = savedInstanceState.getParcelableArrayList("appTimeBeanArrayList");
            mListBeanArrayList = savedInstanceState.getParcelableArrayList("listBeanArrayList");
            extra_day = savedInstanceState.getInt("extra_day");
        } else {
            mAppTimeBean = getIntent().getParcelableExtra("appTimeBean");
            mIntegerArrayList = getIntent().getIntegerArrayListExtra("group");
            mImei = getIntent().getStringExtra("imei");
            mAppTimeBeanArrayList = getIntent().getParcelableArrayListExtra("appTimeBeanArrayList");
            mListBeanArrayList = getIntent().getParcelableArrayListExtra("listBeanArrayList");
            extra_day = getIntent().getIntExtra("extra_day", 0);
        }
        TextView title = findViewById(R.id.title);
        // mListBeanArrayList must be non-null here; with more than one app the title shows the
        // first name plus the count, and with no apps the layout's own title stays.
        if (mListBeanArrayList.size() > 1) {
            title.setText("应用管控：" + mListBeanArrayList.get(0).getApp_name() + "等（" + mListBeanArrayList.size() + "）");
        } else if (mListBeanArrayList.size() == 1) {
            title.setText("应用管控：" + mListBeanArrayList.get(0).getApp_name());
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSave = findViewById(R.id.btn_save);
        dateTv = findViewById(R.id.time_ctrl_date_tv);
        mTotalLayout = findViewById(R.id.total_time_layout);
        mTotalTimeText = findViewById(R.id.total_time);
        dateTv = findViewById(R.id.time_ctrl_date_tv);
        mTotalSwitch = findViewById(R.id.switch_button);
        mPeriodSwitch = findViewById(R.id.switch_button1);
        mRecyclerView1 = findViewById(R.id.recyclerview1);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        // Overrides canScrollVertically to always return true, alongside nested scrolling being
        // disabled just above.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // A single progress dialog instance is created here; controlApps reuses it by removing and
        // re-adding it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    /**
     * Builds the editing state from mAppTimeBean, then fills the date label, the total-time row
     * and the period list in that order.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration the user is sent to log in, but setup still continues;
        // controlApps later returns early while this is null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // Created before initSetTimeVerAdapter, which appends the snapshot periods to it.
        mPeriodBeanListCopy = new ArrayList<>();
        // For a new rule the snapshots keep their defaults of 0 and mWeekGroup stays null until
        // initTimeDateText fills it.
        if (mAppTimeBean != null) {
            mPeriodStatusCopy = mAppTimeBean.getPeriod_status();
            mTotalTime = mAppTimeBean.getTotal_time();
            mTotalTimeCopy = mTotalTime;
            mWeekGroup = mAppTimeBean.getWeeks();
        }
        initTimeDateText();
        initTimeTotalText();
        initSetTimeVerAdapter();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mTotalLayout.setOnClickListener(this);
        dateTv.setOnClickListener(this);
        mTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the total switch on always resets mTotalTime to 7200 (60*60*2) rather
                // than restoring an earlier value; turning it off only hides the row and leaves
                // mTotalTime unchanged.
                if (isChecked) {
                    mTotalLayout.setVisibility(View.VISIBLE);
                    mTotalTime = 60 * 60 * 2;
                    initTimeTotalText();
                } else {
                    mTotalLayout.setVisibility(View.GONE);
                }
            }
        });
        mPeriodSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only visibility changes; the adapter rows stay, so isValidSetTime still demands
                // at least one row while this switch is on.
                if (isChecked) {
                    mRecyclerView1.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Dispatches clicks from the header buttons, the total-time row, the date label and the
     * recycler footer created by getFooterView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_return:
                // The return button applies the same unsaved-change check as the back key, but
                // calls finish directly when there is nothing to confirm.
                if (isShowBackPressDialog()) {
                    showBackPressDialog();
                } else {
                    finish();
                }
                break;
            case R.id.total_time_layout:
                showTimeTotalDialog();
                break;
            case R.id.btn_add:
            case R.id.footer_root:
                // At most 10 periods are allowed; a new one opens with defaults of 28800 (60*60*8)
                // and 75600 (60*60*21), and position 0 is ignored because isEdit is false.
                if (mAppSetTimeVerAdapter.getData().size() >= 10) {
                    UIUtils.showToast(R.string.set_time_timer_ver_max_text);
                } else {
                    showTimeRangeDialog(60 * 60 * 8, 60 * 60 * 21, 0, false);
                }
                break;
            case R.id.time_ctrl_date_tv:
                showTimeDateDialog();
                break;
        }
    }

    /**
     * Handles the presenter's reply to controlApps; the progress dialog is dismissed first so it
     * never stays up after any outcome.
     */
    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            // Error 8002 forces a new login, 7004 shows the parameter-error text, and any other
            // non-zero code shows the server's errmsg.
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else if (deviceBindSyncResponse.getErrno() == 7004) {
                UIUtils.showToast(R.string.set_time_save_time_setting_fail_parameter_error_text);
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            // On success an empty UpdateAppTimeSettingEvent is posted, so listeners get a signal
            // without the rule list that save puts in its event.
            UIUtils.showToast(R.string.set_time_save_time_setting_success_text);
            EventBus.getDefault().post(new UpdateAppTimeSettingEvent());
            finish();
        }

    }

    @Override
    public void onDeleteAppTimeSuccess(DeleteThirdAppResponse deleteThirdAppResponse) {

    }

    @Override
    public void onGetAppDetailSuccess(AppDetailResponse appDetailResponse) {

    }


    /**
     * When from is 2 the progress dialog is closed and a save-failure toast is shown;
     * independently of from, an unknown host or a TLS handshake failure adds a network-specific
     * toast.
     */
    @Override
    public void onError(Throwable e, int from) {
        if (from == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.set_time_save_time_setting_fail_text);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Shows the readable form of mWeekGroup produced by DateUtil.formatDate, or a prompt when that
     * form is empty; a null group becomes the seven-day default and its fixed label.
     */
    private void initTimeDateText() {
        if (mWeekGroup != null) {
            String date = DateUtil.formatDate(mWeekGroup);
            if (date.isEmpty()) {
                dateTv.setText("请设置");
            } else {
                dateTv.setText(date);
            }
        } else {
            // Assigning the default here, and not only showing it, lets isValidSetTime and save
            // treat an untouched new rule as covering every day.
            mWeekGroup = "1,2,3,4,5,6,0";
            dateTv.setText("每天");
        }
    }

    /**
     * Keeps the total switch and row in step with mTotalTime, then writes the value as hours and
     * minutes using Util.getHour and Util.getMinute.
     */
    private void initTimeTotalText() {
        if (mTotalTime > 0) {
            mTotalSwitch.setChecked(true);
            mTotalLayout.setVisibility(View.VISIBLE);
        } else {
            mTotalSwitch.setChecked(false);
            mTotalLayout.setVisibility(View.GONE);
        }
        String text = Util.getHour(mTotalTime) + " 小时 " + Util.getMinute(mTotalTime) + " 分钟";
        mTotalTimeText.setText(text);
    }

    /**
     * Builds the period list: delete removes a row, and tapping a row opens the range dialog in
     * edit mode with that row's start and end.
     */
    private void initSetTimeVerAdapter() {
        mAppSetTimeVerAdapter = new AppSetTimeVerAdapter();
        mAppSetTimeVerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean bean = (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.btn_delete) {
                    // notifyDataSetChanged refreshes the whole list, because removing one row
                    // shifts the positions of every row after it.
                    mAppSetTimeVerAdapter.getData().remove(position);
                    mAppSetTimeVerAdapter.notifyDataSetChanged();
                } else if (id == R.id.root) {
                    showTimeRangeDialog(bean.getStart(), bean.getEnd(), position, true);
                }
            }
        });
        mRecyclerView1.setAdapter(mAppSetTimeVerAdapter);
        // The footer carries the add button; its clicks reach onClick through the listener passed
        // to getFooterView.
        mAppSetTimeVerAdapter.addFooterView(getFooterView(this));
        // Each original period is copied field by field into mPeriodBeanListCopy, so edits made
        // through the adapter cannot change the snapshot used to detect changes.
        if (mAppTimeBean != null && mAppTimeBean.getPeriods() != null && mAppTimeBean.getPeriods().size() > 0) {
            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean : mAppTimeBean.getPeriods()) {
                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean beanCopy = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                beanCopy.setStart(periodsBean.getStart());
                beanCopy.setEnd(periodsBean.getEnd());
                mPeriodBeanListCopy.add(beanCopy);
            }
            mAppSetTimeVerAdapter.setNewData(mAppTimeBean.getPeriods());
            mRecyclerView1.setVisibility(View.VISIBLE);
            mPeriodSwitch.setChecked(true);
        } else {
            mRecyclerView1.setVisibility(View.GONE);
            mPeriodSwitch.setChecked(false);
        }
    }

    /**
     * Inflates the footer using the recycler's parent for layout params without attaching it
     * there; both the add button and the whole footer send clicks to the given listener.
     */
    private View getFooterView(View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.set_time_ver_footer_view_layout, (ViewGroup) mRecyclerView1.getParent(), false);
        View addButton = view.findViewById(R.id.btn_add);
        View root = view.findViewById(R.id.footer_root);
        addButton.setOnClickListener(onClickListener);
        root.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Opens the range dialog with the given start and end, plus a new list holding the current
     * rows; only the list is new, and the row objects are shared with the adapter.
     */
    private void showTimeRangeDialog(int start, int end, int position, boolean isEdit) {
        ArrayList<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> list = new ArrayList<>();
        list.addAll(mAppSetTimeVerAdapter.getData());
        AppTimeRangeDialog fragment = AppTimeRangeDialog.newInstance(new AppTimeRangeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(boolean isEdit, int start, int end) {
                // Editing sets start and end on the existing row object and refreshes only that
                // position; adding appends a new row to the end.
                if (isEdit) {
                    mAppSetTimeVerAdapter.getData().get(position).setStart(start);
                    mAppSetTimeVerAdapter.getData().get(position).setEnd(end);
                    mAppSetTimeVerAdapter.notifyItemChanged(position);
                } else {
                    AppDetailResponse.DataBean.AppTimeBean.PeriodsBean bean = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                    bean.setStart(start);
                    bean.setEnd(end);
                    mAppSetTimeVerAdapter.getData().add(bean);
                    mAppSetTimeVerAdapter.notifyDataSetChanged();
                }
            }
        }, start, end, list, position, isEdit);
        // commitNowAllowingStateLoss shows the dialog at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(fragment, "time_range_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Opens the total-time picker starting from mTotalTime; a confirmed value goes through
     * initTimeTotalText, so confirming 0 unchecks the switch and hides the row.
     */
    private void showTimeTotalDialog() {
        TimeTotalDialog fragment = TimeTotalDialog.newInstance(new TimeTotalDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int time) {
                mTotalTime = time;
                initTimeTotalText();
            }
        }, mTotalTime, true);
        getSupportFragmentManager().beginTransaction().add(fragment, "time_total_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Opens the date popup with the current group; onItemClick opens the week popup whatever the
     * position, and onSure replaces mWeekGroup and refreshes the label.
     */
    private void showTimeDateDialog() {
        TimeDatePopupView view = new TimeDatePopupView(this, mWeekGroup, extra_day, mIntegerArrayList, new TimeDatePopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWeekDialog();
            }

            @Override
            public void onSure(String week) {
                mWeekGroup = week;
                initTimeDateText();

            }
        });
        new XPopup.Builder(this).asCustom(view).show();
    }

    /**
     * Opens the week popup with the current group; the chosen string replaces mWeekGroup and the
     * label is refreshed.
     */
    private void showWeekDialog() {
        TimeWeekPopupView view = new TimeWeekPopupView(this, mWeekGroup, mIntegerArrayList, new TimeWeekPopupView.OnItemClickListener() {
            @Override
            public void onSure(String week) {
                mWeekGroup = week;
                initTimeDateText();
            }
        });
        new XPopup.Builder(this).asCustom(view).show();
    }

    /**
     * A setting is valid only when the group is non-empty and either the total switch is on with a
     * positive time or the period switch is on with at least one row. An empty list under an on
     * period switch fails at once, even with a valid total; for example total 7200 on, periods on
     * with no rows, gives false.
     */
    private boolean isValidSetTime() {
        boolean isForeverDate = mWeekGroup != null && !mWeekGroup.isEmpty();
        boolean isCustomTotal = mTotalSwitch.isChecked() && mTotalTime > 0;
        boolean isCustomPeriod = false;
        if (mPeriodSwitch.isChecked()) {
            if (mAppSetTimeVerAdapter.getData().size() > 0) {
                isCustomPeriod = true;
            } else {
                return false;
            }
        }
        if (isForeverDate) {
            return isCustomTotal || isCustomPeriod;
        } else {
            return false;
        }
    }

    /**
     * A new rule never prompts. For an existing rule, a valid setting prompts when the status
     * implied by the row count differs from the snapshot, when a rule without rows has a different
     * total, or when rows differ in count or in any start/end pair at the same index.
     */
    private boolean isShowBackPressDialog() {
        if (mAppTimeBean == null) {
            return false;
        }
        if (isValidSetTime()) {
            // The status is taken from the row count, not the period switch, so hiding the list
            // with rows still present counts as status 1.
            int currentStatus = mAppSetTimeVerAdapter.getData().size() > 0 ? 1 : 0;
            if (mPeriodStatusCopy != currentStatus) {
                return true;
            } else if (currentStatus == 0 && mTotalTime != mTotalTimeCopy) {
                return true;
            } else if (currentStatus == 1) {
                List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> currentList = mAppSetTimeVerAdapter.getData();
                if (currentList.size() != mPeriodBeanListCopy.size()) {
                    return true;
                } else if (currentList.size() == mPeriodBeanListCopy.size()) {
                    for (int i = 0; i < currentList.size(); i++) {
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean currentBean = currentList.get(i);
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean copyBean = mPeriodBeanListCopy.get(i);
                        if (currentBean.getStart() != copyBean.getStart() || currentBean.getEnd() != copyBean.getEnd()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The positive button sends the edit through controlApps, which closes the screen only after a
     * successful reply; the negative button closes it and drops the edits.
     */
    private void showBackPressDialog() {
        showDialog(mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title),
                mContext.getResources().getString(R.string.set_time_dialog_type_1_body_text),
                mContext.getResources().getString(R.string.set_time_dialog_type_1_confirm_btn_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controlApps();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Builds a CircleDialog that cannot be cancelled by touching outside or by the back key, so
     * the user must choose one of the two buttons.
     */
    private void showDialog(final String titleString, final String bodyString,
                            String positiveText,
                            final View.OnClickListener positiveListener,
                            final View.OnClickListener negativeListener) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", positiveListener)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", negativeListener)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Joins the integers with commas and strips the trailing comma; for example [1,3,5] gives
     * "1,3,5", [2] gives "2" and an empty list gives "".
     */
    private String getWeeks(ArrayList<Integer> group) {
        String weeks = "";
        for (int i = 0; i < group.size(); i++) {
            weeks = weeks + String.valueOf(group.get(i)) + ",";
        }
        if (weeks.length() > 1) {
            if (weeks.endsWith(",")) {
                weeks = weeks.substring(0, weeks.length() - 1);
            }
        }
        return weeks;
    }

    private String getGroup() {
        return mWeekGroup;
    }

    /**
     * Returns 1 when the period switch is on and 0 otherwise; the total switch has no effect on
     * the result.
     */
    private int getPeriodStatus() {
        mTotalSwitch.isChecked();
        return mPeriodSwitch.isChecked() ? 1 : 0;
    }

    /**
     * Serialises the adapter rows in display order as objects with start and end; on a
     * JSONException the error is logged and the array built so far is returned.
     */
    private JSONArray getPeriodJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> list = mAppSetTimeVerAdapter.getData();
            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean bean : list) {
                JSONObject period = new JSONObject();
                period.put("start", bean.getStart());
                period.put("end", bean.getEnd());
                jsonArray.put(period);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e(e.getLocalizedMessage());
        }
        return jsonArray;
    }

    /**
     * Splits a comma-separated day string into integers; null or empty gives an empty list, and a
     * non-numeric token such as the empty piece in "1,,2" throws NumberFormatException.
     */
    private ArrayList<Integer> getIntegerArrayList(String group) {
        ArrayList<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(group)) {
            return list;
        }
        String[] numbers = group.split(",");
        if (numbers != null) {
            for (String number : numbers) {
                list.add(Integer.valueOf(number));
            }
        }
        return list;
    }

    /**
     * Makes each day belong to at most one weekly rule. When the current group is not an extra day
     * per DateUtil.isExtraDay, its days are removed from every other weekly rule, and rules left
     * with no days are dropped. Extra-day rules and, when editing, the rule with the same tid keep
     * their days. Example: current "1,2" turns another rule "2,3" into "3", and a rule "1,2"
     * becomes "" and is removed. getGroup must be non-null here, which save ensures by calling
     * isValidSetTime first.
     */
    private void filter() {
        if (DateUtil.isExtraDay(getGroup())) {
            return;
        }
        ArrayList<Integer> currentList = new ArrayList<>();
        String[] numbers = getGroup().split(",");
        if (numbers != null) {
            for (String number : numbers) {
                currentList.add(Integer.valueOf(number));
            }
        }
        for (int currentI : currentList) {
            for (AppDetailResponse.DataBean.AppTimeBean timeBean : mAppTimeBeanArrayList) {
                if (!DateUtil.isExtraDay(timeBean.getWeeks())) {
                    ArrayList<Integer> forList = getIntegerArrayList(timeBean.getWeeks());
                    // When no rule is being edited every weekly rule is stripped; otherwise the
                    // edited rule is skipped, since it owns the new days.
                    if (mAppTimeBean == null || mAppTimeBean.getTid() != timeBean.getTid()) {
                        for (Iterator<Integer> i = forList.iterator(); i.hasNext(); ) {
                            int forJ = i.next();
                            if (currentI == forJ) {
                                i.remove();
                            }
                        }
                    }
                    // Each weekly rule's string is rebuilt after every pass, so rules untouched by
                    // this filter are also rewritten in getWeeks's form.
                    timeBean.setWeeks(getWeeks(forList));
                }
            }
        }
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for (Iterator<AppDetailResponse.DataBean.AppTimeBean> iterator = mAppTimeBeanArrayList.iterator(); iterator.hasNext(); ) {
            AppDetailResponse.DataBean.AppTimeBean next = iterator.next();
            if (TextUtils.isEmpty(next.getWeeks())) {
                iterator.remove();
            }
        }
    }

    /**
     * Applies the screen's values to mAppTimeBeanArrayList only in memory; nothing is sent to the
     * server from here, and the result leaves through the posted event.
     */
    private void save() {
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        } else {
            // A new rule takes the current group, switch-based period status and total time, which
            // is 0 when the total switch is off, plus new copies of the rows when the period
            // switch is on.
            if (mAppTimeBean == null) {
                AppDetailResponse.DataBean.AppTimeBean bean = new AppDetailResponse.DataBean.AppTimeBean();
                bean.setWeeks(getGroup());
                bean.setPeriod_status(getPeriodStatus());
                if (mTotalSwitch.isChecked()) {
                    bean.setTotal_time(mTotalTime);
                } else {
                    bean.setTotal_time(0);
                }
                if (mPeriodSwitch.isChecked()) {
                    List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> listNew = new ArrayList<>();
                    for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean : mAppSetTimeVerAdapter.getData()) {
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean beanNew = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                        beanNew.setStart(periodsBean.getStart());
                        beanNew.setEnd(periodsBean.getEnd());
                        listNew.add(beanNew);
                    }
                    bean.setPeriods(listNew);
                }
                // filter runs before the new rule is added, so stripping days from the other rules
                // cannot empty the new rule itself.
                filter();
                mAppTimeBeanArrayList.add(bean);
            } else {
                for (AppDetailResponse.DataBean.AppTimeBean timeBean : mAppTimeBeanArrayList) {
                    new JSONObject();
                    // The loaded rule is found by tid and updated in place; with the period switch
                    // off its periods become null rather than an empty list.
                    if (timeBean.getTid() == mAppTimeBean.getTid()) {
                        timeBean.setWeeks(getGroup());
                        timeBean.setPeriod_status(getPeriodStatus());
                        if (mTotalSwitch.isChecked()) {
                            timeBean.setTotal_time(mTotalTime);
                        } else {
                            timeBean.setTotal_time(0);
                        }
                        if (mPeriodSwitch.isChecked()) {
                            List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> listNew = new ArrayList<>();
                            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean : mAppSetTimeVerAdapter.getData()) {
                                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean beanNew = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                                beanNew.setStart(periodsBean.getStart());
                                beanNew.setEnd(periodsBean.getEnd());
                                listNew.add(beanNew);
                            }
                            timeBean.setPeriods(listNew);
                        } else {
                            timeBean.setPeriods(null);
                        }
                    }
                }
                filter();
            }

            // The event carries every remaining rule, including the one just edited or added.
            UpdateAppTimeSettingEvent event = new UpdateAppTimeSettingEvent();
            for (AppDetailResponse.DataBean.AppTimeBean timeBean : mAppTimeBeanArrayList) {
                event.appTimeBeanArrayList.add(timeBean);
            }
            EventBus.getDefault().post(event);
            finish();
        }

    }

    /**
     * Sends the full rule set for the selected apps to the server. An invalid setting shows a
     * toast, and a missing registration returns without feedback.
     */
    private void controlApps() {
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        // An already added progress dialog is removed first, so the add that follows does not fail
        // on a fragment that is still attached.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // sn comes from Util.getSn using the uid in Util.getUid8 form, the current timestamp, and
        // the MD5 of that same uid string; getUid must parse as an integer.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("status", 2);
        String packages = Util.getPackagesString(mListBeanArrayList);
        params.put("pack_name", packages);

        JSONArray jsonArray = new JSONArray();
        try {
            // For a new rule every existing rule is sent unchanged with new 0, and one more object
            // built from the screen is appended with new 1.
            if (mAppTimeBean == null) {
                for (AppDetailResponse.DataBean.AppTimeBean bean : mAppTimeBeanArrayList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("weeks", bean.getWeeks());
                    jsonObject.put("period_status", bean.getPeriod_status());
                    jsonObject.put("total_time", bean.getTotal_time());
                    JSONArray jsonArray1 = new JSONArray();
                    if (bean.getPeriods() != null) {
                        for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean bean1 : bean.getPeriods()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("start", bean1.getStart());
                            jsonObject1.put("end", bean1.getEnd());
                            jsonArray1.put(jsonObject1);
                        }
                        jsonObject.put("periods", jsonArray1);
                    } else {
                        // With org.json, putting a null value removes the key, so a rule without
                        // periods is sent without a periods entry.
                        jsonObject.put("periods", null);
                    }
                    jsonObject.put("new", 0);
                    jsonArray.put(jsonObject);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("weeks", getGroup());
                int status = getPeriodStatus();
                jsonObject.put("period_status", status);
                // Status 0 sends mTotalTime even when the total switch is off, while status 1
                // sends a total of 0 and the current rows.
                if (status == 0) {
                    jsonObject.put("total_time", mTotalTime);
                    jsonObject.put("periods", null);
                } else if (status == 1) {
                    jsonObject.put("total_time", 0);
                    jsonObject.put("periods", getPeriodJsonArray());
                }
                jsonObject.put("new", 1);
                jsonArray.put(jsonObject);
            } else {
                // When editing, the rule whose tid matches is replaced by the screen's values and
                // marked new 1; every other rule keeps its stored values with new 0.
                for (AppDetailResponse.DataBean.AppTimeBean timeBean : mAppTimeBeanArrayList) {
                    JSONObject jsonObject = new JSONObject();
                    if (timeBean.getTid() != mAppTimeBean.getTid()) {
                        jsonObject.put("weeks", timeBean.getWeeks());
                        jsonObject.put("period_status", timeBean.getPeriod_status());
                        jsonObject.put("total_time", timeBean.getTotal_time());
                        JSONArray jsonArray1 = new JSONArray();
                        if (timeBean.getPeriods() != null) {
                            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean bean1 : timeBean.getPeriods()) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("start", bean1.getStart());
                                jsonObject1.put("end", bean1.getEnd());
                                jsonArray1.put(jsonObject1);
                            }
                            jsonObject.put("periods", jsonArray1);
                        } else {
                            jsonObject.put("periods", null);
                        }
                        jsonObject.put("new", 0);
                    } else {
                        jsonObject.put("weeks", getGroup());
                        int status = getPeriodStatus();
                        jsonObject.put("period_status", status);
                        if (status == 0) {
                            jsonObject.put("total_time", mTotalTime);
                            jsonObject.put("periods", null);
                        } else if (status == 1) {
                            jsonObject.put("total_time", 0);
                            jsonObject.put("periods", getPeriodJsonArray());
                        }
                        jsonObject.put("new", 1);
                    }
                    jsonArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The rule array is sent as one JSON string under app_time; the reply arrives in
        // onControlAppsSuccess or onError.
        params.put("app_time", jsonArray.toString());
        mPresenter.controlApps(params);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model) {
        // ignore
    }

    @Override
    public void onPostRemoteInstall(AppGroupInstallRemoteModel model) {
        // ignore
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appctrl_set_time_layout;
    }
}
