/*
 * Extension functions on ApiResponse that run a caller block chosen by the response code and
 * return the same response, so doError and doSuccess can be chained in either order.
 */
package com.evbelor.familyprint.release.model.remote

import atlas.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 自己封装给后端对接的错误处理
 */

suspend fun <T> ApiResponse<out T>.doError(errorBlock:(suspend CoroutineScope.(String)->Unit)?):ApiResponse<out T>{
    return coroutineScope {
        // Codes 200 and 212 both count as not-error, but only 200 runs doSuccess, so a 212
        // response triggers neither block.
        if(this@doError.code!=200&&this@doError.code!=212){
            errorBlock?.invoke(this, this@doError.message)
        }
        this@doError
    }
}

suspend fun <T> ApiResponse<out T>.doSuccess(successBlock:(suspend CoroutineScope.(T?)->Unit)?):ApiResponse<out T>{
    return coroutineScope {
        if(this@doSuccess.code==200){
            successBlock?.invoke(this, this@doSuccess.data)
        }
        this@doSuccess
    }
}
