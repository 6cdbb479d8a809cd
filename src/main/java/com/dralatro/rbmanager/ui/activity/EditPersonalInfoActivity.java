/*
 * Lets the user edit their profile (avatar, nickname, gender label and signature), starting from
 * the profile and summary info cached in the app's bind info and saving through
 * EditMineProfilePresenter, whose results return through the IEditMineProfileView callbacks. A new
 * avatar is chosen in steps: the dialog sets isClickCamera, a permission check runs, then the
 * camera (request 2) or gallery (request 1) result goes to the system crop (request 3). mTempFile
 * and mFilePath carry the chosen image through those steps. On save, one request sends the text
 * fields plus an optional multipart avatar; on success the activity updates both the local and
 * app-wide profile copies, posts EventBus updates, and may request the one-time completion bonus
 * before finishing.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.event.UpdateMineScoreEvent;
import com.dralatro.rbmanager.mode.response.EditMineProfileResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadHeadImgResponse;
import com.dralatro.rbmanager.presenter.EditMineProfilePresenter;
import com.dralatro.rbmanager.presenter.view.IEditMineProfileView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.FileUtils;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.ImageUtils;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料页面
 */
public class EditPersonalInfoActivity extends BaseActivity<EditMineProfilePresenter> implements IEditMineProfileView,
        View.OnClickListener {

    /**
     * Tag passed to LogCat.debug for the profile-save logging in onEditMineProfileSuccess.
     */
    private static final String TAG = "EditPersonalInfoActivit";

    private TextView mBtnReturn;
    private ImageView mUserHeadImg;
    private TextView mBtnSave;
    private EditText mUserName;
    private TextView mUserSex;
    private EditText mUserSummary;

    /**
     * Profile and summary info for the signed-in user, taken from the app's bind info or restored
     * from saved state; both are updated in place after successful server calls.
     */
    private MineProfileResponse mMineProfileResponse;
    private MySimpleInfoResponse mMySimpleInfoResponse;
    /**
     * Holds the uid and access token used to sign every request; when it is null, initData sends
     * the user to relogin and the request builders return early.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Progress dialog fragment added before each save request and dismissed in every success and
     * error callback.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * True when the camera was picked in the avatar dialog, false for the gallery; cropPhoto, the
     * crop result and editMineProfile all branch on it, so it must be set before either flow
     * starts.
     */
    private boolean isClickCamera;
    private RxPermissions mRxPermissions;

    /**
     * Camera capture target. In the camera flow the crop also writes its result back into this
     * file, so the same file is later uploaded on save.
     */
    private File mTempFile;
    /**
     * Path of the cropped gallery image to upload. getPath/getOutPath fill it lazily when it is
     * null, and the gallery crop result may overwrite it.
     */
    private String mFilePath;

    /**
     * Caps the nickname at 10 chars by trimming anything longer after each change. Example:
     * pasting 15 chars deletes indexes 10 to 15 and shows a toast. The delete fires
     * afterTextChanged again, but the length is then 10, so the watcher does nothing more.
     */
    private TextWatcher mUserNameTextWather = new TextWatcher() {
        private int maxNum = 10;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    /**
     * Same trimming as the nickname watcher, with a 40-char limit for the signature.
     */
    private TextWatcher mUserSummaryTextWather = new TextWatcher() {
        private int maxNum = 40;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    /**
     * Keeps the profile objects, the camera file path and the camera flag so a recreated activity
     * can finish handling a camera or crop result.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("mineprofile", mMineProfileResponse);
        outState.putParcelable("simpleInfo", mMySimpleInfoResponse);
        if (mTempFile != null) {
            outState.putString("temp_file", mTempFile.getPath());
        }
        outState.putBoolean("isClickCamera", isClickCamera);
    }

    @Override
    protected EditMineProfilePresenter createPresenter() {
        return new EditMineProfilePresenter(this);
    }

    /**
     * On recreation, the profile objects are restored from the bundle and pushed back into the
     * app-wide bind info, so later code that reads getBindInfo() works on these same restored
     * objects. Otherwise they are read from the bind info directly.
     */
    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);

        if (savedInstanceState != null) {    //内存重启
            mMineProfileResponse = savedInstanceState.getParcelable("mineprofile");
            mMySimpleInfoResponse = savedInstanceState.getParcelable("simpleInfo");
            String tempFilePath = savedInstanceState.getString("temp_file");
            if (tempFilePath != null) {
                mTempFile = new File(tempFilePath);
            }
            isClickCamera = savedInstanceState.getBoolean("isClickCamera");

            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
        } else {
            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
            mMySimpleInfoResponse = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();
        }

        mBtnReturn = findViewById(R.id.btn_return);
        mUserHeadImg = findViewById(R.id.head_image);
        mBtnSave = findViewById(R.id.btn_save);
        mUserName = findViewById(R.id.nick_name);
        mUserSex = findViewById(R.id.sex);
        mUserSummary = findViewById(R.id.sign_text);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.edit_personal_edit_profile_progress_text));
    }

    /**
     * Without a stored registration response the user is sent to relogin. The RxPermissions
     * instance is created here because both permission helpers depend on it.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mRxPermissions = new RxPermissions(this);
    }

    /**
     * Needs the views found in initView. It ends by filling those views from the cached profile
     * through updateUserInfo.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mUserSex.setOnClickListener(this);
        mUserHeadImg.setOnClickListener(this);

        mUserName.addTextChangedListener(mUserNameTextWather);
        mUserSummary.addTextChangedListener(mUserSummaryTextWather);

        //禁止输入表情
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String regexStr = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern emoji = Pattern.compile(regexStr, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    UIUtils.showToast(R.string.edit_personal_error_emoji_text);
                    return "";
                }
                return null;
            }
        };

        //禁止输入特殊字符
        InputFilter charFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.matches()) {
                    UIUtils.showToast(R.string.edit_personal_error_charactor_text);
                    return "";
                } else {
                    return null;
                }
            }
        };

        // setFilters replaces any filters the field had before. The length caps therefore come
        // only from the TextWatchers.
        mUserName.setFilters(new InputFilter[]{emojiFilter, charFilter});
        mUserSummary.setFilters(new InputFilter[]{emojiFilter, charFilter});

        updateUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_save:
                editMineProfile();
                break;
            case R.id.head_image:
                showChangeHeadImgDialog(mContext);
                break;
            case R.id.sex:
                showChangeGenderDialog(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Request codes: 1 is the gallery pick, 2 is the camera capture and 3 is the system crop. The
     * camera and gallery results both feed cropPhoto, whose result comes back here as code 3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2: {
                //拍照
                if (resultCode == RESULT_OK) {
                    // The authority is the package name plus ".fileprovider", so a FileProvider
                    // with that authority must be declared for getUriForFile to succeed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
                        cropPhoto(FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile));
                    } else {
                        cropPhoto(Uri.fromFile(mTempFile));
                    }
                } else if (mTempFile != null) {
                    mTempFile.delete();
                    mTempFile = null;
                    isClickCamera = false;
                }
            }
            break;
            // This branch checks only whether an Intent came back, not resultCode.
            case 3: {
                    // 裁剪
                    if (data != null) {
                        if(isClickCamera){
                            // In the camera flow the crop wrote over mTempFile, so the preview and
                            // the later upload both read that file.
                            if (!mTempFile.exists()) {
                                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                            }else {
                                Uri uri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile);
                                //在这里直接显示图片，需要将上传操作延后，在保存按钮点击时再上传
                                GlideUtil.load(mContext, uri, mUserHeadImg, GlideUtil.getTeacherCircleOptions());
                                setNeedCheck(2);
                            }
                        }else{
                            //显示裁剪后的图片 文件存在，加载出来
                            File cropImgFile = null ;
                            // In the gallery flow the crop wrote to FileUtils.uri, which
                            // getCropFile turns back into a File. Its path becomes the upload
                            // source for editMineProfile.
                            if (FileUtils.uri!=null){
                                cropImgFile= FileUtils.getCropFile(this, FileUtils.uri);
                            }
                            if (cropImgFile==null || !cropImgFile.exists()) {
                                FileUtils.deleteCropUri(mContext);
                                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                            }else {
                                mFilePath = cropImgFile.getPath();
                                GlideUtil.load(mContext, FileUtils.uri, mUserHeadImg, GlideUtil.getTeacherCircleOptions());
                                setNeedCheck(2);
                            }
                        }
                    } else {
                        // With no crop data, the gallery crop target is deleted and mFilePath
                        // cleared, so the save step does not use a stale gallery path. The camera
                        // file is kept.
                        if(!isClickCamera){
                            FileUtils.deleteCropUri(mContext);
                            mFilePath = null;
                        }
                        KLog.e("crop after error, data is null");
                        setNeedCheck(2);
                    }
            }break;
            case 1:{
                //打开相册
                if (resultCode == RESULT_OK) {
                    // ImageUtils resolves the picked item to a file path.
                    if (data != null) {
                        String dataPath = ImageUtils.getResultPath(this,data);
                        // The picked image is resolved to a file path and passed to the crop as a
                        // file uri; with no path, cropPhoto gets null and shows its toast.
                        Uri uri = dataPath == null ? null : Uri.fromFile(new File(dataPath));
                        cropPhoto(uri);
                    } else {
                        UIUtils.showToast("选择图片失败");
                    }
                }
                setNeedCheck(2);
            }break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error codes 7222 and 7200 send the user to relogin, and other errors show the server
     * message. On success, the gender label is mapped back to "0", "1" or "" as in
     * editMineProfile, and the local and bind-info profiles are both updated.
     */
    @Override
    public void onEditMineProfileSuccess(EditMineProfileResponse editMineProfileResponse) {
        LogCat.debug(TAG, "editMineProfileResponse = " + editMineProfileResponse);

        if (editMineProfileResponse.getErrno() != 0) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            if (editMineProfileResponse.getErrno() == 7222 || editMineProfileResponse.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(editMineProfileResponse.getErrmsg());
            }
        } else {
            mBaseProgressDialog.dismissAllowingStateLoss();

            String strSex;
            String nickName = mUserName.getText().toString();
            String sex = mUserSex.getText().toString();
            String signText = mUserSummary.getText().toString();

            if (sex.equals(UIUtils.getString(R.string.edit_personal_male))) {
                strSex = "0";
            } else if (sex.equals(UIUtils.getString(R.string.edit_personal_female))) {
                strSex = "1";
            } else {
                strSex = "";
            }

            mMineProfileResponse.setRealname(nickName);
            mMineProfileResponse.setGender(strSex);
            mMineProfileResponse.setSign(signText);
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setRealname(nickName);
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setGender(strSex);
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setSign(signText);

            LogCat.debug(TAG, "mFilePath = " + mFilePath);
            // A non-null mFilePath means an avatar went with the request: the returned avatar URL
            // is stored when present, and the activity finishes without the completion request.
            // Otherwise the completion bonus is requested only while getConsummate() is still 0.
            if (mFilePath != null) {
                LogCat.debug(TAG, "editMineProfileResponse.getData() = " + editMineProfileResponse.getData());

                if(editMineProfileResponse.getData().getAvatar() != null) {
                    mMineProfileResponse.setAvatar(editMineProfileResponse.getData().getAvatar());
                    MyApp.getInstance().getBindInfo().getMineProfileResponse().setAvatar(editMineProfileResponse.getData().getAvatar());
                }

                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
                finish();
            } else {
                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));

                //本地判断是否签到，签到过后就不能再次签到
                if(mMySimpleInfoResponse.getConsummate() == 0) {
                    consummate();
                } else {
                    mBaseProgressDialog.dismissAllowingStateLoss();
                    finish();
                }
            }
        }
    }

    /**
     * Result of the avatar-only upload from uploadHeadImg. It uses the same relogin codes as the
     * profile save, stores the new avatar URL in both profile copies, and then follows the same
     * completion-bonus rule.
     */
    @Override
    public void onUploadHeadImgSuccess(UploadHeadImgResponse uploadHeadImgResponse) {
        if (uploadHeadImgResponse.getErrno() != 0) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            if (uploadHeadImgResponse.getErrno() == 7222 || uploadHeadImgResponse.getErrno() == 7200) {
                relogin();
            } else {
                UIUtils.showToast(uploadHeadImgResponse.getErrmsg());
            }
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edit_profile_success));
            //保存本地头像地址
            mMineProfileResponse.setAvatar(uploadHeadImgResponse.getAvatar());
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setAvatar(uploadHeadImgResponse.getAvatar());

            EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));

            //本地判断是否签到，签到过后就不能再次签到
            if(mMySimpleInfoResponse.getConsummate() == 0) {
                consummate();
            } else {
                mBaseProgressDialog.dismissAllowingStateLoss();
                finish();
            }
        }
    }

    /**
     * Error 8002 leads to relogin, and other errors finish the activity after a toast. A positive
     * score is added to the cached total, for example 20 + 5 = 25. consummate is then set to 1 in
     * both copies, so later saves skip the bonus request.
     */
    @Override
    public void onConsummateSuccess(MySignResponse mySignResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mySignResponse.getErrno() != 0) {
            if (mySignResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySignResponse.getErrmsg());
                finish();
            }
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edit_profile_success));

            if (mySignResponse.getScore() > 0) {
                String signText = String.format(mContext.getResources().getString(R.string.edit_personal_sign_success_text), mySignResponse.getScore() + "");
                UIUtils.showToast(signText);
                //存本地积分
                int score = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore() + mySignResponse.getScore();
                mMySimpleInfoResponse.setScore(score);
                mMySimpleInfoResponse.setConsummate(1);
                MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setScore(score);
                MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setConsummate(1);

                //更新我的积分
                EventBus.getDefault().post(new UpdateMineScoreEvent());
            }

            finish();
        }
    }

    /**
     * requitCode 1 is the profile save, 2 the avatar upload and 4 the completion request. Code 4
     * finishes the activity at once; codes 1 and 2 fall through, so a missing host or failed SSL
     * handshake adds a second toast after the general failure message.
     */
    @Override
    public void onError(Throwable e, int requitCode) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (requitCode == 1) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edit_profile_fail));
        } else if (requitCode == 2) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_upload_head_img_fail));
        } else if (requitCode == 4) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_sign_fail_text));
            finish();
            return;
        }

        //提示无网络
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (e instanceof SSLHandshakeException) {  //https证书验证失败
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /***
     * 展示改变性别的单选Dialog
     * @param context
     */
    private void showChangeGenderDialog(Context context) {
        //定义Dilalog两个列表项显示文字
        String[] items = new String[]{UIUtils.getString(R.string.edit_personal_male),
                UIUtils.getString(R.string.edit_personal_female)};
        //建造器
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
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            mUserSex.setText(R.string.edit_personal_male);
                        } else if (position == 1) {
                            mUserSex.setText(R.string.edit_personal_female);
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    /**
     * Records which source was picked in isClickCamera before the permission check, because every
     * later step branches on that flag.
     */
    private void showChangeHeadImgDialog(Context context) {
        //定义Dilalog两个列表项显示文字
        String[] items = new String[]{UIUtils.getString(R.string.edit_personal_camera),
                UIUtils.getString(R.string.edit_personal_gallery)};

        //建造器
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
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            isClickCamera = true;
                            cameraPermission();
                        } else if (position == 1) {
                            isClickCamera = false;
                            pickPicPermission();
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    /**
     * If the camera permission is missing, an explanation popup comes first and the system request
     * runs only after the user agrees. A denial opens a dialog pointing to app settings, and
     * refusing the popup does nothing.
     */
    private void cameraPermission() {
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).
                    asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.camera_head_img_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.CAMERA)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    openCamera();
                                                } else {
                                                    //打开设置页面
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

    /**
     * The gallery opens only when both storage permissions are granted; otherwise the flow is the
     * same explain-then-request sequence used for the camera.
     */
    private void pickPicPermission() {
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.read_write_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openGallery();
                                        } else {
                                            //打开设置页面
                                            Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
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
     * Hands the pick result back to onActivityResult as request 1.
     */
    private void openGallery() {
        //开启相册
        setNeedCheck(1);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Uses the internal cache on Android 7.0+, where the file is shared through FileProvider, and
     * the external cache below that. The fixed name means each capture replaces the last one. The
     * file is recreated empty, and if that fails the camera is not launched.
     */
    private void openCamera() {
        //拍照
        mTempFile = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? mContext.getCacheDir() : mContext.getExternalCacheDir(), "head.jpeg");
        try {
            if (mTempFile.exists())
                mTempFile.delete();
            mTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        setNeedCheck(1);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The read and write grant flags let the camera app write into the content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", mTempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        }
        startActivityForResult(intent, 2);
    }

    /**
     * A null uri, such as a gallery item with no resolvable path, stops here with a toast. The
     * crop asks for a 1:1 box scaled to 150x150, and with return-data false the result is written
     * to EXTRA_OUTPUT rather than returned in the Intent.
     */
    public void cropPhoto(Uri uri) {
        if (uri == null) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist1));
            KLog.e("The uri is not exist.");
            return;
        }

        setNeedCheck(1);

        Intent cropIntent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);                   // 裁剪框比例
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 150);              // 输出图片大小
        cropIntent.putExtra("outputY", 150);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("noFaceDetection", true);
        // getOutPath and getPath store the generated path in mFilePath when it is null, so
        // mFilePath is non-null from here on, even in the camera flow. The parent folder is
        // created so the crop app can write there.
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(getOutPath());
        } else {
            file = new File(getPath());
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For the camera on Android 7.0+, the crop writes back into the input uri, overwriting
            // mTempFile. The grants give read and write access to that uri.
            if (isClickCamera) {
                grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri); //将裁剪后的图片的Uri返回
            } else {
                File cropFile = FileUtils.createImageFile(mContext, true);
                if (cropFile.exists()){
                    mFilePath = cropFile.getPath();
                }
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.uri);
            }
        } else {
            if (isClickCamera) {
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
            } else {
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
        }
        startActivityForResult(cropIntent, 3);
    }

    /**
     * Lazily builds a path in the external cache, named from the current time with the pattern
     * year_month_day__hour_minute_second plus ".jpeg". Once set, the same path is returned until
     * mFilePath is cleared.
     */
    public String getPath() {
        if (mFilePath == null) {
            //以当前时间命名裁剪后的图片
            String fileName = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss").format(System.currentTimeMillis()) + ".jpeg";
            mFilePath = getExternalCacheDir() + "/" + fileName;
        }
        return mFilePath;
    }

    /**
     * Same lazy naming as getPath, but in the shared Pictures folder. cropPhoto uses it from
     * Android 11 on.
     */
    private String getOutPath() {
        if (mFilePath == null) {
            //以当前时间命名裁剪后的图片
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            String fileName = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss").format(System.currentTimeMillis()) + ".jpeg";
            mFilePath = path + "/" + fileName;
        }
        return mFilePath;
    }

    /**
     * 更新用户资料
     */
    private void updateUserInfo() {
        if (mMineProfileResponse != null) {
            GlideUtil.load(mContext, Util.getHeadImgUri(mMineProfileResponse.getAvatar()), mUserHeadImg,
                    GlideUtil.getTeacherCircleOptions());

            mUserName.setText(mMineProfileResponse.getRealname());

            String strSex = mMineProfileResponse.getGender();
            if (strSex.equals("0")) {
                strSex = UIUtils.getString(R.string.edit_personal_male);
            } else if (strSex.equals("1")) {
                strSex = UIUtils.getString(R.string.edit_personal_female);
            }
            mUserSex.setText(strSex);

            mUserSummary.setText(mMineProfileResponse.getSign());
        }
    }

    /**
     * Reads the whole file into a buffer sized by available() and returns it Base64-encoded. With
     * Base64.DEFAULT, the output is broken into lines.
     */
    private String getImageStr(String imgPath) {
        String string = null;
        byte[] data = null;
        // 读取图片字节数组
        try {
            InputStream in = new FileInputStream(imgPath);

            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        // 对字节数组Base64编码

        string = Base64.encodeToString(data, Base64.DEFAULT);

        return string;

    }

    /**
     * @return 禁止输入emoji表情
     */
    private InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!getIsEmoji(codePoint)) {
                        buffer.append(codePoint);
                    } else {
                        UIUtils.showToast(R.string.edit_personal_error_emoji_text);
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }

    /**
     * @return 禁止输入特殊字符
     */
    private InputFilter getInputFilterProhibitSP() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!getIsSp(codePoint)) {
                        buffer.append(codePoint);
                    } else {
                        UIUtils.showToast(R.string.edit_personal_error_charactor_text);
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
    }

    private boolean getIsEmoji(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF)));
    }

    /**
     * Character types above LETTER_NUMBER (10) include spaces, punctuation, symbols, controls and
     * OTHER_NUMBER. So 'a' (type 2) and '5' (type 9) are false, while ' ' (type 12) and '!' are
     * true.
     */
    private boolean getIsSp(char codePoint) {
        return Character.getType(codePoint) > 10;
    }

    /**
     * 编辑个人资料
     */
    private void editMineProfile() {
        // Builds the save request. It needs the registration response and a non-empty nickname.
        // The uid must be a decimal integer string because Integer.valueOf parses it, and sn is
        // derived from that uid, a timestamp and its MD5.
        if (mMobileRegisterResponse == null) {
            return;
        }

        //获取输入框输入的呢称, 性别以及签名
        String nickName = mUserName.getText().toString();
        String sex = mUserSex.getText().toString();
        String signText = mUserSummary.getText().toString();

        if (TextUtils.isEmpty(nickName)) {
            UIUtils.showToast(R.string.edit_personal_please_input_username);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ctime = Util.getTimestamp();
        String pass = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, ctime, pass);
        String token = mMobileRegisterResponse.getAccess_token();

        String strSex = "";
        if (sex.equals(UIUtils.getString(R.string.edit_personal_male))) {
            strSex = "0";
        } else if (sex.equals(UIUtils.getString(R.string.edit_personal_female))) {
            strSex = "1";
        }

        params.put("sn", sn);
        params.put("token", token);
        params.put("name", nickName);
        params.put("gender", strSex);
        params.put("introduce", signText);

        // With no camera file and no crop path, only the text fields are sent. The progress dialog
        // is removed if it is already attached and then re-added with commitNow, so it is showing
        // before the request starts.
        if (null == mTempFile && null == mFilePath) {
            if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            mPresenter.onUnsubscribe();
            mPresenter.editMineProfile(params, null);

        } else {
            // Picks the upload source from the flag: the camera file, which the crop overwrote, or
            // the gallery crop path. If that file is missing, a toast is shown and no request is
            // sent.
            File tempFile;
            if (isClickCamera) {
                if (!mTempFile.exists()) {
                    UIUtils.showToast(UIUtils.getString(R.string.edit_personal_upload_head_img_fail));
                    return;
                }
                tempFile = mTempFile;
            } else {
                tempFile = new File(mFilePath);
                if (!tempFile.exists()) {
                    UIUtils.showToast(UIUtils.getString(R.string.edit_personal_upload_head_img_fail));
                    return;
                }
            }

            if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The image goes as the multipart part "avatar", typed image/jpeg and named after the
        // file, together with the same text params.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), tempFile);
        MultipartBody.Part headImgBody = MultipartBody.Part.createFormData("avatar", tempFile.getName(), requestFile);

            mPresenter.onUnsubscribe();
            mPresenter.editMineProfile(params, headImgBody);
        }
    }

    /**
     * 上传头像
     */
    private void uploadHeadImg() {
        File tempFile = new File(mFilePath);
        if (!tempFile.exists()) {
            UIUtils.showToast(UIUtils.getString(R.string.edit_personal_upload_head_img_fail));
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ctime = Util.getTimestamp();
        String pass = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, ctime, pass);
        String token = mMobileRegisterResponse.getAccess_token();

        params.put("sn", sn);
        params.put("token", token);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), tempFile);
        MultipartBody.Part headImgBody = MultipartBody.Part.createFormData("avatar", tempFile.getName(), requestFile);

        mPresenter.onUnsubscribe();
        mPresenter.uploadHeadImg(params, headImgBody);
    }

    /**
     * 签到
     */
    private void consummate() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String ctime = Util.getTimestamp();
        String pass = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, ctime, pass);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);

        mPresenter.consummate(params);
    }

    /**
     * Turns on slide-to-close for this screen.
     */
    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_personal_info;
    }

}
