/*
 * Holds the status fields and a DataBean of two booleans, self and visit, neither with a setter.
 * Each boolean reads false when its key is missing, while getData() returns null if data itself is
 * absent.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class ExpFilterResponse {
    private ExpFilterResponse.DataBean data;
    private int errno;
    private String msg;
    private int ok;

    public ExpFilterResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private boolean self;
        private boolean visit;

        public boolean isSelf() {
            return self;
        }

        public boolean isVisit() {
            return visit;
        }
    }
}
