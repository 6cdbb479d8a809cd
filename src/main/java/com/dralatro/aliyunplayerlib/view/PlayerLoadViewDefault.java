/*
 * A loading indicator that shows a percentage line from layout_ali_player_load and hides itself
 * when loading ends. loadStart resets the progress to 0 and shows the view. loadProgress stores
 * and shows the value it is given. loadEnd records 100 and sets the view GONE. getProgress returns
 * whatever was stored last.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerLoadViewDefault extends PlayerLoadViewBase{

    //控件
    private TextView mLoadViewText;

    public PlayerLoadViewDefault(Context context) {
        super(context);
    }

    public PlayerLoadViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLoadViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_load;
    }

    @Override
    protected void initViews() {
        mLoadViewText = (TextView) findViewById(R.id.ali_player_view_load_text);
    }

    /**
     * 开始加载
     */
    @Override
    public void loadStart() {
        // mLoadViewText is assigned only in initViews, so initViews must have run before any of
        // these load calls.
        mProgress = 0;
        setVisibility(VISIBLE);
        mLoadViewText.setText(getProgressText(0));
    }

    /**
     * 加载进度
     * @param progress 当前进度百分比
     */
    @Override
    public void loadProgress(int progress) {
        // The value is stored and shown as given, with no clamping, so 120 or -5 would appear in
        // the text unchanged.
        mProgress = progress;
        setVisibility(VISIBLE);
        mLoadViewText.setText(getProgressText(progress));
    }

    /**
     * 加载结束
     */
    @Override
    public void loadEnd() {
        // The progress is set to 100 even if the last reported value was lower, e.g. 60.
        // getProgress then reads 100 after the end, and the text is left unchanged but hidden.
        mProgress = 100;
        setVisibility(GONE);
    }

    @Override
    public int getProgress() {
        return mProgress;
    }
}
