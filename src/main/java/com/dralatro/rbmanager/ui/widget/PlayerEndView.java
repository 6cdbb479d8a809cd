/*
 * End-of-playback overlay: getLayoutXml names its layout, and initViews binds a replay button, a
 * back label and a share button, which the getters expose for callers to wire up.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.view.PlayerViewBase;
import com.dralatro.rbmanager.R;

public class PlayerEndView extends PlayerViewBase {
    private ImageButton mReplayView;
    private TextView mBackView;
    private ImageButton mBtnShare;

    public PlayerEndView(Context context) {
        super(context);
    }

    public PlayerEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        mReplayView = findViewById(R.id.ali_player_endview_replay);
        mBackView = findViewById(R.id.ali_player_back);
        mBtnShare = findViewById(R.id.btn_share);
        // The view is hidden right after binding, so it takes no space until some caller makes it
        // visible again.
        setVisibility(GONE);
    }

    public ImageButton getReplayView() {
        return mReplayView;
    }

    public TextView getBackView() {
        return mBackView;
    }

    public ImageButton getBtnShare() {
        return mBtnShare;
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.player_end_view_layout;
    }
}
