/*
 * Upgrade callbacks that report integer progress plus a failure notice taking no arguments.
 */
package com.evbelor.lib_ft800.listener

interface UpgradeFirmwareListner {
    fun onProgress(progress: Int)
    fun failure()
}
