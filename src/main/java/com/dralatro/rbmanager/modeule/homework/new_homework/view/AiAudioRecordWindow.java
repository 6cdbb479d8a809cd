/*
 * Shows a bottom popup where the user records an audio clip by pressing a custom record button,
 * while a bound RecordingService does the recording itself. onCreate wires the button and binds
 * the service, but the binder only arrives later in the connection callback, and until then start
 * and stop touches do nothing. On start a new timestamped file path is built and handed to the
 * binder. On stop, MediaPlayer measures the file's real length to choose between the listener's
 * too-short and success callbacks, then the popup dismisses and onDismiss unbinds the service.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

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
import com.dralatro.rbmanager.modeule.homework.view.RecordCustomView;
import com.dralatro.rbmanager.util.LogCat;

import java.io.File;

public class AiAudioRecordWindow extends BottomPopupView {

    private static final String TAG = "AudioRecordWindow";

    private Context mContext;
    private ImageView mAnimIV;
    private TextView tvDuration;
    private TextView tv_notice;
    private String mFileName;
    /**
     * Null until onServiceConnected runs; every recording action checks it before doing anything.
     */
    private RecordingService.RecordBinder mRecordBinder = null;
    private AiAudioRecordWindow.OnRecordListener mOnRecordListener;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on RecordingService returning its RecordBinder from onBind.
            mRecordBinder = (RecordingService.RecordBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private RecordCustomView btnRec;

    public interface OnRecordListener {
        /**
         * fileName is the full path of the recorded file; duration is the whole-second count from
         * the record button's timer, not the length measured from the file.
         */
        void onSuccess(String fileName, int duration);
        void onTooShort();
    }

    public AiAudioRecordWindow(Context context, AiAudioRecordWindow.OnRecordListener listener) {
        super(context);
        mContext = context;
        mOnRecordListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        mAnimIV = (ImageView) findViewById(R.id.iv_recording_id);
        tvDuration = (TextView) findViewById(R.id.tv_record_duration);
        btnRec = (RecordCustomView) findViewById(R.id.btn_rec);
        btnRec.create(mContext, new RecordCustomView.OnTouchListener() {
            @Override
            public void startRecording() {
                if (mRecordBinder != null) {
                    startRecordUI();
                    setFileNameAndPath();
                    // The path must be built first, since the binder records to mFileName and
                    // stopRecording later measures the same field.
                    mRecordBinder.startRecording(mFileName);
                    LogCat.debug(TAG, "startRecording");
                }
            }

            @Override
            public void stopRecording(int seconds) {
                if (mRecordBinder != null) {
                    stopRecordUI();
                    mRecordBinder.stopRecording();
                    // getMediaDuration returns whole seconds, so a 900 ms clip gives 0 and counts
                    // as too short, while 1500 ms gives 1 and succeeds; a file that cannot be read
                    // also gives 0.
                    if (getMediaDuration(mFileName) < 1){
                        mOnRecordListener.onTooShort();
                    }else{
                        mOnRecordListener.onSuccess(mFileName, seconds );
                    }
                    // Dismissing runs onDismiss, which unbinds the service and releases the
                    // button.
                    dismiss();
                    LogCat.debug(TAG, "stopRecording");
                }
            }

            @Override
            public void recordTooShort() {
                LogCat.debug(TAG, "recordTooShort");
            }

            @Override
            public void onTick(int second) {
                LogCat.debug(TAG, "time = " + second);
                // Shows the running second count, e.g. a tick of 5 ends the label with 5s.
                tvDuration.setText("正在录音" + second +"s");
            }
        });
        Intent intent = new Intent(mContext, RecordingService.class);
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void startRecordUI(){
        tv_notice.setVisibility(View.GONE);
        mAnimIV.setVisibility(View.VISIBLE);
        // Assumes the image's background is an AnimationDrawable; a null background is skipped.
        AnimationDrawable animationDrawable = (AnimationDrawable) mAnimIV.getBackground();
        if (animationDrawable != null){
            animationDrawable.start();
        }
        tvDuration.setText("正在录音0s");
    }

    private void stopRecordUI(){
        mAnimIV.setVisibility(View.GONE);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Pairs with the bindService call in onCreate, on the same context.
        mContext.unbindService(connection);
        btnRec.destroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_audio_popup_layout;
    }

    public void setFileNameAndPath(){
        // Builds paths like <external cache>/homework/record<currentTimeMillis>.mp4, so each start
        // gets a new file name.
        String dir = mContext.getExternalCacheDir().getAbsolutePath() + "/homework";
        File saveRootPath = new File(dir);
        if (!saveRootPath.exists()){
            saveRootPath.mkdir();
        }
        FileUtil.createNomediaFile(dir);
        mFileName = dir + "/record";
        mFileName = mFileName + System.currentTimeMillis();
        mFileName += ".mp4";
        LogCat.debug(TAG, "mFileName = " + mFileName);
    }

    /**
     * Measures the clip length in whole seconds by preparing a MediaPlayer on the file; any
     * failure is logged and yields 0.
     */
    private int getMediaDuration(String path) {
        int duration = 0;
        MediaPlayer ylmf = null;
        try {
            ylmf = new MediaPlayer();
            ylmf.setDataSource(path);
            ylmf.prepare();
            // getDuration is in milliseconds and integer division truncates, e.g. 2999 becomes 2.
            duration = ylmf.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ylmf != null) {
                // Released in finally so the player is freed on both success and failure.
                ylmf.release();
            }
        }
        return duration;
    }

}
