/*
 * Wraps the V2 model lookup in a cold flow that emits once and fails with
 * TimeoutCancellationException after 3000 ms.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

internal inline fun mtPrinterModelFlow(): Flow<String> {
    return flow {
        val model = withTimeout(3000) { mtPrinterModelV2Result() }
        emit(model)
    }
}
