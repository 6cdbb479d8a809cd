/*
 * Connection callbacks for success, failure and device loss, the last two each taking a nullable
 * exception.
 */
package com.evbelor.lib_ft800.listener

interface ConnectListener {
    fun onSuccess()
    fun onFail(e: Exception?)
    fun onDeviceLost(e: Exception?)
}
