/*
 * Callback that cancels the cloud upload through the shared process.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal class BindingCancelAction(
    private val process: FTProcess
) : () -> Unit {
    override fun invoke() {
        process.cancelCloudUpload()
    }
}
