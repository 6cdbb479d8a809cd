// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** One user's tile: the video view, and an icon shown for a user heard but not seen. */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final ImageView mRemoteIcon;

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRemoteIcon = new ImageView(context);
        mRemoteIcon.setImageResource(android.R.drawable.sym_action_call);
        mRemoteIcon.setVisibility(GONE);
        addView(mRemoteIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? VISIBLE : GONE);
    }

    public void setRemoteIconAvailable(boolean available) {
        mRemoteIcon.setVisibility(available ? VISIBLE : GONE);
    }
}
