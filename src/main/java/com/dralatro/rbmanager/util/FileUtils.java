package com.dralatro.rbmanager.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file a crop writes the new avatar into, and its shared Uri.
 */
public class FileUtils {

    /** The Uri of the last file made by createImageFile, null once it is deleted. */
    public static Uri uri;
    private static File sFile;

    public static File createImageFile(Context context, boolean isCrop) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        sFile = new File(dir, (isCrop ? "crop_" : "img_") + System.currentTimeMillis() + ".jpg");
        try {
            sFile.createNewFile();
        } catch (IOException e) {
            LogCat.error("FileUtils", "createImageFile: " + e);
        }
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", sFile);
        return sFile;
    }

    /** The file behind a Uri made by createImageFile, or null. */
    public static File getCropFile(Context context, Uri cropUri) {
        return cropUri != null && cropUri.equals(uri) ? sFile : null;
    }

    public static void deleteCropUri(Context context) {
        if (sFile != null) {
            sFile.delete();
        }
        sFile = null;
        uri = null;
    }

    /**
     * The file path behind a picked or cropped picture: the path of a file Uri, the media store's path of a content
     * Uri, or else a copy in the cache; null when the Uri can't be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex("_data") >= 0 && c.getString(c.getColumnIndex("_data")) != null) {
                return c.getString(c.getColumnIndex("_data"));
            }
        } catch (RuntimeException ignored) {
            // not a media store Uri: copied below
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
