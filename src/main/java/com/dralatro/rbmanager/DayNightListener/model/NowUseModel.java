/*
 * Plain mutable bean describing one app usage record: ten fields, each with a getter and setter,
 * plus a toString that prints all of them in declaration order. Values stay at Java defaults (0,
 * 0L or null) until set, and no setter checks its input.
 */
package com.dralatro.rbmanager.DayNightListener.model;

public class NowUseModel {

    private String app_name;
    private int duration;
    private String icon;
    private String imei;
    private String pack_name;
    /**
     * A long, while duration is an int; the model states no units for either, so callers that
     * combine them must agree on units themselves.
     */
    private long start_time;
    private int tye;
    private int uid;
    private int status;
    private int allow_control;  //允许控制(1 控制，0为不控制)

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes, so an unset icon shows as icon='null',
        // the same as the literal text.
        return "NowUseModel{" +
                "app_name='" + app_name + '\'' +
                ", duration=" + duration +
                ", icon='" + icon + '\'' +
                ", imei='" + imei + '\'' +
                ", pack_name='" + pack_name + '\'' +
                ", start_time=" + start_time +
                ", tye=" + tye +
                ", uid=" + uid +
                ", status=" + status +
                ", allow_control=" + allow_control +
                '}';
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getTye() {
        return tye;
    }

    public void setTye(int tye) {
        this.tye = tye;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAllow_control() {
        return allow_control;
    }

    public void setAllow_control(int allow_control) {
        this.allow_control = allow_control;
    }
}
