/*
 * Bottom control bar for a player view: getLayoutXml names its layout, initViews binds the
 * play/pause button, full-screen button, seek bar and the current-position and duration labels,
 * and getters hand them out so other code can attach listeners and update them. It keeps no
 * playback state, and every getter returns null until initViews has run.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.view.PlayerViewBase;
import com.dralatro.rbmanager.R;

public class PlayerBottomView extends PlayerViewBase {
    private ImageButton mPlayPauseView;
    private ImageButton mFullScreen;
    private SeekBar mSeekBarView;
    private TextView mCurrentView;
    private TextView mDurationView;

    public PlayerBottomView(Context context) {
        super(context);
    }

    public PlayerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // Each lookup searches this view's children by id, so a layout lacking one of these ids
        // leaves that field null and its getter returns null.
        mPlayPauseView = findViewById(R.id.ali_player_play_pause);
        mFullScreen = findViewById(R.id.ali_player_fullscreen);
        mSeekBarView = findViewById(R.id.ali_player_seekbar);
        mCurrentView = findViewById(R.id.ali_player_progress_current_text);
        mDurationView = findViewById(R.id.ali_player_progress_duration_text);
    }

    public ImageButton getPlayPauseView() {
        return mPlayPauseView;
    }

    public ImageButton getFullScreenView() {
        return mFullScreen;
    }

    public SeekBar getSeekBarView() {
        return mSeekBarView;
    }

    public TextView getCurrentView() {
        return mCurrentView;
    }

    public TextView getDurationView() {
        return mDurationView;
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.player_bottom_view_layout;
    }

    /**
     * These return drawable selector ids for the pause and play looks of the play/pause button.
     * Only the id comes back, and no view is changed here.
     */
    public int getPauseBgSelectorId() {
        return R.drawable.btn_pause_player_view_selector;
    }

    public int getPlayBgSelectorId() {
        return R.drawable.btn_play_player_view_selector;
    }
}
