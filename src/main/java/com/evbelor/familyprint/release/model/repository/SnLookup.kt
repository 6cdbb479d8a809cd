/*
 * Suspends on the FT800 helper's Bluetooth serial query until SnCallback resumes it with a
 * cleaned, trimmed serial.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun snLookup():String = suspendCancellableCoroutine {
    FTHelper.INSTANCE.getSnByBluetooth(SnCallback(WeakReference(it)))
}
