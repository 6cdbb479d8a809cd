/*
 * Asks the print binder to cancel the task and loading, and does nothing when there is no binder.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class CancelPrintTask(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        FTProcess.getPrintBinder(ftProcess)?.cancelFTPrintTaskAndLoading()
    }
}
