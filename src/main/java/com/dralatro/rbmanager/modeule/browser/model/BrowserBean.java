/*
 * One browser entry read from a reply: an id, name, url and int duration, plus three further
 * String fields. Other code can only read these values through the getters.
 */
package com.dralatro.rbmanager.modeule.browser.model;

public class BrowserBean {
    private String apiBean;
    private String codeVideoBean;
    private int duration;
    private int id;
    private String name;
    private String url;
    private String videoBean;

    public String getApiBean() {
        return apiBean;
    }

    public String getCodeVideoBean() {
        return codeVideoBean;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoBean() {
        return videoBean;
    }
}
