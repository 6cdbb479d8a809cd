/*
 * Shows a question image with its date and lets the user answer it with up to nine compressed
 * pictures, up to three voice recordings and a text remark, sent as one multipart upload. When
 * answer_type is 2, it loads a stored answer from the server and shows it read-only. Launch values
 * come from the intent or from saved state, and onSaveInstanceState writes the same keys back.
 * Pictures go from the gallery or camera through onActivityResult and Luban compression into
 * picArr; recordings go from AudioRecordWindow into audioArr. Both lists back their adapters, so
 * each change is followed by notifyDataSetChanged. Requests go through AskPresenter, and results
 * come back through the IAskView callbacks, which switch the loading, content and fail containers
 * and dismiss the progress dialog.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.IdentityPageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HwAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.adapter.HwPicAdapter;
import com.dralatro.rbmanager.modeule.homework.model.AskDetailResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskSucEvent;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.presenter.AskPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAskView;
import com.dralatro.rbmanager.modeule.homework.view.AudioRecordWindow;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.ImageUtils;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.trtccalling.model.TUICalling;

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
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * AskPresenter reports results through the IAskView callbacks. Only onAskGetDetailSuccess,
 * onAskUploadSuccess and onError do work here; the other callbacks are empty.
 */
public class AskMineActivity extends BaseActivity<AskPresenter> implements View.OnClickListener, IAskView {

    private RxPermissions mRxPermissions;
    /**
     * Camera output file created by openCamera. Its path is saved in onSaveInstanceState, so
     * onActivityResult can still find the photo if the activity is recreated while the camera is
     * open.
     */
    private File mTempFile;
    /**
     * Backs picAdapter and the picture preview. Entries from compression carry a localFile and are
     * uploaded; entries from a loaded answer carry only a file_url and are skipped by
     * requestUploadAsk.
     */
    private ArrayList<HwFileModel> picArr = new ArrayList<>();
    /**
     * Backs audioAdapter. Recorded entries carry a localPath and a duration and are uploaded;
     * entries from a loaded answer come from audio_list, and playback prefers their file_url.
     */
    private ArrayList<HwFileModel> audioArr = new ArrayList<>();
    private HwPicAdapter picAdapter;
    private HwAudioAdapter audioAdapter;
    private RecyclerView mPicRecycler, mAudioRecycler;
    private BaseProgressDialog mBaseProgressDialog;
    private TextView mCommitBtn;
    private ImageView qusIv;
    private LinearLayout ly_video_help_record;
    private ImageView img_video_help_record;
    private EditText mEtRemark;
    private TextView mTitle, dateTv;
    private MobileRegisterResponse mMobileRegisterResponse;
    private String mImei;
    private int qus_id;
    /**
     * Value 2 switches the screen to a read-only view filled from the server. Value 0 hides the
     * state icon; any other value leaves it visible and keeps the editable layout.
     */
    private int answer_type = 0;
    private String file_url;
    /**
     * Seconds since the epoch; it is multiplied by 1000 before formatting.
     */
    private long created_at;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    /**
     * When true, a successful upload opens AskListActivity after this screen finishes.
     */
    private boolean fromMain = false;

    @Override
    protected AskPresenter createPresenter() {
        return new AskPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Restored state takes precedence over the intent, so the values survive recreation. The
        // keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            qus_id = savedInstanceState.getInt("qus_id");
            answer_type = savedInstanceState.getInt("answer_type");
            file_url = savedInstanceState.getString("file_url");
            created_at = savedInstanceState.getLong("created_at");
            fromMain = savedInstanceState.getBoolean("fromMain");
            // temp_file is present only if the camera was opened before the state was saved.
            String tempPath = savedInstanceState.getString("temp_file");
            if (tempPath != null) {
                mTempFile = new File(tempPath);
            }
        } else {
            mImei = getIntent().getStringExtra("imei");
            qus_id = getIntent().getIntExtra("qus_id", 0);
            answer_type = getIntent().getIntExtra("answer_type", 0);
            file_url = getIntent().getStringExtra("file_url");
            created_at = getIntent().getLongExtra("created_at", 0);
            fromMain = getIntent().getBooleanExtra("fromMain", false);
        }

        mContentView = findViewById(R.id.content_layout);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mCommitBtn = findViewById(R.id.btn_ask_mine_commit);
        ly_video_help_record = findViewById(R.id.ly_video_help_record);
        img_video_help_record = findViewById(R.id.img_video_help_record);
        mTitle = findViewById(R.id.top_title);
        qusIv = findViewById(R.id.ask_qus_iv);
        dateTv = findViewById(R.id.ask_date_tv);
        mPicRecycler = findViewById(R.id.picture_recycler);
        mPicRecycler.setHasFixedSize(true);
        // Both lists use a three-column grid.
        mPicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAudioRecycler = findViewById(R.id.audio_recycler);
        mAudioRecycler.setHasFixedSize(true);
        mAudioRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        mEtRemark = (EditText) findViewById(R.id.et_mine_content);
        // Created once and reused for every upload. requestUploadAsk adds it through a fragment
        // transaction, and the callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");

    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without registration data, get_question_detail and requestUploadAsk return early, so
        // nothing is requested until relogin succeeds.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
        // In read-only mode, the upload buttons and the commit button are hidden and the remark
        // cannot be edited. The content stays hidden behind the loading view until the detail
        // response arrives.
        if(answer_type == 2){
            findViewById(R.id.homework_upload_btn_layout).setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
            mEtRemark.setEnabled(false);
            mTitle.setText("我的解答");
            get_question_detail(qus_id);
            updateLayoutState(Constant.NetLoadState.Loading);
        }
        else{
            // Values other than 2 show the question from the intent extras at once, with no
            // request.
            if(answer_type == 0){
                findViewById(R.id.ask_state_iv).setVisibility(View.GONE);
            }
            // created_at is converted to milliseconds, e.g. 60 becomes 60000, before formatting as
            // "yyyy-MM-dd HH:mm".
            dateTv.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm", created_at*1000L));
            GlideUtil.load(mContext, file_url, qusIv, GlideUtil.getInspectOptions());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.select_image).setOnClickListener(this);
        findViewById(R.id.select_camera_ll).setOnClickListener(this);
        findViewById(R.id.record_audio).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.ask_qus_iv).setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);

        // The adapters are attached here, after initView has found the recyclers they are set on.
        initAdapter();
    }

    /**
     * Fills the read-only view from a stored answer. Each picture URL is wrapped in an HwFileModel
     * with only file_url set, and the audio entries are appended as they are. Deletion is turned
     * off in both adapters, and the date and question image are taken from the response instead of
     * the intent.
     */
    private void initAskDetail(AskDetailResponse.DataBean data) {

        for(String url : data.getPictures()){
            HwFileModel hwFileModel = new HwFileModel();
            hwFileModel.setFile_url(url);
            picArr.add(hwFileModel);
        }
        audioArr.addAll(data.getAudio_list());
        mEtRemark.setText(data.getChecked_content());

        picAdapter.setDelete_able(false);
        picAdapter.notifyDataSetChanged();
        audioAdapter.setDelete_able(false);
        audioAdapter.notifyDataSetChanged();
        dateTv.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm", data.getCreated_at()*1000L));
        GlideUtil.load(mContext, data.getFile_url(), qusIv, GlideUtil.getInspectOptions());

        // The video-help block appears only when with_call is 1 and a snapshot URL exists;
        // otherwise it is hidden.
        if(data.getWith_call() == 1 && !TextUtils.isEmpty(data.getLast_snapshot())){
            ly_video_help_record.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(data.getLast_snapshot())
                    .placeholder(R.drawable.message_list_item_loading)
                    .into(img_video_help_record);
            img_video_help_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getLast_snapshot())) {
                        // The preview gets a new one-item list holding just the snapshot, so
                        // picArr is not shown here.
                        ArrayList<HwFileModel> photos = new ArrayList<>();
                        HwFileModel hwFileModel = new HwFileModel();
                        hwFileModel.setFile_url(data.getLast_snapshot());
                        photos.add(hwFileModel);

                        GPreviewBuilder.from(((Activity) mContext)) // 如果是在Activity中使用，则传Activity，
                                .setData(photos)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDuration(0)
                                .isDisableDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();// 启动
                    }
                }
            });
        }
        else{
            ly_video_help_record.setVisibility(View.GONE);
        }

    }

    private void initAdapter() {
        picAdapter = new HwPicAdapter(this, picArr);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic_delete:
                        // Removes by adapter position and then redraws the whole list.
                        picArr.remove(position);
                        picAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview over the whole picArr, starting at the tapped picture.
                GPreviewBuilder.from(AskMineActivity.this)
                        .setData(picArr)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        mPicRecycler.setAdapter(picAdapter);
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
                        // The previous voice icon is reset before mAniView is replaced, so only
                        // the clip being played animates.
                        stopAnimation();
                        mAniView = view.findViewById(R.id.iv_voice_id);
                        startAnimation();
                        // Playback runs after the animation starts; on an IOException,
                        // playAudioWithIndex stops it again.
                        playAudioWithIndex(position);
                        break;

                }
            }
        });
        mAudioRecycler.setAdapter(audioAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ask_mine_commit:

                try {
                    // requestUploadAsk declares JSONException; it is caught and printed here, and
                    // the screen stays open.
                    requestUploadAsk(qus_id, mEtRemark.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.select_image:

                pickPicPermission();

                break;
            case R.id.record_audio:
                pickAudioPermission();
                break;
            case R.id.select_camera_ll:
                cameraPermission();
                break;
            case R.id.ask_qus_iv:
                // The question image is previewed only when the intent supplied a non-empty
                // file_url.
                if(file_url != null && !file_url.isEmpty()){
                    ArrayList<HwFileModel> photos = new ArrayList<>();
                    HwFileModel hwFileModel = new HwFileModel();
                    hwFileModel.setFile_url(file_url);
                    photos.add(hwFileModel);

                    GPreviewBuilder.from(AskMineActivity.this) // 如果是在Activity中使用，则传Activity，
                            .setData(photos)
                            .setCurrentIndex(0)
                            .setSingleFling(true)
                            .setDuration(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();// 启动
                }
                break;
            case R.id.btn_retry:
                // Retry repeats the detail request and shows the loading view again.
                get_question_detail(qus_id);
                updateLayoutState(Constant.NetLoadState.Loading);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes come from openGallery (1) and openCamera (3).
        switch (requestCode) {
            case PICK_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // getResultPath turns the picked result into a file path. A path whose file
                    // does not exist ends with a toast and no picture is added.
                    String mPath = ImageUtils.getResultPath(this, data);
                    File file = new File(mPath);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        // setNeedCheck(2) runs on each way out of the pick branch, pairing with
                        // the setNeedCheck(1) in openGallery.
                        setNeedCheck(2);
                        return;
                    }
                    compressImage(file);
                }
                setNeedCheck(2);
                break;
            case CAMERA_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // mTempFile was set by openCamera or restored from saved state.
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(mTempFile);
                }
                setNeedCheck(2);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the question list only if the app has a current device entry. It passes the imei and
     * that device's has_parent_call flag.
     */
    private void enterAskListActivity(){
        DeviceListResponse.DataBean data = MyApp.getInstance().getCurDataBean();
        if(data != null){
            Intent intent = new Intent(this, AskListActivity.class);
            intent.putExtra("imei", mImei);
            intent.putExtra("has_parent_call", data.getHas_parent_call());
            this.startActivity(intent);
        }
    }

    @Override
    public void onAskGetDetailSuccess(AskDetailResponse response) {
        // A nonzero errno of 8002 triggers relogin; any other nonzero errno shows the server
        // message and the fail view. On success, the detail is applied only if the response's
        // answer_type is 2.
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }
            else{
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        }else {
            updateLayoutState(Constant.NetLoadState.Success);
            AskDetailResponse.DataBean data = response.getData();
            if(data.getAnswer_type() == 2){
                initAskDetail(data);
            }
        }
    }

    @Override
    public void onAskGetSuccess(AskQusResponse response) {

    }

    @Override
    public void onAskUploadSuccess(BaseApiResponse response) {
        // The dialog is dismissed before the errno is checked, so it closes on failure too.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }
            else{
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            // The event carries qus_id, so EventBus subscribers can tell which question was
            // answered.
            AskSucEvent event = new AskSucEvent();
            event.setQus_id(qus_id);
            EventBus.getDefault().post(event);
            this.setResult(Activity.RESULT_OK);
            finish();
            // The list is started after finish(), so back navigation from it does not return to
            // this finished screen.
            if(fromMain){
                enterAskListActivity();
            }
        }
    }

    @Override
    public void onIdentityPageContent(IdentityPageResponse response) {

    }

    @Override
    public void onCallPushSuccess(BaseApiResponse response, TUICalling.Type callType) {

    }

    @Override
    public void onUpdateVideHelp(BaseApiResponse response, int enable) {

    }

    @Override
    public void onUpdateAutoAnswer(BaseApiResponse response, int enable) {

    }

    @Override
    public void onUpdateControlVideo(BaseApiResponse response, int enable) {

    }

    /**
     * Any request failure closes the progress dialog. Only sign 3 switches to the fail view. The
     * toast is chosen by exception type: UnknownHostException gives the no-network text,
     * SSLHandshakeException gives the SSL text, and anything else gives the generic failure text.
     */
    @Override
    public void onError(Throwable e, int sign) {
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(sign == 3){
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        UIUtils.showToast(R.string.request_fail_message);
    }

    /**
     * Each handled state makes exactly one of the content, loading and fail containers visible.
     * Any other state leaves them unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if(state == Constant.NetLoadState.Success){
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        }
        else if (state == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }
        else if (state == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ask_mine;
    }

    /**
     * Opens the gallery at once if both storage permissions are granted. Otherwise it first shows
     * an explanation popup that cannot be closed by an outside touch or the back key. Agreeing
     * requests both permissions: a grant opens the gallery, and a denial shows the app-settings
     * dialog. Refusing does nothing.
     */
    private void pickPicPermission() {
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openGallery();
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext,
                                                    UIUtils.getString(R.string
                                                            .permission_dialog_title),
                                                    UIUtils.getString(R.string
                                                            .permission_dialog_body));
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
     * Same flow as pickPicPermission, but for the CAMERA permission only, ending in openCamera.
     */
    private void cameraPermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {

            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openCamera();
                                        } else {
                                            Util.showOpenAppSettingDiloag(mContext,
                                                    UIUtils.getString(R.string
                                                            .permission_dialog_title),
                                                    UIUtils.getString(R.string
                                                            .permission_dialog_body));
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
     * Unlike the picture flows, a denied permission or a refused explanation popup finishes this
     * activity.
     */
    private void pickAudioPermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                @Override
                public void onAgree() {
                    mRxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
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

    /**
     * Matched in onActivityResult to tell gallery results from camera results.
     */
    private static final int PICK_RESULT_CODE = 1;

    private static final int CAMERA_RESULT_CODE = 3;

    private void openGallery() {
        // The limit of 9 counts every entry in picArr, including pictures loaded from the server.
        if (picArr.size() >= 9) {
            UIUtils.showToast("最多支持9张照片");
            return;
        }
        // setNeedCheck(1) is paired with setNeedCheck(2) when the result comes back.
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

        // The same file name in the external cache is reused for each shot. It is deleted and
        // recreated so a previous photo is not mistaken for the new one, and an IOException stops
        // before the camera is launched.
        mTempFile = new File(getExternalCacheDir(), "home_ask_camera.jpg");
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
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority is the package name plus ".fileprovider" and must match a declared
            // FileProvider.
            Uri uri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, CAMERA_RESULT_CODE);
    }

    private void openAudio() {
        // At most three recordings can be attached, counting any already in audioArr.
        if(audioArr.size() >= 3) {
            UIUtils.showToast("最多支持3个录音");
            return;
        }

        new XPopup.Builder(this)
                .asCustom(new AudioRecordWindow(this, new AudioRecordWindow.OnRecordListener() {
                    @Override
                    public void onSuccess(String localPath, int duration) {
                        HwFileModel temp = new HwFileModel();
                        temp.setDuration(duration);
                        temp.setLocalPath(localPath);
                        audioArr.add(temp);
                        audioAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onTooShort() {
                        UIUtils.showToast("录音时间太短");
                    }
                }))
                .show();
    }

    /**
     * Compresses a picked or captured image with Luban into the external cache directory. Images
     * under 50 KB are left as they are. The filter returns false for empty paths and .gif files,
     * so those are not compressed. Only the success callback adds the result to picArr; start and
     * error do nothing.
     */
    private void compressImage(File file) {
        // Concatenating with "" turns the cache directory File into its path string.
        String targetPath = getExternalCacheDir() + "";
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
                .setTargetDir(targetPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        HwFileModel temp = new HwFileModel();
                        // Setting localFile is what marks this picture for upload in
                        // requestUploadAsk.
                        temp.setLocalFile(file);
                        temp.setFileUri(Uri.fromFile(file));
                        picArr.add(temp);
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }).launch();

    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so a clip still playing does not keep its resources after the screen
        // is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private View mAniView;

    /**
     * Stops the voice icon animation and returns it to its first frame. The icon's background must
     * be an AnimationDrawable, or the cast fails.
     */
    public void stopAnimation() {
        if (mAniView != null) {
            AnimationDrawable ad = (AnimationDrawable) mAniView.getBackground();
            ad.stop();
            ad.selectDrawable(0);
        }
    }

    public void startAnimation() {
        if (mAniView != null) {
            AnimationDrawable ad = (AnimationDrawable) mAniView.getBackground();
            ad.start();
        }
    }

    /**
     * Looks up the clip by adapter position. An IOException from preparing it resets the animation
     * and shows a playback-failed toast.
     */
    private void playAudioWithIndex(int index) {
        try {
            HwFileModel model = audioArr.get(index);
            playAudio(model);
        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            UIUtils.showToast("播放失败");
        }
    }

    /**
     * Releases any earlier player first, so only one clip plays at a time. A remote file_url is
     * used before a localPath. prepare() runs synchronously before start(), and the completion
     * listener resets the voice icon when the clip ends.
     */
    private void playAudio(HwFileModel model) throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();

        if (model.getFile_url() != null) {
            mediaPlayer.setDataSource(model.getFile_url());
        } else if (model.getLocalPath() != null) {
            mediaPlayer.setDataSource(model.getLocalPath());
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read back in initView.
        outState.putString("imei", mImei);
        outState.putString("file_url", file_url);
        outState.putLong("created_at", created_at);
        outState.putInt("answer_type", answer_type);
        outState.putInt("qus_id", qus_id);
        outState.putBoolean("fromMain", fromMain);
        if (mTempFile != null) {
            outState.putString("temp_file", mTempFile.getPath());
        }
    }

    /**
     * Requests the stored answer with a signed parameter set of sn, token, question id and imei.
     * The uid is parsed with Integer.valueOf, so a non-numeric uid throws NumberFormatException.
     * The response arrives in onAskGetDetailSuccess or onError.
     */
    protected void get_question_detail(int qus_id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("id", qus_id);
        params.put("imei", mImei);
        mPresenter.get_question_detail(params);
    }

    /**
     * Builds and sends the answer upload, with answer_type fixed at 2. Only pictures with a
     * localFile and recordings with a localPath become multipart parts. The request is refused
     * when there is neither a remark nor any part.
     */
    private void requestUploadAsk(int id, String remark) throws JSONException {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("id", id);
        params.put("answer_type", 2);

        StringBuilder sb = new StringBuilder();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // Each new picture becomes a "pictures" part named after its compressed file.
        for(int i = 0; i < picArr.size(); i++){
            HwFileModel fileModel = picArr.get(i);
            File file;
            if(fileModel.getLocalFile() != null){
                file = fileModel.getLocalFile();
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("pictures", file.getName(), fileBody);
                parts.add(filePart);
            }
        }

        for(int i = 0; i < audioArr.size(); i++){
            HwFileModel fileModel = audioArr.get(i);
            File file;
            // Each local recording becomes an "audios" part. Its duration is appended in the same
            // order as the parts.
            if(fileModel.getLocalPath() != null){
                file = new File(fileModel.getLocalPath());
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("audios", file.getName(), fileBody);
                parts.add(filePart);

                sb.append(fileModel.getDuration());
                sb.append(";");
            }

        }

        String durations = sb.toString();
        // The trailing ";" is dropped: durations 5 and 12 give "5;12;", which is sent as "5;12". A
        // single duration of 5 gives "5;" (length 2), sent as "5". With no local recordings the
        // string is empty and the parameter is omitted.
        if(durations.length() >= 2){
            params.put("audio_duration", durations.substring(0, durations.length()-1));
        }

        if(remark != null && !remark.isEmpty()){
            params.put("content", remark);
        }
        else{
            // An empty remark is accepted only if at least one picture or recording is attached.
            // Otherwise a toast is shown and no dialog or request follows.
            if(parts.size() == 0){
                UIUtils.showToast("请先设置内容");
                return;
            }
        }

        // Adding a fragment that is already added throws IllegalStateException, so any earlier
        // instance is removed first. The commitNow calls apply both steps at once, before the
        // request starts.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The result arrives in onAskUploadSuccess or onError, and both dismiss the dialog.
        mPresenter.upload_question_answer(params, parts);
    }

}
