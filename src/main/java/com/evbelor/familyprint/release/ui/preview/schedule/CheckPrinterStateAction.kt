/*
 * Shows a checking-printer loading dialog, marks the process as checking, and asks the print
 * binder to check the printer state.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R

internal class CheckPrinterStateAction(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        FTProcess.invokeGetProgressDialog(ftProcess).showLoading(
            ftProcess.activity.getString(R.string.checking_printer)
        ) {
            // Clears the checking flag when the dialog's callback fires.
            FTProcess.setCheckingState(ftProcess, false)
        }
        FTProcess.setCheckingState(ftProcess, true)
        FTProcess.getPrintBinder(ftProcess)?.checkFTPrinterState()
    }
}
