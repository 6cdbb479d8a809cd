// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The calling engine, without its IM signalling and TRTC media service: a call is placed and held here, but no
 * invitation reaches the other side, so after {@link #TIME_OUT_MS} every invitee that has not entered is reported
 * with onNoResp and the call ends (onCallEnd). Switches asked for during a call (audio, board) are reported back
 * to the delegates as done. No camera or remote picture is rendered.
 */
public class TRTCCalling {
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;
    static final long TIME_OUT_MS = 30_000;

    private static TRTCCalling sInstance;

    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mInvitees = new ArrayList<>();
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            for (String userId : new ArrayList<>(mInvitees)) {
                for (TRTCCallingDelegate d : mDelegates) d.onNoResp(userId);
            }
            endCall();
            for (TRTCCallingDelegate d : mDelegates) d.onCallEnd();
        }
    };

    private boolean mInCall;
    private int mCallType;
    private int mRoomId;
    private int mRoleId;
    private String mRoleName;
    private boolean mMicMute;
    private boolean mHandsFree = true;
    private boolean mCameraOpen;
    private boolean mFrontCamera = true;
    private TXCloudVideoView mLocalView;

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCalling();
        return sInstance;
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        if (!mDelegates.contains(delegate)) mDelegates.add(delegate);
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    public void groupCall(List<String> userIdList, int type, String groupId) {
        mInvitees.clear();
        mInvitees.addAll(userIdList);
        startCall(type);
        mMainHandler.removeCallbacks(mTimeout);
        mMainHandler.postDelayed(mTimeout, TIME_OUT_MS);
    }

    public void accept() {
        startCall(mCallType == 0 ? TYPE_VIDEO_CALL : mCallType);
    }

    public void reject() {
        endCall();
    }

    public void hangup() {
        endCall();
    }

    public void switchToAudioCall() {
        final boolean ok = mInCall && mCallType == TYPE_VIDEO_CALL;
        if (ok) mCallType = TYPE_AUDIO_CALL;
        post(new Runnable() {
            @Override
            public void run() {
                for (TRTCCallingDelegate d : mDelegates) d.onSwitchToAudio(ok, ok ? "" : "not in a video call");
            }
        });
    }

    /** This project's addition: 1 opens the shared whiteboard of the call's room, 0 closes it. */
    public void switchBoard(final int type) {
        if (!mInCall) return;
        post(new Runnable() {
            @Override
            public void run() {
                for (TRTCCallingDelegate d : mDelegates) d.onSwitchBoard(type, mRoomId);
            }
        });
    }

    public void setRoleId(int roleId) {
        mRoleId = roleId;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        mCameraOpen = true;
        mFrontCamera = isFrontCamera;
        mLocalView = view;
    }

    public void closeCamera() {
        mCameraOpen = false;
        mLocalView = null;
    }

    public void switchCamera(boolean isFrontCamera) {
        mFrontCamera = isFrontCamera;
    }

    public void setMicMute(boolean isMute) {
        mMicMute = isMute;
    }

    public void setHandsFree(boolean isHandsFree) {
        mHandsFree = isHandsFree;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void startRemoteView(String userId, TXCloudVideoView view, TRTCCloudDef.TRTCRenderParams params) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    private void startCall(int type) {
        mInCall = true;
        mCallType = type;
        if (mRoomId == 0) mRoomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    private void endCall() {
        mMainHandler.removeCallbacks(mTimeout);
        mInvitees.clear();
        mRemoteViews.clear();
        mInCall = false;
        mCallType = 0;
        mRoomId = 0;
    }

    private void post(Runnable r) {
        mMainHandler.post(r);
    }
}
