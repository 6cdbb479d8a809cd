/*
 * A preview overlay built from layout_ali_player_preview with a background image, a close button
 * and a play button. initViews looks each one up by id and the getters hand them out. Callers
 * supply the image and click listeners, since this class sets no behaviour on any of them.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerPreViewDefault extends PlayerViewBase {

    //控件
    private ImageView mBgView;
    private ImageButton mCloseView;
    private ImageButton mPlayView;

    public PlayerPreViewDefault(Context context) {
        super(context);
    }

    public PlayerPreViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPreViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_preview;
    }

    @Override
    protected void initViews() {
        // Each cast throws ClassCastException if the layout uses a different widget type for that
        // id.
        mBgView = (ImageView) findViewById(R.id.ali_player_preview_bg);
        mCloseView = (ImageButton) findViewById(R.id.ali_player_preview_close);
        mPlayView = (ImageButton) findViewById(R.id.ali_player_preview_play);
    }

    public ImageView getBgView() {
        return mBgView;
    }

    public ImageButton getCloseView() {
        return mCloseView;
    }

    public ImageButton getPlayView() {
        return mPlayView;
    }
}
