package com.dralatro.rbmanager.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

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
}
