/*
 * Mutable carrier for a device's mode change: imei, callType, signal, system_mode and status. Each
 * field has its own setter and is not validated, so an unset int reads as 0 and an unset imei as
 * null.
 */
package com.dralatro.rbmanager.mode.event;

public class ChangeSystemModeEvent {
    private int callType;
    private String imei;
    private int signal;
    private int system_mode;
    private int status;

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getSystem_mode() {
        return system_mode;
    }

    public void setSystem_mode(int system_mode) {
        this.system_mode = system_mode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
