/*
 * Records a voice clip from a bottom popup by driving a bound RecordingService. onCreate sets up
 * the record button's touch callbacks, then binds the service; the connection stores the binder,
 * and the start and stop callbacks do nothing until it is set. Starting builds a new output path,
 * shows the recording animation and tells the binder to record to that path. Stopping hides the
 * animation, stops the binder, measures the file with MediaPlayer and reports either onTooShort or
 * onSuccess before dismissing. onDismiss unbinds the service and releases the button.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

import java.io.File;

public class AudioRecordWindow extends BottomPopupView {

    private static final String TAG = "AudioRecordWindow";

    private Context mContext;
    /**
     * Stays null until onServiceConnected runs, so touches made before the service connects are
     * ignored by the guards in the button callbacks.
     */
    private RecordingService.RecordBinder mRecordBinder = null;
    private RecordCustomView btnRec;
    private ImageView mAnimIV;
    /**
     * Holds the path of the current recording; it is rebuilt on every start and read again on stop
     * to measure the file and report it.
     */
    private String mFileName;
    private OnRecordListener mOnRecordListener;
    private TextView tvDuration;

    public AudioRecordWindow(Context context, OnRecordListener onRecordListener) {
        super(context);
        mContext = context;
        mOnRecordListener = onRecordListener;
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRecordBinder = (RecordingService.RecordBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    @Override
    protected void onCreate() {
        super.onCreate();
        mAnimIV = findViewById(R.id.iv_recording_id);
        tvDuration = findViewById(R.id.tv_record_duration);

        btnRec = findViewById(R.id.btn_rec);
        btnRec.create(mContext, new RecordCustomView.OnTouchListener() {
            @Override
            public void startRecording() {
                if (mRecordBinder != null) {
                    startRecordUI();
                    // The path must be built before startRecording, because the binder is given
                    // mFileName as its output file.
                    setFileNameAndPath();
                    mRecordBinder.startRecording(mFileName);
                    LogCat.debug(TAG, "startRecording");
                }
            }

            @Override
            public void stopRecording(int time) {
                if (mRecordBinder != null) {
                    stopRecordUI();
                    mRecordBinder.stopRecording();
                    // The duration comes back in whole seconds, so a clip of 900 ms measures 0 and
                    // is reported as too short; a file MediaPlayer cannot open also measures 0 and
                    // takes the same branch.
                    if (getMediaDuration(mFileName) < 1) {
                        mOnRecordListener.onTooShort();
                    } else {
                        // The reported time is the tick count from the button callback, not the
                        // measured file duration.
                        mOnRecordListener.onSuccess(mFileName, time);
                    }
                    dismiss();
                    LogCat.debug(TAG, "stopRecording");
                }
            }

            @Override
            public void recordTooShort() {
                LogCat.debug(TAG, "recordTooShort");
            }

            @Override
            public void onTick(int time) {
                LogCat.debug(TAG, "time = " + time);
                tvDuration.setText(time + "s");
            }
        });

        Intent intent = new Intent(mContext, RecordingService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives asynchronously
        // through the connection above.
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void startRecordUI() {
        mAnimIV.setVisibility(View.VISIBLE);
        AnimationDrawable anim = (AnimationDrawable) mAnimIV.getBackground();
        if (anim != null) {
            anim.start();
        }
        tvDuration.setText("0s");
    }

    private void stopRecordUI() {
        mAnimIV.setVisibility(View.GONE);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Unbinds the connection bound in onCreate, so each popup instance binds and unbinds once.
        mContext.unbindService(connection);
        btnRec.destroy();
    }

    /**
     * Builds the path as the external cache folder plus "/homework/record", then the current time
     * in milliseconds and ".mp4". The folder is created if absent, and a new timestamp keeps each
     * recording from overwriting an earlier one.
     */
    public void setFileNameAndPath() {
        File f;
        String path = mContext.getExternalCacheDir().getAbsolutePath() + "/homework";
        f = new File(path);
        if (!f.exists()) {
            f.mkdir();
        }
        FileUtil.createNomediaFile(path);
        mFileName = path + "/record";

        mFileName += System.currentTimeMillis() + ".mp4"; //用时间戳定义每个录音的文件名
        LogCat.debug(TAG, "mFileName = " + mFileName);
    }

    /**
     * Opens the file with a synchronous prepare and returns its length in whole seconds. Any
     * exception, such as an unreadable or empty file, yields 0. The finally block releases the
     * player on both paths.
     */
    private int getMediaDuration(String localRecordFile) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(localRecordFile);
            mp.prepare();
            // Integer division truncates, so 2500 ms gives 2.
            int duration = mp.getDuration() / 1000;
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return 0;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.task_audio_popup_layout;
    }

    /**
     * Callbacks to the popup's caller: onSuccess gets the file path and tick count, and onTooShort
     * is called when the file measures under one second.
     */
    public interface OnRecordListener {
        void onSuccess(String fileName, int time);

        void onTooShort();
    }

}
