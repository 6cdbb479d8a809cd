/*
 * Carries one app's install-state change as a type code, package name, app name and status code.
 * It is a plain mutable holder with no logic, so the sender fills each field before handing it on.
 */
package com.dralatro.rbmanager.RemoteAppInstall.event;

public class UpdateAppInstallStatusEvent {

    private int type;
    private String pack_name;
    private String app_name;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
