package com.dralatro.rbmanager.web;

/**
 * A page's request to open (control other than 1) or share (control 1) a WeChat mini program.
 */
public class AppletEntity {
    private int control;
    private String userName;
    private String path;
    private String webpageUrl;
    private String title;
    private String description;
    private String hdImageData;

    public int getControl() {
        return control;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHdImageData() {
        return hdImageData;
    }
}
