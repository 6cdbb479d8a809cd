/*
 * Resumes the waiting coroutine with the firmware version string that the mt810 library reports,
 * and does nothing once the weak reference is cleared.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.FirmwareListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MtFirmwareListener(private val reference: WeakReference<CancellableContinuation<String>>) :
    FirmwareListener {
    override fun onVersion(ver: String) {
        reference.get()?.resume(ver)
    }
}
