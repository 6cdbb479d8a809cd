/* Stand-in for Downloader (com.download.library:Downloader:4.1.x): not served by the registry; only the members this project calls. Downloads go through the served OkHttp. */
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a download was asked for, and where its file went. */
public class Extra {
    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;
    int retry;
    long blockMaxTime = 10 * 60 * 1000L;
    File file;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public File getFile() {
        return file;
    }
}
