/*
 * Suspends on the FT800 helper's Bluetooth model query until ModelCallback resumes it with the
 * reported model.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun modelLookup():String = suspendCancellableCoroutine{
    FTHelper.INSTANCE.getModelByBluetooth(ModelCallback(WeakReference(it)))
}
