/*
 * getPath resolves a Uri in three steps: a file Uri's own path, the DATA column when it names a
 * file that exists, or a copy of the stream into the app's cache folder; null only when the copy
 * fails. One shared instance serves all callers.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked media Uri into a file path: the file itself, the media store's path, or else a copy in the
 * cache folder.
 */
public class MediaFileTools {

    private static MediaFileTools sInstance;
    private final Context mContext;

    private MediaFileTools(Context context) {
        // Keeps the application context, so the shared instance holds no activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized MediaFileTools getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaFileTools(context);
        }
        return sInstance;
    }

    public String getPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // Only a DATA path that exists on disk is returned; otherwise the stream is
                // copied.
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception ignored) {
            // not a media store item: copied below
        }
        // getName drops any directory part of the last segment, so the copy lands directly in the
        // cache folder; an earlier copy with the same name is overwritten.
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(mContext.getCacheDir(), name);
        try (InputStream in = mContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getPath();
        } catch (Exception e) {
            // Any failure to open, read or write gives null.
            return null;
        }
    }
}
