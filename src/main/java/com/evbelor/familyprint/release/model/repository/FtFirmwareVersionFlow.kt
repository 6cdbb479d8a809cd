/*
 * Wraps the ft800 firmware version query in a cold flow that emits one string per collection, or
 * fails with a timeout after 15000 ms.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

/**
 * ft800 固件版本
 */
internal fun ftFirmwareVersionFlow(): Flow<String> {
    return flow {
        emit(
            withTimeout(15000) {
                ftFirmwareVersionResult()
            }
        )
    }
}
