/*
 * Reacts to a bind response: code 200 records the printer serial and moves on to querying printer
 * state, while any other code shows the server message with a retry that rebinds.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.hiprintsdk.R
import app.printer.PrintSettingsStore

internal class BindResponseAction(
    private val process: FTProcess,
    private val key: String,
    private val userId: String
) : (AtlasResponse<Any>) -> Unit {
    override fun invoke(response: AtlasResponse<Any>) {
        when (response.code) {
            200 -> {
                PrintSettingsStore.recordSn(process.device!!.printerSN)
                // When currentKey no longer equals the key this action was built with, the serial
                // is still recorded but no state query follows.
                if (process.currentKey == key) {
                    process.queryPrinterState(key, process.device!!.printerSN)
                }
            }

            else -> {
                process.progressDialog.dismissProgress()
                process.wifiOperationDialog2
                    .setMessage(response.msg ?: "UnKnow Error")
                    .setLeftOperation(R.string.cancel)
                    .setRightOperation(
                        R.string.retry, R.color.red,
                        RetryBindAction(process, key, userId)
                    ).show()
            }
        }
    }
}
