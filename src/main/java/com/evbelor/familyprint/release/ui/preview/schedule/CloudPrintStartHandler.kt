/*
 * Runs when the cloud print request is subscribed: ignores the Disposable and shows a sending
 * loading dialog with an empty callback.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R
import io.reactivex.disposables.Disposable

internal class CloudPrintStartHandler(private val ftProcess: FTProcess) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        FTProcess.invokeGetProgressDialog(ftProcess)
            .showLoadingWithOff(
                ftProcess.activity.getString(R.string.sending_cloud_task), false
            ) {
            }
    }
}
