/*
 * Edits one device's time-limit rule: a total-time budget, a list of start/end periods, or both,
 * plus the weekday group it applies to. The existing rule, device IMEI, an extra-day count and an
 * integer group list come from the arguments or saved state. initData maps the rule's
 * period_status onto the two switches. initListener then builds the period adapter, which needs
 * the list that initData creates, so initData must run first. The dialogs write into mTotalTime,
 * the adapter's data and mWeekGroup; commit() checks these, builds a signed request map for the
 * presenter, and onSetTimeSuccess or onError closes the progress dialog and reports.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.machineCtl.view.TimeDatePopupView;
import com.dralatro.rbmanager.modeule.machineCtl.view.TimeWeekPopupView;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.dralatro.rbmanager.ui.adapter.SetTimeVerAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TimeRangeDialog;
import com.dralatro.rbmanager.ui.widget.TimeTotalDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the presenter view callbacks, only onSetTimeSuccess and onError do any work here; the rest
 * are empty.
 */
public class TimeCtrlSetFragment extends BaseFragment<TimeSettingPresenter> implements ITimeSettingView,
        View.OnClickListener {

    private static final String TAG = "TimeCtrlSetFragment";

    private RecyclerView mPeriodRecycler;

    private SetTimeVerAdapter mSetTimeVerAdapter;

    /**
     * Created in initData and filled with the existing periods when the adapter is seeded.
     */
    private List<TimeSettingResponse.DataBean.PeriodsBean> mPeriodBeanListCopy;

    private BaseProgressDialog mBaseProgressDialog;

    private TextView dateTv;

    private LinearLayout mTotalLayout;

    private SwitchButton mTotalSwitch, mPeriodSwitch;

    private TextView mTotalTv;

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Caps how many periods can be added through the footer; editing an existing period does not
     * check it.
     */
    private int maxTimeCount = 10;

    private TimeSettingResponse.DataBean mDataBean;

    private String mImei;

    /**
     * Comma-separated weekday codes sent as "group"; it defaults to "1,2,3,4,5,6,0" when no rule
     * is passed in, and either popup's onSure replaces it.
     */
    private String mWeekGroup;

    /**
     * The same value is split by Util.getHour and Util.getMinute for display and sent as
     * total_time.
     */
    private int mTotalTime;

    /**
     * Only forwarded to TimeDatePopupView; it is kept across recreation with the other arguments.
     */
    private int extra_day = 0;

    /**
     * The bundle keys here must match the ones read in onCreate and written in
     * onSaveInstanceState, because all three share them.
     */
    public static TimeCtrlSetFragment newInstance(String imei, int daySize, TimeSettingResponse.DataBean dataBean, ArrayList<Integer> integerArrayList) {
        TimeCtrlSetFragment fragment = new TimeCtrlSetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dataBean", dataBean);
        bundle.putIntegerArrayList("group", integerArrayList);
        bundle.putString("imei", imei);
        bundle.putInt("extra_day", daySize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these four values survive recreation; the switch states, mWeekGroup and mTotalTime
        // are rebuilt from mDataBean in initData.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mIntegerArrayList = savedInstanceState.getIntegerArrayList("group");
            mImei = savedInstanceState.getString("imei", "");
            extra_day = savedInstanceState.getInt("extra_day", 0);
        } else {
            mDataBean = getArguments().getParcelable("dataBean");
            mIntegerArrayList = getArguments().getIntegerArrayList("group");
            mImei = getArguments().getString("imei");
            extra_day = getArguments().getInt("extra_day");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean", mDataBean);
        outState.putIntegerArrayList("group", mIntegerArrayList);
        outState.putString("imei", mImei);
        outState.putInt("extra_day", extra_day);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_time_ctrl_set;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected TimeSettingPresenter createPresenter() {
        return new TimeSettingPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mPeriodRecycler = view.findViewById(R.id.recyclerview);
        mPeriodRecycler.setNestedScrollingEnabled(false);
        mPeriodRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off above, so this manager always reports that the list can
        // scroll vertically.
        mPeriodRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        mTotalLayout = view.findViewById(R.id.total_time_layout);
        mTotalTv = view.findViewById(R.id.total_time);
        dateTv = view.findViewById(R.id.time_ctrl_date_tv);
        mTotalSwitch = (SwitchButton) view.findViewById(R.id.switch_button);

        mPeriodSwitch = (SwitchButton) view.findViewById(R.id.switch_button1);

        // Switching the total on always resets the budget to 120 * 60 = 7200 and redraws the text,
        // replacing any earlier value. Switching it off only hides the row; mTotalTime is kept,
        // but setTime sends it only while the switch is on.
        mTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mTotalLayout.setVisibility(View.VISIBLE);
                    mTotalTime = 120 * 60;
                    initTimeTotalText();
                } else {
                    mTotalLayout.setVisibility(View.GONE);
                }
            }
        });

        // Only visibility changes here; the periods stay in the adapter, and getPeriodStatus reads
        // the switch state when saving.
        mPeriodSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mPeriodRecycler.setVisibility(View.VISIBLE);
                } else {
                    mPeriodRecycler.setVisibility(View.GONE);
                }
            }
        });

        // One progress dialog is created per view and reused on every commit; setTime removes it
        // first if it is still attached.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Execution continues after relogin; setTime then returns early while the registration is
        // null, so nothing is sent.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        mPeriodBeanListCopy = new ArrayList<>();

        if (mDataBean != null) {
            mTotalTime = mDataBean.getTotal_time();
            // Status 0 means the total only. Status 1 means periods, with the total switch on only
            // if a positive budget was stored. Any other status leaves both switches and the
            // layout visibility as they were.
            if (mDataBean.getPeriod_status() == 0) {
                //总量
                mTotalSwitch.setChecked(true);

                mPeriodSwitch.setChecked(false);

                mTotalLayout.setVisibility(View.VISIBLE);
                mPeriodRecycler.setVisibility(View.GONE);
            } else if (mDataBean.getPeriod_status() == 1) {
                if (mTotalTime > 0) {
                    mTotalSwitch.setChecked(true);
                    mTotalLayout.setVisibility(View.VISIBLE);
                } else {
                    mTotalSwitch.setChecked(false);
                    mTotalLayout.setVisibility(View.GONE);
                }

                mPeriodSwitch.setChecked(true);
                mPeriodRecycler.setVisibility(View.VISIBLE);
            }
            mWeekGroup = mDataBean.getGroup();
        } else {
            mTotalSwitch.setChecked(false);
            mPeriodSwitch.setChecked(false);
            mTotalLayout.setVisibility(View.GONE);
            mPeriodRecycler.setVisibility(View.GONE);
            // With no rule to edit, both switches start off and every weekday is preselected.
            mWeekGroup = "1,2,3,4,5,6,0";
        }
        initTimeTotalText();
        initTimeDateText();
    }

    private void initTimeTotalText() {
        String totalTimeStr = Util.getHour(mTotalTime) + " 小时 " + Util.getMinute(mTotalTime) + " 分钟";
        mTotalTv.setText(totalTimeStr);
    }

    private void initTimeDateText() {
        // Shows the placeholder when the group is null or DateUtil.formatDate turns it into an
        // empty string.
        if (mWeekGroup != null) {
            String text = DateUtil.formatDate(mWeekGroup);
            if (text.isEmpty()) {
                dateTv.setText("请设置");
            } else {
                dateTv.setText(text);
            }
        } else {
            dateTv.setText("请设置");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        dateTv.setOnClickListener(this);
        mTotalLayout.setOnClickListener(this);
        // Builds the adapter here rather than in initView, because seeding it adds to
        // mPeriodBeanListCopy, which initData creates.
        initSetTimeVerAdapter();
    }

    /**
     * Public entry point that runs validation and, if it passes, the save request.
     */
    public void commit() {
        setTime();
    }

    private void initSetTimeVerAdapter() {
        mSetTimeVerAdapter = new SetTimeVerAdapter();
        mSetTimeVerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped period is read before the switch; only the edit branch uses it.
                TimeSettingResponse.DataBean.PeriodsBean periodsBean = (TimeSettingResponse.DataBean.PeriodsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Deletes the item in place and redraws the whole list, so the positions
                        // of later items shift down by one.
                        mSetTimeVerAdapter.getData().remove(position);
                        mSetTimeVerAdapter.notifyDataSetChanged();
                        break;
                    case R.id.root:
                        showTimeRangeDialog(periodsBean.getStart(), periodsBean.getEnd(), position, true);
                        break;
                }
            }
        });
        mPeriodRecycler.setAdapter(mSetTimeVerAdapter);

        // Clicks on the footer's add button and on its root are both routed to this fragment's
        // onClick.
        mSetTimeVerAdapter.addFooterView(getFooterView(this));

        // The adapter is seeded only for a rule in period mode that already has periods; otherwise
        // it starts empty with just the footer.
        if (mDataBean != null && mDataBean.getPeriod_status() == 1) {
            if (mDataBean.getPeriods() != null && mDataBean.getPeriods().size() > 0) {
                mPeriodBeanListCopy.addAll(mDataBean.getPeriods());
                mSetTimeVerAdapter.setNewData(mDataBean.getPeriods());
            }
        }
    }

    private View getFooterView(View.OnClickListener onClickListener) {
        View view;
        //new layout
        view = getLayoutInflater().inflate(R.layout.set_time_ver_foot_view_layout_new,
                (ViewGroup) mPeriodRecycler.getParent(), false);
        View addView = view.findViewById(R.id.btn_add);
        View footerRootView = view.findViewById(R.id.footer_root);
        addView.setOnClickListener(onClickListener);
        footerRootView.setOnClickListener(onClickListener);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_ctrl_date_tv:
                showTimeDateDialog();
                break;
            case R.id.btn_add:
            case R.id.footer_root://添加时间段
                // For example, with 10 periods already listed this shows the max-count toast; with
                // 9 it opens the add dialog, and confirming adds the tenth.
                if (mSetTimeVerAdapter.getData().size() >= maxTimeCount) {
                    UIUtils.showToast(R.string.set_time_timer_ver_max_text);
                } else {
                    // Opens in add mode with the start and end values 28800 and 75600 and position
                    // 0; the position is used only when editing.
                    showTimeRangeDialog(28800, 75600, 0, false);
                }
                break;
            case R.id.total_time_layout:
                showTimeTotalDialog();
                break;
        }
    }

    private void showTimeRangeDialog(int startTime, int endTime, int position, boolean isEdit) {
        // The dialog receives a copy of the current periods, so it sees the list as it stood when
        // the dialog opened.
        ArrayList<TimeSettingResponse.DataBean.PeriodsBean> data = new ArrayList<>();
        data.addAll(mSetTimeVerAdapter.getData());
        TimeRangeDialog timeRangeDialog = TimeRangeDialog.newInstance(new TimeRangeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(boolean isEdit, int startTime, int endTime) {
                // The dialog's own isEdit decides the branch. An edit overwrites the bean at the
                // captured position and refreshes that row; an add appends a new bean and redraws
                // everything.
                if (isEdit) {
                    mSetTimeVerAdapter.getData().get(position).setStart(startTime);
                    mSetTimeVerAdapter.getData().get(position).setEnd(endTime);
                    mSetTimeVerAdapter.notifyItemChanged(position);

                } else {
                    TimeSettingResponse.DataBean.PeriodsBean periodsBean = new TimeSettingResponse.DataBean.PeriodsBean();
                    periodsBean.setStart(startTime);
                    periodsBean.setEnd(endTime);
                    mSetTimeVerAdapter.getData().add(periodsBean);

                    mSetTimeVerAdapter.notifyDataSetChanged();
                }
            }
        }, startTime, endTime, data, position, isEdit);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(timeRangeDialog, "time_range_dialog");
        // Committing now shows the dialog at once, and the state-loss variant does not throw if
        // the activity state was already saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void showTimeTotalDialog() {
        // The current budget is passed in as the starting value; on confirm it replaces mTotalTime
        // and the text is redrawn.
        TimeTotalDialog timeRangeDialog = TimeTotalDialog.newInstance(new TimeTotalDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int totalime) {
                mTotalTime = totalime;
                initTimeTotalText();
            }
        }, mTotalTime);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(timeRangeDialog, "time_total_dialog");
        transaction.commitNowAllowingStateLoss();
    }

    private void showTimeDateDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Tapping any item in the date popup opens the weekday popup; both popups write their
        // result string into mWeekGroup.
        BasePopupView dialog = builder.asCustom(new TimeDatePopupView(getContext(), mWeekGroup, extra_day, mIntegerArrayList, new TimeDatePopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWeekDialog();
            }

            @Override
            public void onSure(String retStr) {
                mWeekGroup = retStr;
                initTimeDateText();
                LogCat.debug(TAG, "retStr = " + retStr);
            }
        }));
        dialog.show();
    }

    private void showWeekDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView dialog = builder.asCustom(new TimeWeekPopupView(getContext(), mWeekGroup, mIntegerArrayList, new TimeWeekPopupView.OnItemClickListener() {

            @Override
            public void onSure(String retStr) {
                mWeekGroup = retStr;
                initTimeDateText();
                LogCat.debug(TAG, "retStr = " + retStr);
            }
        }));
        dialog.show();
    }

    /**
     * The period switch wins. Both switches on gives 1, only the total gives 0, and neither gives
     * 0, which isValidSetTime already rejects.
     */
    private int getPeriodStatus() {
        boolean total = mTotalSwitch.isChecked();
        boolean period = mPeriodSwitch.isChecked();
        if (period) {
            return 1;
        }
        return 0;
    }

    /**
     * Serialises the adapter's periods in list order, for example one period gives
     * [{"start":28800,"end":75600}]. If a JSONException occurs, whatever was built so far is
     * returned.
     */
    private String getPeriodString() {
        JSONArray jsonArray = new JSONArray();
        try {

            for (TimeSettingResponse.DataBean.PeriodsBean periodsBean : mSetTimeVerAdapter.getData()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("start", periodsBean.getStart());
                jsonObject.put("end", periodsBean.getEnd());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e(e.getLocalizedMessage());
        }
        return jsonArray.toString();
    }

    /**
     * The "group" argument list, passed unchanged to both weekday popups and saved with the
     * instance state.
     */
    private ArrayList<Integer> mIntegerArrayList;

    /**
     * A rule is valid only if the weekday group is non-empty and at least one mode is usable. The
     * total counts only when its switch is on and the budget is above 0. An enabled period mode
     * with no periods fails outright, even when the total alone would pass. For example, total on
     * with 7200, periods off and group "1,2" is valid.
     */
    private boolean isValidSetTime() {

        boolean date = mWeekGroup != null && !mWeekGroup.isEmpty();

        boolean total = mTotalSwitch.isChecked() && mTotalTime > 0;

        boolean period = false;
        if (mPeriodSwitch.isChecked()) {
            if (mSetTimeVerAdapter.getData().size() <= 0) {
                return false;
            }
            period = true;
        }

        if (!date) {
            return false;
        }

        if (!total && !period) {
            return false;
        }
        return true;
    }

    private void setTime() {
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Adding a fragment that is already added would throw, so a dialog still attached from an
        // earlier commit is removed before it is added again.
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
        }

        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Each request is signed with the 8-character uid form, a fresh timestamp and an MD5 of
        // that uid form, combined by Util.getSn, and also carries the stored access token.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String time = Util.getTimestamp();
        String sign = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, time, sign);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> keyValue = new HashMap<>();
        keyValue.put("sn", sn);
        keyValue.put("token", token);
        keyValue.put("imei", mImei);
        // tid is sent only when editing an existing rule; a new rule goes without it.
        if (mDataBean != null) {
            keyValue.put("tid", mDataBean.getTid());
        }
        keyValue.put("group", mWeekGroup);
        int periodStatus = getPeriodStatus();
        keyValue.put("period_status", periodStatus);
        // periods are sent only in period mode, and total_time only while the total switch is on.
        // Turning the total off therefore leaves the key out of the request rather than sending 0.
        if (periodStatus == 1) {//有效
            keyValue.put("periods", getPeriodString());
        }
        if (mTotalSwitch.isChecked()) {//有效
            keyValue.put("total_time", mTotalTime);
        }

        mPresenter.setTime(keyValue);
    }

    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse response) {

    }

    @Override
    public void onGetDisableMode(GetPadModeResponse response) {

    }

    @Override
    public void onSetDisableModeSuccess(SetTimeResponse response, int modeId, String modeName, boolean isEnable, int lockTime) {

    }

    @Override
    public void onSetTimeSuccess(SetTimeResponse response) {
        // The progress dialog is dismissed before any result is handled. errno 8002 forces a
        // relogin, 7004 shows the parameter-error text, and any other non-zero code shows the
        // server's errmsg.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else if (response.getErrno() == 7004) {
                UIUtils.showToast(R.string.set_time_save_time_setting_fail_parameter_error_text);
            } else {
                UIUtils.showToast(response.getErrmsg());
            }

        } else {
            UIUtils.showToast(R.string.set_time_save_time_setting_success_text);
            // On success, other screens are notified through EventBus and the hosting activity is
            // finished.
            EventBus.getDefault().post(new UpdateTimeSettingEvent());
            getActivity().finish();
        }

    }

    @Override
    public void onSetTimeSwitchSuccess(SetTimeResponse response, int enable, int timeId) {

    }

    @Override
    public void onDeleteTimeSettingSuccess(SetTimeResponse response) {

    }

    @Override
    public void onDeleteAntiSuccess(SetTimeResponse response) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Only type 2 closes the progress dialog and shows the save-failure toast. The network
        // checks below run for every type, so a type-2 UnknownHostException shows two toasts.
        if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.set_time_save_time_setting_fail_text);
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }
}
