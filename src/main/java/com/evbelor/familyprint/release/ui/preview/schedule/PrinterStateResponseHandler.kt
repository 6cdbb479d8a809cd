/*
 * Has three outcomes for the cloud printer-state query: code 200 with state 1 goes on to
 * getUploadToken, code 200 with any other state or no data shows the state message, and any other
 * code shows the response message. Both failure paths close progress first, then offer cancel or
 * retry only if the key still matches currentKey.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.model.data.FTPrinterState
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.utils.KLogger

// 处理云打印机状态查询结果；只对仍是当前任务的 key 弹窗或继续上传
internal class PrinterStateResponseHandler(
    private val process: FTProcess,
    private val key: String,
    private val printerSN: String
) : (AtlasResponse<FTPrinterState>) -> Unit
{
    override fun invoke(response: AtlasResponse<FTPrinterState>)
    {
        KLogger.d("queryPrinterState -> $response")

        if (response.code == 200)
        {
            // Null data counts as not ready, since null is not equal to 1.
            if (response.data?.state == 1) {
                // Progress is not dismissed on this path.
                if (process.currentKey == key) {
                    process.getUploadToken(key, process.userId, printerSN)
                }
            } else {
                process.stateBDialog.dismissProgress()

                if (process.currentKey == key) {
                    // With null data, string concatenation ends the message in "null".
                    process.printLoadingDialog.setMessage(process.activity.getString(R.string.cloud_print_failed_with_state) + response.data?.msg)
                        .setLeftOperation(R.string.cancel) {
                        }
                        .setRightOperation(R.string.retry, R.color.red) {
                            // Retry takes printerSN from the current device, not from this
                            // handler's printerSN field.
                            process.queryPrinterState(key, process.device!!.printerSN)
                        }
                        .show()
                }
            }
        } else {
            process.stateBDialog.dismissProgress()

            if (process.currentKey == key) {
                process.printLoadingDialog.setMessage( "查询云打印机状态出错(${response.msg})")
                    .setLeftOperation(R.string.cancel) {
                    }
                    .setRightOperation(R.string.retry, R.color.red) {
                        process.queryPrinterState(key, process.device!!.printerSN)
                    }
                    .show()
            }
        }

    }
}
