/*
 * Bridges a ConsumableListener callback into a coroutine by resuming the waiting continuation with
 * the reported length.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.lib_ft800.listener.ConsumableListener
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ConsumableCountListener(private val reference: WeakReference<CancellableContinuation<Int>>) :
    ConsumableListener {
    override fun onConsumable(len: Int) {
        // If the continuation has already been garbage-collected, the reported length is simply
        // dropped.
        reference.get()?.resume(len)
    }
}
