/*
 * Shows the checking-permission loading dialog with true and a callback that cancels the cloud
 * upload; the Disposable argument is unused.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R
import io.reactivex.disposables.Disposable

class ShowCheckingPermissionAction(private val process: FTProcess) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        process.progressDialog.showLoadingWithOff(
            process.activity.getString(R.string.checking_permission),
            true
        ) {
            process.cancelCloudUpload()
        }
    }
}
