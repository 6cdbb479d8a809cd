/*
 * Callback contract that receives errors already wrapped as CommonThrowable.
 */
package com.dralatro.rbmanager.util.errorhandle

interface IKtErrorHandler {
    fun onError(error: CommonThrowable)
}
