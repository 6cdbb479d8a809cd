/*
 * Callbacks that report upgrade progress as an integer percent, or report a failure.
 */
package com.evbelor.libmt810.listener

interface UpgradeFirmwareListner {

    fun onProgress(percent: Int)

    fun failure()
}
