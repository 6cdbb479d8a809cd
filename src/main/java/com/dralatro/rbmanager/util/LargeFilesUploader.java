/*
 * uploadLargeFiles builds a client with long read and write timeouts and starts one worker thread
 * that calls upload for each Uri in order. upload streams the file as a multipart part named by
 * displayName and reads the server's JSON status. The loop stops at the first refused file, so
 * files before it stay uploaded. Results reach the callback only through the main-thread Handler.
 */
package com.dralatro.rbmanager.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.dralatro.rbmanager.net.ServerSetting;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads the files a picker returned (content Uris) to the AI file cloud, one request per file,
 * streaming each file from its Uri so that large files are never held in memory. The callback runs
 * on the main thread: onProgress after each file (percent of files done), then onSuccess, or
 * onError with the server's message ("上传超时" when the server does not answer in time).
 */
public final class LargeFilesUploader {

    private static final String UPLOAD_URL = "https://ai-file.vendor.example/api/v1/files/upload/file";
    /**
     * Read and write timeouts in seconds; past them the call throws SocketTimeoutException, which
     * is reported as the timeout message.
     */
    private static final long TIMEOUT_SECONDS = 120;

    public interface UploadCallback {
        void onProgress(int progress);

        void onSuccess();

        void onError(String error);
    }

    private LargeFilesUploader() {
    }

    public static void uploadLargeFiles(Context context, boolean isImage, List<Uri> uris, String sn,
                                        String userId, String childId, UploadCallback callback) {
        // The worker captures only the application's resolver, not the caller's Context.
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = ServerSetting.apply(new OkHttpClient.Builder())
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        new Thread(() -> {
            try {
                for (int i = 0; i < uris.size(); i++) {
                    String error = upload(client, resolver, uris.get(i), isImage, sn, userId, childId);
                    if (error != null) {
                        main.post(() -> callback.onError(error));
                        return;
                    }
                    // Integer percent of files done, e.g. three files give 33, 66, 100; an empty
                    // list skips the loop and goes straight to onSuccess.
                    int progress = (i + 1) * 100 / uris.size();
                    main.post(() -> callback.onProgress(progress));
                }
                main.post(callback::onSuccess);
            } catch (SocketTimeoutException e) {
                main.post(() -> callback.onError("上传超时"));
            } catch (Exception e) {
                main.post(() -> callback.onError("上传失败，请重试！"));
            }
        }, "ai-file-upload").start();
    }

    /** Null when the server took the file, else its message. */
    private static String upload(OkHttpClient client, ContentResolver resolver, Uri uri, boolean isImage,
                                 String sn, String userId, String childId) throws Exception {
        MediaType type = MediaType.parse(isImage ? "image/*" : "application/octet-stream");
        RequestBody file = new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The stream is opened inside writeTo, while OkHttp writes the request, so the
                // file goes straight to the connection and the Source closes it afterwards.
                InputStream in = resolver.openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                try (Source source = Okio.source(in)) {
                    sink.writeAll(source);
                }
            }
        };
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files[]", displayName(resolver, uri), file)
                .build();
        // Query values are escaped with Uri.encode; a null childId is sent as an empty child_id.
        String url = UPLOAD_URL + "?sn=" + Uri.encode(sn) + "&app_id=YOUR_AI_FILE_APP_ID&uid=" + Uri.encode(userId)
                + "&child_id=" + Uri.encode(childId == null ? "" : childId);
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // A missing body parses as an empty object, whose status is not 1, so the default
            // message is returned; errmsg is used when present.
            JSONObject json = new JSONObject(response.body() == null ? "{}" : response.body().string());
            return json.optInt("status") == 1 ? null : json.optString("errmsg", "上传失败，请重试！");
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
            // a file Uri has no provider to ask
        }
        // Fallback when the provider gives no display name: the Uri's last segment, or "file".
        String last = uri.getLastPathSegment();
        return last == null ? "file" : last;
    }
}
