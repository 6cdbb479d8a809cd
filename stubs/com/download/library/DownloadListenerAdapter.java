/* Stand-in for Downloader (com.download.library:Downloader:4.1.x): not served by the registry; only the members this project calls. Downloads go through the served OkHttp. */
package com.download.library;

import android.net.Uri;

/** Hears how a download starts, goes and ends, on the main thread; every method does nothing until overridden. */
public class DownloadListenerAdapter implements DownloadingListener {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** throwable is null on success, and path then names the saved file. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
