// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One user's tile: the video area, and an icon shown for a user heard but not seen. The TRTC engine that renders into
 * the SDK's TXCloudVideoView is not here (and that view needs the SDK's native library once attached), so the tile
 * holds it for the engine and shows a plain dark area in its place.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final View mVideoArea;
    private final ImageView mRemoteIcon;

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        mVideoArea = new View(context);
        mVideoArea.setBackgroundColor(Color.DKGRAY);
        addView(mVideoArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRemoteIcon = new ImageView(context);
        mRemoteIcon.setImageResource(android.R.drawable.sym_action_call);
        mRemoteIcon.setVisibility(GONE);
        addView(mRemoteIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public void setVideoAvailable(boolean available) {
        mVideoArea.setVisibility(available ? VISIBLE : GONE);
    }

    public void setRemoteIconAvailable(boolean available) {
        mRemoteIcon.setVisibility(available ? VISIBLE : GONE);
    }
}
