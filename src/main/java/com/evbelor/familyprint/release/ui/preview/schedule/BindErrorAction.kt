/*
 * Handles a failed cloud-print step given as a message string: hides the progress dialog, then
 * offers cancel or a red retry button that reruns printing.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R

internal class BindErrorAction(
    private val process: FTProcess
) : (String) -> Unit {
    override fun invoke(it: String) {
        process.progressDialog.dismissProgress()
        process.wifiOperationDialog2
            .setMessage(it)
            .setLeftOperation(R.string.cancel)
            .setRightOperation(
                R.string.retry,
                R.color.red,
                RetryCloudPrintAction(it, process)
            ).show()
    }
}
