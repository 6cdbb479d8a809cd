/*
 * Throwable carrying a fixed Chinese message about a customer ID error.
 */
package com.evbelor.libmt810.exception;

public class CustomerCodeException extends Throwable {
    public CustomerCodeException() {
        super("客户ID异常，请联系厂商");
    }
}
