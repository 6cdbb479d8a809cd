/*
 * Models a reply holding errno, a string named run and a data block with one token string. It has
 * no error message field, and nothing can be changed after reading.
 */
package com.dralatro.rbmanager.mode.response;

public class SWTokenResponse {
    private SWTokenResponse.DataBean data;
    private int errno;
    private String run;

    public SWTokenResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getRun() {
        return run;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
