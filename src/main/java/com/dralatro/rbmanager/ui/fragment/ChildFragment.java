/*
 * Drives a home tab with three areas: a banner carousel, a header for the currently selected bound
 * device, and a calendar whose marked days and day schedule come through ChildPresenter. Bind
 * state is read from MyApp's bind info. updateLayout turns three TodayTimeInfo flags into exactly
 * one of four visible panels. updateHeadInfo() finds the device whose IMEI matches the current
 * one, stores its uid in mCurUid and starts a month-outline fetch. A successful outline marks the
 * calendar and only then requests the schedule for mCurDate. Calendar callbacks rewrite mCurMonth
 * and mCurDate, and EventBus events posted elsewhere re-run updateLayout.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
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
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.event.UpdateMySimpleInfoEvent;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DaySheduleResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MonthOutlineResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.presenter.ChildPresenter;
import com.dralatro.rbmanager.presenter.view.IChildView;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.ui.activity.BannerContentActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.activity.ZhinengActivity;
import com.dralatro.rbmanager.ui.adapter.DaySheduleAdapter;
import com.dralatro.rbmanager.ui.adapter.SwitchItemAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.hanks.library.bang.Utils;

/**
 * Implements IChildView to receive presenter results, and the calendar listener interfaces, so
 * this one instance reacts to day, month, year and view changes as well as to clicks.
 */
public class ChildFragment extends BaseFragment<ChildPresenter> implements IChildView,
        View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener{
    private static final String TAG = "ChildFragment";

    /**
     * loadingLayout, updateInfoLayout, bindDeviceLayout and contentLayout are switched together by
     * updateLayout, which leaves exactly one of them visible.
     */
    private View loadingLayout;
    private View updateInfoLayout;
    private TextView mBtnUpdate;
    private View bindDeviceLayout;
    private TextView mBtnBind, mBtnApp, mBtnShuangshi, mBtnAi;
    private View contentLayout;

    /**
     * Wraps the switch layout; updateHeadInfo() hides it on both of its branches.
     */
    private View root;
    private View headInfoLayout;
    private ImageView headImg;
    private TextView userName;
    private TextView mCalendarTitle;
    /**
     * Horizontal list of bound devices fed by switchItemAdapter; it takes turns with
     * headInfoLayout, so showing one hides the other.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwitchItemAdapter switchItemAdapter;

    /**
     * Holds the isLoadingFinished, haveDeviceInfo and haveBindDevice flags that updateLayout
     * reads; it is created in initData, so loadData and the event handlers need initData to have
     * run.
     */
    private TodayTimeInfo mTodayTimeInfo;
    private RxPermissions mRxPermissions;
    private TextView mBtnRetry;

    /**
     * Login result read from Util; while it is null, getMonthOutline, getDayShedule and getBanners
     * return without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Request date parameters: mCurMonth is yyyy-MM for the outline request and mCurDate is
     * yyyy-MM-dd for the day schedule request.
     */
    private String mCurMonth;
    private String mCurDate;
    /**
     * uid of the selected bound device; it stays 0 until updateHeadInfo() finds a selected device,
     * and getMonthOutline sends nothing while it is 0.
     */
    private int mCurUid;

    /**
     * Schedule area states; mContentView is looked up by the same id as mRecyclerView1, so it is
     * the schedule list itself.
     */
    private View mContentView;
    private View mLoadingView, mFailView;
    private View mNoDataView;
    private DaySheduleAdapter mDaySheduleAdapter;

    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;

    CalendarView mCalendarView;

    RelativeLayout mRelativeTool;

    RecyclerView mRecyclerView1;

    /**
     * Year handed to showYearSelectLayout; set to the current year in initCalendar and to the year
     * of each selected day.
     */
    private int mYear;

    CalendarLayout mCalendarLayout;

    /**
     * Banner area states, switched only by updateLayoutState1.
     */
    private View mContentView1;
    private View mLoadingView1, mFailView1;

    private TextView mBtnRetry1;

    private XBanner xBanner;

    /**
     * Stops the carousel while the fragment is not in front; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        xBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back closes an open year selector and consumes the key; in every other case
                // returning false leaves back handling to the activity.
                if( keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                        && mCalendarView.isYearSelectLayoutVisible()) {
                    mCalendarView.closeYearSelectLayout();
                    return true;
                }
                return false;
            }
        });

        // Restarting only with more than one real item follows updateBanner, which enables auto
        // play under the same condition.
        if (xBanner.getRealCount() > 1) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_child;
    }

    @Override
    protected ChildPresenter createPresenter() {
        return new ChildPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sticky events are redelivered to each new subscriber, so removing this one keeps a later
        // instance of the fragment from acting on a stale update.
        EventBus.getDefault().removeStickyEvent(UpdateBindDevicesEventForMainActivity.class);
        unregisterEventBus(this);
    }

    @Override
    public void initView(View rootView) {
        // The schedule and banner areas both start in their loading state before any request is
        // sent.
        initContainer(rootView);
        updateLayoutState(Constant.NetLoadState.Loading);

        initContainer1(rootView);
        updateLayoutState1(Constant.NetLoadState.Loading);

        initBanner(rootView);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        updateInfoLayout = rootView.findViewById(R.id.update_info_layout);
        bindDeviceLayout = rootView.findViewById(R.id.bind_device_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        root = rootView.findViewById(R.id.switch_layout);
        headInfoLayout = rootView.findViewById(R.id.head_info);
        headImg = rootView.findViewById(R.id.head_image);
        userName = rootView.findViewById(R.id.user_name);
        mCalendarTitle = rootView.findViewById(R.id.calendar_title);
        mBtnUpdate = rootView.findViewById(R.id.btn_update_info);
        mBtnBind = rootView.findViewById(R.id.btn_bind);
        mBtnApp = rootView.findViewById(R.id.btn_app);
        mBtnShuangshi = rootView.findViewById(R.id.btn_shuangshi);
        mBtnAi = rootView.findViewById(R.id.btn_ai);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        recyclerView =  rootView.findViewById(R.id.recyclerview);
        // Each bound device is one horizontally scrolling item in this list.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Sets up the calendar, the schedule list and its adapter, so mCalendarView and
        // mDaySheduleAdapter exist once initView returns.
        initCalendar(rootView);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {    //返回登录页面重新登录
            mActivity.relogin();
        }

        // Execution continues after relogin; each request method checks mMobileRegisterResponse
        // for null itself.
        mTodayTimeInfo = new TodayTimeInfo();
        // Today's month and date in the default time zone, in the formats the outline and schedule
        // requests send until the calendar reports another day.
        mCurMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        mCurDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        mBtnUpdate.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
        mBtnApp.setOnClickListener(this);
        mBtnShuangshi.setOnClickListener(this);
        mBtnAi.setOnClickListener(this);
        mCalendarTitle.setOnClickListener(this);

        // initAdapter attaches to recyclerView and initRefreshLayout to mSwipeRefreshLayout, so
        // both need initView to have found those views.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        // Registering here also delivers any pending sticky UpdateBindDevicesEventForMainActivity
        // at once, which runs updateLayout a second time.
        registerEventBus(this);
        // Marking loading as finished makes updateLayout choose a panel from the current bind info
        // instead of showing the spinner.
        mTodayTimeInfo.isLoadingFinished = true;
        updateLayout(mTodayTimeInfo, false);
        getView().postDelayed(this::getBanners, 500);   // as the home asks for its banners
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_info:
                // Passing true lets checkBindDeviceInfoNoToast post ReGetBindDevicesEvent when any
                // bind response is still missing.
                updateLayout(mTodayTimeInfo, true);
                break;
            case R.id.btn_bind:
                qrcodePermission(getActivity());
                break;
            case R.id.btn_app:
                enterAppRecordActivity();
                break;
            case R.id.btn_shuangshi:
                enterShuangshiActivity();
                break;
            case R.id.btn_ai:
                enterZhinengActivity();
                break;
            case R.id.btn_retry:
                // The spinner is turned on by hand because a retry click does not come from a
                // swipe.
                mSwipeRefreshLayout.setRefreshing(true);
                getMonthOutline(true);
                break;
            case R.id.btn_retry1:
                // Banner retry refetches only the banners and leaves the schedule area alone.
                getBanners();
                break;

            case R.id.calendar_title:
                // Tapping the calendar title jumps back to today, which fires onCalendarSelect and
                // a new fetch.
                mCalendarView.scrollToCurrent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMonthOutlineSuccess(MonthOutlineResponse monthOutlineResponse) {
        // Any non-zero errno shows the schedule fail view and stops the spinner before relogin or
        // the toast.
        if (monthOutlineResponse.getErrno() != 0) { //失败
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

            if (monthOutlineResponse.getErrno() == 8002) {  // token 无效，重新登录
                mActivity.relogin();
            } else {
                UIUtils.showToast(monthOutlineResponse.getErrmsg());
            }
        } else {
            // Marks the month first, then chains the schedule request with false because this
            // callback belongs to a request that getMonthOutline started after onUnsubscribe.
            schemeDate(monthOutlineResponse);
            getDayShedule(false);
        }

    }

    @Override
    public void onDaySheduleSuccess(DaySheduleResponse daySheduleResponse) {
        // Last step of the outline-then-schedule chain; success and failure both stop the refresh
        // spinner.
        if (daySheduleResponse.getErrno() != 0) { //失败
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);

            if (daySheduleResponse.getErrno() == 8002) {  // token 无效，重新登录
                mActivity.relogin();
            } else {
                UIUtils.showToast(daySheduleResponse.getErrmsg());
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            // Replaces the list; an empty details list shows mNoDataView, the adapter's empty
            // view.
            mDaySheduleAdapter.setNewData(daySheduleResponse.getData().getDetails());
        }
    }

    @Override
    public void onGetBannersInfoSuccess(BannersResponse response) {
        // Banner results switch only the banner area; on 8002 the area keeps its current state
        // while the app goes to login.
        if (response.getErrno() == 0) {
            updateLayoutState1(Constant.NetLoadState.Success);
            updateBanner(response);
        } else if (response.getErrno() == 8002) {  // token 无效，重新登录
            mActivity.relogin();
        } else {
            updateLayoutState1(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // Types 1 and 2 reset the schedule area and spinner, type 3 only the banner area, and any
        // other type changes no view.
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 3) {
            updateLayoutState1(Constant.NetLoadState.Fail);
        }

        // Only unknown-host and SSL handshake errors get a toast; other exceptions just leave the
        // fail view in place.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The header shows the selected year and month, and the lunar and year labels hidden by
        // the year selector are shown again.
        mTextYearMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

        // Month and day are zero-padded to two digits, so month 3 and day 7 give a date ending
        // -03-07 in mCurDate.
        String month = calendar.getMonth() + "";
        if (calendar.getMonth() < 10) {
            month = "0" + month;
        }

        String day = calendar.getDay() + "";
        if (calendar.getDay() < 10) {
            day = "0" + day;
        }
        mCurDate = calendar.getYear() + "-" + month + "-" + day;

        // A newly selected day refetches the outline; the outline's success handler then loads the
        // schedule for mCurDate.
        mSwipeRefreshLayout.setRefreshing(true);
        getMonthOutline(true);
    }

    @Override
    public void onYearChange(int year) {
        // While the year selector scrolls, the header label shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Month 3 becomes 03 while 11 stays 11, so mCurMonth keeps the yyyy-MM form the outline
        // request sends.
        String curMonth = month + "";
        if (month < 10) {
            curMonth = "0" + curMonth;
        }
        mCurMonth = year + "-" + curMonth;
        mSwipeRefreshLayout.setRefreshing(true);
        getMonthOutline(true);
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // Pull-to-refresh is enabled only while the month view is shown and disabled otherwise.
        if (isMonthView) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Posted when a device is picked in the switch list; rebuilding the layout reselects that
     * device and refetches its outline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfo(UpdateBindDevicesEvent event) {    //更新绑定设备列表
        updateLayout(mTodayTimeInfo, false);
    }

    /**
     * Sticky, so an event posted before loadData registers the fragment is still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateBindDeviceInfoFromMainActivity(UpdateBindDevicesEventForMainActivity event) {
        Log.i(TAG, "updateBindDeviceInfoFromMainActivity: ");
        mTodayTimeInfo.isLoadingFinished = true;
        updateLayout(mTodayTimeInfo, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMySimpleInfoEvent(UpdateMySimpleInfoEvent event) {
        Log.i(TAG, "updateMySimpleInfoEvent: ");
        // A false end flag puts the loading panel back until a later event reports the update
        // finished.
        if (event.getIsUpdateEnd()) {
            mTodayTimeInfo.isLoadingFinished = true;
        } else {
            mTodayTimeInfo.isLoadingFinished = false;
        }
        updateLayout(mTodayTimeInfo, false);
    }

    /**
     * Retry in the schedule fail view refetches the outline with the spinner on.
     */
    private void initContainer(View rootView) {
        mContentView = rootView.findViewById(R.id.content_container);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        mFailView = rootView.findViewById(R.id.fail_container);

        mBtnRetry = rootView.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * INVISIBLE here, unlike the GONE used for the banner area, keeps the schedule area's space
     * while it changes state; a state other than the three handled changes nothing.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.INVISIBLE);
            mFailView.setVisibility(View.INVISIBLE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.INVISIBLE);
            mLoadingView.setVisibility(View.INVISIBLE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.INVISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.INVISIBLE);
        }
    }

    private void initCalendar(View rootView) {
        mTextMonthDay = rootView.findViewById(R.id.tv_month_day);
        mTextYear = rootView.findViewById(R.id.tv_year);
        mTextLunar = rootView.findViewById(R.id.tv_lunar);
        mRelativeTool = rootView.findViewById(R.id.rl_tool);
        mCalendarView = rootView.findViewById(R.id.calendarView);
        mTextCurrentDay = rootView.findViewById(R.id.tv_current_day);
        // The first tap on a collapsed calendar only expands it; a tap on an expanded one opens
        // the year selector and hides the lunar and year labels, which onCalendarSelect shows
        // again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        rootView.findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarLayout = rootView.findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        // Weeks in the calendar start on Monday.
        mCalendarView.setWeekStarWithMon();
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        mTextYearMonth = rootView.findViewById(R.id.tv_year_month);
        mTextYearMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        // Same id as mContentView, so the schedule list is also the content view toggled by
        // updateLayoutState.
        mRecyclerView1 = rootView.findViewById(R.id.content_container);
        mRecyclerView1.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView1.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(layoutManager);

        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it whenever the list is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_course_list_layout, (ViewGroup) mRecyclerView1.getParent(), false);

        initDaySheduleAdapter();
    }

    private TextView mTextYearMonth;

    private void initDaySheduleAdapter() {
        mDaySheduleAdapter = new DaySheduleAdapter();

        // setNotDoAnimationCount(0) lets the load animation play from the first item on.
        mDaySheduleAdapter.setEmptyView(mNoDataView);
        mDaySheduleAdapter.openLoadAnimation();
        mDaySheduleAdapter.setNotDoAnimationCount(0);

        // Opens the lesson report for the tapped lesson with the uid and real name of the device
        // whose IMEI matches the current one; with no match, uid is null and the name is empty.
        mDaySheduleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DaySheduleResponse.DataBean.DetailsBean dataBean = (DaySheduleResponse.DataBean.DetailsBean) adapter.getItem(position);
                String lessonId = dataBean.getLesson_id();
                List<BindDeviceInfo> bindDeviceInfos = new ArrayList<>();
                String selectedImei = MyApp.getInstance().getBindInfo().getCurBindImei();
                // Rebuilds the selection flags from the app's device list in the same way
                // updateHeadInfo() does.
                for (DeviceListResponse.DataBean data : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                    boolean select = false;
                    if (!TextUtils.isEmpty(selectedImei) && selectedImei.equals(data.getImei())) {
                        select = true;
                    }
                    bindDeviceInfos.add(new BindDeviceInfo(data, select));
                }

                BindDeviceInfo selectBindDeviceInfo = null;
                for (BindDeviceInfo deviceInfo : bindDeviceInfos) {
                    if (deviceInfo.getSelect()) {
                        selectBindDeviceInfo = deviceInfo;
                        break;
                    }
                }

                String uid = null;
                String realName = "";
                if (selectBindDeviceInfo != null) {
                    realName = selectBindDeviceInfo.getDataBean().getReal_name();
                    uid = selectBindDeviceInfo.getDataBean().getUid();
                }
                Util.enterLessonReportWebActivity(getActivity(), lessonId, uid, realName);
            }
        });
        mRecyclerView1.setAdapter(mDaySheduleAdapter);
    }

    /**
     * Puts one mark per outline day; an empty outline clears all marks, so marks from the previous
     * month do not remain.
     */
    private void schemeDate(MonthOutlineResponse response) {
        if (response.getData().getOuline().size() > 0) {
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (MonthOutlineResponse.DataBean.OulineBean oulineBean : response.getData().getOuline()) {
                String scheme = "";
                // Status 0, and any value other than 1 or 2, leaves an empty label.
                switch (oulineBean.getStatus()) {
                    case 0:
                        scheme = "";
                        break;
                    case 1:
                        scheme = "未开始";
                        break;
                    case 2:
                        scheme = "已结束";
                        break;
                }

                // Calendar.MONTH is zero-based, hence the +1 for the 1-based month the calendar
                // view uses; every status gets the same scheme colour.
                GregorianCalendar calendar = getSelectDate(oulineBean.getDate());
                // The map key is the toString of a Calendar built with the same values as the
                // stored one, and a repeated date overwrites the earlier entry.
                map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), 0xFF40DB25, scheme).toString(),
                        getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.DAY_OF_MONTH), 0xFF40DB25, scheme));
            }
            mCalendarView.setSchemeDate(map);
        } else {
            mCalendarView.clearSchemeDate();
        }
    }

    /**
     * Builds a calendar view day that carries the given scheme colour and label text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Parses yyyy-MM-dd in the default time zone; a parse failure only prints the stack trace and
     * leaves date null.
     */
    private GregorianCalendar getSelectDate(String dateStr) {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df1.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        return gregorianCalendar;
    }

    /**
     * A swipe already shows its own spinner, so only the fetch is started.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMonthOutline(true);
            }
        });
    }

    /**
     * On the switch list, right_icon swaps back to the header, and head_image makes the tapped
     * device the current one.
     */
    private void initAdapter() {
        switchItemAdapter = new SwitchItemAdapter();
        switchItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BindDeviceInfo bindDeviceInfo = (BindDeviceInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.right_icon:
                        headInfoLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                    case R.id.head_image:
                        List<BindDeviceInfo> bindDeviceInfoList = adapter.getData();
                        // Only the item whose IMEI equals the tapped item's stays selected, so the
                        // list keeps exactly one selection.
                        for (BindDeviceInfo deviceInfo : bindDeviceInfoList) {
                            if (!deviceInfo.getDataBean().getImei().equals(bindDeviceInfo.getDataBean().getImei())) {
                                deviceInfo.setSelect(false);
                            } else {
                                deviceInfo.setSelect(true);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // The choice is kept in memory and under last_bind_imei in preferences,
                        // then broadcast; this fragment's own subscriber rebuilds the list and
                        // refetches the outline.
                        MyApp.getInstance().getBindInfo().setCurBindImei(bindDeviceInfo.getDataBean().getImei());
                        PreUtils.putString("last_bind_imei", bindDeviceInfo.getDataBean().getImei());
                        EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
                        updateHeadInfo(headImg, userName, bindDeviceInfo);
                        break;
                }
            }
        });
        recyclerView.setAdapter(switchItemAdapter);
    }

    /**
     * Resets the three flags and fills them from MyApp's bind info; it returns false when any of
     * the three responses is missing or the device list is empty, and true otherwise.
     */
    private boolean checkBindDeviceInfoNoToast(boolean bUpdate) {
        mTodayTimeInfo.haveDeviceInfo = false;
        mTodayTimeInfo.haveBindDevice = false;
        mTodayTimeInfo.todayTimeSettingResponse = null;
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null ||
                MyApp.getInstance().getBindInfo().getMineProfileResponse() == null ||
                MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            mTodayTimeInfo.haveDeviceInfo = false;
            // Only an update the user started, with bUpdate true, asks the app to refetch bind
            // info.
            if (bUpdate) {
                EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            }
            return false;
        } else {
            mTodayTimeInfo.haveDeviceInfo = true;
        }

        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
            mTodayTimeInfo.haveBindDevice = false;
            return false;
        } else {
            mTodayTimeInfo.haveBindDevice = true;
        }
        return true;
    }

    private void updateLayout(TodayTimeInfo todayTimeInfo, boolean bUpdate) {    //包含isLoadingFinished

        // Its return value is not used; the flags it writes decide the panel, so isLoadingFinished
        // true with all responses present and an empty device list gives the bind prompt.
        checkBindDeviceInfoNoToast(bUpdate);

        if (!todayTimeInfo.isLoadingFinished) { //未加载完成
            loadingLayout.setVisibility(View.VISIBLE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

        } else if (!todayTimeInfo.haveDeviceInfo) { //加载完成但无设备信息，提示更新设备信息
            loadingLayout.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.VISIBLE);
            bindDeviceLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

        } else if (todayTimeInfo.haveDeviceInfo && !todayTimeInfo.haveBindDevice) { //只有绑定设备信息为空，提示去绑定设备
            loadingLayout.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

        } else if (todayTimeInfo.haveDeviceInfo && todayTimeInfo.haveBindDevice) {
            loadingLayout.setVisibility(View.GONE);
            updateInfoLayout.setVisibility(View.GONE);
            bindDeviceLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Runs after every panel change, so the device list and header follow each bind update.
        updateHeadInfo();
    }

    /**
     * Rebuilds the device switch list from MyApp's bind info; when a device matches the current
     * IMEI it shows that device in the header, sets the entry buttons and refetches its outline.
     */
    private void updateHeadInfo() {
        // The condition holds only when haveDeviceInfo and haveBindDevice are both true; root is
        // hidden on both branches.
        if (mTodayTimeInfo.haveDeviceInfo &&
                (!mTodayTimeInfo.haveDeviceInfo || mTodayTimeInfo.haveBindDevice)) {
            root.setVisibility(View.GONE);
            headInfoLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.GONE);
        }

        // The listener is attached again on every call; it hides the header and shows the switch
        // list.
        headInfoLayout.findViewById(R.id.right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headInfoLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        List<BindDeviceInfo> bindDeviceInfoList = new ArrayList<>();
        String selectedImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        // With no bound device, no request is made and setNewData below empties the switch list.
        if (!mTodayTimeInfo.haveBindDevice || !mTodayTimeInfo.haveDeviceInfo) {
            //当前无绑定设备
        } else {
            for (DeviceListResponse.DataBean data : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                boolean select = false;
                if (!TextUtils.isEmpty(selectedImei) && selectedImei.equals(data.getImei())) {
                    select = true;
                }
                bindDeviceInfoList.add(new BindDeviceInfo(data, select));
            }

            BindDeviceInfo selectBindDeviceInfo = null;
            for (BindDeviceInfo deviceInfo : bindDeviceInfoList) {
                if (deviceInfo.getSelect()) {
                    selectBindDeviceInfo = deviceInfo;
                    break;
                }
            }

            // Without a device matching the current IMEI, the header, buttons and mCurUid keep
            // their previous values.
            if (selectBindDeviceInfo != null) {
                updateHeadInfo(headImg, userName, selectBindDeviceInfo);
                // has_ss and has_zn values other than 0 or 1 leave the matching button's
                // visibility as it was.
                if (selectBindDeviceInfo.getDataBean().getHas_ss() == 1) { //当前绑定设备有双师信息，展示双师入口
                    mBtnShuangshi.setVisibility(View.VISIBLE);
                } else if (selectBindDeviceInfo.getDataBean().getHas_ss() == 0) { //当前绑定设备无双师信息，隐藏双师入口
                    mBtnShuangshi.setVisibility(View.GONE);
                }

                if (selectBindDeviceInfo.getDataBean().getHas_zn() == 1) { //当前绑定设备有智能信息，展示智能入口
                    mBtnAi.setVisibility(View.VISIBLE);
                } else if (selectBindDeviceInfo.getDataBean().getHas_zn() == 0) { //当前绑定设备无智能信息，隐藏智能入口
                    mBtnAi.setVisibility(View.GONE);
                }

                // The uid must parse as a decimal int; it becomes the uid sent in the outline and
                // schedule requests.
                mCurUid = Integer.valueOf(selectBindDeviceInfo.getDataBean().getUid());
                mSwipeRefreshLayout.setRefreshing(true);
                getMonthOutline(true);
            }
        }
        switchItemAdapter.setNewData(bindDeviceInfoList);
    }

    /**
     * Loads the avatar through Util.getHeadImgUri and shows the device's real name.
     */
    private void updateHeadInfo(ImageView headImg, TextView username, BindDeviceInfo bindDeviceInfo) {
        GlideUtil.load(headImg.getContext(), Util.getHeadImgUri(bindDeviceInfo.getDataBean().getAvatar()), headImg, GlideUtil.getMineAvadarOptions());
        username.setText(bindDeviceInfo.getDataBean().getReal_name());
    }


    //动态申请权限
    private void qrcodePermission(Context context) {
        // Without camera permission, an explanation popup comes first that neither a touch outside
        // nor back can close; the system request runs only after agree, and refuse does nothing.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(context,
                            new SpannableString(UIUtils.getString(R.string.bind_device_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.CAMERA)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    Util.enterQRCActivity(context);
                                                } else {
                                                    // A denied request sends the user toward the app
                                                    // settings instead of the QR screen.
                                                    Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            Util.enterQRCActivity(context);
        }
    }


    /**
     * Each entry button checks bind info first and then finds the current device; a missing match
     * logs an error and opens nothing.
     */
    private void enterAppRecordActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }

        Intent intent = new Intent(getActivity(), AppRecordActivity.class);
        // The screen receives the whole device record under the DataBean key.
        intent.putExtra("DataBean", dataBean);
        startActivity(intent);
    }

    private void enterShuangshiActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }

        Intent intent = new Intent(getActivity(), ShuangshiActivity.class);
        intent.putExtra("DataBean", dataBean);
        startActivity(intent);
    }

    private void enterZhinengActivity() {
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            KLog.e("bindinfo error");
            return;
        }

        Intent intent = new Intent(getActivity(), ZhinengActivity.class);
        intent.putExtra("DataBean", dataBean);
        startActivity(intent);
    }

    /**
     * Unlike checkBindDeviceInfoNoToast, this gives feedback: missing data asks MainActivity to
     * refetch and shows a toast, and an empty list opens a dialog whose confirm starts the
     * camera-permission and QR flow.
     */
    private boolean checkBindDeviceInfo() {
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null ||
                MyApp.getInstance().getBindInfo().getMineProfileResponse() == null ||
                MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            // The host activity must be a MainActivity for this cast.
            MainActivity activity = (MainActivity) getActivity();
            activity.getMySimpleInfo();
            UIUtils.showToast(R.string.please_wait_bind_device_info_text);
            return false;
        } else {
            if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
                showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text),
                        UIUtils.getString(R.string.please_bind_device_first_text), true);
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search of the device list for the current IMEI; returns null when none matches.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        DeviceListResponse.DataBean dataBean = null;
        for (DeviceListResponse.DataBean data : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
            if (curBindImei.equals(data.getImei())) {
                dataBean = data;
                break;
            }
        }
        return dataBean;
    }

    /**
     * Builds a dialog that neither a touch outside nor back can cancel; dealConfirm decides
     * whether confirm starts the QR binding flow.
     */
    private void showDiloag(Context context, String title, String content, boolean dealConfirm) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);// 背景色
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);// 圆角弧度
                        params.canceledOnTouchOutside = false; // 点击外边是否可以取消
                        params.cancelable = false; // dialog setCancelable(false/true)
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        // 标题区参数
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);// 文字大小
                        params.styleText = Typeface.BOLD; // 加粗
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;

                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);

                        params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = content;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dealConfirm) {
                            qrcodePermission(context);
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Every caller passes true. It sends nothing until both a login response and a device uid
     * exist, and clears old marks before asking for mCurMonth.
     */
    private void getMonthOutline(boolean interruped_last) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mCurUid == 0) {
            return;
        }

        mCalendarView.clearSchemeDate();
        // The sn value is built from the login account's uid, a fresh timestamp and an MD5 of the
        // same uid8 value, while uid in the body is the selected device's.
        String md5Pwd = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), timestamp, md5Pwd);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", mCurUid);
        map.put("date", mCurMonth);

        // Before onUnsubscribe runs on the presenter, a banner area still showing its loading view
        // is set to fail so it offers its retry button.
        if (interruped_last) {
            if (mLoadingView1.getVisibility() == View.VISIBLE) { //hiden loading view
                updateLayoutState1(Constant.NetLoadState.Fail);
            }
            mPresenter.onUnsubscribe();
        }
        mPresenter.getMonthOutline(map);
    }

    /**
     * Called only from a successful outline, with false, so it does not unsubscribe the chain it
     * is part of.
     */
    private void getDayShedule(boolean interruped_last) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The schedule list is hidden behind its loading view until the response arrives.
        updateLayoutState(Constant.NetLoadState.Loading);

        String md5Pwd = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), timestamp, md5Pwd);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", mCurUid);
        map.put("date", mCurDate);

        if (interruped_last) {
            mPresenter.onUnsubscribe();
        }
        mPresenter.getDayShedule(map);
    }

    /**
     * Retry in the banner fail view calls getBanners again.
     */
    private void initContainer1(View rootView) {
        mContentView1 = rootView.findViewById(R.id.content_container1);
        mLoadingView1 = rootView.findViewById(R.id.loading_container1);
        mFailView1 = rootView.findViewById(R.id.fail_container1);

        mBtnRetry1 = rootView.findViewById(R.id.btn_retry1);
        mBtnRetry1.setOnClickListener(this);
    }

    /**
     * GONE here, unlike the INVISIBLE used for the schedule area, lets the hidden banner views
     * collapse.
     */
    private void updateLayoutState1(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView1.setVisibility(View.VISIBLE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.GONE);
            mFailView1.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView1.setVisibility(View.GONE);
            mLoadingView1.setVisibility(View.VISIBLE);
            mFailView1.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the banner to the screen width at 16:6.5 and its frame 30dp taller; a 1080px width
     * gives 1080 × 6.5 / 16 = 438.75, so a 438px banner and a frame of 438px plus 30dp.
     */
    private void initBanner(View rootView) {
        FrameLayout layout = rootView.findViewById(R.id.banner_layout);
        xBanner = (XBanner) rootView.findViewById(R.id.banner);
        // The banner's context must be an Activity for this cast.
        int width = getScreenWidth((Activity) xBanner.getContext());

        LinearLayout.LayoutParams pLayoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();// 框架布局
        pLayoutParams.width = width;
        float height = width * (6.5F / 16);// 宽高比 16:6.5
        pLayoutParams.height = (int) height + Utils.dp2px(layout.getContext(), 30);
        layout.setLayoutParams(pLayoutParams);
        layout.requestLayout();

        LinearLayout.LayoutParams cLayoutParams = (LinearLayout.LayoutParams) xBanner.getLayoutParams();// 滚动布局
        cLayoutParams.width = width;
        cLayoutParams.height = (int) height;
        xBanner.setLayoutParams(cLayoutParams);
        xBanner.requestLayout();
    }

    /**
     * The click and image callbacks use the response captured here, so position indexes
     * bannersResponse.getData() in the same order the models were built.
     */
    private void updateBanner(BannersResponse bannersResponse) {
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannersResponse.DataBean dataBean = bannersResponse.getData().get(position);
                KLog.i("dev--dataBean:" + dataBean.getTitle() + "==" + dataBean.getJump_type() + "==" + dataBean.getJump_url());
                // jump_type values 0 to 4 each open a different target; any other value does
                // nothing.
                if (dataBean.getJump_type() == 0) {  //跳转原生站内点选
                    Intent intent = new Intent(getContext(), BannerContentActivity.class);
                    intent.putExtra("tag_id", dataBean.getTag_id());
                    intent.putExtra("tag_title", dataBean.getTitle());
                    getContext().startActivity(intent);
                } else if (dataBean.getJump_type() == 1) { //跳转原生应用内容
                    // Type 1 appends ?uid= with the current device's uid, so a base URL becomes
                    // base?uid=<device uid>; type 3 passes the URL unchanged.
                    String realUrl = dataBean.getJump_url();
                    enterShuangshiYearReportActivity(realUrl, dataBean.getTitle());
                } else if (dataBean.getJump_type() == 2) {  //跳转h5
                    String realUrl = dataBean.getJump_url();
                    // Type 2 is the only banner target that opens without checking bind info.
                    enterPhoneSystemBrowser(realUrl);
                } else if (dataBean.getJump_type() == 3) {
                    String realUrl = dataBean.getJump_url();
                    enterShuangshiYearReportActivity2(realUrl, dataBean.getTitle());
                } else if (dataBean.getJump_type() == 4) {
                    String pkgname = dataBean.getJump_url();
                    enterStoreDetailActivity(pkgname);
                }
            }
        });
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is a BannerInfo built below, and its image URL comes from the
                // banner's DataBean.
                BannerInfo bannerInfo = (BannerInfo) model;
                ImageView imageView = view.findViewById(R.id.imageview);
                GlideUtil.loadBanner(banner.getContext(), bannerInfo.getXBannerUrl(), imageView, GlideUtil.getBannerOptions(banner.getContext()));
            }
        });

        List<BannerInfo> models = new ArrayList<>();

        for (BannersResponse.DataBean dataBean : bannersResponse.getData()) {
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.dataBean = dataBean;
            models.add(bannerInfo);
        }

        // Each banner gets one BannerInfo in response order, shown with the xbanner_item_layout
        // item layout.
        xBanner.setBannerData(R.layout.xbanner_item_layout, models);
        xBanner.setIsClipChildrenMode(true);
        // Auto play is enabled only for more than one banner, so a single banner stays still.
        xBanner.setAutoPlayAble(models.size() > 1);
        if (xBanner.getRealCount() > 1) {
            xBanner.startAutoPlay();
        }
    }

    /**
     * Returns the width of the default display in pixels.
     */
    public int getScreenWidth(Activity context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private void enterShuangshiYearReportActivity(String realUrl, String course_title) {
        if (!checkBindDeviceInfo()) {
            return;
        }

        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            // The uid comes from the current device's record; without one, the method opens
            // nothing.
            String finalUrl = realUrl+"?uid="+dataBean.getUid();
            Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            intent.putExtra("url", finalUrl);
            intent.putExtra("course_title", course_title);
            startActivity(intent);
        }
    }

    private void enterShuangshiYearReportActivity2(String realUrl, String course_title) {
        if (!checkBindDeviceInfo()) {
            return;
        }

        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            intent.putExtra("url", realUrl);
            intent.putExtra("course_title", course_title);
            startActivity(intent);
        }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW.
     */
    private void enterPhoneSystemBrowser(String realUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(realUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Opens the store page with the banner's package name, the current device's IMEI and an appid
     * of 0.
     */
    private void enterStoreDetailActivity(String pkgname) {

        if (!checkBindDeviceInfo()) {
            return;
        }

        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {

            Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
            intent.putExtra("pkgname", pkgname);
            intent.putExtra("imei", dataBean.getImei());
            intent.putExtra("appid", 0);
            startActivity(intent);
        }
    }


    /**
     * Adapts a banner DataBean to XBanner's model: the image comes from its url, and the title is
     * always empty.
     */
    public static class BannerInfo extends SimpleBannerInfo {

        public BannersResponse.DataBean dataBean;

        @Override
        public Object getXBannerUrl() {
            return dataBean.getUrl();
        }

        @Override
        public String getXBannerTitle() {
            return "";
        }
    }

    /**
     * Shows the banner loading view, then asks for banners with status 1 and jump types 0 to 4,
     * the five types updateBanner handles.
     */
    private void getBanners() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        updateLayoutState1(Constant.NetLoadState.Loading);

        String md5Pwd = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), timestamp, md5Pwd);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("jump_type", "0,1,2,3,4");
        map.put("status", 1);

        mPresenter.getBanners(map);
    }
}
