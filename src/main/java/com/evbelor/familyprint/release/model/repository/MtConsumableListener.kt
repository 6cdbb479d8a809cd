/*
 * Resumes the waiting coroutine with the consumable model that the mt810 library reports; if the
 * weak reference is already cleared, the value is dropped.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.ConsumableModelListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MtConsumableListener(private val reference: WeakReference<CancellableContinuation<String>>) :
    ConsumableModelListener {
    override fun onConsumableModel(model: String) {
        reference.get()?.resume(model)
    }

}
