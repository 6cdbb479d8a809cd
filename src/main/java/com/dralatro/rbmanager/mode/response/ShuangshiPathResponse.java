/*
 * Models a reply with a status code, named status rather than errno, an error message and a data
 * block holding one path string. Nothing can be changed after reading.
 */
package com.dralatro.rbmanager.mode.response;

public class ShuangshiPathResponse {
    private ShuangshiPathResponse.DataBean data;
    private String errmsg;
    private int status;

    public ShuangshiPathResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
