/*
 * The default tip overlay, with a progress bar and a text line from layout_ali_player_tips. Each
 * override first calls the base method to record the status and show or hide the overlay, then
 * sets the bar and the text. Preprocess and loading show the bar, and all the others hide it. The
 * text is clickable only in the preprocess error, mobile network, continue and both error states.
 * The text view is also the tap target returned by getTipsClickView.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;
import com.dralatro.aliyunplayerlib.utils.TimeUtil;

public class PlayerTipsViewDefault extends PlayerTipsViewBase {

    //控件
    private ProgressBar mTipsBar;
    private TextView mTipsText;

    public PlayerTipsViewDefault(Context context) {
        super(context);
    }

    public PlayerTipsViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTipsViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_tips;
    }

    @Override
    protected void initViews() {
        mTipsBar = (ProgressBar) findViewById(R.id.ali_player_view_tips_progressbar);
        mTipsText = (TextView) findViewById(R.id.ali_player_view_tips_text);
    }

    @Override
    public View getTipsClickView() {
        // Callers attach their tap listener to the text view. setOnClickListener makes a view
        // clickable, so a listener attached later re-enables taps until the next tips call sets
        // clickable again.
        return mTipsText;
    }

    /**
     * 隐藏提示文字
     */
    @Override
    public void tipsHide() {
        // Only the base behaviour runs: the overlay goes GONE. The bar and text keep the
        // visibility set by the last tip, and the next tip resets them.
        super.tipsHide();
    }

    /**
     * 提示正在预处理
     */
    @Override
    public void tipsPreProcess() {
        super.tipsPreProcess();
        // Every tip sets both child visibilities explicitly, because a previous tip may have
        // hidden the bar.
        mTipsBar.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        // It is unclickable while preprocessing, so a tap on the text does not trigger the
        // caller's listener.
        mTipsText.setClickable(false);
        mTipsText.setText(R.string.player_tips_preprocess);
    }

    /**
     * 提示预处理失败
     */
    @Override
    public void tipsPreProcessError() {
        super.tipsPreProcessError();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        // It is clickable here so that a tap on the failure text can reach the listener attached
        // through getTipsClickView.
        mTipsText.setClickable(true);
        mTipsText.setText(R.string.player_tips_preprocess_error);
    }

    /**
     * 提示正在缓冲
     */
    @Override
    public void tipsLoading() {
        super.tipsLoading();
        mTipsBar.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(false);
        // The loading text is taken from a string resource, with the bar visible and the text not
        // clickable, the same pattern as preprocessing.
        mTipsText.setText(R.string.player_tips_loading);
    }

    /**
     * 提示移动网络
     */
    @Override
    public void tipsMobileNet() {
        super.tipsMobileNet();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        // The mobile network prompt is clickable, so the caller's listener receives the tap on it.
        mTipsText.setText(R.string.player_tips_mobile_net);
    }

    /**
     * 提示点击继续播放
     */
    @Override
    public void tipsContinue() {
        super.tipsContinue();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        // The continue prompt is clickable and hides the bar.
        mTipsText.setClickable(true);
        mTipsText.setText(R.string.player_tips_continue);
    }

    /**
     * 播放错误(没有VidSts)
     *
     * @param message 播放错误时提示语
     */
    @Override
    public void tipsErrorNoVidsts(String message) {
        super.tipsErrorNoVidsts(message);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the
        // player_tips_no_vidsts resource.
        if (!TextUtils.isEmpty(message)) {
            mTipsText.setText(message);
        } else {
            mTipsText.setText(R.string.player_tips_no_vidsts);
        }
    }

    /**
     * 其他播放错误
     *
     * @param message 播放错误时提示语
     */
    @Override
    public void tipsErrorOther(String message) {
        super.tipsErrorOther(message);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        // A non-empty message is shown as given; null or "" shows the player_tips_error resource
        // instead.
        if (!TextUtils.isEmpty(message)) {
            mTipsText.setText(message);
        } else {
            mTipsText.setText(R.string.player_tips_error);
        }
    }

    /**
     * 提示seek进度
     *
     * @param current 当前进度
     * @param total   总时长
     */
    @Override
    public void tipsSeekProgress(int current, int total) {
        super.tipsSeekProgress(current, total);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        // The seek readout is display only, so the text is unclickable and the bar hidden.
        mTipsText.setClickable(false);
        // Both values go through TimeUtil.formatTime and are joined with a slash, in the form
        // current/total.
        mTipsText.setText(TimeUtil.formatTime(current) + "/" + TimeUtil.formatTime(total));
    }
}
