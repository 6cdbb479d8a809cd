/*
 * Static helpers for the web screens that share no state: resolving a View measure spec, hashing a
 * string to lowercase hex MD5, matching an 11-digit number that starts with 1, writing images to
 * storage and registering them with the gallery, hiding the soft keyboard, checking whether a list
 * is empty, and converting dp to px. Both image-saving overloads use the same folder name.
 */
package com.dralatro.rbmanager.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtils {

    /**
     * Folder created under the external storage root by the Bitmap overload and under the app's
     * DCIM files directory by the byte-array overload.
     */
    public static final String IMAGE_CACHE_PATH = "AppScreen";

    /**
     * 父容器的布局模式对孩子本身布局参数的限制
     */
    public static int measure(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the spec size, AT_MOST caps the default at it, and UNSPECIFIED keeps the
        // default. For example, a default of 200 gives 150 under AT_MOST 150, 200 under AT_MOST
        // 300, and 300 under EXACTLY 300.
        switch (mode) {
            case View.MeasureSpec.EXACTLY: //精准模式，精准大小显示
                //如果match_parent或具体的值
                defaultSize = size;
                break;
            case View.MeasureSpec.AT_MOST://wrap_content
                defaultSize = Math.min(defaultSize, size);
                break;
            case View.MeasureSpec.UNSPECIFIED://未指定大小，使用默认值
                break;
        }
        return defaultSize;
    }

    /**
     * 测量文本高度
     */
    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float measureHeight = Math.abs(fm.ascent) - fm.descent;
        return measureHeight;
    }

    /**
     * MD5加密
     */
    public static String getMd5(String code) {
        String returnValue = code;
        // Null or empty input comes back unhashed, and the same input is returned if the MD5
        // algorithm is unavailable.
        if (TextUtils.isEmpty(code)) {
            return returnValue;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            md5.update(code.getBytes());
            byte[] m = md5.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                //遍历M获取32位MD5字符串
                int bt = m[i] & 0xFF;
                // Masking with 0xFF turns the signed byte into 0..255. A byte of 10 gives "a",
                // which is padded to "0a", so the 16 digest bytes always yield 32 characters.
                if (bt < 16) {
                    //MD5的计算结果中如果某字节内容低于16，则其内容用一个0来填充；否则直接累加
                    sb.append("0");
                }
                sb.append(Integer.toHexString(bt));
            }
            returnValue = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * 判断手机号码
     */
    public static boolean isPhoneNumber(String phoneNum) {
        // The ^ and $ anchors require the whole string to be a leading 1 plus exactly ten digits,
        // so twelve digits, a leading 0 or embedded spaces fail.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(phoneNum);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存图片到系统相册
     *
     * @param context 上下文
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),
                MyUtils.IMAGE_CACHE_PATH);
        // Holds the return value of Bitmap.compress, but an IOException while opening, writing or
        // closing the file returns false instead.
        boolean isSuccess = false;
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The scanner broadcast is sent only after the stream is closed, so the scanner reads
            // the finished file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return isSuccess;
    }

    /**
     * Writes the bytes unchanged into the app's external DCIM files directory under a .png name,
     * whatever their real format, then passes the path to addImageToGallery. Returns true unless
     * writing throws an IOException.
     */
    public static boolean saveImageToGallery(Context context, byte[] data) {
        File appDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), IMAGE_CACHE_PATH);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data);
                fos.flush();
            } finally {
                fos.close();
            }
            addImageToGallery(context, file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public static void addImageToGallery(Context context, String filePath) {

        File file = new File(filePath);
        try {
            // Inserts the image into the MediaStore images collection with the file name as title.
            // A missing file is only logged, and the scan broadcast below still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * 关闭键盘
     */
    public static void closeInoutDecorView(Activity activity) {
        //获取DecorView
        View view = activity.getWindow().peekDecorView();
        //关闭键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断集合是否为空
     */
    public static <T> boolean isListEmpty(List<T> list) {
        if (list == null || list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据屏幕密度从dp转成px
     */
    public static float dpToPx(Context context, float dpValue) {
        //适配屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;
        // The result is not rounded; with density 1.5, 15dp gives 22.5f.
        return (dpValue * scale);
    }

}
