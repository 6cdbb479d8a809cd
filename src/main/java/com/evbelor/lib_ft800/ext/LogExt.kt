/*
 * Top-level logging helpers that forward to LogUtils only when FTHelper.isDebug is true, and
 * otherwise do nothing. The single-argument logFile writes both to the log file and to debug
 * logcat, while the other helpers each write to one place.
 */
package com.evbelor.lib_ft800.ext

import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib_ft800.FTHelper

fun logFile(str: Any) {
    if (FTHelper.isDebug) {
        LogUtils.file(str)
        LogUtils.d(str)
    }
}

/**
 * Unlike logFile(str), this writes only to the file and passes type straight through to
 * LogUtils.file.
 */
fun logFile(type: Int, content: Any) {
    if (FTHelper.isDebug) {
        LogUtils.file(type, content)
    }
}

fun log(str: Any) {
    if (FTHelper.isDebug) {
        LogUtils.d(str)
    }
}

fun log(tag: String, str: Any) {
    if (FTHelper.isDebug) {
        LogUtils.d(tag, str)
    }
}

fun logE(str: Any) {
    if (FTHelper.isDebug) {
        LogUtils.e(str)
    }
}

fun logI(str: Any) {
    if (FTHelper.isDebug) {
        LogUtils.i(str)
    }
}
