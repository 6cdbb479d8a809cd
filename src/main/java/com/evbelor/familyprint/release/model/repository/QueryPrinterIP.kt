/*
 * Wraps a callback-based Wi-Fi info query in a cold flow that emits one string on each collection.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

fun queryPrinterIP(): Flow<String> = flow {
    // If nothing resumes the continuation within 15 seconds, collection fails with a timeout
    // cancellation.
    emit(withTimeout(15000L) {
        suspendCancellableCoroutine { continuation ->
            val weakReference = WeakReference(continuation)
            FTHelper.INSTANCE.getWiFiInfoBluetooth(WiFiIpCallback(weakReference))
        }
    })
}
