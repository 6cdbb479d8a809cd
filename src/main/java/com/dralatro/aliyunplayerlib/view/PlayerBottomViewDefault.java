/*
 * Bottom control bar of the player in its default layout. getLayoutXml names the layout, and
 * initViews looks up the play/pause, previous and next buttons, the seek bar, and the current-time
 * and duration texts by id. It keeps them in fields that the getters hand out. No listeners are
 * set here; whoever holds the view attaches behaviour through the getters.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerBottomViewDefault extends PlayerViewBase {
  private ImageButton mPlayPauseView, mPrevView, mNextView;
  private SeekBar mSeekBarView;
  private TextView mCurrentView, mDurationView;

  public PlayerBottomViewDefault(Context context) {
    super(context);
  }

  public PlayerBottomViewDefault(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerBottomViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutXml() {
    return R.layout.layout_ali_player_bottom;
  }

  /**
   * The same six ids are looked up in the mini and small variants, so each layout needs all of
   * them or the matching getter returns null.
   */
  @Override
  protected void initViews() {
    mPlayPauseView = findViewById(R.id.ali_player_play_pause);
    mPrevView = findViewById(R.id.ali_player_prev);
    mNextView = findViewById(R.id.ali_player_next);
    mSeekBarView = findViewById(R.id.ali_player_seekbar);
    mCurrentView = findViewById(R.id.ali_player_progress_current_text);
    mDurationView = findViewById(R.id.ali_player_progress_duration_text);
  }

  /**
   * Drawable selectors for the play and pause states of the play/pause button; this class never
   * applies them itself.
   */
  public int getPlayBgSelectorId(){
    return R.drawable.player_btn_play_selector;
  }

  public int getPauseBgSelectorId(){
    return R.drawable.player_btn_pause_selector;
  }

  public ImageButton getPlayPauseView() {
    return mPlayPauseView;
  }

  public ImageButton getPrevView() {
    return mPrevView;
  }

  public ImageButton getNextView() {
    return mNextView;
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
}
