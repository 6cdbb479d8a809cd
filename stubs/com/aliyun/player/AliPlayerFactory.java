// Stand-in for Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;

/**
 * Makes players that hold a source and follow the controls, but decode nothing (the decoders and the video
 * service are not here): prepare() with a source reaches the prepared state, without one the error state; no
 * frame is drawn, the position stays where a seek put it and the duration is unknown (0), so play never completes.
 */
public class AliPlayerFactory {
    public static final int ERROR_PLAYBACK_UNAVAILABLE = -1;

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static class Player implements AliPlayer {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private VidAuth mSource;
        private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private int mState = idle;
        private OnPreparedListener mPreparedListener;
        private OnErrorListener mErrorListener;
        private OnStateChangedListener mStateListener;
        private long mPosition;
        private float mSpeed = 1f;
        private boolean mLoop;

        @Override public void setDataSource(VidAuth source) { mSource = source; }
        @Override public void setDisplay(SurfaceHolder holder) { }
        @Override public void setScaleMode(ScaleMode mode) { mScaleMode = mode; }
        @Override public ScaleMode getScaleMode() { return mScaleMode; }
        @Override public long getDuration() { return 0; }
        @Override public long getCurrentPosition() { return mPosition; }
        @Override public void seekTo(long position) { mPosition = Math.max(0, position); }
        @Override public void setSpeed(float speed) { mSpeed = speed; }
        @Override public void setLoop(boolean loop) { mLoop = loop; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { }
        @Override public void setOnInfoListener(OnInfoListener l) { }
        @Override public void setOnPreparedListener(OnPreparedListener l) { mPreparedListener = l; }
        @Override public void setOnErrorListener(OnErrorListener l) { mErrorListener = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { mStateListener = l; }

        @Override
        public void prepare() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSource != null) {
                        setState(prepared);
                        if (mPreparedListener != null) mPreparedListener.onPrepared();
                        return;
                    }
                    setState(error);
                    if (mErrorListener != null) {
                        mErrorListener.onError(new ErrorInfo(ERROR_PLAYBACK_UNAVAILABLE, "no source to play"));
                    }
                }
            });
        }

        @Override public void start() { if (mState == prepared || mState == paused) setState(started); }
        @Override public void pause() { if (mState == started) setState(paused); }
        @Override public void stop() { if (mState != idle && mState != error) setState(stopped); }

        @Override
        public void release() {
            mHandler.removeCallbacksAndMessages(null);
            mState = idle;
        }

        private void setState(int state) {
            mState = state;
            if (mStateListener != null) mStateListener.onStateChanged(state);
        }
    }
}
