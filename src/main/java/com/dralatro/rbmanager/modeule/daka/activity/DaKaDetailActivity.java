/*
 * Lets the user write a daily check-in text, attach one photo or video, upload both as a multipart
 * request and then share the result card. initView builds the template list and date keys,
 * initData loads login data and sets up WeChat sharing, and initListener wires the buttons,
 * registers for EventBus and requests templates. Each capture or pick goes through a permission
 * popup, then an external activity whose result in onActivityResult sets mFilePath and shows a
 * preview. publishDakaInfo sends the text and file through the presenter; onAddDailyMarkSuccess
 * posts the response on EventBus and opens the share dialog. Video files are tracked in a local
 * DAO table keyed by local path, which is updated after upload and cleaned up on delete.
 */
package com.dralatro.rbmanager.modeule.daka.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.Model.DakaVideoModel;
import com.dralatro.rbmanager.AppMarketControl.entity.DakaVideoModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.DaKaDetailExitEvent;
import com.dralatro.rbmanager.mode.event.UpdateDakaInfoEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.cameraview.activity.VideoPreviewActivity;
import com.dralatro.rbmanager.modeule.daka.model.MarkTemplateModel;
import com.dralatro.rbmanager.modeule.daka.presenter.DaKaDetialPresenter;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.AddDailyMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.view.IDaKaDetialView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.DakaShareDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.MediaFileTools;
import com.dralatro.rbmanager.util.ShareFileUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, so network results come back through the on...Success and onError
 * callbacks. mFilePath is the single attachment shared by the capture, preview, delete and publish
 * paths. sucFlag records a successful publish; it blocks a second send and decides how exit events
 * close the screen.
 */
public class DaKaDetailActivity extends BaseActivity<DaKaDetialPresenter> implements IDaKaDetialView, View.OnClickListener {

    private static final String TAG = "#lbh_daka";
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct. CODE_CAMERA_CROP is started only from cropPhoto.
     */
    private static final int CODE_TAKE_PHOTO = 2;
    private static final int CODE_CAMERA_CROP = 3;
    private static final int CAPTURE_VIDEO_CODE = 4;
    private static final int CODE_GET_PHOTO = 5;
    private TextView btn_publish;
    // 返回键
    private TextView mBtnReturn;

    private TextView mBtnRule;
    private TextView tv_daka_title;
    private EditText et_daka_content;
    private TextView mCountText;
    private ImageView iv_take_photo;
    // 用户的姓名
    private String mRealName;
    // 当前日期的年和月，用于获取当前月打卡数据
    private String mCurMonth;
    // 当前日期的年月日
    private String mCurDate;
    // 权限控制类
    private RxPermissions mRxPermissions;
    // 用户登录设备信息
    private MobileRegisterResponse mMobileRegisterResponse;
    // 提示 正在发布的进度条对话框
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Cap on content length in characters. The text watcher trims anything past it, and the
     * counter shows the current length over this value, e.g. 37/200.
     */
    private static final int MAX_EDIT_LENTH = 200;
    /**
     * Empty file created by openCamera for the camera app to write into. Its path equals
     * mFilePath, and it is deleted when the capture is cancelled.
     */
    private File mTempFile;
    private WXShare wxShare;
    /**
     * Last successful template response. Item clicks index its data list by adapter position,
     * which works because this same list is what gets passed to the adapter.
     */
    private MarkTemplateModel mMarkTemplateModel;
    private RecyclerView rv_template;
    private BaseQuickAdapter mAdapter;

    /**
     * Folder under the external cache dir used only by setFileNameAndPath to build video file
     * names.
     */
    private String mDefPath;
    /**
     * Days already checked in in a row, read from the intent or from saved state. The title shows
     * this plus one, and that title text is also sent when publishing.
     */
    private int mContinueDays = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        wxShare.unregister();
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the streak count across recreation. initView reads it back with the same key
        // before it falls back to the intent extra.
        outState.putInt("continue_day", mContinueDays);
    }
    @Override
    protected DaKaDetialPresenter createPresenter() {
        // The presenter is given this activity as its IDaKaDetialView, so every request it makes
        // reports back through the callbacks below.
        return new DaKaDetialPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daka_detail;
    }
    private MediaFileTools fileTools;
    /**
     * Path of the one attached photo or video, or null when nothing is attached. Capture and pick
     * results and getPath set it, and the delete button clears it. Publish, preview and the video
     * DAO methods all read it.
     */
    private String mFilePath;
    @Override
    public void initView() {
        // savedInstanceState is inherited from the base class. Reading it first keeps the count
        // after recreation, and 0 is the default when the key or the extra is missing.
        if (savedInstanceState != null){
            mContinueDays = savedInstanceState.getInt("continue_day", 0);
        }else{
            mContinueDays = getIntent().getIntExtra("continue_day", 0);
        }
        fileTools = MediaFileTools.getInstance(mContext);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnRule = (TextView) findViewById(R.id.btn_rule);

        tv_daka_title = (TextView) findViewById(R.id.tv_daka_title);
        et_daka_content = (EditText) findViewById(R.id.et_daka_content);
        mCountText =  (TextView) findViewById(R.id.count_text);
        iv_take_photo = (ImageView) findViewById(R.id.iv_take_photo);
        btn_publish = (TextView) findViewById(R.id.btn_publish);
        rv_template = findViewById(R.id.rv_template);
        // Builds the month key and the date key used by the calendar and day requests. %02d pads
        // month and day, so month 3 and day 7 become 03 and 07; the year prints in full.
        final Calendar calendar = Calendar.getInstance();
        int y, m, d;
        y = calendar.get(Calendar.YEAR);
        m = calendar.get(Calendar.MONTH) + 1;
        d = calendar.get(Calendar.DAY_OF_MONTH);
        mCurMonth = String.format("%02d-%02d", y, m);
        mCurDate = String.format("%02d-%02d-%02d", y, m, d);

        // The real name comes from the bound profile when that profile is loaded, and is empty
        // otherwise. It appears on the share card and in the shared link title.
        if (MyApp.getInstance().getBindInfo().getMineProfileResponse() != null) {
            mRealName = MyApp.getInstance().getBindInfo().getMineProfileResponse().getRealname();
        } else {
            mRealName = "";
        }

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
        File file = this.getExternalCacheDir();
        // Only setFileNameAndPath creates this folder; nothing here writes to it at startup.
        mDefPath = file.getAbsolutePath()+"/dkvideo";
        // Reset so a freshly built screen allows one publish.
        sucFlag = false;
        // Same view as rv_template, looked up again. The adapter starts empty and gets its data
        // when onGetMarkTemplateEvent delivers the templates.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_template);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<MarkTemplateModel.DataModel, BaseViewHolder>(R.layout.item_daka_model, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MarkTemplateModel.DataModel item) {
                TextView textView = helper.getView(R.id.title_id);
                textView.setText(item.getName());
                textView = helper.getView(R.id.content_id);
                textView.setText(item.getTemplate());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (et_daka_content != null){
                    MarkTemplateModel.DataModel model = (MarkTemplateModel.DataModel)mMarkTemplateModel.getData().get(position);
                    if (model != null){
                        et_daka_content.setText(model.getTemplate());
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        // 获取用户登录信息，以获取sn和token
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data, relogin runs, and every sn/token request below returns early because
        // it checks this same field.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
        // Shows the day about to be checked in: a continue_day of 4 shows 5 between the tip and
        // unit strings.
        tv_daka_title.setText(getString(R.string.text_keep_tip) + (mContinueDays+1) + getString(R.string.text_unit_day));
        mCountText.setText("0/" + MAX_EDIT_LENTH);
        // Registered here and unregistered in onDestroy. The listener only logs results, plus a
        // toast on failure.
        wxShare = new WXShare(this);
        wxShare.register();

        wxShare.setListener(new OnResponseListener() {

            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onFail(String reason) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }
        });
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnRule.setOnClickListener(this);
        iv_take_photo.setOnClickListener(this);
        findViewById(R.id.iv_take_video).setOnClickListener(this);
        findViewById(R.id.iv_show_photo).setOnClickListener(this);
        findViewById(R.id.iv_delphoto_id).setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        et_daka_content.addTextChangedListener(mTextWather);
        // EventBus is registered before the template request so the event posted after the
        // response reaches onGetMarkTemplateEvent and fills the list.
        registerEventBus(this);
        getMarkTemplate();
    }

    @Override
    public void onClick(View v) {
        // Routes each button. Take-photo opens a chooser, while video recording and preview first
        // pass through permission checks.
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_rule:
                enterDakaRuleActivity();
                break;
            // 相机按钮
            case R.id.iv_take_photo:
                toImagePick();
                break;
            case R.id.iv_take_video:
                videoPermission();
                break;
            case R.id.iv_show_photo:
                photoPermission();
                break;

            case R.id.iv_delphoto_id:
                // Deleting clears the attachment. For a video, every DAO row and file with that
                // path is removed; a photo file stays on disk. Afterwards the capture buttons show
                // again and the preview is emptied.
                if (isVideoType(mFilePath)) {
                    deleteVideoModel(mFilePath);
                }
                mFilePath = null;
                findViewById(R.id.ll_take_id).setVisibility(View.VISIBLE);
                findViewById(R.id.fl_show_id).setVisibility(View.GONE);
                ImageView show = (ImageView) findViewById(R.id.iv_show_photo);
                show.setBackgroundResource(0);
                break;

            // 上传按钮
            case R.id.btn_publish:
                // After one successful publish, further taps only show a toast, so the same
                // check-in is never sent twice from this screen.
                if(sucFlag) {
                    UIUtils.showToast("打卡内容已发布");
                }else {
                    publishDakaInfo();
                }
                break;
        }
    }
    // 显示选择拍照/相册/取消的弹窗
    private void toImagePick(){
        final String[] strInfo = {"拍照", "相册", "取消"};
        // The popup cannot be closed by an outside tap or the back key, so the user must choose.
        // Options are matched by their label text, and the cancel label only closes the popup.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)

                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCenterList(null, strInfo,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (text.equals("拍照")) {
                                    cameraPermission();
                                } else if (text.equals("相册")) {
                                    pickPicPermission();
                                } else if (text.equals("取消")) {
                                }
                            }
                        })
                .show();
    }
     
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch that succeeds hides the capture row, shows the preview frame and loads
        // mFilePath into it; the play icon is shown only for video. setNeedCheck(1) is called
        // before each external launch, and setNeedCheck(2) is called when its result comes back.
        switch (requestCode) {
            // The crop output lands at mFilePath, which getPath set inside cropPhoto, so whether
            // that file exists decides success.
            case CODE_CAMERA_CROP:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        File cropPhotomFilePath = new File(mFilePath);
                        boolean isExit = cropPhotomFilePath.exists();
                        if (!isExit) {
                            Log.e(TAG, "cropPhotomFilePath = " + mFilePath + cropPhotomFilePath.exists());
                            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        } else {
                            findViewById(R.id.ll_take_id).setVisibility(View.GONE);
                            findViewById(R.id.fl_show_id).setVisibility(View.VISIBLE);
                            findViewById(R.id.iv_play_id).setVisibility(View.GONE);

                            ImageView show = (ImageView) findViewById(R.id.iv_show_photo);
                            GlideUtil.load(mContext, mFilePath, show, GlideUtil.getDakaOptionsEx(mContext));

                            setNeedCheck(2);
                        }
                    } else {
                        KLog.e("crop after error, data is null");
                        setNeedCheck(2);
                    }
                } else {
                    setNeedCheck(2);
                }
                break;
            case CODE_GET_PHOTO:
                if (resultCode == RESULT_OK) {

                    // The gallery returns a content URI, which MediaFileTools turns into a file
                    // path. A cancelled pick leaves the current attachment unchanged.
                    mFilePath = fileTools.getPath(data.getData());
                    findViewById(R.id.ll_take_id).setVisibility(View.GONE);
                    findViewById(R.id.fl_show_id).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_play_id).setVisibility(View.GONE);
                    ImageView show = (ImageView) findViewById(R.id.iv_show_photo);

                    GlideUtil.load(mContext, mFilePath, show, GlideUtil.getDakaOptionsEx(mContext));

                }
                break;
            case CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The camera writes into mTempFile, whose path getPath already stored in
                    // mFilePath, so no path needs to be read from the result here.
                    Log.e(TAG, "cropPhotoonActivityResult :mFilePath = " + mFilePath);
                    findViewById(R.id.ll_take_id).setVisibility(View.GONE);
                    findViewById(R.id.fl_show_id).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_play_id).setVisibility(View.GONE);
                    ImageView show = (ImageView) findViewById(R.id.iv_show_photo);

                    GlideUtil.load(mContext, mFilePath, show, GlideUtil.getDakaOptionsEx(mContext));
                } else if (mTempFile != null) {
                    mTempFile.delete();
                    mFilePath = null;
                }
                break;

            // The recorder returns a URI. It becomes mFilePath only if it resolves to a path whose
            // file exists; otherwise the previous attachment is kept.
            case CAPTURE_VIDEO_CODE:
                Log.i(TAG, "onActivityResult: CAPTURE_VIDEO_CODE = " + resultCode);
                if (resultCode == RESULT_OK) {
                    setNeedCheck(2);
                    if (data != null) {
                        String path = fileTools.getPath(data.getData());
                        if (path != null && new File(path).exists()) {
                            mFilePath = path;
                            findViewById(R.id.ll_take_id).setVisibility(View.GONE);
                            findViewById(R.id.fl_show_id).setVisibility(View.VISIBLE);
                            findViewById(R.id.iv_play_id).setVisibility(View.VISIBLE);
                            ImageView show = (ImageView) findViewById(R.id.iv_show_photo);

                            GlideUtil.load(mContext, mFilePath, show, GlideUtil.getImagePickerAdapterOptions(mContext));
                        }
                    } else {
                        Log.i(TAG, "crop after error, data is null");
                    }
                } else {
                    Log.i(TAG, "fail");
                }
                setNeedCheck(2);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
  
    @Override
    public void onAddDailyMarkSuccess(AddDailyMarkBean bean) {
        LogCat.info(TAG, "bean = " + bean);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (bean.getErrno() != 0) {
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
            return;
        }
        UIUtils.showToast("打卡成功");
        // Posting the data bean reaches onSaveUpdateVideoUrlEvent in this activity, which records
        // the uploaded video's URL against mFilePath.
        EventBus.getDefault().post(bean.getData());
        sucFlag = true;
        // 获取日期
        String date = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Content and date are filled into the response locally, because the share dialog and
        // shareUrl read them from the bean.
        bean.getData().setContent(et_daka_content.getText().toString().trim());
        bean.getData().setDate(date);
        showShareDialog(bean);
    }

    @Override
    public void onGetMonthMarkSuccess(DakaCalendarBean bean) {
        if (bean.getErrno() != 0) {
            exitActivity();
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
            return;
        }
    }

    @Override
    public void onGetDayMarkSuccess(GetDayMarkBean bean) {
        if (bean.getErrno() != 0) {
            exitActivity();
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
            return;
        }

    }

    @Override
    public void onGetMarkTemplate(MarkTemplateModel markTemplateModel) {
        if (markTemplateModel.getErrno() != 0) {
            if (markTemplateModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(markTemplateModel.getErrmsg());
            }
            return;
        }
        mMarkTemplateModel = markTemplateModel;
        EventBus.getDefault().post(mMarkTemplateModel);
    }

    @Override
    public void onError(Throwable e, int errorType) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (errorType == 1) {
            UIUtils.showToast(R.string.feedback_feedback_fail);
        }
    }

    /**
     * 相机权限申请
     */
    private void cameraPermission() {
        // When camera permission is missing, an explanation popup comes first. The system request
        // is made only on agree, and a denial opens the app-settings dialog. Refuse just closes
        // the popup.
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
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
            return;
        }
        openCamera();
    }

    /**
     * 选择照片权限申请
     */
    private void pickPicPermission() {
        // Both storage permissions must be held. If either is missing the popup is shown, and the
        // request emits true only when both are granted.
        boolean wFlag = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean rFlag = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!wFlag || !rFlag) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            togetImagePick();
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
            //直接进入照片选择界面
            togetImagePick();
        }
    }

    /**
     * 录视频权限申请
     */
    private void videoPermission() {
        // Only camera permission is checked here. recordVideo(10, 24) limits the recording to 10
        // seconds and 24 MiB.
        boolean cameraFlag = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!cameraFlag) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.camera_write_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            recordVideo(10, 24);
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
            //直接进入录音录像界面
            recordVideo(10, 24);
        }
    }

    //预览文件权限
    private void photoPermission() {

        // Preview needs both storage permissions as well. Once they are granted,
        // enterPreviewActivity opens whatever is currently attached.
        boolean wFlag = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean rFlag = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!wFlag || !rFlag) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            enterPreviewActivity();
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
            //直接进入预览界面
            enterPreviewActivity();
        }
    }

    /**
     * duration is in seconds and m in megabytes, and 0 skips that limit. No output URI is given,
     * so the recorder chooses where to store the video and returns its URI in the result.
     */
    public void recordVideo(int duration, int m) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (m != 0) {
            // Computed in long: m = 24 gives 1024 * 1024 * 24 = 25165824 bytes, and long
            // arithmetic keeps a large m from overflowing int.
            long size = 1024l * 1024l * m;
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, size);
        }
        if (duration != 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration);

        }
        setNeedCheck(1);
        Log.i(TAG, "recordVideo: mFilePath" + mFilePath);
        startActivityForResult(intent, CAPTURE_VIDEO_CODE);
    }

    /**
     * Creates an empty file at getPath for the camera app to fill. If creating it throws, the
     * camera is never started.
     */
    private void openCamera() {
        // 打开摄像头程序
        mTempFile = new File(getPath());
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
            Uri outputUri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, CODE_TAKE_PHOTO);

    }

     /**
      * Opens the gallery for any image type; the chosen item comes back under CODE_GET_PHOTO.
      */
     private void togetImagePick() {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_PICK);
         intent.setType("image/*");
         startActivityForResult(intent, CODE_GET_PHOTO);
     }

    /**
     * 裁剪图片方法实现
     *
     * @param uri 图片的uri地址
     */
    public void cropPhoto(Uri uri) {
        // A null uri only shows a toast. Otherwise the crop result is written to the file at
        // getPath and checked in the CODE_CAMERA_CROP branch.
        if (uri == null) {
            Log.e(TAG, "cropPhoto" + uri);
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
            KLog.e("The uri is not exist.");
            return;
        }
        setNeedCheck(1);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 600);
        // With return-data false, the cropper writes to EXTRA_OUTPUT instead of putting a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);
        // 返回的结果存放的地址
        File out = new File(getPath());
        Log.e("cropPhoto", "out.getParentFile() = " + out.getParentFile() + "getPath= " + getPath());
        // The parent folder is created so the cropper has somewhere to write its output.
        if (!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));

        startActivityForResult(intent, CODE_CAMERA_CROP);
    }

    /**
     * A new name is made only when no path is set: the current time formatted as
     * year_month_day__hour_minute_second plus .jpeg, inside the external cache dir. After that the
     * same path is returned until it is cleared.
     */
    public String getPath() {
        if (mFilePath == null) {
            String fileName = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss").format(System.currentTimeMillis()) + ".jpeg";
            mFilePath = getExternalCacheDir() + "/" + fileName;
        }
        return mFilePath;
    }

    /**
     * 监听 et_daka_content 文本内容监听器
     */
    private TextWatcher mTextWather = new TextWatcher() {
        // afterTextChanged deletes everything past 200 characters, so pasting 250 leaves 200 and
        // shows a toast. The delete triggers afterTextChanged once more with length 200, which
        // updates the counter without a second toast.
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int count = s.length();
            if (count > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            mCountText.setText(s.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    /**
     * 进入到打卡规则的 Activity
     */
    private void enterDakaRuleActivity() {
        Intent intent = new Intent(mContext, DakaRuleActivity.class);
        startActivity(intent);
    }
  
    /**
     * Compares the text after the last dot, ignoring case, against six video extensions. a.MP4
     * counts as video and a.jpeg does not; a path with no dot compares the whole string.
     */
    private boolean isVideoType(String path) {
        if (path == null) {
            return false;
        }
        String strEnd = path.substring(path.lastIndexOf(".") + 1);
        if (strEnd.equalsIgnoreCase("mp4") || strEnd.equalsIgnoreCase("flv") || strEnd.equalsIgnoreCase("mov") || strEnd.equalsIgnoreCase("3gp") || strEnd.equalsIgnoreCase("rmvb") || strEnd.equalsIgnoreCase("avi")) {
            return true;
        }
        return false;
    }

    // 进入预览界面
    private void enterPreviewActivity() {
        // Does nothing when no file is attached. A video is passed as a Uri parsed from the path
        // under key video, and an image as the path string under key image.
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        String fileName = mFilePath;
        if (fileName != null) {
            if (isVideoType(mFilePath)) {
                Uri uri = Uri.parse(fileName);
                UIUtils.showToast("videoUri = " + uri);
                intent.putExtra("video", uri);
            } else {
                intent.putExtra("image", mFilePath);
            }
            startActivity(intent);
        }
    }

    /**
     * 将字符串转为请求所需要的 RequestBody
     */
    private RequestBody toRequestBody(String value) {
        // Wraps one form field as a text/plain body for the multipart map.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void publishDakaInfo() {
        // Requires login data and an attached file that still exists; the text may be empty. The
        // progress dialog is removed if already added and then added again, using commitNow so
        // isAdded is already true when the callbacks test it.
        if (mMobileRegisterResponse == null) {
            return;
        }
        String title = tv_daka_title.getText().toString();
        String content = et_daka_content.getText().toString().trim();
        if (mFilePath == null) {
            UIUtils.showToast("请先拍照");
            return;
        }
        File originFile = new File(mFilePath);
        if (!originFile.exists()) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // sn is built from getUid8 of the user id, the current timestamp and the MD5 of that
        // getUid8 value, so it is recomputed for every request.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), originFile);
        try {
            // The filename is URL-encoded as UTF-8 so non-ASCII names can go in the part header.
            // Java requires UTF-8 support, so the catch is not expected to run.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",  URLEncoder.encode(originFile.getName(), "UTF-8"), fileBody);
            Map<String, RequestBody> bodyMap = new HashMap<>();
            bodyMap.put("sn", toRequestBody(sn));
            bodyMap.put("token", toRequestBody(token));
            bodyMap.put("title", toRequestBody(title));
            bodyMap.put("content", toRequestBody(content));
            bodyMap.put("mobile", toRequestBody(mMobileRegisterResponse.getMobile()));
            // The type field is chosen by isVideoType from the file extension.
            if (isVideoType(mFilePath)) {
                bodyMap.put("type", toRequestBody("1"));   //0是图片，1是视频
            } else {
                bodyMap.put("type", toRequestBody("0"));
            }


            mPresenter.addDailyMark(bodyMap, filePart, 2000);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            UIUtils.showToast("提交失败，请检查内容");
        }
    }

    private void requestDakaCalendarInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Asks for this month's check-ins using the year-month key; the result arrives in
        // onGetMonthMarkSuccess.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("mobile", mMobileRegisterResponse.getMobile());
        map.put("date", mCurMonth);
        mPresenter.onUnsubscribe();
        mPresenter.getDakaCalendarInfo(map);
    }

    private void getTargetDayMarkInfo() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Sends the same auth fields with the full date key; the result arrives in
        // onGetDayMarkSuccess.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("date", mCurDate);
        map.put("mobile", mMobileRegisterResponse.getMobile());
        mPresenter.getDayMarkData(map);
    }

    private void getMarkTemplate() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Templates need only sn and token. Without login data nothing is requested and the list
        // stays empty.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        mPresenter.getMarkTemplate(map);
    }
     
    /**
     * Set after a successful publish. It blocks republishing and decides whether exit events also
     * post UpdateDakaInfoEvent.
     */
    private boolean sucFlag = false;
    public void showShareDialog(AddDailyMarkBean bean) {
        // Reads the streak totals, the date and the optional endpoint name and QR image from the
        // response; any missing endpoint part becomes an empty string. The friend and Moments
        // buttons save the card image, then share a link for videos (file_type 1) or the image
        // otherwise, and post DaKaDetailExitEvent.
        if (bean.getData() == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        int total_duration = bean.getData().getTotal_duration();
        int total_day = bean.getData().getTotal_day();
        String date = bean.getData().getDate();
     
        AddDailyMarkBean.EndpointInfo endpointInfo = bean.getData().getEndpoint_info();
        String code_url = "", description = "";
        if (endpointInfo != null) {
            description = endpointInfo.getEndpoint() != null ? endpointInfo.getEndpoint().getName() : "";
            code_url = endpointInfo.getSales() != null ? endpointInfo.getSales().getQr_code_image() : "";
        }
        DakaShareDialog dialog = DakaShareDialog.newInstance(new DakaShareDialog.Listener() {
            @Override
            public void onClickFriend(Bitmap bitmap) {
                //分享前先保存图片到本地
                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                if (bean.getData().getFile_type() == 1){
                    shareUrl(bean, 1);
                }else{
                    wxShare.wxSharePic(mContext, true, bitmap);
                }
                EventBus.getDefault().post(new DaKaDetailExitEvent());
            }

            @Override
            public void onClickCirleFriend(Bitmap bitmap) {
                //分享图片到朋友圈
                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                if (bean.getData().getFile_type() == 1){
                    shareUrl(bean, 0);
                }else{
                    wxShare.wxSharePic(mContext, false, bitmap);
                }
                EventBus.getDefault().post(new DaKaDetailExitEvent());
            }

            @Override
            public void onClickSave(Bitmap bitmap) {
                //保存图片到本地
                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                UIUtils.showToast("保存图片成功");
            }

            @Override
            public void onClickBack(Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                EventBus.getDefault().post(new DaKaDetailExitEvent());

            }
        }, description, 0, bean.getData().getFile_url(), mMobileRegisterResponse.getAvatar(), mRealName,  bean.getData().getContent(), code_url, date, total_day, total_duration, bean.getData().getCode_msg(), bean.getData().getCode_url());


        // Allowing state loss lets the dialog be added even if state was already saved, since this
        // runs from a network callback.
        getSupportFragmentManager().beginTransaction().add(dialog, "daka_share_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Parses from position 0 as yyyy-MM-dd and formats the result again, so anything after the
     * date part, such as a trailing time, is dropped.
     */
    public static String LongDateStrToShort(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //小写的mm表示的是分钟
        return sdf.format(sdf.parse(timestamp, new ParsePosition(0)));
    }

    /**
     * type 1 shares to a friend and 0 to Moments, matching the callers above. The endpoint name
     * and QR image are added only when the endpoint and sales info are both present.
     */
    private void shareUrl(AddDailyMarkBean bean, int type){
        Map<String, Object> content = new HashMap<>();
        content.put("uid", mMobileRegisterResponse.getUid());
        content.put("date", bean.getData().getDate());
        AddDailyMarkBean.EndpointInfo endpointInfo = bean.getData().getEndpoint_info();
        if (endpointInfo != null && endpointInfo.getEndpoint() != null && endpointInfo.getSales() != null) {
            String description = endpointInfo.getEndpoint().getName();
            String code_url = endpointInfo.getSales().getQr_code_image();
            content.put("endpoint_name", description);
            content.put("wechat_image", code_url);
        }

        // Util.makeShareURL combines the base address with the map entries: uid, date and, when
        // present, the endpoint fields. The check-in text is passed as the share description.
        String mURL = Util.makeShareURL("https://admin-aide.example/mark_share/#/", content);
        String title = mRealName+"正在使用星辰学生平板学习打卡，今天是他打卡的第" + bean.getData().getTotal_day() + "天哦！";
        wxShare.shareUrl(type, mContext,  mURL, title, bean.getData().getContent());
    }

    /**
     * Posts UpdateDakaInfoEvent before finishing. This runs after a successful publish and when
     * the month or day query fails.
     */
    public void exitActivity() {
        EventBus.getDefault().post(new UpdateDakaInfoEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaKaDetailExitEvent(DaKaDetailExitEvent event) {
        if (sucFlag) {
            exitActivity();
        }else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMarkTemplateEvent(MarkTemplateModel event) {
        if (event != null){
            mAdapter.setNewData(event.getData());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveUpdateVideoUrlEvent(AddDailyMarkBean.DataBean event) {
        if (event != null){
            if (event.getFile_type() ==1){
                updateVideoModel(mFilePath, event.getFile_url());
            }
        }
    }

    /**
     * 首先使用 MediaMetadataRetriever 的 getFrameAtTime方法获取到一帧图片，然后传入压缩方法进行压缩
     *
     * @param videoPath       视频路径
     * @param saveFilePath    视频图片保存路径
     * @param time            要截取一帧图片的时间
     * @param compressPercent 压缩比例
     */
    public void videoShotScreen(String videoPath, String saveFilePath, long time, int compressPercent) {
        // Reads the duration and returns early when time is not positive or when videoDuration is
        // less than time * 1000. Otherwise it grabs the closest frame at time * 1000 microseconds
        // and compresses it to saveFilePath. The retriever is released in finally, even when a
        // step throws.
        Log.i(TAG, "videoShotScreen: " + videoPath + "saveFilePath:" + saveFilePath);

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();

            retriever.setDataSource(this, Uri.fromFile(new File(videoPath)));

            int videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            if (videoDuration < time * 1000 || time <= 0) {
                Log.e(TAG, "the time is out of video");
                return;
            }
            Bitmap bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);

            if (bitmap != null) {

                compressAndGenImage(bitmap, saveFilePath, compressPercent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件图片压缩方法
     *
     * @param bitmap          根据时间截取的视频图片
     * @param outPath         要保存的图片路径
     * @param compressPercent 压缩质量
     * @throws IOException
     */
    public void compressAndGenImage(Bitmap bitmap, String outPath, int compressPercent) throws IOException {
        // The bitmap is compressed into memory before the bytes are written. compressPercent is
        // the JPEG quality from 0 to 100, so 80 keeps more detail and gives a bigger file than 50.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercent, baos);

        FileOutputStream fos = new FileOutputStream(outPath);
        fos.write(baos.toByteArray());
        // 输出到底有多大
        Log.d(TAG, "compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + compressPercent);
        fos.flush();
        fos.close();
    }

    /**
     * Reserves a numbered video path. It inserts a row with a placeholder path ending in
     * dkvideox.mp4, reads it back by that path, then renames the path to dkvideo plus the row id
     * and updates the row. For id 7 that gives mDefPath/dkvideo7.mp4. The row starts at status 0,
     * and updateVideoModel sets 1.
     */
    public void setFileNameAndPath(){
        // 1.生成路径
        File file = new File(mDefPath);
        if (!file.exists()){
            file.mkdir();
        }
        FileUtil.createNomediaFile(mDefPath);
        mFilePath = mDefPath+"/dkvideo";
        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication()).getDaoSession().getDakaVideoModelDao();
        // 2.插入数据
        mFilePath = mFilePath+"x.mp4";
        DakaVideoModel dakaVideoModel = new DakaVideoModel();
        dakaVideoModel.setLocal_path(mFilePath);
        dakaVideoModel.setStatus(0);
        dakaVideoModelDao.insert(dakaVideoModel);
        // 3.查询数据
        List<DakaVideoModel> list = dakaVideoModelDao.queryBuilder()
                .where(DakaVideoModelDao.Properties.Local_path.eq(mFilePath))
                .list();

        if (list == null || list.size() == 0) {
            return;
        }
        // 4.用记录id重命名本地路径
        dakaVideoModel = list.get(0);
        mFilePath =mDefPath+"/dkvideo"+dakaVideoModel.getId()+".mp4";
        dakaVideoModel.setLocal_path(mFilePath);
        dakaVideoModelDao.update(dakaVideoModel);
        Log.d(TAG, "" + list.toString());
    }
    /**
     * Called after a successful upload. It stores the server URL and sets status 1. Only the first
     * row matching the local path is changed; other rows with the same path are left alone. A
     * recording taken on this screen has no row yet, so its first upload stores one.
     */
    private void updateVideoModel(String filePath, String urlPath) {
        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication()).getDaoSession().getDakaVideoModelDao();
        // 查询数据
        List<DakaVideoModel> list = dakaVideoModelDao.queryBuilder()
                .where(DakaVideoModelDao.Properties.Local_path.eq(filePath))
                .list();
        // With no matching row a new one is built. insertOrReplace then writes the found row over
        // its key, or inserts the new row.
        DakaVideoModel dakaVideoModel = list == null || list.size() == 0 ? new DakaVideoModel() : list.get(0);
        dakaVideoModel.setLocal_path(filePath);
        dakaVideoModel.setRemote_path(urlPath);
        dakaVideoModel.setStatus(1);
        dakaVideoModelDao.insertOrReplace(dakaVideoModel);
        Log.d(TAG, "" + list.toString());
    }
    public void deleteVideoModel(String filePath) {
        // Removes every row whose local path equals filePath and deletes the file each row points
        // to. When nothing matches, nothing happens.
        DakaVideoModelDao dakaVideoModelDao = ((MyApp) getApplication()).getDaoSession().getDakaVideoModelDao();
        // 查询数据
        List<DakaVideoModel> list = dakaVideoModelDao.queryBuilder()
                .where(DakaVideoModelDao.Properties.Local_path.eq(filePath))
                .list();

        DakaVideoModel dakaVideoModel;
        for (int i=0; i<list.size(); i++) {
            dakaVideoModel  = list.get(i);
            File file = new File(dakaVideoModel.getLocal_path());
            if (file.exists()) {
                file.delete();
            }
            dakaVideoModelDao.delete(dakaVideoModel);
        }
    }
    /**
     * Both timer fields are cancelled and set to null in onDestroy when they are set.
     */
    private TimerTask mTimerTask;
    private Timer mTimer;
}
