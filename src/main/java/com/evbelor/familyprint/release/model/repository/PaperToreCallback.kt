/*
 * Bridges the MT paper-tear listener to a coroutine by resuming a weakly held continuation with
 * the boolean result.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.PaperToreListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PaperToreCallback(val reference: WeakReference<CancellableContinuation<Boolean>>) :
    PaperToreListener {
    override fun onResult(result: Boolean) {
        // If the continuation has already been collected, the result is dropped.
        reference.get()?.resume(result)
    }
}
