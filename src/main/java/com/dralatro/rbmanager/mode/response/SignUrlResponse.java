/*
 * Models a reply with errno, errmsg and a data block holding a single url string; every value is
 * read-only.
 */
package com.dralatro.rbmanager.mode.response;

public class SignUrlResponse {
    private SignUrlResponse.DataBean data;
    private String errmsg;
    private int errno;

    public SignUrlResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
