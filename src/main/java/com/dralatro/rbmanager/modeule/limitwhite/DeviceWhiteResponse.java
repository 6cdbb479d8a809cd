/*
 * Holds the device's current whitelist as WhiteBean entries, next to errno and errmsg. It can only
 * be read through getters.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import java.util.List;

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
        private List<WhiteBean> whitelist;

        /**
         * Returns the list field itself, or null if it was never set.
         */
        public List<WhiteBean> getWhitelist() {
            return whitelist;
        }
    }
}
