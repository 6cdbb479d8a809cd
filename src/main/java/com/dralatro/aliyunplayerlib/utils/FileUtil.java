package com.dralatro.aliyunplayerlib.utils;

import java.io.File;
import java.io.IOException;

/**
 * Files of the app's media folders.
 */
public class FileUtil {

    /** Makes the folder if needed and puts a .nomedia file in it, so the gallery does not list its media. */
    public static void createNomediaFile(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File nomedia = new File(dir, ".nomedia");
        try {
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            LogUtil.e("createNomediaFile " + dirPath + ": " + e.getMessage());
        }
    }
}
