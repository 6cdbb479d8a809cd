/*
 * Lets a user create one custom homework entry, or edit an existing one, by choosing a subject and
 * a type, typing up to 50 characters, and attaching up to 9 images and 3 recordings. Gallery or
 * camera images are compressed with Luban, and images and recordings are each uploaded through the
 * presenter. Each returned URL is appended to mPicItemList or mAudioItemList, which the two
 * RecyclerView adapters display. On create, the text, the chosen ids and all attachment URLs are
 * sent as JSON by postHomework. On edit, a saved entry sends only text, subject, type and duration
 * by updateHomework. An entry with id -1 is handed back over EventBus without any request. Each
 * presenter callback dismisses the shared progress dialog and, on success, posts an event and
 * finishes.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.utils.media.DurationUtils;
import com.lxj.xpopup.XPopup;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AiPicAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AudioItem;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PicItem;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.SubjectBean;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UpdateCreateHomeworkSuccessEvent;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.AiAssignHomeworkPresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IAiAssignHomeworkView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.AiAudioRecordWindow;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.CameraPopupView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.SubjectSelectPopupView;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
 * Serves as the view for AiAssignHomeworkPresenter and as the click listener for its own buttons.
 * initView must run before initData and initListener, because initAdapter reads the recordings
 * loaded in initView, and initListener reads mCurTypeBean, which initView sets.
 */
public class AiCustomHomeworkActivity extends BaseActivity<AiAssignHomeworkPresenter> implements View.OnClickListener
        , IAiAssignHomeworkView {

    private static final String TAG = "AiCustomHomeworkActivity";

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult. Each
     * code selects its own branch there.
     */
    private static final int PICK_RESULT_CODE = 1;
    private static final int VIDEO_RESULT_CODE = 2;
    private static final int CAMERA_RESULT_CODE = 3;
    /**
     * Counts uploaded images only. mPicItemList also holds two fixed tiles, so every limit check
     * compares its size against MAX_PIC_NUM + 2, which is 11.
     */
    private static final int MAX_PIC_NUM = 9;
    /**
     * Limit on recordings. It is checked when the tile is tapped and again in openAudio, because
     * openAudio can also be reached after the permission popup.
     */
    private static final int MAX_SOUND_NUM = 3;
    /**
     * Character limit enforced by mTextWather. compressImage also passes it to Luban as its size
     * threshold.
     */
    private static final int MAX_EDIT_LENTH = 50;

    /**
     * mImei goes into the create JSON, and mUid is parsed as an integer to build every sn value. A
     * null mHomeworkBean means create mode; a non-null one means edit mode.
     */
    private String mImei;
    private String mUid;
    private NewPlanListResponse.DataBean.HomeworkBean mHomeworkBean;

    private EditText mEditText;
    private TextView mCountText;
    private TextView mSubjectText;
    private TextView mTypeText;
    private RecyclerView mPicRecycler;
    private RecyclerView mAudioRecycler;
    /**
     * Current selections. The type is also held in a SubjectBean, where subjectId carries the type
     * id and subjectName the type name.
     */
    private SubjectBean mCurSubjectBean;
    private SubjectBean mCurTypeBean;

    /**
     * Index 0 is the add-image tile (type 0) and index 1 is the add-recording tile (type 1). Every
     * item from index 2 on is an uploaded image (type 2) with a URL. The preview, the JSON builder
     * and the limit checks all depend on this layout.
     */
    private ArrayList<PicItem> mPicItemList = new ArrayList<>();
    /**
     * Recordings shown by mAiAudioAdapter. Its size is also pushed to mAiPicAdapter through
     * setmCurSoundNum after every add or delete.
     */
    private ArrayList<AudioItem> mAudioItemList = new ArrayList<>();
    private AiPicAdapter mAiPicAdapter;
    private AiAudioAdapter mAiAudioAdapter;
    private RxPermissions mRxPermissions;

    /**
     * A single dialog instance shared by all four request methods. Each method removes it if it is
     * still added, then adds it again, and each response or error handler dismisses it.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * At most one player exists. playAudio releases the previous player before creating a new one,
     * and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    //动画以及点击到那个位置
    private View mAniView;
    /**
     * Output file for the camera intent. openCamera recreates it at a fixed cache path. It is not
     * saved with the instance state, so onActivityResult rebuilds the same path when it is null.
     */
    private File mTempFile;

    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int editable_count = editable.length();
            // Input over the limit is cut back right away. For example, pasting 60 characters
            // keeps the first 50 and shows a toast. The delete fires afterTextChanged again, but
            // the length is then 50, so the trim does not repeat.
            if (editable_count > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            } //编辑文本框的输入流同时，计数同时改变
            mCountText.setText(editable.length() + "/" + MAX_EDIT_LENTH);
        }
    };


    @Override
    protected AiAssignHomeworkPresenter createPresenter() {
        return new AiAssignHomeworkPresenter(this);//直接new
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_custom_homework;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only these three launch values are stored. initView reads them back under the same keys
        // when savedInstanceState is present.
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
        outState.putParcelable("homeworkBean", mHomeworkBean);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so no playback outlives the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    public void initView() {
        super.initView();
        // On restore, mImei falls back to an empty string when the key is missing. The intent path
        // can leave it null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mUid = savedInstanceState.getString("uid");
            mHomeworkBean = savedInstanceState.getParcelable("homeworkBean");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
            mHomeworkBean = getIntent().getParcelableExtra("homeworkBean");
        }

        // The two placeholder tiles are added before any comment images, which keeps them at
        // indexes 0 and 1.
        PicItem picItem = new PicItem();
        picItem.setType(0);
        mPicItemList.add(picItem);
        PicItem picItem1 = new PicItem();
        picItem1.setType(1);
        mPicItemList.add(picItem1);

        mEditText = findViewById(R.id.edittext);
        mCountText = findViewById(R.id.count_text);
        mSubjectText = findViewById(R.id.tv_subject);
        mTypeText = findViewById(R.id.tv_type);
        mPicRecycler = findViewById(R.id.picture_recycler);
        mPicRecycler.setHasFixedSize(true);
        mPicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAudioRecycler = findViewById(R.id.audio_recycler);
        mAudioRecycler.setHasFixedSize(true);
        mAudioRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        // Edit mode fills the views and the current selections from the passed homework.
        if (mHomeworkBean != null) {
            mSubjectText.setText(getSubjectName(mHomeworkBean.getSubject()));
            mTypeText.setText(mHomeworkBean.getType().getName());
            mEditText.setText(mHomeworkBean.getContent());
            // The content is set before initListener attaches mTextWather, so the watcher neither
            // trims nor counts it. For that reason the counter is written here by hand.
            mCountText.setText(mHomeworkBean.getContent().length() + "/50");
            //修改作业
            ((TextView) findViewById(R.id.btn_add)).setText("保存作业");
            ((TextView) findViewById(R.id.top_title)).setText("修改作业");
            // The selections are rebuilt from the homework ids. The type name may come back empty;
            // initListener then fetches the type list to fill it in.
            mCurSubjectBean = new SubjectBean();
            mCurSubjectBean.setSubjectId(mHomeworkBean.getSubject());
            mCurSubjectBean.setSubjectName(getSubjectName(mHomeworkBean.getSubject()));
            mCurTypeBean = new SubjectBean();
            mCurTypeBean.setSubjectId(mHomeworkBean.getType().getId());
            mCurTypeBean.setSubjectName(mHomeworkBean.getType().getName());
            if (mHomeworkBean.getComments() != null && mHomeworkBean.getComments().size() > 0) {
                for (NewPlanListResponse.DataBean.HomeworkBean.CommentsBean commentsBean : mHomeworkBean.getComments()) {
                    // Comments with type 1 become image tiles and those with type 2 become
                    // recordings. Any other type is skipped. The duration of a recording is read
                    // from its URL through DurationUtils.
                    if (commentsBean.getType() == 1) {
                        PicItem picItem2 = new PicItem();
                        picItem2.setType(2);
                        picItem2.setPicUrl(commentsBean.getComment());
                        mPicItemList.add(picItem2);
                    } else if (commentsBean.getType() == 2) {
                        AudioItem audioItem = new AudioItem();
                        audioItem.setAudioUrl(commentsBean.getComment());
                        audioItem.setDuration(DurationUtils.getDuration(audioItem.getAudioUrl()));
                        mAudioItemList.add(audioItem);
                    }
                }
                // The divider layout is shown only when at least one recording exists. The audio
                // delete handler hides it again when the list becomes empty.
                if (mAudioItemList.size() > 0) {
                    findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((TextView) findViewById(R.id.btn_add)).setText("生成作业列表");
            ((TextView) findViewById(R.id.top_title)).setText("自定义作业");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Permission requests in the three permission methods go through this instance.
        // initAdapter runs here, after initView has filled both lists.
        mRxPermissions = new RxPermissions(this);
        initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.tv_subject).setOnClickListener(this);
        findViewById(R.id.tv_type).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);

        mEditText.addTextChangedListener(mTextWather);
        // Edit mode with a missing type name requests the type list. onGetHomeworkTypeSuccess
        // checks the same condition and fills in the name instead of opening the picker.
        if (mHomeworkBean != null && TextUtils.isEmpty(mCurTypeBean.getSubjectName())) {
            getHomeworkType(mCurSubjectBean.getSubjectId());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_add:
                // Create mode checks the selected beans. Edit mode checks the visible subject and
                // type text instead, because initView always builds both beans there.
                if (mHomeworkBean == null) {
                    if (mCurSubjectBean == null) {
                        UIUtils.showToast("请先选择科目");
                        return;
                    }
                    if (mCurTypeBean == null) {
                        UIUtils.showToast("请先选择作业类型");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mSubjectText.getText().toString())) {
                        UIUtils.showToast("请先选择科目");
                        return;
                    }
                    if (TextUtils.isEmpty(mTypeText.getText().toString())) {
                        UIUtils.showToast("请先选择作业类型");
                        return;
                    }
                }
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    UIUtils.showToast("请先输入文字");
                    return;
                }
                // The branch depends on the button label that initView sets to the create text
                // only when mHomeworkBean is null. Changing either copy of that string breaks the
                // routing.
                if (((TextView) findViewById(R.id.btn_add)).getText().toString().equals("生成作业列表")) {
                    //生成作业列表
                    postHomework();
                } else {
                    // An id of -1 marks an entry that is not yet saved on the server. The edits
                    // are written into the bean and posted as UpdateCreateHomeworkSuccessEvent,
                    // and no request is sent.
                    if (mHomeworkBean.getId() == -1) {
                        mHomeworkBean.setSubject(mCurSubjectBean.getSubjectId());
                        mHomeworkBean.getType().setId(mCurTypeBean.getSubjectId());
                        mHomeworkBean.setContent(mEditText.getText().toString());
                        EventBus.getDefault().post(new UpdateCreateHomeworkSuccessEvent(mHomeworkBean));
                        finish();
                    } else {
                        //单张作业修改
                        updateHomework();
                    }
                }
                break;
            case R.id.tv_subject:
                //选择科目
                showSubjectDialog();
                break;
            case R.id.tv_type:
                // Types are fetched per subject, so a subject must be chosen before the type
                // picker can open.
                if (mCurSubjectBean == null) {
                    UIUtils.showToast("请先选择科目");
                    return;
                }
                getHomeworkType(mCurSubjectBean.getSubjectId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT_CODE://图片
            {
                // setNeedCheck(2) runs whether or not a result came
                // back, which pairs it with the setNeedCheck(1) made before the picker or camera
                // was launched. The early return on a missing file skips that call.
                if (resultCode == RESULT_OK) {
                    // ImageUtils resolves the picked content to a file path. A missing file stops
                    // here with a toast.
                    String path = ImageUtils.getResultPath(this, data);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(file);
                }
                setNeedCheck(2);
            }
            break;
            case VIDEO_RESULT_CODE://录像
            {
                if (resultCode == RESULT_OK) {
                    String path = ImageUtils.getResultPath(this, data);
                    if (!new File(path).exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_video_uri_is_not_exist));
                        return;
                    }
                }
                setNeedCheck(2);
            }
            break;
            case CAMERA_RESULT_CODE: {//拍照
                if (resultCode == RESULT_OK) {
                    // This falls back to the same cache path openCamera writes to, for the case
                    // where mTempFile was lost.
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
            }
            break;
        }
    }

    @Override
    public void onAiChatSuccess(AiChatResponse aiChatResponse) {

    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse uploadFileResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (uploadFileResponse.getStatus() == 1) {
            if (uploadFileResponse.getData().endsWith(".jpeg")) {
                PicItem picItem = new PicItem();
                picItem.setType(2);
                picItem.setPicUrl(uploadFileResponse.getData());
                mPicItemList.add(picItem);
                mAiPicAdapter.notifyDataSetChanged();
            } else {
                AudioItem audioItem = new AudioItem();
                audioItem.setAudioUrl(uploadFileResponse.getData());
                audioItem.setDuration(DurationUtils.getDuration(audioItem.getAudioUrl()));
                mAudioItemList.add(audioItem);
                mAiAudioAdapter.notifyDataSetChanged();
                // Keeps the image adapter's recording count in sync with mAudioItemList.
                mAiPicAdapter.setmCurSoundNum(mAudioItemList.size());
                findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
            }

        } else {
            UIUtils.showToast("上传失败");
        }
    }

    @Override
    public void onCheckHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse) {

    }


    @Override
    public void onDeleteHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse) {

    }

    @Override
    public void onPostHomeworkSuccess(PostHomeworkResponse aiPostHomeworkResponse) {
        // On success, the is_merge value from the response is forwarded in
        // PostHomeworkSuccessEvent before the screen closes.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (aiPostHomeworkResponse.getStatus() == 1) {
            //请求成功
            EventBus.getDefault().post(new PostHomeworkSuccessEvent(aiPostHomeworkResponse.getData().getIs_merge()));
            finish();
        } else {
            UIUtils.showToast("生成作业失败，请重试");
        }
    }

    @Override
    public void onGetHomeworkTypeSuccess(HomeworkTypeResponse getHomeworkTypeResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (getHomeworkTypeResponse.getStatus() == 1) {
            if (getHomeworkTypeResponse.getData() != null && getHomeworkTypeResponse.getData().getList().size() > 0) {
                ArrayList<SubjectBean> list = new ArrayList<>();
                for (HomeworkTypeResponse.DataBean.ListBean bean : getHomeworkTypeResponse.getData().getList()) {
                    SubjectBean subjectBean = new SubjectBean();
                    subjectBean.setSubjectId(bean.getId());
                    subjectBean.setSubjectName(bean.getName());
                    list.add(subjectBean);
                }
                if (mHomeworkBean != null && TextUtils.isEmpty(mCurTypeBean.getSubjectName())) {
                    for (SubjectBean subjectBean : list) {
                        // Type ids are compared as ints. The first match sets both the bean name
                        // and the visible label.
                        if (subjectBean.getSubjectId() == mCurTypeBean.getSubjectId()) {
                            mCurTypeBean.setSubjectName(subjectBean.getSubjectName());
                            mTypeText.setText(mCurTypeBean.getSubjectName());
                            break;
                        }
                    }
                } else {
                    showTypeDialog(list);
                }
            }
        } else {
            UIUtils.showToast("获取作业类型失败");
        }
    }

    @Override
    public void onUpdateHomeworkSuccess(DeleteHomeworkResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (response.getStatus() == 1) {
            // Updates always post the event with 0.
            EventBus.getDefault().post(new PostHomeworkSuccessEvent(0));
            finish();
        } else {
            UIUtils.showToast("更新作业失败，请重试");
        }
    }

    @Override
    public void onError(Throwable throwable, int what) {
        if (what == 1) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("上传失败");
        } else if (what == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("生成作业列表失败");
        } else if (what == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("获取作业类型失败");
        } else if (what == 6) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("更新作业失败");
        }
    }

    /**
     * 调用ai上传文件
     */
    private void aiUploadFile(File file, boolean isAudio) {
        // commitNowAllowingStateLoss runs the removal synchronously, so isAdded is accurate for
        // the add that follows. Without the removal, adding the same fragment instance twice would
        // fail.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Integer.valueOf throws NumberFormatException if mUid is missing or not numeric. The same
        // sn construction is repeated in each request method.
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        // 创建 RequestBody，用于封装请求输入流
        RequestBody requestBody = isAudio ? RequestBody.create(MediaType.parse("audio/*"), file) : RequestBody.create(MediaType.parse("image/jpeg"), file);
        try {
            // The file name is URL-encoded as UTF-8 before it goes into the multipart form field
            // named "file".
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            Map<String, RequestBody> body = new HashMap<>();
            body.put("sn", toRequestBody(sn));
            // Text parts travel as text/plain bodies built by toRequestBody, alongside the file
            // part.
            body.put("folder", toRequestBody("android_ai_homework"));
            mPresenter.aiUploadFile(body, file1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            UIUtils.showToast("提交失败，请检查内容");
        }
    }

    /**
     * 调用作业类型获取接口
     */
    private void getHomeworkType(int subjectId) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        // Unlike the upload, this request takes a plain map of sn and the subject id.
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("subject", subjectId);
        mPresenter.getHomeworkType(body);
    }

    /**
     * 调用作业请求接口
     */
    private void postHomework() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // sn goes in the map, and the homework itself is sent as a JSON request body.
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        String jsonData = getHomeworkJsonString();
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        mPresenter.postHomework(body, data);
    }

    /**
     * 调用作业修改接口
     */
    private void updateHomework() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Same request shape as postHomework, but with the smaller update JSON.
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        String jsonData = getUpdateHomeworkJsonString();
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        mPresenter.updateHomework(body, data);
    }

    /**
     * Builds {"imei":…, "list":[entry]} with exactly one entry. The entry holds the content, the
     * subject and type ids, fixed values for source, suggest_duration, order, input_type and
     * image, and a comments array. For example, two images and one recording give three comments:
     * both images (type 1) first, then the recording (type 2). A JSONException is only printed, so
     * the returned string may be partial.
     */
    private String getHomeworkJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei", mImei);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("content", mEditText.getText().toString());
            jsonObject1.put("subject", mCurSubjectBean.getSubjectId());
            jsonObject1.put("type", mCurTypeBean.getSubjectId());

            jsonObject1.put("source", 1);
            jsonObject1.put("suggest_duration", 0);
            jsonObject1.put("order", 1);
            jsonObject1.put("input_type", 1);
            jsonObject1.put("image", "");
            JSONArray comJsonArray = new JSONArray();
            // Starting at index 2 skips the two placeholder tiles.
            if (mPicItemList.size() > 2) {
                for (int i = 2; i < mPicItemList.size(); i++) {
                    JSONObject picObject = new JSONObject();
                    picObject.put("type", 1);
                    picObject.put("comment", mPicItemList.get(i).getPicUrl());
                    comJsonArray.put(picObject);
                }
            }
            for (int i = 0; i < mAudioItemList.size(); i++) {
                //录音
                JSONObject audioObject = new JSONObject();
                audioObject.put("type", 2);
                audioObject.put("comment", mAudioItemList.get(i).getAudioUrl());
                comJsonArray.put(audioObject);
            }
            jsonObject1.put("comments", comJsonArray);
            jsonArray.put(jsonObject1);
            jsonObject.put("list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The update JSON sends only id, content, subject, type and the homework's existing
     * suggest_duration. Attachment changes are not part of it.
     */
    private String getUpdateHomeworkJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mHomeworkBean.getId());
            jsonObject.put("content", mEditText.getText().toString());
            jsonObject.put("subject", mCurSubjectBean.getSubjectId());
            jsonObject.put("type", mCurTypeBean.getSubjectId());
            jsonObject.put("suggest_duration", mHomeworkBean.getSuggest_duration());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    @NonNull
    private RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    private void showSubjectDialog() {
        // -1 is passed when there is no subject to preselect. The subject picker gets a null list
        // and mode 0, while showTypeDialog passes its fetched list and mode 1.
        int id = mCurSubjectBean != null ? mCurSubjectBean.getSubjectId() : -1;
        new XPopup.Builder(this).asCustom(new SubjectSelectPopupView(this, null, id
                , new SubjectSelectPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(SubjectBean bean) {
                // The chosen bean replaces the selection directly. The label is updated from its
                // name.
                mCurSubjectBean = bean;
                mSubjectText.setText(mCurSubjectBean.getSubjectName());
            }
        }, 0)).show();
    }

    private void showTypeDialog(ArrayList<SubjectBean> list) {
        int id = mCurTypeBean != null ? mCurTypeBean.getSubjectId() : -1;
        new XPopup.Builder(this).asCustom(new SubjectSelectPopupView(this, list, id
                , new SubjectSelectPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(SubjectBean bean) {
                mCurTypeBean = bean;
                mTypeText.setText(mCurTypeBean.getSubjectName());
            }
        }, 1)).show();
    }

    private void initAdapter() {
        // The grid has 3 columns. The adapter gets the image limit and the same list that this
        // activity later changes and notifies.
        mAiPicAdapter = new AiPicAdapter(mPicItemList, MAX_PIC_NUM, 3);
        mAiPicAdapter.setmCurSoundNum(mAudioItemList.size());   // the recordings initView read from an edited homework
        mAiPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The adapter position is used directly as an index into mPicItemList.
                        mPicItemList.remove(position);
                        mAiPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mAiPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Image tiles are previewed as a sublist that starts at index 2, so the current
                // index is shifted by 2. For example, with three images (size 5), tapping position
                // 3 opens the preview at index 1 of 3.
                if (position >= 2) {
                    ArrayList<PicItem> list = new ArrayList<>();
                    list.addAll(mPicItemList.subList(2, mPicItemList.size()));
                    GPreviewBuilder.from(AiCustomHomeworkActivity.this)
                            .setData(list)
                            .setCurrentIndex(position - 2)
                            .setSingleFling(true)
                            .setDuration(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                } else if (position == 0) {
                    //设置图片
                    if (mPicItemList.size() >= MAX_PIC_NUM + 2) {
                        // A size of 11 means 9 images plus the two tiles.
                        UIUtils.showToast("最多支持" + MAX_PIC_NUM + "张照片");
                        return;
                    }
                    showPicSelectDialog();
                } else if (position == 1) {
                    //设置录音
                    if (mAudioItemList.size() >= MAX_SOUND_NUM) {
                        UIUtils.showToast("最多支持" + MAX_SOUND_NUM + "个录音");
                        return;
                    }
                    // The tile only checks the limit. pickAudioPermission handles the permission
                    // step before the recorder opens.
                    pickAudioPermission();
                }
            }
        });
        mPicRecycler.setAdapter(mAiPicAdapter);

        mAiAudioAdapter = new AiAudioAdapter(mAudioItemList);
        mAiAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_audio_delete:
                        // After a delete, the count in the image adapter and the divider
                        // visibility are both recomputed from the new size.
                        mAudioItemList.remove(position);
                        mAiAudioAdapter.notifyDataSetChanged();
                        mAiPicAdapter.setmCurSoundNum(mAudioItemList.size());
                        View line1View = findViewById(R.id.line_layout);
                        if (mAudioItemList.size() > 0) {
                            line1View.setVisibility(View.VISIBLE);
                        } else {
                            line1View.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.sll_play_id:
                        //播放fileList里面的语音
                        stopAnimation();
                        mAniView = view.findViewById(R.id.iv_voice_id);
                        startAnimation();
                        AudioItem audioItem = mAiAudioAdapter.getData().get(position);
                        audioItem.setSelected(true);
                        for (int i = 0; i < mAiAudioAdapter.getData().size(); i++) {
                            AudioItem audioItem1 = mAiAudioAdapter.getData().get(i);
                            // Selection is cleared by URL comparison. Items that share the tapped
                            // item's URL also stay selected.
                            if (!audioItem1.getAudioUrl().equals(audioItem.getAudioUrl())) {
                                audioItem1.setSelected(false);
                            }
                        }
                        mAiAudioAdapter.notifyDataSetChanged();
                        // Playback starts after the adapter refresh. On an IOException,
                        // playAudioWithIndex rolls back the animation and the selection.
                        playAudioWithIndex(position);
                        break;
                }
            }
        });
        mAudioRecycler.setAdapter(mAiAudioAdapter);
    }

    private void showPicSelectDialog() {
        // The popup reports camera or gallery. Each choice goes through its own permission method
        // before the intent is launched.
        new XPopup.Builder(this).asCustom(new CameraPopupView(this, new CameraPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isCamera) {
                if (isCamera) {
                    //open camera
                    cameraPermission();
                } else {
                    pickPicPermission();
                }
            }
        })).show();
    }


    private void pickAudioPermission() {
        // The rationale popup cannot be dismissed by touch or back. Refusing it, or denying the
        // system request, finishes the whole activity. Camera and gallery act differently: a
        // refusal only closes the popup, and a denial points to the settings dialog.
        if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(granted -> {
                                        if (granted) {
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

    private void cameraPermission() {
        // A denial here opens the app settings prompt and keeps the activity open.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.camera_ai_assign_homework_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openCamera();
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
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
        // Both storage permissions must be granted. Missing either one shows the rationale and
        // requests both together.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openGallery();
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {

                        }
                    })).show();
        } else {
            openGallery();
        }
    }

    private void openGallery() {
        // The limit is checked again because this can be reached after the permission popup.
        // setNeedCheck(1) is set just before launch and paired with setNeedCheck(2) in
        // onActivityResult.
        if (mPicItemList.size() >= MAX_PIC_NUM + 2) {
            UIUtils.showToast("最多支持" + MAX_PIC_NUM + "张照片");
            return;
        }
        setNeedCheck(1);
        Intent intent = new Intent(
                Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_RESULT_CODE);
    }

    private void openCamera() {
        if (mPicItemList.size() >= MAX_PIC_NUM + 2) {
            UIUtils.showToast("最多支持" + MAX_PIC_NUM + "张照片");
            return;
        }
        // The fixed file name is deleted and recreated on each capture. If creating it fails, the
        // method returns without launching the camera.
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
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//拍照
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(this, mContext.getPackageName() +
                    ".fileprovider", mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, CAMERA_RESULT_CODE);
    }

    private void openAudio() {
        if (mAudioItemList.size() >= MAX_SOUND_NUM) {
            UIUtils.showToast("最多支持" + MAX_SOUND_NUM + "个录音");
            return;
        }
        // Each successful recording is uploaded as audio right away. The duration reported here is
        // only logged; onUploadFileSuccess reads the duration again from the returned URL.
        new XPopup.Builder(this).asCustom(new AiAudioRecordWindow(this, new AiAudioRecordWindow.OnRecordListener() {
            @Override
            public void onSuccess(String filePath, int duration) {
                LogCat.debug(TAG, "filePath = " + filePath + "duration = " + duration);
                File audioFile = new File(filePath);
                aiUploadFile(audioFile, true);
            }

            @Override
            public void onTooShort() {
                UIUtils.showToast("录音时间太短");
            }
        })).show();
    }

    /**
     * 压缩图片
     */
    private void compressImage(File file) {
        // ignoreBy takes kilobytes, so images under 50 KB are not compressed. The filter leaves
        // GIFs and empty paths uncompressed. Only onSuccess starts the upload, so a compression
        // error produces no upload and only shows a message.
        String path = "" + getExternalCacheDir();
        // Compressed output goes to the external cache directory. Only onSuccess passes the file
        // on to aiUploadFile as an image.
        Luban.with(this)
                .load(file)
                .ignoreBy(MAX_EDIT_LENTH)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setTargetDir(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogCat.debug(TAG, "Uri = " + Uri.fromFile(file));
                        LogCat.debug(TAG, "getAbsolutePath = " + file.getAbsolutePath());
                        aiUploadFile(file, false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        UIUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // The item view's background must be an AnimationDrawable, or the cast fails.
        // selectDrawable(0) resets it to its first frame, so a stopped item does not freeze
        // mid-frame.
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mAniView.getBackground();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * 设置开始动画
     */
    public void startAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            // This only starts the drawable. Playback and selection are handled by the click
            // handler.
            AnimationDrawable animationDrawable = (AnimationDrawable) mAniView.getBackground();
            animationDrawable.start();
        }
    }

    private void playAudioWithIndex(int position) {
        // An IOException from setDataSource undoes the animation and the selection for that item
        // and shows a toast. AudioPlayUtil receives its own message for prepare failures.
        try {
            AudioItem audioItem = mAudioItemList.get(position);
            playAudio(audioItem.getAudioUrl());
        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            mAudioItemList.get(position).setSelected(false);
            mAiAudioAdapter.notifyDataSetChanged();
            UIUtils.showToast("录音播放失败");
        }
    }

    private void playAudio(String path) throws IOException {
        // Releasing the old player first ensures only one recording plays at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        AudioPlayUtil.prepareAndStart(mediaPlayer, "录音播放失败");
        // The listener is attached after prepareAndStart. On completion it only stops the
        // animation, and the item's selected flag stays set.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAnimation();
            }
        });
    }

    private String getSubjectName(int subjectId) {
        // Maps subject ids 0 to 3 to display names. Any other id returns the same name as id 1.
        switch (subjectId) {
            case 0:
                return "综合";
            case 1:
                return "语文";
            case 2:
                return "数学";
            case 3:
                return "英语";
        }
        return "语文";
    }
}
