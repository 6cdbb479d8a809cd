/*
 * Calls MTHelper's checkState, then emits Unit once that call has returned.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitMTBufferState() {
    MTHelper.INSTANCE.checkState()
    emit(Unit)
}
