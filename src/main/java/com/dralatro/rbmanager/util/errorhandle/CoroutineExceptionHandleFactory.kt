package com.dralatro.rbmanager.util.errorhandle

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Implementations hand every uncaught coroutine exception to onError as a CommonThrowable.
 */
interface CoroutineExceptionHandleFactory {
    /**
     * 获取异常处理器
     * @param onError 错误回调
     * @return 异常处理器
     */
    fun getCoroutineExceptionHandle(onError: (CommonThrowable) -> Unit): CoroutineExceptionHandler
}
