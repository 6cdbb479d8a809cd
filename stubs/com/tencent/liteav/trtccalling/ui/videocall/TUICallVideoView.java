// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.ui.videocall;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;

import java.util.Arrays;

/**
 * The one-to-one call screen with room for a whiteboard (the callee's avatar and name are not shown): a container with the app's id borad_all_view, which the
 * host screen fills. A caller places the call when shown; the call ends on handleUp, error or end.
 */
public class TUICallVideoView extends BaseTUICallView {
    private boolean mCallPlaced;

    public TUICallVideoView(Context context, TUICalling.Type type, TUICalling.Role role, String[] userIDs,
                            String sponsorID, String groupID, boolean isFromGroup, String avatar, String name) {
        super(context, type, role, userIDs, sponsorID, groupID, isFromGroup);
    }

    @Override
    protected void initView() {
        RelativeLayout board = new RelativeLayout(mContext);
        board.setId(getResources().getIdentifier("borad_all_view", "id", mContext.getPackageName()));
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRole == TUICalling.Role.CALL && mUserIDs != null && !mCallPlaced) {
            mCallPlaced = true;
            mTRTCCalling.groupCall(Arrays.asList(mUserIDs), mCallingType == TUICalling.Type.AUDIO
                    ? TRTCCalling.TYPE_AUDIO_CALL : TRTCCalling.TYPE_VIDEO_CALL, mGroupID);
        }
    }

    public void handleUp() {
        if (mRole == TUICalling.Role.CALLED && !mCallPlaced) {
            mTRTCCalling.reject();
        } else {
            mTRTCCalling.hangup();
        }
        mTRTCCalling.closeCamera();
        finish();
    }

    @Override
    public void onError(int code, String msg) {
        finish();
    }

    @Override
    public void onCallEnd() {
        finish();
    }

    @Override
    public void onCallingCancel() {
        finish();
    }
}
