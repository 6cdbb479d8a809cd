package com.dralatro.rbmanager.util;

import android.media.MediaPlayer;

/**
 * Plays a homework voice clip without holding the main thread while its source loads.
 */
public class AudioPlayUtil {

    /**
     * Prepares the player in the background and starts it once the source is ready. A source that
     * fails to load shows failText and then ends as a completion.
     */
    public static void prepareAndStart(MediaPlayer mediaPlayer, final String failText) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                UIUtils.showToast(failText);
                return false;
            }
        });
        mediaPlayer.prepareAsync();
    }
}
