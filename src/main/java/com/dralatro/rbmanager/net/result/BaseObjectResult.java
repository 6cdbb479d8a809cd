package com.dralatro.rbmanager.net.result;

/**
 * A BaseResult whose payload is one object in "data".
 */
public class BaseObjectResult<T> extends BaseResult {

    private T data;

    public T getData() {
        return data;
    }
}
