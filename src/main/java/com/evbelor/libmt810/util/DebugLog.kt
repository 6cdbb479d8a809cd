/*
 * Sends log output through LogUtils only while MTHelper.isDebug is set. The file-writing methods
 * also require BuildConfig.DEBUG.
 */
package com.evbelor.libmt810.util

import com.blankj.utilcode.util.LogUtils
import com.evbelor.libmt810.BuildConfig
import com.evbelor.libmt810.MTHelper

object DebugLog {

    /**
     * Because this is synchronized on DebugLog, concurrent callers do not interleave their file
     * and logcat writes.
     */
    @Synchronized
    fun logFileAndDebug(any: Any) {
        if (MTHelper.isDebug && BuildConfig.DEBUG) {
            LogUtils.file(any)
            LogUtils.d(any)
        }
    }

    fun logFile(tag: Int, any: Any) {
        if (MTHelper.isDebug && BuildConfig.DEBUG) {
            LogUtils.file(tag, any)
        }
    }

    @JvmStatic
    fun debug(any: Any) {
        if (MTHelper.isDebug) LogUtils.d(any)
    }

    fun log(any: Any) = debug(any)

    fun debug(tag: String, any: Any) {
        if (MTHelper.isDebug) LogUtils.d(tag, any)
    }

    fun error(any: Any) {
        if (MTHelper.isDebug) LogUtils.e(any)
    }

    fun info(any: Any) {
        if (MTHelper.isDebug) LogUtils.i(any)
    }
}
