/*
 * Response holder with a result code, a message and data.is_online. status is the only field with
 * a setter, so it is the one value that code can change after the object is built.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class PadStatusModel {
    private PadStatusModel.DataBean data;
    private String errmsg;
    private int errno;
    private int status;

    public PadStatusModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private int is_online;

        public int getIs_online() {
            return is_online;
        }
    }
}
