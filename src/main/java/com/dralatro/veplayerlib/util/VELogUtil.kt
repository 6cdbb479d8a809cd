/*
 * Wraps Android Log: each level function routes through log, which drops messages when logEnable
 * is off or the level is below logLevel. Kept messages are prefixed with the caller's class,
 * method and source position, found by walking the current stack.
 */
package com.dralatro.veplayerlib.util

import android.util.Log

object VELogUtil {

    @JvmStatic
    var logTag = "VELogUtil"

    @JvmStatic
    var logLevel = LogLevel.VERBOSE

    @JvmStatic
    var logEnable = true

    @JvmStatic
    @JvmOverloads
    fun v(msg: String = "") = log(LogLevel.VERBOSE, msg)

    @JvmStatic
    @JvmOverloads
    fun d(msg: String = "") = log(LogLevel.DEBUG, msg)

    @JvmStatic
    @JvmOverloads
    fun i(msg: String = "") = log(LogLevel.INFO, msg)

    @JvmStatic
    @JvmOverloads
    fun w(msg: String = "") = log(LogLevel.WARN, msg)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String = "") = log(LogLevel.ERROR, msg)

    // 用于判断是否能打印的log
    private fun log(level: LogLevel = logLevel, msg: String = "") {
        // Enum comparison uses declaration order, so with logLevel INFO only INFO, WARN and ERROR
        // pass.
        if (logEnable && level >= logLevel) {
            val message = "${getPreMsg()}: $msg"
            when (level) {
                LogLevel.VERBOSE -> Log.v(logTag, message)
                LogLevel.DEBUG -> Log.d(logTag, message)
                LogLevel.INFO -> Log.i(logTag, message)
                LogLevel.WARN -> Log.w(logTag, message)
                LogLevel.ERROR -> Log.e(logTag, message)
            }
        }
    }

    // 获取调用者的类名、方法名和行号
    private fun getPreMsg(): String? {
        val stackTrace = Thread.currentThread().stackTrace
        // Scans from the outermost frame inward for the first frame whose class name contains this
        // object's name. That frame is the outermost VELogUtil frame, and the next frame is its
        // caller. Because contains also matches VELogUtilKt, calls through logi report the code
        // that called logi.
        val index: Int = stackTrace.indices.reversed().find { stackTrace[it].className.contains(javaClass.name) } ?: -1
        if (index >= 0 && index < stackTrace.size - 1) {
            val targetElement = stackTrace[index + 1]
            val stackTraceMessage = targetElement.toString()
            val begin = stackTraceMessage.lastIndexOf('(')
            // Keeps the "(File.kt:NN)" suffix of the frame text, giving for example
            // "VEPlayAuthHelper.getPlayAuthToken(VEPlayAuthHelper.kt:NN)".
            val dataInfo = stackTraceMessage.substring(begin)
            val className = targetElement.className
            val newName = className.substring(className.lastIndexOf(".") + 1)
            return String.format("%s.%s%s", newName, targetElement.methodName, dataInfo)
        }
        // With no caller frame, the message prefix prints as "null".
        return null
    }
}
