/*
 * Yields a flow that emits nothing and throws a Throwable once collected.
 */
package com.evbelor.familyprint.release.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun queryPrinterSN(): Flow<String> = flow { throw Throwable("未知的设备类型") }
