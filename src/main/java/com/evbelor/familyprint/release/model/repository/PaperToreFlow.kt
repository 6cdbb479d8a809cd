/*
 * Queries the MT helper for paper-tear state and emits the boolean once; collection fails with
 * TimeoutCancellationException if no callback arrives within 3000 ms.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal inline fun paperToreFlow(): Flow<Boolean> {
    return flow {
        val paperTore = withTimeout(3000) {
            suspendCancellableCoroutine<Boolean> {
                MTHelper.INSTANCE.paperTore(PaperToreCallback(WeakReference(it)))
            }
        }
        emit(paperTore)
    }
}
