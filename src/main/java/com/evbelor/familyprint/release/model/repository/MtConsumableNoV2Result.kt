/*
 * Suspends the caller until MtConsumableListener resumes it with the consumable model, holding the
 * continuation only through a WeakReference, so the coroutine stays collectable.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun mtConsumableNoV2Result(): String {
    return suspendCancellableCoroutine { continuation ->
        MTHelper.INSTANCE.getConsumableModel(MtConsumableListener(WeakReference(continuation)))
    }
}
