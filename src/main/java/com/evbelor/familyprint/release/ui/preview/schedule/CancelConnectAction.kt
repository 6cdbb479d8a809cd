/*
 * Cancels a pending printer connection: shows a toast, flags the process as canceled, then closes
 * its progress dialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.toast

internal class CancelConnectAction(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        ftProcess.activity.toast(R.string.cancel_connect, 0, 0)
        FTProcess.setHasCanceled(ftProcess, true)
        FTProcess.invokeGetProgressDialog(ftProcess).dismiss()
    }
}
