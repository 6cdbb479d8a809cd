/*
 * Turns the FT800 consumable-model listener callback into a coroutine result by resuming the
 * waiting continuation with the reported model string, if it is still weakly reachable.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.listener.ConsumableModelListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

class ConsumableModelCallback(private val reference: WeakReference<CancellableContinuation<String>>): ConsumableModelListener {
    override fun onConsumableModel(model: String) {
        reference.get()?.let {
            it.resumeWith(Result.success(model))
        }
    }
}
