/*
 * Keeps references to the player's control widgets, handed in one by one through setters, and
 * updates them from player state: seek bar and time labels, play/pause images, and which speed,
 * loop and scale option is marked. The top and bottom bars, the play list panel and the setting
 * panel are shown and hidden through in-out controllers, which get their views only through
 * setTopView, setBottomView, setPlayListView and setSettingView. Showing the controls hides both
 * panels, and showing either panel hides the controls. A widget that was never set is skipped by
 * every update and listener method.
 */
package com.dralatro.aliyunplayerlib.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.dralatro.aliyunplayerlib.utils.TimeUtil;

// UI 控件管理类
public class UIManager {

    // 顶部和底部控件
    private View mTopView;
    private View mBottomView;

    // 底部控件
    // 播放进度条
    private SeekBar mSeekBar;
    // 上一个按钮
    private ImageButton mPrevBtn;
    // 下一个按钮
    private ImageButton mNextBtn;
    // 播放/暂停按钮
    private ImageButton mPlayPauseBtn;
    /**
     * Drawable ids used by setPlayPauseStatus; they stay 0 until their setters run, so set them
     * before the first status update.
     */
    private int mPlayBgSelectorId = 0;
    private int mPauseBgSelectorId = 0;
    private int mPlaySrcSelectorId = 0;
    private int mPauseSrcSelectorId = 0;
    // 当前播放位置文本
    private TextView mCurrentView;
    // 总时长文本
    private TextView mDurationView;

    // 加载小菊花
    private PlayerLoadViewBase mLoadView;

    // 提示信息
    private PlayerTipsViewBase mTipsView;

    // 播放器手势引导View
    private View mGestureGuideView;

    // 播放器手势状态View
    private PlayerGestureStateViewBase mGestureStateView;

    // 播放器播放列表清单视图
    private View mPlayListView;
    /**
     * notifyPlayListCurIndex reads the adapter of this list to move its highlighted row.
     */
    private RecyclerView mPlayListRecyclerView;
    // 播放器设置视图
    private View mSettingView;
    /**
     * One option view per speed; notifySpeedView marks the one whose value equals the current
     * speed exactly.
     */
    private TextView mSpeedView_0_5;
    private TextView mSpeedView_0_7_5;
    private TextView mSpeedView_1_0;
    private TextView mSpeedView_1_2_5;
    private TextView mSpeedView_1_5;
    // 播放顺序
    private TextView mLoopViewSequence;
    // 单个循环
    private TextView mLoopViewSingle;
    // 列表循环
    private TextView mLoopViewAll;
    // 随机
    private TextView mLoopViewRandom;
    // 预览视图
    private View mPreView;
    // 视频播放结束预览图
    private View mEndView;
    /**
     * These two options stand for IPlayer.ScaleMode.SCALE_ASPECT_FIT and SCALE_ASPECT_FILL, as
     * notifyScaleMode maps them.
     */
    private TextView mScaleViewFitWithAspectRatio;
    private TextView mScaleViewFitWithCropping;
    /**
     * Slid left by the play list width while the list is shown and slid back when it is hidden.
     */
    private View mPlayListRightBt;
    /**
     * Only stored and returned; no other member here reads it.
     */
    private View leftView;
    /**
     * lock and shot get the shared click listener in setOnAllClickListener, shot only when it has
     * none yet.
     */
    private ImageView lock;
    private ImageView shot;

    private ImageButton mPlayListBtn;
    private ImageButton mSettingBtn;

    /**
     * One controller moves the top and bottom bars together; the play list and the setting panel
     * each have their own right-side controller.
     */
    private TopBottomInOutController mTopBottomInOutController = new TopBottomInOutController();
    private RightInOutController mPlayListVisibleController = new RightInOutController();
    private RightInOutController mSettingVisibleController = new RightInOutController();

    /**
     * Gives one listener to every clickable option, so the listener must tell the source apart by
     * the clicked View.
     */
    protected void setOnAllClickListener(View.OnClickListener listener) {
        if (getPlayListBtn() != null) {
            getPlayListBtn().setOnClickListener(listener);
        }
        if (getSettingBtn() != null) {
            getSettingBtn().setOnClickListener(listener);
        }
        if (getPlayPauseBtn() != null) {
            getPlayPauseBtn().setOnClickListener(listener);
        }
        // The tips view takes part only if it supplies a click target.
        if (getTipsView() != null && getTipsView().getTipsClickView() != null) {
            getTipsView().getTipsClickView().setOnClickListener(listener);
        }
        if (getSpeedView_0_5() != null) {
            getSpeedView_0_5().setOnClickListener(listener);
        }
        if (getSpeedView_0_7_5() != null) {
            getSpeedView_0_7_5().setOnClickListener(listener);
        }
        if (getSpeedView_1_0() != null) {
            getSpeedView_1_0().setOnClickListener(listener);
        }
        if (getSpeedView_1_2_5() != null) {
            getSpeedView_1_2_5().setOnClickListener(listener);
        }
        if (getSpeedView_1_5() != null) {
            getSpeedView_1_5().setOnClickListener(listener);
        }
        if (getLoopViewSequence() != null) {
            getLoopViewSequence().setOnClickListener(listener);
        }
        if (getLoopViewSingle() != null) {
            getLoopViewSingle().setOnClickListener(listener);
        }
        if (getLoopViewAll() != null) {
            getLoopViewAll().setOnClickListener(listener);
        }
        if (getLoopViewRandom() != null) {
            getLoopViewRandom().setOnClickListener(listener);
        }
        if (getScaleViewFitWithAspectRatio() != null) {
            getScaleViewFitWithAspectRatio().setOnClickListener(listener);
        }
        if (getScaleViewFitWithCropping() != null) {
            getScaleViewFitWithCropping().setOnClickListener(listener);
        }
        if (getmPlayListRightBt() != null) getmPlayListRightBt().setOnClickListener(listener);
        if (getLock() != null) getLock().setOnClickListener(listener);
        // A listener already set on shot is kept; hasOnClickListeners stops it from being
        // replaced.
        if (getShot() != null && !getShot().hasOnClickListeners()) {
            getShot().setOnClickListener(listener);
        }
    }

    protected void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        if (getSeekBar() != null) {
            getSeekBar().setOnSeekBarChangeListener(listener);
        }
    }

    /**
     * Max is set first because SeekBar clamps progress to the current max; with an old max of 100
     * and new values max 10000, progress 5000, setting progress first would clamp it to 100.
     */
    protected void setSeekBarInfo(int max, int progress, int secondaryProgress) {
        if (getSeekBar() != null) {
            getSeekBar().setMax(max);
            getSeekBar().setProgress(progress);
            getSeekBar().setSecondaryProgress(secondaryProgress);
        }
    }

    /**
     * The number is formatted by TimeUtil.formatTime; its unit is whatever that method expects,
     * and it must match setDurationTime.
     */
    protected void setCurrentTime(long cur) {
        if (getCurrentView() != null) {
            getCurrentView().setText(TimeUtil.formatTime(cur));
        }
    }

    protected void setDurationTime(long duration) {
        if (getDurationView() != null) {
            getDurationView().setText(TimeUtil.formatTime(duration));
        }
    }

    /**
     * While playing the button shows the pause drawables, offering the opposite action; when
     * paused it shows the play drawables.
     */
    protected void setPlayPauseStatus(boolean playing) {
        if (getPlayPauseBtn() != null) {
            if (playing) {
                getPlayPauseBtn().setImageResource(getPauseSrcSelectorId());
                getPlayPauseBtn().setBackgroundResource(getPauseBgSelectorId());
            } else {
                getPlayPauseBtn().setImageResource(getPlaySrcSelectorId());
                getPlayPauseBtn().setBackgroundResource(getPlayBgSelectorId());
            }
        }
    }

    /**
     * Answers from the controller's own state, not from the views' visibility.
     */
    public boolean isControlViewVisible() {
        return mTopBottomInOutController.isVisible();
    }

    /**
     * Both panels are closed before the bars are shown, so the controls never appear over an open
     * panel.
     */
    public void showControlView() {
        hidePlayListView();
        hideSettingView();
        mTopBottomInOutController.setVisible(true);
    }

    public void hideControlView() {
        mTopBottomInOutController.setVisible(false);
    }

    public boolean isPlayListOrSettingViewVisible() {
        return mPlayListVisibleController.isVisible() || mSettingVisibleController.isVisible();
    }

    /**
     * translationX of minus the panel width keeps the button beside the panel as it slides in over
     * 200 ms. The width is read from mPlayListView without a null check, so setPlayListView must
     * have run whenever the button is set; before layout the width is 0 and the button does not
     * move.
     */
    public void showPLayListView() {
        if (mPlayListRightBt != null) {
            mPlayListRightBt.animate().translationX(-mPlayListView.getWidth()).setDuration(200).start();
        }
        // The bars are hidden after the panel opens, so only the panel stays on screen.
        mPlayListVisibleController.setVisible(true);
        hideControlView();
    }

    /**
     * Translation back to 0 returns the button to its laid-out place.
     */
    public void hidePlayListView() {
        if (mPlayListRightBt != null) {
            mPlayListRightBt.animate().translationX(0).setDuration(200).start();
        }
        mPlayListVisibleController.setVisible(false);
    }

    /**
     * Only the controls are hidden here, not the play list panel, so
     * isPlayListOrSettingViewVisible is true if either is open.
     */
    public void showSettingView() {
        mSettingVisibleController.setVisible(true);
        hideControlView();
    }

    public void hideSettingView() {
        mSettingVisibleController.setVisible(false);
    }

    /**
     * Only a PlayListAdapter gets the index; a null or other adapter fails the instanceof test and
     * nothing changes.
     */
    public void notifyPlayListCurIndex(int index) {
        if (getPlayListRecyclerView() != null) {
            RecyclerView.Adapter adapter = getPlayListRecyclerView().getAdapter();
            if (adapter instanceof PlayListAdapter) {
                ((PlayListAdapter) adapter).setCurIndex(index);
            }
        }
    }

    /**
     * Exact float comparison: 0.5, 0.75, 1.0, 1.25 and 1.5 are all exact in binary, so these
     * values match. Any other speed, such as 2.0f, marks no option and leaves all enabled. The
     * marked option is disabled so it cannot be picked again.
     */
    protected void notifySpeedView(float speed) {
        if (getSpeedView_0_5() != null) {
            getSpeedView_0_5().setSelected(speed == 0.5f);
            getSpeedView_0_5().setEnabled(speed != 0.5f);
        }
        if (getSpeedView_0_7_5() != null) {
            getSpeedView_0_7_5().setSelected(speed == 0.75f);
            getSpeedView_0_7_5().setEnabled(speed != 0.75f);
        }
        if (getSpeedView_1_0() != null) {
            getSpeedView_1_0().setSelected(speed == 1.0f);
            getSpeedView_1_0().setEnabled(speed != 1.0f);
        }
        if (getSpeedView_1_2_5() != null) {
            getSpeedView_1_2_5().setSelected(speed == 1.25f);
            getSpeedView_1_2_5().setEnabled(speed != 1.25f);
        }
        if (getSpeedView_1_5() != null) {
            getSpeedView_1_5().setSelected(speed == 1.5f);
            getSpeedView_1_5().setEnabled(speed != 1.5f);
        }
    }

    /**
     * Modes 0 to 3 map to sequence, single, all and random in that order; a value outside that
     * range marks none and enables all four.
     */
    protected void notifyLoopMode(int loopMode) {
        if (getLoopViewSequence() != null) {
            getLoopViewSequence().setSelected(loopMode == 0);
            getLoopViewSequence().setEnabled(loopMode != 0);
        }
        if (getLoopViewSingle() != null) {
            getLoopViewSingle().setSelected(loopMode == 1);
            getLoopViewSingle().setEnabled(loopMode != 1);
        }
        if (getLoopViewAll() != null) {
            getLoopViewAll().setSelected(loopMode == 2);
            getLoopViewAll().setEnabled(loopMode != 2);
        }
        if (getLoopViewRandom() != null) {
            getLoopViewRandom().setSelected(loopMode == 3);
            getLoopViewRandom().setEnabled(loopMode != 3);
        }
    }

    /**
     * Any other mode, or null, leaves both options unmarked and enabled.
     */
    protected void notifyScaleMode(IPlayer.ScaleMode scaleMode) {
        if (getScaleViewFitWithAspectRatio() != null) {
            getScaleViewFitWithAspectRatio().setSelected(scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            getScaleViewFitWithAspectRatio().setEnabled(scaleMode != IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }
        if (getScaleViewFitWithCropping() != null) {
            getScaleViewFitWithCropping().setSelected(scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            getScaleViewFitWithCropping().setEnabled(scaleMode != IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }
    }

    /* ----------------------------------------------------下面是setview函数---------------------------------------------------------------- */

    public void setSeekBar(SeekBar seekBar) {
        mSeekBar = seekBar;
    }

    public void setPrevBtn(ImageButton prevBtn) {
        mPrevBtn = prevBtn;
    }

    public void setNextBtn(ImageButton nextBtn) {
        mNextBtn = nextBtn;
    }

    public void setPlayPauseBtn(ImageButton playPauseBtn) {
        mPlayPauseBtn = playPauseBtn;
    }

    public void setCurrentView(TextView currentView) {
        mCurrentView = currentView;
    }

    public void setDurationView(TextView durationView) {
        mDurationView = durationView;
    }

    public void setPlayListBtn(ImageButton playListBtn) {
        mPlayListBtn = playListBtn;
    }

    public void setSettingBtn(ImageButton settingBtn) {
        mSettingBtn = settingBtn;
    }

    /**
     * Used when paused; setPlayPauseStatus(false) sets this as the button background.
     */
    public void setPlayBgSelectorId(int playBgSelectorId) {
        mPlayBgSelectorId = playBgSelectorId;
    }

    public void setPauseBgSelectorId(int pauseBgSelectorId) {
        mPauseBgSelectorId = pauseBgSelectorId;
    }

    public void setPlaySrcSelectorId(int playSrcSelectorId) {
        mPlaySrcSelectorId = playSrcSelectorId;
    }

    public void setPauseSrcSelectorId(int pauseSrcSelectorId) {
        mPauseSrcSelectorId = pauseSrcSelectorId;
    }

    /**
     * The view is also given to the bar controller; without this call the top bar is not moved by
     * showControlView or hideControlView.
     */
    public void setTopView(View topView) {
        mTopView = topView;
        mTopBottomInOutController.setTopView(mTopView);
    }

    /**
     * Same as setTopView, for the bottom bar.
     */
    public void setBottomView(View bottomView) {
        mBottomView = bottomView;
        mTopBottomInOutController.setBottomView(mBottomView);
    }

    public void setLoadView(PlayerLoadViewBase mLoadView) {
        this.mLoadView = mLoadView;
    }

    public void setTipsView(PlayerTipsViewBase mTipsView) {
        this.mTipsView = mTipsView;
    }

    public void setGestureGuideView(View mGestureGuideView) {
        this.mGestureGuideView = mGestureGuideView;
    }

    public void setGestureStateView(PlayerGestureStateViewBase mGestureStateView) {
        this.mGestureStateView = mGestureStateView;
    }

    /**
     * Also hands the view to its controller; showPLayListView reads its width too, so call this
     * before the list button is used.
     */
    public void setPlayListView(View playListView) {
        mPlayListView = playListView;
        mPlayListVisibleController.setView(mPlayListView);
    }

    /**
     * Also hands the view to the setting controller, which showSettingView and hideSettingView
     * drive.
     */
    public void setSettingView(View settingView) {
        mSettingView = settingView;
        mSettingVisibleController.setView(mSettingView);
    }

    public void setPreView(View preView) {
        mPreView = preView;
    }

    public void setEndView(View endView) {
        mEndView = endView;
    }

    /**
     * Its adapter is looked up again on each notifyPlayListCurIndex call, so an adapter set later
     * is still found.
     */
    public void setPlayListRecyclerView(RecyclerView playListRecyclerView) {
        mPlayListRecyclerView = playListRecyclerView;
    }

    public void setSpeedView_0_5(TextView speedView_0_5) {
        mSpeedView_0_5 = speedView_0_5;
    }

    public void setSpeedView_0_7_5(TextView speedView_0_7_5) {
        mSpeedView_0_7_5 = speedView_0_7_5;
    }

    public void setSpeedView_1_0(TextView speedView_1_0) {
        mSpeedView_1_0 = speedView_1_0;
    }

    public void setSpeedView_1_2_5(TextView speedView_1_2_5) {
        mSpeedView_1_2_5 = speedView_1_2_5;
    }

    public void setSpeedView_1_5(TextView speedView_1_5) {
        mSpeedView_1_5 = speedView_1_5;
    }

    public void setLoopViewSequence(TextView loopViewSequence) {
        mLoopViewSequence = loopViewSequence;
    }

    public void setLoopViewSingle(TextView loopViewSingle) {
        mLoopViewSingle = loopViewSingle;
    }

    public void setLoopViewAll(TextView loopViewAll) {
        mLoopViewAll = loopViewAll;
    }

    public void setLoopViewRandom(TextView loopViewRandom) {
        mLoopViewRandom = loopViewRandom;
    }

    public void setScaleViewFitWithCropping(TextView scaleViewFitWithCropping) {
        mScaleViewFitWithCropping = scaleViewFitWithCropping;
    }

    public void setScaleViewFitWithAspectRatio(TextView scaleViewFitWithAspectRatio) {
        mScaleViewFitWithAspectRatio = scaleViewFitWithAspectRatio;
    }

    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    public ImageButton getPrevBtn() {
        return mPrevBtn;
    }

    public ImageButton getNextBtn() {
        return mNextBtn;
    }

    public ImageButton getPlayPauseBtn() {
        return mPlayPauseBtn;
    }

    public TextView getCurrentView() {
        return mCurrentView;
    }

    public TextView getDurationView() {
        return mDurationView;
    }

    public ImageButton getPlayListBtn() {
        return mPlayListBtn;
    }

    public ImageButton getSettingBtn() {
        return mSettingBtn;
    }

    public int getPlayBgSelectorId() {
        return mPlayBgSelectorId;
    }

    public int getPauseBgSelectorId() {
        return mPauseBgSelectorId;
    }

    public int getPlaySrcSelectorId() {
        return mPlaySrcSelectorId;
    }

    public int getPauseSrcSelectorId() {
        return mPauseSrcSelectorId;
    }

    public View getTopView() {
        return mTopView;
    }

    public View getBottomView() {
        return mBottomView;
    }

    public PlayerLoadViewBase getLoadView() {
        return mLoadView;
    }

    public PlayerTipsViewBase getTipsView() {
        return mTipsView;
    }

    public View getGestureGuideView() {
        return mGestureGuideView;
    }

    public PlayerGestureStateViewBase getGestureStateView() {
        return mGestureStateView;
    }

    public View getPlayListView() {
        return mPlayListView;
    }

    public View getSettingView() {
        return mSettingView;
    }

    public View getPreView() {
        return mPreView;
    }

    public View getEndView() {
        return mEndView;
    }

    public RecyclerView getPlayListRecyclerView() {
        return mPlayListRecyclerView;
    }

    public TextView getSpeedView_0_5() {
        return mSpeedView_0_5;
    }

    public TextView getSpeedView_0_7_5() {
        return mSpeedView_0_7_5;
    }

    public TextView getSpeedView_1_0() {
        return mSpeedView_1_0;
    }

    public TextView getSpeedView_1_2_5() {
        return mSpeedView_1_2_5;
    }

    public TextView getSpeedView_1_5() {
        return mSpeedView_1_5;
    }

    public TextView getLoopViewSequence() {
        return mLoopViewSequence;
    }

    public TextView getLoopViewSingle() {
        return mLoopViewSingle;
    }

    public TextView getLoopViewAll() {
        return mLoopViewAll;
    }

    public TextView getLoopViewRandom() {
        return mLoopViewRandom;
    }

    public TextView getScaleViewFitWithAspectRatio() {
        return mScaleViewFitWithAspectRatio;
    }

    public TextView getScaleViewFitWithCropping() {
        return mScaleViewFitWithCropping;
    }

    public View getmPlayListRightBt() {
        return mPlayListRightBt;
    }

    /**
     * The button slid by showPLayListView and hidePlayListView; once set it also gets the shared
     * click listener.
     */
    public void setmPlayListRightBt(View mPlayListRightBt) {
        this.mPlayListRightBt = mPlayListRightBt;
    }

    public View getLeftView() {
        return leftView;
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public ImageView getLock() {
        return lock;
    }

    public void setLock(ImageView lock) {
        this.lock = lock;
    }

    /**
     * Returns the view whose own listener, if any, setOnAllClickListener leaves in place.
     */
    public ImageView getShot() {
        return shot;
    }

    public void setShot(ImageView shot) {
        this.shot = shot;
    }
}
