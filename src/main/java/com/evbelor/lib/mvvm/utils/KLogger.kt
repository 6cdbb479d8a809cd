package com.evbelor.lib.mvvm.utils

import android.util.Log

/** The print module's log: debug lines only after init(true); errors always. */
object KLogger {
    private const val TAG = "KLogger"
    private var debug = false

    fun init(isDebug: Boolean) {
        debug = isDebug
    }

    fun d(msg: Any?) {
        if (debug) Log.d(TAG, msg.toString())
    }

    fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    fun i(msg: String) {
        if (debug) Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
