/*
 * Shows the signed-in user's check-in calendar for a month and the record for one chosen day.
 * initView builds the views, initData loads the login response and sets today's date strings, and
 * initListener sends the first month request. Its success handler fills the counters, goal strip
 * and calendar marks, then asks for the day record, whose result fills the detail card. mCurMonth
 * and mCurDate carry the selection between these requests, and the cached response beans serve the
 * click and share handlers. Videos in a record are downloaded into the external cache and tracked
 * in greenDAO DakaVideoModel rows, while goal popups are tracked in LitePal DakaGoalInfo rows.
 */
package com.dralatro.rbmanager.modeule.daka.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.Model.DakaVideoModel;
import com.dralatro.rbmanager.AppMarketControl.entity.DakaVideoModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.DakaGoalInfo;
import com.dralatro.rbmanager.mode.event.UpdateDakaInfoEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.cameraview.activity.VideoPreviewActivity;
import com.dralatro.rbmanager.modeule.daka.adapter.DakaAdapter;
import com.dralatro.rbmanager.modeule.daka.dialog.ConfirmDakaDialog;
import com.dralatro.rbmanager.modeule.daka.presenter.DakaCalendarPresenter;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaInfo;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaUserBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IDakaCalendarView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.widget.DakaNoticeDialog;
import com.dralatro.rbmanager.ui.widget.DakaShareDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.ShareFileUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;

import java.io.File;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 打卡日历页面
 */
public class DakaCalendarActivity extends BaseActivity<DakaCalendarPresenter> implements
        IDakaCalendarView, View.OnClickListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener {

    private static final String TAG = "#lbh_DakaCalendar";

    private DakaAdapter mDakaAdapter;
    private TextView mBtnReturn;
    private CalendarLayout calendarLayout;
    private CalendarView mCalendarView;
    private TextView tv_lunar;
    private TextView tv_daka_content, tv_daka_title;
    private ImageView iv_daka_content;
    private TextView btn_to_daka;
    private TextView tv_if_mark;
    private WXShare wxShare;

    private TextView btn_retry;
    private LinearLayout ll_daka_layout; //打卡详情布局
    private LinearLayout ll_not_daka;    //今日未打卡布局
    /**
     * Sent as the "date" of the day request and compared with mCurDateToday to tell whether the
     * chosen day is today.
     */
    private String mCurDate;     //当前选中年月日(2019-08-08)
    /**
     * Sent as the "date" of the month request; onMonthChange can change it without changing
     * mCurDate.
     */
    private String mCurMonth;     //当前选中年月(2019-08)
    private TextView tv_daka_nums, tv_daka_nums_total;
    private TextView tv_year_month;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Set once in initData to the same "yyyy-MM-dd" form as mCurDate, so a plain string equals
     * test decides whether the chosen day is today.
     */
    private String mCurDateToday; //当前日期(2019-08-08)
    /**
     * Last successful month response; null until one arrives, so the share handler checks it
     * before reading counts.
     */
    private DakaCalendarBean mDakaCalendarBean;
    /**
     * Last successful day response; the preview, go-to-check-in and share handlers read the detail
     * and endpoint data from it.
     */
    private GetDayMarkBean mGetDayMarkBean;
    /**
     * Set by onGetDakaUserMsgSuccsess; the activity strip click does nothing while it is null.
     */
    private DakaUserBean mDakaUserBean;
    private ImageView iv_share_right;

    /**
     * Exactly one of these three containers is made visible by updateLayoutState.
     */
    private View mLoadingView;
    private View mContentView;
    private View mFailView;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Restored from the saved state first, or else from the launching intent, and shown as the
     * name on the share card.
     */
    private String mRealName;  // 孩子名字
    private LinearLayout ly_xuexidaka; // 学习打卡

    private TextView tv_xuexidaka_day; // 学习打卡 连续打卡数
    private View img_xuexidaka; // 学习打卡选中状态

    private TextView tv_xuexidaka_gload_day; // 学习打卡目标数

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initData (share listener) and initListener (EventBus).
        super.onDestroy();
        wxShare.unregister();
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so initView can read the name back when the activity is recreated without its
        // launch intent.
        outState.putString("real_name", mRealName);
    }

    @Override
    protected DakaCalendarPresenter createPresenter() {
        return new DakaCalendarPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daka_calendar;
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this,true);
        //获取孩子姓名
        if (savedInstanceState != null) {
            mRealName = savedInstanceState.getString("real_name", "");
        } else {
            mRealName = getIntent().getStringExtra("real_name");
        }

        // Must run before updateLayoutState, which changes the visibility of the container views
        // found here.
        initContainer();
        updateLayoutState(Constant.NetLoadState.Loading);
        mBtnReturn = findViewById(R.id.btn_return);
        iv_share_right = findViewById(R.id.iv_share_right);
        tv_daka_nums = findViewById(R.id.tv_daka_nums);
        tv_daka_nums_total = findViewById(R.id.tv_daka_nums_total);
        tv_year_month = findViewById(R.id.tv_year_month);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        calendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView = findViewById(R.id.calendarView);
        tv_lunar = findViewById(R.id.tv_lunar);
        tv_daka_content = findViewById(R.id.tv_daka_content);
        tv_daka_title = findViewById(R.id.tv_daka_title);
        iv_daka_content = findViewById(R.id.iv_daka_content);
        btn_to_daka = findViewById(R.id.btn_to_daka);
        ll_daka_layout = findViewById(R.id.ll_daka_layout);
        ll_not_daka = findViewById(R.id.ll_not_daka);
        tv_if_mark = findViewById(R.id.tv_if_mark);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The recycler shows the goal items from updateUi in a single horizontal row.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        //星期一作为第一天
        mCalendarView.setWeekStarWithMon();
        tv_lunar.setVisibility(View.GONE);
        // Shows the calendar's own current month as a header such as "2019年8月"; onCalendarSelect
        // replaces it later.
        tv_year_month.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        ly_xuexidaka = (LinearLayout) findViewById(R.id.ly_xuexidaka);
        tv_xuexidaka_day = (TextView) findViewById(R.id.tv_xuexidaka_day);
        img_xuexidaka = findViewById(R.id.img_xuexidaka);
        tv_xuexidaka_gload_day = (TextView) findViewById(R.id.tv_xuexidaka_gload_day);
        // Opens the activity registration web page with the user's phone and "platform=parent"
        // appended; the "&" prefix means the page URL is expected to carry its own query string
        // already.
        ly_xuexidaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDakaUserBean != null) {
                    Util.enterPublicWebActivity(DakaCalendarActivity.this, mDakaUserBean.getData().getActivity().getRegistration_page() + "&phone=" +
                            Util.getMobileRegisterResponse().getMobile() + "&platform=parent", 4);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a stored login, relogin runs, and the field stays null so the calendar and day
        // requests return at once.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }

        wxShare = new WXShare(this);
        // Only a share failure reaches the user, as a toast; success and cancel are only logged.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String msg) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        wxShare.register();

        // Both dates start at today, for example "2019-08-08" and "2019-08", so the first requests
        // load the current month and day.
        mCurDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        mCurMonth = DateUtil.getCurrentDate("yyyy-MM");
        mCurDateToday = mCurDate;
    }

    private void requestUserDaka() {
        // The user activity request is sent only while a device IMEI is bound and non-empty;
        // otherwise the strip keeps its layout state.
        if (MyApp.getInstance().getBindInfo().getCurBindImei() != null && MyApp.getInstance
                ().getBindInfo().getCurBindImei().length() > 0) {
            // The signature is built from the 8-character uid form, a fresh timestamp and the MD5
            // of that uid form, the same recipe the other two requests use.
            String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util
                    .getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
            Map<String, String> params = new HashMap<>();
            params.put("sn", sn);
            params.put("token", mMobileRegisterResponse.getAccess_token());
            params.put("mobile", mMobileRegisterResponse.getMobile());
            params.put("uid", mMobileRegisterResponse.getUid());
            // Unlike the calendar requests, this one also carries the uid and the bound IMEI.
            params.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
            mPresenter.getDakaUserInfo(params);
        }

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        iv_share_right.setOnClickListener(this);
        btn_to_daka.setOnClickListener(this);
        iv_daka_content.setOnClickListener(this);

        // The adapter must be set before the first month response reaches updateUi, which calls
        // setNewData on it.
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);

        // This is the first month request; its success starts the day request, and that ends the
        // refresh spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        requestDakaCalendarInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return://返回
                finish();
                break;
            // The retry button sits in the fail container and reloads the whole month-then-day
            // chain.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                requestDakaCalendarInfo();
                break;
            case R.id.btn_to_daka://去打卡
                // Passes the day response's continue_day to the check-in screen; nothing happens
                // before a day response exists.
                if(mGetDayMarkBean != null && mGetDayMarkBean.getData() != null){
                    Util.enterDaKaDetailActivity(mContext,mGetDayMarkBean.getData().getContinue_day());
                }
                break;
            case R.id.iv_daka_content://打卡内容显示
                if(mGetDayMarkBean == null){
                    break;
                }
                // A day without a detail record has nothing to preview.
                if(mGetDayMarkBean != null && mGetDayMarkBean.getData().getDetail() == null) {
                    break;
                }

                String targetUrl = mGetDayMarkBean.getData().getDetail().getFile();
                // A video opens only after its download has completed (status 1), and then plays
                // from the local copy. Other files, and videos with no stored download row, open
                // from the remote URL.
                if(isVideoType(targetUrl)){
                    DakaVideoModel dakaVideoModel = getDakaVideoUrl(targetUrl);
                    if(dakaVideoModel == null){
                        // no download row, keep the remote URL
                    }else if(dakaVideoModel.getStatus() != 1){
                        Toast.makeText(this,"视频在下载中，请稍后再试",Toast.LENGTH_SHORT).show();
                        break;
                    }else{
                        targetUrl = dakaVideoModel.getLocal_path();
                    }
                }
                enterPreviewActivity(targetUrl);
                break;
            case R.id.iv_share_right://分享图片

                // Sharing needs both the month counts and a day detail, and the avatar from the
                // login response, so any missing part stops here.
                if (mDakaCalendarBean == null) {
                    break;
                }
                if(mGetDayMarkBean == null || mGetDayMarkBean.getData().getDetail() == null){
                    break;
                }

                if (mMobileRegisterResponse == null){
                    return;
                }

                int total_days = mDakaCalendarBean.getData().getContinue_day();
                String time = mGetDayMarkBean.getData().getDetail().getCreated_at();
                String ptd = mRealName;
                String endpoint_name="",qr_code_image="";
                Log.i(TAG, "onClick: "+mDakaCalendarBean.getData().getActivity());

                // The endpoint block is optional; when absent the card gets empty strings for the
                // endpoint name and QR image.
                GetDayMarkBean.DataBean.EndpointInfo info = mGetDayMarkBean.getData().getEndpoint_info();
                if(info != null){
                    endpoint_name = info.getEndpoint().getName();
                    qr_code_image = info.getSales().getQr_code_image();
                }
                // Go by the getters: continue_time carries total_duration and total_time carries
                // total_day, and both go to DakaShareDialog in these argument positions.
                int continue_time = mDakaCalendarBean.getData().getTotal_duration();
                int total_time = mDakaCalendarBean.getData().getTotal_day();
                DakaShareDialog dakaShareDialog = DakaShareDialog.newInstance(new DakaShareDialog.Listener() {

                    @Override
                    public void onClickFriend(Bitmap bitmap) {
                        // The card image is always saved to the gallery first; for a video record
                        // the share then sends a web link with flag 1 instead of the picture.
                        ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                        if(isVideoType(mGetDayMarkBean.getData().getDetail().getFile())){
                            shareUrl(1);
                        }else{
                            wxShare.wxSharePic(mContext, true, bitmap);
                        }
                    }

                    @Override
                    public void onClickCirleFriend(Bitmap bitmap) {
                        // Same as onClickFriend but for the other share target, using flag 0 for
                        // links and false for pictures.
                        ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                        if(isVideoType(mGetDayMarkBean.getData().getDetail().getFile())){
                            shareUrl(0);
                        }else{
                            wxShare.wxSharePic(mContext, false, bitmap);
                        }
                    }

                    @Override
                    public void onClickSave(Bitmap bitmap) {
                        ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                        UIUtils.showToast("保存图片成功");
                    }

                    @Override
                    public void onClickBack(Dialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, endpoint_name, total_days, mGetDayMarkBean.getData().getDetail().getFile(),
                        mMobileRegisterResponse.getAvatar(), ptd, mGetDayMarkBean.getData().getDetail().getContent(),
                        qr_code_image, time, total_time, continue_time ,mGetDayMarkBean.getData().getCode_msg(),
                        mGetDayMarkBean.getData().getCode_url());

                // The dialog is attached at once and is still allowed after the state has been
                // saved, so a late tap does not throw.
                getSupportFragmentManager().beginTransaction().add(dakaShareDialog, "daka_share_dialog").commitNowAllowingStateLoss();

                break;
            default:
                break;
        }
    }

    /**
     * Parses only the leading "yyyy-MM-dd" from position 0 and ignores the rest, so "2019-08-08
     * 10:20:30" becomes "2019-08-08". If the prefix does not parse, parse returns null and format
     * then throws.
     */
    public static String LongDateStrToShort(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String time = formatter.format(formatter.parse(dateStr, new ParsePosition(0)));
        return time;
    }


    /**
     * 分享url给好友
     */
    private void shareUrl(int flag){
        // The page link is combined by Util.makeShareURL with the query values below: uid, the
        // record's short date, and when present the endpoint name and QR image.
        String baseurl = "https://share.example/mark_share/#/";
        Map<String,Object> map=new HashMap<>();

        map.put("uid",mMobileRegisterResponse.getUid());
        map.put("date",LongDateStrToShort(mGetDayMarkBean.getData().getDetail().getCreated_at()));

        GetDayMarkBean.DataBean.EndpointInfo endpointInfo = mGetDayMarkBean.getData().getEndpoint_info();
        if(endpointInfo != null){
            if(endpointInfo != null){
                String endpoint_name = endpointInfo.getEndpoint().getName();
                String wechat_image = endpointInfo.getSales().getQr_code_image();

                map.put("endpoint_name",endpoint_name);
                map.put("wechat_image",wechat_image);

            }
        }


        String url = Util.makeShareURL(baseurl,map);
        // The link title reads "连续打卡N天" with N taken from the month response, and the description
        // is the record's text.
        String total_days = "连续打卡" + mDakaCalendarBean.getData().getContinue_day()+"天";
        wxShare.shareUrl(flag,mContext,url,total_days,mGetDayMarkBean.getData().getDetail().getContent());
    }

    private void enterPreviewActivity(String targetUrl) {
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        // A null URL opens nothing; videos go in as a Uri under "video" and other files as a
        // string under "image", which is how VideoPreviewActivity gets both kinds.
        if (targetUrl != null) {
            if(isVideoType(targetUrl)){
                Uri uriVideo = Uri.parse(targetUrl);
                intent.putExtra("video", uriVideo);
            }else{
                intent.putExtra("image", targetUrl);
            }
            startActivity(intent);
        }
    }

    /**
     * 判断传递的参数是否是视频类型的文件
     */
    private boolean isVideoType(String path) {
        // Takes the text after the last dot, or the whole string when there is no dot, so
        // "a/b.MP4" matches case-insensitively but "b.mp4?x=1" yields "mp4?x=1" and is not a
        // video. A null path throws.
        String suffixes = path.substring(path.lastIndexOf(".") + 1);  //获取文件的后缀
        if (    suffixes.equalsIgnoreCase("mp4")
                || suffixes.equalsIgnoreCase("flv")
                || suffixes.equalsIgnoreCase("mov")
                || suffixes.equalsIgnoreCase("3gp")
                || suffixes.equalsIgnoreCase("rmvb")
                || suffixes.equalsIgnoreCase("avi")
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scratch values for onCalendarSelect, holding the zero-padded month and day.
     */
    String monthString,dayString;
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Pads month and day to two digits, so 2019/8/5 gives mCurMonth "2019-08" and mCurDate
        // "2019-08-05", the forms the requests and the today test expect.
        tv_year_month.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");

        monthString = calendar.getMonth()+"";
        if (calendar.getMonth() < 10)
            monthString = "0" + monthString;

        dayString = calendar.getDay()+"";
        if (calendar.getDay() < 10)
            dayString = "0" + dayString;

        mCurMonth = calendar.getYear() + "-" + monthString;
        mCurDate = calendar.getYear() + "-" + monthString + "-" + dayString;

        // Any selection reloads the month first; the day record follows from the month success
        // handler.
        mSwipeRefreshLayout.setRefreshing(true);
        requestDakaCalendarInfo();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only the month changes here; the day request that follows uses whatever mCurDate holds
        // at that time.
        String monthString_ = month+"";
        if (month < 10)
            monthString_ = "0" + monthString_;
        mCurMonth = year + "-" + monthString_;

        mSwipeRefreshLayout.setRefreshing(true);
        requestDakaCalendarInfo();
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.d(TAG, "calendaer_onViewChange-->"+isMonthView);
        // Pull-to-refresh is enabled only while the calendar shows the month view and disabled in
        // the other view.
        if(isMonthView){
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            mSwipeRefreshLayout.setEnabled(false);
        }

    }

    /**
     * Runs on the main thread when another screen posts UpdateDakaInfoEvent, reloading the month
     * and then the day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUpdateDakaInfoEvent(UpdateDakaInfoEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        requestDakaCalendarInfo();
    }

    @Override
    public void onGetMonthMarkSuccess(DakaCalendarBean bean) {
        LogCat.debug(TAG, "bean = " + bean);
        // A non-zero errno shows the fail view; 8002 sends the user to log in again, and other
        // codes show the server message.
        if (bean.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        } else {
            // On success the spinner stays on, because getTargetDayMarkInfo starts the day request
            // that finishes the load.
            mDakaCalendarBean = bean;
            DakaCalendarBean.DataBean data = bean.getData();
            updateUi(data);
            getTargetDayMarkInfo();
        }
    }

    @Override
    public void onGetDayMarkSuccess(GetDayMarkBean bean) {
        LogCat.debug(TAG, "bean = " + bean);
        if (bean.getErrno() != 0){
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        }else{
            // Only the day response ends the spinner and shows the content, completing the chain
            // started by requestDakaCalendarInfo.
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            mGetDayMarkBean = bean;
            updateMarkDetailUI(bean);
        }
    }

    /**
     * 打卡用户信息返回
     */
    @Override
    public void onGetDakaUserMsgSuccsess(DakaUserBean bean) {
        LogCat.debug(TAG, "bean = " + bean);
        // Stored first so the strip's click handler can open the registration page once any
        // response has arrived.
        mDakaUserBean = bean;
        if (bean.getData().getActivity() != null) {

            // has_applied 0 hides the strip and may offer the registration popup; any other value
            // shows the strip when check-in data is present.
            if (bean.getData().getActivity().getHas_applied() == 0) {
                //用户没参加活动
                ly_xuexidaka.setVisibility(View.GONE);
                //每天显示一次对话框
                if (!DateUtil.isSameDay(PreUtils.getLong("daka_dialog_open_time", 0L))) {
                    new XPopup.Builder(this)
                            .asCustom(new ConfirmDakaDialog(this, new ConfirmDakaDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Util.enterPublicWebActivity(DakaCalendarActivity.this, bean.getData().getActivity().getRegistration_page() + "&phone=" +
                                            Util.getMobileRegisterResponse().getMobile() + "&platform=parent", 4);
                                }
                            })).show();
                }
            } else {
                //每次都显示
                ly_xuexidaka.setVisibility(View.VISIBLE);
                if (bean.getData().getActivity().getCheck_in() != null) {
                    tv_xuexidaka_day.setText(bean.getData().getActivity().getCheck_in().getContinue_day_desc());
                    tv_xuexidaka_gload_day.setText(bean.getData().getActivity().getCheck_in().getGoal_days() + "天");
                    // The marker is selected once the streak reaches the goal, for example 7 of 7
                    // days, and cleared at 6 of 7.
                    if (bean.getData().getActivity().getCheck_in().getContinue_day() >= bean.getData().getActivity().getCheck_in().getGoal_days()) {
                        img_xuexidaka.setSelected(true);
                    } else {
                        img_xuexidaka.setSelected(false);
                    }

                } else {
                    ly_xuexidaka.setVisibility(View.GONE);
                }
            }

        } else {
            ly_xuexidaka.setVisibility(View.GONE);
        }
    }

    public DakaVideoModel getDakaVideoUrl(String remote_path) {
        // Returns the first row whose remote path matches, or null when there is none; if several
        // rows share the path, only the first the query returns is used.
        List<DakaVideoModel> models = ((MyApp) getApplication())
                .getDaoSession()
                .getDakaVideoModelDao()
                .queryBuilder()
                .where(DakaVideoModelDao.Properties.Remote_path.eq(remote_path))
                .list();
        if(models == null || models.size() == 0){
            return null;
        }
        return models.get(0);
    }

    @Override
    public void onError(Throwable t, int type) {
        // Types 1 and 2 both stop the spinner and show the fail view; any other type only shows
        // the toast.
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // The toast is picked by exception class: no-network text for an unknown host, a handshake
        // text for SSL failures, and otherwise the raw message.
        if (t instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (t instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(t.getMessage());
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // The hidden views are made INVISIBLE rather than GONE, so they keep their layout space.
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

    private void initAdapter() {
        mDakaAdapter = new DakaAdapter();
        mRecyclerView.setAdapter(mDakaAdapter);
    }


    private void updateUi(DakaCalendarBean.DataBean data) {
        if (data == null) {
            return;
        }
        // The header counters always reflect the month response, even when the goal strip below is
        // hidden.
        tv_daka_nums.setText(String.valueOf(data.getContinue_day()));
        tv_daka_nums_total.setText(String.valueOf(data.getTotal_day()));

        if (data.getActivity() != null && data.getActivity().getEnabled() == 1 && data.getActivity().getGoals().size() > 0) {

            List<DakaInfo> resData = new ArrayList<>();

            int continue_day = data.getActivity().getProgress();

            for (DakaCalendarBean.DataBean.ActivityBean.GoalsBean goalsBean : data.getActivity().getGoals()) {
                DakaInfo dakaInfo = new DakaInfo();
                dakaInfo.finish_condition = goalsBean.getFinish_condition();
                dakaInfo.title = goalsBean.getFinish_condition() + "天";
                // A goal counts as reached when the activity progress is at least its numeric
                // finish_condition: progress 10 against "7", "14", "21" gives true, false, false.
                // A non-numeric condition throws NumberFormatException.
                if (continue_day >= Integer.valueOf(goalsBean.getFinish_condition())) {
                    dakaInfo.isGoal = true;
                } else {
                    dakaInfo.isGoal = false;
                }
                resData.add(dakaInfo);
            }
            mDakaAdapter.setNewData(resData);

            //弹框逻辑 第一次数据库没有 直接查找           后期有增减 数据对比  进行弹框
            List<DakaGoalInfo> dakaGoalInfos = LitePal.findAll(DakaGoalInfo.class);
            if (dakaGoalInfos == null || (dakaGoalInfos !=null && dakaGoalInfos.size() == 0 ) ) {
               //表示数据库 没有记录 直接插入
                for (DakaInfo dakaInfo : resData) {
                    DakaGoalInfo dakaGoalInfo = new DakaGoalInfo();
                    dakaGoalInfo.setGoal(dakaInfo.finish_condition);
                    dakaGoalInfo.setShow(0);
                    dakaGoalInfo.save();
                    // Rows are also appended to the in-memory list so the scan below can read them
                    // by the same index as resData.
                    dakaGoalInfos.add(dakaGoalInfo);
                }

                //遍历 判断弹框
                for (int i = resData.size() - 1; i >= 0; i--) {
                    DakaInfo mDakaInfo = resData.get(i);
                    DakaGoalInfo dakaGoalInfo = dakaGoalInfos.get(i);
                    if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 0) {
                        // The popup shows the month's continue_day count, not the goal value that
                        // triggered it.
                        String total_days = "连续打卡" + data.getContinue_day()+"天";
                        DakaNoticeDialog dakaNoticeDialog = DakaNoticeDialog.newInstance(new DakaNoticeDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // Only confirming marks the goal as shown; dismissing in another
                                // way leaves show at 0, so the popup returns on the next reload.
                                dakaGoalInfo.setShow(1);
                                dakaGoalInfo.save();
                            }
                        },total_days);
                        getSupportFragmentManager().beginTransaction().add(dakaNoticeDialog, "daka_notice_dialog").commitNowAllowingStateLoss();
                        break;
                    } else if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 1) {
                        break;
                    }
                }
            } else if (dakaGoalInfos != null && dakaGoalInfos.size() > 0 ) {
                //数据库有
                //直接数据库对比
                boolean isChange = false;
                // The saved rows count as unchanged only when the counts match and each goal
                // string equals the one at the same index.
                if (dakaGoalInfos.size() == resData.size()) {
                    //数量没变 进一步判断条约号是否修改
                    for (int i = 0; i < dakaGoalInfos.size(); i++) {
                        if (!dakaGoalInfos.get(i).getGoal().equals(resData.get(i).finish_condition)) {
                            isChange = true;
                            break;
                        }
                    }
                } else {
                    isChange = true;
                }
                //条约号修改了  全部删除
                if (isChange) {
                    // Wiping the table also drops every show flag, so the highest reached goal can
                    // prompt again under the new goal list.
                    LitePal.deleteAll(DakaGoalInfo.class);
                    dakaGoalInfos.clear();
                    //全部更新
                    for (DakaInfo dakaInfo : resData) {
                        DakaGoalInfo dakaGoalInfo = new DakaGoalInfo();
                        dakaGoalInfo.setGoal(dakaInfo.finish_condition);
                        dakaGoalInfo.setShow(0);
                        dakaGoalInfo.save();
                        dakaGoalInfos.add(dakaGoalInfo);
                    }

                    //遍历 判断弹框
                    for (int i = resData.size() - 1; i >= 0; i--) {
                        DakaInfo mDakaInfo = resData.get(i);
                        DakaGoalInfo dakaGoalInfo = dakaGoalInfos.get(i);
                        if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 0) {
                            String total_days = "连续打卡" + data.getContinue_day()+"天";
                            DakaNoticeDialog dakaNoticeDialog = DakaNoticeDialog.newInstance(new DakaNoticeDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    dakaGoalInfo.setShow(1);
                                    dakaGoalInfo.save();
                                }
                            },total_days);
                            getSupportFragmentManager().beginTransaction().add(dakaNoticeDialog, "daka_notice_dialog").commitNowAllowingStateLoss();
                            break;
                        } else if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 1) {
                            break;
                        }
                    }

                }else{
                    // Reads dakaGoalInfos by the same index as resData, so it relies on LitePal
                    // returning the saved rows in goal order.
                    for (int i = resData.size() - 1; i >= 0; i--) {
                        DakaInfo mDakaInfo = resData.get(i);
                        DakaGoalInfo dakaGoalInfo = dakaGoalInfos.get(i);
                        if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 0) {
                            String total_days = "连续打卡" + data.getContinue_day()+"天";
                            DakaNoticeDialog dakaNoticeDialog = DakaNoticeDialog.newInstance(new DakaNoticeDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    dakaGoalInfo.setShow(1);
                                    dakaGoalInfo.save();
                                }
                            },total_days);
                            getSupportFragmentManager().beginTransaction().add(dakaNoticeDialog, "daka_notice_dialog").commitNowAllowingStateLoss();
                            break;
                        } else if (mDakaInfo.isGoal && dakaGoalInfo.getShow() == 1) {
                            break;
                        }
                    }
                }

            }
        } else {
            mDakaAdapter.setNewData(null);
        }

        // Each outline day becomes a calendar mark with the text "未打卡" for status 0, "已打卡" for
        // status 1, and empty text for any other status.
        if (data.getOutline().size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (DakaCalendarBean.DataBean.OutlineBean outlineBean : data.getOutline()) {
                String status_text = "";
                int status = outlineBean.getStatus();
                if (status == 0) {
                    status_text = "未打卡";
                } else if (status == 1) {
                    status_text = "已打卡";
                }

                GregorianCalendar calendar = getSelectDate(outlineBean.getDate());
                // GregorianCalendar months count from 0, hence the +1: "2019-08-05" gives MONTH 7
                // and is marked as month 8. The map key is the mark's own toString, built from an
                // identical second object.
                map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                        calendar.get(java.util.Calendar.MONTH) + 1,
                        calendar.get(java.util.Calendar.DAY_OF_MONTH),
                        0xFF40db25,
                        status_text).toString(),
                        getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                                0xFF40db25,
                                status_text));
            }
            mCalendarView.setSchemeDate(map);
        } else {
            mCalendarView.clearSchemeDate();
        }
    }

    private GregorianCalendar getSelectDate(String dateStr) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // On a parse failure the trace is printed and date stays null, so setTime(null) then
            // throws NullPointerException.
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void updateMarkDetailUI(GetDayMarkBean bean) {
        GetDayMarkBean.DataBean dataBean = bean.getData();
        if(dataBean == null){
            return;
        }
        boolean hasMark;
        hasMark = dataBean.getDetail() != null ? true : false;
        // Whether a record exists and whether the chosen day is today decide the status text; the
        // go-to-check-in button shows only for today without a record.
        boolean isToday = mCurDate.equals(mCurDateToday);

        if(isToday){
            if(hasMark == false){
                btn_to_daka.setVisibility(View.VISIBLE);
                tv_if_mark.setText(R.string.today_not_daka);
            }else{
                btn_to_daka.setVisibility(View.GONE);
                tv_if_mark.setText(R.string.today_had_daka);
            }
        }else{
            btn_to_daka.setVisibility(View.GONE);
            if(hasMark == false){
                tv_if_mark.setText(R.string.this_day_not_daka);
            }else{
                tv_if_mark.setText(R.string.this_day_had_daka);
            }
        }

        GetDayMarkBean.DataBean.DetailBean detailBean = dataBean.getDetail();

        if(detailBean != null){
            iv_share_right.setVisibility(View.VISIBLE);
            changeMarkDetailLayout(true);
            tv_daka_title.setText(detailBean.getTitle());
            tv_daka_content.setText(detailBean.getContent());
            String imgUrl = detailBean.getFile();
            // Only a video extension together with detail type 1 gets the play icon and the
            // download check; other files load their remote URL straight into the thumbnail.
            if (isVideoType(detailBean.getFile()) && detailBean.getType() == 1) {
                List<DakaVideoModel> models = ((MyApp) getApplication())
                        .getDaoSession()
                        .getDakaVideoModelDao()
                        .queryBuilder()
                        .where(DakaVideoModelDao.Properties.Remote_path.eq(detailBean.getFile()))
                        .list();
                if(models!= null && models.size() != 0){
                    // Once a download row exists its local path is used for the thumbnail,
                    // whatever the row's status.
                    imgUrl = models.get(0).getLocal_path();
                }

                // Queues a download unless an earlier one already left the file on disk.
                isNeedDownload(detailBean.getFile());
                findViewById(R.id.iv_play_id).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.iv_play_id).setVisibility(View.GONE);
            }
            GlideUtil.load(mContext,imgUrl,iv_daka_content,GlideUtil.getArticalOptionsEx(mContext));
        }else{
            // INVISIBLE keeps the header layout steady while the share icon is unusable.
            iv_share_right.setVisibility(View.INVISIBLE);
            changeMarkDetailLayout(false);
        }
    }
    private void changeMarkDetailLayout(boolean hasData){
        if(hasData){
            ll_not_daka.setVisibility(View.GONE);
            ll_daka_layout.setVisibility(View.VISIBLE);
        }else{
            ll_not_daka.setVisibility(View.VISIBLE);
            ll_daka_layout.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture has already shown the spinner, so this reloads the month
                // without calling setRefreshing.
                requestDakaCalendarInfo();
            }
        });
    }
    private void requestDakaCalendarInfo() {
        if (mMobileRegisterResponse == null)
            return;
        // The share icon and calendar marks stay cleared until a fresh month and day response
        // arrive.
        iv_share_right.setVisibility(View.INVISIBLE);
        mCalendarView.clearSchemeDate();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util
                .getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        Map<String, String> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", mMobileRegisterResponse.getAccess_token());
        params.put("mobile", mMobileRegisterResponse.getMobile());
        // The month request sends only the "yyyy-MM" value; the day request sends the full date.
        params.put("date", mCurMonth);
        mPresenter.onUnsubscribe();
        mPresenter.getDakaCalendarInfo(params);
    }


    private void getTargetDayMarkInfo() {
        if (mMobileRegisterResponse == null)
            return;
        // Hides the content behind the loading view while the day record loads, so the previous
        // day's detail is not shown meanwhile.
        updateLayoutState(Constant.NetLoadState.Loading);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util
                .getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, String> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("date", mCurDate);
        params.put("mobile", mMobileRegisterResponse.getMobile());

        mPresenter.getDayMarkData(params);
    }


    /**
     * @param remote_path 打卡动态资源
     * @return 是否需要下载
     */
    private boolean isNeedDownload(String remote_path) {
        //1、判断当前资源是不是第一次请求
        //2、如果是第一次 插入记录
        //3、如果不是第一次 没有下载判断是否安装找到的路径存在
        //4、已下载 直接返回
        List<String> listToDownload = new ArrayList<>();
        // Returns false only when a row exists and its local file is on disk; every other case
        // inserts a new row and queues the download, returning true.
        List<DakaVideoModel> models = ((MyApp) getApplication())
                .getDaoSession()
                .getDakaVideoModelDao()
                .queryBuilder()
                .where(DakaVideoModelDao.Properties.Remote_path.eq(remote_path))
                .list();
        if (models == null || models.size() == 0) {
            //1、第一次请求，没有这个扩展名的文件模型
            //*下载*
            updateDakaVideoModel(remote_path);
            listToDownload.add(remote_path);
        } else {
            //2、不是第一次，判断下载状态(判断资源路径是否存在本地文件(本地文件)，如果本地文件存在，则需要播在本地文件)
            DakaVideoModel model = models.get(0);
            // A row whose file is gone, or which has no local path, gets a fresh row and download
            // rather than an update to the old one.
            if (model != null && model.getLocal_path() != null) {
                File file = new File(model.getLocal_path());
                if (file.exists()) {
                    //已经下载
                    return false;
                } else {
                    //*下载*
                    updateDakaVideoModel(remote_path);
                    listToDownload.add(remote_path);
                }
            } else {
                //*下载*
                updateDakaVideoModel(remote_path);
                listToDownload.add(remote_path);
            }
        }

        // Every download started here uses tag 888.
        startDownload(888, listToDownload);
        return true;
    }

    private void updateDakaVideoModel(String remote_path) {
        // Files live in "dkvideo" under the app's external cache, with a .nomedia file so that
        // media scanners skip the folder.
        String path_base = getExternalCacheDir().getAbsolutePath();
        String daka_video_path = path_base + "/dkvideo";
        File dir_file = new File(daka_video_path);
        if (!dir_file.exists()) {
            dir_file.mkdir();//不存在创建目录
        }
        FileUtil.createNomediaFile(daka_video_path);
        String target_path_template = daka_video_path + "/dkvideo";
        // The row is first stored with a fixed placeholder path, because its id, needed for the
        // final file name, is only known after the insert.
        String target_path = target_path_template + "x.mp4";

        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication())
                .getDaoSession()
                .getDakaVideoModelDao();
        DakaVideoModel model = new DakaVideoModel();
        model.setLocal_path(target_path);
        model.setRemote_path(remote_path);
        model.setStatus(0);
        //初始化
        dakaVideoModelDao.insert(model);
        //更新
        List<DakaVideoModel> models = dakaVideoModelDao.queryBuilder().
                where(DakaVideoModelDao.Properties.Local_path.eq(target_path)).list();
        if (models != null && models.size() != 0) {
            //获取文件的后缀
            String suffixes = remote_path.substring(remote_path.lastIndexOf(".") + 1);
            DakaVideoModel model_update = models.get(0);
            model_update.setLocal_path(daka_video_path + "/dkvideo" + model_update.getId() + "." + suffixes);
            dakaVideoModelDao.update(model_update);
        }
    }

    private void startDownload(int tag, List<String> remotelist) {
        // A null or empty list starts nothing.
        if (remotelist == null || remotelist.size() == 0) {
            return;
        }

        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(
                new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d(TAG, task.getUrl() + "");
                        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication())
                                .getDaoSession()
                                .getDakaVideoModelDao();
                        List<DakaVideoModel> list_soure = dakaVideoModelDao.queryBuilder().
                                where(DakaVideoModelDao.Properties.Remote_path.eq(task.getUrl())).list();
                        if (list_soure != null && list_soure.size() != 0) {
                            DakaVideoModel dkvm = list_soure.get(0);
                            dkvm.setStatus(1);//更新下载状态
                            dakaVideoModelDao.update(dkvm);
                        }
                    }
                });
        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication())
                .getDaoSession()
                .getDakaVideoModelDao();

        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < remotelist.size(); i++) {
            // 找到不是下载完美那的任务 进行重新下载
            List<DakaVideoModel> list = dakaVideoModelDao
                    .queryBuilder()
                    .where(DakaVideoModelDao.Properties.Remote_path.eq(remotelist.get(i))).list();
            // Each task writes to the local path of the first row matching its URL; a URL with no
            // row is left out.
            if (list != null && list.size() != 0) {
                DakaVideoModel dakaVideoModel = list.get(0);
                BaseDownloadTask task = FileDownloader.getImpl().create(remotelist.get(i))
                        .setPath(dakaVideoModel.getLocal_path())
                        .setTag(tag);
                tasks.add(task);
            }
        }
        // Progress callbacks are disabled, failures get one automatic retry, and the files
        // download one after another.
        queueSet.disableCallbackProgressTimes();
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadSequentially(tasks);
        queueSet.start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The user activity strip is refreshed on every return to the screen, separately from the
        // calendar chain.
        requestUserDaka();
    }
}
