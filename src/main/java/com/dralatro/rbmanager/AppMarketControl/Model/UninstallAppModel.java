/*
 * Mutable holder for a package name plus two int codes, location and type, with no logic beyond
 * getters and setters; the fields start at 0 or null.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class UninstallAppModel {

    private int location;
    private String pack_name;
    private int type;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
