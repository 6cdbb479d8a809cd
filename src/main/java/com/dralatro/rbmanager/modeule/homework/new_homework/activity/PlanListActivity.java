/*
 * Shows one day's homework plan for a child, with a summary header and a button that reminds or
 * praises the child. Each load starts in getHomeworkPlan, which signs a request with the uid and
 * the chosen date and hands it to the presenter. The presenter answers through
 * onGetPlanListSuccess or onError, and these swap the loading, content and fail containers and
 * fill the list and header. Picking a date, pulling to refresh, tapping retry, a notify success
 * and a PostHomeworkSuccessEvent all funnel into refresh(). The last successful response is kept
 * so the notice button can decide which notify type to send.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.PlanListAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IPlanListView;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.PlanListPresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.DateSelectPopupView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class drives setup through createPresenter, provideContentViewId, initView, initData
 * and initListener. initAdapter needs mNoDataView and initListener needs the buttons, and both are
 * found in initView, so initView has to run before the other two.
 */
public class PlanListActivity extends BaseActivity<PlanListPresenter> implements View.OnClickListener , IPlanListView{
    private final static String TAG = "PlanListActivity";

    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    private TextView mBtnRetry;

    private TextView mBtnDate;
    private TextView mBtnAdd;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The device id and user id come from the launching intent or from saved state. Both are
     * passed on to every screen this one opens, and the uid must parse as an integer for the
     * request signature.
     */
    private String mImei;
    private String mUid;

    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private TextView mNoDataNotice;
    private TextView mBtnNoDataAdd;
    private View mHeaderNotEmptyLayout;
    private View mHeaderEmptyLayout;
    private TextView mHeaderEmptyTextView;
    private TextView mBtnNotice;

    /**
     * This is the list backing the adapter, and the header counts, the share totals and the empty
     * checks all read from it.
     */
    private ArrayList<NewPlanListResponse.DataBean.HomeworkBean> mHomeworkBeanList = new ArrayList<>();
    private PlanListAdapter mPlanListAdapter;

    private TextView tv_total_num;
    private TextView tv_finish_num;
    private TextView tv_start_time;
    private TextView tv_use_time;
    private ImageView mBtnShare;

    private BaseProgressDialog mBaseProgressDialog;

    /**
     * mCurShowDay is the label shown on the date button and is also the key used to ignore
     * re-picking the same day. mCurDay is the yyyy-MM-dd value sent as the "date" header and
     * compared with today.
     */
    private String mCurShowDay;
    private String mCurDay;

    /**
     * This holds the last response whose status was 1 and stays null until the first successful
     * load, so the notice button does nothing before then.
     */
    private NewPlanListResponse mNewPlanListResponse;

    @Override
    protected PlanListPresenter createPresenter() {
        return new PlanListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plan_list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving imei and uid lets initView restore them when the activity is recreated without
        // its original intent.
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initListener, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // On restore, imei falls back to "" if it is missing, but uid can come back null, and
        // getHomeworkPlan would then fail to parse it.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mUid = savedInstanceState.getString("uid");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
        }


        // The label starts as the "today" prefix plus the month and day, and it must match the
        // format DateSelectPopupView reports, or picking today again will not be seen as
        // unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        mCurShowDay = "今天 " + dateFormat.format(Calendar.getInstance().getTime());
        mCurDay = DateUtil.getCurrentDate("yyyy-MM-dd");

        initContainer();
        mBtnDate = findViewById(R.id.btn_date);
        mBtnDate.setText(mCurShowDay);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty view is inflated against the RecyclerView's parent without being attached, so
        // the adapter can own it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.ai_plan_list_no_data_empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mNoDataNotice = mNoDataView.findViewById(R.id.tv_empty_notice);
        mBtnNoDataAdd = mNoDataView.findViewById(R.id.btn_empty_add);

        mBtnAdd = findViewById(R.id.btn_add);

        mHeaderNotEmptyLayout = findViewById(R.id.header_not_empty_layout);
        mHeaderEmptyLayout = findViewById(R.id.header_empty_layout);
        mHeaderEmptyTextView = findViewById(R.id.tv_header_empty);
        mBtnNotice = findViewById(R.id.btn_notice);

        tv_total_num = findViewById(R.id.tv_total_num);
        tv_finish_num = findViewById(R.id.tv_finish_num);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_use_time = findViewById(R.id.tv_use_time);
        mBtnShare = findViewById(R.id.btn_share);

        // One dialog instance is reused for every notify request, which is why notifyHomework
        // removes it before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the three containers is visible after each call, and a state outside these
     * three leaves visibility as it was.
     */
    private void updateLayoutState(Constant.NetLoadState state){
        if(state == Constant.NetLoadState.Success){
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }else if(state == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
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
     * Every reload path goes through here, so a new trigger only needs to call refresh() and set
     * the spinner.
     */
    private void refresh(){
        getHomeworkPlan();
    }

    private void initAdapter() {
        mPlanListAdapter = new PlanListAdapter(mHomeworkBeanList);
        mPlanListAdapter.setEmptyView(mNoDataView);
        mPlanListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the card view open details, and other child views that raise
                // item-child clicks are ignored.
                if(view.getId() == R.id.cardView){
                    NewPlanListResponse.DataBean.HomeworkBean homeworkBean = (NewPlanListResponse.DataBean.HomeworkBean) adapter.getData().get(position);
                    //查看作业详情
                    Intent intent = new Intent(mContext, AiDetailHomeworkActivity.class);
                    intent.putExtra("imei", mImei);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("homeworkBean", homeworkBean);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mPlanListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_date).setOnClickListener(this);
        mBtnNoDataAdd.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        mBtnNotice.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);

        initRefreshLayout();
        // The subscriber is registered only after the views and adapter exist, so an event that
        // arrives early can still refresh safely.
        EventBus.getDefault().register(this);

        // The first load starts here rather than in initData, after all listeners are set.
        // setRefreshing(true) shows the spinner, since setting it from code does not call
        // onRefresh.
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_retry:
                refresh();
                mSwipeRefreshLayout.setRefreshing(true);
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_date:
                showTimeDateDialog();
                break;
            case R.id.btn_add:
            case R.id.btn_empty_add:
                //去新增作业
                Intent intent = new Intent(mContext, AiAssignHomeworkActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("uid", mUid);
                startActivity(intent);
                break;
            case R.id.btn_notice:
                // A notice tap maps the current status to a request. Status 0 sends type 1
                // (remind), status 2 sends type 2 (praise), and statuses 1 and 3 send nothing,
                // matching the disabled "done" styling given to them in onGetPlanListSuccess.
                if(mNewPlanListResponse == null) return;
                if(mNewPlanListResponse.getData().getNotify_status() == 0){
                    notifyHomework(1);
                }else if(mNewPlanListResponse.getData().getNotify_status() == 2){
                    notifyHomework(2);
                }
                break;
            case R.id.btn_share:
                // The duration is summed again from the current list instead of being taken from
                // the header, so the share screen gets the same total as tv_use_time.
                int totalDuration = 0;
                for (NewPlanListResponse.DataBean.HomeworkBean homeworkBean : mHomeworkBeanList) {
                    totalDuration += homeworkBean.getDuration();
                }
                Intent intent1 = new Intent(mContext, AiShareHomeworkActivity.class);
                intent1.putExtra("imei", mImei);
                intent1.putExtra("uid", mUid);
                intent1.putExtra("totalNum", mHomeworkBeanList.size());
                intent1.putExtra("totalDuration", totalDuration);
                startActivity(intent1);
                break;
        }
    }

    private void showTimeDateDialog() {
        new XPopup.Builder(this)
                .asCustom(new DateSelectPopupView(this, mCurShowDay, new DateSelectPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String showDay, String day) {
                        // Picking the day already shown is a no-op, which avoids a needless
                        // reload.
                        if(mCurShowDay.equals(showDay)){
                            return;
                        }
                        mCurShowDay = showDay;
                        mCurDay = day;
                        mBtnDate.setText(mCurShowDay);
                        refresh();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                }))
                .show();
    }

    /**
     * Posting homework elsewhere fires this event, and this screen reloads on the main thread so
     * the new item appears without a manual pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadUseTimeEvent(PostHomeworkSuccessEvent event){
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onGetPlanListSuccess(NewPlanListResponse response) {
        // Any status other than 1 is treated as a load failure: the fail container is shown with
        // the server message, and the old mNewPlanListResponse is kept.
        if(response.getStatus() != 1){
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getErrmsg());
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            mNewPlanListResponse = response;

            updateLayoutState(Constant.NetLoadState.Success);
            mSwipeRefreshLayout.setRefreshing(false);
            // Clearing first stops items from an earlier date or refresh from piling up with the
            // new ones.
            mHomeworkBeanList.clear();

            mPlanListAdapter.addData(response.getData().getHomework());
            mPlanListAdapter.setNewData(mHomeworkBeanList);

            String today = DateUtil.getCurrentDate("yyyy-MM-dd");
            //不是今天,则不能添加作业
            if(mHomeworkBeanList.size() == 0){
                mBtnShare.setVisibility(View.GONE);
                mHeaderNotEmptyLayout.setVisibility(View.GONE);
                mHeaderEmptyLayout.setVisibility(View.VISIBLE);
                mBtnAdd.setVisibility(View.GONE);
                mBtnNotice.setVisibility(View.GONE);
                if(mCurDay.equals(today)){
                    mHeaderEmptyTextView.setText("添加作业后，AI老师可以为你智能规划作业，帮助孩子提高作业效率。");
                    mNoDataNotice.setText("请先添加作业");
                    mBtnNoDataAdd.setVisibility(View.VISIBLE);
                }else {
                    mHeaderEmptyTextView.setText("添加作业后，AI老师可以为你智能规划作业，帮助孩子提高作业效率。");
                    mNoDataNotice.setText("无作业");
                    mBtnNoDataAdd.setVisibility(View.GONE);
                }

            }else {
                mHeaderEmptyLayout.setVisibility(View.GONE);
                mHeaderNotEmptyLayout.setVisibility(View.VISIBLE);
                int finishedNum = 0;
                int totalDuration = 0;
                for (NewPlanListResponse.DataBean.HomeworkBean homeworkBean : mHomeworkBeanList) {
                    // Statuses 2 and 3 both count as finished. For example, items with statuses 1,
                    // 2 and 3 give finishedNum 2 of 3, so the remind branch is taken.
                    if(homeworkBean.getStatus() == 2 || homeworkBean.getStatus() == 3){
                        finishedNum++;
                    }
                    totalDuration += homeworkBean.getDuration();
                }
                //状态检测
                if(finishedNum == mHomeworkBeanList.size()){
                    //全部完成
                    mBtnShare.setVisibility(View.VISIBLE);
                    //表扬按钮
                    if(response.getData().getNotify_status() == 2){
                        mBtnNotice.setText("表扬孩子");
                        mBtnNotice.setTextColor(UIUtils.getColor(R.color.ai_plan_btn_notice_enable_color));
                        mBtnNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_notice_left_drawable, 0, 0, 0);
                        mBtnNotice.setCompoundDrawablePadding(Util.dp2px(mContext, 2));
                    }else if(response.getData().getNotify_status() == 3){
                        mBtnNotice.setText("已表扬");
                        mBtnNotice.setTextColor(UIUtils.getColor(R.color.ai_plan_btn_notice_unable_color));
                        mBtnNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_notice_left_drawable_unable, 0, 0, 0);
                        mBtnNotice.setCompoundDrawablePadding(Util.dp2px(mContext, 2));
                    }
                }else {
                    mBtnShare.setVisibility(View.GONE);
                    //还有作业没有完成,显示提醒按钮
                    if(response.getData().getNotify_status() == 0){
                        mBtnNotice.setText("提醒孩子");
                        mBtnNotice.setTextColor(UIUtils.getColor(R.color.ai_plan_btn_notice_enable_color));
                        mBtnNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_notice_left_drawable, 0, 0, 0);
                        mBtnNotice.setCompoundDrawablePadding(Util.dp2px(mContext, 2));
                    }else if(response.getData().getNotify_status() == 1){
                        mBtnNotice.setText("已提醒");
                        mBtnNotice.setTextColor(UIUtils.getColor(R.color.ai_plan_btn_notice_unable_color));
                        mBtnNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_notice_left_drawable_unable, 0, 0, 0);
                        mBtnNotice.setCompoundDrawablePadding(Util.dp2px(mContext, 2));

                    }
                }

                tv_total_num.setText(mHomeworkBeanList.size()+"项");
                tv_finish_num.setText(finishedNum+"项");
                // start_time is in seconds and is scaled to milliseconds. The 1000L keeps the
                // product in long arithmetic, so a current epoch second count does not overflow
                // int.
                tv_start_time.setText(DateUtil.getDateStr("HH:mm", response.getData().getStart_time()*1000L));
                tv_use_time.setText(getDurationString(totalDuration));

                // Add and notice are shown only when the selected day is today. This is a plain
                // string comparison of the two yyyy-MM-dd values.
                if(mCurDay.equals(today)){
                    mBtnAdd.setVisibility(View.VISIBLE);
                    mBtnNotice.setVisibility(View.VISIBLE);
                }else {
                    mBtnAdd.setVisibility(View.GONE);
                    mBtnNotice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onNotifyHomeworkPlanSuccess(DeleteHomeworkResponse response) {
        // The progress dialog that notifyHomework added is closed first, whatever the result. A
        // success reloads the list so the button picks up the server's new notify_status.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getStatus() != 1){
            UIUtils.showToast("请重试");
        }else {
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Type 1 comes from a list load, so the fail container replaces the list. Type 2 comes
        // from a notify call, so only its dialog is closed and the list stays. The
        // network-specific toasts below are shown in addition to either case.
        if(type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
            mSwipeRefreshLayout.setRefreshing(false);

        }else if(type == 2){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("请重试");
        }

        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getHomeworkPlan(){
        // The loading container is shown before the request, and onGetPlanListSuccess or onError
        // must replace it. Integer.valueOf throws NumberFormatException if mUid is null or not
        // numeric.
        updateLayoutState(Constant.NetLoadState.Loading);
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        // The signature and the date both travel in the header map, and mCurDay picks which day
        // the server returns.
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("sn", sn);
        headerMap.put("date", mCurDay);

        mPresenter.getPlanList(headerMap);
    }

    private void notifyHomework(int type){
        // Adding a fragment that is already added throws IllegalStateException, so a dialog left
        // over from an earlier tap is removed first. The synchronous AllowingStateLoss commits
        // keep the two steps in order even after state has been saved.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("sn", sn);

        // The body holds only imei and the notify type, which is 1 to remind or 2 to praise as
        // chosen in onClick.
        String jsonStr = getNotifyJsonString(type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        mPresenter.notifyHomework(headerMap, body);
    }

    private String getNotifyJsonString(int type){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("imei", mImei);
            jsonBody.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * This converts seconds into a minutes-and-seconds string, or hours, minutes and seconds from
     * 60 minutes up. For example, 3725 gives sec 5 and min 62, which becomes 1 hour and 2 minutes,
     * shown as "1时2分5秒". Java division truncates toward zero, so -30 gives "0分-30秒", and -60 or
     * less gives "0".
     */
    private String getDurationString(int duration){
        int sec = duration%60;
        int min = duration/60;

        if(min >= 0 && min < 60){
            return min+"分"+sec+"秒";
        }else if(min >= 60){
            int hou = min/60;
            return hou + "时" + min%60 + "分" + sec+"秒";
        }else {
            return "0";
        }
    }
}
