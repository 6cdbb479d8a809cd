/*
 * Runs a one-to-one call screen that switches between a portrait video layout, an audio layout and
 * a landscape whiteboard layout, driven by call events from mTRTCCalling and by taps on its
 * buttons. The constructor stores the caller's display and board settings and wires the board
 * tools. Attaching to a window starts a timer thread and then either waits for the callee's answer
 * or places the outgoing call. Local and remote video are drawn into mRTCVideo1/mRTCVideo2 in the
 * video layout, or into boardMeVideo/boardChildVideo in the board layout. The cached mUserId,
 * mIsVideoAvailable and mIsCameraOpen let each layout switch reattach the streams, and boardType
 * is the shared switch that onSwitchBoard reads to pick a layout. Most paths that end the call go
 * through stopCameraAndFinish, which leaves the board class, removes the IM listener, closes the
 * camera and finishes.
 */
package com.tencent.liteav.trtccalling.ui.videocall;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.liteav.board.core.TICClassroomOption;
import com.tencent.liteav.board.core.TICManager;
import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.UserModel;
import com.tencent.liteav.trtccalling.model.impl.base.CallingInfoManager;
import com.tencent.liteav.trtccalling.model.util.AvatarConstant;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;
import com.tencent.liteav.trtccalling.ui.common.RoundCornerImageView;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RBUICallVideoView extends BaseTUICallView implements View.OnClickListener {
    private static final int MAX_SHOW_INVITING_USER = 4;
    private static final String TAG = "RBUICallVideoView";
    private static final int[] role_ids = {R.drawable.role_0, R.drawable.role_1, R.drawable.role_2, R.drawable.role_3,
            R.drawable.role_4, R.drawable.role_5, R.drawable.role_6, R.drawable.role_7, R.drawable.role_8};

    /**
     * Call kind given by whoever opens this view. showWaitingResponseView treats 0 as a board
     * invitation and any other value as a plain video invitation; onUserVideoAvailable only logs
     * it.
     */
    private int dralatroCallType = 0;
    /**
     * Last remote user and video state reported by onUserVideoAvailable. onSwitchBoard and
     * showBoardView reuse them to restart the remote stream in whichever layout becomes visible.
     */
    private boolean mIsVideoAvailable;
    private String mUserId;

    private ImageView mMuteImg;
    private LinearLayout mMuteLl;
    private ImageView mMuteBoardImg;
    private LinearLayout mMuteBoardLl;
    private ImageView mHangupImg;
    private LinearLayout mHangupLl;
    private TextView mTvHangup;
    private ImageView mHandsfreeImg;
    private LinearLayout mHandsfreeLl;
    private ImageView mDialingImg;
    private LinearLayout mDialingLl;
    private TextView mTimeTv;
    private TextView mTimeBoardTv;
    private RoundCornerImageView mSponsorAvatarImg;
    private TextView mSponsorUserNameTv;
    private TextView mSponsorUserVideoTag;
    private TextView mTextInviteWait;
    private LinearLayout mSwitchCameraImg;
    private LinearLayout mSwitchBoardLL;
    private LinearLayout mOpenCameraLl;
    private ImageView mOpenCameraImg;
    private View mViewSwitchAudioCall;
    private View mViewSwitchAudioCallBoard;
    private TextView tv_yuyin_or_video; //通话标题
    private TRTCVideoLayout mRTCVideo1;
    private TRTCVideoLayout mRTCVideo2;
    private LinearLayout mRTCLayout1;
    private TRTCVideoLayout boardMeVideo;
    private TRTCVideoLayout boardChildVideo;
    private ImageView mCloseBoardBtn;
    private RelativeLayout mBoardLayout;
    private RelativeLayout mVideoLayout;

    /**
     * handleUp rejects while this is CALL_START, which showWaitingResponseView sets, and hangs up
     * for any other value.
     */
    private TUICalling.Event mCallEvent;              //当前事件是挂断还是接听
    private UserModel mSponsorUserInfo;
    /**
     * Invitees are held both as a list and as a map keyed by userId. initData fills both from
     * mUserIDs for the caller, and onUserLeave, onReject, onNoResp and onLineBusy remove from
     * both. With a duplicate id the map keeps only the later model, while the list holds both.
     */
    private List<UserModel> mCallUserInfoList       = new ArrayList<>();
    private Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    /**
     * Start state is speaker on, mic live, front camera, camera open and video mode. initListener
     * copies mIsMuteMic and mIsHandsFree into the button icons, so the icons start in step with
     * these flags.
     */
    private boolean               mIsHandsFree      = true;
    private boolean               mIsMuteMic        = false;
    private boolean               mIsFrontCamera    = true;
    private boolean               mIsCameraOpen     = true;
    private boolean               mIsAudioMode      = false;
    /**
     * Set when the local user taps a switch-to-audio button. onSwitchToAudio reads it to tell
     * whether a callee asked for the switch and must also accept the call.
     */
    private boolean               mIsCalledClick    = false;
    private boolean               mIsCalling        = false;
    /**
     * Display name and avatar URL of the other side. A null or empty value keeps the layout's
     * default drawable, and the toasts then fall back to the fixed text 对方.
     */
    private String               dralatroAvatar      = "";
    private String               dralatroName        = "";
    private String               parentAvatar        = "";
    private String               parentName        = "";

    /**
     * The seconds counter runs on this background thread. mTimeRunnable is non-null from
     * showTimeCount until stopTimeCount, and that is how showTimeCount avoids scheduling a second
     * counter.
     */
    private HandlerThread mTimeHandlerThread;
    private Handler       mTimeHandler;
    private Runnable      mTimeRunnable;
    private int           mTimeCount;

    private List<UserModel> mOtherInvitingUserInfoList;
    private String   roleName;
    private int   roleId;

    /**
     * Values accepted by startRemoteView's mode. orientationType is fixed at construction and used
     * only for the delayed remote start in the video layout.
     */
    public static final int ORIENTATION_NORMAL = 1;
    public static final int ORIENTATION_NOT_NORMAL = 2;
    private final int orientationType;

    /**
     * After the base constructor runs, this stores the board and display settings, including
     * mRoomId, which replaces the field default of 110. initMyView then fills in the sponsor name
     * and avatar, and initBoard wires the board tools. Both read views that initView assigns, such
     * as mSponsorUserNameTv and mCloseBoardBtn, so those views must already be found when this
     * body runs.
     */
    public RBUICallVideoView(Context context, TUICalling.Type type, TUICalling.Role role, String[] userIDs,
                             String sponsorID,
                             String selfUserId, boolean isFromForeground,
                             String dralatroAvatar, String dralatroName, String parentAvatar,String parentName, String roleName, int roleId,int dralatroCallType,String mUserSig,String mMeUserID,int mRoomId,int has_parent_call,int orientationType) {
        super(context, type, role, userIDs, sponsorID, selfUserId, isFromForeground);
        this.dralatroAvatar = dralatroAvatar;
        this.dralatroName = dralatroName;
        this.parentAvatar = parentAvatar;
        this.parentName = parentName;
        this.roleName = roleName;
        this.roleId = roleId;
        this.dralatroCallType = dralatroCallType;
        this.mUserSig = mUserSig;
        this.mMeUserID = mMeUserID;
        this.mRoomId = mRoomId;
        this.has_parent_call = has_parent_call;
        this.orientationType = orientationType;

        initMyView();
        initBoard();
    }

    @Override
    protected void initView() {
        Log.i(TAG, "initView: has_parent_call = "+has_parent_call);
        // Inflates the combined video and board layout into this view. Every later findViewById
        // depends on it, including those in initMyView and initBoard.
        LayoutInflater.from(mContext).inflate(R.layout.dralatro_video_board_activity_layout, this);

        mMuteImg = findViewById(R.id.iv_mute);
        mMuteLl = findViewById(R.id.ll_mute);

        mMuteBoardImg = findViewById(R.id.iv_mute_board);
        mMuteBoardLl = findViewById(R.id.ll_mute_board);

        mHangupImg = findViewById(R.id.iv_hangup);
        mHangupLl = findViewById(R.id.ll_hangup);
        mTvHangup = findViewById(R.id.tv_hangup);

        mHandsfreeImg = findViewById(R.id.iv_handsfree);
        mHandsfreeLl = findViewById(R.id.ll_handsfree);

        mDialingImg = findViewById(R.id.iv_dialing);
        mDialingLl = findViewById(R.id.ll_dialing);

        mTimeTv = findViewById(R.id.tv_time);
        mTimeBoardTv = findViewById(R.id.tv_time_board);
        mSponsorAvatarImg = findViewById(R.id.iv_sponsor_avatar);
        mSponsorUserNameTv = findViewById(R.id.tv_sponsor_user_name);
        mSponsorUserVideoTag = findViewById(R.id.tv_sponsor_video_tag);
        mSwitchCameraImg = findViewById(R.id.switch_camera);
        mSwitchBoardLL   = findViewById(R.id.ll_switch_board);
        mOpenCameraLl = findViewById(R.id.ll_open_camera);
        mOpenCameraImg = findViewById(R.id.img_camera);

        mViewSwitchAudioCall = findViewById(R.id.ll_switch_audio_call);
        mViewSwitchAudioCallBoard = findViewById(R.id.ll_switch_audio_call_board);
        tv_yuyin_or_video = findViewById(R.id.tv_yuyin_or_video);
        mRTCVideo1 = findViewById(R.id.trc_video_1);
        mRTCVideo2 = findViewById(R.id.trc_video_2);
        mRTCLayout1 = findViewById(R.id.trc_video_1_layout);

        mBoardLayout = (RelativeLayout) findViewById(R.id.board_layout);
        mVideoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        boardMeVideo = (TRTCVideoLayout) findViewById(R.id.video1);
        boardChildVideo = (TRTCVideoLayout) findViewById(R.id.video2);
        mCloseBoardBtn = (ImageView) findViewById(R.id.close_board_btn);
        img_parpent = (ImageView) findViewById(R.id.img_parpent);
        // Both placeholder images start as circle-cropped fixed drawables. Later handlers swap in
        // the remote avatar or the uncropped version.
        Glide.with(mContext).load(R.drawable.ic_0025).transform(new CircleCrop()).into(img_parpent);

        img_child = (ImageView) findViewById(R.id.img_child);
        Glide.with(mContext).load(R.drawable.ic_0027).transform(new CircleCrop()).into(img_child);
    }

    private ImageView sponsor_avatar;
    private void initMyView(){
        sponsor_avatar = (ImageView) findViewById(R.id.iv_sponsor_avatar);
        // The fixed drawable is loaded first and is replaced by dralatroAvatar only when a
        // non-empty URL was given.
        Glide.with(mContext).load(R.drawable.ic_0027).into(sponsor_avatar);
        if(dralatroAvatar != null && !dralatroAvatar.isEmpty()){
            Glide.with(mContext).load(dralatroAvatar).into(sponsor_avatar);
        }
        if(dralatroName != null && !dralatroName.isEmpty()) {
            mSponsorUserNameTv.setText(dralatroName);
        }

        // The close-board button stays hidden until updateAudioCallView shows it. That happens
        // only when has_parent_call is 1 and the call type is not audio.
        mCloseBoardBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Data and listeners are set up on attach rather than in the constructor. The timer thread
        // therefore exists only while the view is in a window, and each re-attach creates a new
        // one.
        initData();
        initListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are removed and mTimeRunnable is cleared first, and only then is the
        // thread's looper quit.
        stopTimeCount();
        mTimeHandlerThread.quit();
    }

    private void initData() {
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        // The handler is bound to the new thread's looper, so mTimeRunnable counts off the UI
        // thread. showTimeCount posts to mTimeHandler, so showCallingView can only work after this
        // point.
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        if (mRole == TUICalling.Role.CALLED) {  //如果被呼叫方.则只显示一个位置，即呼叫方
            if (!TextUtils.isEmpty(mSponsorID)) {
                mSponsorUserInfo = new UserModel();
                mSponsorUserInfo.userId = mSponsorID;
                Random random = new Random();
                // The callee builds a sponsor model with a random avatar from AvatarConstant.
                // nextInt(length) yields 0 to length-1, for example 0 to 7 for eight entries. With
                // an empty mSponsorID no model is made, and onUserEnter then ignores every user
                // for a callee.
                int randomIndex = random.nextInt(AvatarConstant.USER_AVATAR_ARRAY.length);
                mSponsorUserInfo.userAvatar = AvatarConstant.USER_AVATAR_ARRAY[randomIndex];
            }
            // The callee sees the answer screen only after camera, microphone and storage are all
            // granted. Any denial rejects the call and calls finish directly, without going
            // through stopCameraAndFinish.
            PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            showWaitingResponseView();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            Log.d(TAG, "TRTCVideoView onDenied");
                            mTRTCCalling.reject();
                            ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                            finish();
                        }
                    }).request();
        } else { //显示邀请的等待列表
            if (mUserIDs != null) {
                // Each id becomes one UserModel in both collections before showInvitingView runs.
                // showInvitingView reads the first entry, so mUserIDs must hold at least one id. A
                // null mUserIDs skips both the inviting view and the call.
                for (String id : mUserIDs) {
                    UserModel model = new UserModel();
                    model.userId = id;
                    mCallUserInfoList.add(model);
                    mCallUserModelMap.put(model.userId, model);
                }
                showInvitingView();
                startInviting();
            }
        }
    }

    /**
     * 初始化控件事件
     */
    private void initListener() {
        //设置静音事件
        mMuteLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both mute buttons flip the same flag and set both icons. The video bar and the
                // board bar therefore stay in step, whichever one is tapped.
                mIsMuteMic = !mIsMuteMic;
                mTRTCCalling.setMicMute(mIsMuteMic);
                mMuteImg.setActivated(mIsMuteMic);
                mMuteBoardImg.setActivated(mIsMuteMic);
                ToastUtils.showLong(mIsMuteMic ? R.string.trtccalling_toast_enable_mute
                        : R.string.trtccalling_toast_disable_mute);
            }
        });
        mMuteBoardLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsMuteMic = !mIsMuteMic;
                mTRTCCalling.setMicMute(mIsMuteMic);
                mMuteBoardImg.setActivated(mIsMuteMic);
                mMuteImg.setActivated(mIsMuteMic);
                ToastUtils.showLong(mIsMuteMic ? R.string.trtccalling_toast_enable_mute
                        : R.string.trtccalling_toast_disable_mute);
            }
        });

        mSwitchCameraImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching cameras is refused while the camera is off. Otherwise the front/back
                // flag flips and is passed to the engine, and later openCamera calls reuse it.
                if (!mIsCameraOpen) {
                    ToastUtils.showShort(R.string.trtccalling_switch_camera_hint);
                    return;
                }
                mIsFrontCamera = !mIsFrontCamera;
                mTRTCCalling.switchCamera(mIsFrontCamera);
                ToastUtils.showLong(R.string.trtccalling_toast_switch_camera);
            }
        });

        //设置免提事件
        mHandsfreeLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips speaker routing, then sets the engine and the icon from the same flag, so
                // the icon cannot drift from the real route.
                mIsHandsFree = !mIsHandsFree;
                mTRTCCalling.setHandsFree(mIsHandsFree);
                mHandsfreeImg.setActivated(mIsHandsFree);
                ToastUtils.showLong(mIsHandsFree ? R.string.trtccalling_toast_use_speaker
                        : R.string.trtccalling_toast_use_handset);
            }
        });

        mOpenCameraLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local preview is always drawn into boardMeVideo, the board layout's tile,
                // and img_parpent covers it while the camera is off. During audio calls the
                // placeholder is circle-cropped; during video calls it is shown uncropped.
                if (!mIsCameraOpen) {
                    mTRTCCalling.openCamera(mIsFrontCamera, boardMeVideo.getVideoView());
                    boardMeVideo.setVideoAvailable(true);
                    img_parpent.setVisibility(View.GONE);
                    mIsCameraOpen = true;
                    mOpenCameraImg.setActivated(false);
                } else {
                    mTRTCCalling.closeCamera();
                    boardMeVideo.setVideoAvailable(false);
                    img_parpent.setVisibility(View.VISIBLE);
                    if(mCallingType == TUICalling.Type.AUDIO) {  //语音通话
                        Glide.with(mContext).load(R.drawable.ic_0025).transform(new CircleCrop()).into(img_parpent);
                    }else {
                        Glide.with(mContext).load(R.drawable.ic_0025).into(img_parpent);
                    }

                    mIsCameraOpen = false;
                    mOpenCameraImg.setActivated(true);
                }
                ToastUtils.showLong(mIsCameraOpen ? R.string.trtccalling_toast_enable_camera
                        : R.string.trtccalling_toast_disable_camera);
            }
        });

        // Sets the initial icons from the flags, because the click handlers only update the icons
        // when tapped.
        mMuteImg.setActivated(mIsMuteMic);
        mHandsfreeImg.setActivated(mIsHandsFree);

        mViewSwitchAudioCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the switch; the layout changes in onSwitchToAudio when it reports
                // success. Setting mIsCalledClick lets that callback accept the call for a callee,
                // and enableHandsFree(false) moves audio to the handset.
                mTRTCCalling.switchToAudioCall();
                mIsCalledClick = true;
                enableHandsFree(false);
            }
        });
        mViewSwitchAudioCallBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTRTCCalling.switchToAudioCall();
                mIsCalledClick = true;
                enableHandsFree(false);
            }
        });
        // Only moves boardType from 0 to 1 and asks the engine to switch. A tap while boardType is
        // already 1 does nothing, and the visible layout changes later in onSwitchBoard.
        findViewById(R.id.ll_switch_board).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: boardType = "+boardType);
                if(boardType == 0) { //互切
                    boardType = 1;
                    mTRTCCalling.switchBoard(1);
                }
            }
        });

        // The reverse of the switch button: only moves boardType from 1 to 0 and asks the engine
        // to switch back. The layout change again happens in onSwitchBoard.
        mCloseBoardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: boardType = "+boardType);
                if(boardType == 1) {
                    boardType = 0;
                    mTRTCCalling.switchBoard(0);
                }
            }
        });
    }

    /**
     * 申请权限后打开本地摄像头并发起呼叫
     */
    private void startInviting() {
        Log.i(TAG, "startInviting: ");
        // The invitee ids are collected before the permission request, so the granted callback can
        // place the call with them.
        List<String> userList = new ArrayList<>();
        for (UserModel userModel : mCallUserInfoList) {
            userList.add(userModel.userId);
        }
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //开启本地的Camera
                        if (mRTCVideo1 != null) {
                            // While waiting, the local preview goes to mRTCVideo1 with the front
                            // camera. roleId and roleName are passed to the engine before
                            // groupCall is issued as a video call with an empty string as its last
                            // argument.
                            mTRTCCalling.openCamera(true, mRTCVideo1.getVideoView());
                        }
                        mTRTCCalling.setRoleId(roleId);
                        mTRTCCalling.setRoleName(roleName);
                        //调用TRTC的groupCall接口，拨打电话
                        mTRTCCalling.groupCall(userList, TRTCCalling.TYPE_VIDEO_CALL, "");
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A denial shows a hint and calls finish directly, so no call is placed
                        // and stopCameraAndFinish does not run.
                        ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                        finish();
                    }
                }).request();
    }

    /**
     * TRTC的错误回调
     *
     * @param errorCode
     * @param errorMsg
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        // Two error codes get fixed messages, and any other code shows the formatted code and
        // message. In every case the screen is then closed through stopCameraAndFinish.
        if (errorCode == -100013) {
            ToastUtils.showLong("通话服务暂时不可用，请联系示例科技相关人员");
        } else if (errorCode == -3318) {
            ToastUtils.showLong("对方已挂断通话");
        } else {
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_call_error_msg, errorCode, errorMsg));
        }
        stopCameraAndFinish();
    }

    /**
     * TRTC用户进房的回调
     *
     * @param userId
     */
    @Override
    public void onUserEnter(String userId) {
        // The calling view is shown before the user is checked, so even an unmatched id switches
        // the screen to the in-call state and starts the timer. A callee matches only the
        // sponsor's id, while a caller matches any invitee still in mCallUserModelMap.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCallingView();
                UserModel userModel = null;
                if (mRole == TUICalling.Role.CALLED) {
                    if (mSponsorUserInfo != null && TextUtils.equals(userId, mSponsorUserInfo.userId)) {
                        userModel = mSponsorUserInfo;
                    } else {
                        return;
                    }
                } else if (mRole == TUICalling.Role.CALL) {
                    userModel = mCallUserModelMap.get(userId);
                }

                if (userModel == null) {
                    return;
                }
                // mRTCVideo1 shows video in video mode and the remote icon in audio mode; the two
                // settings are always opposite.
                mRTCVideo1.setVideoAvailable(!mIsAudioMode);
                mRTCVideo1.setRemoteIconAvailable(mIsAudioMode);
                // The looked-up profile is not applied to the view; only a failure reaches the
                // user, as a toast.
                CallingInfoManager.getInstance().getUserInfoByUserId(userId, new CallingInfoManager.UserCallback() {
                    @Override
                    public void onSuccess(UserModel model) {
                        if (isDestroyed()) {
                            return;
                        }
                    }

                    @Override
                    public void onFailed(final int code, final String msg) {
                        Log.d(TAG, "onFailed: " + msg + "-----code = " + code);
                        ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail_2));
                    }
                });
            }
        });
    }

    /**
     * TRTC用户离开房间的回调
     *
     * @param userId
     */
    @Override
    public void onUserLeave(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the leaving user from both invitee collections on the UI thread. The
                // screen stays open.
                UserModel userModel = mCallUserModelMap.remove(userId);
                if (userModel != null) {
                    mCallUserInfoList.remove(userModel);
                }
            }
        });
    }

    /**
     * 收到用户拒绝的回调
     *
     * @param userId
     */
    @Override
    public void onReject(final String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast names dralatroName, not the user who rejected.
                if (mCallUserModelMap.containsKey(userId)) {
                    // The check and the removal run on the UI thread, so a repeated reject for the
                    // same id finds no entry and shows no second toast.
                    UserModel userModel = mCallUserModelMap.remove(userId);
                    if (userModel != null) {
                        mCallUserInfoList.remove(userModel);
                        ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_reject_call,dralatroName));
                    }
                }

            }
        });
    }

    /**
     * 收到无应答的回调
     *
     * @param userId
     */
    @Override
    public void onNoResp(final String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same handling as onReject: the user is dropped from both collections and the
                // no-answer toast appears at most once per id.
                if (mCallUserModelMap.containsKey(userId)) {
                    UserModel userModel = mCallUserModelMap.remove(userId);
                    if (userModel != null) {
                        mCallUserInfoList.remove(userModel);
                        ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_not_response,dralatroName));
                    }
                }
            }
        });
    }

    /**
     * 收到对方占线的回调
     *
     * @param userId
     */
    @Override
    public void onLineBusy(String userId) {
        // Falls back to "对方" in the toast when dralatroName is empty.
        if (mCallUserModelMap.containsKey(userId)) {
            // Removes the busy user from both collections and toasts once. The screen is not
            // closed here.
            UserModel userModel = mCallUserModelMap.remove(userId);
            if (userModel != null) {
                mCallUserInfoList.remove(userModel);
                if (dralatroName != null && !dralatroName.isEmpty()) {
                    ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_busy, dralatroName));
                }else {
                    ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_busy,"对方"));
                }
            }
        }
    }

    /**
     * 收到发起者取消的回调
     */
    @Override
    public void onCallingCancel() {
        Log.i(TAG, "onCallingCancel: ");
        // dralatroName is used only when mSponsorUserInfo is set, which happens for a callee with a
        // sponsor id or for a caller after showInvitingView.
        if (null != mSponsorUserInfo && dralatroName != null && !dralatroName.isEmpty()){
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_cancel_call, dralatroName));
        }else {
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_cancel_call, "对方"));
        }
        stopCameraAndFinish();
    }

    /**
     * 收到超时无应答的回调
     */
    @Override
    public void onCallingTimeout() {
        Log.i(TAG, "onCallingTimeout: ");
        if (null != mSponsorUserInfo && dralatroName != null && !dralatroName.isEmpty()){
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_timeout, dralatroName));
        }else {
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_timeout, "对方"));
        }
        stopCameraAndFinish();
    }

    /**
     * 通话结束的回调
     */
    @Override
    public void onCallEnd() {
        Log.i(TAG, "onCallEnd: ");
        // With a sponsor model and a name, the toast names the other side; with a sponsor model
        // but no name, it says 对方; without a sponsor model, no toast appears. The screen is closed
        // in all three cases.
        if (null != mSponsorUserInfo && dralatroName != null && !dralatroName.isEmpty()){
            ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_end, dralatroName));
        }else {
            if(mSponsorUserInfo != null) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_user_end, "对方"));
            }
        }
        stopCameraAndFinish();
    }

    /**
     * 当远端视频状态发生改变的回调
     *
     * @param userId
     * @param isVideoAvailable
     */
    @Override
    public void onUserVideoAvailable(final String userId, final boolean isVideoAvailable) {
        Log.i(TAG, "onUserVideoAvailable: userId = " + userId + ",isVideoAvailable = " + isVideoAvailable+" , dralatroCallType = "+dralatroCallType);
        // The remote user and state are cached before branching, so a later board switch can
        // restore the stream even if no new video event arrives.
        mUserId = userId;
        mIsVideoAvailable = isVideoAvailable;

        // In board mode the remote stream goes to boardChildVideo, and img_child covers it while
        // video is off. img_child is loaded with dralatroAvatar when one is given.
        if(boardType == 1) {
            //白板模式下更新对方画面
            boardChildVideo.setVideoAvailable(isVideoAvailable);
            img_child.setVisibility(isVideoAvailable ? View.GONE : View.VISIBLE);
            if(dralatroAvatar != null && !dralatroAvatar.isEmpty()){
                Glide.with(mContext).load(dralatroAvatar).into(img_child);
            }

            if (isVideoAvailable) {
                boardChildVideo.setVideoAvailable(true);
                //开始播放
                mTRTCCalling.startRemoteView(userId, boardChildVideo.getVideoView());
            } else {
                //停止视频播放
                mTRTCCalling.stopRemoteView(userId);
            }
        }else {
            if (mRTCVideo1 != null) {
                mRTCVideo1.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    //先停止远端画面，延时 200ms 后再开始播放
                    mRTCVideo1.setVisibility(View.VISIBLE);
                    // The remote view is stopped first and restarted 200 ms later through
                    // startRemoteView, which applies orientationType. The no-argument Handler
                    // binds to the current thread's looper, so this callback must arrive on a
                    // thread that has one.
                    mTRTCCalling.stopRemoteView(userId);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //开始播放
                            startRemoteView(userId, mRTCVideo1.getVideoView(),orientationType);
                        }
                    },200);
                    // While remote video plays, the sponsor name and avatar are hidden; they come
                    // back when video stops.
                    mSponsorUserNameTv.setVisibility(View.GONE);
                    mSponsorAvatarImg.setVisibility(View.GONE);
                } else {
                    //停止视频播放
                    mTRTCCalling.stopRemoteView(userId);
                    mRTCVideo1.setVisibility(View.GONE);
                    mSponsorUserNameTv.setVisibility(View.VISIBLE);
                    mSponsorAvatarImg.setVisibility(View.VISIBLE);
                }
            }

            // The local tile is turned on only while it is GONE, so this runs once per return to
            // the video layout and opens the front camera regardless of mIsFrontCamera.
            // updateAudioCallView sets the tile INVISIBLE, not GONE, so after a switch to audio
            // this block no longer reopens the camera.
            if(mRTCVideo2.getVisibility() == GONE) {
                mRTCVideo2.setVisibility(View.VISIBLE);

                mRTCVideo2.setVideoAvailable(true);
                //打开本地预览
                mTRTCCalling.openCamera(true, mRTCVideo2.getVideoView());
            }
        }
    }

    /**
     * Starts the remote stream in view according to mode. ORIENTATION_NORMAL uses the engine's
     * default rendering, and ORIENTATION_NOT_NORMAL fits the frame and rotates it by 270 degrees.
     * Any other mode, a null engine or a null view starts nothing.
     */
    private void startRemoteView(String userId, TXCloudVideoView view,int mode) {
        if (mTRTCCalling == null || view == null){
            return;
        }
        if (mode == ORIENTATION_NORMAL){
            mTRTCCalling.startRemoteView(userId, view);
        }else if (mode == ORIENTATION_NOT_NORMAL){
            TRTCCloudDef.TRTCRenderParams param = new TRTCCloudDef.TRTCRenderParams();
            param.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
            param.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
            mTRTCCalling.startRemoteView(userId, view, param);
        }

    }


    /**
     * TRTC接收用户网络质量回调
     *
     * @param localQuality
     * @param remoteQuality
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // Passes both quality reports unchanged to the inherited updateNetworkQuality.
        updateNetworkQuality(localQuality,remoteQuality);
    }

    /**
     * 收到切换音频通话的回调
     * @param success
     * @param msg
     */
    @Override
    public void onSwitchToAudio(boolean success, String msg) {
        Log.i(TAG, "onSwitchToAudio: "+success);
        if (success) {
            // mCallingType and mIsCameraOpen are set before updateAudioCallView, because it reads
            // both to choose the title, the visibility and the placeholders. mIsAudioMode is set
            // after it, and from then on showCallingView and onUserEnter lay out for audio.
            mCallingType = TUICalling.Type.AUDIO;
            mIsCameraOpen = false;
            updateAudioCallView();
            mIsAudioMode = true;
            // accept is called here only for a callee who tapped a switch-to-audio button. A
            // caller, or a callee who made no tap, does not accept in this callback.
            if (mIsCalledClick && mRole == TUICalling.Role.CALLED) {
                mTRTCCalling.accept();
            }
            enableHandsFree(false);
        } else {
            // On failure only the engine's message is shown, and none of the flags or views
            // change.
            Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSwitchBoard(int type, int room_id) {
        Log.d(TAG, "onSwitchBoard" +" " + "boardType = " + boardType + "," + "room_id = " +room_id + "，" + "mIsVideoAvailable = " + mIsVideoAvailable + "，" +"mUserId = " +mUserId);
        if(boardType == 0) {
            mBoardLayout.setVisibility(GONE);
            mVideoLayout.setVisibility(VISIBLE);
            // These orientation calls require getContext() to be an Activity. A new orientation is
            // requested only when the current request differs.
            if(((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            mRTCVideo2.setVisibility(View.VISIBLE);
            mRTCVideo2.setVideoAvailable(mIsCameraOpen);
            //打开本地预览
            if (mIsCameraOpen) {
                mTRTCCalling.openCamera(mIsFrontCamera, mRTCVideo2.getVideoView());
            }

            // The remote stream is moved back from boardChildVideo by stopping it and then
            // starting it on mRTCVideo1. This uses default rendering, not orientationType.
            if( mIsVideoAvailable && mUserId != null ) {
                mRTCVideo1.setVisibility(VISIBLE);

                mRTCVideo1.setVideoAvailable(true);
                mTRTCCalling.stopRemoteView(mUserId);
                mTRTCCalling.startRemoteView(mUserId, mRTCVideo1.getVideoView());
            }
            // quitClass adds a snapshot mark only while boardType is 1, and boardType is already 0
            // here, so this is the call that marks the board before leaving it.
            if (mBoard != null) {
                mBoard.addSnapshotMark();
            }
            quitClass();
        }else {
            showBoardView(room_id);
        }
    }

    /**
     * Sets the flag, the engine routing and the icon together. Both switch-to-audio paths pass
     * false to move audio to the handset.
     */
    private void enableHandsFree(boolean enable) {
        mIsHandsFree = enable;
        mTRTCCalling.setHandsFree(mIsHandsFree);
        mHandsfreeImg.setActivated(mIsHandsFree);
    }

    /**
     * 显示白板界面，打开本地预览并登录白板
     */
    private void showBoardView(int room_id){

        // The remote stream is stopped before restarting so it is detached from mRTCVideo1 before
        // being drawn into boardChildVideo. Login, and with it the class join, comes last, after
        // both tiles are set.
        Log.i(TAG, "showBoardView: room_id = "+room_id+",mUserId = "+mUserId+",mIsVideoAvailable = "+mIsVideoAvailable);
        mBoardLayout.setVisibility(VISIBLE);
        mVideoLayout.setVisibility(GONE);
        if(((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // img_child covers the remote tile whenever no remote video is known to be available.
        img_child.setVisibility(mIsVideoAvailable ? View.GONE : View.VISIBLE);
        boardMeVideo.setVideoAvailable(mIsCameraOpen);
        //打开本地预览
        if (mIsCameraOpen) {
            mTRTCCalling.openCamera(mIsFrontCamera, boardMeVideo.getVideoView());
        }

        if(mIsVideoAvailable && mUserId != null && !mUserId.isEmpty()) {
            mTRTCCalling.stopRemoteView(mUserId);
            boardChildVideo.setVideoAvailable(true);
            //开始播放
            mTRTCCalling.startRemoteView(mUserId, boardChildVideo.getVideoView());
        }
        loginBoard(room_id);
    }

    /**
     * 显示等待接听界面，两个按钮，一个拒绝，一个接听
     */
    public void showWaitingResponseView() {
        // A board invitation hides the camera and audio switches and opens no preview. A video
        // invitation starts the local preview in mRTCVideo1 with the front camera.
        if(dralatroCallType == 0) {
            mSwitchCameraImg.setVisibility(View.INVISIBLE);
            mViewSwitchAudioCall.setVisibility(View.INVISIBLE);
            mSponsorUserVideoTag.setText(mContext.getString(R.string.trtccalling_invite_board_call));
            // dralatroCallType 0 marks an incoming board invitation. Setting boardType to 1 here
            // makes the accept button open the board view with mRoomId instead of the plain video
            // layout.
            boardType = 1;
        }else {
            mSwitchCameraImg.setVisibility(View.VISIBLE);
            mViewSwitchAudioCall.setVisibility(View.VISIBLE);
            mSponsorUserVideoTag.setText(mContext.getString(R.string.trtccalling_invite_video_call));

            //显示本地预览图
            mRTCVideo1.setVideoAvailable(true);
            //打开本地预览
            mTRTCCalling.openCamera(true, mRTCVideo1.getVideoView());
            boardType = 0;
        }
        visibleSponsorGroup(true);
        // The answer screen offers only reject and accept. Speaker and mute stay hidden until a
        // later layout shows them.
        mHangupLl.setVisibility(View.VISIBLE);
        mDialingLl.setVisibility(View.VISIBLE);
        mHandsfreeLl.setVisibility(View.GONE);
        mMuteLl.setVisibility(View.GONE);
        mHangupLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting tells the engine first, then closes the screen.
                mTRTCCalling.reject();
                stopCameraAndFinish();
            }
        });
        mDialingLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting switches to the in-call layout first. For a board invitation it then
                // opens the board with mRoomId, the room given to the constructor.
                mTRTCCalling.accept();
                showCallingView();
                if(boardType == 1) {
                    showBoardView(mRoomId);
                }
            }
        });
        // CALL_START makes handleUp reject rather than hang up while this screen is showing.
        mCallEvent = TUICalling.Event.CALL_START;
        mTvHangup.setText(R.string.trtccalling_text_reject);

    }

    /**
     * Shows or hides the invitation tag, name and avatar as one group.
     */
    private void visibleSponsorGroup(boolean visible) {
        if (visible) {
            mSponsorUserVideoTag.setVisibility(View.VISIBLE);
            mSponsorUserNameTv.setVisibility(View.VISIBLE);
            mSponsorAvatarImg.setVisibility(View.VISIBLE);
        } else {
            mSponsorUserVideoTag.setVisibility(View.GONE);
            mSponsorUserNameTv.setVisibility(View.GONE);
            mSponsorAvatarImg.setVisibility(View.GONE);
        }
    }

    /**
     * 显示邀请等待的界面，也就是拨打电话后，等待对方接听的界面。
     */
    public  void showInvitingView() {
        // The caller sees a local preview in mRTCVideo1 and a single cancel button while the
        // invitation is pending.
        mRTCVideo1.setVideoAvailable(true);
        //打开本地视频流
        mTRTCCalling.openCamera(true, mRTCVideo1.getVideoView());

        //呼叫方显示的按钮显示为，一个取消按钮
        mHangupLl.setVisibility(View.VISIBLE);
        mHangupLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling hangs up, closes the screen and sends message 1 to the inherited
                // mEventHandler. showCallingView later replaces this listener with one that does
                // not send it.
                mTRTCCalling.hangup();
                stopCameraAndFinish();
                mEventHandler.sendEmptyMessage(1);
            }
        });
        mDialingLl.setVisibility(View.GONE);
        mHandsfreeLl.setVisibility(View.GONE);
        mMuteLl.setVisibility(View.GONE);
        // CALL_SUCCEED makes handleUp hang up rather than reject.
        mCallEvent = TUICalling.Event.CALL_SUCCEED;

        //调用显示等待对方接受的标题和头像信息
        visibleSponsorGroup(true);
        // The first invitee becomes mSponsorUserInfo, which the cancel, timeout and end toasts
        // check. An empty invitee list makes get(0) throw.
        mSponsorUserInfo = mCallUserInfoList.get(0);
        mSponsorUserVideoTag.setText(mContext.getString(R.string.trtccalling_waiting_be_accepted));

        /**
         * 呼叫方根据 userId 获取用户信息
         */
        CallingInfoManager.getInstance().getUserInfoByUserId(mSponsorUserInfo.userId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
            }

            @Override
            public void onFailed(int code, final String msg) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail_2));
            }
        });
    }

    /**
     * 显示正在通话的界面
     */
    public void showCallingView() {
        // Can run more than once, from each onUserEnter and from accept. The listeners are
        // replaced each time, and showTimeCount ignores repeat calls, so the timer keeps counting.
        mIsCalling = true;
        // The sponsor name and avatar show only in audio mode; in video mode the remote video
        // takes their place.
        visibleSponsorGroup(mIsAudioMode);
        mSponsorUserVideoTag.setVisibility(View.INVISIBLE);
        mHangupLl.setVisibility(View.VISIBLE);
        mDialingLl.setVisibility(View.GONE);
        // Mute is offered only in audio mode, and the camera, board, audio-switch and
        // camera-toggle controls only in video mode.
        mMuteLl.setVisibility(mIsAudioMode ? View.VISIBLE : View.GONE);
        mSwitchCameraImg.setVisibility(mIsAudioMode ? View.GONE : View.VISIBLE);
        mSwitchBoardLL.setVisibility(mIsAudioMode ? View.GONE : View.VISIBLE);
        mViewSwitchAudioCall.setVisibility(mIsAudioMode ? View.GONE : View.VISIBLE);
        mViewSwitchAudioCallBoard.setVisibility(mIsAudioMode ? View.GONE : View.VISIBLE);
        mOpenCameraLl.setVisibility(mIsAudioMode ? View.GONE : View.VISIBLE);
        mHangupLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTRTCCalling.hangup();
                stopCameraAndFinish();
            }
        });
        // The board layout's own hangup button ends the call the same way as the main one.
        findViewById(R.id.btn_board_hangup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTRTCCalling.hangup();
                stopCameraAndFinish();
            }
        });

        showTimeCount(); //显示通话时间
        mTvHangup.setText(R.string.trtccalling_text_hangup);
        if(mTextInviteWait != null && mTextInviteWait.getParent() != null){   //删除界面上等待显示提示
            ((ViewGroup)mTextInviteWait.getParent()).removeView(mTextInviteWait);
            mTextInviteWait = null;
        }
        mCallEvent = TUICalling.Event.CALL_SUCCEED;
    }

    /**
     * Starts the one-second call timer from zero, unless one is already scheduled. Each tick runs
     * on the timer thread: it increments mTimeCount, posts both labels to the UI thread and
     * reschedules itself. For example, after 125 ticks getShowTime gives minutes 2 and seconds 5.
     */
    private void showTimeCount() {
        if (mTimeRunnable != null) {
            return;
        } else {
            mTimeCount = 0;
            mTimeTv.setText(getShowTime(0));
            mTimeBoardTv.setText(getShowTime(mTimeCount));
        }
        if (mTimeRunnable == null) {
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    mTimeCount++;
                    if (null != mTimeTv ) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Label updates are skipped once the screen is destroyed, because
                                // ticks can still be queued after that.
                                if(!isDestroyed()) {
                                    mTimeTv.setText(getShowTime(mTimeCount));
                                }
                            }
                        });
                    }
                    if (null != mTimeBoardTv ) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(!isDestroyed()) {
                                    mTimeBoardTv.setText(getShowTime(mTimeCount));
                                }
                            }
                        });
                    }

                    // Rescheduling from inside the tick keeps the counter running until
                    // stopTimeCount removes it.
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);
                }
            };
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Removing the callbacks and clearing mTimeRunnable lets the next showTimeCount restart from
     * zero.
     */
    private void stopTimeCount() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    private String getShowTime(int count) {
        // Splits a second count into minutes and seconds for the format string. For example, 59
        // gives 0 and 59, and 60 gives 1 and 0.
        return mContext.getString(R.string.trtccalling_called_time_format, count / 60, count % 60);
    }

    /**
     * 停止本地的Camera，并关闭此界面
     */
    private void stopCameraAndFinish() {
        Log.d(TAG, "stopCameraAndFinish: ");
        // Leaves the board class even if it was never joined, drops the IM status listener that
        // initBoard added, closes the camera and clears mIsCalling before finishing.
        quitClass();
        mTicManager.removeIMStatusListener(mIMStatusListener);
        mTRTCCalling.closeCamera();
        mIsCalling = false;
        finish();
    }

    /**
     * 处理挂断
     */
    public void handleUp() {
        // Chooses reject on the answer screen and hang up everywhere else, then closes the screen.
        if (mCallEvent == TUICalling.Event.CALL_START) {  //如果当前处于接听界面，则调用拒绝。
            mTRTCCalling.reject();
        } else {
            mTRTCCalling.hangup();
        }
        stopCameraAndFinish();
    }

    /**
     * 更新当前模式到语音通话,这个方法只对本地操作
     */
    private void updateAudioCallView() {
        // The close-board button is shown only when has_parent_call is 1 and the call type is not
        // audio. With any other has_parent_call value, it keeps its current visibility.
        if(has_parent_call == 1) {
            mCloseBoardBtn.setVisibility(mCallingType == TUICalling.Type.AUDIO ? View.GONE : View.VISIBLE);
        }
        tv_yuyin_or_video.setText(mCallingType == TUICalling.Type.AUDIO?"语音通话中":"视频通话中");
        mOpenCameraLl.setVisibility(mCallingType == TUICalling.Type.AUDIO ? View.GONE : View.VISIBLE);
        mSponsorUserNameTv.setVisibility(View.VISIBLE);
        mSponsorAvatarImg.setVisibility(View.VISIBLE);
        // Hides every video-only switch in both layouts, and shows speaker and both mute buttons.
        mSwitchBoardLL.setVisibility(View.GONE);
        mViewSwitchAudioCall.setVisibility(View.GONE);
        mViewSwitchAudioCallBoard.setVisibility(View.GONE);
        mSwitchCameraImg.setVisibility(View.GONE);
        mHandsfreeLl.setVisibility(View.VISIBLE);
        mMuteLl.setVisibility(View.VISIBLE);
        mMuteBoardLl.setVisibility(View.VISIBLE);


        // mRTCVideo2 is made INVISIBLE rather than GONE, which keeps onUserVideoAvailable's GONE
        // check from reopening the local camera.
        mRTCVideo1.setVisibility(View.GONE);
        mRTCVideo2.setVisibility(View.INVISIBLE);
        // img_parpent shows whenever the camera is off, and img_child shows only for audio calls.
        img_parpent.setVisibility(mIsCameraOpen?View.GONE:View.VISIBLE);
        img_child.setVisibility(mCallingType == TUICalling.Type.AUDIO?View.VISIBLE:View.GONE);
        // img_parpent is circle-cropped for audio and uncropped otherwise. img_child always gets
        // the circle-cropped remote avatar when one is given.
        if(mCallingType == TUICalling.Type.AUDIO) {  //说明是变成语音通话

            Glide.with(mContext).load(R.drawable.ic_0025).transform(new CircleCrop()).into(img_parpent);
            if(dralatroAvatar != null && !dralatroAvatar.isEmpty()){
                Glide.with(mContext).load(dralatroAvatar).transform(new CircleCrop()).into(img_child);
            }

        }else {//说明是变回视频通话
            Glide.with(mContext).load(R.drawable.ic_0025).into(img_parpent);
            if(dralatroAvatar != null && !dralatroAvatar.isEmpty()){
                Glide.with(mContext).load(dralatroAvatar).transform(new CircleCrop()).into(img_child);
            }

        }
    }



    //////////////////////////////////////////白板界面////////////////////////////////////////////////////////////
    protected TICManager mTicManager;
    private TICManager.TICIMStatusListener mIMStatusListener;

    /**
     * Credentials and room for the board login. loginBoard does nothing while mUserSig is null,
     * and the constructor replaces mRoomId's default of 110.
     */
    protected String mUserSig;
    protected String mMeUserID;
    protected int mRoomId = 110;
    /**
     * Only the value 1 lets updateAudioCallView show the close-board button.
     */
    protected int has_parent_call = 0;
    /**
     * 0 selects the video layout and 1 the board layout. onSwitchBoard, onUserVideoAvailable,
     * quitClass and the accept button read it.
     */
    private int boardType = 0;

    private TEduBoardController mBoard;
    private FrameLayout mBoardContainer;
    /**
     * Board tool buttons: 01 to 05 pick a tool, 06 undoes, and 07/08 and 09/10 are paired choices
     * of brush width and color. ly_xuanfu_view is the panel that tool buttons open and the board
     * mask closes.
     */
    private ImageView img_view_01, img_view_02, img_view_03, img_view_04, img_view_05, img_view_06, img_view_07, img_view_08, img_view_09, img_view_10;
    private ImageView img_parpent, img_child;
    private LinearLayout ly_xuanfu_view;
    private View boardview;
    /**
     * Board event listener passed into each joinClass. Only errors, init and undo state cause
     * action here; the other events are logged or ignored.
     */
    private TEduBoardController.TEduBoardCallback mBoardCallback = new TEduBoardController.TEduBoardCallback() {


        @Override
        public void onTEBError(int code, String msg) {
            Log.e(TAG, "onTEBError:code =  " + code + ", msg = " + msg);
            // For code 6 or 8, the user is told and the class is joined again with mRoomId, which
            // can differ from the room_id that showBoardView received. Other codes are only
            // logged.
            if (code == 6 || code == 8) {
                ToastUtils.showLong("网络差，画板同步失败，重试中...");
                joinClass(mRoomId);
            }
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            Log.d(TAG, "onTEBWarning: " + msg);
        }

        @Override
        public void onTEBInit() {
            // The board view is attached to its container only when this init callback fires.
            Log.d(TAG, "onTEBInit: ");
            //把白板视图添加到容器 FrameLayout 中
            addBoardView();
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {

            Log.d(TAG, "onTEBHistroyDataSyncCompleted: ");
        }

        @Override
        public void onTEBSyncData(String data) {
            Log.d(TAG, "onTEBSyncData: data = " + data);

        }

        /**
         * 通知 APP 当前撤销按钮的状态，true 为可以撤销，false 为不可以
         *
         * @param enable 撤销状态
         */
        @Override
        public void onTEBUndoStatusChanged(boolean enable) {
            // Keeps the undo button enabled only while the board reports something to undo.
            // addBoardView starts it disabled.
            img_view_06.setEnabled(enable);
        }

        @Override
        public void onTEBRedoStatusChanged(boolean enable) {
        }

        @Override
        public void onTEBSetBackgroundImage(String url) {

        }

        @Override
        public void onTEBAddImageElement(String url) {
        }

        @Override
        public void onTEBRefresh() {
            Log.d(TAG, "onTEBRefresh: ");
        }

        @Override
        public void onTEBRectSelected() {
        }

        @Override
        public void onTEBOfflineWarning(int quality) {
            Log.d(TAG, "onTEBOfflineWarning: ");

        }

        @Override
        public void onTEBSwitchFile(String fileId) {
        }

        @Override
        public void onTEBDeleteFile(String fileId) {
        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {
        }

        @Override
        public void onTEBAddImagesFile(String fileId) {
        }

        @Override
        public void onTEBAudioStatusChanged(String url, int status, float time, float duration) {
        }

        @Override
        public void onTEBVideoStatusChanged(String url, int status, float time, float duration) {
        }

        @Override
        public void onTEBTextElementStatusChange(String boardId, String text, String elementId, int dstWidth, int dstHeight) {
        }

        @Override
        public void onTEBTextElementWarning(String id, String msg) {

        }

        @Override
        public void onTEBAddElement(String elementId, int type, String addition) {
        }

        @Override
        public void onTEBDeleteElement(List<String> element) {
        }

        @Override
        public void onTEBAddBoard(List<String> boardIdList, String fileId) {
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId, String pageId) {
        }

        @Override
        public void onTEBImportInLocalModeCompleted(int importStatus) {
        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIdList, String fileId) {
        }

        @Override
        public void onTEBGotoStep(int curStep, int totalStep) {
        }

        @Override
        public void onTEBBoardElementLockedChanged(List<String> ids, boolean isLocked) {
        }

        @Override
        public void onTEBMathGraphEvent(int eventType, String latex, String url, String elementId) {
        }

        @Override
        public void onTEBScaleChanged(String elementId, double scaleWidth, double scaleHeight, double duration) {
        }

        @Override
        public void onTEBScrollChanged(String elementId, int offsetHeight, double scrollHeight, double originalScaleXtoYHeight, double currentScaleXtoYHeight) {
        }

        @Override
        public void onTEBFileUploadProgress(String fileId, int totalBytes, int uploadedBytes, int result, float completedPercent) {
        }

        @Override
        public void onTEBFileUploadStatus(String fileId, int status, int retryCount, String message) {
        }

        @Override
        public void onTEBFileTranscodeProgress(String taskId,String fileId, String cosPath,TEduBoardController.TEduBoardTranscodeFileResult transcodeFileResult) {
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {

        }

        @Override
        public void onTEBImageElementStatusChanged(int errCode, String url, String errMsg, String elementId) {
        }

        @Override
        public void onTEBImageStatusChanged(String boardId, String url, int status) {

        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {
        }

        @Override
        public void onTEBZoomDragStatus(String eventType, int offsetX, int offsetY, int zoomedInImageWidth) {
        }

        @Override
        public void onTEBH5PPTStatusChanged(int num, String filePageInfo, String pptInfo) {
        }

        @Override
        public void onTEBH5pptDownGrade(String ppturl, int errCode) {
        }

        @Override
        public void onTEBH5PPTMediaStatusChanged(String mediaTagArray, String name, int errorCode, double duration) {
        }

        @Override
        public void onTEBCursorPositionChanged(Point point) {
        }

        @Override
        public void onTEBDrawStatusChanged(int permissionEnable) {
        }

        @Override
        public void onTEBPermissionChanged(List<String> applyList, Map<String, List<String>> allow) {
        }

        @Override
        public void onTEBPermissionDenied(String unAllowUserId) {
        }

        @Override
        public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> elementIds, int type) {
        }

        @Override
        public void onTEBSelectElement(List<TEduBoardController.ElementItem> elementIds) {
        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {
        }

        @Override
        public void onTEBClassGroupStatusChanged(boolean isStudent, String userId, int action, String reason) {
        }

    };

    /**
     * Takes the shared board manager and its controller, registers the IM status listener, and
     * wires the ten tool buttons to this view's onClick.
     */
    private void initBoard() {
        mTicManager = TICManager.getInstance();
        // A listener is added on every construction, because TICManager is a shared instance.
        // stopCameraAndFinish removes it again.
        mIMStatusListener = new TICManager.TICIMStatusListener() {
            @Override
            public void onTICForceOffline() {
                ToastUtil.toastShortMessage("您已被踢下线，请检查后重新登录");
            }

            @Override
            public void onTICUserSigExpired() {
                ToastUtil.toastShortMessage("用户签名已过期！");
            }
        };
        mTicManager.addIMStatusListener(mIMStatusListener);

        // mBoard is taken from the manager at construction, before any class is joined. onClick
        // and addBoardView use it without a null check.
        mBoard = mTicManager.getBoardController();

        img_view_01 = (ImageView) findViewById(R.id.img_view_01);
        img_view_02 = (ImageView) findViewById(R.id.img_view_02);
        img_view_03 = (ImageView) findViewById(R.id.img_view_03);
        img_view_04 = (ImageView) findViewById(R.id.img_view_04);
        img_view_05 = (ImageView) findViewById(R.id.img_view_05);
        img_view_06 = (ImageView) findViewById(R.id.img_view_06);
        img_view_07 = (ImageView) findViewById(R.id.img_view_07);
        img_view_08 = (ImageView) findViewById(R.id.img_view_08);
        img_view_09 = (ImageView) findViewById(R.id.img_view_09);
        img_view_10 = (ImageView) findViewById(R.id.img_view_10);
        ly_xuanfu_view = (LinearLayout) findViewById(R.id.ly_xuanfu_view);
        img_view_01.setOnClickListener(this);
        img_view_02.setOnClickListener(this);
        img_view_03.setOnClickListener(this);
        img_view_04.setOnClickListener(this);
        img_view_05.setOnClickListener(this);
        img_view_06.setOnClickListener(this);
        img_view_07.setOnClickListener(this);
        img_view_08.setOnClickListener(this);
        img_view_09.setOnClickListener(this);
        img_view_10.setOnClickListener(this);
        findViewById(R.id.board_mask).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A touch on the mask hides the tool panel on ACTION_DOWN. Returning false leaves
                // the touch unconsumed.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    ly_xuanfu_view.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // initListener sets its own listener on this same button once the view is attached. A View
        // holds only one click listener, so after attach the tap runs initListener's handler, and
        // onClick has no branch for this id anyway.
        findViewById(R.id.close_board_btn).setOnClickListener(this);
    }

    /**
     * Logs into the board with mMeUserID and mUserSig, and joins room_id on success. A login
     * failure is only logged, and a null mUserSig skips both steps.
     */
    private void loginBoard(int room_id) {
        if (mUserSig == null) {
            return;
        }
        mTicManager.login(mMeUserID, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, mMeUserID + ":登录成功");
                joinClass(room_id);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, mMeUserID + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    private void joinClass(int room_id) {
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        // Board settings: opaque red brush (RGBA 255, 0, 0, 255), no smoothing, formulas and pinch
        // zoom on, and a 16:9 ratio.
        param.brushColor = new TEduBoardController.TEduBoardColor(255, 0, 0, 255);
        param.smoothLevel = 0; // 关闭白板的平滑效果
        param.formulaEnable = true; //开启数学公式支持
        param.pinchToZoomEnable = true; //允许双指缩放
        param.ratio = "16:9";

        TICClassroomOption classroomOption = new TICClassroomOption();
        // The class id is the room_id argument, and mBoardCallback is handed over together with
        // the init settings.
        classroomOption.classId = room_id;
        classroomOption.boardCallback = mBoardCallback;
        classroomOption.boardInitPara = param;

        mTicManager.joinClassroom(classroomOption, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "白板互动课堂进入成功" + room_id);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Code 10015 is logged with the class-not-found text and any other code with a
                // general join-failure text. No retry follows from here.
                if (errCode == 10015) {
                    Log.d(TAG, "课堂不存在:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                } else {
                    Log.d(TAG, "进入课堂失败:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                }
            }
        });
    }

    private void loginOutBoard() {
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "登出成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "登出失败, err:" + errCode + " msg: " + errMsg);
            }
        });
    }

    private void quitClass() {
        // Adds a snapshot mark only while boardType is 1 and a controller exists, then asks the
        // manager to quit the class. The result is only logged.
        if(boardType == 1 && mBoard != null) {
            mBoard.addSnapshotMark();
        }

        mTicManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "退出白板互动课堂成功" + data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "退出白板互动课堂失败 errCode = " + errCode + "  description " + errMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons 01 to 05 act as one exclusive group: each selects itself, deselects the other
        // four and sets a tool type. Buttons 01 to 04 also open ly_xuanfu_view, while 05 does not.
        int id = v.getId();
        if (id == R.id.img_view_01) {
            img_view_01.setSelected(true);
            img_view_02.setSelected(false);
            img_view_03.setSelected(false);
            img_view_04.setSelected(false);
            img_view_05.setSelected(false);
            mBoard.setToolType(1);
            ly_xuanfu_view.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_view_02) {
            img_view_01.setSelected(false);
            img_view_02.setSelected(true);
            img_view_03.setSelected(false);
            img_view_04.setSelected(false);
            img_view_05.setSelected(false);
            mBoard.setToolType(5);
            ly_xuanfu_view.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_view_03) {
            img_view_01.setSelected(false);
            img_view_02.setSelected(false);
            img_view_03.setSelected(true);
            img_view_04.setSelected(false);
            img_view_05.setSelected(false);
            mBoard.setToolType(6);
            ly_xuanfu_view.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_view_04) {
            img_view_01.setSelected(false);
            img_view_02.setSelected(false);
            img_view_03.setSelected(false);
            img_view_04.setSelected(true);
            img_view_05.setSelected(false);
            mBoard.setToolType(4);
            ly_xuanfu_view.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_view_05) {
            img_view_01.setSelected(false);
            img_view_02.setSelected(false);
            img_view_03.setSelected(false);
            img_view_04.setSelected(false);
            img_view_05.setSelected(true);
            mBoard.setToolType(2);
        } else if (id == R.id.img_view_06) {
            // Undo goes straight to the board; the board reports whether more undo is possible
            // through onTEBUndoStatusChanged.
            mBoard.undo();
        } else if (id == R.id.img_view_07) {
            // Buttons 07 and 08 are an exclusive pair for brush width, 40 and 70.
            img_view_07.setSelected(true);
            img_view_08.setSelected(false);
            mBoard.setBrushThin(40);
        } else if (id == R.id.img_view_08) {
            img_view_07.setSelected(false);
            img_view_08.setSelected(true);
            mBoard.setBrushThin(70);
        } else if (id == R.id.img_view_09) {
            // Buttons 09 and 10 are an exclusive pair for brush color, #fd2400 and #00cc00.
            img_view_09.setSelected(true);
            img_view_10.setSelected(false);
            mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#fd2400"));
        } else if (id == R.id.img_view_10) {
            img_view_09.setSelected(false);
            img_view_10.setSelected(true);
            mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#00cc00"));
        }
    }

    private void addBoardView() {
        mBoardContainer = (FrameLayout) findViewById(R.id.board_view_container);

        // Fills the container with the board's render view, then sets brush width 40 and color
        // #fd2400. It selects 01, 07 and 09, so the initial selection matches the first choice of
        // each pair, and undo starts disabled.
        boardview = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBoard.addBoardViewToContainer(mBoardContainer, mBoard.getBoardRenderView(), params);
        mBoard.setBrushThin(40);
        mBoard.setBrushColor(new TEduBoardController.TEduBoardColor("#fd2400"));
        img_view_01.setSelected(true);
        img_view_07.setSelected(true);
        img_view_09.setSelected(true);
        img_view_06.setEnabled(false);
        Log.d(TAG, "正在使用白板：" + TEduBoardController.getVersion());
    }

    /**
     * These call callbacks are left empty, so invitee list updates, lamp camera switches, audio
     * availability and volume reports have no effect on this view.
     */
    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    @Override
    public void onSwitchLampCamera(int type) {
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }
    //////////////////////////////////////////白板界面////////////////////////////////////////////////////////////
}
