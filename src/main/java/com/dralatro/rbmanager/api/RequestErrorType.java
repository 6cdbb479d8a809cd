/*
 * Groups int constants 1 to 5, one per operation, naming which request failed.
 */
package com.dralatro.rbmanager.api;

public class RequestErrorType {

    public static final int getMineProfileError = 1;
    public static final int getBindDeviceList = 2;
    public static final int unbindDevice = 3;
    public static final int getMySimpleInfo =4;
    public static final int uploadUseTime = 5;
}
