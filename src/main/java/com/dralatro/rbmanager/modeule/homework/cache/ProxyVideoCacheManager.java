package com.dralatro.rbmanager.modeule.homework.cache;

import android.content.Context;

import com.dralatro.rbmanager.net.ServerSetting;
import com.dralatro.rbmanager.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cache of homework videos. A video plays from the app's cache once a copy is there; the first time it
 * plays from its address while a copy is fetched in the background for the next time.
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager sProxy;

    private final File mDir;
    private final OkHttpClient mClient = ServerSetting.apply(new OkHttpClient.Builder()).build();
    /**
     * Holds the paths of files being downloaded. When add() returns false a download is already
     * running, which stops repeated calls for the same URL from starting a second one.
     */
    private final Set<String> mFetching = Collections.synchronizedSet(new HashSet<String>());

    private ProxyVideoCacheManager(Context context) {
        // Takes the application context so the singleton holds no Activity; the folder itself is
        // created just before the first write.
        mDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new ProxyVideoCacheManager(context);
        }
        return sProxy;
    }

    /** The cached copy's file URL when there is one, else url (and a copy is fetched). */
    public String getProxyUrl(String url) {
        // Inputs that don't start with http, such as null or local paths, are returned untouched
        // and never cached.
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = new File(mDir, MD5Util.getMd5(url));
        if (file.isFile()) {
            return "file://" + file.getAbsolutePath();
        }
        fetch(url, file);
        return url;
    }

    private void fetch(String url, final File file) {
        Request request = new Request.Builder().url(url).build();
        if (!mFetching.add(file.getPath())) {
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mFetching.remove(file.getPath());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A failed status, a missing body or a folder that can't be created closes the
                    // response and gives up. The finally block still clears the in-flight mark, so
                    // a later call can retry.
                    if (!response.isSuccessful() || response.body() == null || !(mDir.isDirectory() || mDir.mkdirs())) {
                        response.close();
                        return;
                    }
                    // Writing to a .part sibling means isFile() in getProxyUrl never sees a
                    // half-written video; only the rename makes it visible.
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    // If the rename fails, the partial copy is deleted so the next call downloads
                    // again.
                    if (!part.renameTo(file)) part.delete();
                } finally {
                    mFetching.remove(file.getPath());
                }
            }
        });
    }
}
