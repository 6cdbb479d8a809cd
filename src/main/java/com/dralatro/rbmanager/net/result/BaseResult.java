package com.dralatro.rbmanager.net.result;

/**
 * Envelope of the replies read through RetrofitHelper: errno 0 is success, errmsg tells why not.
 */
public class BaseResult {

    private int errno;
    private String errmsg;

    public boolean isSuccess() {
        return errno == 0;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
