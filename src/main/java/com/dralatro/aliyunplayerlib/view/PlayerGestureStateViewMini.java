/*
 * Gesture feedback overlay in the mini layout, holding a text, an icon and a progress bar. Each
 * show method first makes the whole overlay visible through the base class and then picks which
 * children appear. Seeking shows the time text and the bar; volume and brightness show an icon and
 * the bar. The bar gets the given value scaled by 100 against its range.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerGestureStateViewMini extends PlayerGestureStateViewBase {
  private TextView mGestureStateText;
  private ImageView mGestureStateIcon;
  private ProgressBar mGestureStateProgress;

  public PlayerGestureStateViewMini(Context context) {
    super(context);
  }

  public PlayerGestureStateViewMini(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerGestureStateViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutXml() {
    return R.layout.layout_ali_player_gesture_state_mini;
  }

  @Override
  protected void initViews() {
    mGestureStateText = findViewById(R.id.ali_player_view_gesture_state_text);
    mGestureStateIcon = findViewById(R.id.ali_player_view_gesture_state_icon);
    mGestureStateProgress = findViewById(R.id.ali_player_view_gesture_state_progress);
  }

  public void hide() {
    super.hide();
  }

  public void showProgress(int position, int duration) {
    // Runs first so the overlay itself is visible before its children are switched.
    super.showProgress(position, duration);
    mGestureStateText.setVisibility(VISIBLE);
    mGestureStateIcon.setVisibility(GONE);
    mGestureStateProgress.setVisibility(VISIBLE);
    String text = getProgressText(position, duration);
    mGestureStateText.setText(text);
    // A zero duration sets 0 instead of dividing by zero. Otherwise integer division truncates:
    // position 30000 of duration 120000 gives 30000*100/120000 = 25.
    if (duration != 0) {
      mGestureStateProgress.setProgress(position * 100 / duration);
    } else {
      mGestureStateProgress.setProgress(0);
    }
  }

  public void showVolume(int current, int max) {
    super.showVolume(current, max);
    mGestureStateText.setVisibility(GONE);
    mGestureStateIcon.setVisibility(VISIBLE);
    mGestureStateProgress.setVisibility(VISIBLE);
    // The same icon view is reused for brightness, so the drawable is set on every call.
    mGestureStateIcon.setBackgroundResource(R.drawable.gesture_volume);
    // Integer division drops the fraction: current 7 of max 15 gives 700/15 = 46, and a max of 0
    // falls back to 0.
    if (max != 0) {
      mGestureStateProgress.setProgress(current * 100 / max);
    } else {
      mGestureStateProgress.setProgress(0);
    }
  }

  public void showBrightness(float current) {
    super.showBrightness(current);
    mGestureStateText.setVisibility(GONE);
    mGestureStateIcon.setVisibility(VISIBLE);
    mGestureStateProgress.setVisibility(VISIBLE);
    mGestureStateIcon.setBackgroundResource(R.drawable.gesture_brightness);
    // The float is scaled by 100 and the cast truncates, so 0.456 gives 45.6 and then 45; 1.0
    // gives 100.
    mGestureStateProgress.setProgress((int) (current * 100));
  }
}
