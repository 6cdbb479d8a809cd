package com.dralatro.rbmanager.net;

/**
 * A request that could not be made, such as one with no network (see SimpleDataSubscriber).
 */
public class NetworkException extends Exception {

    private final int code;

    public NetworkException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
