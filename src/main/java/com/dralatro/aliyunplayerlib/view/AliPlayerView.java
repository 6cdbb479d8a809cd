/*
 * Plays a course video from its vid and keeps the UIManager's views in step with the player.
 * onInit must run first: it builds the surface, the default panels and the AliPlayer, and it wires
 * the player's listeners. playWithVid asks PlayAuthHelper for a VidAuth, signing the request with
 * LoginAuthHeader. On success it sets the data source and prepares; the prepared listener then
 * seeks to mStartPosition and starts. After that, state, position-info and completion callbacks
 * update the play button, the seek bar, the time labels and the host's listeners. onDestroy
 * releases the player and sets mPlayer to null, and the auth callback checks for that.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.dralatro.aliyunplayerlib.helper.PlayAuthHelper;
import com.dralatro.aliyunplayerlib.helper.PlayerTipsViewHelper;
import com.dralatro.authheader.AuthHeader;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The course video player: asks the video server for the play auth of a vid, plays it, and drives
 * the views handed to its UIManager (top and bottom bars, end view) plus its own tips, load,
 * gesture-state, play-list and setting panels. The host calls onInit once its views are set, then
 * follows its own lifecycle with onResume, onPause and onDestroy.
 */
public class AliPlayerView extends FrameLayout implements ILifeCycle, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Called from the player's completion callback. When the loop mode is 1 the player repeats the
     * video itself.
     */
    public interface OnPlayCompleteListener {
        void onPlayCompleteListener();
    }

    /**
     * notifyProgress passes the play position as bufProgress too, so the last two values are
     * always equal.
     */
    public interface OnProgressListener {
        void onProgress(long progressMs, long durationMs, long bufProgress);
    }

    /**
     * Index i is the speed of the i-th speed view in onClick's array, in the order 0.5 to 1.5.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f};

    /**
     * The host puts its bars and end view in here before onInit; onInit fills in default views
     * only for the slots left empty.
     */
    private final UIManager mUIManager = new UIManager();
    private final PlayAuthHelper mPlayAuthHelper = new PlayAuthHelper();
    private SurfaceView mSurfaceView;
    private AliPlayer mPlayer;
    private PlayerTipsViewHelper mTipsHelper;
    private String mDomain = PlayAuthHelper.DEFAULT_DOMAIN;
    private boolean mAutoKeepScreenOn;
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private int mPlayerState = IPlayer.idle;
    /**
     * An index into onClick's loop views: sequence 0, single 1, all 2, random 3. Only 1 changes
     * the player itself, through setLoop.
     */
    private int mLoopMode = 0;
    private float mSpeed = 1.0f;
    /**
     * Set by each playWithVid call. It is used when the video is prepared and again when the tips
     * view retries.
     */
    private long mStartPosition;
    private String mVid;
    /**
     * True only while a pause came from onPause, so onResume does not restart a video the user
     * paused.
     */
    private boolean mPausedByHost;
    private OnPlayCompleteListener mOnPlayCompleteListener;
    private OnProgressListener mOnProgressListener;

    public AliPlayerView(Context context) {
        super(context);
    }

    public AliPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIManager getUIManager() {
        return mUIManager;
    }

    /** The video domain the play auth is asked for. */
    public void setPlayDomain(String domain) {
        mDomain = domain;
    }

    /** Keeps the screen on while playing. */
    public void setAutoKeepScreenOn(boolean autoKeepScreenOn) {
        mAutoKeepScreenOn = autoKeepScreenOn;
    }

    /**
     * Before onInit there is no player, so the mode is only stored; onInit applies it when it
     * creates the player.
     */
    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        if (mPlayer != null) {
            mPlayer.setScaleMode(scaleMode);
        }
        mUIManager.notifyScaleMode(scaleMode);
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    /** 0 plays once, 1 repeats the video, 2 and 3 are the list modes. */
    public int getLoopMode() {
        return mLoopMode;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        mOnPlayCompleteListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener = listener;
    }

    public void showEndView() {
        mUIManager.hideControlView();
        if (mUIManager.getEndView() != null) {
            mUIManager.getEndView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInit() {
        // The surface is handed to the player each time it is created and taken back when it is
        // destroyed, so the picture follows the view's own lifecycle.
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mPlayer.setDisplay(null);
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first tap closes an open play-list or setting panel. Later taps toggle the control
        // bars.
        mSurfaceView.setOnClickListener(v -> {
            if (mUIManager.isPlayListOrSettingViewVisible()) {
                mUIManager.hidePlayListView();
                mUIManager.hideSettingView();
            } else if (mUIManager.isControlViewVisible()) {
                mUIManager.hideControlView();
            } else {
                mUIManager.showControlView();
            }
        });

        if (mUIManager.getLoadView() == null) {
            mUIManager.setLoadView(new PlayerLoadViewDefault(getContext()));
        }
        if (mUIManager.getTipsView() == null) {
            mUIManager.setTipsView(new PlayerTipsViewDefault(getContext()));
        }
        if (mUIManager.getGestureStateView() == null) {
            mUIManager.setGestureStateView(new PlayerGestureStateViewDefault(getContext()));
        }
        // The default setting panel's speed, loop and scale views are registered with UIManager.
        // onClick can match them only if they are registered here.
        if (mUIManager.getSettingView() == null) {
            PlayerSettingViewDefault setting = new PlayerSettingViewDefault(getContext());
            mUIManager.setSettingView(setting);
            mUIManager.setSpeedView_0_5(setting.getSpeedView_0_5());
            mUIManager.setSpeedView_0_7_5(setting.getSpeedView_0_7_5());
            mUIManager.setSpeedView_1_0(setting.getSpeedView_1_0());
            mUIManager.setSpeedView_1_2_5(setting.getSpeedView_1_2_5());
            mUIManager.setSpeedView_1_5(setting.getSpeedView_1_5());
            mUIManager.setLoopViewSequence(setting.getLoopViewSequence());
            mUIManager.setLoopViewSingle(setting.getLoopViewSingle());
            mUIManager.setLoopViewAll(setting.getLoopViewAll());
            mUIManager.setLoopViewRandom(setting.getLoopViewRandom());
            mUIManager.setScaleViewFitWithAspectRatio(setting.getScaleViewFitWithAspectRatio());
            mUIManager.setScaleViewFitWithCropping(setting.getScaleViewFitWithCropping());
        }
        if (mUIManager.getPlayListView() == null) {
            PlayerPlayListViewDefault playList = new PlayerPlayListViewDefault(getContext());
            mUIManager.setPlayListView(playList);
            mUIManager.setPlayListRecyclerView(playList.getRecyclerView());
        }
        // The overlays are added in this order, and FrameLayout draws later children on top, so
        // the setting panel is top-most. Views that already have a parent, for example ones the
        // host placed itself, are left where they are.
        View[] overlays = {mUIManager.getTopView(), mUIManager.getBottomView(), mUIManager.getLoadView(),
                mUIManager.getTipsView(), mUIManager.getGestureStateView(), mUIManager.getPreView(),
                mUIManager.getEndView(), mUIManager.getPlayListView(), mUIManager.getSettingView()};
        for (View overlay : overlays) {
            if (overlay != null && overlay.getParent() == null) {
                addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // Runs after the views are added because alignBars only touches bars whose parent is this
        // view.
        alignBars();
        if (mUIManager.getEndView() != null) {
            mUIManager.getEndView().setVisibility(View.GONE);
        }
        mTipsHelper = new PlayerTipsViewHelper(mUIManager.getLoadView(), mUIManager.getTipsView(),
                mUIManager.getGestureStateView());

        // The application context keeps the player from holding on to an activity.
        mPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mPlayer.setScaleMode(mScaleMode);
        mPlayer.setOnStateChangedListener(this::onStateChanged);
        // The seek runs before start, so a resumed video begins at the saved position and not at
        // 0.
        mPlayer.setOnPreparedListener(() -> {
            mTipsHelper.loadEnd();
            mTipsHelper.tipsHide();
            if (mStartPosition > 0) {
                mPlayer.seekTo(mStartPosition);
            }
            mPlayer.start();
            notifyProgress();
        });
        // Position-info events drive the seek bar and the labels while the video plays.
        mPlayer.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                notifyProgress();
            }
        });
        mPlayer.setOnErrorListener(info -> {
            mTipsHelper.loadEnd();
            mTipsHelper.tipsErrorOther(info.getMsg() + "(" + info.getCode() + ")");
        });
        mPlayer.setOnCompletionListener(() -> {
            if (mOnPlayCompleteListener != null) {
                mOnPlayCompleteListener.onPlayCompleteListener();
            }
        });
        // Speed and loop settings chosen before the player existed are applied now.
        mPlayer.setSpeed(mSpeed);
        mPlayer.setLoop(mLoopMode == 1);

        // This view handles every control click and seek-bar event through onClick and the SeekBar
        // callbacks.
        mUIManager.setOnAllClickListener(this);
        mUIManager.setOnSeekBarChangeListener(this);
        mUIManager.setPlayPauseStatus(false);
        mUIManager.notifySpeedView(mSpeed);
        mUIManager.notifyLoopMode(mLoopMode);
        mUIManager.notifyScaleMode(mScaleMode);
        mUIManager.showControlView();
    }

    /** The bars sit at the top and bottom edge at their own height. */
    private void alignBars() {
        View top = mUIManager.getTopView();
        if (top != null && top.getParent() == this) {
            // The cast holds because onInit added these bars with FrameLayout params. Height is
            // set to wrap, and gravity pins each bar to its edge.
            LayoutParams lp = (LayoutParams) top.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = android.view.Gravity.TOP;
        }
        View bottom = mUIManager.getBottomView();
        if (bottom != null && bottom.getParent() == this) {
            LayoutParams lp = (LayoutParams) bottom.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = android.view.Gravity.BOTTOM;
        }
    }

    public void playWithVid(String vid) {
        playWithVid(vid, 0);
    }

    /** Asks for the play auth of vid, then plays it from positionMs. */
    public void playWithVid(String vid, long positionMs) {
        mStartPosition = positionMs;
        mVid = vid;
        if (mUIManager.getEndView() != null) {
            mUIManager.getEndView().setVisibility(View.GONE);
        }
        // Stops the current video and cancels any pending auth request, so an older reply cannot
        // start a different vid. A new LoginAuthHeader reads the login at the time of each
        // request.
        mPlayer.stop();
        mTipsHelper.tipsLoading();
        mPlayAuthHelper.cancelRequest();
        mPlayAuthHelper.setAuthHeader(new LoginAuthHeader());
        mPlayAuthHelper.getPlayAuth(vid, mDomain, new PlayAuthHelper.OnResultListener() {
            @Override
            public void onSuccess(VidAuth vidAuth) {
                // The reply may arrive after onDestroy has set mPlayer to null; it is then
                // dropped.
                if (mPlayer == null) {
                    return;
                }
                mTipsHelper.tipsHide();
                mTipsHelper.loadStart();
                mPlayer.setDataSource(vidAuth);
                mPlayer.prepare();
            }

            @Override
            public void onFail(int code) {
                mTipsHelper.tipsErrorNoVidsts(String.valueOf(code));
            }
        });
    }

    private void onStateChanged(int state) {
        mPlayerState = state;
        boolean playing = state == IPlayer.started;
        mUIManager.setPlayPauseStatus(playing);
        if (mAutoKeepScreenOn) {
            setKeepScreenOn(playing);
        }
    }

    private void notifyProgress() {
        long duration = mPlayer.getDuration();
        long position = mPlayer.getCurrentPosition();
        // The seek bar takes int values, so duration and position are narrowed to int. The
        // position also fills the secondary, buffered bar.
        mUIManager.setSeekBarInfo((int) duration, (int) position, (int) position);
        mUIManager.setCurrentTime(position);
        mUIManager.setDurationTime(duration);
        if (mOnProgressListener != null) {
            mOnProgressListener.onProgress(position, duration, position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mUIManager.getPlayPauseBtn()) {
            // The toggle goes by the last reported state: only the started state pauses, and any
            // other state starts the video.
            if (mPlayerState == IPlayer.started) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        } else if (v == mUIManager.getPlayListBtn()) {
            mUIManager.showPLayListView();
        } else if (v == mUIManager.getSettingBtn()) {
            mUIManager.showSettingView();
        } else if (mUIManager.getTipsView() != null && v == mUIManager.getTipsView().getTipsClickView()) {
            // A retry replays the same vid from the position given to the last playWithVid call,
            // not from where playback stopped.
            mTipsHelper.tipsHide();
            playWithVid(mVid, mStartPosition);
        } else if (v == mUIManager.getScaleViewFitWithAspectRatio()) {
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        } else if (v == mUIManager.getScaleViewFitWithCropping()) {
            setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        } else {
            View[] speeds = {mUIManager.getSpeedView_0_5(), mUIManager.getSpeedView_0_7_5(),
                    mUIManager.getSpeedView_1_0(), mUIManager.getSpeedView_1_2_5(), mUIManager.getSpeedView_1_5()};
            // The view's index selects the speed. For example, the third view, the 1.0 one, sets
            // SPEEDS[2] = 1.0f.
            for (int i = 0; i < speeds.length; i++) {
                if (v == speeds[i]) {
                    mSpeed = SPEEDS[i];
                    mPlayer.setSpeed(mSpeed);
                    mUIManager.notifySpeedView(mSpeed);
                    return;
                }
            }
            View[] loops = {mUIManager.getLoopViewSequence(), mUIManager.getLoopViewSingle(),
                    mUIManager.getLoopViewAll(), mUIManager.getLoopViewRandom()};
            for (int i = 0; i < loops.length; i++) {
                if (v == loops[i]) {
                    // The view's index becomes the loop mode, so tapping the "single" view (index
                    // 1) makes the player loop.
                    mLoopMode = i;
                    mPlayer.setLoop(mLoopMode == 1);
                    mUIManager.notifyLoopMode(mLoopMode);
                    return;
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While the user drags, only the time label follows; the seek happens once, in
        // onStopTrackingTouch.
        if (fromUser) {
            mUIManager.setCurrentTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mPlayer.seekTo(seekBar.getProgress());
        notifyProgress();
    }

    @Override
    public void onResume() {
        // Restarts only a video that onPause paused, and clears the flag so a second onResume does
        // nothing.
        if (mPlayer != null && mPausedByHost) {
            mPausedByHost = false;
            mPlayer.start();
        }
    }

    @Override
    public void onPause() {
        // A video that is not playing is left as it is and the flag stays false.
        if (mPlayer != null && mPlayerState == IPlayer.started) {
            mPausedByHost = true;
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The auth request is cancelled before the player is released. mPlayer set to null marks
        // the view as destroyed for the callbacks.
        mPlayAuthHelper.cancelRequest();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Signs the play-auth request with the signed-in parent's token, the way the app signs its
     * other requests (this phone has no device signature of its own).
     */
    private static class LoginAuthHeader extends AuthHeader {
        @Override
        public HashMap<String, String> getAuthHeaderMapSync(TreeMap<String, String> paramsMap) {
            HashMap<String, String> headers = new HashMap<>();
            MobileRegisterResponse login = Util.getMobileRegisterResponse();
            if (login == null) {
                return headers;
            }
            StringBuilder content = new StringBuilder();
            for (Map.Entry<String, String> e : paramsMap.entrySet()) {
                content.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            String uid8 = Util.getUid8(Integer.valueOf(login.getUid()));
            headers.put("token", login.getAccess_token());
            headers.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(content.toString())));
            return headers;
        }
    }
}
