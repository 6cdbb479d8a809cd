package com.dralatro.rbmanager.util;

import android.content.Context;
import android.content.Intent;

/**
 * Pictures picked from the gallery.
 */
public class ImageUtils {

    /** The file path of the picture the gallery returned. */
    public static String getResultPath(Context context, Intent data) {
        return MediaFileTools.getInstance(context).getPath(data.getData());
    }
}
