/*
 * Lets the user compose a note for one device, or for a chosen group of devices, as typed text, a
 * recorded voice clip or a compressed picture, and submits it as multipart form data through
 * EditNotesPresenter. Touches on RecImageView are posted as RecordPressEvent ids 1 to 6 over
 * EventBus. onRecordButtonPressEvent receives them on the main thread, drives the bound
 * RecordingService binder and redraws the input panel through initRecView. Each recording file is
 * named after the row id that RecAudioModelDao assigns to it, and after a voice note is sent that
 * row gets the remote url and status 1. mType, mImeis and mFileName are shared by all the send
 * paths: mType picks the note kind, a non-null mImeis replaces the single mImei, and mFileName
 * names the current recording. Pictures come from the camera (request code 2) or the gallery
 * (request code 1), go through Luban compression and then take the place of the text area.
 */
package com.dralatro.rbmanager.modeule.reminder.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.galnovia.ShadowLayout;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.Model.RecAudioModel;
import com.dralatro.rbmanager.AppMarketControl.entity.RecAudioModelDao;
import com.dralatro.rbmanager.AppMarketControl.event.RecordEvent;
import com.dralatro.rbmanager.AppMarketControl.event.RecordPressEvent;
import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.AppMarketControl.view.RecImageView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateReminderListEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.reminder.presenter.EditNotesPresenter;
import com.dralatro.rbmanager.modeule.reminder.presenter.bean.AddOneNotesBean;
import com.dralatro.rbmanager.modeule.reminder.presenter.view.IEditNotesView;
import com.dralatro.rbmanager.ui.activity.group.GroupCheckActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 家长留言发送页面
 */
public class EditAudioNotesActivity extends BaseActivity<EditNotesPresenter> implements View.OnClickListener, IEditNotesView {

    /**
     * Log tag used by every Log call in this activity.
     */
    private static final String TAG = "EditAudioNotesActivity";

    private TextView tv_device_name;
    private TextView tv_device_count;
    private TextView tv_note_date;
    private EditText et_note_content;
    private TextView iv_count;
    private ImageView img_note_pic;
    /**
     * Progress dialog shown while a send or a compression runs. Each send method and compressImage
     * removes the old instance if it is attached and adds a new one, and the success and error
     * callbacks dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Saved login data read in initData. Each send method returns early while it is null;
     * otherwise it supplies the uid used to build sn and the access token sent as token.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Time of the last send that got past the debounce check. All three send methods share it, so
     * a text, voice or picture send within 3000 ms of any other accepted send is dropped.
     */
    private long mLastClickTime;
    /**
     * Raw picture file before compression: either the gallery file found from the returned Uri, or
     * notes.jpg in the external cache that the camera writes into. It is the input to
     * compressImage.
     */
    private File mTempFile;
    private String mFilePath;//图片地址
    /**
     * Luban output file. Picture sends upload this file, never mTempFile, and refuse to send while
     * it is null or missing on disk.
     */
    private File mCompressFile;
    private RecImageView mRecImageView;
    /**
     * Binder of RecordingService, assigned in onServiceConnected. bindService completes
     * asynchronously, so it is null for a while after initListener, and every recording or
     * playback call checks it first.
     */
    private RecordingService.RecordBinder mRecordBinder = null;
    /**
     * Character limit enforced by mTextWather and shown in the iv_count counter text.
     */
    private static final int MAX_EDIT_LENTH = 500;
    /**
     * Read from the intent or from saved state. When true, initListener shows the group selection
     * row and makes the device name clickable.
     */
    private boolean isGroupAble = false;
    private String mImei;
    /**
     * Comma-free list of device ids returned by the group picker, set only when the picker reports
     * more than one device. When non-null, every send uses it instead of mImei for the imei part.
     */
    private String mImeis;
    private String mModel;
    private int mPower;
    /**
     * Restored from extras or saved state in initView, but overwritten as soon as initData calls
     * switchTextOrAudio, and again on each text change and after picture compression.
     */
    private int mType; //0:文字,1:语音,2:图片
    private CheckBox mCbCurrent;
    private CheckBox mCbGroup;

    /**
     * Request code of the group picker. It must differ from the picture request codes 1 and 2 that
     * onActivityResult also handles.
     */
    public static final int REQUEST_CODE_GROUP = 500;
    private String mGroupName;
    /**
     * Device count from the last accepted group result. When the picker is cancelled,
     * onActivityResult uses it to decide whether the group checkbox stays checked.
     */
    private int mCount;
    private TextView mBtnReturn;
    private TextView mTvPmp;
    /**
     * Path of the current recording, set by setFileNameAndPath. Playback, duration reading,
     * deletion, upload and the database row lookup after a send all use this path.
     */
    private String mFileName;
    private RxPermissions mRxPermissions;
    /**
     * Becomes true once record permission is confirmed in pickAudioPermission. Until then, the
     * "too short" toast in case 4 of onRecordButtonPressEvent is not shown.
     */
    private boolean mAuthFlag = false;


    /**
     * Releases the page's recording resources. The bindService call in initListener is matched by
     * unbindService here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecImageView != null) {
            // The view is destroyed and its reference cleared so that EventBus handlers that check
            // it for null skip their view updates.
            mRecImageView.destroy();
            mRecImageView = null;
        }
        // Both calls are made because the binder may be recording or playing when the page closes.
        if (mRecordBinder != null) {
            mRecordBinder.stopRecording();
            mRecordBinder.stopPlaying();
        }
        unbindService(connection);
        unregisterEventBus(this);

    }

    /**
     * Only the five launch values are saved, under the same keys initView reads back. The chosen
     * group, the recording path and the picture are not saved.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("power", mPower);
        outState.putString("model", mModel);
        outState.putInt("type", mType);
        outState.putBoolean("isGroupAble", isGroupAble);
    }

    @Override
    protected EditNotesPresenter createPresenter() {
        return new EditNotesPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_editaudio_notes;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }


    @Override
    public void initView() {
        // After recreation the launch values come from the saved bundle with defaults; on first
        // start they come from the intent extras.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPower = savedInstanceState.getInt("power", 0);
            mModel = savedInstanceState.getString("model", "");
            mType = savedInstanceState.getInt("type", 0);
            isGroupAble = savedInstanceState.getBoolean("isGroupAble", false);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPower = getIntent().getIntExtra("power", 0);
            mModel = getIntent().getStringExtra("model");
            mType = getIntent().getIntExtra("type", 0);
            isGroupAble = getIntent().getBooleanExtra("isGroupAble", false);
        }

        mRecImageView = findViewById(R.id.btn_rec);
        // Each RecImageView callback posts a RecordPressEvent with its own id: 1 ready, 2 start, 3
        // stop, 4 too short, 5 play, 6 stop playing. onRecordButtonPressEvent handles them on the
        // main thread.
        mRecImageView.create(EditAudioNotesActivity.this, new RecImageView.OnTouchListener() {
            @Override
            public void readyRecording() {
                int t = 1;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);
            }

            @Override
            public void startRecording() {
                int t = 2;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);
            }

            @Override
            public void stopRecording() {
                int t = 3;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);
            }

            @Override
            public void recordTooShort() {
                int t = 4;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);

            }

            @Override
            public void playRecord() {
                int t = 5;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);
            }

            @Override
            public void stopPlaying() {
                int t = 6;
                RecordPressEvent event = new RecordPressEvent();
                event.setId(t);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onTick(int time) {
                // Posted to the UI thread so the text update in updatePrgText runs there,
                // whichever thread delivers the tick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePrgText(time);
                    }
                });
            }
        });

        mBtnReturn = findViewById(R.id.btn_return);
        mTvPmp = findViewById(R.id.tv_pmp_id);
        tv_note_date = findViewById(R.id.tv_note_date);
        et_note_content = findViewById(R.id.et_note_content);
        iv_count = findViewById(R.id.iv_count);

        tv_device_name = findViewById(R.id.tv_device_name);
        tv_device_count = findViewById(R.id.tv_imei_count_id);

        img_note_pic = findViewById(R.id.img_note_pic);
        mCbCurrent = findViewById(R.id.cb_note_cur);
        mCbGroup = findViewById(R.id.cb_note_group);


        // First progress dialog instance. The send methods and compressImage replace it before
        // each use.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
    }

    @Override
    public void initData() {
        //获取保存登录信息
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Without saved login data the user is sent to log in. The send methods also stay
            // inert while mMobileRegisterResponse is null.
            relogin();
        }

        Date nowDate = new Date(System.currentTimeMillis());
        // The title is built from month and day, two spaces, then hour and minute, followed by a
        // fixed suffix. This text is later sent as the note title.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日  HH:mm的便笺");
        String date = format.format(nowDate);
        tv_note_date.setText(date);
        iv_count.setText("字数 0/500");
        // The text field is empty on first display, so audio mode is chosen, which sets mType to 1
        // and shows the recording controls.
        if (et_note_content.getText().toString().equalsIgnoreCase("")) {
            switchTextOrAudio(true);
        } else {
            switchTextOrAudio(false);
        }

        // Draws the input panel for whatever status RecImageView starts in.
        initRecView();

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        img_note_pic.setOnClickListener(this);
        mCbCurrent.setOnClickListener(this);
        mCbGroup.setOnClickListener(this);
        Log.i(TAG, "initListener: " + isGroupAble);
        // The group row and the clickable device name appear only for launches that allow group
        // sending; otherwise the current-device-only label stays visible.
        if (isGroupAble) {
            tv_device_name.setOnClickListener(this);
            findViewById(R.id.ll_group_select).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_only_cur).setVisibility(View.GONE);
        }
        et_note_content.addTextChangedListener(mTextWather);
        // Registration makes onRecordEvent and onRecordButtonPressEvent receive events. The
        // RecImageView callbacks depend on this, because they talk to this activity only through
        // EventBus.
        EventBus.getDefault().register(this);

        mAuthFlag = false;
        mRxPermissions = new RxPermissions(this);
        // The binder arrives later in onServiceConnected, so recording presses before then do
        // nothing on the service side.
        bindService(new Intent(this, RecordingService.class), connection, BIND_AUTO_CREATE);

    }


    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id. Both picture views open the same camera or gallery
        // chooser.
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.img_note_pic:
            case R.id.imgbtn_pic:
                showChangeHeadImgDialog(mContext);
                break;

            case R.id.btn_send:
                // A visible picture means the note is a picture. Otherwise the send button sends
                // the typed text.
                if (img_note_pic != null && img_note_pic.getVisibility() == View.VISIBLE) {
                    //发送图片
                    sendNotesInfoImg();
                } else {
                    //发送文字
                    sendNotesInfoText();
                }

                break;
            // Selecting the current device clears any group selection, so the next send falls back
            // to mImei.
            case R.id.cb_note_cur:
                mCbGroup.setChecked(false);
                mCbCurrent.setChecked(true);
                selectCurrent();
                break;
            case R.id.cb_note_group:
            case R.id.tv_device_name:
                // The group checkbox is set at once, before the result arrives. onActivityResult
                // switches back to the current device if the picker returns one device or fewer,
                // or is cancelled while no group was chosen before.
                Intent intent = new Intent(this, GroupCheckActivity.class);
                intent.putExtra("model", mModel);
                intent.putExtra("imei", mImei);
                startActivityForResult(intent, REQUEST_CODE_GROUP);
                mCbGroup.setChecked(true);
                mCbCurrent.setChecked(false);
                break;
            case R.id.sll_play_id:
                Toast.makeText(mContext, "播放录音", Toast.LENGTH_SHORT).show();
                if (mRecImageView != null) {
                    // Toggles playback: STOP starts playing and PLAYING stops it. Any other status
                    // is ignored.
                    int status = mRecImageView.getStatus();
                    if (status == RecImageView.STOP) {
                        mRecImageView.playRecord();
                    } else if (status == RecImageView.PLAYING) {
                        mRecImageView.stopPlaying();
                    }
                }
                break;
            case R.id.ib_rerec_id:
                //重新录制
                if (mRecordBinder != null) {
                    mRecordBinder.stopPlaying();
                }
                if (mFileName != null) {
                    deleteRecFile(mFileName);
                }
                if (mRecImageView != null) {
                    mRecImageView.readyRecording();
                }
                break;
            case R.id.ib_send_id:
                //发送语音
                sendNotesInfo();
                break;

        }
    }


    @Override
    public void onSendNotesSuccess(AddOneNotesBean bean) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // errno 0 means success. 8002 sends the user to log in again. Any other value shows the
        // server's errmsg in a dialog that leaves the page open.
        if (bean.getErrno() != 0) {
            if (bean.getErrno() == 8002) {
                // token出错返回登录页面
                relogin();
            } else {
                showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),
                        bean.getErrmsg(), false);
            }
        } else {
            // The dialog is created with isDealConfirm true, so pressing its button refreshes the
            // reminder list and closes the page.
            showDiloag(mContext, "发送成功", "平板端接收或者查看后及时通知您", true);

            if (mType == 1) {
                //存url到数据库
                RecAudioModelDao recAudioModelDao = ((MyApp) getApplication()).getDaoSession().getRecAudioModelDao();

                List<RecAudioModel> list = recAudioModelDao.queryBuilder().where(RecAudioModelDao.Properties.
                        Local_path.eq(mFileName)).list();

                if (list != null && list.size() != 0) {
                    RecAudioModel recAudioModel = list.get(0);
                    recAudioModel.setRemote_path(bean.getData().getFile_url());
                    recAudioModel.setStatus(1);
                    recAudioModelDao.update(recAudioModel);
                }
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {
        // No host means no network and SSL handshake failure has its own toast. Every other error
        // shows a generic failure dialog that keeps the page open.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            showDiloag(mContext, UIUtils.getString(R.string.download_status_dialog_title_text),
                    UIUtils.getString(R.string.download_status_set_download_status_fail), false);
        }
    }

    /**
     * 提示内容弹框
     *
     * @param context
     * @param title
     * @param body
     */
    private void showDiloag(final Context context, final String title, final String body, boolean isDealConfirm) {
        // Shows a single-button dialog whose button text is set in configPositive. Only when
        // isDealConfirm is true does pressing the button post UpdateReminderListEvent and finish
        // the activity.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Outside touches and back presses cannot dismiss the dialog, so after a
                        // successful send the only way forward is the button that refreshes the
                        // list and closes the page.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.height = 0;
                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                params.styleText = Typeface.BOLD;
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                params.text = title;
                params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                };
            }
        })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),

                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送成功后退出页面并刷新列表
                        if (isDealConfirm) {
                            // The refresh event is posted before finish, so the list screen gets
                            // the update while this page closes.
                            EventBus.getDefault().post(new UpdateReminderListEvent());
                            EditAudioNotesActivity.this.finish();
                        }
                    }
                }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = "好的";
            }
        })
                .show(getSupportFragmentManager());
    }

    /**
     * 发送文字的
     */
    private void sendNotesInfoText() {
        //判空
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The text is trimmed before the empty check, so whitespace-only input counts as empty and
        // shows the prompt toast.
        String content = et_note_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请先输入要发送的内容");
            return;
        }

        //不能快速点击发送接口
        if (Math.abs(System.currentTimeMillis() - mLastClickTime) < 3000) {
            // Debounce: with a last send at 10000 ms, a tap at 11500 gives 1500, which is below
            // 3000, so it is dropped. A tap at 13000 gives exactly 3000 and goes through. Math.abs
            // also lets a send through when the clock has moved backwards by 3000 ms or more.
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        //开启请求动画
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            // Any attached dialog is removed, and a new one is added with commitNow so it is on
            // screen before the request starts.
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //获取sn
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        // sn is built from the 8-character uid form, a timestamp and the MD5 of that uid form.
        // Integer.valueOf throws NumberFormatException if the saved uid is not numeric.
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));

        String sn = Util.getSn(uid8, timeStamp, md5);

        String access_token = mMobileRegisterResponse.getAccess_token();

        String title = tv_note_date.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        //也可以有多个
        RequestBody imei;
        // The device ids go in a separate plain string part: the group list when one is chosen,
        // otherwise the single launch device.
        if (mImeis != null) {
            imei = toRequestBody(mImeis);
        } else {
            imei = toRequestBody(mImei);

        }
        Log.i(TAG, "sendNotesInfoText: " + mImeis);

        params.put("title", title);
        params.put("content", content);
        params.put("type", mType);

        // Text notes carry no file part, so null is passed for it.
        mPresenter.sendNotesInfoWithFile(params, imei, null);
    }

    /**
     * 发送语音
     */
    private void sendNotesInfo() {
        //判空
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The send is refused with a toast when no recording path exists or the file at that path
        // is gone, for example after a re-record deleted it.
        if (mFileName == null) {
            UIUtils.showToast("上传录音文件不存在!");
            return;
        }
        File file = new File(mFileName);
        if (!file.exists()) {
            UIUtils.showToast("上传录音文件不存在!");
            return;
        }


        //不能快速点击发送接口
        if (Math.abs(System.currentTimeMillis() - mLastClickTime) < 3000) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        //开启请求动画
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //获取sn
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));

        String sn = Util.getSn(uid8, timeStamp, md5);

        String access_token = mMobileRegisterResponse.getAccess_token();

        String title = tv_note_date.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        RequestBody imei;
        if (mImeis != null) {
            imei = toRequestBody(mImeis);
        } else {
            imei = toRequestBody(mImei);

        }
        params.put("title", title);
        // 0 文字 1 语音 2 图片
        params.put("type", mType);
        // Duration is sent in whole seconds. getMediaDuration returns 0 if the file cannot be
        // read.
        params.put("duration", getMediaDuration(mFileName));

        // The recording is sent as audio/mp4 in the form field file, under its own name, for
        // example record12.mp4.
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/mp4"), file);
        MultipartBody.Part imgMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mPresenter.sendNotesInfoWithFile(params, imei, imgMultipartBody);
    }

    /**
     * 发送图片
     */
    private void sendNotesInfoImg() {
        //判空
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Only the compressed file can be sent, so a raw picture whose compression failed cannot
        // be sent.
        if (mCompressFile == null) {
            UIUtils.showToast("上传图片文件不存在!");
            return;
        }
        if (!mCompressFile.exists()) {
            UIUtils.showToast("上传图片文件不存在!");
            return;
        }


        //不能快速点击发送接口
        if (Math.abs(System.currentTimeMillis() - mLastClickTime) < 3000) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        //开启请求动画
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.feedback_feedback_progress_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        //获取sn
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));

        String sn = Util.getSn(uid8, timeStamp, md5);

        String access_token = mMobileRegisterResponse.getAccess_token();

        String title = tv_note_date.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("title", title);
        // 0 文字 1 语音 2 图片
        params.put("type", mType);
        //也可以有多个
        RequestBody imei;
        if (mImeis != null) {
            imei = toRequestBody(mImeis);
        } else {
            imei = toRequestBody(mImei);

        }


        List<MultipartBody.Part> parts = new ArrayList<>();
        // The compressed picture is sent as image/jpeg in the same form field file that the voice
        // path uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), mCompressFile);
        MultipartBody.Part imgMultipartBody = MultipartBody.Part.createFormData("file", mCompressFile.getName(), requestBody);
        parts.add(imgMultipartBody);

        mPresenter.sendNotesInfoWithFile(params, imei, imgMultipartBody);
    }

    private RequestBody toRequestBody(String charSequence) {
        // With a null media type the string becomes a bare UTF-8 body. The send methods use it for
        // the device id part.
        return okhttp3.RequestBody.create(null, charSequence);
    }


    /**
     * 设置文件名字路径
     */
    public void setFileNameAndPath() {
        // Recordings live in a noterecords folder under the app's external cache directory. mkdir
        // creates only that last folder.
        String dir = getExternalCacheDir().getAbsolutePath() + "/noterecords";
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        //创建 .nomedia 文件
        FileUtil.createNomediaFile(dir);

        // The name takes two steps. A row is inserted with the placeholder path recordx.mp4 and
        // read back to learn its generated id. The path is then rewritten as record<id>.mp4 and
        // saved, so id 12 gives .../noterecords/record12.mp4.
        String recordPrefix = dir + "/record";
        mFileName = recordPrefix;
        RecAudioModelDao recAudioModelDao = ((MyApp) getApplication()).getDaoSession().getRecAudioModelDao();

        mFileName += "x.mp4";
        long nowTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        RecAudioModel recAudioModel = new RecAudioModel();
        recAudioModel.setLastRecTime(nowTime);

        recAudioModel.setLocal_path(mFileName);
        recAudioModel.setStatus(0);

        //插入数据库得到 id
        recAudioModelDao.insert(recAudioModel);

        // The row is read back by its placeholder path, and the first match is the one that gets
        // renamed.
        List<RecAudioModel> list = recAudioModelDao.queryBuilder().where(RecAudioModelDao.Properties.
                Local_path.eq(mFileName)).list();

        if (list != null && list.size() != 0) {
            RecAudioModel recAudioModel1 = list.get(0);
            mFileName = recordPrefix + recAudioModel1.getId();

            //重新设置路径
            mFileName += ".mp4";
            recAudioModel1.setLocal_path(mFileName);
            recAudioModelDao.update(recAudioModel1);
            Log.d(TAG, list.toString());
        }

    }

    /**
     * 获取媒体时长
     */
    private int getMediaDuration(String filePath) {
        MediaPlayer mediaPlayer = null;
        try {
            // The file is prepared synchronously and its length is converted from milliseconds to
            // whole seconds by integer division, so 4900 ms gives 4. Any exception gives 0 after
            // the player is released.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration() / 1000;
            mediaPlayer.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            return 0;

        }
    }

    /**
     * 开始录
     */
    public void startRecording() {
        // Each recording gets a new database row and path before the service starts writing. The
        // screen is kept on until stopRecording clears the flag.
        if (mRecordBinder != null) {
            setFileNameAndPath();
            mRecordBinder.startRecording(mFileName);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 停止录
     */
    public void stopRecording() {
        if (mRecordBinder != null) {
            mRecordBinder.stopRecording();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 播放
     */
    public void playRecord() {
        if (mRecordBinder != null) {
            // Plays whatever mFileName points to and keeps the screen on until stopplaying clears
            // the flag.
            mRecordBinder.playRecord(mFileName);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void deleteRecFile(String filePath) {
        // Every row with this exact local path is removed, and each row's file is deleted if it
        // exists. When nothing matches, the method does nothing.
        RecAudioModelDao recAudioModelDao = ((MyApp) getApplication()).getDaoSession().getRecAudioModelDao();
        List<RecAudioModel> list = recAudioModelDao.queryBuilder().where(RecAudioModelDao.Properties.
                Local_path.eq(filePath)).list();
        for (RecAudioModel recAudioModel : list) {
            String path = recAudioModel.getLocal_path();
            File recFile = new File(path);
            if (recFile.exists()) {
                recFile.delete();
            }
            recAudioModelDao.delete(recAudioModel);
        }
    }

    /**
     * 停止播放
     */
    public void stopplaying() {
        // Stops playback in the service and drops the keep-screen-on flag that playRecord set.
        if (mRecordBinder != null) {
            mRecordBinder.stopPlaying();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Service status messages: play_end returns the button to its stopped state, and rec_start
     * resets its second counter. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(RecordEvent recordEvent) {
        if (recordEvent.getMsg().equalsIgnoreCase("play_end")) {
            if (mRecImageView != null) {
                mRecImageView.stopPlaying();
            }
        } else if (recordEvent.getMsg().equalsIgnoreCase("rec_start")) {
            if (mRecImageView != null) {
                mRecImageView.resetCount();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordButtonPressEvent(RecordPressEvent recordPressEvent) {

        // The ids match the RecImageView callbacks registered in initView.
        switch (recordPressEvent.getId()) {
            case 1:
                //准备录制
                //清除记录
                initRecView();
                if (mFileName != null) {
                    deleteRecFile(mFileName);
                }
                break;
            case 2:
                //开始录制
                pickAudioPermission();

                break;
            case 3:
                //停止录制
                // 获得时长
                if (mRecordBinder != null) {
                    mRecordBinder.stopRecording();
                    int time = getMediaDuration(mFileName);
                    if (mRecImageView != null) {
                        mRecImageView.setSecTotal(time);
                    }
                }
                initRecView();
                break;
            case 4:
                //录制太短

                if (mAuthFlag) {
                    Toast.makeText(mContext, "录音太短", Toast.LENGTH_SHORT).show();
                }
                if (mRecordBinder != null) {
                    mRecordBinder.stopRecording();
                }
                initRecView();
                if (mFileName != null) {
                    deleteRecFile(mFileName);
                }
                break;
            case 5:
                //播放录音
                initRecView();
                if (mRecordBinder != null) {
                    mRecordBinder.playRecord(mFileName);
                }
                break;
            case 6:
                //停止播放
                initRecView();
                if (mRecordBinder != null) {
                    mRecordBinder.stopPlaying();
                }
                break;
        }
    }

    /**
     * 初始化
     */
    private void initRecView() {
        //初始化录音
        int status = mRecImageView.getStatus();
        // The picture view is looked up again if its field is not set, because the branches below
        // test and hide it.
        if (img_note_pic == null) {
            img_note_pic = findViewById(R.id.img_note_pic);
        }
        // Ready state. With a picture attached, all recording controls and the text field are
        // hidden. Otherwise the text field, the picture button and the long-press prompt are
        // shown.
        if (status == RecImageView.REC_READY) {
            if (img_note_pic != null && img_note_pic.getVisibility() == View.VISIBLE) {
                EditText editText = findViewById(R.id.et_note_content);
                editText.setVisibility(View.GONE);
                ShadowLayout shadowLayout = findViewById(R.id.sl_play_id);
                shadowLayout.setVisibility(View.GONE);
                ImageView imageView = findViewById(R.id.imgbtn_pic);
                imageView.setVisibility(View.GONE);
                ImageView imageRec = findViewById(R.id.iv_recording_id);
                imageRec.setVisibility(View.GONE);
                ImageButton ibRerec = findViewById(R.id.ib_rerec_id);
                ibRerec.setVisibility(View.GONE);
                ImageButton ibSend = findViewById(R.id.ib_send_id);
                ibSend.setVisibility(View.GONE);
            } else {
                EditText editText = findViewById(R.id.et_note_content);
                editText.setVisibility(View.VISIBLE);
                editText.setEnabled(true);
                // The text field is enabled again here, because the recording branch disables it.
                editText.setHint("请输入要发送的文字");
                ImageView imageView = findViewById(R.id.imgbtn_pic);
                imageView.setVisibility(View.VISIBLE);
                ShadowLayout shadowLayout = findViewById(R.id.sl_play_id);
                shadowLayout.setVisibility(View.GONE);
                ImageView imageRec = findViewById(R.id.iv_recording_id);
                imageRec.setVisibility(View.GONE);
                TextView textView = findViewById(R.id.tv_pmp_id);
                textView.setText("长按录音，录制时间最长60S");
                ImageButton ibRerec = findViewById(R.id.ib_rerec_id);
                ibRerec.setVisibility(View.GONE);
                ImageButton ibSend = findViewById(R.id.ib_send_id);
                ibSend.setVisibility(View.GONE);

            }
        } else if (status == RecImageView.RECORDING) {
            // While recording, the text field stays visible but disabled with a recording hint,
            // the picture controls are hidden, and the recording animation runs.
            EditText editText = findViewById(R.id.et_note_content);
            editText.setVisibility(View.VISIBLE);
            editText.setHint("语音录制中");
            editText.setEnabled(false);
            ShadowLayout shadowLayout = findViewById(R.id.sl_play_id);
            shadowLayout.setVisibility(View.GONE);
            ImageView imageView = findViewById(R.id.imgbtn_pic);
            imageView.setVisibility(View.GONE);

            img_note_pic.setVisibility(View.GONE);

            ImageView imageRec = findViewById(R.id.iv_recording_id);
            imageRec.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawableI = (AnimationDrawable) imageRec.getBackground();
            if (animationDrawableI != null) {
                animationDrawableI.start();
            }

            TextView textView = findViewById(R.id.tv_pmp_id);
            // Elapsed seconds are shown as 00:%02d, so 7 becomes 00:07.
            textView.setText(String.format("00:%02d", mRecImageView.getSecCount()));

            ImageButton ibRerec = findViewById(R.id.ib_rerec_id);
            ibRerec.setVisibility(View.GONE);
            ImageButton ibSend = findViewById(R.id.ib_send_id);
            ibSend.setVisibility(View.GONE);

        } else if (status == RecImageView.STOP) {
            // Stopped with a clip: the playback bubble shows the total length in seconds, and the
            // re-record and send buttons appear.
            EditText editText = findViewById(R.id.et_note_content);
            editText.setVisibility(View.GONE);

            img_note_pic.setVisibility(View.GONE);

            ImageView imageView = findViewById(R.id.imgbtn_pic);
            imageView.setVisibility(View.GONE);

            ShadowLayout shadowLayout = findViewById(R.id.sl_play_id);
            shadowLayout.setVisibility(View.VISIBLE);

            TextView textView = findViewById(R.id.tv_voice_id);
            textView.setText(String.format("%ds", mRecImageView.getSecTotal()));

            ImageView imageRec = findViewById(R.id.iv_recording_id);
            imageRec.setVisibility(View.GONE);
            TextView tvPmp = findViewById(R.id.tv_pmp_id);
            tvPmp.setText(String.format("00:%02d", mRecImageView.getSecTotal()));

            ImageView imageViewplay = findViewById(R.id.iv_voice_id);
            // The playback animation is stopped and set to its first frame, so the bubble looks
            // idle.
            AnimationDrawable animationDrawableIv = (AnimationDrawable) imageViewplay.getBackground();
            if (animationDrawableIv != null) {
                animationDrawableIv.stop();
                animationDrawableIv.selectDrawable(0);//显示第一帧
            }

            ImageButton ibRerec = findViewById(R.id.ib_rerec_id);
            ibRerec.setVisibility(View.VISIBLE);
            ImageButton ibSend = findViewById(R.id.ib_send_id);
            ibSend.setVisibility(View.VISIBLE);
        } else {
            // Remaining statuses, such as playing: both animations run, the current second count
            // is shown, and re-record and send stay visible.
            EditText editText = findViewById(R.id.et_note_content);
            editText.setVisibility(View.GONE);

            img_note_pic.setVisibility(View.GONE);

            ImageView imageView = findViewById(R.id.imgbtn_pic);
            imageView.setVisibility(View.GONE);

            ShadowLayout shadowLayout = findViewById(R.id.sl_play_id);
            shadowLayout.setVisibility(View.VISIBLE);

            ImageView imageViewplay = findViewById(R.id.iv_voice_id);
            AnimationDrawable anim = (AnimationDrawable) imageViewplay.getBackground();
            if (anim != null) {
                anim.start();
            }
            TextView textView = findViewById(R.id.tv_voice_id);
            textView.setText(String.format("%ds", mRecImageView.getSecCount()));

            ImageView imageRec = findViewById(R.id.iv_recording_id);
            imageRec.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawableI = (AnimationDrawable) imageRec.getBackground();
            if (animationDrawableI != null) {
                animationDrawableI.start();
            }

            TextView tvPmp = findViewById(R.id.tv_pmp_id);
            tvPmp.setText(String.format("00:%02d", mRecImageView.getSecCount()));

            ImageButton ibRerec = findViewById(R.id.ib_rerec_id);
            ibRerec.setVisibility(View.VISIBLE);
            ImageButton ibSend = findViewById(R.id.ib_send_id);
            ibSend.setVisibility(View.VISIBLE);
        }
        // The button's own background follows the same status.
        mRecImageView.setBg(status);
    }

    public void updatePrgText(int mins) {
        // Tick updates depend on the current status. Recording shows the tick value as 00:%02d, so
        // 9 gives 00:09. STOP ignores the tick, shows the stored total and resets the animation.
        // PLAYING shows the tick value in both the prompt and the bubble. Other statuses change
        // nothing.
        int status = mRecImageView.getStatus();
        if (status == RecImageView.RECORDING) {
            TextView tvPmp = findViewById(R.id.tv_pmp_id);
            tvPmp.setText(String.format("00:%02d", mins));
        } else if (status == RecImageView.STOP) {

            TextView tvPmp = findViewById(R.id.tv_pmp_id);
            tvPmp.setText(String.format("00:%02d", mRecImageView.getSecTotal()));

            TextView textView = findViewById(R.id.tv_voice_id);
            textView.setText(String.format("%ds", mRecImageView.getSecTotal()));

            ImageView imageView = findViewById(R.id.iv_voice_id);
            AnimationDrawable animationDrawableIv = (AnimationDrawable) imageView.getBackground();
            if (animationDrawableIv != null) {
                animationDrawableIv.stop();
                animationDrawableIv.selectDrawable(0);//显示第一帧
            }

        } else if (status == RecImageView.PLAYING) {
            TextView tvPmp = findViewById(R.id.tv_pmp_id);
            tvPmp.setText(String.format("00:%02d", mins));

            TextView textView = findViewById(R.id.tv_voice_id);
            textView.setText(String.format("%ds", mins));
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to the service's own binder type and stored for all recording
            // calls.
            mRecordBinder = (RecordingService.RecordBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private void switchTextOrAudio(boolean isAudio) {
        //判断是否为语音 文字
        LinearLayout recliearLayout = findViewById(R.id.ll_rec_id);
        // Audio mode shows the recording row and prompt frame, hides the text send button and sets
        // mType to 1. Text mode does the reverse and sets mType to 0.
        FrameLayout frameLayout = findViewById(R.id.fl_pmp_id);
        TextView textView = findViewById(R.id.btn_send);

        ImageView pic = findViewById(R.id.imgbtn_pic);
        if (isAudio) {
            recliearLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            mType = 1;
        } else {
            recliearLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            pic.setVisibility(View.GONE);

            textView.setVisibility(View.VISIBLE);
            mType = 0;
        }
        // This check comes last, so an attached picture always sets mType to 2, whichever mode was
        // chosen above.
        if (img_note_pic != null && img_note_pic.getVisibility() == View.VISIBLE) {
            mType = 2;
        }

    }

    /**
     * 字数错误提示
     */
    private TextWatcher mTextWather = new TextWatcher() {
        // Keeps the text within MAX_EDIT_LENTH, switches between text and audio mode, and updates
        // the counter after each edit.
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //字数限制
            if (editable.length() > maxNum) {
                // Text past the limit is cut off. Pasting up to 520 characters deletes 500 to 520
                // and shows the toast. Editing inside afterTextChanged calls the watcher again,
                // and that inner call sees 500 characters and skips this branch.
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            // An empty field brings back the recording controls. Any text switches to the send
            // button.
            if (editable.length() == 0) {
                switchTextOrAudio(true);
            } else {
                switchTextOrAudio(false);
            }
            iv_count.setText("字数 " + editable.length() + "/" + MAX_EDIT_LENTH);
        }
    };

    /***
     * 取消群发
     */
    private void selectCurrent() {
        // Clears the group selection, so the send methods fall back to the single mImei.
        tv_device_name.setText("");
        tv_device_count.setText("");
        mGroupName = null;
        mCount = 0;
        mImeis = null;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GROUP:
                if (resultCode == RESULT_OK) {
                    //选择群签
                    mCount = data.getIntExtra("count", 0);
                    // Only a result with more than one device counts as a group. For example,
                    // count 3 shows the group name followed by the current device, and (3). A
                    // count of 1 or less is treated as the current device alone.
                    if (mCount > 1) {
                        //显示群名
                        mImeis = data.getStringExtra("imeis");
                        mGroupName = data.getStringExtra("group_name");
                        tv_device_name.setText(mGroupName + ",本机");
                        tv_device_count.setText("(" + mCount + ")");
                        mCbGroup.setChecked(true);
                        mCbCurrent.setChecked(false);
                    } else {
                        mImeis = null;
                        tv_device_name.setText("");
                        tv_device_count.setText("");
                        mCbGroup.setChecked(false);
                        mCbCurrent.setChecked(true);
                    }

                } else {
                    // On cancel, an earlier group with more than one device stays selected.
                    // Otherwise the checkboxes that onClick set in advance are reset to the
                    // current device.
                    if (mCount <= 1) {
                        mCbGroup.setChecked(false);
                        mCbCurrent.setChecked(true);
                    }
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    String imagePath = null;
                    //判断手机版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imagePath = handleImageOnKitkat(data);
                    } else {
                        Uri uri = data.getData();
                        imagePath = getImagePath(uri, null);
                    }
                    mTempFile = imagePath == null ? null : new File(imagePath);
                    //检查图片是否存在
                    if (mTempFile == null || !mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(mTempFile);
                }
                setNeedCheck(2);
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into mTempFile. The field is not saved, so if it is null
                    // the same notes.jpg path that openCamera used is rebuilt.
                    if (mTempFile == null) {
                        mTempFile = new File(getExternalCacheDir(), "notes.jpg");
                    }
                    //判断本地是否存在图片
                    if (!mTempFile.exists()) {
                        UIUtils.showToast(UIUtils.getString(R.string.edit_personal_img_uri_is_not_exist));
                        return;
                    }
                    compressImage(mTempFile);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String handleImageOnKitkat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document Uris are resolved by provider. For the media provider, a document id such as
        // image:42 is split at the colon and becomes the selection _id=42. For the downloads
        // provider, the id is read as a number, which throws if it is not numeric, and appended to
        // the public downloads Uri.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Log.i(TAG, "handleImageOnKitkat: media");
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(uri, selection);

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Log.i(TAG, "handleImageOnKitkat: downloads");
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型，使用普通方式处理
            Log.i(TAG, "handleImageOnKitkat: content");
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型，直接获取图片路径即可
            Log.i(TAG, "handleImageOnKitkat: file");
            imagePath = uri.getPath();
        }
        Log.i(TAG, "handleImageOnKitkat: imagePath" + imagePath);
        return imagePath;
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Reads the DATA column of the first row. It returns null when there is no cursor, no such
        // column or no rows, and the cursor is always closed.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 显示修改图像的对话框
     */
    private void showChangeHeadImgDialog(final Context context) {

        // The item order must match the positions handled below: 0 is the camera and 1 is the
        // gallery.
        final String[] items = {UIUtils.getString(R.string.edit_personal_camera), UIUtils.getString(R.string.edit_personal_gallery)};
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
                        if (position == 0) {// 0:拍照
                            cameraPermission();
                        } else if (position == 1) {// 1:从相册中选择
                            pickPicPermission();

                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());

    }

    /**
     * 相机权限受限,先提示后弹框提示开启
     */
    private void cameraPermission() {
        //有权限直接打开相机
        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            // 弹框进行提示用户协议
            PrivacyPopupWindow privacyPopupWindow = new PrivacyPopupWindow(mContext,
                    new SpannableString(UIUtils.getString(R.string.qrcode_permission_text)),
                    new PrivacyPopupWindow.OnListener() {
                        // After the user agrees in the explanation popup, camera permission is
                        // requested. Granted opens the camera, denied offers the app settings
                        // dialog, and refusing the popup does nothing.
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(b -> {
                                        if (b) {
                                            //打开相机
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
                    });

            // The popup cannot be dismissed by an outside touch or the back key, so the user has
            // to agree or refuse.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)// 取消点击返回不消失
                    .asCustom(privacyPopupWindow)
                    .show();

        } else {
            // 直接请求有权限
            openCamera();
        }
    }

    /**
     * 读写权限受限
     */
    private void pickPicPermission() {
        // Both storage permissions are needed. If either one is missing, both are requested after
        // the explanation popup.
        boolean write = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean read = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!write || !read) {
            // 弹框进行提示用户协议
            PrivacyPopupWindow privacyPopupWindow = new PrivacyPopupWindow(mContext,
                    new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                    new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(b -> {
                                        // RxPermissions emits a single true only when every
                                        // requested permission was granted, so the gallery opens
                                        // only with both.
                                        if (b) {
                                            //打开相册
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
                    });
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)// 取消点击返回不消失
                    .asCustom(privacyPopupWindow)
                    .show();

        } else {
            // 直接请求有权限
            openGallery();
        }
    }

    /**
     * 录音权限受限
     */
    private void pickAudioPermission() {
        // Recording starts right after permission is confirmed, either here or after the popup.
        // mAuthFlag is set, the panel is redrawn, and a new file path is created before the
        // service starts.
        if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            //弹框进行提示用户协议
            PrivacyPopupWindow privacyPopupWindow = new PrivacyPopupWindow(mContext,
                    new SpannableString(UIUtils.getString(R.string.write_redio_record_permission_text)),
                    new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(b -> {
                                        if (b) {
                                            //打开录音 直接开始录
                                            mAuthFlag = true;
                                            initRecView();
                                            if (mRecordBinder != null) {
                                                setFileNameAndPath();
                                                mRecordBinder.startRecording(mFileName);
                                            }

                                        } else {
                                            UIUtils.showToast("请打开录音权限");
                                        }
                                    });

                        }

                        @Override
                        public void onRefuse() {
                        }
                    });
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)// 取消点击返回不消失
                    .asCustom(privacyPopupWindow)
                    .show();

        } else {
            // 直接请求有权限
            mAuthFlag = true;
            initRecView();
            if (mRecordBinder != null) {
                setFileNameAndPath();
                mRecordBinder.startRecording(mFileName);
            }

        }
    }

    /***
     * 打开相册
     */
    private void openGallery() {
        setNeedCheck(1);
        // The system picker is limited to images, and its result comes back as request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK); // 激活系统图库，选择一张图片
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * 打开相机相片要保存的位置
     */
    private void openCamera() {
        // A fresh, empty notes.jpg in the external cache is the camera's output target. If it
        // cannot be created, the camera is not launched.
        mTempFile = new File(getExternalCacheDir(), "notes.jpg");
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
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //申请临时访问权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //申请写入权限
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // FileProvider 的 authority 为 packageName + ".fileprovider"
            Uri uri = FileProvider.getUriForFile(EditAudioNotesActivity.this, mContext.getPackageName() + ".fileprovider", mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(mTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        // The camera result comes back as request code 2, which compresses mTempFile.
        startActivityForResult(intent, 2);
    }

    /**
     * 压缩图像,并把其移动到指定的路径下
     */
    private void compressImage(File file) {

        Log.i(TAG, "compressImage: " + file.getAbsolutePath());
        // Compressed output goes to the root of the external cache directory.
        String targetPic = getCompressPath();
        Log.i(TAG, "targetDir: " + targetPic);

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Luban leaves files under 50 KB uncompressed, and does not compress paths the filter
        // rejects: empty paths, and names ending in .gif in any letter case.
        Luban.with(this).load(file)
                .ignoreBy(50).setFocusAlpha(false).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        })
                .setTargetDir(targetPic).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: ");

            }

            @Override
            public void onSuccess(File file) {

                mBaseProgressDialog.dismissAllowingStateLoss();
                // The compressed file becomes the send source and replaces the text area.
                // switchTextOrAudio then sets mType to 2 because the picture is now visible, and
                // initRecView hides the recording controls.
                mCompressFile = file;
                Log.i(TAG, "onSuccess: file" + file.getAbsolutePath());
                //显示文字改为图片
                img_note_pic.setImageURI(Uri.fromFile(file));
                img_note_pic.setVisibility(View.VISIBLE);

                iv_count.setVisibility(View.GONE);
                switchTextOrAudio(false);
                initRecView();

            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is dismissed and no picture is attached, so mCompressFile
                // keeps its previous value.
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast("图片压缩失败,请重新选择图片");
                Log.i(TAG, "onError: " + e.getLocalizedMessage());
            }
        }).launch();

    }

    /**
     * 获得返回的图片路径
     *
     * @return path
     */
    public String getPath() {
        // Builds one timestamped .jpeg path in the external cache on the first call, with the
        // pattern yyyy_MM_dd__HH_mm_ss, and returns the same path on later calls.
        if (mFilePath == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
            String date = format.format(System.currentTimeMillis());
            String fileName = date + ".jpeg";
            mFilePath = getExternalCacheDir() + "/" + fileName;
        }
        return mFilePath;
    }

    /**
     * 图片目录地址
     *
     * @return
     */
    public String getCompressPath() {
        // The external cache directory as a string, used as Luban's target directory.
        return getExternalCacheDir() + "";
    }

}
