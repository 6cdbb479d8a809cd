/*
 * Turns touches on the player into seek, brightness, volume and tap events, and passes them to a
 * registered GestureListener. Each touch goes to a GestureDetector driven by PlayerGestureHelper,
 * which picks a gesture mode and calls back into the inner listener. At each press the inner
 * listener records a starting point for duration, progress, stream volume and window brightness.
 * Each later scroll works out a new value from that starting point and the total distance moved
 * since the press. On release or cancel, onTouch reads the helper's mode to send progress-up and
 * scroll-end events. A master switch and a bitmask of flags decide which gestures do anything.
 */
package com.dralatro.aliyunplayerlib.gesture;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 功能：手势视图
 */
public class GestureView extends View implements View.OnTouchListener {

    /**
     * 可使用的滑动手势
     */
    public static final int GESTURE_ENABLE_PROGRESS = 0x01;                     // 滑动调整播放进度
    /**
     * Each flag is its own bit, so flags can be OR-ed into one mask and tested with &; for example
     * 0x01 | 0x04 = 0x05 turns on progress and volume only.
     */
    public static final int GESTURE_ENABLE_BRIGHTNESS = 0x02;                   // 滑动调整亮度
    public static final int GESTURE_ENABLE_VOLUME = 0x04;                       // 滑动调整音量
    public static final int GESTURE_ENABLE_SINGLE_TAP = 0x08;                   // 单击屏幕
    public static final int GESTURE_ENABLE_DOUBLE_TAG = 0x10;                   // 双击


    /**
     * 手势监听接口
     */
    public interface GestureListener {
        /**
         * Called once per press, after the starting values have been recorded.
         */
        void onDown();
        void onGestureBrightness(float brightness);
        void onGestureVolume(int volume, int maxVolume);
        /**
         * Progress and duration are in milliseconds, and progress is already clamped to
         * 0..duration.
         */
        void onGestureProgress(int progress, int duration);
        /**
         * Sent only on release or cancel of a press whose mode was PROGRESS, and only while the
         * progress flag is set.
         */
        void onGestureProgressUp(int progress, int duration);
        void onGestureSingleTap();
        void onGestureDoubleTap();
        /**
         * Sent on release or cancel after a progress, brightness or volume scroll, but never after
         * a plain tap.
         */
        void onScrollGestureEnd();

        /**
         * 需要返回当前播放进度
         */
        int getCurrent();
        /**
         * Read at every press, and read again during a progress scroll if it was still 0.
         */
        int getDuration();
        /**
         * May return null; brightness is then still reported but is not applied to any window.
         */
        Window getActivityWindow();
    }

    /**
     * Taken at each press and reused by brightness scrolls until the next press.
     */
    private Window mWindow;

    private GestureDetector mGestureDetector;

    /**
     * Holds the current gesture mode; it needs the view size on every press for its left/right
     * split.
     */
    private PlayerGestureHelper mGestureHelper;
    @SuppressWarnings("FieldCanBeLocal")
    private GestureListener mGestureListener;

    // 可使用的手势标志位
    private int mGestureEnableFlag = GESTURE_ENABLE_PROGRESS
            | GESTURE_ENABLE_BRIGHTNESS
            | GESTURE_ENABLE_VOLUME
            | GESTURE_ENABLE_SINGLE_TAP
            | GESTURE_ENABLE_DOUBLE_TAG;

    // 使用手势标志，如果为false，即全部手势都不可用
    private boolean mGestureEnable = true;

    // 音量
    private int mMaxVolume = 0;
    /**
     * Stream volume at the press; volume scrolls add their offset to this value, not to the last
     * value set.
     */
    private int mOldVolume = 0;
    private AudioManager mAudioManager;

    // 视频亮度
    private float mOldBrightness = 0;

    // 视频时长(毫秒)
    private int mDuration = 0;
    // 滑动前进度
    private int mOldProgress = 0;
    // 滑动后进度
    private int mNewProgress = 0;

    // 边缘区域是否触发手势，默认触发
    private boolean mEdgeGestureEnable = true;
    // 边缘区域范围，默认上下左右各20dp
    private int mEdgeInterval = dp2px(20);


    /**
     * Each constructor ends in init, so the detector and touch listener exist however the view is
     * made.
     */
    public GestureView(Context context) {
        super(context);
        init();
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The helper is built first because the detector wraps it as its listener.
     */
    private void init() {
        mGestureHelper = new PlayerGestureHelper(getContext(), new MyPlayerGestureListener());
        mGestureDetector = new GestureDetector(getContext(), mGestureHelper);
        // The view listens to its own touches, so onTouch sees every event before the detector
        // does.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, events are not consumed and never reach the detector, so the helper's
        // mode is not reset either.
        if (mGestureEnable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The size is passed again at every press, so the helper's left/right split
                // follows layout changes.
                mGestureHelper.setPlayerSize(getWidth(), getHeight());
                // 边缘区域不处理手势
                if (!mEdgeGestureEnable && isEdge(event.getX(), event.getY(), getWidth(), getHeight())) {
                    // An edge press returns before the detector sees it, so neither the helper's
                    // onDown nor the starting-value capture runs.
                    return false;
                }
            }

            // The helper's mode still holds the value from the scroll here, because only its
            // onDown resets it.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 放开的时候，顺便通知进度改变
                PlayerGestureHelper.GestureMode gestureMode = mGestureHelper.getGestureMode();
                if (gestureMode == PlayerGestureHelper.GestureMode.PROGRESS) {
                    if (mGestureListener != null && (mGestureEnableFlag & GESTURE_ENABLE_PROGRESS) != 0) {
                        // Reports the last value worked out by the progress scroll callback.
                        mGestureListener.onGestureProgressUp(mNewProgress, mDuration);
                    }
                }
                // NONE means no scroll passed the slop, for example a tap, so no scroll-end event
                // is sent.
                if (gestureMode == PlayerGestureHelper.GestureMode.PROGRESS
                        || gestureMode == PlayerGestureHelper.GestureMode.BRIGHTNESS
                        || gestureMode == PlayerGestureHelper.GestureMode.VOLUME) {
                    if (mGestureListener != null) {
                        mGestureListener.onScrollGestureEnd();
                    }
                }

            }

            // The helper's onDown returns true, so the press is consumed and the detector keeps
            // receiving the rest of the gesture.
            return mGestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 手势控制手势
     *
     * @param gestureEnableFlag     标志
     */
    @SuppressWarnings("unused")
    public void setGestureEnable(boolean enable, int gestureEnableFlag) {
        // Replaces the whole mask rather than merging into it; the master switch is checked before
        // any flag.
        mGestureEnable = enable;
        mGestureEnableFlag = gestureEnableFlag;
    }

    /**
     * 获取手势状态
     *
     * @return  手势标志
     */
    public int getGestureEnableFlag() {
        // Returns the mask as last set, which is all five flags unless changed.
        return mGestureEnableFlag;
    }

    /**
     * 手势控制手势
     *
     * @param enable     标志
     */
    public void setGestureEnable(boolean enable) {
        // Changes only the master switch; the flag mask is kept.
        mGestureEnable = enable;
    }

    /**
     * 设置是否启用边缘触发
     *
     * @param edgeGestureEnable     边缘触发
     */
    @SuppressWarnings("unused")
    public void setEdgeGestureEnable(boolean edgeGestureEnable) {
        // When false, onTouch drops presses that land in the border band measured by isEdge.
        mEdgeGestureEnable = edgeGestureEnable;
    }

    /**
     * 设置边缘触发区域大小（上下左右）
     * @param edgeGestureInterval   dp
     */
    @SuppressWarnings("unused")
    public void setEdgeGestureInterval(int edgeGestureInterval) {
        // Stored in pixels: for example 20 dp at density 3.0 becomes 60 px.
        mEdgeInterval = dp2px(edgeGestureInterval);
    }

    /**
     * The band applies only when both sides are more than twice its width; a smaller view has no
     * edge. Example: width 1080 and band 60 make x < 60 or x > 1020 an edge.
     */
    private boolean isEdge(float x, float y, int width, int height) {
        return width > 2 * mEdgeInterval
                && height > 2 * mEdgeInterval
                && (x < mEdgeInterval || y < mEdgeInterval
                || x > width - mEdgeInterval || y > height - mEdgeInterval);
    }

    /**
     * 设置手势监听
     * @param gestureListener   gestureListener
     */
    public void setGestureListener(GestureListener gestureListener) {
        // May be null; every callback checks for null before using it.
        mGestureListener = gestureListener;
    }

    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, for example 15 dp × 1.5 = 22.5,
        // which becomes 23.
        return (int)(dp * density + 0.5f);
    }

    /**
     * Connects the helper's raw motion events to window brightness, stream volume and seek
     * position, using the starting values taken in onDown.
     */
    class MyPlayerGestureListener implements PlayerGestureHelper.OnPlayerGestureListener {

        @Override
        public void onGestureBrightness(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mGestureEnable && (mGestureEnableFlag & GESTURE_ENABLE_BRIGHTNESS) != 0 && mGestureListener != null) {
                // Measured from the press point, so moving the finger up gives a positive offset.
                float offsetY = e1.getY() - e2.getY();
                // A swipe over the full height changes brightness by 2.0; for example, height 600
                // and a swipe up of 150 gives 0.5 + 0.5 = 1.0.
                float newBrightness = mOldBrightness + (offsetY * 2) / getHeight();

                // Keeps brightness in the 0..1 range that screenBrightness accepts.
                if (newBrightness < 0.f) {
                    newBrightness = 0.f;
                } else if (newBrightness > 1.0f) {
                    newBrightness = 1.0f;
                }

                // Without a window the value is not applied, but the listener is still told about
                // it.
                if (mWindow != null) {
                    WindowManager.LayoutParams attributes = mWindow.getAttributes();
                    attributes.screenBrightness = newBrightness;
                    mWindow.setAttributes(attributes);
                }

                mGestureListener.onGestureBrightness(newBrightness);
            }
        }

        @Override
        public void onGestureVolume(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 如果开启了使用手势，还开启了音量调整，而且注册了接口
            if (mGestureEnable && (mGestureEnableFlag & GESTURE_ENABLE_VOLUME) != 0 && mGestureListener != null) {
                // 滑动后Y坐标计算
                float offsetY = e1.getY() - e2.getY();
                // 根据参数，算出音量新值
                int newVolume = (int)(mOldVolume + (mMaxVolume * 2 * offsetY) / getHeight());
                // 调整下新值
                if (newVolume < 0) {
                    // Clamped to 0..max before it is set on the music stream; mAudioManager was
                    // fetched in onDown under the same guard.
                    newVolume = 0;
                } else if (newVolume > mMaxVolume) {
                    newVolume = mMaxVolume;
                }

                // 修改音量
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume,
                        AudioManager.FLAG_PLAY_SOUND);

                // 通知外部
                mGestureListener.onGestureVolume(newVolume, mMaxVolume);
            }
        }

        @Override
        public void onGestureProgress(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 如果开启了使用手势，还开启了进度调整，而且注册了接口
            if (mGestureEnable && (mGestureEnableFlag & GESTURE_ENABLE_PROGRESS) != 0 && mGestureListener != null) {
                // The duration is fetched again if it was 0 at the press. A swipe across the full
                // width moves by duration/1, /2, /3, /5 or /10 as the length passes 3, 10, 30 and
                // 60 minutes. Example: 2,400,000 ms (40 min), width 1000 and a swipe of 250 right
                // give 0.25 × 2,400,000 / 5 = 120,000 ms forward from the starting progress.
                if (mDuration == 0) {
                    mDuration = mGestureListener.getDuration();
                }
                // 滑动后X坐标计算
                float offsetX = e2.getX() - e1.getX();
                // 根据参数，算出进度新值(毫秒)
                if (mDuration >= 1000 * 60 * 60) {
                    // 1小时以上触发因子为 (/=10)
                    mNewProgress = (int)(mOldProgress + offsetX / getWidth() * mDuration / 10.0f);
                } else if (mDuration >= 1000 * 60 * 30) {
                    // 30分钟以上触发因子为 (/=5)
                    mNewProgress = (int)(mOldProgress + offsetX / getWidth() * mDuration / 5.0f);
                } else if (mDuration >= 1000 * 60 * 10) {
                    // 10分钟以上触发因子为 (/=3)
                    mNewProgress = (int)(mOldProgress + offsetX / getWidth() * mDuration / 3.0f);
                } else if (mDuration >= 1000 * 60 * 3) {
                    // 3分钟以上触发因子为 (/=2)
                    mNewProgress = (int)(mOldProgress + offsetX / getWidth() * mDuration / 2.0f);
                } else {
                    // 3分钟以内触发因子为 (/=1)
                    mNewProgress = (int)(mOldProgress + offsetX / getWidth() * mDuration);
                }

                // 调整下新值
                if (mNewProgress > mDuration) {
                    // Clamped to 0..duration; if the duration is still 0, the result is always 0.
                    mNewProgress = mDuration;
                } else if (mNewProgress < 0) {
                    mNewProgress = 0;
                }

                // 通知外部进度改变
                mGestureListener.onGestureProgress(mNewProgress, mDuration);
            }
        }

        /**
         * Comes from onSingleTapConfirmed, so it fires only once the detector has ruled out a
         * double tap.
         */
        @Override
        public void onGestureSingleTap(MotionEvent event) {
            // 如果开启手势，以及单机手势，而且注册了接口
            if (mGestureEnable && (mGestureEnableFlag & GESTURE_ENABLE_SINGLE_TAP) != 0 && mGestureListener != null) {
                // 通知点击事件
                mGestureListener.onGestureSingleTap();
            }
        }

        @Override
        public void onGestureDoubleTap(MotionEvent event) {
            // 如果开启手势，以及双击手势，而且注册了接口
            if (mGestureEnable && (mGestureEnableFlag & GESTURE_ENABLE_DOUBLE_TAG) != 0 && mGestureListener != null) {
                // 通知双击事件
                mGestureListener.onGestureDoubleTap();
            }
        }

        /**
         * Records every starting value for the press; if the view is disabled or no listener is
         * set, the values from the last press stay.
         */
        @Override
        public void onDown(MotionEvent event) {
            if (mGestureEnable && mGestureListener != null) {
                // 记录视频信息
                mDuration = mGestureListener.getDuration();
                mOldProgress = mGestureListener.getCurrent();
                // Volume scrolls rely on this manager, so they work only after a press has passed
                // this guard.
                mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                mOldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mWindow = mGestureListener.getActivityWindow();
                if (mWindow != null) {
                    WindowManager.LayoutParams attributes = mWindow.getAttributes();
                    mOldBrightness = attributes.screenBrightness;
                    // With no brightness override, the window follows the system level, which is
                    // not read here, so 0.5 is used as the start.
                    if (mOldBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                        mOldBrightness = 0.5f;
                    }
                }

                // Called last, so the listener can rely on the starting values already being
                // recorded.
                mGestureListener.onDown();
            }
        }
    }
}
