/*
 * Processes the upload-token response: on code 200 it uploads the current job's pages with the
 * returned URL and token, otherwise it dismisses progress and offers a retry dialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.model.data.QiNiuToken
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.hiprintsdk.R

class UploadTokenResponseHandler(
    private val process: FTProcess,
    private val key: String,
    private val printerSN: String,
    private val userId: String
) : (AtlasResponse<QiNiuToken>) -> Unit {
    override fun invoke(response: AtlasResponse<QiNiuToken>) {
        if (response.code == 200) { //获取UploadToken成功
            // Responses for a key that is no longer current are ignored, and on success progress
            // is not dismissed here.
            if (process.currentKey == key) {
                // data must be present on success; !! throws if it is missing.
                val oid = response.data!!.url
                process.upload(oid, key, process.printAttr, process.pageAttr,
                    if (process.mOddList.isNotEmpty() || process.mEvenList.isNotEmpty()) {
                        if (process.mOddList.isNotEmpty()) {
                            process.mOddList
                        } else {
                            process.mEvenList
                        }
                    } else {
                        process.pageList
                    },
                    response.data!!.token,
                    this@UploadTokenResponseHandler.printerSN)
            }
        } else {
            // Progress is dismissed first, even when the key is stale.
            process.progressDialog.dismissProgress()
            if (process.currentKey == key) {
                process.wifiOperationDialog2
                    .setMessage(response.msg?:"获取UploadToken失败")
                    .setLeftOperation(R.string.cancel) {}
                    .setRightOperation(R.string.retry, R.color.red) {
                        // Arguments go in getUploadToken's order, userId before printerSN, unlike
                        // this constructor.
                        process.getUploadToken(key, userId, printerSN)
                    }
                    .show()

            }
        }
    }
}
