// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A call screen: listens to TRTCCalling from construction until finish(). Callbacks a subclass does not override do nothing. */
public abstract class BaseTUICallView extends FrameLayout implements TRTCCallingDelegate {
    protected final Context mContext;
    protected TUICalling.Type mCallingType;
    protected final TUICalling.Role mRole;
    protected final String[] mUserIDs;
    protected final String mSponsorID;
    protected final String mGroupID;
    protected final boolean mIsFromGroup;
    protected final TRTCCalling mTRTCCalling;
    protected final Handler mEventHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    public BaseTUICallView(Context context, TUICalling.Type type, TUICalling.Role role, String[] userIDs,
                           String sponsorID, String groupID, boolean isFromGroup) {
        super(context);
        mContext = context;
        mCallingType = type;
        mRole = role;
        mUserIDs = userIDs;
        mSponsorID = sponsorID;
        mGroupID = groupID;
        mIsFromGroup = isFromGroup;
        mTRTCCalling = TRTCCalling.sharedInstance(context);
        mTRTCCalling.addDelegate(this);
        initView();
    }

    protected abstract void initView();

    public void finish() {
        mDestroyed = true;
        mTRTCCalling.removeDelegate(this);
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    protected void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mEventHandler.post(task);
        }
    }

    protected void updateNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        if (localQuality != null) Log.d("BaseTUICallView", "network quality " + localQuality.quality);
    }

    @Override public void onError(int code, String msg) { }
    @Override public void onUserEnter(String userId) { }
    @Override public void onUserLeave(String userId) { }
    @Override public void onReject(String userId) { }
    @Override public void onNoResp(String userId) { }
    @Override public void onLineBusy(String userId) { }
    @Override public void onCallingCancel() { }
    @Override public void onCallingTimeout() { }
    @Override public void onCallEnd() { }
    @Override public void onUserVideoAvailable(String userId, boolean isVideoAvailable) { }
    @Override public void onUserAudioAvailable(String userId, boolean isAudioAvailable) { }
    @Override public void onUserVoiceVolume(Map<String, Integer> volumeMap) { }
    @Override public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) { }
    @Override public void onSwitchToAudio(boolean success, String message) { }
    @Override public void onGroupCallInviteeListUpdate(List<String> userIdList) { }
    @Override public void onSwitchBoard(int type, int roomId) { }
    @Override public void onSwitchLampCamera(int type) { }
}
