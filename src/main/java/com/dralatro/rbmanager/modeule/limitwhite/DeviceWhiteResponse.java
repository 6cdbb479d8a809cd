package com.dralatro.rbmanager.modeule.limitwhite;

public class DeviceWhiteResponse {
    private DeviceWhiteResponse.DataBean data;
    private String errmsg;
    private int errno;

    public DeviceWhiteResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String whitelist;

        public String getWhitelist() {
            return whitelist;
        }
    }
}
