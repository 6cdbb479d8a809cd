/*
 * Handles a cloud print response: code 200 closes the progress dialog and picks the next step from
 * the odd and even lists held by FTProcess, while any other code shows the server message in a tip
 * dialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.hiprintsdk.R

internal class CloudPrintResponseHandler(private val ftProcess: FTProcess) : (AtlasResponse<String>) -> Unit {
    override fun invoke(response: AtlasResponse<String>) {
        if (response.code == 200) {
            FTProcess.invokeGetProgressDialog(ftProcess).dismissProgress()
            FTProcess.getCurrentFile(ftProcess)?.length
            FTProcess.getCurrentFile(ftProcess)
            // When the odd list has items, it is cleared; if the even list still has items, the
            // flip confirm dialog is shown instead of the success toast.
            if (FTProcess.invokeGetOddList(ftProcess).isNotEmpty()) {
                FTProcess.invokeGetOddList(ftProcess).clear()

                if (FTProcess.invokeGetEvenList(ftProcess).isNotEmpty()) {
                    FTProcess.invokeGetCloudFlipConfirmDialog(ftProcess).show()
                } else {
                    ToastHolder.showShort(ToastHolder.SUCCESS, R.string.send_cloud_task_success)
                }
            } else {
                // When the odd list is empty, the even list is cleared and success is reported
                // directly.
                FTProcess.invokeGetEvenList(ftProcess).clear()
                ToastHolder.showShort(ToastHolder.SUCCESS, R.string.send_cloud_task_success)
            }
        } else {
            FTProcess.invokeGetProgressDialog(ftProcess).dismissProgress()
            // A null msg falls back to a fixed text.
            FTProcess.invokeGetTipDialog(ftProcess)
                .setMessage(response.msg ?: "UnKnow Error")
                .setOperation(R.string.i_got_it)
                .show()
        }
    }
}
