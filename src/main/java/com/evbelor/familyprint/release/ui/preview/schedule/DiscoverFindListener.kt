/*
 * Watches LAN discovery results for one printer serial; on a match it stores the found IP,
 * connects on the activity's lifecycle scope and resumes the waiting coroutine with true.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import androidx.lifecycle.lifecycleScope
import com.evbelor.hiprintsdk.R
import com.evbelor.lib_ft800.data.FTInfo
import com.evbelor.lib_ft800.listener.FindListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class DiscoverFindListener(
    private val printerSN: String,
    private val process: FTProcess,
    private val continuation: CancellableContinuation<Boolean>
) : FindListener {
    override fun onFound(ftinfo: FTInfo) {
        // Devices with another serial are ignored, so the continuation stays suspended until a
        // match arrives or it is cancelled.
        if (ftinfo.sn == printerSN) {
            process.activity.lifecycleScope.launch {
                process.progressDialog.showProgress(process.activity.getString(R.string.connecting))

                process.device!!.printerIP = ftinfo.ip
                process.connectDevice()
            }

            continuation.resume(true)
        }
    }
}
