/*
 * Event pairing an app package name with an int status, both public and set by the constructor.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateAppRecordEvent {
    public UpdateAppRecordEvent(String appPackage, int status) {
        this.appPackage = appPackage;
        this.status = status;
    }

    public String appPackage;
    public int status;
}
