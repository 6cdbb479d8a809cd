package com.dralatro.rbmanager.net;

/**
 * A reply that arrived but reported failure (see HttpResultFunc).
 */
public class ApiException extends RuntimeException {

    private final int errno;

    public ApiException(int errno, String errmsg) {
        super(errmsg);
        this.errno = errno;
    }

    public int getErrno() {
        return errno;
    }
}
