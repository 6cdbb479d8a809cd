/*
 * Emits the MT printer serial once, waiting up to 3000 ms for the helper's callback.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal inline fun mtPrinterSnFlow(): Flow<String> {
    return flow {
        val sn = withTimeout(3000) {
            suspendCancellableCoroutine<String> {
                // The continuation is passed weakly referenced, so the helper keeps no strong hold
                // on the waiting coroutine.
                MTHelper.INSTANCE.getPrinterNo(SnCallback(WeakReference(it)))
            }
        }
        emit(sn)
    }
}
