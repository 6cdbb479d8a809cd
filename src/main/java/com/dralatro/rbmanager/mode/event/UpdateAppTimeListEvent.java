/*
 * Carries one app's entry for a time-list update: pack_name, app_name, type, status, a dlyGetFlag
 * boolean, and appusetime and resttime held as strings rather than ints. The fields are
 * independent and unchecked, so an unset int reads as 0, the flag as false and a string as null.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateAppTimeListEvent {
    private String appusetime;
    private String pack_name;
    private String resttime;
    private int status;
    private boolean dlyGetFlag;
    private String app_name;
    private int type;

    public String getAppusetime() {
        return appusetime;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getResttime() {
        return resttime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDlyGetFlag() {
        return dlyGetFlag;
    }

    public void setDlyGetFlag(boolean dlyGetFlag) {
        this.dlyGetFlag = dlyGetFlag;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
