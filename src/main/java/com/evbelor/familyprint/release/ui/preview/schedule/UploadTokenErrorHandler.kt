/*
 * Handles a failed upload-token request: dismisses progress and, if the request is still current,
 * offers a retry dialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R

class UploadTokenErrorHandler(
    private val process: FTProcess,
    private val key: String,
    private val userId: String,
    private val printerSN: String
): (String) -> Unit {
    override fun invoke(msg: String) {
        process.progressDialog.dismissProgress()
        // The key check drops failures from superseded requests, so a stale failure shows no
        // dialog.
        if (process.currentKey == key) {
            process.wifiOperationDialog2
                .setMessage(msg)
                .setLeftOperation(R.string.cancel) {}
                .setRightOperation(R.string.retry, R.color.red) {
                    // Retry reissues the token request with the same key, user and printer serial.
                    process.getUploadToken(key, userId, printerSN)
                }
                .show()
        }
    }
}
