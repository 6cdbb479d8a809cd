/*
 * Reply to a verification code request: an error number and message, plus a description, a serial,
 * an SMS result and an extra string. Every field has both a getter and a setter, so callers can
 * build or change one as well as read it.
 */
package com.dralatro.rbmanager.mode.response;

public class VerifyCodeResponse {
    private String desp;
    private String errmsg;
    private int errno;
    private String serial;
    private String sms_result;
    private String stringExtra;

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSms_result() {
        return sms_result;
    }

    public void setSms_result(String sms_result) {
        this.sms_result = sms_result;
    }

    public String getStringExtra() {
        return stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }
}
