package com.dralatro.rbmanager.web;

/**
 * What a page asks for when it opens another page (callAndroidToOpenNewPage): tab type 1 opens the
 * native page named by path, any other type opens url in the web screen; replace closes the
 * current screen.
 */
public class WebUrlEntity {
    private int tab_type;
    private String url;
    private String path;
    private boolean replace;

    public int getTab_type() {
        return tab_type;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isReplace() {
        return replace;
    }
}
