/*
 * The base for the tip overlay, which records the tip being shown as one of the STATUS_ constants
 * in mCurStatus. Each tips method records its status and sets the view VISIBLE, except tipsHide,
 * which records STATUS_HIDE and sets it GONE. A subclass that overrides these methods must call
 * super so that getStatus matches what is displayed. getTipsClickView names the view that a caller
 * listens on for taps.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PlayerTipsViewBase extends PlayerViewBase {

    // 状态 隐藏
    public static final int STATUS_HIDE = 0;
    // 状态 LOADING
    public static final int STATUS_LOADING = 3;
    // 状态 点击继续播放
    public static final int STATUS_CONTINUE = 8;

    // 状态 网络预处理失败
    public static final int STATUS_PREPROCESS_ERROR = 2;
    // 状态 网络预处理中
    public static final int STATUS_PREPROCESS = 1;
    // 播放错误(没有VidSts)
    public static final int STATUS_ERROR_NO_VIDSTS = 4;
    // 播放错误
    public static final int STATUS_ERROR_OTHER = 5;
    // 移动网络
    public static final int STATUS_MOBILE_NET = 6;
    // seek进度
    public static final int STATUS_SEEK = 7;

    /**
     * This starts as STATUS_HIDE and changes only through the tips methods below, each of which
     * overwrites it, so the last call decides the status.
     */
    private int mCurStatus = STATUS_HIDE;

    public PlayerTipsViewBase(Context context) {
        super(context);
    }

    public PlayerTipsViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTipsViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取状态
     */
    public int getStatus() {
        return mCurStatus;
    }

    /**
     * 隐藏提示文字
     */
    public void tipsHide() {
        mCurStatus = STATUS_HIDE;
        setVisibility(GONE);
    }

    /**
     * 提示正在预处理
     */
    public void tipsPreProcess() {
        mCurStatus = STATUS_PREPROCESS;
        setVisibility(VISIBLE);
    }

    /**
     * 提示预处理失败
     */
    public void tipsPreProcessError() {
        mCurStatus = STATUS_PREPROCESS_ERROR;
        setVisibility(VISIBLE);
    }

    /**
     * 提示正在缓冲
     */
    public void tipsLoading() {
        mCurStatus = STATUS_LOADING;
        setVisibility(VISIBLE);
    }

    /**
     * 播放错误(没有VidSts)
     *
     * @param message 播放错误时提示语
     */
    public void tipsErrorNoVidsts(String message) {
        // The base stores the status only and ignores message; showing the text is left to
        // subclasses.
        mCurStatus = STATUS_ERROR_NO_VIDSTS;
        setVisibility(VISIBLE);
    }

    /**
     * 其他播放错误
     *
     * @param message 播放错误时提示语
     */
    public void tipsErrorOther(String message) {
        // As with the no-VidSts case, message is unused at this level and only the status and
        // visibility change.
        mCurStatus = STATUS_ERROR_OTHER;
        setVisibility(VISIBLE);
    }

    /**
     * 提示移动网络
     */
    public void tipsMobileNet() {
        mCurStatus = STATUS_MOBILE_NET;
        setVisibility(VISIBLE);
    }

    /**
     * 提示seek进度
     *
     * @param current 当前进度
     * @param total   总时长
     */
    public void tipsSeekProgress(int current, int total) {
        // current and total are not used here. The base records STATUS_SEEK and shows the view,
        // and a subclass renders the numbers.
        mCurStatus = STATUS_SEEK;
        setVisibility(VISIBLE);
    }

    /**
     * 提示点击继续播放
     */
    public void tipsContinue() {
        // tipsContinue uses status value 8, the highest of the constants, and shows the view like
        // the other non-hide tips.
        mCurStatus = STATUS_CONTINUE;
        setVisibility(VISIBLE);
    }

    /**
     * 提示控件的点击区域
     */
    abstract public View getTipsClickView();
}
