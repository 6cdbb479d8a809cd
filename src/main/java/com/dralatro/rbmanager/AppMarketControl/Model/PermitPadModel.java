package com.dralatro.rbmanager.AppMarketControl.Model;

/**
 * Disable state of one device (imei): switch, message shown and end time in seconds; kept in the local table.
 */
public class PermitPadModel {
    private Long id;
    private String imei;
    private String msg;
    private int isopen;
    private long endtime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }
}
