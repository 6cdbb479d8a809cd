/*
 * Shows the mini controller's tip panel, which has one progress spinner and one message text. Each
 * tips* method calls the superclass first. It then sets the spinner's visibility and the text's
 * visibility, clickability and message for one player state. Waiting states (preprocess, loading)
 * show the spinner with text that cannot be clicked. States that need a user action (preprocess
 * error, mobile network, continue, errors) hide the spinner and make the text clickable. That same
 * text view is returned by getTipsClickView as the click target.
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

/**
 * 播放器提示，加载中、加载失败、正在预处理等，迷你播放控制器版本
 */
public class PlayerTipsViewMini extends PlayerTipsViewBase {

    /**
     * Set by initViews. Every tips* method except tipsHide uses these two fields without a null
     * check, so both ids must exist in the mini tips layout.
     */
    private ProgressBar mTipsBar;
    private TextView mTipsText;

    public PlayerTipsViewMini(Context context) {
        super(context);
    }

    public PlayerTipsViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTipsViewMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_tips_mini;
    }

    @Override
    protected void initViews() {
        mTipsBar = findViewById(R.id.ali_player_view_tips_progressbar);
        mTipsText = findViewById(R.id.ali_player_view_tips_text);
    }

    @Override
    public View getTipsClickView() {
        // The message text itself is the click target, which is why the actionable tips below set
        // it clickable and the waiting tips clear that flag.
        return mTipsText;
    }

    @Override
    public void tipsHide() {
        // Adds nothing beyond the superclass call. Unlike the other tips methods, it leaves
        // mTipsBar and mTipsText untouched.
        super.tipsHide();
    }

    @Override
    public void tipsPreProcess() {
        super.tipsPreProcess();
        mTipsBar.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        // Not clickable while preprocessing is in progress; only a later error-type tip turns
        // clicks back on.
        mTipsText.setClickable(false);
        mTipsText.setText(R.string.player_tips_preprocess);
    }

    @Override
    public void tipsPreProcessError() {
        super.tipsPreProcessError();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        // Clickable so the user can react to the failure through the view returned by
        // getTipsClickView.
        mTipsText.setClickable(true);
        mTipsText.setText(R.string.player_tips_preprocess_error);
    }

    @Override
    public void tipsLoading() {
        super.tipsLoading();
        mTipsBar.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(false);
        mTipsText.setText(R.string.player_tips_loading);
    }

    @Override
    public void tipsMobileNet() {
        super.tipsMobileNet();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        mTipsText.setText(R.string.player_tips_mobile_net);
    }

    @Override
    public void tipsContinue() {
        super.tipsContinue();
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        mTipsText.setText(R.string.player_tips_continue);
    }

    @Override
    public void tipsErrorNoVidsts(String error) {
        super.tipsErrorNoVidsts(error);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        // A non-null, non-empty message is shown as given. A null or "" message falls back to the
        // packaged no-vidsts string.
        if (!TextUtils.isEmpty(error)) {
            mTipsText.setText(error);
        } else {
            mTipsText.setText(R.string.player_tips_no_vidsts);
        }
    }

    @Override
    public void tipsErrorOther(String error) {
        super.tipsErrorOther(error);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setClickable(true);
        // Same fallback rule as tipsErrorNoVidsts, but the default is the generic error string.
        if (!TextUtils.isEmpty(error)) {
            mTipsText.setText(error);
        } else {
            mTipsText.setText(R.string.player_tips_error);
        }
    }

    @Override
    public void tipsSeekProgress(int current, int total) {
        super.tipsSeekProgress(current, total);
        mTipsBar.setVisibility(GONE);
        mTipsText.setVisibility(VISIBLE);
        // A seek readout is informational, so the spinner is hidden and the text is not clickable.
        mTipsText.setClickable(false);
        // Both values go through TimeUtil.formatTime and are joined as "current/total", so the
        // position and duration always share one format.
        mTipsText.setText(TimeUtil.formatTime(current) + "/" + TimeUtil.formatTime(total));
    }
}
