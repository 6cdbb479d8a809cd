/*
 * Suspends the caller until the ft800 helper answers through a FirmwareCallback, which is handed
 * the continuation only through a WeakReference.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun ftFirmwareVersionResult(): String {
    return suspendCancellableCoroutine { continuation ->
        FTHelper.INSTANCE.getFirmwareVersion(FirmwareCallback(WeakReference(continuation)))
    }
}
