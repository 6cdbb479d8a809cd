/* Stand-in for Downloader (com.download.library:Downloader:4.1.x): not served by the registry; only the members this project calls. Downloads go through the served OkHttp. */
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Hears a download's progress. */
public interface DownloadingListener {

    /** Marks a callback that wants the main thread; every callback here runs there. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    void onProgress(String url, long downloaded, long length, long usedTime);
}
