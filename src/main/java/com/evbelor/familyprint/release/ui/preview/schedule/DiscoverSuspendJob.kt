/*
 * Suspends until LAN discovery reports the given printer serial, acquiring the multicast lock
 * first when one exists.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 发现局域网打印机
 */
internal class DiscoverSuspendJob(
    private val process: FTProcess,
    private val printerSN: String
) {

    suspend fun run(): Boolean = suspendCancellableCoroutine { continuation ->
        process.multicastLock?.also {
            it.acquire()
        }

        process.ftDiscovery.startDiscovery(
            DiscoverFindListener(
                printerSN,
                process,
                continuation,
            )
        )
    }
}
