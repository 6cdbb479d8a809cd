/*
 * Base for an overlay that reports a gesture's effect. Each show method only makes the view
 * VISIBLE and hide makes it GONE, so subclasses fill in their content after calling super.
 * getProgressText builds a "current/total" label from the two times formatted by
 * TimeUtil.formatTime.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dralatro.aliyunplayerlib.utils.TimeUtil;

public abstract class PlayerGestureStateViewBase extends PlayerViewBase {

  public PlayerGestureStateViewBase(Context context) {
    super(context);
  }

  public PlayerGestureStateViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerGestureStateViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void hide() {
    setVisibility(GONE);
  }

  /**
   * The arguments are unused here; subclasses read them after this call.
   */
  public void showProgress(int position, int duration) {
    setVisibility(VISIBLE);
  }

  public void showVolume(int current, int max) {
    setVisibility(VISIBLE);
  }

  public void showBrightness(float current) {
    setVisibility(VISIBLE);
  }

  protected String getProgressText(int position, int duration) {
    String timeCurrent = TimeUtil.formatTime(position);
    String timeTotal = TimeUtil.formatTime(duration);
    return timeCurrent + "/" + timeTotal;
  }
}
