/*
 * Top-level shortcuts for Kotlin callers, each forwarding to the matching VELogUtil level
 * function.
 */
package com.dralatro.veplayerlib.util

fun logv( msg : String = "") = VELogUtil.v(msg)

fun logd( msg : String = "") = VELogUtil.d(msg)

fun logi( msg : String = "") = VELogUtil.i(msg)

fun logw( msg : String = "") = VELogUtil.w(msg)

fun loge( msg : String = "") = VELogUtil.e(msg)
