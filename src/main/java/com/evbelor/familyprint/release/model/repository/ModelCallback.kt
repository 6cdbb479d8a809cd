/*
 * Logs the model string from the FT800 model listener, then resumes the weakly held waiting
 * continuation with it; if that continuation is gone, the value is dropped.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.listener.ModelListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

class ModelCallback(private val reference: WeakReference<CancellableContinuation<String>> ):ModelListener{
    override fun onModel(model: String) {
        KLogger.d("model -> $model")
        reference.get()?.let {
            it.resumeWith(Result.success(model))
        }
    }
}
