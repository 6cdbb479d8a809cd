/*
 * Retry callback that requests the bound device list again with the same key and user id.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class RetryBindAction(
    private val process: FTProcess,
    private val key: String,
    private val userId: String
) : () -> Unit {
    override fun invoke() {
        process.getBindDeviceList2(key, userId)
    }
}
