package com.dralatro.rbmanager.modeule.homework.model;

/**
 * Push from the device: the child asked a homework question (push type 29). The receivers post it as it came.
 */
public class AskReqNotifModel {
    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
