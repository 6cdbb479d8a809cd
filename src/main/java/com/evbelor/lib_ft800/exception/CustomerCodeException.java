/*
 * Checked throwable, extending Throwable directly, with a fixed Chinese message.
 */
package com.evbelor.lib_ft800.exception;

public class CustomerCodeException extends Throwable {

    public CustomerCodeException(){
        super("客户ID异常，请联系厂商");
    }
}
