/*
 * Measures a single file, or the total of a directory tree walked recursively, and turns the byte
 * count into either a fixed-unit double or an automatically scaled string. Both public entry
 * points share getFileSize, getFileSizes and the two FormetFileSize overloads. Any exception while
 * measuring is logged and turns the size into 0.
 */
package com.dralatro.rbmanager.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

    //定义GB的计算常量
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值
    //定义MB的计算常量
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    //定义KB的计算常量
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    //定义B的计算常量
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值

    /**
     * String 文件路径path 保留存储大小单位 size 默认保留两位小数
     *
     * @param strFolderPath 文件路径
     */
    public static double getFileOrFilesSize(String strFolderPath, int sizeType) {
        // sizeType should be one of the SIZETYPE constants; any other value returns 0.0. For
        // example, 1536 bytes with SIZETYPE_KB gives 1.5.
        double size = 0;
        File folderPath = new File(strFolderPath);
        long ds = 0;
        try {
            if (folderPath.isDirectory()) {
                ds = getFileSizes(folderPath);
            } else {
                ds = getFileSize(folderPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        size = FormetFileSize(ds, sizeType);
        return size;
    }

    /**
     * 根据文件路径 根据文件大小 自动化生成存储单位 变成KB 变成M 变成GB 变成B
     *
     * @param strFolderPath 文件路径
     * @return 带格式化的文件大小
     */
    public static String getAutoFileOrFilesSize(String strFolderPath) {
        File folderPath = new File(strFolderPath);
        long ds = 0;
        try {
            if (folderPath.isDirectory()) {
                ds = getFileSizes(folderPath);
            } else {
                ds = getFileSize(folderPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(ds);
    }

    /**
     * 取得文件大小 最基础的返回值 long型
     */
    private static long getFileSize(File f) throws Exception {
        // A missing path is not only reported as 0: createNewFile makes an empty file there. If
        // that creation fails, for example because the parent folder does not exist, the exception
        // reaches the caller and the total becomes 0.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            // Opening the stream throws for an unreadable file, and that exception aborts the
            // whole directory sum in the caller.
            fis = new FileInputStream(f);
            try {
                size = f.length();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */

    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // listFiles returns null when the path cannot be listed. The loop then throws, and the
        // caller's catch reports 0 for the entire tree.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小 保留两位小数
     */
    private static String FormetFileSize(long fileS) {
        // Thresholds are powers of 1024. For example, 1536 bytes gives "1.50KB" and 1048576 gives
        // "1.00MB". This format uses the default locale, so the decimal separator may be a comma.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    // 转换文件大小，指定转换的类型
    private static double FormetFileSize(long fileS,int sizeType) {
        // Locale.US fixes the decimal point, so Double.valueOf can parse the formatted text back.
        // DecimalFormat rounds half-even to two places.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }



}
