/*
 * Runs when LAN discovery could not find the printer: with cloud permission it falls back to
 * remote printing, otherwise it hides progress and shows a tip naming the device SSID.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evbelor.hiprintsdk.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class DiscoveryIpAction(
    private val process: FTProcess
) : () -> Unit {
    override fun invoke() {
        if (process.hasCanceled) return

        process.activity.lifecycleScope.launch {
            // collectLatest runs this block again for every new permission value, so each change
            // repeats the fallback or the tip until the activity's lifecycle scope ends.
            process.cloudPermission.collectLatest { hasCloudPermission ->
                if (hasCloudPermission) {
                    process.currentFile = "局域网无法发现打印机"

                    LogUtils.file("局域网无法发现打印机,切换远程打印")
                    process.retryPrint()
                } else {
                    process.progressDialog.dismissProgress()

                    process.tipDialog.setMessage(
                        process.activity.getString(
                            R.string.look_for_printer_failed,
                            process.device!!.ssid
                        )
                    ).setOperation(R.string.i_got_it).show()
                }
            }
        }
    }
}
