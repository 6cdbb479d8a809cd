/*
 * Exercises audio recording and playback. It binds to RecordingService when created; its buttons
 * start and stop recording through the returned binder and play the recorded file with a
 * MediaPlayer. Recording and playback share one fixed file in the noterecords folder under the
 * external cache directory. It also registers with the default EventBus and toasts each
 * RecordEvent, including the one it posts itself when recording starts. The screen is kept on
 * while recording or playing and released when each stops, and onDestroy unbinds, unregisters and
 * frees the player.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.AppMarketControl.event.RecordEvent;
import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.R;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends Activity{
    private String TAG = "TestActivity";

    /**
     * Set once the service connects; the record buttons call through it, so they depend on the
     * bind having completed.
     */
    private RecordingService.RecordBinder mRecordBinder;
    /**
     * At most one player exists at a time; null when nothing is playing or after release.
     */
    private MediaPlayer mMediaPlayer;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mRecordBinder = (RecordingService.RecordBinder) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_test_dralatro);
        EventBus.getDefault().register(this);

        Intent bindIntent = new Intent(this, RecordingService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
        // onServiceConnected, not during onCreate.
        bindService(bindIntent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbind pairs with the bind in onCreate and the unregister pairs with the register,
        // so neither outlives the activity.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * MAIN mode runs this handler on the UI thread, so the toast is shown from that thread
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(RecordEvent recordEvent){
        Log.d(TAG,":" + recordEvent.toString());
        Toast.makeText(this,""+recordEvent.toString(),Toast.LENGTH_SHORT).show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_startrec_id: {
                Log.d(TAG,TAG + ":" +  "+record");
                // Same path that startPlaying reads, so the play button plays the file this button
                // records to.
                String fpath = getExternalCacheDir().getAbsolutePath() + "/noterecords/test" + ".mp4";
                mRecordBinder.startRecording(fpath);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                RecordEvent recEvent = new RecordEvent();
                recEvent.setId(23322);
                recEvent.setMsg("name");
                // This activity's own onRecordEvent also receives the posted event and toasts it.
                EventBus.getDefault().post(recEvent);
                break;
            }
            case R.id.btn_stoprect_id: {
                Log.d(TAG,TAG + ":" +  "+stop");
                mRecordBinder.stopRecording();
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            }
            case R.id.btn_play_id:{
                Log.d(TAG,TAG + ":" +  "+play");
                startPlaying();
                break;
            }
        }
    }

    private void startPlaying() {
        // Any earlier player is released before a new one is created, so repeated taps do not
        // leave older players holding the file.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            String fpath = getExternalCacheDir().getAbsolutePath() + "/noterecords/test" + ".mp4";
            mMediaPlayer.setDataSource(fpath);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

        } catch (IOException e) {
            // When setDataSource or prepare fails, the player is released and nulled, so onDestroy
            // and later taps do not touch a half-set-up instance.
            Log.e(TAG, "prepare() failed");
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }

        // On completion, stopPlaying frees the player and clears the keep-screen-on flag.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                stopPlaying();

            }
        });
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    private void stopPlaying() {
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        // The field is set to null so that onDestroy and the next startPlaying do not release the
        // same player again.
        mMediaPlayer = null;
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Creates the noterecords folder when it is absent, then passes that folder to
     * FileUtil.createNomediaFile.
     */
    public void setFileNameAndPath(){
        String filepath0  = getExternalCacheDir().getAbsolutePath() + "/noterecords";
        File f = new File(filepath0);
        if(!f.exists()) {
            f.mkdir();
        }
        FileUtil.createNomediaFile(filepath0);

        //配置录音文件名
        String fpath = getExternalCacheDir().getAbsolutePath() + "/noterecords/test" + ".mp4";
        File file = new File(fpath);

    }
}
