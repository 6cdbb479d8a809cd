/*
 * Downloads an image over HTTP on a new thread, decodes it to a Bitmap and writes it as a JPEG
 * into the external cache under one fixed file name. downPic starts the worker, which calls getPic
 * and posts the bitmap to handler; handler runs on the looper of the thread that built this
 * object, saves the bitmap with saveBitmap and reports the file through DownCallBack.suc. Failures
 * reach DownCallBack.error from whichever thread hit them.
 */
package com.dralatro.rbmanager.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.dralatro.rbmanager.util.LogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadManager {
    public Context mContext;
    public DownCallBack mCallBack;

    public DownLoadManager(Context context,  DownCallBack downCallBack) {
        mContext = context;
        mCallBack = downCallBack;
    }

    /**
     * Returns at once; the result arrives later through mCallBack, not as a return value.
     */
    public void downPic(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap pic = getPic(context, url);

                Message message = new Message();
                // 100 is the only what value handleMessage acts on; other messages are ignored.
                message.what = 100;
                message.obj = pic;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so this
     * object must be created on a thread with a Looper, such as the main thread, and suc then runs
     * there.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    File file = saveBitmap(mContext, bitmap);
                    if (file != null) {
                        mCallBack.suc(file);
                    }
                }
            }
        }
    };


    /**
     * Blocking network call, so it must not run on the main thread; the response is closed in
     * finally after decoding, then the bitmap is also written to the cache path before being
     * returned.
     */
    public Bitmap getPic(Context context, String url) {
        Bitmap bitmap = null;
        LogCat.debug("downloadImage" , "url = " + url);
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            try {
                InputStream is = response.body().byteStream();
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                response.close();
            }
            saveBitmap(context, bitmap);
            return bitmap;
        } catch (Exception e) {
            mCallBack.error();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the fixed path with a quality 100 JPEG; on any exception it calls error and
     * yields null, and the return sits in finally so it runs after the stream is closed.
     */
    public File saveBitmap(Context context, Bitmap bmp) {
        LogCat.debug("saveBitmap" , "bmp = " + bmp);
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            file = new File(getPath(context));
            fileOutputStream = new FileOutputStream(file.toString());
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
            mCallBack.error();
        }finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
           return file;
        }
    }
    public String getPath(Context context){
        // Fixed file name, so each download replaces the previous file.
        String Filepath = context.getExternalCacheDir()+"/aft_qs.jpeg" ;
        LogCat.debug("getPath mFilePath" , "mFilePath = " + Filepath);
        return Filepath;
    }

    /**
     * suc fires on the handler's thread; error can fire on the worker thread from getPic or on the
     * handler's thread from saveBitmap.
     */
    public interface DownCallBack{
        void suc(File file);
        void error();
    }
}
