/*
 * Replaces the cloud-print progress dialog with a tip dialog that shows the error text as given
 * and an acknowledge button.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R

internal class CloudPrintErrorHandler(private val ftProcess: FTProcess) : (String) -> Unit {
    override fun invoke(it: String) {
        FTProcess.invokeGetProgressDialog(ftProcess).dismissProgress()
        FTProcess.invokeGetTipDialog(ftProcess)
            .setMessage(it)
            .setOperation(R.string.i_got_it)
            .show()
    }
}
