/*
 * Resumes the waiting coroutine with the printer model that the mt810 library reports; the value
 * is lost if the continuation was already collected.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.ModelListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MtModelListener(private val reference: WeakReference<CancellableContinuation<String>>) :
    ModelListener {
    override fun onModel(model: String) {
        reference.get()?.resume(model)
    }

}
