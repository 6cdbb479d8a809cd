/*
 * Shows a three-tab file screen and lets the user add files with the camera, a multi-image picker
 * or a picker for any file type, then uploads them for the user given by mUid. The tab strip and
 * the NoFlingViewPager follow each other both ways: a page change selects the matching tab and
 * posts NoEditModeEvent, and a tab click sets the page. Each add path checks runtime permissions
 * first, showing an explanation popup before the system request, then starts an activity whose
 * request code routes the result through onActivityResult. Picked Uris go to LargeFilesUploader
 * and single Files go as multipart parts to the presenter; both paths show the shared progress
 * dialog and post RefreshFileListEvent when they succeed.
 */
package com.dralatro.rbmanager.modeule.aifile.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.modeule.aifile.fragment.AiFileAllFragment;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiDeleteFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiFileUploadFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiRenameFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;
import com.dralatro.rbmanager.modeule.aifile.model.NoEditModeEvent;
import com.dralatro.rbmanager.modeule.aifile.model.RefreshFileListEvent;
import com.dralatro.rbmanager.modeule.aifile.model.ShowAddFileDialogEvent;
import com.dralatro.rbmanager.modeule.aifile.presenter.AiFilePresenter;
import com.dralatro.rbmanager.modeule.aifile.presenter.IAiFileView;
import com.dralatro.rbmanager.modeule.aifile.view.FilePickPopupView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.FileUtils;
import com.dralatro.rbmanager.util.LargeFilesUploader;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;

public class AiFileActivity extends BaseActivity<AiFilePresenter> implements View.OnClickListener, IAiFileView {

    /**
     * Log tag, used only by the upload error log in uploadFile.
     */
    private static final String TAG = "AssignActivity";

    /**
     * These values are passed to startActivityForResult as request codes and matched in
     * onActivityResult, so they must differ from each other and from CropImage's request code.
     */
    private final int PICK_RESULT_CODE = 1;
    private final int VIDEO_RESULT_CODE = 2;
    private final int CAMERA_RESULT_CODE = 3;
    private final int PICK_IMAGES_REQUEST = 4;
    private final int PICK_FILES_REQUEST = 5;

    /**
     * Tab titles. Their order must match the fragment list built in initPagerView, because tab
     * index and page index are used interchangeably.
     */
    private String[] mTitles = {"全部", "图片", "文档"};
    private NoFlingViewPager mVpContent;
    private CommonTabLayout mCommonTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> mFragments;

    /**
     * Account info read from Util in initData. While it is null, both upload paths return without
     * doing anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private RxPermissions mRxPermissions;

    /**
     * Output file for the camera capture. Its path is saved in onSaveInstanceState so the captured
     * image can still be found if the activity is recreated while the camera app is in front.
     */
    private File mTempFile;

    private EasyImage easyImage;

    private TextView mBtnCamera;
    private TextView mBtnGallery;
    private TextView mBtnFile;
    private ImageView mBtnAdd;

    /**
     * Taken from the launching Intent's extras or from saved state. mUid is sent as child_id in
     * multipart uploads and passed to LargeFilesUploader alongside the account uid.
     */
    private String mImei;
    private String mUid;
    /**
     * Upper limit on items per multi-pick. A selection of 6 shows a toast and uploads nothing; a
     * selection of 5 uploads all of them.
     */
    private static final int PICK_FILES_NUMBER_MAX = 5;

    /**
     * One progress dialog fragment is reused for every upload. It is removed if still attached
     * before it is added again.
     */
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_file;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves both ids and the temp file path so initView can restore them if the activity is
        // recreated during a camera or picker round trip.
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
        if (mTempFile != null) {
            outState.putString("temp_file", mTempFile.getPath());
        }
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.translucentStatusBar(this, true);
        // Restored state takes priority over the Intent extras, so after recreation the ids are
        // read back from the bundle written by onSaveInstanceState.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mUid = savedInstanceState.getString("uid");
            String tempFilePath = savedInstanceState.getString("temp_file");
            if (tempFilePath != null) {
                mTempFile = new File(tempFilePath);
            }
        } else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
        }
        easyImage = new EasyImage.Builder(this)
                .setChooserTitle("选择文件")
                .setCopyImagesToPublicGalleryFolder(true)
                .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
                .setFolderName("EasyImage sample")
                .allowMultiple(true)
                .build();
        // Created once here. uploadFile and aiFileUploadFile add it as a fragment, and the
        // callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        mVpContent = findViewById(R.id.vp_content);
        mCommonTabLayout = findViewById(R.id.indicator_tab);
        mBtnAdd = findViewById(R.id.btn_add);
        // Must run after the pager and tab layout are found above, because initPagerView uses both
        // of them.
        initPagerView();
        mBtnCamera = findViewById(R.id.btn_camera);
        mBtnGallery = findViewById(R.id.btn_gallery);
        mBtnFile = findViewById(R.id.btn_file);
    }

    private void initPagerView() {
        mFragments = new ArrayList<>();
        // One page per tab title, in title order: every file, then pictures, then documents.
        mFragments.add(new AiFileAllFragment("all"));
        // The first page is keyed by "all"; the second and third are keyed by their tab title
        // strings.
        mFragments.add(new AiFileAllFragment(mTitles[1]));
        mFragments.add(new AiFileAllFragment(mTitles[2]));
        MainTabAdapter mainTabAdapter =
                new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mainTabAdapter);

        // Keeps the tab strip in step when the user swipes, and posts NoEditModeEvent on every
        // page change.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mCommonTabLayout.setCurrentTab(i);
                EventBus.getDefault().post(new NoEditModeEvent());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Returns the cached account info, which is null if Util had none in initData.
     */
    public MobileRegisterResponse getMobileRegisterResponse() {
        return mMobileRegisterResponse;
    }

    @Override
    public void initData() {
        super.initData();
        mRxPermissions = new RxPermissions(this);

        // With no stored account info, relogin() is called, but the tab setup below still runs.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // One TabEntity per title, all with the same icon. setTabData must come after the loop so
        // the layout has entries before the pager listener calls setCurrentTab.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.drawable.ai_file_tablayout_icon, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    public void initListener() {
        super.initListener();
        // mBtnCamera, mBtnGallery and mBtnFile are assigned in initView, so this must run after
        // initView or these calls would hit null.
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        mBtnCamera.setOnClickListener(this);
        mBtnGallery.setOnClickListener(this);
        mBtnFile.setOnClickListener(this);
        // 指定tab选择操作
        initTabListener();

        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by request code. The camera, crop and single-pick branches build a File list for
        // aiFileUploadFile; the two multi-pick branches pass Uris to uploadFile.
        switch (requestCode) {
            case PICK_RESULT_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImageUri = data.getData();
                    // Turns the returned content Uri into a filesystem path. A path with no file
                    // behind it shows a toast and uploads nothing.
                    String path = FileUtils.getFilePathByUri(mContext, selectedImageUri);
                    File file = new File(path);
                    if (!file.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    ArrayList<File> files = new ArrayList();
                    files.add(file);
                    aiFileUploadFile(files);
                }
                break;
            case CAMERA_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // openCamera created this file empty before launching the camera, so the
                    // existence check only catches a file that was removed in the meantime.
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    ArrayList<File> files = new ArrayList<>();
                    files.add(mTempFile);
                    aiFileUploadFile(files);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Crop output is read from CropImage's result. A Uri that FileUtils cannot resolve
                // to a path gets a failure toast instead of an upload.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    String path = FileUtils.getFilePathByUri(mContext, resultUri);
                    if (path == null) {
                        UIUtils.showToast("裁剪图片失败");
                        return;
                    }
                    ArrayList<File> files = new ArrayList();
                    files.add(new File(path));
                    aiFileUploadFile(files);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
                break;
            case PICK_IMAGES_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Uri> pickFiles = new ArrayList<>();
                    // A multi-selection arrives as ClipData, while a single choice may arrive only
                    // through getData, so both are checked. For example, picking 3 images yields 3
                    // Uris from the clip data.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            pickFiles.add(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        pickFiles.add(data.getData());
                    }
                    // Counts above PICK_FILES_NUMBER_MAX are rejected as a whole. If neither
                    // ClipData nor getData is present, the list stays empty and uploadFile is
                    // still called with it.
                    if (pickFiles.size() > PICK_FILES_NUMBER_MAX) {
                        UIUtils.showToast("最多只能选择5张图片");
                    } else {
                        // upload files
                        uploadFile(pickFiles, true);
                    }
                }
                break;
            case PICK_FILES_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Uri> pickFiles = new ArrayList<>();
                    // Gathers Uris the same way as the image branch, but the result comes from the
                    // any-type picker, so uploadFile gets isImage false.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            pickFiles.add(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        pickFiles.add(data.getData());
                    }
                    if (pickFiles.size() > PICK_FILES_NUMBER_MAX) {
                        UIUtils.showToast("最多只能选择5个文件");
                    } else {
                        // upload files
                        uploadFile(pickFiles, false);
                    }
                }
                break;
        }
    }

    /**
     * Uploads picked Uris through LargeFilesUploader, which reports back through callbacks instead
     * of the presenter. isImage tells the uploader whether the Uris came from the image picker or
     * the document picker.
     */
    private void uploadFile(ArrayList<Uri> uriArrayList, boolean isImage) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Adding a fragment that is already added throws, so any attached instance is removed
        // first. commitNow runs synchronously, so the removal is finished before the add, and
        // allowing state loss lets this run after onSaveInstanceState.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // A fresh sn is derived from the current timestamp for each upload call.
        String sn = Util.getAiFileSn(Util.getTimestamp());
        String userId = mMobileRegisterResponse.getUid();
        // Two ids are passed: the logged-in account's uid and mUid from the Intent or saved state.
        LargeFilesUploader.uploadLargeFiles(mContext, isImage, uriArrayList, sn, userId, mUid, new LargeFilesUploader.UploadCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                    mBaseProgressDialog.dismissAllowingStateLoss();
                }
                EventBus.getDefault().post(new RefreshFileListEvent());
                UIUtils.showToast("上传成功");
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "upload files error = " + error);
                if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                    mBaseProgressDialog.dismissAllowingStateLoss();
                }
                // A timeout error still posts RefreshFileListEvent, so the list reloads as it does
                // on success, then shows a retry toast. Any other error text is shown as it is.
                if (error.equals("上传超时")) {
                    EventBus.getDefault().post(new RefreshFileListEvent());
                    UIUtils.showToast("文件上传超时，请重试");
                } else {
                    UIUtils.showToast(error);
                }
            }
        });
    }

    private void initTabListener() {
        //设置 tab 点击事件
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Moving the pager also fires onPageSelected, which sets the same tab again and posts
            // NoEditModeEvent.
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            public void onTabReselect(int position) {

            }

        });
    }

    @Override
    protected AiFilePresenter createPresenter() {
        return new AiFilePresenter(this);
    }

    /**
     * The camera, gallery and file buttons use the same permission entry points as the positions
     * of the add-file popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_add:
                showAddFileDialog();
                break;
            case R.id.btn_camera:
                cameraPermission();
                break;
            case R.id.btn_gallery:
                pickPicPermission();
                break;
            case R.id.btn_file:
                pickFilePermission();
                break;
        }
    }

    /**
     * Lets a ShowAddFileDialogEvent posted anywhere open the same chooser as btn_add. It is
     * delivered on the main thread because it shows a popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAddFileDialogEvent(ShowAddFileDialogEvent event) {
        showAddFileDialog();
    }

    @Override
    public void onGetFilesByParentSuccess(FilesResponse response) {

    }

    /**
     * Presenter result for aiFileUploadFile. Status 1 is treated as success and refreshes the file
     * list; any other status shows the server's errmsg.
     */
    @Override
    public void onAiFileUploadFileSuccess(AiFileUploadFileResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getStatus() == 1) {
            EventBus.getDefault().post(new RefreshFileListEvent());
            UIUtils.showToast("上传成功");
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onAiRenameFileSuccess(AiRenameFileResponse response) {

    }

    @Override
    public void onAiDeleteFileSuccess(AiDeleteFileResponse response) {

    }

    /**
     * Every presenter error dismisses the dialog and shows the same upload-failed toast, whatever
     * the code.
     */
    @Override
    public void onError(Throwable e, int code) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        UIUtils.showToast("上传失败，请重试！");
    }

    /**
     * Uploads concrete Files as multipart parts through the presenter. The dialog is shown only
     * after the account check and the parts are ready.
     */
    private void aiFileUploadFile(ArrayList<File> files) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        List<MultipartBody.Part> filesParts = filesToMultipartBodyParts(files);
        if (filesParts.size() == 0) {
            UIUtils.showToast("请先选择要上传的文件");
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getAiFileSn(Util.getTimestamp());
        // Form fields sent with the parts: a timestamp-based sn, a fixed app_id, the account uid,
        // and mUid as child_id.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("sn", sn);

        paramsMap.put("app_id", "YOUR_AI_FILE_APP_ID");
        paramsMap.put("uid", mMobileRegisterResponse.getUid());
        paramsMap.put("child_id", mUid);
        mPresenter.aiFileUploadFile(paramsMap, filesParts);
    }

    /**
     * Each file becomes a form part named "files[]" that carries its own file name. The builder is
     * used only to produce the parts list, which is returned without the enclosing body.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files[]", file.getName(), requestBody);
        }
        return builder.build().parts();
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Popup positions 0, 1 and 2 map to the camera, the image picker and the any-type file picker,
     * the same as the three buttons.
     */
    private void showAddFileDialog() {
        new XPopup.Builder(this)
                .asCustom(new FilePickPopupView(this, new FilePickPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0) {
                            cameraPermission();
                        } else if (pos == 1) {
                            pickPicPermission();
                        } else if (pos == 2) {
                            pickFilePermission();
                        }
                    }
                }))
                .show();
    }

    /**
     * If the permission is already granted, the camera opens at once. Otherwise an explanation
     * popup appears that cannot be closed by an outside touch or the back key. Agree starts the
     * system request, and a denial there offers the app settings dialog. Refuse just closes the
     * popup.
     */
    private void cameraPermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.camera_ai_assign_homework_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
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

    private void pickPicPermission() {
        // Both storage permissions must be held to skip the popup. RxPermissions' request emits
        // one boolean that is true only when every requested permission is granted.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            openGalleryMultiple();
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
            openGalleryMultiple();
        }
    }

    private void pickFilePermission() {
        // Same check and flow as pickPicPermission but with different explanation text, and it
        // ends in the any-type file picker.
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.read_write_file_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            openGallaryForEasyImage();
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
            openGallaryForEasyImage();
        }
    }

    /**
     * An image-only ACTION_GET_CONTENT chooser with multi-select. Its result comes back under
     * PICK_IMAGES_REQUEST and is uploaded with isImage true.
     */
    private void openGalleryMultiple() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGES_REQUEST);
    }

    /**
     * Any MIME type is accepted, and CATEGORY_OPENABLE limits results to Uris that can be opened
     * as streams. The result comes back under PICK_FILES_REQUEST.
     */
    private void openGallaryForEasyImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "选择文件"), PICK_FILES_REQUEST);
    }

    /**
     * A single-image ACTION_PICK whose result is handled by the PICK_RESULT_CODE branch, which
     * resolves the Uri to a file path.
     */
    private void openGallery() {
        setNeedCheck(1);
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, PICK_RESULT_CODE);
    }

    private void openCamera() {
        // Uses a fixed file name in the external cache. Each capture deletes and recreates it, so
        // only the latest photo is kept there.
        mTempFile = new File(getExternalCacheDir(), "ai_file_camera.jpg");
        try {
            if (mTempFile.exists()) {
                mTempFile.delete();
            }
            mTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the camera is not launched and nothing is shown to
            // the user.
            return;
        }
        setNeedCheck(1);
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Android 7.0+ needs a FileProvider URI for the output file
        if (Build.VERSION.SDK_INT >= 24) {
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // On API 24 and above the camera app needs a content Uri. The authority is the package
            // name plus ".fileprovider" and must match a FileProvider declared for the app, and
            // the grant flags let the camera app write to that Uri.
            Uri uri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Below API 24 a plain file Uri to the temp file is passed instead.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(openCameraIntent, CAMERA_RESULT_CODE);
    }
}
