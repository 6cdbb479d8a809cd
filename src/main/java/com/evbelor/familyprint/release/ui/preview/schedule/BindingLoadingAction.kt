/*
 * Subscribe hook that shows a cancellable binding loading dialog, whose cancel callback cancels
 * the cloud upload; the disposable itself is not used.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R
import io.reactivex.disposables.Disposable

internal class BindingLoadingAction(
    private val process: FTProcess
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        process.progressDialog.showLoadingWithOff(
            process.activity.getString(R.string.binding), true,
            BindingCancelAction(process)
        )
    }
}
