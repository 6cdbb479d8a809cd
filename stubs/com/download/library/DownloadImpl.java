/* Stand-in for Downloader (com.download.library:Downloader:4.1.x): not served by the registry; only the members this project calls. Downloads go through the served OkHttp. */
package com.download.library;

import android.content.Context;

/** Entry point for downloads. */
public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance(Context context) {
        return INSTANCE;
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context.getApplicationContext());
    }
}
