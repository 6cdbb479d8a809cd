/*
 * Lets the user build a homework plan for one device and send it to the server, either as a new
 * homework or as an update to an existing one. The screen's inputs are the imei, an optional
 * existing HomeWorkBean and the isAssign flag, read in initView; initListener then picks the plan
 * date and builds the list. The list starts with a date header row, followed by one row per task
 * plan. Adding and editing plans happens in IsLandTaskActivity, and the results come back as
 * PlanBean EventBus events. Two parallel lists are kept in step, mIsLandArrs for display and
 * planBeans for sending, which are serialized to JSON and passed to AssignPresenter. Server
 * results return through the IAssignView callbacks.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.IsLandAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.IsLandEntity;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse.HomeWorkBean;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse.PlanBean;
import com.dralatro.rbmanager.modeule.homework.presenter.AssignPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAssignView;
import com.dralatro.rbmanager.modeule.homework.view.HwDayPopupWindow;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * 布置作业岛
 */
public class AssignIslandActivity extends BaseActivity<AssignPresenter> implements View.OnClickListener, IAssignView {

    private static final String TAG = "AssignIslandActivity";
    /**
     * Logged-in session taken from Util; while it is null, addHomework and updateHomework return
     * without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private RecyclerView mRecyclerView;
    private String mImei;
    /**
     * Display rows for the adapter. The header is added first, so the plan row at adapter position
     * p corresponds to planBeans index p - 1.
     */
    private ArrayList<IsLandEntity> mIsLandArrs = new ArrayList<>();
    private IsLandAdapter isLandAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Existing homework handed in by the caller; null when starting from scratch, in which case
     * the list holds only the header.
     */
    private ParentListResponse.HomeWorkBean mBean;
    /**
     * Header row whose date the date popup changes in place before refreshing the adapter.
     */
    private IsLandEntity headEntity;
    /**
     * Plan date as a yyyy-MM-dd string, used for the header, the request title and the plan_date
     * field.
     */
    private String plan_date;
    /**
     * Gates the date, add-task, edit and send actions; when false, each of them shows the Message
     * toast instead.
     */
    private boolean isCanEdit = true;
    /**
     * Holds at most one player at a time; playAudio releases the old one before creating the next,
     * and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Voice icon of the audio item clicked last; its background is cast to AnimationDrawable to
     * start and stop the playing animation.
     */
    private View mAniView;
    /**
     * Plans that getPlanBean serializes for sending, in the same order as the plan rows in
     * mIsLandArrs.
     */
    private List<PlanBean> planBeans = new ArrayList<>();
    /**
     * When true, sending always creates a new homework, and a plan date of today or earlier is
     * moved to today; when false with an existing mBean, sending updates that homework.
     */
    private boolean isAssign = false;
    private static final String Message = "不能修改当天及以前的作业岛";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its native resources; nulling it keeps playAudio from
        // touching a released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Matches the register call in initListener, so events stop arriving once the screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AssignPresenter createPresenter() {
        return new AssignPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_island_layout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the three inputs are saved; on recreation the rows are rebuilt from mBean by
        // initAdapter.
        outState.putString("imei", mImei);
        outState.putParcelable("bean", mBean);
        outState.putBoolean("isAssign", isAssign);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the intent, so a recreated screen keeps the values it
        // was started with.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mBean = savedInstanceState.getParcelable("bean");
            isAssign = savedInstanceState.getBoolean("isAssign");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mBean = getIntent().getParcelableExtra("bean");
            isAssign = getIntent().getBooleanExtra("isAssign", false);
        }

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One progress dialog is created here and reused for every send; addHomework and
        // updateHomework remove it before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a session no request can be signed, so the user is sent to log in again.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    /**
     * Picks the plan date in order: the existing homework's date first, then today when
     * reassigning a homework dated today or earlier, and today when there is no homework at all.
     */
    private void initAssign() {
        if (mBean != null) {
            plan_date = mBean.getPlan_date();
            // isPlanDateBeforeToday reads plan_date, so the assignment on the line above must
            // happen first.
            if (isAssign && isPlanDateBeforeToday()) {
                plan_date = DateUtil.getCurrentDate("yyyy-MM-dd");
            }
        } else {
            plan_date = DateUtil.getCurrentDate("yyyy-MM-dd");
        }
    }

    private void initHeaderEntity() {
        headEntity = new IsLandEntity();
        headEntity.setType(1);
        headEntity.setPlan_date(plan_date);
        mIsLandArrs.add(headEntity);
    }

    /**
     * The parsed date is midnight at the start of that day, and it is compared against the current
     * moment. So today's date counts as "before today" (midnight is earlier than now), while
     * tomorrow's date gives false. A string that fails to parse also gives false.
     */
    private boolean isPlanDateBeforeToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date postingDate = dateFormat.parse(plan_date);
            Date currentDate = new Date(System.currentTimeMillis());
            if (postingDate.before(currentDate) || postingDate.equals(currentDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds each of the homework's plans to planBeans and as a type 2 row, in the same order, which
     * keeps the index alignment that deletePlanItem relies on.
     */
    private void initIsLandEntity() {
        if (mBean == null) {
            return;
        }
        if (mBean.getHomework_plan() == null) {
            return;
        }
        planBeans.clear();
        for (PlanBean planBean : mBean.getHomework_plan()) {
            planBeans.add(planBean);
            IsLandEntity isLandEntity = new IsLandEntity();
            isLandEntity.setType(2);
            isLandEntity.setPlanBean(planBean);
            mIsLandArrs.add(isLandEntity);
        }
    }

    /**
     * The header must be added before the plan rows, because plan rows are assumed to start at
     * adapter position 1.
     */
    private void initAdapter() {
        initHeaderEntity();
        initIsLandEntity();
        isLandAdapter = new IsLandAdapter(mIsLandArrs, this) {
            @Override
            public void audioItemClick(HwFileModel fileModel, View aniView) {
                // Stops the previous icon's animation before mAniView is switched, so only one
                // voice icon animates at a time.
                stopAnimation();
                mAniView = aniView.findViewById(R.id.iv_voice_id);
                LogCat.error(TAG, "mAniView = " + mAniView);
                startAnimation();
                playAudioWithIndex(fileModel);
            }
        };
        mRecyclerView.setAdapter(isLandAdapter);
        isLandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row action checks isCanEdit first and falls back to the Message toast.
                switch (view.getId()) {
                    case R.id.tv_island_date:
                        if (!isCanEdit) {
                            UIUtils.showToast(Message);
                            break;
                        }
                        showDatePopup();
                        break;
                    case R.id.add_task:
                        if (!isCanEdit) {
                            UIUtils.showToast(Message);
                            break;
                        }
                        enterIsLandActivity();
                        break;
                    case R.id.tv_plan_edit:
                        if (!isCanEdit) {
                            UIUtils.showToast(Message);
                            break;
                        }
                        // position is the adapter position and includes the header; it is passed
                        // on unchanged so a later delete can remove the same row.
                        IsLandEntity isLandEntity = (IsLandEntity) adapter.getData().get(position);
                        showAlertDialog(AssignIslandActivity.this, isLandEntity.getPlanBean(), position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void stopAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            // selectDrawable(0) after stop resets the icon to its first frame, so it doesn't
            // freeze mid-animation.
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    public void startAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.start();
        }
    }

    /**
     * An IOException from setting the source or preparing is only printed; the icon animation
     * started by audioItemClick keeps running in that case.
     */
    private void playAudioWithIndex(final HwFileModel fileModel) {
        try {
            LogCat.error(TAG, "fileModel = " + fileModel);
            playAudio(fileModel);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the remote file_url and falls back to the local path. prepare() is the synchronous
     * call, so playback starts only once it returns. The completion listener resets the icon when
     * the clip ends.
     */
    private void playAudio(final HwFileModel fileModel) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        if (fileModel.getFile_url() != null) {
            mediaPlayer.setDataSource(fileModel.getFile_url());
        } else if (fileModel.getLocalPath() != null) {
            mediaPlayer.setDataSource(fileModel.getLocalPath());
        }
        mediaPlayer.prepare();
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogCat.error(TAG, "onCompletion fileModel = " + fileModel);
                stopAnimation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showBackAlert();
    }

    public void showBackAlert() {
        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "作业还未发送\n确认要退出吗?", "确认", "取消", true);
        // commitNowAllowingStateLoss shows the dialog right away and does not fail if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(noticeDialog, "notice_dialog").commitNowAllowingStateLoss();
    }


    /**
     * Option 0 opens the task screen with this plan for editing; option 1 asks for confirmation
     * and then deletes the row at the captured adapter position.
     */
    private void showAlertDialog(final Context context, final PlanBean planBean, final int position) {
        final String[] items = {"编辑", "删除"};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        if (which == 0) {
                            enterIsLandActivity(planBean);
                        } else if (which == 1) {
                            showIslandDeleteAlert(position);
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_hw_add).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        // Registering happens before the list is built, so events posted by IsLandTaskActivity can
        // reach onTaskPlanEvent.
        EventBus.getDefault().register(this);
        // initAssign must run before initAdapter, because the header row copies plan_date when it
        // is created.
        initAssign();
        initAdapter();
    }

    private void showDatePopup() {
        // The popup opens on the current plan_date; a picked date updates both the field and the
        // header row, and the whole list is redrawn.
        new XPopup.Builder(this)
                .asCustom(new HwDayPopupWindow(this, plan_date, new HwDayPopupWindow.OnListener() {
                    @Override
                    public void onSuccess(String date) {
                        plan_date = date;
                        headEntity.setPlan_date(plan_date);
                        isLandAdapter.notifyDataSetChanged();
                    }
                })).show();
    }

    /**
     * Opens the task screen with no plan to create a new one; the result arrives through
     * onTaskPlanEvent.
     */
    private void enterIsLandActivity() {
        Intent intent = new Intent(this, IsLandTaskActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    /**
     * Passes the plan to be edited; the edited copy comes back through onTaskPlanEvent and is
     * matched by id or serial_id.
     */
    private void enterIsLandActivity(PlanBean planBean) {
        Intent intent = new Intent(this, IsLandTaskActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("planBean", planBean);
        startActivity(intent);
    }

    private void showIslandDeleteAlert(int position) {
        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                deletePlanItem(position);
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "确认删除吗？", "确认", "取消", true);
        getSupportFragmentManager().beginTransaction().add(noticeDialog, "notice_dialog").commitNowAllowingStateLoss();
    }

    private void deletePlanItem(int position) {
        // Removes the display row, then the matching plan at position - 1, since the header takes
        // index 0. Example: deleting adapter position 2 removes planBeans[1]. The size check skips
        // the second removal when that index is out of range.
        mIsLandArrs.remove(position);
        if (position - 1 < planBeans.size()) {
            planBeans.remove(position - 1);
        }
        isLandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_return:
                showBackAlert();
                break;
            case R.id.btn_hw_add:
                // Sending needs editing allowed and at least one plan; otherwise only a toast is
                // shown.
                if (isCanEdit) {
                    if (planBeans.size() > 0) {
                        showHomeAddAlert();
                    } else {
                        UIUtils.showToast("请添加任务");
                    }
                } else {
                    UIUtils.showToast(Message);
                }
                break;
            default:
                break;

        }

    }

    private void showHomeAddAlert() {
        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                // Sending happens only after the user confirms.
                handleHomeworkReq();
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "确认发送作业吗？", "确认", "取消", true);
        getSupportFragmentManager().beginTransaction().add(noticeDialog, "notice_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Chooses between update and add. Without isAssign, an existing homework is updated by its id;
     * in every other case a new homework is added, including an existing bean with isAssign true.
     * The title is the month-formatted plan_date plus a fixed suffix. A JSONException while
     * building the plans aborts the send.
     */
    private void handleHomeworkReq() {
        try {
            String str = getPlanBean();
            LogCat.debug(TAG, "isAssign = " + isAssign + "mBean = " + mBean);
            String title = DateUtil.formatToMonth(plan_date) + "的作业岛";
            if (!isAssign && mBean != null) {
                updateHomework(mBean.getId(), title, plan_date, str);
            } else {
                addHomework(title, plan_date, str);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskPlanEvent(PlanBean planBean) {
        LogCat.info(TAG, "planBean = " + planBean);
        // An edited plan rebuilds both lists from the current rows; a new plan is appended to
        // both, keeping planBeans aligned with rows 1..n.
        if (planBean.isEdit()) {
            //编辑
            planBeans.clear();
            ArrayList<IsLandEntity> isLandEntities = new ArrayList<>();
            for (IsLandEntity entity : mIsLandArrs) {
                // The header is recreated with the current plan_date instead of reusing the old
                // entity.
                if (entity.getType() == 1) {
                    IsLandEntity isLandEntity = new IsLandEntity();
                    isLandEntity.setType(1);
                    isLandEntity.setPlan_date(plan_date);
                    isLandEntities.add(isLandEntity);
                } else {
                    IsLandEntity isLandEntity = new IsLandEntity();
                    // A row matches when its id is positive and equals the event's id, or when its
                    // serial_id is positive and equals the event's serial_id. Ids of 0 never
                    // match, so plans not yet saved on the server are matched only by serial_id.
                    if ((entity.getPlanBean().getId() > 0 && entity.getPlanBean().getId() == planBean.getId()) ||
                            (entity.getPlanBean().getSerial_id() > 0 && entity.getPlanBean().getSerial_id() == planBean.getSerial_id())) {
                        isLandEntity.setPlanBean(planBean);
                        planBeans.add(planBean);
                    } else {
                        isLandEntity.setPlanBean(entity.getPlanBean());
                        planBeans.add(entity.getPlanBean());
                    }
                    isLandEntities.add(isLandEntity);
                }
            }
            mIsLandArrs = isLandEntities;
            // The list is swapped for the rebuilt one; setNewData gives the adapter the same
            // reference that later deletes modify.
            isLandAdapter.setNewData(mIsLandArrs);
        } else {
            //添加
            planBeans.add(planBean);
            IsLandEntity planEntity = new IsLandEntity();
            planEntity.setPlanBean(planBean);
            mIsLandArrs.add(planEntity);
        }
        isLandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddHomeworkSuccess(BaseApiResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Errno 0 means success. 8002 leads to relogin, and any other code shows the server's
        // errmsg.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // On success an empty HomeWorkBean event is posted for any subscribers before the
            // screen closes.
            EventBus.getDefault().post(new HomeWorkBean());
            finish();
        }
    }

    @Override
    public void onUpdateHomeworkSuccess(BaseApiResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Same handling as onAddHomeworkSuccess: 8002 relogs, other nonzero codes show errmsg, and
        // 0 posts the event and closes.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            EventBus.getDefault().post(new HomeWorkBean());
            finish();
        }
    }

    @Override
    public void onDelHomeworkSuccess(BaseApiResponse response, int position) {

    }

    @Override
    public void onGetHomeworkParentSuccess(ParentListResponse response) {

    }

    @Override
    public void onError(Throwable throwable, int what) {
        // The progress dialog is always dismissed first. A no-network error shows its toast and
        // then goes on to the what check, while an SSL handshake error returns early and skips it.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        // When what is 2, an extra send-failure toast is shown.
        if (what == 2) {
            UIUtils.showToast("发送失败");
        }
    }


    /**
     * Builds one JSON object per plan in planBeans order. id is included only when it is positive,
     * so unsaved plans go without one, and deleted is always 0. pictures, audio_list and
     * video_list are added only when the list is non-null, and media entries carry only file_url
     * and duration. Example: a new plan with no media gives an object with deleted, task_id,
     * task_duration, min_duration and remark only.
     */
    private String getPlanBean() throws JSONException {
        JSONArray array = new JSONArray();
        for (PlanBean planBean : planBeans) {
            LogCat.debug(TAG, "getPlanBean  = " + planBean);
            JSONObject object = new JSONObject();
            if (planBean.getId() > 0) {
                object.put("id", planBean.getId());
            }
            object.put("deleted", 0);
            // getTask() must be non-null here, or a NullPointerException ends the send.
            object.put("task_id", planBean.getTask().getId());
            object.put("task_duration", planBean.getTask_duration());
            object.put("min_duration", planBean.getMin_duration());
            LogCat.debug(TAG, "remark = " + planBean.getRemark());
            object.put("remark", planBean.getRemark());
            JSONArray picArray = new JSONArray();
            if (planBean.getPictures() != null) {
                for (String picture : planBean.getPictures()) {
                    picArray.put(picture);
                }
                object.put("pictures", picArray);
            }
            if (planBean.getAudio_list() != null) {
                JSONArray audioJsonArray = new JSONArray();
                for (HwFileModel audioModel : planBean.getAudio_list()) {
                    JSONObject audioObj = new JSONObject();
                    audioObj.put("file_url", audioModel.getFile_url());
                    audioObj.put("duration", audioModel.getDuration());

                    audioJsonArray.put(audioObj);
                }
                object.put("audio_list", audioJsonArray);
            }
            if (planBean.getVideo_list() != null) {
                JSONArray videoJsonArray = new JSONArray();
                for (HwFileModel videoModel : planBean.getVideo_list()) {
                    JSONObject videoObj = new JSONObject();
                    videoObj.put("file_url", videoModel.getFile_url());
                    videoObj.put("duration", videoModel.getDuration());

                    videoJsonArray.put(videoObj);
                }
                object.put("video_list", videoJsonArray);
            }
            array.put(object);
        }
        String plans = array.toString();
        LogCat.info(TAG, "jsonString = " + plans);
        return plans;
    }

    /**
     * URL-encodes as UTF-8 and returns the input unchanged if encoding throws.
     */
    private String urlEnodeUTF8(String str) {

        try {
            str = URLEncoder.encode(str, "UTF-8");

        } catch (Exception e) {

            e.printStackTrace();
        }

        return str;

    }

    /**
     * Signs the request with sn, built from the uid in its getUid8 form, a timestamp and the MD5
     * of that same form. It then shows the progress dialog and passes the query fields and the
     * plan JSON to the presenter as two separate maps. Integer.valueOf throws if the stored uid is
     * not numeric.
     */
    private void addHomework(String title, String checkDate, String plans) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        // add indeterminate progress
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            // The shared dialog fragment is removed first when it is already added, because adding
            // an added fragment again throws.
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("title", title);
        map.put("plan_date", checkDate);

        // the map holds sn and token, so only non-secret fields are logged
        LogCat.debug(TAG, "map = {imei=" + mImei + ", title=" + title + ", plan_date=" + checkDate + "}");
        Map<String, String> map2 = new HashMap<>();
        // The plan JSON goes in its own map, apart from the signed fields.
        map2.put("plan", plans);
        LogCat.debug(TAG, "map2 = " + map2);
        mPresenter.addHomework(map, map2);
    }

    /**
     * Same flow as addHomework, but the map also carries the existing homework's id; the
     * presenter's third argument is passed as null.
     */
    private void updateHomework(int id, String title, String planDate, String plans) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        // add indeterminate progress
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("title", title);
        map.put("id", id);
        map.put("plan_date", planDate);

        Map<String, String> map2 = new HashMap<>();
        map2.put("plan", plans);
        LogCat.debug(TAG, "map2 = " + map2);
        mPresenter.updateHomework(map, map2, null);
    }

}
