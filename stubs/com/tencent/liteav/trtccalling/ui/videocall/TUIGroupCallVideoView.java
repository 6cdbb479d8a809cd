// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.ui.videocall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;

import java.util.Arrays;

/** The group call screen, reduced to its hang-up button: a caller places the call when shown; the call ends on hang-up, error or end. */
public class TUIGroupCallVideoView extends BaseTUICallView {
    private boolean mAccepted;

    public TUIGroupCallVideoView(Context context, TUICalling.Role role, String[] userIDs, String sponsorID,
                                 String groupID, boolean isFromGroup) {
        super(context, TUICalling.Type.VIDEO, role, userIDs, sponsorID, groupID, isFromGroup);
    }

    @Override
    protected void initView() {
        Button hangup = new Button(mContext);
        hangup.setText("挂断");
        hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRole == TUICalling.Role.CALLED && !mAccepted) {
                    mTRTCCalling.reject();
                } else {
                    mTRTCCalling.hangup();
                }
                finish();
            }
        });
        addView(hangup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRole == TUICalling.Role.CALL && mUserIDs != null && !mAccepted) {
            mAccepted = true;
            mTRTCCalling.groupCall(Arrays.asList(mUserIDs), TRTCCalling.TYPE_VIDEO_CALL, mGroupID);
        }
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
