/*
 * Emits the model string from modelLookup, or throws a timeout exception after 10000 ms.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

internal suspend fun FlowCollector<String>.modelFlow(){
    val model = withTimeout(10000) {
        modelLookup()
    }
    emit(model)
}
