/*
 * Collects the cloud-permission flow and, for each value, either moves the job to remote printing,
 * rejects it for having too many pages, or shows a connection-failed dialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import app.printer.PrinterModels
import com.blankj.utilcode.util.LogUtils
import com.evbelor.hiprintsdk.R
import kotlinx.coroutines.flow.collectLatest

internal class ConnectStateObserver(private val ftProcess: FTProcess) {
    suspend fun observe() {
        // collectLatest suspends until the flow completes and cancels an unfinished block when a
        // new value arrives.
        ftProcess.observeCloudPermission().collectLatest {
            if (it) {
                val max = PrinterModels.getTimeoutSeconds()
                // The test is strictly greater: with max 20, 21 pages shows the limit tip and 20
                // pages switches to remote print.
                if (FTProcess.invokeGetPageCount(ftProcess) > max) {
                    FTProcess.invokeGetProgressDialog(ftProcess).dismiss()
                    FTProcess.invokeGetTipDialog(ftProcess)
                        .setMessage("远程打印暂不支持${max}张以上内容")
                        .setOperation(R.string.i_got_it)
                        .show()
                } else {
                    FTProcess.setCurrentFile(ftProcess, "局域网IP无法连接")
                    LogUtils.file("局域网IP无法连接,切换远程打印")
                    FTProcess.switchToRemotePrint(ftProcess)
                }
            } else {
                FTProcess.invokeGetProgressDialog(ftProcess).dismiss()
                FTProcess.invokeGetWifiOperationDialog2(ftProcess)
                    .setMessage(R.string.printer_connect_failed)
                    .setLeftOperation(R.string.cancel, R.color.red)
                    .show()
            }

        }


    }
}
