/*
 * Lets a successful BaseResult pass through unchanged; otherwise throws ApiException with its
 * errno and errmsg, turning it into a stream error.
 */
package com.dralatro.rbmanager.net;

import com.dralatro.rbmanager.net.result.BaseResult;

import io.reactivex.functions.Function;

public class HttpResultFunc<T extends BaseResult> implements Function<T, T> {
    @Override
    public T apply(T t) throws Exception {
        if (!t.isSuccess()) {
            throw new ApiException(t.getErrno(), t.getErrmsg());
        }
        return t;
    }
}
