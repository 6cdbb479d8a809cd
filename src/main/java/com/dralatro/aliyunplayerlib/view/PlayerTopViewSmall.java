/*
 * Builds the regular (non-fullscreen) player top bar: title, playlist, fullscreen and settings,
 * looked up after PlayerViewBase inflates layout_ali_player_top_small. The getters let callers
 * wire up clicks. setTitle is the only behaviour, and it keeps the current title when given
 * nothing to show.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

/**
 * 播放器顶部View，播放器用的
 */
public class PlayerTopViewSmall extends PlayerViewBase {

    private TextView mTitleView;
    private ImageButton mPlayListView;
    private ImageButton mFullscreenView;
    private ImageButton mSettingView;

    public PlayerTopViewSmall(Context context) {
        super(context);
    }

    public PlayerTopViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_top_small;
    }

    @Override
    protected void initViews() {
        // Runs inside the PlayerViewBase constructor, so these fields must stay without
        // initialisers or the lookups would be reset to null afterwards.
        mTitleView = findViewById(R.id.ali_player_title);
        mPlayListView = findViewById(R.id.ali_player_play_list);
        mFullscreenView = findViewById(R.id.ali_player_fullscreen);
        mSettingView = findViewById(R.id.ali_player_setting);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public ImageButton getPlayListView() {
        return mPlayListView;
    }

    public ImageButton getFullscreenView() {
        return mFullscreenView;
    }

    public ImageButton getSettingView() {
        return mSettingView;
    }

    public void setTitle(String title) {
        // A null or "" title leaves the previous text in place. For example, setTitle("") after
        // setTitle("A") still shows "A".
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }
}
