/*
 * Asks MTHelper for the battery level and suspends until something resumes the continuation, which
 * BatteryCallback holds only weakly.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.MTHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference

suspend fun awaitBatteryLevel(): Int = suspendCancellableCoroutine {
    MTHelper.INSTANCE.getBattery(BatteryCallback(WeakReference(it)))
}
