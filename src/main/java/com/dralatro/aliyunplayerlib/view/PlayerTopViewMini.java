/*
 * Builds the mini player's top bar: a title, a fullscreen button and a close button, all looked up
 * by initViews after PlayerViewBase inflates layout_ali_player_top_mini. Callers get the buttons
 * through the getters to attach behaviour; the class itself only sets the title text.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

/**
 * 播放器顶部View，迷你播放器用的
 */
public class PlayerTopViewMini extends PlayerViewBase {

    private TextView mTitleView;
    private ImageButton mFullscreenView;
    private ImageButton mCloseView;

    public PlayerTopViewMini(Context context) {
        super(context);
    }

    public PlayerTopViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_top_mini;
    }

    @Override
    protected void initViews() {
        // Called from the superclass constructor. These fields must therefore keep having no
        // initialisers, or the found views would be overwritten with null.
        mTitleView = findViewById(R.id.ali_player_title);
        mFullscreenView = findViewById(R.id.ali_player_fullscreen);
        mCloseView = findViewById(R.id.ali_player_close);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public ImageButton getFullscreenView() {
        return mFullscreenView;
    }

    public ImageButton getCloseView() {
        return mCloseView;
    }


    public void setTitle(String title) {
        // Overwrites the title even with an empty value, unlike PlayerTopViewSmall, which ignores
        // empty titles.
        mTitleView.setText(title);
    }
}
