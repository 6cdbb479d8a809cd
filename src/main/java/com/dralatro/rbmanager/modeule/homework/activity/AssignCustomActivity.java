/*
 * Lets a user compose one homework entry, made of a text remark, pictures and videos, recorded
 * audio clips, a start and end time and a submission type, and then sends it to the presenter as a
 * new or an updated homework. initView restores the imei, the existing homework bean, the
 * re-assign flag and the camera temp file, either from saved state or from the intent.
 * initListener then builds the adapters, and the bean prefills the shared lists picArr and
 * audioArr before they are bound. Media returned through onActivityResult is compressed and
 * appended to those lists. On submit, checkedParams builds the title and validates, a confirmation
 * dialog runs handleHomeworkReq, and requestHomeWork turns the lists into form fields and
 * multipart parts; the presenter callbacks dismiss the progress dialog and finish.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HwAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.HwPicAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskListAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.modeule.homework.presenter.AssignPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAssignView;
import com.dralatro.rbmanager.modeule.homework.view.AudioRecordWindow;
import com.dralatro.rbmanager.modeule.homework.view.HwDatePopupWindow;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.FileSizeUtils;
import com.dralatro.rbmanager.util.ImageUtils;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts both as the click listener for its own buttons and as the IAssignView that AssignPresenter
 * reports add, update and error results to.
 */
public class AssignCustomActivity extends BaseActivity<AssignPresenter> implements View.OnClickListener, IAssignView {

    private static final String TAG = "AssignCustomActivity";

    /**
     * Login data used to sign each request and supply its token. When it is null, initData calls
     * relogin, and requestHomeWork returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int PICK_RESULT_CODE = 1;
    private static final int VIDEO_RESULT_CODE = 2;
    private static final int CAMERA_RESULT_CODE = 3;

    private RecyclerView mPicRecycler;
    private RecyclerView mAudioRecycler;
    private RecyclerView mTaskRecView;
    private TextView mTvStart;
    private TextView mTvEnd;

    private HwPicAdapter picAdapter;
    private HwAudioAdapter audioAdapter;

    /**
     * Holds pictures and videos together; entries with isVideo set are videos. The list is shared
     * by reference with picAdapter and the preview, so every change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<HwFileModel> picArr = new ArrayList<>();
    /**
     * Each entry either has a localPath (a fresh recording to upload) or a file_url (a clip
     * already on the server); requestHomeWork sends the two kinds differently.
     */
    private ArrayList<HwFileModel> audioArr = new ArrayList<>();

    private RxPermissions mRxPermissions;

    private MediaPlayer mediaPlayer;
    /**
     * The voice icon of the audio item that was tapped last. Its background is cast to
     * AnimationDrawable when starting and stopping, so it must be one.
     */
    private View mAniView;
    /**
     * Output file handed to the camera app. It is kept in saved state so that the
     * CAMERA_RESULT_CODE branch can still find it if the activity is recreated while the camera is
     * open.
     */
    private File mTempFile;
    private EditText mEtRemark;
    /**
     * Both times are in seconds since the epoch; they are multiplied by 1000 wherever they are
     * formatted.
     */
    private long mStartTime;
    private long mEndTime;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Holds the name of the selected task type, which is sent as result_type. It is compared
     * case-insensitively with the three task names in initTaskType.
     */
    private String result_type;
    /**
     * The existing homework being edited or re-assigned; null means a brand-new homework.
     */
    private ParentListResponse.HomeWorkBean mBean;
    //是否是再次布置作业
    private boolean isAssign = false;

    /**
     * mTitle and mContent are filled by checkedParams just before the confirm dialog, and then
     * read by handleHomeworkReq.
     */
    private String mTitle;
    private String mContent;
    private String mImei;

    @Override
    protected AssignPresenter createPresenter() {
        return new AssignPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_assign_custom;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView.
        outState.putString("imei",mImei);
        outState.putParcelable("bean", mBean);
        outState.putBoolean("isAssign", isAssign);
        outState.putSerializable("tempFile", mTempFile);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the intent, so values survive recreation. mTempFile is
        // only restored here, because the intent never carries it.
        if(savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mBean = savedInstanceState.getParcelable("bean");
            isAssign = savedInstanceState.getBoolean("isAssign");
            mTempFile = (File) savedInstanceState.getSerializable("tempFile");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mBean = getIntent().getParcelableExtra("bean");
            isAssign = getIntent().getBooleanExtra("isAssign", false);
        }

        //picture
        mPicRecycler = findViewById(R.id.picture_recycler);
        mPicRecycler.setHasFixedSize(true);
        // Three-column grid; the audio and task lists below use the same layout.
        GridLayoutManager linerlayoutManager = new GridLayoutManager(this, 3);
        mPicRecycler.setLayoutManager(linerlayoutManager);

        //audio
        mAudioRecycler = findViewById(R.id.audio_recycler);
        mAudioRecycler.setHasFixedSize(true);
        GridLayoutManager audioManager = new GridLayoutManager(this, 3);
        mAudioRecycler.setLayoutManager(audioManager);

        mTvStart = findViewById(R.id.tv_start_time);
        mTvEnd = findViewById(R.id.tv_end_time);
        mEtRemark = findViewById(R.id.et_custom_content);
        // A single dialog instance is reused by compressVideo and requestHomeWork, which each
        // remove it before adding it again. Every result callback dismisses it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Only triggers relogin; setup continues, and requests later stop at the null check in
            // requestHomeWork.
            relogin();
        }

        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.select_image).setOnClickListener(this);
        findViewById(R.id.select_camera_ll).setOnClickListener(this);
        findViewById(R.id.record_audio).setOnClickListener(this);
        findViewById(R.id.ll_end_picker).setOnClickListener(this);
        findViewById(R.id.ll_start_picker).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        // Must run after initView, because initAdapter fills the time labels and remark field
        // through initAssignData and needs the views found there. initTaskType reads mBean, which
        // initView has set.
        initAdapter();
        initTaskType();
    }

    /**
     * With no bean, the window runs from now until the value DateUtil gives for the end of today,
     * and both are stored as seconds. With a bean, its picture URLs, audio list and video list are
     * copied into the shared lists before any adapter exists, so no notify is needed here.
     */
    private void initAssignData() {
        if(mBean == null){
            mStartTime = System.currentTimeMillis() / 1000;
            mEndTime = DateUtil.getTodayEndTimeStamp();
            return;
        }
        // Server pictures get only a file_url and no local file, so requestHomeWork sends them
        // back in the picture_url string instead of uploading them again.
        for (String url : mBean.getPictures()) {
            HwFileModel fileModel = new HwFileModel();
            fileModel.setFile_url(url);
            picArr.add(fileModel);
        }
        audioArr.addAll(mBean.getAudio_list());
        // Videos are flagged and appended after all the pictures, so they appear at the end of the
        // picture grid.
        for (HwFileModel model : mBean.getVideo_list()) {
            model.setVideo(true);
            picArr.add(model);
        }
        TextView textView = findViewById(R.id.top_title);

        // The title shows whether the bean is being re-assigned or edited. The same flag later
        // decides between add and update, and whether the times are checked against now.
        if (isAssign) {
            textView.setText("再次布置作业");
        } else {
            textView.setText("修改作业");
        }
        mEndTime = mBean.getEnd_time();
        mStartTime = mBean.getStart_time();
        mTvStart.setText(DateUtil.getDateStr("MM-dd HH:mm", mStartTime * 1000));
        mTvEnd.setText(DateUtil.getDateStr("MM-dd HH:mm", mEndTime * 1000));
        mEtRemark.setText(mBean.getContent());
    }

    private void initAdapter() {
        //picture
        initAssignData();
        picAdapter = new HwPicAdapter(this, picArr);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic_delete:
                        // Removes the entry at the adapter position directly from the shared list;
                        // notifyDataSetChanged then redraws the whole grid.
                        picArr.remove(position);
                        picAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the whole picArr, videos included, to the previewer, starting at the
                // tapped index.
                GPreviewBuilder.from(AssignCustomActivity.this)
                        .setData(picArr)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        mPicRecycler.setAdapter(picAdapter);

        //audio
        audioAdapter = new HwAudioAdapter(this, audioArr);
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_audio_delete:
                        audioArr.remove(position);
                        audioAdapter.notifyDataSetChanged();
                        break;
                    case R.id.sll_play_id:
                        // Stops the previous item's icon before mAniView is reassigned, so only
                        // the clip that is playing shows an animation.
                        stopAnimation();
                        mAniView = view.findViewById(R.id.iv_voice_id);
                        startAnimation();
                        playAudioWithIndex(position);
                        break;

                    default:
                        break;
                }
            }
        });
        mAudioRecycler.setAdapter(audioAdapter);
    }

    /**
     * Offers three fixed task types in a grid with single selection. The initial selection comes
     * from the bean's result_type, or from the photo entry for a new homework. If the bean's value
     * matches none of the names, nothing is highlighted, but result_type still keeps that value
     * until the user taps an item.
     */
    private void initTaskType() {
        mTaskRecView = findViewById(R.id.type_recyclerview);
        mTaskRecView.setHasFixedSize(true);
        GridLayoutManager layout = new GridLayoutManager(mContext, 3);
        mTaskRecView.setLayoutManager(layout);

        ArrayList<TaskBean> tasks = new ArrayList<>();

        TaskBean photo = new TaskBean();
        photo.setTask_name("拍照");
        // The loop below sets the flag on every entry again, so this starting value is
        // overwritten.
        photo.setSel(true);

        TaskBean video = new TaskBean();
        video.setTask_name("录音视频");

        TaskBean noTask = new TaskBean();
        noTask.setTask_name("无需交作业");

        tasks.add(photo);
        tasks.add(video);
        tasks.add(noTask);

        //需要判断是否外部传递过来
        if (mBean != null) {
            result_type = mBean.getResult_type();
        } else {
            result_type = "拍照";
        }

        for (TaskBean sel : tasks) {
            if(sel.getTask_name().equalsIgnoreCase(result_type)){
                sel.setSel(true);
            }else {
                sel.setSel(false);
            }
        }

        TaskListAdapter mTaskAdapter = new TaskListAdapter(tasks);
        mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every flag and then sets the tapped one, so exactly one item stays
                // selected after a tap; that item's name becomes result_type.
                for (TaskBean sel : tasks) {
                    sel.setSel(false);
                }
                tasks.get(position).setSel(true);
                mTaskAdapter.notifyDataSetChanged();
                result_type = tasks.get(position).getTask_name();
            }
        });

        mTaskRecView.setAdapter(mTaskAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so that playback stops and its native resources are freed when the
        // screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops the frame animation and shows frame 0 again, which returns the icon to its idle look.
     */
    public void stopAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable frameAnimation = (AnimationDrawable) mAniView.getBackground();
            frameAnimation.stop();
            frameAnimation.selectDrawable(0);
        }
    }

    public void startAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable frameAnimation = (AnimationDrawable) mAniView.getBackground();
            frameAnimation.start();
        }
    }

    /**
     * An IOException from setting the data source or preparing is logged, the animation started by
     * the caller is stopped and a toast is shown.
     */
    private void playAudioWithIndex(int index) {
        try {
            playAudio(audioArr.get(index));
        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            UIUtils.showToast("播放失败");
        }
    }

    /**
     * Releases any earlier player first, so only one clip plays at a time. A server URL is
     * preferred over the local path. prepare() is synchronous, and start follows it at once. The
     * completion listener resets the icon that the caller started animating.
     */
    private void playAudio(HwFileModel path) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        if (path.getFile_url() != null) {
            mediaPlayer.setDataSource(path.getFile_url());
        } else if (path.getLocalPath() != null) {
            mediaPlayer.setDataSource(path.getLocalPath());
        }
        mediaPlayer.prepare();
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAnimation();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and camera branches both end in compressImage and the video branch in
        // compressVideo. The setNeedCheck(2) in each branch pairs with the setNeedCheck(1) called
        // before launching, and runs unless a missing-file toast returned first.
        switch (requestCode) {
            case PICK_RESULT_CODE:

                if (resultCode == RESULT_OK) {
                    String path = ImageUtils.getResultPath(this, data);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(file);
                }
                setNeedCheck(2);
                break;
            case CAMERA_RESULT_CODE:

                if (resultCode == RESULT_OK) {
                    // The camera writes into mTempFile through EXTRA_OUTPUT, so the result intent
                    // is not read here.
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(mTempFile);
                }
                setNeedCheck(2);
                break;
            case VIDEO_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    String path = ImageUtils.getResultPath(this, data);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_video_uri_is_not_exist));
                        return;
                    }
                    compressVideo(file);
                }
                setNeedCheck(2);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a frame taken at the given second, or null. The duration metadata is in milliseconds
     * and is compared with seconds * 1000. For example, with seconds = 1, a clip of 4500 ms
     * passes, while a clip of 800 ms, or any seconds value of 0 or less, gives null. Any
     * exception, including a missing duration that fails to parse, also gives null; the retriever
     * is released in every case.
     */
    public Bitmap videoShotScreen(String videoPath, long seconds) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);

            int wrongDuration = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (wrongDuration < seconds * 1000 || seconds <= 0) {
                Log.e("share", "the time is out of video");
                return null;
            }
            return media.getFrameAtTime(seconds * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.select_image:
                pickPicPermission();
                break;
            case R.id.select_camera_ll:
                cameraPermission();
                break;
            case R.id.record_audio:
                pickAudioPermission();
                break;
            case R.id.ll_start_picker:
                showDatePicker(true);
                break;
            case R.id.ll_end_picker:
                showDatePicker(false);
                break;
            case R.id.btn_add:
                // Validation happens before the dialog, so mTitle and mContent are current when
                // the confirm button sends the request.
                if(!checkedParams()){
                    return;
                }
                showHomeAddAlert();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before sending. Cancel does nothing, and the dialog is committed with
     * state loss allowed so it still shows after state has been saved.
     */
    private void showHomeAddAlert() {

        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                handleHomeworkReq();
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "确认发送作业吗？","确认","取消",true);
        getSupportFragmentManager().beginTransaction().add(noticeDialog,"notice_dialog").commitNowAllowingStateLoss();
    }

    /**
     * The update path is taken only when a bean exists and isAssign is false. Every other case,
     * including a bean opened with isAssign, is sent as a new homework.
     */
    private void handleHomeworkReq() {
        if(mBean != null && !isAssign) {
            updateHomework(mBean.getId(),mTitle,mContent,mStartTime,mEndTime);
        }else {
            addHomework(mTitle,mContent,mStartTime,mEndTime);
        }
    }

    /**
     * Builds the title from both dates formatted as MM月dd日. When the two strings are equal, the
     * title is that day followed by 的作业; otherwise it is start-end followed by the same suffix. It
     * then rejects a homework with no remark, no pictures or videos and no audio. A re-assigned
     * homework must not start or end before now; an edited one may keep past times. Start must
     * also be strictly before end.
     */
    private boolean checkedParams() {
        String startDate = DateUtil.getDateStr("MM月dd日", mStartTime * 1000);
        String endDate = DateUtil.getDateStr("MM月dd日", mEndTime * 1000);
        if(startDate.equalsIgnoreCase(endDate)){
            mTitle = startDate+"的作业";
        }else {
            mTitle = startDate +"-"+endDate+"的作业";
        }
        LogCat.debug(TAG,"mTitle = "+mTitle);
        mContent = mEtRemark.getText().toString();
        if(mContent.isEmpty() && picArr.size() == 0 && audioArr.size() == 0){
            UIUtils.showToast("请先布置作业再提交");
            return false;
        }

        if(isAssign){
            long nowSeconds = System.currentTimeMillis() / 1000;
            if(mStartTime < nowSeconds || mEndTime < nowSeconds){
                UIUtils.showToast("时间不能早于当前时间");
                return false;
            }
        }

        if(mStartTime >= mEndTime){
            UIUtils.showToast("开始时间必须早于截止时间");
            return false;
        }
        return true;
    }

    private void cameraPermission() {
        // Shows the explanation popup only when the permission is missing, and asks the system
        // only after the user agrees there. A denial leads to the app-settings dialog, and
        // pressing refuse does nothing.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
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
                    })).show();
        } else {
            openCamera();
        }
    }

    private void pickPicPermission() {
        // The gallery needs both storage permissions; if either is missing, the same
        // explain-then-request flow runs for both.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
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
                    })).show();
        }
    }

    /**
     * Unlike the camera and gallery flows, denying the system prompt or refusing the popup
     * finishes the whole activity.
     */
    private void pickAudioPermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            openAudio();
                                        } else {
                                            UIUtils.showToast("请打开应用所需权限");
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                            finish();
                        }
                    })).show();
        } else {
            openAudio();
        }
    }

    private void openGallery() {
        // The limit of nine counts videos as well, since both share picArr.
        if (picArr.size() >= 9) {
            UIUtils.showToast("最多支持9张照片");
            return;
        }
        setNeedCheck(1);
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 设置文件类型为图片
        intent.setType("image/*");
        startActivityForResult(intent, PICK_RESULT_CODE);
    }

    private void openCamera() {
        if (picArr.size() >= 9) {
            UIUtils.showToast("最多支持9张照片");
            return;
        }

        // A fixed file name is deleted and created again on each launch, so a new photo replaces
        // the previous temp file. If creation fails, the camera is not opened.
        mTempFile = new File(getExternalCacheDir(), "home_work_camera.jpg");
        try {
            if (mTempFile.exists()) {
                mTempFile.delete();
            }
            mTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        setNeedCheck(1);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this,
                    mContext.getPackageName() + ".fileprovider", mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, CAMERA_RESULT_CODE);
    }

    /**
     * Returns true as soon as any entry in picArr is flagged as a video.
     */
    private boolean isExistVideo() {
        boolean exist = false;
        for (HwFileModel model : picArr) {
            if (model.isVideo()) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    private void openAudio() {
        // The recorder opens only while fewer than three clips exist. Each recording it returns
        // becomes a local model with its duration.
        if (audioArr.size() >= 3) {
            UIUtils.showToast("最多支持3个录音");
            return;
        }

        new XPopup.Builder(this)
                .asCustom(new AudioRecordWindow(this, new AudioRecordWindow.OnRecordListener() {
                    @Override
                    public void onSuccess(String filePath, int duration) {
                        LogCat.debug(TAG, "filePath = " + filePath + "duration = " + duration);
                        HwFileModel model = new HwFileModel();
                        model.setDuration(duration);
                        model.setLocalPath(filePath);
                        audioArr.add(model);
                        audioAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onTooShort() {
                        UIUtils.showToast("录音时间太短");
                    }
                })).show();
    }

    /**
     * The start time captures now when the popup opens. The chosen stamp must be at least that
     * value and strictly below mEndTime; for example, with mEndTime = 5000, a stamp of 5000 is
     * rejected. The end time must be strictly above mStartTime and is not checked against now. A
     * rejected choice leaves the old value and label unchanged.
     */
    private void showDatePicker(boolean isStart) {
        if (isStart) {
            final int now = (int) (System.currentTimeMillis() / 1000);
            new XPopup.Builder(this).asCustom(new HwDatePopupWindow(this, "开始时间", mStartTime, new HwDatePopupWindow.OnListener() {
                @Override
                public void onSuccess(long stamp) {
                    LogCat.debug(TAG, "stamp = " + stamp + "mEndTime = " + mEndTime + "now = " + now);
                    if (stamp < now) {
                        UIUtils.showToast("开始时间不能小于当前时间");
                        return;
                    }
                    if (stamp >= mEndTime) {
                        UIUtils.showToast("开始时间必须小于截止时间");
                        return;
                    }
                    mStartTime = stamp;
                    mTvStart.setText(DateUtil.getDateStr("MM-dd HH:mm", mStartTime * 1000));
                }
            })).show();
        } else {
            new XPopup.Builder(this).asCustom(new HwDatePopupWindow(this, "截止时间", mEndTime, new HwDatePopupWindow.OnListener() {
                @Override
                public void onSuccess(long stamp) {
                    LogCat.debug(TAG, "stamp = " + stamp);
                    if (stamp <= mStartTime) {
                        UIUtils.showToast("截止时间必须大于开始时间");
                        return;
                    }
                    mEndTime = stamp;
                    mTvEnd.setText(DateUtil.getDateStr("MM-dd HH:mm", mEndTime * 1000));
                }
            })).show();
        }

    }

    private void compressVideo(File file) {
        // Output goes to a homework folder in the external cache, with a .nomedia marker. The file
        // name carries the current milliseconds, so each compression writes a new file.
        String parent  = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "homework";
        File mFile = new File(parent);
        if(!mFile.exists()){
            mFile.mkdir();
        }
        FileUtil.createNomediaFile(parent);
        String fileName = parent  +
                "/video_" + System.currentTimeMillis() + ".mp4";
        LogCat.debug(TAG,"fileName"+fileName);
        // The shared dialog is removed first if it is already attached, so adding it again does
        // not fail.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        VideoCompress.compressVideoMedium(file.getAbsolutePath(), fileName, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                LogCat.debug(TAG, "onStart");
            }

            @Override
            public void onSuccess() {
                mBaseProgressDialog.dismissAllowingStateLoss();
                // The size is compared with 30, and a larger video is dropped with a toast. The
                // compressed file stays on disk either way.
                double videoSizeMB = FileSizeUtils.getFileOrFilesSize(fileName, 3);
                LogCat.debug(TAG, "videoSizeMB = " + videoSizeMB);
                if (videoSizeMB > 30) {
                    UIUtils.showToast("视频太大了");
                    return;
                }

                LogCat.debug(TAG, "onSuccess");
                // Takes a thumbnail at 1 second; for a clip shorter than 1000 ms videoShotScreen
                // returns null, and the model stores that null.
                Bitmap bitmap = videoShotScreen(fileName,1);
                HwFileModel model = new HwFileModel();
                File localFile = new File(fileName);
                model.setLocalFile(localFile);
                model.setFileUri(Uri.fromFile(localFile));
                model.setVideo(true);
                model.setVideoThumbBitmap(bitmap);
                picArr.add(model);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast("压缩视频失败");
                LogCat.debug(TAG, "onFail");
            }

            @Override
            public void onProgress(float percent) {
                LogCat.debug(TAG, "percent = " + percent);
            }
        });
    }

    /**
     * Compresses into the external cache and appends the result as a local picture. With Luban,
     * ignoreBy(50) leaves files under 50 KB uncompressed, and the filter skips empty paths and
     * GIFs. A compression error adds nothing and shows nothing.
     */
    private void compressImage(File originalFile) {
        String CONPRESSDIR = "" + getExternalCacheDir();
        Luban.with(this).load(originalFile).ignoreBy(50).setFocusAlpha(false).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setTargetDir(CONPRESSDIR).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                LogCat.debug(TAG, "Uri = " + Uri.fromFile(file));
                LogCat.debug(TAG, "getAbsolutePath = " + file.getAbsolutePath());

                HwFileModel model = new HwFileModel();
                model.setLocalFile(file);
                model.setFileUri(Uri.fromFile(file));
                picArr.add(model);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    @Override
    public void onAddHomeworkSuccess(BaseApiResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        EventBus.getDefault().post(new ParentListResponse.HomeWorkBean());
        finish();
    }

    @Override
    public void onUpdateHomeworkSuccess(BaseApiResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        EventBus.getDefault().post(new ParentListResponse.HomeWorkBean());
        finish();
    }

    @Override
    public void onDelHomeworkSuccess(BaseApiResponse response, int id) {

    }

    @Override
    public void onGetHomeworkParentSuccess(ParentListResponse response) {

    }

    @Override
    public void onError(Throwable e, int requestCode) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (e instanceof UnknownHostException) {
            //网络问题
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException){
            //网络问题
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(R.string.request_fail_message);
        }
    }

    /**
     * Builds the signed parameter map and the multipart parts for one request. An id of -1 marks a
     * new homework and omits the id; any positive id is sent and routes to update. Title and times
     * are added only when present or positive. New files become parts, while items already on the
     * server are sent back as URL fields, so kept media is not uploaded again.
     */
    private void requestHomeWork(int id, String title,String content,long start_time,long end_time) throws JSONException {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), timestamp,MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));

        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn",sn);
        map.put("token",access_token);
        map.put("imei",mImei);

        if (id > 0) {
            map.put("id",id);
        }

        if (title != null) {
            map.put("title",title);
        }

        if (start_time > 0) {
            map.put("start_time",start_time);
        }

        if (end_time > 0) {
            map.put("end_time",end_time);
        }

        StringBuilder picBuilder = new StringBuilder();
        JSONArray audioArray = new JSONArray();
        JSONArray videoArray = new JSONArray();
        StringBuilder audioBuilder = new StringBuilder();

        ArrayList<MultipartBody.Part> list = new ArrayList<>();

        // Pictures that are local files become parts named pictures, and server pictures are
        // joined as url;url;. Local videos become parts named videos, each writing video_duration,
        // so with several videos the map keeps only the last value. Server videos go into a JSON
        // array.
        for (HwFileModel model : picArr) {
            if (!model.isVideo()) {
                if(model.getLocalFile() != null) {
                    File file = model.getLocalFile();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("pictures", file.getName(), requestBody);
                    list.add(fileBody);
                }else {
                    picBuilder.append(model.getFile_url());
                    picBuilder.append(";");
                }
            } else {
                if(model.getLocalFile() != null) {
                    File file = model.getLocalFile();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("videos", file.getName(), requestBody);
                    list.add(fileBody);
                    map.put("video_duration",model.getDuration());
                }else {
                    JSONObject object = new JSONObject();
                    object.put("file_url",model.getFile_url());
                    object.put("duration",model.getDuration());
                    videoArray.put(object);
                }
            }
        }

        // Local recordings become parts named audios, and their durations are joined in the same
        // order as 5;12;, so the server can match each duration to a file. Server clips go into a
        // JSON array of url and duration.
        for (HwFileModel model : audioArr) {
            if(model.getLocalPath() != null) {
                File audio = new File(model.getLocalPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), audio);
                MultipartBody.Part fileBody = MultipartBody.Part.createFormData("audios", audio.getName(), requestBody);
                list.add(fileBody);
                audioBuilder.append(model.getDuration());
                audioBuilder.append(";");
            }else {
                JSONObject object = new JSONObject();
                object.put("file_url",model.getFile_url());
                object.put("duration",model.getDuration());
                audioArray.put(object);
            }
        }

        String picture_url = picBuilder.toString();
        String addAudios = audioArray.toString();
        String videos = videoArray.toString();
        String audio_duration = audioBuilder.toString();

        String newPic = "";
        // Removes the trailing separator; for example, a.jpg; becomes a.jpg. If there are no
        // server pictures, the field is left out.
        if(picture_url.length() > 2) {
            newPic = picture_url.substring(0, picture_url.length()-1);
            map.put("picture_url",newPic);
        }

        // Removes the trailing separator in the same way; for example, 5;12; becomes 5;12.
        if (audio_duration.length() >= 2) {
            audio_duration = audio_duration.substring(0, audio_duration.length() - 1);
            map.put("audio_duration",audio_duration);
        }
        // Both lists are always sent, as [] when empty.
        map.put("audio_list",addAudios);
        map.put("video_list",videos);

        if (result_type != null && !result_type.isEmpty()) {
            map.put("result_type",result_type);
        }

        LogCat.debug(TAG, "picture_url = " + newPic);
        LogCat.debug(TAG, "video_url = " + videos);

        // content is added only when non-empty.
        if (content != null && !content.isEmpty()) {
            map.put("content",content);
        } else if (list.size() == 0 && newPic.isEmpty() && audioArray.length() == 0 && videos.length() == 0) {
            UIUtils.showToast("请先设置内容");
            return;
        }

        LogCat.debug(TAG,"map = "+map);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // addHomework passes -1, so this value chooses the add call. Updates pass null as the
        // second argument to the presenter.
        if (id == -1) {
            mPresenter.addCustomHomework(map,list);
        } else {
            mPresenter.updateHomework(map,null,list);
        }
    }

    /**
     * Wraps requestHomeWork with the -1 id for a new homework. A JSONException from building the
     * JSON arrays is only printed, and nothing is sent.
     */
    private void addHomework(String title, String content, long start_time, long end_time) {
        try {
            requestHomeWork(-1, title, content, start_time, end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wrapper with the bean's id, which routes requestHomeWork to the update call.
     */
    private void updateHomework(int id, String title, String content, long start_time, long end_time) {
        try {
            requestHomeWork(id, title, content, start_time, end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
