/*
 * Gets AI-suggested homework for a child and sends it. initView takes imei, uid and a JSON request
 * body (mDetailString) from the intent or saved state, and initListener calls refresh, which sends
 * that body to the AI chat endpoint through the presenter. onAiChatSuccess parses numbered
 * homework blocks from the reply into mHomeworkBeanList, which the adapter displays, and shows the
 * item count and total time. Tapping a card opens AiCustomHomeworkActivity, and the edited values
 * come back by EventBus into the bean that was tapped. After the user confirms, the list is posted
 * as JSON and the screen closes. The action button's label also records which outcome the last AI
 * reply had.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiCreateHomeworkListAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkBean;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UpdateCreateHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.AiAssignHomeworkPresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IAiAssignHomeworkView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.AiProgressDialog;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.DeleteNoticeDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view; only the AI chat result and the post result drive this screen.
 */
public class AiCreateHomeworkActivity extends BaseActivity<AiAssignHomeworkPresenter> implements View.OnClickListener, IAiAssignHomeworkView {

    private static final String TAG = "AiAssignHomeworkActivity";

    // 布局
    private View mContentView;
    /**
     * Exactly one of the content, loading and fail containers is visible at a time, as set by
     * updateLayoutState.
     */
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Shows today's month and day after a fixed prefix, set once in initView.
     */
    private TextView mBtnDate;
    /**
     * onClick reads this button's label to choose between sending the list and starting over, so
     * label text and logic must stay in sync.
     */
    private TextView mBtnAdd;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    // 列表适配器
    private AiCreateHomeworkListAdapter mAiCreateHomeworkListAdapter;
    // 无数据时显示的布局
    private View mNoDataView;
    // 提交的时候使用的基础框
    private BaseProgressDialog mBaseProgressDialog;
    // 获取到作业建议使用的框
    private AiProgressDialog mAiProgressDialog;
    /**
     * Header views, switched between the count/time summary and the empty state by onAiChatSuccess
     * and refresh.
     */
    private View mHeaderSuccessLayout;
    private View mHeaderEmptyLayout;
    private TextView mQuestionNum;
    private TextView mTimeTotal;

    /**
     * mImei and mUid go to the edit and restart screens; mUid must parse as an integer for
     * postHomework's signature.
     */
    private String mImei;
    private String mUid;
    /**
     * Raw JSON body sent unchanged to the AI chat endpoint on each refresh.
     */
    private String mDetailString;
    // 再次编辑的字段
    private HomeworkBean mCurCLickHomeBean = null;

    /**
     * Number of the next <homeworkN> tag to parse; reset to 1 before each parse.
     */
    private int mIndex = 1;
    /**
     * The adapter is built on this same instance, so it must be cleared and filled in place, never
     * reassigned.
     */
    private ArrayList<HomeworkBean> mHomeworkBeanList = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_create_homework;
    }

    @Override
    protected AiAssignHomeworkPresenter createPresenter() {
        return new AiAssignHomeworkPresenter(this);
    }

    /**
     * Saves the three launch strings so initView can restore them when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
        outState.putString("detailString", mDetailString);
    }

    /**
     * Balances the register call in initListener so this activity stops receiving events once
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs before initData and initListener; the containers and header views found here must exist
     * before initListener calls updateLayoutState and refresh.
     */
    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mUid = savedInstanceState.getString("uid");
            mDetailString = savedInstanceState.getString("detailString");
        } else {
            Intent intent = getIntent();
            mImei = intent.getStringExtra("imei");
            mUid = intent.getStringExtra("uid");
            mDetailString = intent.getStringExtra("detailString");
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        // Reuses an AiProgressDialog the fragment manager kept across recreation under the same
        // tag, so a second one is not created.
        mAiProgressDialog = getSupportFragmentManager().findFragmentByTag("ai_progress") instanceof AiProgressDialog
                ? (AiProgressDialog) getSupportFragmentManager().findFragmentByTag("ai_progress")
                : AiProgressDialog.newInstance("生成中...");

        Calendar calendar = Calendar.getInstance();
        // Formats as two-digit month and day with Chinese unit characters, using the default
        // locale and time zone.
        String date = new SimpleDateFormat("MM月dd日").format(calendar.getTime());
        date = "今天 " + date;

        mBtnDate = findViewById(R.id.btn_date);
        mBtnDate.setText(date);
        mBtnAdd = findViewById(R.id.btn_add);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh is disabled; requests start from initListener or from the restart path.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent only for layout params, not attached; the adapter shows
        // it when the list is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.ai_create_homework_list_no_data_empty_layout,
                (ViewGroup) mRecyclerView.getParent(), false);

        initContainer();
        mHeaderSuccessLayout = findViewById(R.id.header_success_layout);
        mHeaderEmptyLayout = findViewById(R.id.header_empty_layout);
        mQuestionNum = findViewById(R.id.tv_add_question_total);
        mTimeTotal = findViewById(R.id.tv_add_question_time);
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }

    /**
     * Registers for events before refresh so that edits arriving after the chat request still
     * reach onUpdateCreateHomeworkSuccessEvent.
     */
    @Override
    public void initListener() {
        super.initListener();
        updateLayoutState(Constant.NetLoadState.Success);

        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_add:
                // The label was set by onAiChatSuccess; any other label leaves the click without
                // effect.
                if (mBtnAdd.getText().equals("发送作业")) {
                    DeleteNoticeDialog deleteNoticeDialog = DeleteNoticeDialog.newInstance(new DeleteNoticeDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            postHomework();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "作业发布后，不能撤回，确定要发送给孩子吗？");
                    // Shows the confirmation immediately, even if instance state was already
                    // saved; postHomework runs only on confirm.
                    getSupportFragmentManager().beginTransaction().add(deleteNoticeDialog, "ai_delete_notice_dialog").commitNowAllowingStateLoss();
                } else if (mBtnAdd.getText().equals("重新添加作业")) {
                    // Restarts the assignment screen with only imei and uid and closes this one,
                    // discarding the parsed list.
                    Intent intent = new Intent(mContext, AiAssignHomeworkActivity.class);
                    intent.putExtra("imei", mImei);
                    intent.putExtra("uid", mUid);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the event unless a card was tapped first; copies type id, subject and content from
     * the edited bean into the tapped one and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCreateHomeworkSuccessEvent(UpdateCreateHomeworkSuccessEvent event) {
        if (event.getHomeworkBean() == null || mCurCLickHomeBean == null) {
            return;
        }
        NewPlanListResponse.DataBean.HomeworkBean homeworkBean = event.getHomeworkBean();
        mCurCLickHomeBean.setHomework_type(homeworkBean.getType().getId());
        mCurCLickHomeBean.setSubject(homeworkBean.getSubject());
        mCurCLickHomeBean.setHomework_content(homeworkBean.getContent());
        mAiCreateHomeworkListAdapter.notifyDataSetChanged();
    }

    /**
     * On a parsed list, sums estimated_time over all items; for example 20 and 45 give 65, shown
     * as "1时5分". On failure, shows the empty header and switches the button to the restart label.
     */
    @Override
    public void onAiChatSuccess(AiChatResponse aiChatResponse) {
        mAiProgressDialog.dismissAllowingStateLoss();
        boolean flag = initData(aiChatResponse);
        if (flag) {
            mAiCreateHomeworkListAdapter.notifyDataSetChanged();
            mHeaderSuccessLayout.setVisibility(View.VISIBLE);
            mHeaderEmptyLayout.setVisibility(View.GONE);
            mQuestionNum.setText("已为孩子添加" + mHomeworkBeanList.size() + "项作业");
            int totalTime = 0;
            for (HomeworkBean bean : mHomeworkBeanList) {
                totalTime += bean.getEstimated_time();
            }
            mTimeTotal.setText("作业建议用时：" + getSuggestDurationString(totalTime));
            mBtnAdd.setText("发送作业");
        } else {
            mHeaderSuccessLayout.setVisibility(View.GONE);
            mHeaderEmptyLayout.setVisibility(View.VISIBLE);
            mBtnAdd.setText("重新添加作业");
        }
    }

    @Override
    public void onPostHomeworkSuccess(PostHomeworkResponse postHomeworkResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Status 1 means success; any other status keeps the screen open with the list intact so
        // the user can resend.
        if (postHomeworkResponse.getStatus() != 1) {
            UIUtils.showToast("发送作业失败，请重试");
        } else {
            // Passes the server's is_merge value to subscribers before closing.
            EventBus.getDefault().post(new PostHomeworkSuccessEvent(postHomeworkResponse.getData().getIs_merge()));
            finish();
        }
    }

    /**
     * Required by IAiAssignHomeworkView; this screen reacts only to the chat and post results.
     */
    @Override
    public void onCheckHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse) {

    }

    @Override
    public void onGetHomeworkTypeSuccess(HomeworkTypeResponse homeworkTypeResponse) {

    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse uploadFileResponse) {

    }

    @Override
    public void onUpdateHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse) {

    }

    @Override
    public void onDeleteHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse) {

    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flag 2 is the AI chat request and flag 3 the post; each dismisses the dialog its request
        // showed.
        switch (flag) {
            case 2:
                mAiProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast("生成作业失败");
                break;
            case 3:
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast("发送作业失败，请重试");
                break;
            default:
                break;
        }
    }

    /**
     * Retry clicks are routed to onClick like the other buttons.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Any state other than the three handled leaves visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh would re-run the same AI request with the unchanged body.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Shows the success header while the request runs, hiding an empty header left by an earlier
     * failed reply.
     */
    private void refresh() {
        mHeaderSuccessLayout.setVisibility(View.VISIBLE);
        mHeaderEmptyLayout.setVisibility(View.GONE);
        aiChat(mDetailString);
    }

    /**
     * Card taps convert the tapped HomeworkBean into the edit screen's bean type and open
     * AiCustomHomeworkActivity; the result returns via UpdateCreateHomeworkSuccessEvent, not an
     * activity result.
     */
    private void initAdapter() {
        mAiCreateHomeworkListAdapter = new AiCreateHomeworkListAdapter(mHomeworkBeanList);
        mAiCreateHomeworkListAdapter.setEmptyView(mNoDataView);
        mAiCreateHomeworkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int viewId = view.getId();
                if (viewId == R.id.cardView) {
                    HomeworkBean bean = (HomeworkBean) adapter.getData().get(position);
                    mCurCLickHomeBean = bean;
                    // id 给 -1 作为标志
                    NewPlanListResponse.DataBean.HomeworkBean homeworkBean = new NewPlanListResponse.DataBean.HomeworkBean();
                    // An id of -1 marks the bean as not yet saved, as the existing comment says.
                    homeworkBean.setId(-1);
                    homeworkBean.setSubject(bean.getSubject());
                    // A new bean normally has no type yet, so the first branch builds one; the
                    // type name is left empty and only the id is carried over.
                    if (homeworkBean.getType() == null) {
                        NewPlanListResponse.DataBean.HomeworkBean.TypeBean typeBean = new NewPlanListResponse.DataBean.HomeworkBean.TypeBean();
                        typeBean.setId(bean.getHomework_type());
                        typeBean.setName("");
                        homeworkBean.setType(typeBean);
                    } else {
                        homeworkBean.getType().setId(bean.getHomework_type());
                        homeworkBean.getType().setName("");
                    }
                    homeworkBean.setContent(bean.getHomework_content());
                    Intent intent = new Intent(mContext, AiCustomHomeworkActivity.class);
                    intent.putExtra("imei", mImei);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("homeworkBean", homeworkBean);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAiCreateHomeworkListAdapter);
    }

    /**
     * Removes the progress dialog first if it is already added, because adding a fragment that is
     * already added throws; then signs the request and sends it.
     */
    private void aiChat(String json) {
        // 添加正在加载的框
        if (mAiProgressDialog != null && mAiProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mAiProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mAiProgressDialog, "ai_progress").commitNowAllowingStateLoss();

        // 生成sign获取chat作业内容
        String ua = Util.getOauthUAPro(mContext);
        String timestamp = Util.getTimestamp();
        // Signature built from the user-agent string and timestamp; all three go as URL parameters
        // alongside the JSON body.
        String sign = Util.getAiChatSn(ua, timestamp);

        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("ua", ua);
        urlParams.put("sn", sign);
        urlParams.put("t", timestamp);

        // Uses OkHttp 3's create(MediaType, String) form; the body is sent exactly as received in
        // the intent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mPresenter.aiChat(urlParams, body);
    }

    /**
     * Same remove-then-add dialog pattern as aiChat.
     */
    private void postHomework() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // Integer.valueOf throws NumberFormatException if mUid is null or not numeric.
        String uid10 = Util.getUid10(Integer.valueOf(mUid));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(uid10);
        // Signature derived from the formatted uid, the timestamp and the MD5 of the uid; only the
        // signature goes in the URL parameters.
        String sign = Util.getShuangshiSn(uid10, timestamp, md5);

        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("sn", sign);


        String json = getHomeworkJsonString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mPresenter.postHomework(urlParams, body);
    }

    /**
     * Reads only the first choice; returns false if data, choices, message or content is missing,
     * or no non-blank <recommended_basis> block exists. The old list is cleared only after these
     * checks pass.
     */
    private boolean initData(AiChatResponse aiChatResponse) {
        AiChatResponse.DataBean dataBean = aiChatResponse.getData();
        if (dataBean == null || aiChatResponse.getData().getChoices() == null || aiChatResponse.getData().getChoices().size() <= 0) {
            return false;
        }
        AiChatResponse.DataBean.ChoicesBean.MessageBean messageBean = aiChatResponse.getData().getChoices().get(0).getMessage();
        if (messageBean == null) {
            return false;
        }
        String text = messageBean.getContent();
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        Pattern patternRecommendedBasis = Pattern.compile("<recommended_basis>(.*?)</recommended_basis>", Pattern.DOTALL);
        Matcher matcherRecommendedBasis = patternRecommendedBasis.matcher(text);
        if (!matcherRecommendedBasis.find() || matcherRecommendedBasis.group(1) == null
                || TextUtils.isEmpty(matcherRecommendedBasis.group(1).trim())) {
            return false;
        }
        mHomeworkBeanList.clear();
        mIndex = 1;
        // getHomeworkBean advances mIndex on each success, so tags are read in order: with
        // homework1, homework2 and homework4 present, parsing stops at the missing homework3 and
        // two items are kept.
        while (getHomeworkBean(text, mIndex)) { }
        // True only if at least homework1 parsed.
        return mHomeworkBeanList.size() > 0;
    }

    /**
     * Non-greedy DOTALL match takes the first block for this index across line breaks; a missing
     * or blank block, or JSON that Gson rejects with a runtime exception, ends the loop without
     * adding anything.
     */
    private boolean getHomeworkBean(String text, int index) {
        Pattern patternHomework = Pattern.compile("<homework" + index + ">(.*?)</homework" + index + ">", Pattern.DOTALL);
        Matcher matcherHomework = patternHomework.matcher(text);
        if (!matcherHomework.find() || matcherHomework.group(1) == null) {
            return false;
        }
        String homeworkJson = matcherHomework.group(1).trim();
        if (TextUtils.isEmpty(homeworkJson)) {
            return false;
        }
        HomeworkBean bean;
        try {
            bean = GsonUtils.fromJson(homeworkJson, HomeworkBean.class);
        } catch (RuntimeException e) {
            return false;
        }
        mHomeworkBeanList.add(bean);
        mIndex++;
        return true;
    }

    /**
     * Minutes to a label: negative gives "0", 45 gives "45分", 125 gives "2时5分"; minutes are not
     * zero-padded.
     */
    private String getSuggestDurationString(int duration) {
        if (duration < 0) {
            return "0";
        } else if (duration >= 0 && duration < 60) {
            return duration + "分";
        } else if (duration >= 60) {
            int hour = duration / 60;
            int minutes = duration % 60;
            return hour + "时" + minutes + "分";
        }
        return "0";
    }

    /**
     * Builds {"imei", "list":[...]} with one object per item, in list order; source, input_type
     * and image are fixed values. On a JSONException the partly built object is still returned.
     */
    private String getHomeworkJsonString() {
        JSONObject topObject = new JSONObject();
        try {
            topObject.put("imei", mImei);
            JSONArray listArray = new JSONArray();
            for (HomeworkBean bean : mHomeworkBeanList) {
                JSONObject listObject = new JSONObject();
                listObject.put("content", bean.getHomework_content());
                listObject.put("subject", bean.getSubject());
                listObject.put("type", bean.getHomework_type());
                listObject.put("source", 1);
                listObject.put("suggest_duration", bean.getEstimated_time());
                listObject.put("order", bean.getHomework_order());
                listObject.put("input_type", 0);
                listObject.put("image", "");
                listArray.put(listObject);
            }
            topObject.put("list", listArray);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return topObject.toString();
    }

}
