/*
 * Makes the same cancel call as CancelPrintTask, and nothing happens when FTProcess has no print
 * binder.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class CancelPrintTaskRetry(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        FTProcess.getPrintBinder(ftProcess)?.cancelFTPrintTaskAndLoading()
    }
}
