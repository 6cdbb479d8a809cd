/*
 * Resumes a waiting coroutine with true when network configuration reports a result; nothing
 * happens once the weakly held continuation is gone.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.listener.ConfigNetListener
import kotlinx.coroutines.CancellableContinuation
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class ConfigNetCallback(private val reference: WeakReference<CancellableContinuation<Boolean>>) :
    ConfigNetListener {
    override fun onResult() {
        reference.get()?.resume(true)
    }

}
