/*
 * Lets the user collect homework images and a short text prompt, then passes them as one JSON
 * string to AiCreateHomeworkActivity. Images come from the camera or the gallery after permission
 * checks and go through a crop screen. The cropped file is uploaded through the presenter, and the
 * returned path is appended to selImageList, which backs the grid adapter. onActivityResult chains
 * each step: a pick or capture result starts the crop, and a crop result starts aiUploadFile. The
 * progress dialog opened by the upload is closed in onUploadFileSuccess or onError. mImei and mUid
 * come from the intent or from saved state and are forwarded to each following screen.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.bean.ImageItem;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.AIUploadImageAdapter;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.PreviewBean;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkBean;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.AiAssignHomeworkPresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IAiAssignHomeworkView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.CameraPopupView;
import com.dralatro.rbmanager.modeule.homework.new_homework.view.DeleteNoticeDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.FileUtils;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, presenter view and grid item listener, so every callback runs on
 * this activity's fields.
 */
public class AiAssignHomeworkActivity extends BaseActivity<AiAssignHomeworkPresenter> implements View.OnClickListener, IAiAssignHomeworkView, AIUploadImageAdapter.OnRecyclerViewItemClickListener {
    private static final String TAG = "AiAssignHomeworkActivity";

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Created in initData; cameraPermission and pickPicPermission read and request permissions
     * through it, so they rely on initData having run.
     */
    private RxPermissions mRxPermissions;
    /**
     * Character cap enforced by mTextWather, which trims anything longer and shows the count as
     * "n/50".
     */
    private static final int MAX_EDIT_LENTH = 50;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a
     * gallery result from a camera result.
     */
    private static final int PICK_RESULT_CODE = 1;
    private static final int CAMERA_RESULT_CODE = 3;
    private static final int VIDEO_RESULT_CODE = 2;

    /**
     * If non-null when initWidget runs, its non-empty paths seed the grid; empty entries are
     * skipped.
     */
    private ArrayList<String> mPeriodFilePathList;
    private ArrayList<ImageItem> mUploadList;

    private EditText mEditText;
    private TextView mCountText;

    /**
     * Shared list of uploaded images: created in initWidget, appended on each successful upload,
     * and reassigned to the adapter's list after a delete.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的图片信息
    private AIUploadImageAdapter adapter;

    /**
     * Both values are read in initView, saved in onSaveInstanceState and forwarded to the next
     * screens; mUid must hold a number because aiUploadFile parses it.
     */
    private String mImei;
    private String mUid;

    /**
     * Camera output file with a fixed name; openCamera recreates it, and onActivityResult rebuilds
     * the same path if the field is null when the result arrives.
     */
    private File mTempFile;

    /**
     * Position passed to onItemClick for the grid's add tile; any other position is an index into
     * the adapter's images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Created once in initView; aiUploadFile adds it as a fragment, and the upload callbacks
     * dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected AiAssignHomeworkPresenter createPresenter() {
        return new AiAssignHomeworkPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the ids so that initView can restore them when the activity is recreated, since
        // the intent extras are not read in that case.
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
        outState.putString("uid",mUid);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_assign_homework;
    }

    @Override
    public void initView() {
        super.initView();
        // Saved values take precedence over the intent; a missing imei becomes "" and a missing
        // uid becomes null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mUid = savedInstanceState.getString("uid");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
        }

        mEditText = findViewById(R.id.edittext);
        mCountText = findViewById(R.id.count_text);
        // The watcher trims input and refreshes mCountText on every edit.
        mEditText.addTextChangedListener(mTextWather);

        // The dialog is only created here; aiUploadFile is what shows it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        // initWidget builds the adapter, which onClick and getDetailString read later.
        initWidget();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                String text = mEditText.getText().toString();
                // At least one image or some text is needed; with neither, only a toast is shown
                // and nothing starts.
                if ((adapter.getImages().size() == 0) && TextUtils.isEmpty(text)) {
                    UIUtils.showToast("请先上传图片或者输入文字");
                } else {
                    Intent intent = new Intent(mContext, AiCreateHomeworkActivity.class);
                    // The request is built from the current images and text when the button is
                    // pressed, so later edits here are not included.
                    intent.putExtra("detailString", getDetailString());
                    intent.putExtra("imei", mImei);
                    intent.putExtra("uid", mUid);
                    startActivity(intent);
                    // Finishing keeps this screen from coming back when the user returns from the
                    // creation screen.
                    finish();
                }
                break;
            case R.id.btn_custom:
                // Unlike btn_add, this path keeps the current screen on the back stack.
                Intent intent = new Intent(mContext, AiCustomHomeworkActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("uid", mUid);
                startActivity(intent);
                break;
            case R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * This screen takes no action on the AI chat response.
     */
    @Override
    public void onAiChatSuccess(AiChatResponse response) {

    }

    /**
     * This screen takes no action on the homework type response.
     */
    @Override
    public void onGetHomeworkTypeSuccess(HomeworkTypeResponse response) {

    }

    /**
     * No action on delete results here.
     */
    @Override
    public void onDeleteHomeworkSuccess(DeleteHomeworkResponse response) {

    }

    /**
     * No action on check results here.
     */
    @Override
    public void onCheckHomeworkSuccess(DeleteHomeworkResponse response) {
    }

    /**
     * No action on update results here.
     */
    @Override
    public void onUpdateHomeworkSuccess(DeleteHomeworkResponse response) {

    }

    /**
     * No action on post results here.
     */
    @Override
    public void onPostHomeworkSuccess(PostHomeworkResponse response) {

    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse response) {
        // Dismissing first closes the dialog opened by aiUploadFile, whether the upload succeeded
        // or not.
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Status 1 is the only value treated as success; any other value shows the failure toast
        // and adds nothing.
        if (response.getStatus() != 1) {
            UIUtils.showToast("上传图片失败");
        } else {
            ArrayList<ImageItem> images = new ArrayList<>();
            ImageItem imageItem = new ImageItem();
            // The server's data string becomes the image path, and getDetailString later sends it
            // as the image URL.
            imageItem.path = response.getData();
            images.add(imageItem);
            selImageList.addAll(images);
            // The whole list is passed again so the grid redraws with the new image at the end.
            adapter.setImages(selImageList);
        }
    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Code 1 is handled as an upload failure and code 2 as a generation failure; both close
        // the progress dialog, and other codes are ignored.
        if (requestCode == 1) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("上传图片失败");
        } else if (requestCode == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("生成作业失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The chosen image's Uri goes straight into the crop screen, whose result
                        // comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        Uri uri = data.getData();
                        //裁剪
                        CropImage.activity(uri)
                                .setMultiTouchEnabled(true)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .start(this);
                    } else {
                        UIUtils.showToast("选择图片失败");
                    }
                }
                // Runs whether the pick was confirmed or cancelled, pairing with setNeedCheck(1)
                // in openGallery.
                setNeedCheck(2);
                break;
            case CAMERA_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // After recreation the field is null, so the same cache path that openCamera
                    // wrote to is rebuilt here.
                    if (mTempFile == null) {
                        mTempFile = new File(getExternalCacheDir(), "home_work_camera.jpg");
                    }
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    // 裁剪图片
                    CropImage.activity(FileProvider.getUriForFile(this,
                                    mContext.getPackageName() + ".fileprovider", mTempFile))
                            .setMultiTouchEnabled(true)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this);
                }
                // Pairs with setNeedCheck(1) in openCamera; it runs for both a confirmed and a
                // cancelled capture.
                setNeedCheck(2);
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Crop results from both the gallery and the camera arrive here.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The cropped Uri must resolve to a local file path; if it does not, a toast
                    // is shown and nothing is uploaded.
                    String imagePath = FileUtils.getFilePathByUri(mContext, resultUri);
                    if (imagePath == null) {
                        UIUtils.showToast("裁剪图片失败");
                        return;
                    }
                    // Each successful crop leads to one upload, and that upload's success callback
                    // adds one grid item.
                    aiUploadFile(new File(imagePath));
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    UIUtils.showToast("裁剪图片失败");
                }
                break;
            case 1005:
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }

                break;
        }
    }

    /**
     * Counts characters with Editable.length() and keeps the field at MAX_EDIT_LENTH or less.
     */
    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting text that brings the field to 53 characters calls delete(50, 53), leaving 50
            // and showing a toast.
            int textLength = s.length();
            if (textLength > maxNum) {
                // Editing the Editable calls this method again; on that second pass the length is
                // 50, so nothing more is cut.
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // The counter is updated after any trim, so at the cap it reads "50/50".
            String count = s.length() + "/" + MAX_EDIT_LENTH;
            mCountText.setText(count);
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        //position >= 0已经选择的图片
        if (view.getId() == R.id.delete_layout) {
            DeleteNoticeDialog dialog = DeleteNoticeDialog.newInstance(new DeleteNoticeDialog.Listener() {
                @Override
                public void onConfirm() {
                    // Removing the captured position from the adapter's current list keeps
                    // selImageList and the grid in step, so later uploads are appended to the list
                    // that is shown.
                    selImageList = (ArrayList<ImageItem>) adapter.getImages();
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }

                @Override
                public void onCancel() {

                }
            }, "确定要删除这张作业吗？");
            // commitNowAllowingStateLoss shows the dialog at once and does not throw if state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(dialog, "ai_delete_notice_dialog").commitNowAllowingStateLoss();
            return;
        }
        // A tap on an existing image opens the full-screen previewer at that image, built from the
        // adapter's current paths.
        if (position != IMAGE_ITEM_ADD) {
            ArrayList<PreviewBean> previewBeans = new ArrayList<>();
            // The cast expects getImages to return an ArrayList.
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) adapter.getImages();
            for (ImageItem imageItem : imageItems) {
                PreviewBean bean = new PreviewBean();
                bean.setPath(imageItem.path);
                previewBeans.add(bean);
            }

            GPreviewBuilder.from((Activity) mContext)
                    .setData(previewBeans)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDuration(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();//启动
        } else {
            // The add tile opens the camera or gallery chooser.
            showTimeDateDialog();
        }
    }

    //初始化作业上传列表
    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A new list is created on each call, so calling this again drops the current selection.
        selImageList = new ArrayList<>();

        if (mPeriodFilePathList != null) {
            List<ImageItem> imageItems = new ArrayList<ImageItem>();
            for (int i = 0; i < mPeriodFilePathList.size(); i++) {
                if (TextUtils.isEmpty(mPeriodFilePathList.get(i))) {
                    continue;
                }
                ImageItem imageItem = new ImageItem();
                imageItem.path = mPeriodFilePathList.get(i);
                imageItems.add(imageItem);
            }
            selImageList.addAll(imageItems);
        }

        adapter = new AIUploadImageAdapter(this, selImageList, 6);
        adapter.setOnItemClickListener(this);

        int lineNumber = 3;//每行列数
        // Three columns per row, so the add tile comes after the last image on the current row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, lineNumber));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setShowAddItem(true);
    }

    /**
     * Shows the camera or gallery choice in CameraPopupView; the popup reports which one was
     * picked, and each choice goes through its own permission check.
     */
    private void showTimeDateDialog() {
        new XPopup.Builder(this)
                .asCustom(new CameraPopupView(this, new CameraPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(boolean isCamera) {
                        if (isCamera) {
                            cameraPermission();
                        } else {
                            pickPicPermission();
                        }
                    }
                }))
                .show();
    }

    /**
     * List-style source chooser in which position 0 is the camera and position 1 is the gallery;
     * returning true reports the click as handled.
     */
    private void showDialog(Context context) {
        String[] items = new String[]{
                UIUtils.getString(R.string.join_activity_camara),
                UIUtils.getString(R.string.join_activity_gallery)
        };

        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // Pressed colour and window animation are read from this activity's
                        // resources.
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            cameraPermission();
                        } else if (position == 1) {
                            pickPicPermission();
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), null)
                .show(getSupportFragmentManager());
    }

    /**
     * With CAMERA already granted the camera opens at once; otherwise an explanation popup that
     * ignores outside taps and back presses comes first, and the system request is made only after
     * the user agrees.
     */
    private void cameraPermission() {
        boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!granted) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.camera_ai_assign_homework_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                                if (granted) {
                                    openCamera();
                                } else {
                                    // When the request is denied, the user is pointed to the app
                                    // settings instead of the camera opening; onRefuse does
                                    // nothing.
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
        // Both storage permissions are required; if either is missing, the explanation popup is
        // shown and both are requested together.
        boolean hasget = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasget2 = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!(hasget && hasget2)) {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // The result is true only if every requested permission was granted;
                            // only then does the gallery open.
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                                if (granted) {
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
        } else {
            openGallery();
        }
    }

    private void openGallery() {
        // Marked before launching, and reset to 2 in onActivityResult.
        setNeedCheck(1);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_RESULT_CODE);
    }

    private void openCamera() {
        // The fixed name means each capture overwrites the previous one; the file is deleted and
        // created empty before the camera writes to it.
        mTempFile = new File(getExternalCacheDir(), "home_work_camera.jpg");
        try {
            if (mTempFile.exists()) {
                mTempFile.delete();
            }
            mTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the camera is not launched.
            return;
        }
        //调用系统相机
        setNeedCheck(1);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    mContext.getPackageName() + ".fileprovider", mTempFile));
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(cameraIntent, CAMERA_RESULT_CODE);
    }

    /**
     * 上传作业
     */
    private void aiUploadFile(File imageFile) {
        // Adding a fragment that is already added throws, so any earlier instance is removed
        // before it is added again.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String ts = Util.getTimestamp();
        // Integer.valueOf throws if mUid is null or not numeric; the same derived uid value is
        // also MD5-hashed and passed with it.
        String sn = Util.getShuangshiSn(Util.getUid10(Integer.valueOf(mUid)), ts, MD5Util.getMd5(Util.getUid10(Integer.valueOf(mUid))));

        // The body streams the file as image/jpeg; the form field name must be "file".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        MultipartBody.Part body = null;
        try {
            // The filename is URL-encoded as UTF-8 so non-ASCII names survive in the multipart
            // header.
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(imageFile.getName(), "UTF-8"), requestBody);//name=file 固定
            Map<String, RequestBody> map = new HashMap<>();
            map.put("sn", toRequestBody(sn));
            map.put("folder", toRequestBody("android_ai_homework"));
            mPresenter.aiUploadFile(map, body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On an encoding failure nothing is sent and a toast is shown.
            UIUtils.showToast("提交失败，请检查内容");
        }
    }

    /**
     * Wraps a plain string as a text/plain multipart field value.
     */
    private RequestBody toRequestBody(String texts) {
        return RequestBody.create(MediaType.parse("text/plain"), texts);
    }

    /**
     * Builds the JSON request that btn_add hands to the next screen. With one image at path p and
     * the text "abc", user_content is
     * [{"type":"image_url","image_url":{"url":p}},{"type":"text","text":"abc"}], next to uid,
     * directive_id 307, fixed directive_params, stream false, source 5 and persistent true.
     */
    private String getDetailString() {
        JSONObject object = new JSONObject();// 最外层的JSONObject对象
        try {
            object.put("uid", mUid);
            object.put("directive_id", 307);
            JSONObject ob = new JSONObject();
            //年级与未完成作业
            ob.put("grade", "3");
            ob.put("Unfinished_items", "");
            object.put("directive_params", ob);
            object.put("stream", false);
            object.put("source", 5);
            object.put("persistent", true); //是否持久化生成的作业
            JSONArray userContent = new JSONArray();
            // Images come first, in grid order, and the text entry comes last; empty text adds no
            // entry.
            for (ImageItem imageItem : adapter.getImages()) {
                //图片
                JSONObject ob1 = new JSONObject();
                ob1.put("type", "image_url");
                JSONObject ob2 = new JSONObject();
                ob2.put("url", imageItem.path);
                ob1.put("image_url", ob2);
                userContent.put(ob1);
            }
            //文字
            String contentText = mEditText.getText().toString();
            if (!TextUtils.isEmpty(contentText)) {
                JSONObject ob1 = new JSONObject();
                ob1.put("type", "text");
                ob1.put("text", contentText);
                userContent.put(ob1);
            }
            object.put("user_content", userContent);
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still returned.
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Holds the homework items parsed by getHomeworkBean, in the order they were found.
     */
    private ArrayList<HomeworkBean> mHomeworkBeanList = new ArrayList<>();
    /**
     * Starts at 1 and goes up by one after each parsed item, so it names the next tag number to
     * look for.
     */
    private int mIndex = 1;

    /**
     * Parses the first <homeworkN>…</homeworkN> block for the given index as JSON. For example,
     * index 1 with "x<homework1>{…}</homework1>" parses "{…}", appends the result to
     * mHomeworkBeanList, raises mIndex to 2 and returns true.
     */
    private boolean getHomeworkBean(String textMessage, int index) {
        // DOTALL lets the block span lines, and the non-greedy group stops at the first matching
        // closing tag.
        Pattern pattern = Pattern.compile("<homework" + index + ">(.*?)</homework" + index + ">", Pattern.DOTALL);

        Matcher matcher = pattern.matcher(textMessage);
        // Returns false when the tag for this index is missing.
        if (!matcher.find() || matcher.group(1) == null) {
            return false;
        }
        String text = matcher.group(1).trim();
        // Content that is only whitespace is rejected without parsing, and mIndex stays the same.
        if (!TextUtils.isEmpty(text)) {
            HomeworkBean homeworkBean = GsonUtils.fromJson(text, HomeworkBean.class);
            mHomeworkBeanList.add(homeworkBean);
            mIndex++;
            Log.e("xyz", "xyzxyz");
            return true;
        }
        return false;
    }

}
