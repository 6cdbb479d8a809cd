/*
 * Wraps the mt810 consumable model query in a cold flow that emits one string per collection, or
 * fails with a timeout after 3000 ms.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

/**
 * mt810 耗材型号
 */
internal fun mtConsumableNoV2Flow(): Flow<String> {
    return flow {
        emit(
            withTimeout(3000) {
                mtConsumableNoV2Result()
            }
        )
    }
}
