/*
 * Bound Android service that records microphone audio to a file, plays a file back, and plays
 * audio clips from the app's assets. Clients reach this work through RecordBinder, whose methods
 * delegate to the service's public methods; a start command carrying a "filename" extra plays that
 * asset clip. The recorder, the file player and the asset player sit in three separate fields, so
 * a clip can play alongside recording or playback. Progress goes to the EventBus default bus as
 * RecordEvent objects: id 2 with "rec_start" once recording starts, and id 1 with "play_end" when
 * file playback ends.
 */
package com.dralatro.rbmanager.AppMarketControl.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dralatro.rbmanager.AppMarketControl.event.RecordEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class RecordingService extends Service
{
    private static final String TAG = "RecordingService";

    /**
     * Path of the last file given to recording or playback; both code paths overwrite it.
     */
    private String mFileName = null;

    private MediaRecorder mRecorder = null;

    private MediaPlayer
            mMediaPlayer = null,
            mAssetMp = null;

    /**
     * One binder instance, returned to every client that binds.
     */
    private RecordBinder mBinder = new RecordBinder();

    public RecordingService ()
    {
    }
    @Override
    public IBinder onBind (Intent intent) {
        return mBinder;
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
    @Override
    public int onStartCommand (Intent intent, int flags, int startId)
    {
        // A sticky restart delivers a null intent.
        String musicName = intent != null ? intent.getStringExtra("filename") : null;
        // A null or empty name does nothing; otherwise the current clip is stopped first, so only
        // one asset clip plays at a time.
        if (musicName != null && ! musicName.equalsIgnoreCase(""))
        {
            stopAssetMusic();
            playAssetMusic (musicName);
        }
        // START_STICKY lets the system restart the service after it is killed, which is why a null
        // intent is handled above.
        return START_STICKY;
    }
    @Override
    public void onDestroy()
    {
        // The null checks skip teardown for work that was never started or has already been
        // stopped.
        if (mRecorder != null)
        {
            stopServiceRecording();
        }
        if (mMediaPlayer != null)
        {
            stopServicePlaying();
        }
        super.onDestroy();
    }
    /**
     * Every method here returns true whatever happens, so callers learn of failures only through
     * logs and the absence of events.
     */
    public class RecordBinder extends Binder
    {
        /**
         * start recording.
         */
        public boolean startRecording(String fileName)
        {
            Log.d(TAG, "startRecord executed");
            startServiceRecording (fileName);
            return true;
        }

        /**
         * stop recording.
         */
        public boolean stopRecording()
        {
            Log.d(TAG, "stopRecord executed");
            stopServiceRecording();
            return true;
        }

        /**
         * Play record.
         */
        public boolean playRecord (String fileName)
        {
            Log.d(TAG, "playRecord executed");
            playServiceRecord (fileName);
            return true;
        }

        /**
         * stop playing.
         */
        public boolean stopPlaying()
        {
            Log.d(TAG, "stopRecord executed");
            stopServicePlaying();
            return true;
        }

        /**
         * Play audio in Assets' directory.
         */
        public boolean playAsset(String fileName)
        {
            playAssetMusic (fileName);
            return true;
        }

        /**
         * Close the playing music in assets's directory.
         */
        public boolean stopAsset ()
        {
            stopAssetMusic();
            return true;
        }
    }

    /**
     * start recording.
     * @param filename file's name
     */
    public void startServiceRecording(String filename)
    {
        mFileName = filename;
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source before output format, and output format
        // before output file and encoder, all before prepare.
        mRecorder.setAudioSource (MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat (MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile (mFileName);
        mRecorder.setAudioEncoder (MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels (1);
        try
        {
            mRecorder.prepare();
            mRecorder.start();
            // The rec_start event is posted only after start() returns; on IOException the
            // recorder is released and cleared, so the stop path and onDestroy skip it.
            RecordEvent event = new RecordEvent();
            event.setId(2);
            event.setMsg("rec_start");
            EventBus.getDefault().post(event);
        }
        catch (IOException e)
        {
            Log.e (TAG, "prepare() failed");
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * stop recording.
     */
    public void stopServiceRecording ()
    {
        // A broad catch is used because MediaRecorder.stop() throws a RuntimeException when no
        // valid audio was captured, for example when stop follows start almost at once.
        try
        {
            if (mRecorder != null)
            {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Play audio.
     * @param filename file's name
     * @return always true
     */
    public boolean playServiceRecord (String filename)
    {
        if (mMediaPlayer != null)
        {
            // Each call builds a fresh player, so the old one is released first to free its native
            // resources.
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try
        {
            mFileName = filename;
            mMediaPlayer.setDataSource (mFileName);
            // prepareAsync returns at once; playback begins only when the prepared callback runs.
            mMediaPlayer.prepareAsync();
            //When preparing successively, start playing it.
            mMediaPlayer.setOnPreparedListener (new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared (MediaPlayer mediaPlayer)
                {
                    mMediaPlayer.start();
                }
            });
            //play over, to reset status.
            mMediaPlayer.setOnCompletionListener (new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion (MediaPlayer mediaPlayer) {
                    // The player is torn down and its field cleared before play_end is posted, so
                    // a listener reacting to the event finds no active player.
                    stopServicePlaying();
                    RecordEvent event = new RecordEvent();
                    event.setId(1);
                    event.setMsg("play_end");
                    EventBus.getDefault().post(event);
                }
            });
            //play error.
            mMediaPlayer.setOnErrorListener (new MediaPlayer.OnErrorListener()
            {
                @Override
                public boolean onError (MediaPlayer mediaPlayer, int i, int i1)
                {
                    // Returning false lets MediaPlayer go on to call the completion listener, so
                    // an error also releases the player and posts play_end.
                    return false;
                }
            });
        }
        catch (IOException e)
        {
            Log.e (TAG, "prepare() failed");
        }
        return true;
    }

    /**
     * stop playing.
     * @return always true
     */
    public boolean stopServicePlaying()
    {
        // The null check and the clearing make repeated calls harmless: a second call finds null
        // and returns.
        if (mMediaPlayer != null)
        {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        return true;
    }

    /**
     * Play background music.
     * @param name music's name
     * @return always true
     */
    public boolean playAssetMusic (String name)
    {
        if (mAssetMp != null)
        {
            mAssetMp.release();
        }
        mAssetMp = new MediaPlayer();
        try
        {
            // openFd works only on assets stored uncompressed in the package; for compressed ones
            // it throws FileNotFoundException, an IOException caught below.
            AssetFileDescriptor fileDescriptor = getAssets().openFd (name);
            mAssetMp.setDataSource (fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            fileDescriptor.close();
            mAssetMp.prepareAsync();
            //When preparing successively, start playing it.
            mAssetMp.setOnPreparedListener (new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared (MediaPlayer mediaPlayer)
                {
                    mAssetMp.start();
                }
            });
            // play over.
            mAssetMp.setOnCompletionListener (new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion (MediaPlayer mediaPlayer)
                {
                    // A finished clip releases itself; because onError returns false, a playback
                    // error ends up here too.
                    stopAssetMusic();
                }
            });
            //Playing error.
            mAssetMp.setOnErrorListener (new MediaPlayer.OnErrorListener()
            {
                @Override
                public boolean onError (MediaPlayer mediaPlayer, int i, int i1)
                {
                    return false;
                }
            });
        }
        catch (IOException e)
        {
            Log.e (TAG, "prepare() failed");
        }
        return true;
    }

    /**
     * Close the playing music in assets's directory.
     */
    public boolean stopAssetMusic ()
    {
        // Same teardown as stopServicePlaying, applied to the asset player.
        if (mAssetMp != null)
        {
            mAssetMp.stop();
            mAssetMp.reset();
            mAssetMp.release();
            mAssetMp = null;
        }
        return true;
    }
}
