/*
 * Shows the AI course tasks for one uid as a list, and lets the user delete a task, open one, or
 * start a new one in AiCourseSetActivity. initData reads the stored login response. initListener
 * registers with EventBus and triggers the first load. Each load goes through refresh, which
 * builds signed request parameters and hands them to the presenter. The presenter's results come
 * back through the IAiCourseView callbacks, which rebuild taskBeans and subjects in place and
 * redraw the adapter. A confirmed delete, or an AiCourseSucEvent posted on the bus, runs the same
 * refresh path, and an errno of 8002 in any handled response sends the user back to login.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseSetActivity;
import com.dralatro.rbmanager.modeule.aicoursetask.adapter.AiCourseTaskAdapter;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseEntity;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseSucEvent;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.AiCourseTaskPresenter;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.IAiCourseView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the view for AiCourseTaskPresenter and the owner of the list state; the presenter
 * is created by createPresenter and used through mPresenter.
 */
public class AICourseTaskFragment extends BaseFragment<AiCourseTaskPresenter> implements IAiCourseView, View.OnClickListener {

    private static final String TAG = "AICourseTaskFragment";
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View mNoDataView;

    /**
     * Login data read in initData; while it is null, both request methods return without sending
     * anything.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The uid whose tasks are listed; it is sent as the "uid" request parameter and passed on to
     * AiCourseSetActivity.
     */
    private String mUid;

    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled rather than
     * replaced; it holds the task entries plus an optional trailing type-1 entry.
     */
    private ArrayList<AiCourseEntity> taskBeans = new ArrayList<>();
    private AiCourseTaskAdapter courseTaskAdapter;

    /**
     * Subject values of the loaded tasks, in the same order as the task entries; it is rebuilt on
     * every successful load and passed to the new-course screen.
     */
    private ArrayList<Integer> subjects = new ArrayList<>();

    public AICourseTaskFragment() {
    }

    /**
     * Sets mUid directly; onCreate only overwrites it when arguments exist, and this constructor
     * sets none.
     */
    public AICourseTaskFragment(String uid) {
        mUid = uid;
    }


    /**
     * Stores the uid in the arguments bundle under "uid", the key that onCreate reads back.
     */
    public static AICourseTaskFragment newInstance(String uid) {
        AICourseTaskFragment fragment = new AICourseTaskFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUid = getArguments().getString("uid");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener so the fragment stops receiving
        // AiCourseSucEvent once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AiCourseTaskPresenter createPresenter() {
        return new AiCourseTaskPresenter(this);
    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        initRefreshLayout(contentView);
        initRecyclerView(contentView);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data the user is sent to relogin; the fragment stays, and its requests
        // become no-ops.
        if (mMobileRegisterResponse == null){
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus.getDefault().register(this);
        // The spinner is turned on only when logged in, because get_ai_course_task sends nothing
        // when mMobileRegisterResponse is null, and no callback would then turn the spinner off.
        refresh();
        if (mMobileRegisterResponse != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_a_i_course_task;
    }

    /**
     * Runs on the main thread because it touches views; it reloads the list and shows the spinner
     * until onGetAiCourseTaskSuc or onError clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskSucEvent(AiCourseSucEvent data){
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setEnabled(true);
        // A pull gesture needs no explicit setRefreshing(true), since SwipeRefreshLayout shows its
        // own indicator.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The parent is passed only so the root's layout params resolve; attachToRoot is false, so
        // the view is not added to the hierarchy here.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        mNoDataView.setBackgroundColor(Color.WHITE);
        emptyText.setText("无数据");

        // Built over taskBeans itself, so later edits to that list appear after
        // notifyDataSetChanged.
        courseTaskAdapter = new AiCourseTaskAdapter(taskBeans);
        courseTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data, which is taskBeans, including the
                // trailing add entry when it is present.
                AiCourseEntity courseEntity = (AiCourseEntity) adapter.getData().get(position);
                AiCourseTaskResponse.Task task = courseEntity.getTask();
                switch (view.getId()) {
                    case R.id.btn_ai_task_del:
                        // Deletion needs confirmation; the task id travels into the dialog and is
                        // only sent when the positive button is pressed.
                        showDeleteDialog("提示", "确定要删除该任务吗？", task.getId());
                        break;
                    case R.id.btn_aicourse_new:
                        //新建课程
                        Intent testIntent = new Intent(getActivity(), AiCourseSetActivity.class);
                        testIntent.putExtra("uid", mUid);
                        testIntent.putExtra("subjects", subjects);
                        startActivity(testIntent);
                        break;
                    // The item, the list and the "click" ids all open the existing task, passing
                    // the task object as an extra next to the uid.
                    case R.id.ai_task_item:
                    case R.id.recyclerview:
                    case R.id.click:
                        Intent intent = new Intent(getActivity(), AiCourseSetActivity.class);
                        intent.putExtra("uid", mUid);
                        intent.putExtra("task", task);
                        startActivity(intent);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(courseTaskAdapter);
    }

    /**
     * Single entry point for reloading, shared by first load, pull to refresh, the bus event and a
     * successful delete.
     */
    private void refresh() {
        get_ai_course_task();
    }

    @Override
    public void onSetAiCourseTaskSuc(BaseApiResponse response) {

    }

    @Override
    public void onGetAiCourseTaskSuc(AiCourseTaskResponse response) {
        // The spinner stops before the errno check, so it clears on success, on relogin and on
        // error messages alike.
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() == 0){
            // Both lists are cleared together and filled in one loop, so subjects.get(i) belongs
            // to the task at taskBeans.get(i).
            taskBeans.clear();
            subjects.clear();
            for (AiCourseTaskResponse.Task task : response.getData()) {
                taskBeans.add(new AiCourseEntity(0, task));
                subjects.add(Integer.valueOf(task.getSubject()));
            }
            // Limit read from preferences with a default of 20. With 19 tasks the size is 19,
            // below 20, so the add entry is appended and the list shows 20 rows. With 20 tasks no
            // add entry appears, so no new task can be started from the list. An empty response
            // with the default leaves only the add entry.
            int max_num = PreUtils.getInt("aicourse_sub_max", 20);
            if (taskBeans.size() < max_num) {
                // trailing entry for adding a new task
                taskBeans.add(new AiCourseEntity(1));
            }
            courseTaskAdapter.notifyDataSetChanged();
        }else if(response.getErrno() == 8002){
            mActivity.relogin();
        }else {
            UIUtils.showToast(response.getErrmsg());
        }

    }

    @Override
    public void onDelAiCourseTaskSuc(BaseApiResponse response) {
        // A successful delete reloads the whole list from the server instead of removing the row
        // locally, and it shows the spinner until the reload returns.
        if (response.getErrno() == 0){
            refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        }else if(response.getErrno() == 8002){
            mActivity.relogin();
        }else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Stops the spinner for every failure, but only an unknown host or a failed SSL handshake
     * produces a toast; other throwables end silently.
     */
    @Override
    public void onError(Throwable throwable, int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Builds a modal confirm dialog whose look comes from the confirm_dialog_* resources; the
     * title and body come from the arguments, and only the positive button sends the delete.
     */
    private void showDeleteDialog(String title, String body, int task_id) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Resources are read through getContext() when the config callbacks run,
                        // so the fragment must still be attached at that point.
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = getContext().getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        //点击空白是否消失
                        params.canceledOnTouchOutside = false;
                        //按返回键是否消失
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = 1;
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {//设置内容
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // task_id is captured from the method argument, so each dialog deletes the
                        // task it was opened for.
                        del_course_task(task_id);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = getContext().getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = getContext().getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) getContext().getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = getContext().getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = getContext().getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = getContext().getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = getContext().getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = getContext().getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * Sends nothing when not logged in. sn is built by Util.getSn from the account uid passed
     * through getUid8, the current timestamp, and the MD5 of that same getUid8 value. The "uid"
     * parameter is mUid, the listed uid, not the account uid.
     */
    private void get_ai_course_task() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp()
                , MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parame = new HashMap<>();
        parame.put("sn", sn);
        parame.put("token", token);
        parame.put("uid", mUid);
        mPresenter.get_ai_course_task(parame);
    }

    /**
     * Uses the same sn, token and uid as the list request, plus the task id; the result arrives in
     * onDelAiCourseTaskSuc.
     */
    private void del_course_task(int task_id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp()
                , MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parame = new HashMap<>();
        parame.put("sn", sn);
        parame.put("token", token);
        parame.put("uid", mUid);
        parame.put("task_id", task_id);
        mPresenter.del_course_task(parame);
    }

    /**
     * Left empty: this screen sends only the list and delete requests, so book, subject and grade
     * results do not arrive here.
     */
    @Override
    public void onGetAiCourseBookSuc(AiBookResponse response, boolean isLoadMore) {

    }

    @Override
    public void onGetAiCourseSubjectSuc(AiSubjectResponse response) {

    }

    @Override
    public void onGetAiCourseGradeSuc(AiGradeResponse response) {

    }
}
