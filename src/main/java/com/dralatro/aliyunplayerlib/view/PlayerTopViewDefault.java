/*
 * Builds the full-size player top bar. PlayerViewBase inflates layout_ali_player_top into this
 * view and then calls initViews, which looks up ten child views by id. Getters expose those views
 * so callers can attach their own listeners or change their state. The class itself only sets the
 * title text and the labels of the two custom text buttons.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

/**
 * 播放器顶部View，默认
 */
public class PlayerTopViewDefault extends PlayerViewBase {

    private ImageButton mBackView;
    private TextView mTitleView;
    private ImageButton mPlayListView;
    private ImageButton mCollectionView;
    private ImageButton mDownloadView;
    private ImageButton mFullscreenView;
    private ImageButton mDlnaView;
    private ImageButton mSettingView;
    private TextView mCustomView1;
    private TextView mCustomView2;

    public PlayerTopViewDefault(Context context) {
        super(context);
    }

    public PlayerTopViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_top;
    }

    @Override
    protected void initViews() {
        // Runs from the PlayerViewBase constructor, before this subclass's field initialisers.
        // These fields have none, so the assignments survive; adding "= null" to any of them would
        // wipe the found view.
        mBackView = findViewById(R.id.ali_player_back);
        mTitleView = findViewById(R.id.ali_player_title);
        mPlayListView = findViewById(R.id.ali_player_play_list);
        mCollectionView = findViewById(R.id.ali_player_collection);
        mDownloadView = findViewById(R.id.ali_player_download);
        mFullscreenView = findViewById(R.id.ali_player_fullscreen);
        mDlnaView = findViewById(R.id.ali_player_dlna);
        mSettingView = findViewById(R.id.ali_player_setting);
        mCustomView1 = findViewById(R.id.ali_player_btn_custom1);
        mCustomView2 = findViewById(R.id.ali_player_btn_custom2);
    }

    public ImageButton getBackView() {
        return mBackView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public ImageButton getPlayListView() {
        return mPlayListView;
    }

    public ImageButton getCollectionView() {
        return mCollectionView;
    }

    public ImageButton getDownloadView() {
        return mDownloadView;
    }

    public ImageButton getFullscreenView() {
        return mFullscreenView;
    }

    public ImageButton getDlnaView() {
        return mDlnaView;
    }

    public ImageButton getSettingView() {
        return mSettingView;
    }

    public TextView getCustomView1() {
        return mCustomView1;
    }

    public TextView getCustomView2() {
        return mCustomView2;
    }

    /**
     * 设置自定义View 1 的文字，使其显示出来
     * @param text 文字
     */
    public void setCustomView1Text(String text) {
        // Null only if the inflated layout lacks this id, in which case the call does nothing. Any
        // text, including an empty string, also makes the view visible.
        if (mCustomView1 != null) {
            mCustomView1.setVisibility(VISIBLE);
            mCustomView1.setText(text);
        }
    }

    /**
     * 设置自定义View 2 的文字，使其显示出来
     * @param text 文字
     */
    public void setCustomView2Text(String text) {
        // Same rule as setCustomView1Text, applied to the second custom view.
        if (mCustomView2 != null) {
            mCustomView2.setVisibility(VISIBLE);
            mCustomView2.setText(text);
        }
    }

    public void setTitle(String title) {
        // No null check here, unlike the custom setters, so the layout must contain
        // ali_player_title. The value is passed through unchanged.
        mTitleView.setText(title);
    }
}
