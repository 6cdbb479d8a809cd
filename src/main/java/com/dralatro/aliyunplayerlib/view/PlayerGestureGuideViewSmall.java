/*
 * Gesture guide overlay in the small layout. initViews binds the start text view as its dismiss
 * control. Tapping it passes false to SharedPreferencesConfigUtil.setIsFirstTime and then hides
 * the overlay with GONE; nothing here shows it again.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;
import com.dralatro.aliyunplayerlib.utils.SharedPreferencesConfigUtil;

public class PlayerGestureGuideViewSmall extends PlayerViewBase {

  private TextView mStartView;

  public PlayerGestureGuideViewSmall(Context context) {
    super(context);
  }

  public PlayerGestureGuideViewSmall(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerGestureGuideViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutXml() {
    return R.layout.layout_ali_player_gesture_guide_small;
  }

  @Override
  protected void initViews() {
    mStartView = findViewById(R.id.ali_player_gesture_guide_start);
    mStartView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // getContext resolves to the enclosing guide view, because the anonymous OnClickListener
        // has no such method of its own.
        SharedPreferencesConfigUtil.setIsFirstTime(getContext(), false);
        // This unqualified call also resolves to the enclosing view, so the whole overlay hides,
        // not just the tapped start text.
        setVisibility(GONE);
      }
    });
  }
}
