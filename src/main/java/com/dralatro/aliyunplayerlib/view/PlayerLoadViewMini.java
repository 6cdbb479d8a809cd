/*
 * A compact loading indicator that shows a percentage line from layout_ali_player_load_mini. It
 * follows the same sequence as the default one. loadStart resets to 0 and shows the view,
 * loadProgress stores and displays the given value, and loadEnd records 100 and sets the view
 * GONE.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerLoadViewMini extends PlayerLoadViewBase {


    //控件
    private TextView mLoadViewText;

    public PlayerLoadViewMini(Context context) {
        super(context);
    }

    public PlayerLoadViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLoadViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_load_mini;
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
        // mLoadViewText exists only after initViews has looked it up, so a start call made before
        // that point has no text view to write to.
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
        // There is no range check, so any int, even outside 0 to 100, is stored and formatted into
        // the text.
        mProgress = progress;
        setVisibility(VISIBLE);
        mLoadViewText.setText(getProgressText(progress));
    }

    /**
     * 加载结束
     */
    @Override
    public void loadEnd() {
        // getProgress reports 100 after the end whatever value was last reported. The view goes
        // GONE, but its text keeps the last percentage until the next start.
        mProgress = 100;
        setVisibility(GONE);
    }

    @Override
    public int getProgress() {
        return mProgress;
    }
}
