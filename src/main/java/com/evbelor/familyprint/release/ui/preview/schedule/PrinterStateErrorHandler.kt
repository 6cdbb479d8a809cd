/*
 * Handles errors from the cloud printer-state query for the task whose key was captured at
 * construction.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R

// 查询云打印机状态出错：关闭进度，若仍是当前任务则提示并允许重试
internal class PrinterStateErrorHandler(
    private val process: FTProcess,
    private val key: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        process.stateBDialog.dismissProgress()

        // If currentKey has changed since then, progress still closes but no dialog is shown.
        if (process.currentKey == key) {
            process.printLoadingDialog.setMessage(message)
                .setLeftOperation(R.string.cancel) {
                }
                .setRightOperation(R.string.retry, R.color.red) {
                    // Retry reuses the same key with the current device's printerSN; device!!
                    // throws if device is null at that point.
                    process.queryPrinterState(key, process.device!!.printerSN)
                }
                .show()
        }

    }
}
