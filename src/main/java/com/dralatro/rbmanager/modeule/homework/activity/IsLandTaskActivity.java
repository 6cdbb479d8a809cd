/*
 * Lets the user build or edit one homework "island" plan by choosing a subject and task from a
 * server list, setting a practice duration and a minimum duration, writing a remark, and attaching
 * pictures, videos and recorded audio, each uploaded as soon as it is added. The imei and an
 * optional existing PlanBean come from the launching intent or from saved state. When a PlanBean
 * is present, the screen is pre-filled from it and works as an edit. The task list is requested
 * through getUserTask and arrives in onGetTaskSuccess, which builds the subject and task grids.
 * Uploads go out through uploadTaskFile and come back in onUploadFileSuccess, which appends to
 * picArr or audioArr. On confirm, handleTaskResult builds a new PlanBean and posts it on EventBus,
 * and the activity finishes.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HwAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.HwPicAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskListAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskSubjectAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskAddResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.modeule.homework.model.TaskCustomResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.ITaskView;
import com.dralatro.rbmanager.modeule.homework.presenter.TaskPresenter;
import com.dralatro.rbmanager.modeule.homework.view.AudioRecordWindow;
import com.dralatro.rbmanager.modeule.homework.view.TaskAddPopupWindow;
import com.dralatro.rbmanager.modeule.homework.view.TaskDurationPopup;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.ImageUtils;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.AudioPlayUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the ITaskView for TaskPresenter, so every server result arrives through the callbacks
 * below. It is also the one click listener for the header and attachment buttons.
 */
public class IsLandTaskActivity extends BaseActivity<TaskPresenter> implements ITaskView, View.OnClickListener {

    private static final String TAG = "IsLandTaskActivity";
    private RecyclerView mSubRecView;
    private RecyclerView mTaskRecView;
    private RxPermissions mRxPermissions;

    /**
     * Holds pictures and videos together. Videos are flagged with setVideo(true) and split apart
     * again in handleTaskResult, and the nine-item cap in openGallery and openCamera counts both
     * kinds.
     */
    private ArrayList<HwFileModel> picArr = new ArrayList<>();
    /**
     * Recorded or restored audio clips, capped at three by pickAudioPermission. playAudioWithIndex
     * leaves at most one entry with isPlayIng set.
     */
    private ArrayList<HwFileModel> audioArr = new ArrayList<>();

    private RecyclerView mAudioRecView;
    private RecyclerView mPicRecView;
    private HwPicAdapter mPicAdapter;
    private HwAudioAdapter mAudiodapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The single player shared by all audio rows. It is released before each new clip and in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Tasks of the selected subject. This is the same list object as that subject's task_list in
     * subBeans, so items added here also change subBeans. After initSubTaskAdapter runs, its last
     * element is the "add" placeholder.
     */
    private ArrayList<TaskBean> mTaskBeans;
    /**
     * Stays null until the first successful onGetTaskSuccess, then is replaced by a fresh list on
     * every reload.
     */
    private ArrayList<TaskListResponse.TaskListBean> subBeans;
    private TaskSubjectAdapter mSubAdapter;
    private TaskListAdapter mTaskAdapter;
    /**
     * Subject of the selected grid cell, sent as "subject" when a custom task is added.
     */
    private String mSubject;
    private String remark;
    /**
     * The selected task. Null means no choice yet, and handleTaskResult refuses to continue while
     * it is null.
     */
    private TaskBean taskBean;
    /**
     * Request codes for startActivityForResult. They share numeric values with the UPLOAD_* codes
     * below, but the two sets are never compared with each other.
     */
    private static final int PICK_RESULT_CODE = 1;
    private static final int VIDEO_RESULT_CODE = 2;
    private static final int CAMERA_RESULT_CODE = 3;
    /**
     * Output file for the camera intent. It has a fixed name in the external cache dir and is
     * recreated empty by each openCamera call.
     */
    private File mTempFile;
    /**
     * Upload kinds passed to the presenter, which returns them as taskType in onUploadFileSuccess
     * to choose the target list.
     */
    private static final int UPLOAD_PIC = 1;
    private static final int UPLOAD_AUDIO = 2;
    private static final int UPLOAD_VIDEO = 3;

    private String mImei;
    private EditText etRemark;
    private TextView tvTaskDuration;
    private TextView tvMinDuration;
    /**
     * Stored in seconds: initTaskDuartion divides by 60 for display. A value of 0 is shown as "不限"
     * (unlimited).
     */
    private int task_duration;//练习时长
    private int min_duration;//最小提交时长
    private BaseProgressDialog mBaseProgressDialog; //进度框

    /**
     * The plan being edited. Null means a new plan is being created, which changes the title, the
     * button text and how handleTaskResult sets id and serial.
     */
    private ParentListResponse.PlanBean mBean;

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that initView can restore them when the activity is recreated.
        outState.putString("imei", mImei);
        outState.putParcelable("planBean", mBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes precedence over the launching intent, so a recreated screen keeps the
        // same device and plan.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mBean = savedInstanceState.getParcelable("planBean");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mBean = getIntent().getParcelableExtra("planBean");
        }

        mSubRecView = findViewById(R.id.recyclerview);
        mSubRecView.setHasFixedSize(true);
        // The subject grid uses four columns. The task, picture and audio grids below use three.
        mSubRecView.setLayoutManager(new GridLayoutManager(this, 4));

        mTaskRecView = findViewById(R.id.recyclerview1);
        mTaskRecView.setHasFixedSize(true);
        mTaskRecView.setLayoutManager(new GridLayoutManager(this, 3));

        mPicRecView = findViewById(R.id.recyclerview2);
        mPicRecView.setHasFixedSize(true);
        mPicRecView.setLayoutManager(new GridLayoutManager(this, 3));

        mAudioRecView = findViewById(R.id.recyclerview3);
        mAudioRecView.setHasFixedSize(true);
        mAudioRecView.setLayoutManager(new GridLayoutManager(this, 3));

        etRemark = findViewById(R.id.et_remark);
        tvTaskDuration = findViewById(R.id.tv_task_duration);
        tvMinDuration = findViewById(R.id.tv_min_duration);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Disabled, so the pull gesture does nothing on this screen.
        mSwipeRefreshLayout.setEnabled(false);
        // One dialog instance is reused for every upload. uploadTaskFile detaches it if needed and
        // adds it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        //登录账号
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no stored account exists, relogin is called. getUserTask then returns early because
        // the response field is still null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        getUserTask();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.date_select).setOnClickListener(this);
        findViewById(R.id.select_image).setOnClickListener(this);
        findViewById(R.id.select_camera_ll).setOnClickListener(this);
        findViewById(R.id.record_audio).setOnClickListener(this);
        findViewById(R.id.btn_task_add).setOnClickListener(this);
        findViewById(R.id.tv_task_manage).setOnClickListener(this);
        findViewById(R.id.min_date_select).setOnClickListener(this);

        mRxPermissions = new RxPermissions(this);
        // Registration happens before initAdapter, so TaskBean events are received from this point
        // on.
        EventBus.getDefault().register(this);
        initAdapter();
        // The minimum-duration selector is hidden when the current data bean's has_homework value
        // is below 2.
        if (MyApp.getInstance().getCurDataBean().getHas_homework() < 2) {
            findViewById(R.id.min_date_select).setVisibility(View.GONE);
        }
    }

    /**
     * Fills picArr and audioArr from the edited plan before initAdapter creates the adapters, so
     * existing attachments appear immediately. Pictures are added first and videos after them.
     */
    private void initIslandData() {
        if (mBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.top_title)).setText("编辑作业岛");
        ((TextView) findViewById(R.id.btn_task_add)).setText("更新");
        // Picture URLs become HwFileModel entries with only file_url set, matching how uploaded
        // pictures are added in onUploadFileSuccess.
        for (String url : mBean.getPictures()) {
            HwFileModel fileModel = new HwFileModel();
            fileModel.setFile_url(url);
            picArr.add(fileModel);
        }

        if (mBean.getAudio_list() != null) {
            audioArr.addAll(mBean.getAudio_list());
        }

        for (HwFileModel video : mBean.getVideo_list()) {
            video.setVideo(true);
            picArr.add(video);
        }
        etRemark.setText(mBean.getRemark());
        // The plan's durations replace the defaults of zero, and the labels are refreshed right
        // after.
        task_duration = mBean.getTask_duration();
        min_duration = mBean.getMin_duration();
        initTaskDuartion();
        initMinDuartion();
    }

    /**
     * Uses integer division: 1800 gives "30分钟", 90 gives "1分钟", and 0 or any negative value gives
     * "不限".
     */
    private void initTaskDuartion() {
        String taskStr;
        if (task_duration > 0) {
            taskStr = (task_duration / 60) + "分钟";
        } else {
            taskStr = "不限";
        }
        tvTaskDuration.setText(taskStr);
    }

    /**
     * Same formatting as initTaskDuartion, applied to min_duration and its own label.
     */
    private void initMinDuartion() {
        String taskStr;
        if (min_duration > 0) {
            taskStr = (min_duration / 60) + "分钟";
        } else {
            taskStr = "不限";
        }
        tvMinDuration.setText(taskStr);
    }


    public void initAdapter() {
        // Must run before the adapters are built, because each adapter wraps the same list
        // instance that this call fills.
        initIslandData();

        mPicAdapter = new HwPicAdapter(this, picArr);
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter shows picArr directly, so a child click deletes the item at the same
                // index and refreshes the whole grid.
                picArr.remove(position);
                mPicAdapter.notifyDataSetChanged();
            }
        });

        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview receives the whole mixed list of pictures and videos and opens at
                // the tapped index, with no transition duration and a number indicator.
                GPreviewBuilder.from(((IsLandTaskActivity) mContext))
                        .setData(picArr)
                        .setCurrentIndex(position)
                        .setDuration(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        mPicRecView.setAdapter(mPicAdapter);

        mAudiodapter = new HwAudioAdapter(this, audioArr);
        mAudiodapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each audio row has two child targets: the delete icon removes the clip, and the
                // play area toggles playback.
                switch (view.getId()) {
                    case R.id.iv_audio_delete:
                        audioArr.remove(position);
                        mAudiodapter.notifyDataSetChanged();
                        break;
                    case R.id.sll_play_id:
                        playAudioWithIndex(position);
                        break;
                }
            }
        });

        mAudioRecView.setAdapter(mAudiodapter);
    }

    /**
     * Toggles the tapped row and clears every other row, so at most one row shows as playing.
     * Tapping a playing row sets its flag to false, and playAudio then only releases the player,
     * which stops it.
     */
    private void playAudioWithIndex(int position) {
        for (int i = 0; i < audioArr.size(); i++) {
            HwFileModel fileModel = audioArr.get(i);
            if (position == i) {
                fileModel.setPlayIng(!fileModel.isPlayIng());
                try {
                    playAudio(fileModel);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the source cannot be set, the flag is reset so the row does not stay
                    // marked as playing.
                    fileModel.setPlayIng(false);
                    UIUtils.showToast("语音播放失败");
                }
            } else {
                fileModel.setPlayIng(false);
            }
        }

        // One full refresh after the loop updates the play state of every row at once.
        mAudiodapter.notifyDataSetChanged();
    }


    /**
     * The previous player is always released first, so starting one clip stops any other. A remote
     * file_url is preferred over localPath. prepareAsync() keeps the calling thread free.
     */
    private void playAudio(HwFileModel fileModel) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // When the flag has just been turned off, no new player is created, so the clip stays
        // stopped.
        if (fileModel.isPlayIng()) {
            mediaPlayer = new MediaPlayer();
            if (fileModel.getFile_url() != null) {
                mediaPlayer.setDataSource(fileModel.getFile_url());
            } else if (fileModel.getLocalPath() != null) {
                mediaPlayer.setDataSource(fileModel.getLocalPath());
            }
            AudioPlayUtil.prepareAndStart(mediaPlayer, "语音播放失败");
            // When a clip ends, its flag is cleared and the list is redrawn, so the row shows as
            // stopped.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    fileModel.setPlayIng(false);
                    mAudiodapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Any TaskBean posted on EventBus reloads the task list on the main thread. The event's
     * contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUpdateEvent(TaskBean taskBean) {
        LogCat.debug(TAG, "onTaskUpdateEvent");
        // onGetTaskSuccess then rebuilds subBeans and both grids from the new server data.
        getUserTask();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_task_add:
                // Finishes only when validation passes and the plan has been posted.
                if (handleTaskResult()) {
                    finish();
                }
                break;
            case R.id.date_select:
                showDatePopup();
                break;
            case R.id.min_date_select:
                showMinPopup();
                break;
            case R.id.record_audio:
                pickAudioPermission();
                break;
            case R.id.select_camera_ll:
                cameraPermission();
                break;
            case R.id.select_image:
                pickPicPermission();
                break;
            case R.id.tv_task_manage:
                Intent intent = new Intent(this, TaskManageActivity.class);
                intent.putExtra("imei", mImei);
                // Passes the current subject list, including the "add" placeholders that
                // initSubTaskAdapter appended. It may still be null if the list has not loaded
                // yet.
                intent.putParcelableArrayListExtra("listBeans", subBeans);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The path is resolved from the returned intent data. A missing file only
                    // shows a toast.
                    String path = ImageUtils.getResultPath(this, data);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    // Gallery pictures are compressed before upload. Videos below are uploaded as
                    // they are, with a duration of 0.
                    compressImage(file);
                }
                // setNeedCheck(2) follows every picker or camera result, whether OK or cancelled,
                // and pairs with the setNeedCheck(1) call made before launching.
                setNeedCheck(2);
                break;
            case VIDEO_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String path = ImageUtils.getResultPath(this, data);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_video_uri_is_not_exist));
                        return;
                    }
                    uploadTaskFile(file, UPLOAD_VIDEO, 0);
                }
                setNeedCheck(2);
                break;
            case CAMERA_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // mTempFile can be null if the activity was recreated while the camera was
                    // open. The path is rebuilt from the same fixed name that openCamera uses.
                    if (mTempFile == null) {
                        mTempFile = new File(getExternalCacheDir(), "home_work_camera.jpg");
                    }
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(mTempFile);
                }
                setNeedCheck(2);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //验证作业内容
    private boolean handleTaskResult() {
        // Checks run in a fixed order: a task must be chosen, then at least one of remark,
        // picture/video or audio must be present. Because videos live in picArr, a video alone is
        // enough.
        if (taskBean == null) {
            UIUtils.showToast("请选择任务");
            return false;
        }
        remark = etRemark.getText().toString();
        if (remark.isEmpty() && picArr.size() == 0 && audioArr.size() == 0) {
            UIUtils.showToast("请先设置内容");
            return false;
        }
        ParentListResponse.PlanBean planBean = new ParentListResponse.PlanBean();
        planBean.setTask(taskBean);
        planBean.setTask_duration(task_duration);
        planBean.setMin_duration(min_duration);
        ArrayList<String> pictures = new ArrayList<>();
        ArrayList<HwFileModel> videoList = new ArrayList<>();
        // Pictures are sent as a list of URL strings, while videos keep their full HwFileModel.
        for (HwFileModel fileModel : picArr) {
            if (fileModel.isVideo()) {
                videoList.add(fileModel);
            } else {
                pictures.add(fileModel.getFile_url());
            }
        }
        planBean.setPictures(pictures);
        planBean.setVideo_list(videoList);
        planBean.setAudio_list(audioArr);
        planBean.setRemark(remark);
        // An edit keeps the original id and serial_id. A new plan gets a random serial_id from 0
        // to 9999 and no id.
        if (mBean != null) {
            planBean.setEdit(true);
            planBean.setId(mBean.getId());
            planBean.setSerial_id(mBean.getSerial_id());
        } else {
            planBean.setEdit(false);
            planBean.setSerial_id(new Random().nextInt(10000));
        }
        // The finished plan goes to EventBus subscribers only. This activity subscribes to
        // TaskBean, not PlanBean, so it does not receive its own post.
        EventBus.getDefault().post(planBean);
        return true;
    }

    /**
     * 图片压缩
     *
     * @param file
     */
    private void compressImage(File file) {
        // Concatenating with an empty string turns the cache directory File into its path string.
        String str = getExternalCacheDir() + "";
        // With Luban, ignoreBy(50) leaves images under 50 KB uncompressed. The filter also
        // excludes empty paths and GIFs. Output goes to the external cache dir.
        Luban.with(this)
                .load(file)
                .ignoreBy(50)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setTargetDir(str)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogCat.debug(TAG, "file = " + file.getName());
                        // Each compressed result is uploaded as a picture. On failure, only a
                        // toast is shown and nothing is added.
                        uploadTaskFile(file, UPLOAD_PIC, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 摄像头权限
     */
    @SuppressLint("CheckResult")
    private void cameraPermission() {
        // Without the camera permission, an explanation popup appears first and cannot be closed
        // by touching outside or pressing back. Agreeing triggers the system request, a denial
        // opens the app-settings dialog, and refusing does nothing.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    openCamera();
                                } else {
                                    Util.showOpenAppSettingDiloag(mContext,
                                            UIUtils.getString(R.string.permission_dialog_title),
                                            UIUtils.getString(R.string.permission_dialog_body));
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {

                        }
                    }))
                    .show();
        } else {
            openCamera();
        }
    }


    /**
     * 相册选择权限
     */
    private void pickPicPermission() {
        // The gallery path needs both storage permissions. It uses the same explain-then-request
        // flow as cameraPermission.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    openGallery();
                                } else {
                                    Util.showOpenAppSettingDiloag(mContext,
                                            UIUtils.getString(R.string.permission_dialog_title),
                                            UIUtils.getString(R.string.permission_dialog_body));
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {

                        }
                    }))
                    .show();
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // The nine-item limit counts pictures and videos together, because both live in picArr.
        if (picArr.size() >= 9) {
            UIUtils.showToast("最多支持9张照片");
            return;
        }
        // Marked with setNeedCheck(1) before leaving for the picker. onActivityResult later sets
        // it to 2.
        setNeedCheck(1);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_RESULT_CODE);
    }

    private void openCamera() {
        if (picArr.size() >= 9) {
            UIUtils.showToast("最多支持9张照片");
            return;
        }
        // The fixed temp file is deleted and recreated empty, so the camera always writes a fresh
        // image that onActivityResult can check with exists().
        mTempFile = new File(getExternalCacheDir(), "home_work_camera.jpg");
        try {
            if (mTempFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                mTempFile.delete();
            }
            //noinspection ResultOfMethodCallIgnored
            mTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        setNeedCheck(1);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   //直接输出路径，便于操作
        // From API 24 on, the camera app receives a content URI from FileProvider, using the
        // authority packageName + ".fileprovider", plus read/write grant flags. Older versions
        // receive a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, CAMERA_RESULT_CODE);
    }

    private void showTaskAddPopup() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(new TaskAddPopupWindow(this, new TaskAddPopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemSure(String taskName, String taskType) {
                        // The popup supplies only the name and type. The subject is the one
                        // currently selected in the subject grid.
                        addUserTask(mSubject, taskName, taskType);
                    }
                }))
                .show();
    }

    private void showDatePopup() {
        new XPopup
                .Builder(this)
                .asCustom(new TaskDurationPopup(this, new TaskDurationPopup.OnItemClickListener() {
                    @Override
                    public void onItemSure(int duration) {
                        LogCat.debug(TAG, "duration = " + duration);
                        // The popup's value is stored as-is and shown through initTaskDuartion. A
                        // value of 600, for example, displays as "10分钟".
                        task_duration = duration;
                        initTaskDuartion();
                    }
                }))
                .show();
    }

    private void showMinPopup() {
        new XPopup
                .Builder(this)
                .asCustom(new TaskDurationPopup(this, new TaskDurationPopup.OnItemClickListener() {
                    @Override
                    public void onItemSure(int duration) {
                        LogCat.debug(TAG, "duration = " + duration);
                        // Same as showDatePopup, but writes min_duration and refreshes its own
                        // label.
                        min_duration = duration;
                        initMinDuartion();
                    }
                }))
                .show();
    }

    /**
     * 语音
     */
    private void pickAudioPermission() {
        // The three-clip cap is checked before any permission prompt.
        if (audioArr.size() >= 3) {
            UIUtils.showToast("最多支持3条语音");
            return;
        }
        if (!(mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO))) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(permit -> {
                                if (permit) {
                                    showAudioRecordPopup();
                                } else {
                                    UIUtils.showToast("请打开应用所需权限");
                                    // Unlike the camera and gallery flows, a denied or refused
                                    // microphone permission closes the whole activity.
                                    IsLandTaskActivity.this.finish();
                                }
                            });
                        }

                        @Override
                        public void onRefuse() {
                            IsLandTaskActivity.this.finish();
                        }
                    }))
                    .show();
        } else {
            showAudioRecordPopup();
        }

    }

    private void showAudioRecordPopup() {
        new XPopup
                .Builder(this)
                .asCustom(new AudioRecordWindow(this, new AudioRecordWindow.OnRecordListener() {
                    @Override
                    public void onSuccess(String mAudioFile, int duration) {
                        LogCat.debug(TAG, "filePath = " + mAudioFile + "duration = " + duration);
                        // The recorder's duration is sent along as audio_duration in the upload.
                        uploadTaskFile(new File(mAudioFile), UPLOAD_AUDIO, duration);
                    }

                    @Override
                    public void onTooShort() {
                        UIUtils.showToast("录音时间太短");
                    }
                }))
                .show();
    }

    /**
     * When editing, reselects the saved plan's subject and task in the freshly loaded grids. It
     * needs mTaskAdapter, which exists only if the server returned at least one subject.
     */
    private void initSubTask() {
        if (mBean == null || mTaskAdapter == null) {
            return;
        }
        TaskBean mainTaskBean = mBean.getTask();
        for (int i = 0; i < subBeans.size(); i++) {
            TaskListResponse.TaskListBean bean = subBeans.get(i);
            // Subjects are matched case-insensitively. If none matches, mTaskBeans keeps the first
            // subject's list set in initSubTaskAdapter.
            if (mainTaskBean.getSubject().equalsIgnoreCase(bean.getSubject())) {
                bean.setSel(true);
                mSubject = bean.getSubject();
                mTaskBeans = bean.getTask_list();

            } else {
                bean.setSel(false);
            }
        }
        for (int i = 0; i < mTaskBeans.size(); i++) {
            TaskBean bean = mTaskBeans.get(i);
            // Tasks are matched by id, and the match becomes the selected taskBean, so an edit can
            // be saved without tapping a task again.
            if (mainTaskBean.getId() == bean.getId()) {
                mTaskBeans.get(i).setSel(true);
                taskBean = bean;
            }
        }
        mTaskAdapter.setNewData(mTaskBeans);
        mSubAdapter.notifyDataSetChanged();
        mTaskAdapter.notifyDataSetChanged();
    }

    private void initSubTaskAdapter() {

        // The first subject is selected by default. With an empty response, no task adapter is
        // created and only the empty subject grid is set.
        if (subBeans.size() > 0) {
            subBeans.get(0).setSel(true);
            mSubject = subBeans.get(0).getSubject();
            // Appends one "add" placeholder to the end of every subject's task list. The task
            // click handler relies on this by treating the last position as the add button.
            for (TaskListResponse.TaskListBean bean : subBeans) {
                List<TaskBean> taskBeans = bean.getTask_list();
                TaskBean clickBean = new TaskBean();
                clickBean.setAdd(true);
                taskBeans.add(clickBean);
            }
            mTaskBeans = subBeans.get(0).getTask_list();
            mTaskAdapter = new TaskListAdapter(mTaskBeans);
            mTaskRecView.setAdapter(mTaskAdapter);
            mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogCat.debug(TAG, "mTaskAdapter");
                    // The last position is the placeholder, so tapping it opens the add-task popup
                    // instead of selecting a task.
                    if (position == mTaskBeans.size() - 1) {
                        showTaskAddPopup();
                    } else {
                        for (TaskBean bean : mTaskBeans) {
                            bean.setSel(false);
                        }
                        // Selection is single: every flag is cleared first, then the tapped task
                        // is marked and stored.
                        taskBean = (TaskBean) adapter.getData().get(position);
                        taskBean.setSel(true);
                        mTaskAdapter.notifyDataSetChanged();
                    }

                }
            });
        }

        mSubAdapter = new TaskSubjectAdapter(subBeans);
        mSubRecView.setAdapter(mSubAdapter);
        mSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogCat.debug(TAG, "mSubAdapter");
                // Switching subject clears the selected task, so the user has to pick a task again
                // before saving.
                mTaskBeans = subBeans.get(position).getTask_list();
                mSubject = subBeans.get(position).getSubject();
                taskBean = null;
                for (TaskBean bean : mTaskBeans) {
                    bean.setSel(false);
                }
                for (TaskListResponse.TaskListBean bean : subBeans) {
                    bean.setSel(false);
                }
                mTaskAdapter.setNewData(mTaskBeans);
                // The adapter is attached again after setNewData so the grid shows the new
                // subject's list.
                mTaskRecView.setAdapter(mTaskAdapter);
                subBeans.get(position).setSel(true);
                mSubAdapter.notifyDataSetChanged();

            }
        });
        // Runs last, because it needs both adapters to exist before it can preselect the edited
        // plan.
        initSubTask();
    }


    /**
     * These callbacks are part of ITaskView but have no effect on this screen.
     */
    @Override
    public void onDelCustomTaskSuccess(BaseApiResponse response) {

    }

    @Override
    public void onGetCustomTaskSuccess(TaskCustomResponse response) {

    }

    @Override
    public void onUpdateCustomTaskSuccess(BaseApiResponse response) {

    }

    @Override
    public void onGetTaskSuccess(TaskListResponse response) {
        LogCat.info(TAG, "bean = " + response);
        // Errno 0 means success. 8002 triggers relogin, and any other code shows the server's
        // errmsg. The other result callbacks follow the same pattern.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // A new list is built on every successful load, so selections and placeholders from an
            // earlier load are discarded.
            subBeans = new ArrayList<>();
            subBeans.addAll(response.getData().getTask_list());
            initSubTaskAdapter();
        }
    }

    @Override
    public void onAddCustomTaskSuccess(TaskAddResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // A new custom task is inserted at index 0, which keeps the "add" placeholder last.
            // The insert goes into the shown subject's list, which is the same list held in
            // subBeans.
            mTaskBeans.add(0, response.getData());
            mTaskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse response, int taskType) {
        // The progress dialog is dismissed before the errno check, so it closes on success and on
        // server errors alike.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            switch (taskType) {
                case UPLOAD_PIC:
                    // Each returned URL becomes a new picture entry. For example, two URLs add two
                    // items to the end of picArr.
                    for (String url : response.getData().getPicture_urls()) {
                        HwFileModel fileModel = new HwFileModel();
                        fileModel.setFile_url(url);
                        picArr.add(fileModel);
                        mPicAdapter.notifyDataSetChanged();
                    }
                    break;
                case UPLOAD_AUDIO:
                    if (response.getData().getAudio_list() != null) {
                        audioArr.addAll(response.getData().getAudio_list());
                        mAudiodapter.notifyDataSetChanged();
                    }
                    break;
                case UPLOAD_VIDEO:
                    if (response.getData().getVideo_list() != null) {
                        for (HwFileModel video : response.getData().getVideo_list()) {
                            // Returned videos are flagged before joining picArr, so the preview
                            // and handleTaskResult can tell them apart from pictures.
                            video.setVideo(true);
                            picArr.add(video);
                        }
                        mPicAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onError(Throwable e, int method) {
        // The SSL case returns before the method switch, so it dismisses the progress dialog for
        // method 6 itself. Unknown-host errors fall through to it.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            if (method == 6) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            return;
        }
        switch (method) {
            default:
                break;
            case 6:
                mBaseProgressDialog.dismissAllowingStateLoss();
                break;
        }

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_is_land_task;
    }

    /**
     * Builds the signed query: sn comes from the 8-form uid, a timestamp and the MD5 of that uid,
     * and is sent with the access token and imei. onUnsubscribe is called on the presenter before
     * the new request.
     */
    private void getUserTask() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("token", token);
        queryMap.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.getUserTask(queryMap);
    }

    private void addUserTask(String subject, String task_name, String task_type) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("token", token);
        queryMap.put("imei", mImei);
        queryMap.put("subject", subject);
        queryMap.put("task_name", task_name);
        queryMap.put("task_type", task_type);
        // The result arrives in onAddCustomTaskSuccess.
        mPresenter.addUserTask(queryMap);
    }

    /**
     * 添加文件
     *
     * @param file 文件
     */
    private void uploadTaskFile(File file, int taskType, int duration) {
        HashMap<String, Object> queryMap = new HashMap<>();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        // A fragment instance cannot be added twice. If the dialog is already attached, it is
        // removed synchronously before being added again under the "progress" tag.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        queryMap.put("sn", sn);
        queryMap.put("token", token);
        queryMap.put("imei", mImei);
        MultipartBody.Part body;
        // The multipart field name depends on the kind: pictures, audios, videos or files. Audio
        // and video also send their duration in the query map.
        if (taskType == UPLOAD_PIC) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            body = MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);
        } else if (taskType == UPLOAD_AUDIO) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            body = MultipartBody.Part.createFormData("audios", file.getName(), requestFile);
            queryMap.put("audio_duration", duration);
        } else if (taskType == UPLOAD_VIDEO) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            body = MultipartBody.Part.createFormData("videos", file.getName(), requestFile);
            queryMap.put("video_duration", duration);
        } else {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        }

        // taskType travels with the request and comes back in onUploadFileSuccess to pick the
        // target list.
        mPresenter.uploadTaskFile(queryMap, body, taskType);
    }
}
