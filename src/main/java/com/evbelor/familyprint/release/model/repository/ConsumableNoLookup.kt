/*
 * Suspends until the FT800 helper reports the consumable model through ConsumableModelCallback;
 * cancelling the caller, for example on a timeout, ends the wait.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun consumableNoLookup():String = suspendCancellableCoroutine {
    FTHelper.INSTANCE.getConsumableModel(ConsumableModelCallback(WeakReference(it)))
}
