/*
 * Emits the level from awaitBatteryLevel, or throws TimeoutCancellationException after 3000 ms
 * without emitting.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

suspend fun FlowCollector<Int>.emitBatteryLevel() {
    val result = withTimeout(3000) {
        awaitBatteryLevel()
    }
    emit(result)
}
