/*
 * Creates or edits a task that ties a user to a textbook on chosen weekdays. A task from the
 * intent or saved state fixes the subject and prefills the book and weekdays; without one, the
 * subject comes from a popup that leaves out ids in the "subjects" list. The book field opens
 * AiCourseBookActivity for the current subject and takes the pick back through the EventBus
 * subscription. Saving sends uid, book id, comma-joined weekday indexes and, when editing, the
 * task id, then on success posts AiCourseSucEvent and closes.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SetTimeDayInfo;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseSucEvent;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.AiCourseTaskPresenter;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.IAiCourseView;
import com.dralatro.rbmanager.modeule.aicoursetask.view.AiSubPopupWindow;
import com.dralatro.rbmanager.ui.adapter.SetTimeDayAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiCourseSetActivity extends BaseActivity<AiCourseTaskPresenter> implements IAiCourseView, View.OnClickListener {

    /**
     * User the task is for, sent as "uid" on save; signing uses the logged-in user's id instead.
     */
    private String mUid;
    private TextView mSubTv;
    private TextView mBookTv;
    private String mWeekday;
    private RecyclerView mRecyclerView;
    /**
     * Task being edited; null means a new task is being created.
     */
    private AiCourseTaskResponse.Task mTask;
    private AiSubjectResponse.Sub mSubject;
    /**
     * Required before saving; cleared whenever the subject changes to another object.
     */
    private AiBookResponse.Book mBook;
    protected MobileRegisterResponse mMobileRegisterResponse;
    private SetTimeDayAdapter mSetTimeDayAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    private List<AiSubjectResponse.Sub> subList = new ArrayList<>();
    /**
     * Subject ids left out of the choosable list; when null, no subject is added to subList.
     */
    private ArrayList<Integer> hasSubs = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_course_set;
    }

    @Override
    protected AiCourseTaskPresenter createPresenter() {
        return new AiCourseTaskPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initListener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only uid, task and excluded subject ids survive recreation; the chosen book, subject and
        // day toggles are rebuilt from these.
        outState.putParcelable("task", mTask);
        outState.putString("uid", mUid);
        outState.putIntegerArrayList("subjects", hasSubs);
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
            mTask = savedInstanceState.getParcelable("task");
            hasSubs = savedInstanceState.getIntegerArrayList("subjects");
        } else {
            mUid = getIntent().getStringExtra("uid");
            mTask = getIntent().getParcelableExtra("task");
            hasSubs = getIntent().getIntegerArrayListExtra("subjects");
        }
        mSubTv = findViewById(R.id.aicourse_sub_tv);
        mBookTv = findViewById(R.id.aicourse_book_tv);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
        initTask();
        initDayRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Execution continues after relogin; the request helpers return while
        // mMobileRegisterResponse is null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_aicourse_save).setOnClickListener(this);
        mBookTv.setOnClickListener(this);
        // Sends only if mMobileRegisterResponse is already set; otherwise the subject list stays
        // empty until a later tap retries.
        ai_course_subject();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSelEvent(AiBookResponse.Book book) {
        mBook = book;
        mBookTv.setText(mBook.getEdition_name() + mBook.getBook_name());
    }

    private void initTask() {
        // New task: the subject arrow shows and the subject text becomes clickable; when editing,
        // the subject stays fixed.
        if (mTask == null) {
            findViewById(R.id.aicourse_sub_iv).setVisibility(View.VISIBLE);
            mSubTv.setOnClickListener(this);
        } else {
            // Prefills the book from the task so saving works without picking it again.
            mBook = new AiBookResponse.Book(mTask.getBook_id(), mTask.getBook_name(), mTask.getEdition_name());
            mBookTv.setText(mBook.getEdition_name() + mBook.getBook_name());
        }
    }

    private void initDayRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        initDayAdapter();
    }

    private void initDayAdapter() {
        String[] daysSelArr = null;
        // week_day holds comma-separated day indexes such as "1,3,0".
        if (mTask != null && mTask.getWeek_day() != null) {
            daysSelArr = mTask.getWeek_day().split(",");
        }
        ArrayList<SetTimeDayInfo> testList = new ArrayList<>();
        // Monday first, Sunday (index 0) last
        for (int i = 0; i < 7; i++) {
            SetTimeDayInfo info = new SetTimeDayInfo();
            String dayStr;
            // Index i 0 to 5 maps to DayArray[i + 1] with index i + 1; i 6 maps to DayArray[0]
            // with index 0.
            if (i == 6) {
                dayStr = Constant.DayArray[0];
                info.setIndex(0);
            } else {
                dayStr = Constant.DayArray[i + 1];
                info.setIndex(i + 1);
            }
            info.setDay(dayStr);
            info.setSelect(false);
            if (daysSelArr != null && daysSelArr.length > 0) {
                for (int j = 0; j < daysSelArr.length; j++) {
                    // Each piece must be a plain integer; Integer.valueOf throws
                    // NumberFormatException on anything else, including an empty piece.
                    if (Integer.valueOf(daysSelArr[j]).intValue() == info.getIndex()) {
                        info.setSelect(true);
                        break;
                    }
                }
            }
            testList.add(info);
        }
        mSetTimeDayAdapter = new SetTimeDayAdapter(testList);
        mRecyclerView.setAdapter(mSetTimeDayAdapter);
        // Only taps on the icon child toggle a day; the model flag flips and just that row is
        // rebound.
        mSetTimeDayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SetTimeDayInfo info = (SetTimeDayInfo) adapter.getData().get(position);
                if (view.getId() == R.id.icon) {
                    info.setSelect(!info.getSelect());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onDelAiCourseTaskSuc(BaseApiResponse rsp) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Dismisses only when the dialog is attached, avoiding a call on a fragment that was never
        // added.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Only unknown-host and SSL handshake failures show a toast; other errors are silent.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetAiCourseGradeSuc(AiGradeResponse rsp) {

    }

    @Override
    public void onGetAiCourseTaskSuc(AiCourseTaskResponse rsp) {
    }

    @Override
    public void onGetAiCourseSubjectSuc(AiSubjectResponse rsp) {
        if (rsp.getErrno() != 0) {
            if (rsp.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(rsp.getErrmsg());
            }
        } else {
            // Stores the total subject count before the exclusion filter below.
            PreUtils.putInt("aicourse_sub_max", rsp.getData().size());
            subList.clear();
            for (AiSubjectResponse.Sub sub : rsp.getData()) {
                if (hasSubs != null && !hasSubs.contains(sub.getId())) {
                    subList.add(sub);
                }
                // When editing, the task's subject is selected even if it is excluded from
                // subList.
                if (mTask != null && sub.getId() == mTask.getSubject()) {
                    updateSubject(sub);
                }
            }
            // New task: defaults to the first subject still available.
            if (mTask == null && subList != null && subList.size() > 0) {
                updateSubject(subList.get(0));
            }
        }
    }

    @Override
    public void onGetAiCourseBookSuc(AiBookResponse rsp, boolean isRefresh) {
    }

    @Override
    public void onSetAiCourseTaskSuc(BaseApiResponse rsp) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (rsp.getErrno() != 0) {
            if (rsp.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(rsp.getErrmsg());
            }
        } else {
            EventBus.getDefault().post(new AiCourseSucEvent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_aicourse_save:
                set_ai_course_task();
                break;
            case R.id.aicourse_book_tv:
                // The book picker needs a subject; without one, the tap re-requests the subject
                // list instead.
                if (mSubject == null) {
                    ai_course_subject();
                    return;
                }
                Intent intent = new Intent(AiCourseSetActivity.this, AiCourseBookActivity.class);
                // Read back by AiCourseBookActivity.initView as "subject".
                intent.putExtra("subject", mSubject.getId());
                startActivity(intent);
                break;
            case R.id.aicourse_sub_tv:
                showSubjectPopupWindow(v);
                break;
            default:
                break;
        }
    }

    private void showSubjectPopupWindow(View v) {
        // An empty list means subjects have not loaded, so the tap reloads them instead of showing
        // a popup.
        if (subList.size() == 0) {
            ai_course_subject();
            return;
        }
        AiSubPopupWindow mSubjectPopupWindow = new AiSubPopupWindow(this, subList, mSubject.getName());
        mSubjectPopupWindow.setSubjectListener(new AiSubPopupWindow.SubjectListener() {
            @Override
            public void onItemSelect(AiSubjectResponse.Sub sub) {
                updateSubject(sub);
            }
        });
        mSubjectPopupWindow.showAsDropDown(v,0,0);
    }

    private void updateSubject(AiSubjectResponse.Sub sub) {
        // Compared by reference: the first assignment keeps a book prefilled from a task, while a
        // different subject object drops the book.
        if (mSubject != null && mSubject != sub) {
            mBook = null;
            mBookTv.setText("请选择教材");
        }
        mSubject = sub;
        mSubTv.setText(mSubject.getName());
    }

    /**
     * Joins selected indexes in list order, so Monday, Wednesday and Sunday give "1,3,0"; no
     * selection gives an empty string.
     */
    private String getGroup() {
        String result = "";
        List<SetTimeDayInfo> dataList = mSetTimeDayAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            SetTimeDayInfo info = dataList.get(i);
            if (info.getSelect()) {
                result += info.getIndex() + ",";
            }
        }
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private void ai_course_subject() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("token", token);
        mPresenter.ai_course_subject(paramsMap);
    }

    private void set_ai_course_task() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Checks run in order: login data, book, then at least one weekday.
        if (mBook == null) {
            UIUtils.showToast("请选择教材");
            return;
        }
        mWeekday = getGroup();
        if (mWeekday == null || mWeekday.isEmpty()) {
            UIUtils.showToast("请选择任务时间");
            return;
        }
        // Removes a still-attached dialog before adding it again, since adding an already added
        // fragment throws; commitNow shows it at once.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("token", token);
        paramsMap.put("uid", mUid);
        paramsMap.put("book_id", mBook.getBook_id());
        paramsMap.put("week_day", mWeekday);
        // The task id is sent only when editing an existing task.
        if (mTask != null) {
            paramsMap.put("id", mTask.getId());
        }
        mPresenter.set_ai_course_task(paramsMap);
    }

}
