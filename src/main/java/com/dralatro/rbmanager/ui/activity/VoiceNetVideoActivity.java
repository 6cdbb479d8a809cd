/*
 * Runs a one-to-one video call screen on the Agora RTC engine, either placing an outgoing call or
 * answering an incoming one, chosen by the "isIncomingCall" extra. initData sets the starting call
 * state and layout, then creates the engine once camera and record-audio permissions are granted.
 * An outgoing call fetches a token through the presenter, joins in onGetSWTokenResponse and, after
 * onJoinChannelSuccess, pushes the call details to the bound device. An incoming call rings until
 * the answer button joins the caller's channel. When a remote user joins, ringing stops and the
 * remote view is attached; onDestroy tears the engine down.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.app.Service;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.SpannableString;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseExActivity;
import com.dralatro.rbmanager.databinding.ActivityVoicenetVideoBinding;
import com.dralatro.rbmanager.mode.event.DeskCallEvent;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.SWTokenResponse;
import com.dralatro.rbmanager.presenter.VoiceNetVideoPresenter;
import com.dralatro.rbmanager.presenter.view.IVoiceNetVideoView;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.agora.ChannerIdUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;

public class VoiceNetVideoActivity extends BaseExActivity<VoiceNetVideoPresenter, ActivityVoicenetVideoBinding> implements IVoiceNetVideoView {
    private static final String TAG = "VoiceNetVideoActivity";
    /**
     * These states drive refreshContrlLayout: incoming shows the answer button, callup is the
     * outgoing wait, and calling shows the remote view and the timer.
     */
    public static final int STATE_INCOMING = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_CALLUP = 2;

    private Vibrator mVibrator;
    private MediaPlayer mMediaPlayer;
    private boolean isIncomingCall;
    private RxPermissions mRxPermissions;

    /**
     * Push data for an incoming call; the answer click reads its token and channel id, so an
     * incoming launch needs this extra.
     */
    private DeskCallEvent incomingData;
    /**
     * 应用ID
     */
    private static final String APPID = "YOUR_AGORA_APP_ID";
    /**
     * Created only after both permissions are granted and stays null otherwise, which is why
     * onDestroy checks it.
     */
    private RtcEngine mRtcEngine;//声网音视频SDK
    /**
     * initData picks the starting value; the only later change is to STATE_CALLING, from
     * onUserJoined.
     */
    private int callState = STATE_INCOMING;
    public static final int TYPE_CALL_VIDEO = 0;
    public static final int TYPE_CALL_AUDIO = 1;
    /**
     * Forced to video in initData, and refreshContrlLayout changes views only for the video type.
     */
    private int callType = TYPE_CALL_VIDEO;
    /**
     * Set from the token response and copied into the push payload sent after joining.
     */
    private String token;
    private String selfAvatar;
    private String selfName;

    @Override
    protected VoiceNetVideoPresenter createPresenter() {
        return new VoiceNetVideoPresenter(this);
    }

    @Override
    protected TitleBarConfig.TitleBarConfigBuilder tiltebuilder() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        mRxPermissions = new RxPermissions(this);
        // Defaults to false, so a launch without the extra is handled as an outgoing call.
        isIncomingCall = getIntent().getBooleanExtra("isIncomingCall",false);
        callType = TYPE_CALL_VIDEO;
        if (isIncomingCall){
            callState = STATE_INCOMING;
        } else {
            callState = STATE_CALLUP;
        }
        incomingData = getIntent().getParcelableExtra("data");
        selfAvatar = getIntent().getStringExtra("selfAvatar");
        selfName = getIntent().getStringExtra("selfName");
        showContent();
        // The vibrator must exist before initAgoraEngineAndJoinChannel runs, because its incoming
        // branch calls playRingTone, which uses it.
        initRinger();
        // The layout is set before permissions are settled, so the call screen already shows
        // behind the permission popup.
        refreshContrlLayout();
        boolean isPermissionGranted = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                && mRxPermissions.isGranted(Manifest.permission.CAMERA);
        if (isPermissionGranted){
            initAgoraEngineAndJoinChannel();
        }else {
            // Neither an outside touch nor Back dismisses the popup, so the user must agree or
            // refuse; refusing, or denying the system request, finishes the activity.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext, new SpannableString(UIUtils.getString(R.string.camera_redio_record_permission_text)), new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // Requesting both permissions together emits one combined result,
                            // which is true only if both were granted.
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted){
                                            initAgoraEngineAndJoinChannel();
                                        }else {
                                            UIUtils.showToast("请开启相机和录音权限后使用视频通话");
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                            finish();
                        }
                    }))
                    .show();
        }
    }

    private void refreshContrlLayout() {
        // Only the video type changes visibility; for any other type the views keep their layout
        // state.
        if (callType == TYPE_CALL_VIDEO){
            if (callState == STATE_INCOMING){ //收到通话
                mBinding.trcVideo2.setVisibility(View.GONE);
                mBinding.ivDialing.setVisibility(View.VISIBLE);
                mBinding.tvTime.setVisibility(View.GONE);
                mBinding.llAudioContrl.setVisibility(View.GONE);
                mBinding.bottomCrlLl.setVisibility(View.VISIBLE);
                mBinding.trcVideo1Layout.setVisibility(View.VISIBLE);
            }else if (callState == STATE_CALLUP){ //拨出通话
                mBinding.trcVideo2.setVisibility(View.GONE);
                mBinding.ivDialing.setVisibility(View.GONE);
                mBinding.tvTime.setVisibility(View.GONE);
                mBinding.llAudioContrl.setVisibility(View.GONE);
                mBinding.bottomCrlLl.setVisibility(View.VISIBLE);
                mBinding.trcVideo1Layout.setVisibility(View.VISIBLE);
            }else if (callState == STATE_CALLING) { //通话中
                mBinding.trcVideo2.setVisibility(View.VISIBLE);
                mBinding.ivDialing.setVisibility(View.GONE);
                mBinding.tvTime.setVisibility(View.VISIBLE);
                mBinding.llAudioContrl.setVisibility(View.GONE);
                mBinding.bottomCrlLl.setVisibility(View.VISIBLE);
                mBinding.trcVideo1Layout.setVisibility(View.GONE);
            }
        }
    }

    private void initAgoraEngineAndJoinChannel() {
        // Any creation error is rethrown as an unchecked exception, so the activity stops here
        // instead of going on with a null engine.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = APPID;
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }

        // 启用视频模块
        mRtcEngine.enableVideo();
        // The preview starts at once, so the local camera shows while the other side has not yet
        // joined.
        mRtcEngine.startPreview();
        FrameLayout container = mBinding.trcVideo1;
        SurfaceView surfaceView = new SurfaceView(getBaseContext());
        container.addView(surfaceView);
        // The local view is tagged with the logged-in user's uid, parsed from the stored register
        // response; a non-numeric uid throws NumberFormatException.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(Util.getMobileRegisterResponse().getUid())));

        if (!isIncomingCall){ //主动发起通话
            // Outgoing path: the channel id is generated for the currently bound device's IMEI,
            // and the token is requested for user account 0.
            String channelId = ChannerIdUtil.generateChannelId(this,true,MyApp.getInstance().getBindInfo().getCurBindImei());
            Integer.parseInt(Util.getMobileRegisterResponse().getUid());
            getToken(0,channelId);
        } else {
            // The phone rings now, but the engine joins only when ivDialing is tapped.
            playRingTone();
            // Answering joins the caller's channel with the token its push carried.
            mBinding.ivDialing.setOnClickListener(v -> joinChannel(incomingData.getToken(), incomingData.getChannelId(), Integer.parseInt(Util.getMobileRegisterResponse().getUid())));
        }
    }

    private void playRingTone(){
        playCallingWaitMusic();
        // The pattern waits 1000 ms and then vibrates 500 ms; repeat index 0 loops it until
        // stopRingTone cancels it.
        mVibrator.vibrate(new long[]{1000,500},0);

    }

    protected void initRinger() {
        mVibrator = (Vibrator)this.getSystemService(Service.VIBRATOR_SERVICE);
    }

    /**
     * Asks for a token that lasts 3600 seconds; the presenter hands channelName back to
     * onGetSWTokenResponse, so the join uses the same channel.
     */
    private void getToken(int useraccount, String channelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_account", useraccount);
        params.put("channel_name", channelName);
        params.put("token_expire", 3600);
        ((VoiceNetVideoPresenter) mPresenter).getSWToken(params,channelName);
    }

    private void playCallingWaitMusic() {
        // The looping ring keeps playing until stopRingTone stops and releases the player.
        mMediaPlayer = MediaPlayer.create(this, R.raw.voip_outgoing_ring);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    private void stopRingTone() {
        // The null checks let this run from both onUserJoined and onDestroy, even when no ring was
        // started.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    private void notifyContact(String channelId, String curBindImei) {
        // Callers pass the JSON call payload built in onJoinChannelSuccess as the first argument,
        // and the presenter sends it to the device with the given IMEI.
        mPresenter.deskCallPush(curBindImei,channelId);
    }

    /**
     * 事件处理回调
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            Log.d(TAG, "onUserJoined: "+uid+"  "+elapsed);
            // Engine callbacks may arrive off the main thread, so view and state changes are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopRingTone();
                    callState = STATE_CALLING;
                    refreshContrlLayout();
                    // The remote view is bound to the uid the engine reported for the user who
                    // joined.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        // 当前用户成功加入频道后
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.d(TAG, "onJoinChannelSuccess: "+channel+"  "+uid+"  "+elapsed);
            // Only the caller sends the push; the payload holds the uid the engine assigned, the
            // channel, the token from onGetSWTokenResponse and the user's own avatar and name,
            // serialised with fastjson.
            if (!isIncomingCall){
                final Map<String, Object> data = new HashMap<>();
                data.put("id", uid);
                data.put("channelId", channel);
                data.put("signal", 1);
                data.put("token", token);
                data.put("callType", TYPE_CALL_AUDIO);
                data.put("avatar", Util.getMobileRegisterResponse().getAvatar());
                data.put("name", Util.getMobileRegisterResponse().getUsername());

                String content= new JSONObject(data).toJSONString();
                Log.d(TAG, "onJoinChannelSuccess: "+content);
                notifyContact(content,MyApp.getInstance().getBindInfo().getCurBindImei());
            }
        }

    };

    /**
     * 加入声网的channel
     */
    private void joinChannel(String token, String channelName, int uid) {
        // Joins as a broadcaster in the live-broadcasting profile so this side publishes its
        // media. The uid passed to the engine is 0, which lets it assign one; the assigned uid
        // comes back in onJoinChannelSuccess.
        ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();
        channelMediaOptions.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        mRtcEngine.joinChannel(token, channelName, 0, channelMediaOptions);
    }

    /**
     * 其他用户
     */
    private void setupRemoteVideo(int uid) {
        FrameLayout container = mBinding.trcVideo2;
        SurfaceView surfaceView = new SurfaceView(getBaseContext());
        // Places the remote surface in the media-overlay layer so it can draw above the other
        // video surface.
        surfaceView.setZOrderMediaOverlay(true);
        container.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onError(Throwable e, int flag) {
        // Any presenter error, on either the token request or the push, ends the call screen with
        // a failure toast.
        UIUtils.showToast("发起通话失败，请稍后重试");
        finish();
    }

    @Override
    public void onGetSWTokenResponse(SWTokenResponse response, String channelName) {
        // errno 0 means success; the token is stored before joining because the push payload
        // reuses it.
        if (response.getErrno() == 0) {
            token = response.getData().getToken();
            int uid = Integer.parseInt(Util.getMobileRegisterResponse().getUid());
            joinChannel(token, channelName, uid);
        } else {
            UIUtils.showToast("发起通话失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void onDeskCallPushResponse(BaseApiResponse response) {
        // Only a failure acts here; after a successful push the caller waits for onUserJoined.
        if (response.getErrno() != 0) {
            UIUtils.showToast("发起通话失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The ring is stopped first; then the preview stops, the channel is left and the engine
        // instance is destroyed, before the base teardown.
        stopRingTone();
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        super.onDestroy();
    }
}
