/*
 * Emits the consumable model from consumableNoLookup, or fails with a timeout exception after 3000
 * ms.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

internal suspend fun FlowCollector<String>.consumableNoFlow(){
    val consumable = withTimeout(3000) {
        consumableNoLookup()
    }
    emit(consumable)
}
