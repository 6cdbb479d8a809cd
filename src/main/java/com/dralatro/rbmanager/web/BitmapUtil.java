/*
 * Static bitmap helpers: write a bitmap to a JPEG file, read one from a file path, encode one as
 * Base64 JPEG, and shrink encoded bytes toward a size limit by stepping JPEG quality down. The
 * first three print caught exceptions and return false or null. createBitmapThumbnail catches
 * nothing.
 */
package com.dralatro.rbmanager.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Missing parent directories are created first. A bare file name has no parent, so new
     * File(null) throws and the method returns false.
     */
    public static Boolean saveImageToPath(Bitmap bitmap, String savePath, int quality) {
        Boolean result = false;
        try {
            File file = new File(savePath);
            File tempFilePath = new File(file.getParent());
            if (!tempFilePath.exists()) {
                tempFilePath.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public static Bitmap getBitmapFromPath(Context context, String imagePath) {
        Bitmap bitmap = null;

        try {
            Uri imageUri = Uri.fromFile(new File(imagePath));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, halving the decoded
            // image's memory.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            InputStream in = context.getContentResolver().openInputStream(imageUri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String base64Str = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                byte[] imgBytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT wraps the output with newlines, so long images give a multi-line
                // string.
                base64Str = Base64.encodeToString(imgBytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return base64Str;
    }

    /**
     * 调整图片大小
     */
    public static byte[] createBitmapThumbnail(Bitmap sourceBitmap, int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int baosLength = baos.size();;
        int quality = 80;
        int count = 10;
        while (baos.size()  > maxBytes && quality > 5) {
            baos.reset();
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩options%，把压缩后的数据存放到baos中
            quality -= count;
            if (quality == 10) {
                count = 2 ;
            }
        }
        return baos.toByteArray();
    }
}
