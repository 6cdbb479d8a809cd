/*
 * Clears the FTProcess checking flag that CheckPrinterStateAction sets.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class ResetCheckingStateAction(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        FTProcess.setCheckingState(ftProcess, false)
    }
}
