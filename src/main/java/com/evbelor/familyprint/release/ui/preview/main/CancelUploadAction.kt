/*
 * A callable that asks the activity's view model to cancel the upload whenever it is invoked.
 */
package com.evbelor.familyprint.release.ui.preview.main

class CancelUploadAction(private val activity: PrintPreviewActivity) : Function0<Unit> {
    override fun invoke() = activity.viewModel.cancelUpload()
}
