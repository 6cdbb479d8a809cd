/*
 * Resumes a waiting coroutine with the battery level that the battery listener reports.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.BatteryListener
import kotlinx.coroutines.CancellableContinuation
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class BatteryCallback(private val continuation: WeakReference<CancellableContinuation<Int>>) :
    BatteryListener {

    override fun onBattery(battery: String) {
        // Text that is not an integer, such as "80%", throws from toInt in the listener before
        // resume, so the waiting coroutine is never resumed.
        continuation.get()?.resume(battery.toInt())
    }

}
