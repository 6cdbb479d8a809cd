/*
 * Shared executors, created the first time the object is used. It holds four single-thread
 * executors that each run their tasks in the order they were submitted, a three-thread pool, and
 * an executor that posts to the Android main looper. shutdown stops an executor from taking new
 * tasks but does not wait for running ones.
 */
package com.evbelor.lib_ft800.utils

import android.os.Handler
import android.os.Looper

import com.evbelor.lib_ft800.ext.logFile

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadExecutors {
    val sendThread = Executors.newSingleThreadExecutor()
    val readThread = Executors.newSingleThreadExecutor()
    val readBtThread = Executors.newSingleThreadExecutor()
    val singleThread = Executors.newSingleThreadExecutor()
    val dataThread = Executors.newFixedThreadPool(3)
    val mainThread = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        // A null command is dropped instead of being posted.
        override fun execute(command: Runnable?) {
            if (command!=null){
                handler.post(command)
            }
        }
    }

    fun shutdown(executorService: ExecutorService?) {
        // A null executor is ignored.
        executorService?.let {
            try {
                logFile("" + it)
                it.shutdown() // Disable new tasks from being submitted
            } catch (e: Exception) {

                // If shutdown threw, shutdownNow is tried, which also interrupts tasks that are
                // running.
                if (!it.isTerminated) {
                    it.shutdownNow()
                }
            } finally {
                // Shutdown is tried once more here, and any error is only logged.
                try {
                    if (!it.isShutdown) {
                        it.shutdown()
                    }
                } catch (e: Exception) {
                    logFile("" + e.message)
                }

            }
        }
    }
}
