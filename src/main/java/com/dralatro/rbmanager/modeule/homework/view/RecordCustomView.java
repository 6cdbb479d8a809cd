/*
 * Turns a press on an image view into a recording session of at most 60 seconds. Pressing down
 * starts recording and a one-second Timer, and release or cancel stops it. Each tick is posted to
 * the UI thread, where it reports the elapsed count to the OnTouchListener and, at 60, stops the
 * recording itself. create must be called with an Activity context and a listener before ticks
 * have any effect: ticks are skipped without a listener and are posted through that Activity.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dralatro.rbmanager.util.LogCat;

import java.util.Timer;
import java.util.TimerTask;

public class RecordCustomView extends AppCompatImageView {

    /**
     * Number of ticks delivered since recording started; passed to stopRecording and reset to 0
     * afterwards.
     */
    private int mSecCount = 0;
    private int mBtnStatus = 0;//0:准备状态，1：录音中，2：停止录音
    private Context mCtx;

    private static final String TAG = "RecordCustomView";
    private OnTouchListener mOnTouchListener;
    private TimerTask mTimerTask;
    private Timer mTimer;

    public static  int REC_READY = 0;
    public static  int RECORDING = 1;
    public static  int STOP = 2;


    public RecordCustomView(Context context) {
        super(context);
    }

    public RecordCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogCat.debug(TAG,"ACTION_DOWN");
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP and ACTION_CANCEL stop recording; outside events just log.
                if (mBtnStatus == RECORDING) {
                    stopRecord();
                }
                LogCat.debug(TAG,"ACTION_UP");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogCat.debug(TAG,"ACTION_OUTSIDE");
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mBtnStatus == RECORDING) {
                    stopRecord();
                }
                LogCat.debug(TAG,"ACTION_CANCEL");
                break;
            default:
        }
        // Consuming every event keeps this view receiving the rest of the gesture, including UP
        // and CANCEL.
        return true;
    }

    public void create(Context context,OnTouchListener onTouchListener) {
        this.mCtx = context;
        this.mOnTouchListener = onTouchListener;
    }
    private void startCount() {
        // Cancels any earlier task and timer, so only one runs at a time.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                final TimerTask task = this;
                if (mOnTouchListener != null) {
                    ((Activity) mCtx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops a tick posted by a task that has since been cancelled or
                            // replaced.
                            if (mTimerTask != task) {
                                return;
                            }
                            // The first tick runs at once and reports 0, so ticks report 0 to 59;
                            // the tick about 60 seconds in finds the count at 60 and stops the
                            // recording.
                            if (mSecCount >= 60) {
                                stopRecord();
                            } else {
                                mOnTouchListener.onTick(mSecCount);
                                mSecCount++;
                            }
                        }
                    });
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }
    public void startRecord() {
        startCount();
        // When called from onTouchEvent on the UI thread, the first tick's runnable runs only
        // after this method returns, so it sees the count already reset to 0.
        mSecCount = 0;
        if(mOnTouchListener!=null){
            mOnTouchListener.startRecording();
        }
        mBtnStatus= RECORDING;
    }

    public void destroy(){
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Returns to the ready state without calling the listener, unlike stopRecord.
        mSecCount = 0;
        mBtnStatus= REC_READY;

    }


    public void stopRecord() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Set first: a listener that closes the window sends this view ACTION_CANCEL, which must
        // not stop the recording a second time.
        mBtnStatus = STOP;
        if(mOnTouchListener!=null){
            // The value passed is the tick count: a release after 3 ticks (0, 1, 2) reports 3.
            mOnTouchListener.stopRecording(mSecCount);
         }

        mSecCount = 0;
    }
    private boolean isTooShort(){
        return mSecCount < 1;
    }
    public interface OnTouchListener {
         void startRecording();
         void stopRecording(int seconds);
        void recordTooShort();
        void onTick(int secCount);
    }


}
