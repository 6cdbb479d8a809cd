/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos.utils.media;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/** Durations of audio and video files. */
public final class DurationUtils {
    private DurationUtils() {
    }

    /** The file's duration in ms, or 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    /** ms as m:ss, or h:mm:ss from an hour up; a part second counts as a whole one. */
    public static String format(long durationMs) {
        long seconds = (durationMs + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
