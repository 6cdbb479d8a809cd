/*
 * Suspends the collector until the listener resumes the continuation with a count, then emits that
 * count once; after 3000 ms withTimeout cancels it with TimeoutCancellationException.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.lib_ft800.FTHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 查询碳带剩余里程。注册监听 -> 挂起 -> 超时或返回里程值。
 */
internal suspend fun FlowCollector<Int>.emitMileage(): Unit =
    withTimeout(3000) {
        // The listener holds the continuation only through a WeakReference.
        suspendCancellableCoroutine<Int> { continuation ->
            FTHelper.INSTANCE.getConsumableRemaining(ConsumableCountListener(WeakReference(continuation)))
        }
    }.let { emit(it) }
