/*
 * Builds coroutine exception handlers that first let RequestExceptionUtils log the error and toast
 * known network failures. They then pass the error to the callback as a CommonThrowable, wrapping
 * other throwables.
 */
package com.dralatro.rbmanager.util.errorhandle

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

object RequestCoroutineExceptionHandleFactory : CoroutineExceptionHandleFactory {
    override fun getCoroutineExceptionHandle(onError: (CommonThrowable) -> Unit): CoroutineExceptionHandler {
        return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val isHandle = RequestExceptionUtils.catchException(exception)
                // An existing CommonThrowable passes through unchanged, and catchException shows
                // no toast for it because only the top-level type is matched.
                if(exception is CommonThrowable){
                    onError.invoke(exception)
                }else{
                    onError.invoke(CommonThrowable(exception, isHandled = isHandle))
                }
            }
        }
    }
}
