/*
 * Callbacks for connection success, failure with its exception, and device loss.
 */
package com.evbelor.libmt810.listener

interface ConnectListener {

    fun onSuccess()

    fun onFail(e: java.lang.Exception)

    fun onDeviceLost(e: java.lang.Exception)
}
