/*
 * Asks MTHelper to clear its buffer, waits one second, then emits a placeholder Any.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitClearBuffer() {
    MTHelper.INSTANCE.clearBuffer()
    delay(1000)
    emit(Any())
}
