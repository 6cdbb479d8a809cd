/*
 * Resumes a weakly held continuation with the firmware version from the FT800 listener; if the
 * continuation was collected, the version is dropped.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.listener.FirmwareListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

class FirmwareCallback (private val reference: WeakReference<CancellableContinuation<String>>):FirmwareListener{
    override fun onVersion(ver: String) {
        reference.get()?.let {
            it.resumeWith(Result.success(ver))
        }
    }
}
