/*
 * On local duplex flip confirmation, printing simply continues through FTProcess.startPrint.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

class LocalFlipConfirmAction(private val process: FTProcess) : () -> Unit {
    override fun invoke() {
        process.startPrint()
    }
}
