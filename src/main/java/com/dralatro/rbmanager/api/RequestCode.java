/*
 * Holds the response code, zero, that marks a successful request.
 */
package com.dralatro.rbmanager.api;

public class RequestCode {


    public static final int CODE_REQUEST_SUCCESS = 0;   //相应成功

}
