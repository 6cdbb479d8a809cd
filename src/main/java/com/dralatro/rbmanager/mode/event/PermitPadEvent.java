/*
 * Carries one device's imei together with appusetime and resttime as ints. Each field has a getter
 * and a setter and no value is checked, so an unset int reads 0.
 */
package com.dralatro.rbmanager.mode.event;

public class PermitPadEvent {
    private int appusetime;
    private String imei;
    private int resttime;

    public int getAppusetime() {
        return appusetime;
    }

    public void setAppusetime(int appusetime) {
        this.appusetime = appusetime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getResttime() {
        return resttime;
    }

    public void setResttime(int resttime) {
        this.resttime = resttime;
    }
}
