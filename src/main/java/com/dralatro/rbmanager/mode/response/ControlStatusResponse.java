/*
 * Status reply whose DataBean holds a single int, has_control_app; getData returns null when no
 * data was filled, so check it before reading.
 */
package com.dralatro.rbmanager.mode.response;

public class ControlStatusResponse {
    private ControlStatusResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ControlStatusResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int has_control_app;

        public int getHas_control_app() {
            return has_control_app;
        }
    }
}
