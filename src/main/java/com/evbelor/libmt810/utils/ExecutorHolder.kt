/*
 * Holds process-wide executors that are created on first access to the object and are never
 * recreated: two independent single-thread executors, a fixed pool of three threads, and an
 * executor that posts to the main looper. shutdownExecutor stops any one of them, and a stopped
 * executor rejects later tasks.
 */
package com.evbelor.libmt810.utils

import android.os.Handler
import android.os.Looper

import com.evbelor.libmt810.util.DebugLog

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ExecutorHolder {

    val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * This is separate from singleExecutor, so tasks here never queue behind tasks submitted
     * there.
     */
    val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val fixedPoolExecutor: ExecutorService = Executors.newFixedThreadPool(3)

    val mainThreadExecutor: MainThreadExecutor = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable?) {
            // A null command is ignored rather than posted.
            command?.let { handler.post(command) }
        }
    }

    /**
     * Null is a no-op. shutdown lets queued tasks finish; if it throws, shutdownNow interrupts
     * them unless the executor has already terminated. The finally block calls shutdown again if
     * the executor is still not shut down.
     */
    fun shutdownExecutor(executorService: ExecutorService?) {
        try {
            executorService?.let {
                DebugLog.log("关闭线程池:{}$executorService")
                executorService.shutdown()
            }
        } catch (e: Exception) {
            executorService?.apply {
                if (!isTerminated) shutdownNow()
            }
        } finally {
            try {
                executorService?.apply {
                    if (!this.isShutdown) {
                        this.shutdown()
                    }
                }
            } catch (e: Exception) {
                DebugLog.log("线程池关闭异常：{}${e.message}")
            }
        }
    }
}
