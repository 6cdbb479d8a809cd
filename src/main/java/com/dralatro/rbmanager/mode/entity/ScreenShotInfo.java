/*
 * Holds a screenshot's IMEI, image URL and time as strings, all set by the constructor.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.modeule.screenshot.ScreenShotResponse;

public class ScreenShotInfo {

    private String imei;
    private String shotUrl;
    private String shotTime;

    /**
     * This field is public and not set by the constructor, so it stays null until a caller assigns
     * it.
     */
    public ScreenShotResponse.ScreenshotBean screenshotBean;

    public ScreenShotInfo(String imei, String shotUrl, String shotTime) {
        this.imei = imei;
        this.shotUrl = shotUrl;
        this.shotTime = shotTime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getShotUrl() {
        return shotUrl;
    }

    public void setShotUrl(String shotUrl) {
        this.shotUrl = shotUrl;
    }

    public String getShotTime() {
        return shotTime;
    }

    public void setShotTime(String shotTime) {
        this.shotTime = shotTime;
    }
}
