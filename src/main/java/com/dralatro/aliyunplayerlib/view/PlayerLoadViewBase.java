/*
 * An abstract loading indicator that keeps the current load percentage in mProgress, which
 * subclasses write. It declares the start, progress and end calls that subclasses implement.
 * getProgressText builds the shown text by filling the player_load_text string resource with the
 * percentage.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dralatro.aliyunplayerlib.R;

import java.util.Locale;

public abstract class PlayerLoadViewBase extends PlayerViewBase {

    //当前加载进度
    protected int mProgress = 0;

    public PlayerLoadViewBase(Context context) {
        super(context);
    }

    public PlayerLoadViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLoadViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始加载
     */
    public abstract void loadStart();
    /**
     * 加载进度
     * @param progress 当前进度百分比
     */
    public abstract void loadProgress(int progress);
    /**
     * 加载结束
     */
    public abstract void loadEnd();

    /**
     * 获取当前加载进度百分比
     */
    public abstract int getProgress();

    /**
     * 获取加载进度显示文本
     * @param progress 当前加载进度百分比
     */
    protected String getProgressText(int progress) {
        // The resource string is used as a format pattern, with the percentage as its only
        // argument.
        String format = getResources().getString(R.string.player_load_text);
        // Locale.getDefault() sets how digits are written, so the same percentage can render
        // differently on devices with other locales.
        return String.format(Locale.getDefault(), format, progress);
    }
}
