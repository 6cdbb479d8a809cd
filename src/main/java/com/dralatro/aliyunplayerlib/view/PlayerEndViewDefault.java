/*
 * Overlay with close and replay buttons that starts hidden. initViews finds both buttons by id and
 * the getters hand them out, while wiring their clicks and showing the overlay are left to the
 * holder.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dralatro.aliyunplayerlib.R;

public class PlayerEndViewDefault extends PlayerViewBase {
  private ImageButton mCloseView;
  private ImageButton mReplayView;

  public PlayerEndViewDefault(Context context) {
    super(context);
  }

  public PlayerEndViewDefault(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerEndViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutXml() {
    return R.layout.layout_ali_player_endview;
  }

  @Override
  protected void initViews() {
    mCloseView = findViewById(R.id.ali_player_endview_close);
    mReplayView = findViewById(R.id.ali_player_endview_replay);

    // Hidden as soon as its children are bound, so it stays invisible until some caller sets it
    // VISIBLE.
    setVisibility(GONE);
  }

  public ImageButton getCloseView() {
    return mCloseView;
  }

  public ImageButton getReplayView() {
    return mReplayView;
  }
}
