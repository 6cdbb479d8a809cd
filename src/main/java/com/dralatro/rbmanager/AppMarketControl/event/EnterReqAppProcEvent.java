package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * A push notice was opened while the app runs: the device (imei) whose request it is about.
 */
public class EnterReqAppProcEvent {
    private String imei;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

}
