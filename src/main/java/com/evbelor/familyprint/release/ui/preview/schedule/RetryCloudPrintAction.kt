/*
 * Retry callback that logs the failure message to file, then restarts printing through the
 * process.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.blankj.utilcode.util.LogUtils

internal class RetryCloudPrintAction(
    private val it: String,
    private val process: FTProcess
) : () -> Unit {
    override fun invoke() {
        LogUtils.file("$it-云打印重试")
        process.retryPrint()
    }
}
