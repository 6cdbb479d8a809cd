/*
 * Mutable holder of a device push, with its IMEI and focus_mode. The setters let code fill it
 * field by field, and toString prints both values.
 */
package com.dralatro.rbmanager.modeule.homework.model;

/**
 * Push from the device: its focus mode changed (1 on, 0 off).
 */
public class FocusModeNotifModel {
    private String imei;
    private int focus_mode;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getFocus_mode() {
        return focus_mode;
    }

    public void setFocus_mode(int focus_mode) {
        this.focus_mode = focus_mode;
    }

    @Override
    public String toString() {
        return "FocusModeNotifModel{imei=" + imei + ", focus_mode=" + focus_mode + "}";
    }
}
