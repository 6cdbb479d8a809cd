/*
 * Record button view that moves between four states (ready, recording, stopped and playing) on
 * touch, and reports each step through an OnTouchListener callback. create must run first: it
 * stores the callback and starts a Timer. Every second while mStartFlag is set, that Timer reports
 * mSecCount through onTick, increments it, and forces a recording to stop at 60. The timer thread
 * and the UI thread share the status and counters, so the tick body and the state-changing methods
 * synchronize on the view. destroy cancels the timer and returns to the ready state.
 */
package com.dralatro.rbmanager.AppMarketControl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dralatro.rbmanager.R;

import java.util.Timer;
import java.util.TimerTask;

public class RecImageView extends androidx.appcompat.widget.AppCompatImageView {

    private String TAG = "RecImageView";

    /**
     * Turns the per-second count on or off. Only resetCount and playRecord set it, so a recording
     * is timed only after a caller invokes resetCount.
     */
    private boolean mStartFlag = false;

    private int mSecTotal = 0;

    private int mSecCount = 0;

    private int mBtnStatus = 0; // 0="REC_READY",1="RECORDING",2="STOP",3="PLAYING"

    private int mDownStatus = 0; // mBtnStatus when the current press began

    public static int REC_READY = 0;

    public static int RECORDING = 1;

    public static int STOP = 2;

    public static int PLAYING = 3;

    private Context mCtx;

    private Timer mTimer;

    private TimerTask mTimerTask;

    private OnTouchListener mOnTouchListener;

    public RecImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            // 按下时
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "ACTION_DOWN");
                // Remembering the state at press time lets ACTION_UP tell a fresh press on the
                // stopped button from a press whose recording the timer ended meanwhile.
                mDownStatus = mBtnStatus;
                if (mBtnStatus == REC_READY) {
                    mBtnStatus = RECORDING;
                    setBg(mBtnStatus, false);
                    if (mBtnStatus == RECORDING) {
                        // The recording background is cast to AnimationDrawable, so that drawable
                        // must be an animation list or this cast throws.
                        AnimationDrawable ad = (AnimationDrawable) getBackground();
                        if (ad != null) {
                            ad.start();
                        }
                    }
                    startRecord();
                } else if (mBtnStatus == STOP) {
                    setBg(mBtnStatus, false);
                } else if (mBtnStatus == PLAYING) {
                    setBg(mBtnStatus, false);
                }
                break;
            // 监听手指放开时
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "ACTION_UP");
                if (mBtnStatus == RECORDING) { // 录音中
                    // Example: with counting on and mSecCount 3, the recording is kept and the
                    // button shows play. With mSecCount 1, or with counting never turned on, it is
                    // discarded as too short.
                    if (isOver15Sec()) {
                        mBtnStatus = STOP;
                        stopRecord();
                    } else {
                        mBtnStatus = REC_READY;
                        recordTooShort();
                    }
                    setBg(mBtnStatus, true);
                } else if (mBtnStatus == STOP && mDownStatus == STOP) {
                    playRecord();
                } else if (mBtnStatus == PLAYING) {
                    stopPlaying();
                }
                break;
            // 监听手指在异常时(如来电时)
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends a recording the same way as a release; in other states
                // only the released look is restored, so playback keeps going.
                if (mBtnStatus == RECORDING) {
                    if (isOver15Sec()) {
                        mBtnStatus = STOP;
                        stopRecord();
                    } else {
                        mBtnStatus = REC_READY;
                        recordTooShort();
                    }
                    setBg(mBtnStatus, true);
                } else if (mBtnStatus == STOP) {
                    setBg(mBtnStatus, true);
                } else if (mBtnStatus == PLAYING) {
                    setBg(mBtnStatus, true);
                }
                Log.d(TAG, "ACTION_CANCEL");
                break;
        }
        return true;
    }

    public interface OnTouchListener {
        void readyRecording();

        void startRecording();

        void stopRecording();

        void playRecord();

        void stopPlaying();

        void recordTooShort();

        void onTick(int second);
    }

    public void create(Context context, OnTouchListener onTouchListener) {
        mCtx = context;
        mOnTouchListener = onTouchListener;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (RecImageView.this) {
                if (mStartFlag) {
                    if (mOnTouchListener != null) {
                        // onTick gets the value before the increment, so the first report after a
                        // reset is 0.
                        mOnTouchListener.onTick(mSecCount);
                    }

                    // limit over 60s, stop immediately
                    if (mSecCount >= 60 && mBtnStatus == RECORDING) {
                        // View and listener work has to run on the UI thread, so the stop is
                        // posted there; mCtx must be an Activity or the cast below throws.
                        mStartFlag = false;
                        mBtnStatus = STOP;
                        ((Activity) mCtx).runOnUiThread (new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                stopRecord ();
                                setBg (mBtnStatus, true);
                            }
                        });
                    }
                    // Example: on the tick that reports 60, the count rises to 61 here. The posted
                    // stopRecord waits for this lock, so it then stores 61 in mSecTotal.
                    mSecCount ++;
                }
                }
            }
        };
        mTimer.schedule (mTimerTask, 0, 1000); // tick once per second, starting now
        mStartFlag = false;
        mSecCount = 0;
        mBtnStatus = REC_READY;
    }

    public void destroy()
    {
        if (mTimerTask != null)
        {
            // Cancelling both the task and the Timer ends the background timer thread; no further
            // ticks happen until create runs again.
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
        mStartFlag = false;
        mSecCount = 0;
        mSecTotal = 0;
        mBtnStatus = REC_READY;
    }

    public int getSecTotal() {
        return mSecTotal;
    }

    public int getSecCount() {
        return mSecCount;
    }

    public void setSecTotal(int secTotal) {
        mSecTotal = secTotal;
    }

    /**
     * This public form stores the status and shows its released look; the private overload only
     * changes the drawable.
     */
    public void setBg(int status) {
        mBtnStatus = status;
        setBg(status, true);
    }

    private void setBg(int status, boolean isUp) {
        if (status == RECORDING) {
            setBackgroundResource (R.drawable.btn_rec_ani);
        } else if (status == STOP) {
            if (isUp) {
                setBackgroundResource(R.drawable.play_nor);
            } else {
                setBackgroundResource(R.drawable.play_dn);
            }
        } else if (status == PLAYING) {
            if (isUp) {
                setBackgroundResource(R.drawable.bq_stop_up);
            } else {
                setBackgroundResource(R.drawable.bq_stop_down);
            }
        } else {
            setBackgroundResource(R.drawable.bq_record_up);
        }
    }

    public synchronized void readyRecording() {
        mStartFlag = false;
        mSecCount = 0;
        mSecTotal = 0;
        mBtnStatus = REC_READY;
        setBg(mBtnStatus);

        if (mOnTouchListener != null) {
            mOnTouchListener.readyRecording();
        }
    }

    public int getStatus() {
        return mBtnStatus;
    }

    /**
     * Starts counting from 0. A recording started by touch is timed only once this runs, because
     * startRecord leaves counting off.
     */
    public synchronized void resetCount() {
        mStartFlag = true;
        mSecTotal = 0;
        mSecCount = 0;
    }

    public synchronized void startRecord() {
        mStartFlag = false;
        mSecTotal = 0;
        mSecCount = 0;

        if (mOnTouchListener != null) {
            mOnTouchListener.startRecording();
        }
    }

    public synchronized void stopRecord() {
        mStartFlag = false;
        // The elapsed count is kept in mSecTotal for getSecTotal before the counter is cleared.
        mSecTotal = mSecCount;
        mSecCount = 0;

        if (mOnTouchListener != null) {
            mOnTouchListener.stopRecording();
        }
    }

    public synchronized void playRecord() {
        mBtnStatus = PLAYING;
        setBg(mBtnStatus);
        // Playback is timed from 0 for onTick; the 60-second cutoff does not apply, because it
        // checks for RECORDING.
        mStartFlag = true;
        mSecCount = 0;

        if (mOnTouchListener != null) {
            mOnTouchListener.playRecord();
        }
    }

    public synchronized void stopPlaying() {
        mBtnStatus = STOP;
        setBg(mBtnStatus);
        mStartFlag = false;
        mSecCount = 0;

        if (mOnTouchListener != null) {
            mOnTouchListener.stopPlaying();
        }
    }

    public synchronized void recordTooShort()
    {
        mStartFlag = false;
        mSecTotal = mSecCount;
        mSecCount = 0;

        if (mOnTouchListener != null) {
            mOnTouchListener.recordTooShort();
        }
    }

    public boolean isOver15Sec() {
        // The threshold is more than one counted second: with counting on, mSecCount 2 gives true,
        // and any count gives false while counting is off.
        return mStartFlag && mSecCount > 1;
    }

    private void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }
}
