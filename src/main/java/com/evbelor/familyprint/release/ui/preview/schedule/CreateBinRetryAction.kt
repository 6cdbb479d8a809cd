/*
 * Cancels the cloud upload through FTProcess and takes no other action.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class CreateBinRetryAction(private val ftProcess: FTProcess) : () -> Unit {
    override fun invoke() {
        FTProcess.invokeCancelCloudUpload(ftProcess)
    }
}
