/*
 * Suspends the caller until MtFirmwareListener resumes it with the mt810 firmware version; the
 * listener keeps the continuation only through a WeakReference.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun mtFirmwareVersionV2Result(): String {
    return suspendCancellableCoroutine { continuation ->
        MTHelper.INSTANCE.getFirmwareVersion(MtFirmwareListener(WeakReference(continuation)))
    }
}
