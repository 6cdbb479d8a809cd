package com.dralatro.rbmanager.modeule.limitwhite;

/**
 * One app of the limited-mode whitelist or of its candidate lists (status 1: on the whitelist).
 */
public class WhiteBean {
    private String app_name;
    private String icon;
    private String pack_name;
    private int status;

    public String getApp_name() {
        return app_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPack_name() {
        return pack_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
