/*
 * Yields a flow that emits nothing and fails on collection with "未知的设备类型".
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal inline fun queryModel(): Flow<String> {
    return flow {
        throw Throwable("未知的设备类型")
    }
}
