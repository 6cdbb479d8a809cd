/*
 * Keeps a process-wide flag that starts as killed and becomes normal after setAppStatusNormal,
 * plus a freely writable splashPath.
 */
package com.evbelor.lib.mvvm.utils

object AppStatusManager {
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    @Volatile
    private var appStatus = APP_STATUS_KILLED

    private const val APP_STATUS_KILLED = 0

    private const val APP_STATUS_NORMAL = 1

    var splashPath = ""

    /**
     * 设置APP状态为正常
     */
    fun setAppStatusNormal() {
        appStatus = APP_STATUS_NORMAL
    }


    fun appStatusIsKilled(): Boolean {
        return appStatus == APP_STATUS_KILLED
    }
}
