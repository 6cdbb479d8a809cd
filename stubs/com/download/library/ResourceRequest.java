/* Stand-in for Downloader (com.download.library:Downloader:4.1.x): not served by the registry; only the members this project calls. Downloads go through the served OkHttp. */
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: the URL, its headers and settings, then enqueue() fetches it in the background
 * into the app's download folder. A failed try is repeated up to the retry count. The
 * notification indicator and opening the finished file are not done here.
 */
public class ResourceRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Extra extra = new Extra();

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    public String getUrl() {
        return extra.url;
    }

    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    /** A header with an empty name is not sent. */
    public ResourceRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            extra.headers.put(name, value == null ? "" : value);
        }
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enable) {
        extra.enableIndicator = enable;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        extra.retry = Math.max(0, retry);
        return this;
    }

    /** The longest wait, in ms, for the next bytes before the try fails. */
    public ResourceRequest setBlockMaxTime(long millis) {
        extra.blockMaxTime = millis;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        EXECUTOR.execute(() -> {
            Throwable error = null;
            // Every retry fetches the file again from its first byte, because this stub never
            // sends a Range request. The library can resume a partly downloaded file.
            for (int attempt = 0; attempt <= extra.retry; attempt++) {
                try {
                    download(listener);
                    error = null;
                    break;
                } catch (Exception e) {
                    error = e;
                }
            }
            final Throwable result = error;
            final Uri uri = error == null ? Uri.fromFile(extra.file) : null;
            MAIN.post(() -> listener.onResult(result, uri, extra.url, extra));
        });
    }

    private void download(final DownloadListenerAdapter listener) throws IOException {
        OkHttpClient client = com.dralatro.rbmanager.net.ServerSetting.apply(new OkHttpClient.Builder()
                .readTimeout(extra.blockMaxTime, TimeUnit.MILLISECONDS)).build();
        Request.Builder rb = new Request.Builder().url(extra.url);
        for (Map.Entry<String, String> h : extra.headers.entrySet()) {
            rb.header(h.getKey(), h.getValue());
        }
        try (Response response = client.newCall(rb.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + extra.url);
            }
            ResponseBody body = response.body();
            final long length = body.contentLength();
            final String disposition = response.header("Content-Disposition");
            final String mime = body.contentType() == null ? null : body.contentType().toString();
            extra.file = target(disposition);
            MAIN.post(() -> listener.onStart(extra.url, null, disposition, mime, length, extra));
            long start = System.currentTimeMillis();
            long done = 0;
            long lastReport = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(extra.file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (extra.quickProgress || now - lastReport >= 1000 || done == length) {
                        lastReport = now;
                        final long soFar = done;
                        final long used = now - start;
                        MAIN.post(() -> listener.onProgress(extra.url, soFar, length, used));
                    }
                }
            }
        }
    }

    private File target(String disposition) {
        String name = null;
        if (disposition != null && disposition.contains("filename=")) {
            name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(extra.url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return new File(dir, new File(name).getName());
    }
}
